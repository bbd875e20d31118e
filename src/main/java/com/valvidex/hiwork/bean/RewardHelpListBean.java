/*
 * Wraps a list of RewardHelpBean items; its getter returns a new empty list when no list is set.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 悬赏求助求助列表
 */
public class RewardHelpListBean implements Serializable {

    private List<RewardHelpBean> rewardList;

    /**
     * The empty list returned for null is not stored, so add items through setRewardList.
     */
    public List<RewardHelpBean> getRewardList() {

        if (rewardList == null) {

            return new ArrayList<>();
        } else {

            return rewardList;
        }

    }

    public void setRewardList(List<RewardHelpBean> rewardList) {
        this.rewardList = rewardList;
    }

}
