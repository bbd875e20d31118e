/*
 * Serializable Gson model of a people list: DataList holds PersonneData records, one per user with
 * code, name, state, activity and audit fields, and each nests an assignList of AssignList entries
 * tying a role code and title to an opertunity_id.
 */
package com.valvidex.hiwork.saleTriangle.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PersonneBean : Serializable {
    class PersonneData : Serializable {
        /**
         * updated, role_name and state_name take the String type from their empty defaults; Gson
         * sets fields by reflection, so an explicit JSON null can still leave them null despite
         * the non-null type.
         */
        class AssignList : Serializable {
            @SerializedName("opertunity_id")
            var opertunity_id: Int? = 0

            @SerializedName("role_code")
            var role_code: String? = ""

            @SerializedName("title")
            var title: String? = ""

            @SerializedName("user_code")
            var user_code: String? = ""

            @SerializedName("updated")
            var updated = ""

            @SerializedName("role_name")
            var role_name = ""

            @SerializedName("state_name")
            var state_name = ""
        }

        @SerializedName("state")
        var state: String = ""

        @SerializedName("assignList")
        var assignList: List<AssignList>? = listOf<AssignList>()

        @SerializedName("objId")
        var objId: Int? = 0

        @SerializedName("created")
        var created: String? = ""

        @SerializedName("createdBy")
        var createdBy: String? = ""

        @SerializedName("updatedBy")
        var updatedBy: String? = ""

        @SerializedName("updated")
        var updated: String? = ""

        @SerializedName("departmentId")
        var departmentId: Int? = 0

        @SerializedName("userCode")
        var userCode: String? = ""

        @SerializedName("userName")
        var userName: String? = ""

        @SerializedName("isActive")
        var isActive: String? = ""

        /**
         * Stays false when the key is absent from the JSON.
         */
        @SerializedName("assignFlag")
        var assignFlag = false
    }

    @SerializedName("DataList")
    var dataList: List<PersonneData>? = listOf<PersonneData>()
}
