package com.valvidex.hiwork.saleTriangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.activity.SaleChanceDetailsActivity;
import com.valvidex.hiwork.saleTriangle.activity.SaleChanceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J19: an opportunity's details, its history with comments and likes, and the upload link. */
@RunWith(RobolectricTestRunner.class)
public class SaleChanceDetailsTest {

    static SaleChanceDetailsActivity details(String name) {
        SaleChanceListActivity list = SaleChanceListTest.saleList();
        AppRun.tap(SaleChanceListTest.row(list.findViewById(R.id.rvSaleChance), name));
        Activity details = AppRun.next(list);
        assertTrue(details instanceof SaleChanceDetailsActivity);
        AppRun.waitFor(() -> AppRun.texts(details).contains(name));
        return (SaleChanceDetailsActivity) details;
    }

    static boolean historyShows(Activity details, String text) {
        return SaleChanceListTest.has(details.findViewById(R.id.rcy_annex), text);
    }

    /** Waits until the history shows this text. */
    static void waitHistory(Activity details, String text) {
        try {
            AppRun.waitFor(() -> historyShows(details, text));
        } catch (AssertionError e) {
            RecyclerView rv = details.findViewById(R.id.rcy_annex);
            throw new AssertionError(text + " not in history " + SaleChanceListTest.shown(rv) + " items "
                    + ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size()
                    + " screen " + AppRun.texts(details) + " toast "
                    + (ShadowToast.getLatestToast() == null ? "" : AppRun.texts(ShadowToast.getLatestToast().getView())));
        }
    }

    @Test
    public void commentLikeAndUploadLink() {
        SaleChanceDetailsActivity details = details("城市运行平台");

        AppRun.tap(details.findViewById(R.id.lytComment));
        AppRun.tap(details.findViewById(R.id.tvSend));
        SaleChanceListTest.toast("请输入评论内容！");
        AppRun.idle(100);
        ((EditText) details.findViewById(R.id.etComment)).setText("客户下周约技术交流");
        AppRun.tap(details.findViewById(R.id.tvSend));
        waitHistory(details, "发表了评论：客户下周约技术交流");

        // A like is kept: pulling to refresh shows it counted.
        RecyclerView his = details.findViewById(R.id.rcy_annex);
        AppRun.tap(SaleChanceListTest.row(his, "客户下周约技术交流").findViewById(R.id.tvHisLike));
        AppRun.idle(300);
        details.onRefresh(details.findViewById(R.id.mSmart));
        AppRun.waitFor(() -> AppRun.texts(SaleChanceListTest.row(his, "客户下周约技术交流")).contains("1"));

        AppRun.tap(details.findViewById(R.id.tvCreateLinks));
        SaleChanceListTest.toast("链接复制成功！");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("sales3.upload/index.html?token="));
    }
}
