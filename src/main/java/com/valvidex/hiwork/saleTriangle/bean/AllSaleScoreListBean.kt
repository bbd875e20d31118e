/*
 * Gson model of a score list response: DataList holds one Data record per user, and each record's
 * score_data lists DataScore entries with three numeric ratings plus who gave them and in which
 * role.
 */
package com.valvidex.hiwork.saleTriangle.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AllSaleScoreListBean : Serializable {
    /**
     * Fields start at 0.0 or empty values, which Gson keeps when a key is missing but replaces
     * with null when the JSON holds an explicit null.
     */
    class Data{
        class DataScore{
            @SerializedName("initiative")
            var initiative: Double? = 0.0
            @SerializedName("punctuality")
            var punctuality: Double? = 0.0
            @SerializedName("technicality")
            var technicality: Double? = 0.0
            @SerializedName("created_by_name")
            var createdByName: String? = ""
            @SerializedName("created_by")
            var createdBy: String? = ""
            @SerializedName("role_code")
            var role_code: String? = ""
            @SerializedName("role_name")
            var roleName: String? = ""
        }
        @SerializedName("user_id")
        var user_id: String? = ""
        @SerializedName("user_code")
        var user_code: String? = ""
        @SerializedName("user_name")
        var userName: String? = ""
        @SerializedName("role_code")
        var role_code: String? = ""
        @SerializedName("role_name")
        var roleName: String? = ""
        @SerializedName("score_data")
        var score_data: List<DataScore>? = listOf<DataScore>()
    }

    @SerializedName("DataList")
    var dataList: MutableList<Data>? = mutableListOf<Data>()
}
