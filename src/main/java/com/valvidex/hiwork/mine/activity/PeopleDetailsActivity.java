package com.valvidex.hiwork.mine.activity;

import com.valvidex.hiwork.R;

/**
 * The achievement wall (成就墙) under a second name. Its PeopleDetailsActivity_ViewBinding binds the
 * same members as AchievementActivity's binding (mTvTitle, mIvRight, mRcyAchievement and iv_back →
 * onViewClicked()), all inherited from AchievementActivity; it only looks the title up as tv_title
 * instead of tvTitle, so the screen uses its own layout with that id. Nothing in the app starts it.
 */
public class PeopleDetailsActivity extends AchievementActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_people_details;
    }
}
