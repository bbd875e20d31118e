/*
 * Gson-mapped, Serializable holder for a single token string, defaulting to empty.
 */
package com.valvidex.hiwork.saleTriangle.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TokenBean : Serializable {

    @SerializedName("token")
    var token:String? = ""

}
