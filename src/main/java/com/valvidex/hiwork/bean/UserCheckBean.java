/*
 * Holds the reply to a user check-in: the monthly check-in count and the coin award, both ints
 * that read 0 when not set.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;

/***********************************************
 * description: 用户签到 bean
 */
public class UserCheckBean implements Serializable {

    /********
     * MonthlyCount : 0
     * AwardHiCoin : 0
     ********/

    private int MonthlyCount;
    private int AwardHiCoin;

    public int getMonthlyCount() {
        return MonthlyCount;
    }

    public void setMonthlyCount(int monthlyCount) {
        MonthlyCount = monthlyCount;
    }

    public int getAwardHiCoin() {
        return AwardHiCoin;
    }

    public void setAwardHiCoin(int awardHiCoin) {
        AwardHiCoin = awardHiCoin;
    }

}
