/*
 * Gson wrapper whose DataList key maps to a list of Data records.
 */
package com.valvidex.hiwork.saleTriangle.bean

import com.google.gson.annotations.SerializedName

data class DataTypeBean(
    @SerializedName("DataList")
    var dataList: List<Data>? = listOf()
)
