/*
 * A mutable, serializable record of one honour for an employee, with every field starting empty.
 */
package com.valvidex.hiwork.knowledgeMap.bean

import java.io.Serializable

class HonourBean:Serializable{
    var empId:String=""
    var honorName:String=""
    var honorTime:String=""
    var chineseTime:String=""
}
