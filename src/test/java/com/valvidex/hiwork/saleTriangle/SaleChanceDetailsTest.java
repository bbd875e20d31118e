/*
 * Tests the opportunity details screen: its history list in rcy_annex, a comment and a like on an
 * entry, the entry's own comment thread, the copied upload link and attachments. attach opens
 * ERP升级 in the editor, writes a small PDF into the cache directory and returns its Uri as the file
 * picker's result. The attachment tests then use the DOWNLOAD dialog to preview or download that
 * file, or rotate the screen while the dialog is open. details, historyShows and waitHistory are
 * also used by the approval, risk and scoring tests.
 */
package com.valvidex.hiwork.saleTriangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.activity.PdfViewActivity;
import com.valvidex.hiwork.saleTriangle.activity.SaleChanceDetailsActivity;
import com.valvidex.hiwork.saleTriangle.activity.SaleChanceListActivity;
import com.valvidex.hiwork.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** An opportunity's details, its history with comments and likes (also an entry's own comments), the upload link, and an attachment's download. */
@RunWith(RobolectricTestRunner.class)
public class SaleChanceDetailsTest {

    static SaleChanceDetailsActivity details(String name) {
        // The list is opened with saleList's default login.
        SaleChanceListActivity list = SaleChanceListTest.saleList();
        AppRun.tap(SaleChanceListTest.row(list.findViewById(R.id.rvSaleChance), name));
        Activity details = AppRun.next(list);
        assertTrue(details instanceof SaleChanceDetailsActivity);
        // The opportunity's name appearing on screen is taken as the sign that the details have
        // loaded.
        AppRun.waitFor(() -> AppRun.texts(details).contains(name));
        return (SaleChanceDetailsActivity) details;
    }

    static boolean historyShows(Activity details, String text) {
        // The history is the rcy_annex list of the details screen; the editor uses the same id for
        // its attachment list.
        return SaleChanceListTest.has(details.findViewById(R.id.rcy_annex), text);
    }

    /** Waits until the history shows this text. */
    static void waitHistory(Activity details, String text) {
        try {
            AppRun.waitFor(() -> historyShows(details, text));
        } catch (AssertionError e) {
            // On a timeout the message adds the shown history texts, the adapter's item count, the
            // whole screen's texts and the latest toast.
            RecyclerView rv = details.findViewById(R.id.rcy_annex);
            throw new AssertionError(text + " not in history " + SaleChanceListTest.shown(rv) + " items "
                    + ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size()
                    + " screen " + AppRun.texts(details) + " toast "
                    + (ShadowToast.getLatestToast() == null ? "" : AppRun.texts(ShadowToast.getLatestToast().getView())));
        }
    }

    /** 销售三角 → ERP升级's 编辑 → a PDF of this name added as an attachment, which is returned. */
    private static File attach(String name) throws Exception {
        SaleChanceListActivity list = SaleChanceListTest.saleList();
        AppRun.tap(SaleChanceListTest.row(list.findViewById(R.id.rvSaleChance), "ERP升级").findViewById(R.id.tv_edit));
        FragmentActivity edit = (FragmentActivity) AppRun.start(shadowOf(list).getNextStartedActivity());
        // tv_money being filled shows that the opportunity has loaded into the editor.
        AppRun.waitFor(() -> ((TextView) edit.findViewById(R.id.tv_money)).length() > 0);
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file holds only a PDF header and end marker; the download test checks only that the
        // saved copy has the same length.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        // The call comes before opening the chooser, so that the next started intent read below is
        // the one tv_two starts.
        AppRun.dropStarted();
        AppRun.tap(edit.findViewById(R.id.ivAnnexAdd));
        AppRun.tap(ApproveSaleChanceTest.dialog(edit, "selectDataDialog").findViewById(R.id.tv_two));
        Intent pick = shadowOf(edit).getNextStartedActivity();
        // The file picker is never run: its result is delivered directly, with a file Uri to the
        // PDF in the cache.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        AppRun.waitFor(() -> SaleChanceListTest.has(edit.findViewById(R.id.rcy_annex), name));
        return pdf;
    }

    @Test
    public void anAttachmentAddedInTheEditorOpensPreviewsAndDownloads() throws Exception {
        File pdf = attach("技术方案.pdf");

        SaleChanceDetailsActivity details = details("ERP升级");
        // Adding the file in the editor must also show in the details' history, as 新增了资料 plus the
        // file name.
        waitHistory(details, "新增了资料：技术方案.pdf");
        AppRun.tap(SaleChanceListTest.row(details.findViewById(R.id.rcy_annex), "技术方案.pdf"));
        AppRun.tap(ApproveSaleChanceTest.dialog(details, "DOWNLOAD").findViewById(R.id.tvLook));
        // Only the class of the started intent is checked; the PDF viewer itself is not started.
        assertEquals(PdfViewActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // The row is tapped again to show the DOWNLOAD dialog a second time, this time for
        // tvDownLoad.
        AppRun.tap(SaleChanceListTest.row(details.findViewById(R.id.rcy_annex), "技术方案.pdf"));
        AppRun.tap(ApproveSaleChanceTest.dialog(details, "DOWNLOAD").findViewById(R.id.tvDownLoad));
        File saved = new File(FileUtils.getDownloadDataPath(details), "技术方案.pdf");
        // The download counts as done once the saved file under the download data path has the
        // same length as the written PDF.
        AppRun.waitFor(() -> saved.length() == pdf.length());
    }

    @Test
    public void theDownloadDialogKeepsItsFileWhenTheScreenTurns() throws Exception {
        attach("报价单.pdf");

        // Built here rather than by AppRun.next, to keep the controller that turns the screen.
        SaleChanceListActivity again = SaleChanceListTest.saleList();
        AppRun.tap(SaleChanceListTest.row(again.findViewById(R.id.rvSaleChance), "ERP升级"));
        ActivityController<SaleChanceDetailsActivity> screen =
                Robolectric.buildActivity(SaleChanceDetailsActivity.class, shadowOf(again).getNextStartedActivity()).setup();
        waitHistory(screen.get(), "新增了资料：报价单.pdf");
        AppRun.tap(SaleChanceListTest.row(screen.get().findViewById(R.id.rcy_annex), "报价单.pdf"));
        // The dialog is awaited before recreate, so it is showing when the state is saved.
        ApproveSaleChanceTest.dialog(screen.get(), "DOWNLOAD");

        // Rotation: the system re-creates the activity and the dialog from the saved state.
        screen.recreate();
        View turned = ApproveSaleChanceTest.dialog(screen.get(), "DOWNLOAD");
        // The expected line uses the download data path of the recreated activity, followed by
        // /报价单.pdf.
        String path = "资料储存地址：" + FileUtils.getDownloadDataPath(screen.get()) + "/报价单.pdf";
        assertTrue(AppRun.texts(turned).toString(), AppRun.texts(turned).contains(path));
    }

    @Test
    public void commentLikeAndUploadLink() {
        SaleChanceDetailsActivity details = details("城市运行平台");

        AppRun.tap(details.findViewById(R.id.lytComment));
        // Sending before anything is typed must give the toast below rather than post a comment.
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
        // onRefresh is given the mSmart view, reloading the history as a pull would; the like
        // count must then read 1.
        details.onRefresh(details.findViewById(R.id.mSmart));
        AppRun.waitFor(() -> AppRun.texts(SaleChanceListTest.row(his, "客户下周约技术交流")).contains("1"));

        // The entry's own comments: one added is stored and listed.
        AppRun.dropStarted();
        AppRun.tap(SaleChanceListTest.row(his, "客户下周约技术交流").findViewById(R.id.tvHisComment));
        Activity comments = AppRun.next(details);
        ((EditText) comments.findViewById(R.id.etComment)).setText("技术交流定在周三");
        AppRun.tap(comments.findViewById(R.id.tvSend));
        AppRun.waitFor(() -> AppRun.rowTexts(comments.findViewById(R.id.rcyComment)).contains("技术交流定在周三"));
        // The comment screen is finished so that the details are in front again for the link
        // button.
        comments.finish();

        AppRun.tap(details.findViewById(R.id.tvCreateLinks));
        SaleChanceListTest.toast("链接复制成功！");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must carry the token as a query parameter of the upload page.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("sales3.upload/index.html?token="));
    }
}
