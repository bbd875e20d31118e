/*
 * Holds one named ability value for an employee; every field has a default, so it can be built
 * with no arguments.
 */
package com.valvidex.hiwork.knowledgeMap.bean

import java.io.Serializable

data class AbilityDetailBean(
        var abilityDetailName:String="",
        var abilityDetailValue:String="",
        var abilityType:String="",
        var empId:String="",
        var id:Int=0
):Serializable
