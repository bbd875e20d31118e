/*
 * Tests the company registration and review screens. register fills every field of the form,
 * choosing each dropdown value from its popup, submits, and waits until the form closes. One test
 * registers twice, the second time with quotes in the name, and checks the success toast each
 * time. Another checks that an empty name is refused and the form stays open. The review test
 * registers a company, passes it on 公司审核, and waits for it to leave the pending list.
 */
package com.valvidex.hiwork.user.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.UiRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registering an enterprise and reviewing registrations: 我的 → 应用管理 → 注册公司 / 公司审核. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseTest {

    /** Fills the registration form of a new company as a new user would and submits it. */
    static void register(Activity form, String name) {
        UiRun.type(form, R.id.edtCompanyName, name);
        UiRun.type(form, R.id.edtCompanySimpleName, "云帆");
        // Each of these frames opens a popup; pickFromPopup then chooses the option with the given
        // text.
        UiRun.tap(form.findViewById(R.id.flCompanyDimensions));
        UiRun.pickFromPopup("100-499人");
        UiRun.tap(form.findViewById(R.id.flCompanyPromoterType));
        UiRun.pickFromPopup("民营企业");
        UiRun.tap(form.findViewById(R.id.flCompanyType));
        UiRun.pickFromPopup("企业");
        UiRun.type(form, R.id.edtCompanyLegalPerson, "周明");
        UiRun.type(form, R.id.edtCompanyContact, "孙丽");
        UiRun.type(form, R.id.edtCompanyContactTel, "0571-88886666");
        UiRun.tap(form.findViewById(R.id.iv_right));
        // Callers read the toast only after this wait, once the submission has finished.
        AppRun.waitFor(form::isFinishing);
    }

    @Test
    public void registerACompany() {
        Activity form = UiRun.appTile("注册公司");
        assertTrue(form instanceof CreateEnterpriseActivity);
        register(form, "杭州云帆科技有限公司");
        assertEquals("注册成功", UiRun.toast());
        // Quotes in a field reach the server as JSON escapes.
        register(UiRun.appTile("注册公司"), "杭州\"云帆\"科技有限公司");
        assertEquals("注册成功", UiRun.toast());
    }

    @Test
    public void emptyNameIsAskedFor() {
        Activity form = UiRun.appTile("注册公司");
        UiRun.tap(form.findViewById(R.id.iv_right));
        assertEquals("请输入企业名称", UiRun.toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void reviewPassesARegistrationAndTheListFollows() {
        register(UiRun.appTile("注册公司"), "宁波海曙智造有限公司");
        Activity review = UiRun.appTile("公司审核");
        assertTrue(review instanceof ReViewEnterpriseActivity);
        RecyclerView list = review.findViewById(R.id.rvDataList);
        // Polls the plain RecyclerView item count until the pending registrations have loaded.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 0);
        UiRun.tap(UiRun.row(list, "宁波海曙智造有限公司").findViewById(R.id.ivPass));
        // The pass request runs asynchronously, so the toast is polled for instead of being
        // asserted at once.
        AppRun.waitFor(() -> "审核通过".equals(UiRun.toast()));
        AppRun.waitFor(() -> {
            // A passed company leaves the pending list, so the wait ends when its name is gone.
            return !AppRun.rowTexts(list).contains("宁波海曙智造有限公司");
        });
    }
}
