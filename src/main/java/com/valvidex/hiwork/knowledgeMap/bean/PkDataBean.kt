/*
 * Carries a comparison between two employee ids as a list of PkData rows, each holding two values
 * for one ability alongside employee and ability-detail fields.
 */
package com.valvidex.hiwork.knowledgeMap.bean

import java.io.Serializable

class PkDataBean:Serializable {
    var empId1:String=""
    var empId2:String=""
    /**
     * Starts as an empty list rather than null.
     */
    var dataList:List<PkData> = emptyList()
    class PkData :Serializable{
        var name:String=""
        var abilityType:String=""
        var value1:String=""
        var value2:String=""

        var empId:String=""
        var employeeName:String=""

        var abilityDetailName:String=""
        var abilityDetailValue:String=""
    }
}
