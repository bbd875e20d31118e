/*
 * Serializable Gson model holding a role code, read from JSON key roleConde, and objId.
 */
package com.valvidex.hiwork.saleTriangle.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PeopleRoleBean : Serializable {
    @SerializedName("roleConde")
    var roleCode: String? = ""

    @SerializedName("objId")
    var objId: Int? = 0

}
