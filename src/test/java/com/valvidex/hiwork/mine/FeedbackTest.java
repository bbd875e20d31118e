/*
 * A Robolectric test that sends a suggestion as zhangsan from 我的 → settings → 意见反馈, then finds it
 * in the home screen's feedback list. From there it opens the detail, checks the refused empty
 * comment, posts a comment, and likes the suggestion. Each step waits on what the screen shows,
 * and before the like it waits until OkGo's HTTP client has no calls left.
 */
package com.valvidex.hiwork.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.activity.FeedBackSuggestActivity;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.home.activity.NewSuggestActivity;
import com.valvidex.hiwork.home.activity.SuggestDescActivity;
import com.valvidex.hiwork.mine.activity.PersonalSettingsActivity;
import com.valvidex.hiwork.user.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的 → settings → 意见反馈: a suggestion is sent, shows in 我的 → 意见反馈, and takes comments and likes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sentSuggestionShowsInTheList() {
        HomeActivity home = Accounts.logIn("zhangsan", "zhangsan123");
        AppRun.tab(home, 3);
        Accounts.tap(home.findViewById(R.id.iv_set));
        Activity settings = AppRun.next(home);
        assertTrue(settings instanceof PersonalSettingsActivity);
        Accounts.tap(settings.findViewById(R.id.rlFeedback));
        Activity suggest = AppRun.next(settings);
        assertTrue(suggest instanceof NewSuggestActivity);

        Accounts.tap(suggest.findViewById(R.id.toolbar_right_image));
        // An empty suggestion is refused with a toast before any text is entered.
        assertTrue(Accounts.toasted("建议内容不能为空"));
        AppRun.idle(100);
        // The nanoTime suffix makes the text unique, so the list check cannot match a suggestion
        // that an earlier run left behind.
        String text = "会议室预约希望能在手机上完成 " + System.nanoTime();
        ((EditText) suggest.findViewById(R.id.etSuggestContent)).setText(text);
        Accounts.tap(suggest.findViewById(R.id.toolbar_right_image));
        FragmentActivity screen = (FragmentActivity) suggest;
        // The dialog tagged SUBMIT appears only after the send is processed, so it is waited for
        // rather than looked up at once.
        AppRun.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("SUBMIT") != null);
        DialogFragment done = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SUBMIT");
        AppRun.tap(done.getDialog().findViewById(R.id.tvUtilsDialogConfirm));
        // Confirming the dialog finishes the suggestion screen.
        assertTrue(suggest.isFinishing());

        // The list entry is tapped on `home`, which still shows the 我的 tab chosen at the start.
        Accounts.tap(home.findViewById(R.id.lyt_feedback_suggest));
        Activity list = AppRun.next(home);
        assertTrue(list instanceof FeedBackSuggestActivity);
        AppRun.waitFor(() -> AppRun.texts(list).contains(text));

        // The row opens the suggestion: a comment and a like are kept and shown.
        RecyclerView rows = list.findViewById(R.id.rcy_feedback_suggest);
        // The first row is opened. The like count of "0" awaited next marks the detail as loaded.
        Accounts.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Activity desc = AppRun.next(list);
        assertTrue(desc instanceof SuggestDescActivity);
        AppRun.waitFor(() -> "0".equals(((TextView) desc.findViewById(R.id.tv_like)).getText().toString()));
        Accounts.tap(desc.findViewById(R.id.tvSend));
        // An empty comment is refused with a toast, as the empty suggestion was.
        assertTrue(Accounts.toasted("评论内容不能为空"));
        AppRun.idle(100);
        ((EditText) desc.findViewById(R.id.etComment)).setText("赞成，出差时很需要");
        Accounts.tap(desc.findViewById(R.id.tvSend));
        AppRun.waitFor(() -> AppRun.texts(desc).stream().anyMatch(t -> t.contains("赞成，出差时很需要")));
        // The screen reloads the suggestion after a comment; a person taps once it shows.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // This waits until OkGo's OkHttp dispatcher has no running or queued call, so the reload
        // that follows the comment is over before the like is tapped.
        AppRun.waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        AppRun.idle(100);
        Accounts.tap(desc.findViewById(R.id.tv_like));
        // The count must go from 0 to 1 after a single tap.
        AppRun.waitFor(() -> "1".equals(((TextView) desc.findViewById(R.id.tv_like)).getText().toString()));
    }
}
