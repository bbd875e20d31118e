/*
 * Holds a project score response parsed by Gson and kept Serializable: one LastScore object plus
 * two lists, ScoreByList of ScoreBy and ScoreList of Score. Each field binds to its JSON key
 * through @SerializedName. Every field is nullable but starts with a non-null default (a new
 * object, an empty list, 0, 0.0, "" or false). Gson keeps that default when the key is absent, and
 * an explicit JSON null overwrites it with null.
 */
package com.valvidex.hiwork.saleTriangle.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProjectScoreBean :Serializable {

    @SerializedName("LastScore")
    var lastScore:LastScore? = LastScore()

    @SerializedName("ScoreByList")
    var scoreByList:List<ScoreBy>? = emptyList()

    @SerializedName("ScoreList")
    var scoreList:List<Score>? = emptyList()

    /**
     * One row per scorer: the three rating values together with count_qty and the scorer's code,
     * name and role, read from the score_by keys.
     */
    class ScoreBy:Serializable{
        @SerializedName("count_qty")
        var countQty:Int? = 0
        @SerializedName("score_by")
        var scoreBy:String? = ""
        @SerializedName("score_by_name")
        var scoreByName:String? = ""
        @SerializedName("role_name")
        var roleName:String? = ""
        @SerializedName("role_code")
        var roleCode:String? = ""
        // The JSON key here is camel case, unlike the snake_case keys around it, so it must be
        // spelled exactly this way.
        @SerializedName("scoreFlag")
        var scoreFlag:Boolean? = false
        @SerializedName("initiative")
        var initiative:Double? = 0.0
        @SerializedName("technicality")
        var technicality:Double? = 0.0
        @SerializedName("punctuality")
        var punctuality:Double? = 0.0
    }

    /**
     * The same three rating values as ScoreBy for one single rating, but the scorer comes from the
     * last_score_by keys and there is no count.
     */
    class LastScore:Serializable{
        @SerializedName("initiative")
        var initiative:Double? = 0.0
        @SerializedName("technicality")
        var technicality:Double? = 0.0
        @SerializedName("punctuality")
        var punctuality:Double? = 0.0
        @SerializedName("last_score_by")
        var lastScoreBy:String? = ""
        @SerializedName("last_score_by_name")
        var lastScoreByName:String? = ""
        @SerializedName("role_name")
        var roleName:String? = ""
        @SerializedName("role_code")
        var roleCode:String? = ""
        @SerializedName("scoreFlag")
        var scoreFlag:Boolean? = false
    }

    /**
     * Rows here are identified by user_code and user_name rather than by a scorer.
     */
    class Score:Serializable{
        @SerializedName("initiative")
        var initiative:Double? = 0.0
        @SerializedName("technicality")
        var technicality:Double? = 0.0
        @SerializedName("punctuality")
        var punctuality:Double? = 0.0
        @SerializedName("role_code")
        var roleCode:String? = ""
        @SerializedName("role_name")
        var roleName:String? = ""
        @SerializedName("scoreFlag")
        var scoreFlag:Boolean? = false
        @SerializedName("count_qty")
        var countQty:Int? = 0
        @SerializedName("user_code")
        var userCode:String? = ""
        @SerializedName("user_name")
        var userName:String? = ""
    }
}
