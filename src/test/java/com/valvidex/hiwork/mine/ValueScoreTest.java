/*
 * Exercises the value-score admin screens reached from 我的. The first test lists the rule types and
 * opens the 行业 type. It creates a rule through the create form, whose field checks fire in order,
 * then deletes that rule and checks that a seeded rule survives. The second test edits the
 * threshold from 60 to 70 and reopens the editor to see it kept. It then writes 60 back so other
 * tests find the seeded value.
 */
package com.valvidex.hiwork.mine;

import static com.valvidex.hiwork.mine.SalesAdminRun.confirm;
import static com.valvidex.hiwork.mine.SalesAdminRun.forResult;
import static com.valvidex.hiwork.mine.SalesAdminRun.row;
import static com.valvidex.hiwork.mine.SalesAdminRun.toast;
import static com.valvidex.hiwork.mine.SalesAdminRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.mine.activity.ValueScoreMainTainActivity;
import com.valvidex.hiwork.mine.activity.ValueScoreTitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的 → 价值分: the rule types, and the value-score rules of one type created and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ValueScoreTest {

    @Test
    public void createAndDeleteRules() {
        Activity titles = SalesAdminRun.openFromMine(R.id.lyt_value);
        assertTrue(titles instanceof ValueScoreTitleActivity);
        RecyclerView kinds = titles.findViewById(R.id.rcyValueScore);
        AppRun.waitFor(() -> row(kinds, "行业") != null);
        assertTrue(row(kinds, "竞争对手") != null);

        AppRun.tap(row(kinds, "行业"));
        Activity rules = AppRun.next(titles);
        assertTrue(rules instanceof ValueScoreMainTainActivity);
        // The threshold action belongs to the types screen only; the rules screen of a single type
        // must not show it.
        assertFalse(AppRun.texts(rules).contains("编辑阈值"));
        RecyclerView list = rules.findViewById(R.id.rcyValueScore);
        AppRun.waitFor(() -> row(list, "半导体") != null);

        AppRun.tap(rules.findViewById(R.id.iv_right));
        // The lambda's steps act on the create form; the list is checked for the new row only
        // after forResult returns.
        forResult(rules, create -> {
            AppRun.tap(create.findViewById(R.id.iv_right));
            // Validation runs field by field: the type name is checked first, and the value score
            // only once the name and content are filled.
            assertEquals("请输入行业类型", toast());
            type(create, R.id.etName, "新能源");
            type(create, R.id.etContent, "储能系统");
            AppRun.tap(create.findViewById(R.id.iv_right));
            assertEquals("请输入价值分", toast());
            type(create, R.id.etValueScore, "8");
            SalesAdminRun.choose(create, R.id.flDivision, "智慧城市事业部");
            AppRun.tap(create.findViewById(R.id.iv_right));
            confirm(create);
        });
        AppRun.waitFor(() -> row(list, "新能源") != null);
        assertTrue(AppRun.texts(row(list, "新能源")).contains("储能系统"));

        AppRun.tap(row(list, "新能源").findViewById(R.id.tv_delete));
        confirm(rules);
        // Deletion is confirmed in a dialog on the rules screen; waiting for the row to vanish
        // shows the list was reloaded, and the seeded 半导体 row must remain.
        AppRun.waitFor(() -> row(list, "新能源") == null);
        assertTrue(row(list, "半导体") != null);
    }

    @Test
    public void editTheThreshold() {
        Activity titles = SalesAdminRun.openFromMine(R.id.lyt_value);
        TextView edit = titles.findViewById(R.id.tv_right);
        assertEquals("编辑阈值", edit.getText().toString());
        AppRun.tap(edit);
        Activity threshold = AppRun.next(titles);
        EditText value = threshold.findViewById(R.id.etThreshold);
        // The seeded threshold is 60; the field only shows it once the screen has loaded it.
        AppRun.waitFor(() -> "60".equals(value.getText().toString()));
        value.setText("");
        AppRun.tap(threshold.findViewById(R.id.iv_right));
        assertEquals("请输入阈值", toast());
        value.setText("70");
        AppRun.tap(threshold.findViewById(R.id.iv_right));
        confirm(threshold);
        AppRun.waitFor(threshold::isFinishing);

        // The same button on the still-open types screen opens a fresh editor, which must show the
        // saved 70.
        AppRun.tap(edit);
        Activity again = AppRun.next(titles);
        EditText shown = again.findViewById(R.id.etThreshold);
        AppRun.waitFor(() -> "70".equals(shown.getText().toString()));
        // put the seeded threshold back for the other tests of this run
        shown.setText("60");
        AppRun.tap(again.findViewById(R.id.iv_right));
        confirm(again);
        AppRun.waitFor(again::isFinishing);
    }
}
