/*
 * Opens the message list from the home's message icon and checks that two node-report messages are
 * listed for the logged-in user; HomeRun.shows waits for the first, and the second is read at once
 * from the same answer.
 */
package com.valvidex.hiwork.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.activity.MessageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The work-chain report messages sent to the user, from the home's message icon. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    @Test
    public void messagesToTheUserAreListed() {
        Activity list = HomeRun.open(HomeRun.home(), R.id.iv_message);
        assertTrue(list instanceof MessageListActivity);
        HomeRun.shows(list.getWindow().getDecorView(), "李四上报了节点【需求评审】");
        assertTrue(AppRun.texts(list).toString().contains("陈晓东上报了节点【售票模块性能测试】"));
    }
}
