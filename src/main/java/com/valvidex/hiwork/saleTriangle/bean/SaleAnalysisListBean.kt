/*
 * Maps a sales analysis response whose DataMap object holds four lists of SaleAnalysisBean rows.
 * Each list defaults to empty, so a missing key gives an empty list.
 */
package com.valvidex.hiwork.saleTriangle.bean

import com.google.gson.annotations.SerializedName

data class SaleAnalysisListBean (

    @SerializedName("DataMap")
    var dataMap: DataMap = DataMap()

) {
    data class DataMap(

        var department: List<SaleAnalysisBean> = listOf(),

        @SerializedName("SALES_CARRY_PERSON")
        var SALESCARRYPERSON: List<SaleAnalysisBean> = listOf(),

        @SerializedName("SALES_PERSON")
        var SALESPERSON: List<SaleAnalysisBean> = listOf(),

        @SerializedName("SALES_PERSON_BEFORE")
        var SALESPERSONBEFORE: List<SaleAnalysisBean> = listOf()

    ) {
        data class SaleAnalysisBean(

                var closed: Int =0,

                @SerializedName(value = "id", alternate = [
                    "department_id",
                    "user_code",
                    "created_by"])
                var id: String = "",

                @SerializedName(value = "name", alternate = [
                    "department_name",
                    "user_name",
                    "created_by_name"])
                var name: String = "",

                var doing: Int = 0,

                var total: Int = 0

        )
    }

}
