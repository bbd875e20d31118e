package com.valvidex.hiwork.saleTriangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.activity.SaleChanceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J20: a committee member approves an opportunity; the details then show its next state. */
@RunWith(RobolectricTestRunner.class)
public class ApproveSaleChanceTest {

    @Test
    public void committeeMemberPassesAndTheStateMovesOn() {
        Activity list = SaleChanceListTest.saleList("lisi", "lisi123456");
        SaleChanceListTest.row(list.findViewById(R.id.rvSaleChance), "数据治理咨询").performClick();
        SaleChanceDetailsActivity details = (SaleChanceDetailsActivity) AppRun.next(list);
        AppRun.waitFor(() -> AppRun.texts(details).contains("审批中"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvAgreeApprove).getVisibility());

        details.findViewById(R.id.tvAgreeApprove).performClick();
        CreateSaleChanceTest.confirm(details, "PASS");
        AppRun.waitFor(() -> AppRun.texts(details).contains("指派中"));
        SaleChanceListTest.toast("审批通过");
        assertEquals(View.GONE, details.findViewById(R.id.tvAgreeApprove).getVisibility());
    }
}
