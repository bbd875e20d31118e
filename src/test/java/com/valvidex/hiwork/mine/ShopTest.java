/*
 * Drives the shop flow as one logged-in user. From the 我的 tab it opens the shop and picks the
 * first goods row, is refused an order without an address, and fills in and saves an address on
 * the picker screen. It then places the order and cancels it from the order list. The Hi-coin
 * balance in Constant.USERINFOBEAN2 is read once before ordering and later checks compare against
 * it, so the seeded balance does not matter.
 */
package com.valvidex.hiwork.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.mine.activity.MyOrderActivity;
import com.valvidex.hiwork.mine.activity.SelectOderAddressActivity;
import com.valvidex.hiwork.mine.activity.ShopActivity;
import com.valvidex.hiwork.mine.activity.ShopOrderActivity;
import com.valvidex.hiwork.user.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 我的 → 商城: order goods with Hi-coins for an address; the order shows in 我的订单 and can be cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Test
    public void orderPlacedWithHiCoinsShowsInMyOrdersAndIsCancelled() {
        HomeActivity home = Accounts.logIn("zhangsan", "zhangsan123");
        // Baseline read before any order; the checks further down compare against it rather than
        // against a fixed balance.
        int coins = Constant.USERINFOBEAN2.getPersonalInfo().getHiCoin();
        AppRun.tab(home, 3);
        Accounts.tap(home.findViewById(R.id.lyt_shop));
        Activity shop = AppRun.next(home);
        assertTrue(shop instanceof ShopActivity);
        RecyclerView goods = shop.findViewById(R.id.rcy_shop);
        // A laid-out child is needed as well as data, since findViewHolderForAdapterPosition(0)
        // below returns null until a row is bound.
        AppRun.waitFor(() -> goods.getAdapter().getItemCount() > 1 && goods.getChildCount() > 0);
        assertTrue(AppRun.texts(shop).contains("HiWork 定制保温杯"));
        Accounts.tap(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_exchange));
        Activity order = AppRun.next(shop);
        assertTrue(order instanceof ShopOrderActivity);

        Accounts.tap(order.findViewById(R.id.btn_exchange));
        assertTrue(Accounts.toasted("请先编辑收货地址"));
        AppRun.idle(100);
        Accounts.tap(order.findViewById(R.id.rly_go_select_addless));
        // Peeked rather than consumed, and kept so that giveResult can later answer this very
        // request.
        Intent request = shadowOf(order).peekNextStartedActivity();
        Activity address = AppRun.next(order);
        assertTrue(address instanceof SelectOderAddressActivity);
        Accounts.tap(address.findViewById(R.id.tv_save));
        assertTrue(Accounts.toasted("请输入收件人姓名"));
        AppRun.idle(100);
        ((EditText) address.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) address.findViewById(R.id.edt_number)).setText("13757120215");
        ((EditText) address.findViewById(R.id.edt_address)).setText("文三路 90 号");
        // The city picker reads its list on a thread of its own; a person taps once it has.
        AppRun.waitFor(() -> !((java.util.List<?>) field(field(address, "customCityPicker"), "ls")).isEmpty());
        Accounts.tap(address.findViewById(R.id.fly_city));
        AppRun.idle(500);
        // The confirm button belongs to the dialog the city field opened, so it is looked up on
        // the latest dialog, not on the activity.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Accounts.tap(address.findViewById(R.id.tv_save));
        // Robolectric does not pass a finished screen's result back on its own; the saved address
        // reaches the order screen only through this call.
        Accounts.giveResult(order, request, address);
        AppRun.idle(100);

        Accounts.tap(order.findViewById(R.id.btn_exchange));
        AppRun.waitFor(() -> Accounts.started(order, MyOrderActivity.class));
        assertTrue(Accounts.toasted("下单成功！"));
        // The goods costs 80 coins: a balance of 500 before ordering must read 420 here.
        assertEquals(coins - 80, Constant.USERINFOBEAN2.getPersonalInfo().getHiCoin());

        Activity orders = AppRun.next(order);
        AppRun.waitFor(() -> AppRun.texts(orders).contains("HiWork 定制保温杯"));
        View cancel = orders.findViewById(R.id.tv_cancel_order);
        Accounts.tap(cancel);
        // Cancelling refunds the coins, so the balance returns to the baseline, from 420 back to
        // 500 in the example above.
        AppRun.waitFor(() -> Constant.USERINFOBEAN2.getPersonalInfo().getHiCoin() == coins);
        assertTrue(Accounts.toasted("订单取消成功"));
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses; any reflection
     * failure becomes an AssertionError carrying the cause, so the wait fails the test.
     */
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
