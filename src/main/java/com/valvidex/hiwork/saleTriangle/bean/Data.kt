/*
 * Gson model of one record with id, name, description, department, active flag and audit fields.
 */
package com.valvidex.hiwork.saleTriangle.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and keys
 * missing from JSON keep these defaults.
 */
data class Data(
        @SerializedName("created")
        var created: String? = "",
        @SerializedName("createdBy")
        var createdBy: String? = "",
        @SerializedName("departmentId")
        var departmentId: Int? = 0,
        @SerializedName("description")
        var description: String? = "",
        @SerializedName("isActive")
        var isActive: String? = "",
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("objId")
        var objId: Int? = 0,
        @SerializedName("updated")
        var updated: String? = "",
        @SerializedName("updatedBy")
        var updatedBy: String? = ""
)
