/*
 * Covers uploading an opportunity document from its details screen and the audit of that upload.
 * openUpload waits for the upload button, taps it and checks which screen started.
 * pickTypeAndLocalFile chooses a document type in a popup and answers the file picker with a local
 * text file. The first test checks the missing-type toast and uploads. It then finds the history
 * row on the creator's and the auditor's details, and refuses the upload first without and then
 * with a reason. The second test replaces the local file with a cloud-disk file. Each finished
 * screen's result goes back to its caller through OaRun.returnResult before the caller's history
 * is awaited.
 */
package com.valvidex.hiwork.saleTriangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.WorkTiles;
import com.valvidex.hiwork.clouddisk.CloudDiskTest;
import com.valvidex.hiwork.oa.OaRun;
import com.valvidex.hiwork.saleTriangle.activity.AuditDataActivity;
import com.valvidex.hiwork.saleTriangle.activity.SaleChanceDetailsActivity;
import com.valvidex.hiwork.saleTriangle.activity.UpLoadDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The creator uploads a document of an opportunity; the auditor of its type refuses it with a reason. */
@RunWith(RobolectricTestRunner.class)
public class UploadDataTest {

    @Test
    public void uploadALocalFileThenTheAuditorRefusesIt() throws Exception {
        SaleChanceDetailsActivity details = SaleChanceDetailsTest.details("城市运行平台");
        Activity upload = openUpload(details);
        // Saving before any document type is chosen is refused with a toast, and nothing is
        // uploaded.
        AppRun.tap(upload.findViewById(R.id.iv_right));
        SaleChanceListTest.toast("请选择资料类型");

        pickTypeAndLocalFile(upload);
        AppRun.tap(upload.findViewById(R.id.iv_right));
        SaleChanceListTest.toast("资料上传成功");
        // The upload screen's result goes back to the details screen before its history is polled
        // for the new row.
        OaRun.returnResult(details, upload);
        SaleChanceDetailsTest.waitHistory(details, "张三上传了资料：平台技术方案.txt");

        // The type's first step is 李四's: the history row opens the audit, a refusal needs its reason.
        SaleChanceDetailsActivity auditor = ApproveSaleChanceTest.details("lisi", "lisi123456", "城市运行平台");
        // Matched as a substring, so the uploader's name before the text does not matter.
        SaleChanceDetailsTest.waitHistory(auditor, "上传了资料：平台技术方案.txt");
        AppRun.tap(SaleChanceListTest.row(auditor.findViewById(R.id.rcy_annex), "上传了资料：平台技术方案.txt"));
        Activity audit = AppRun.next(auditor);
        assertTrue(audit instanceof AuditDataActivity);
        assertTrue(AppRun.texts(audit).contains("资料审核"));
        // Refusing takes two steps: a confirmation dialog tagged closeProject, then the refuse
        // dialog. Confirming it with an empty reason only gives a toast.
        AppRun.tap(audit.findViewById(R.id.tv_refuse));
        CreateSaleChanceTest.confirm((FragmentActivity) audit, "closeProject");
        AppRun.tap(ApproveSaleChanceTest.dialog((FragmentActivity) audit, "refuseDialog").findViewById(R.id.tvConfirm));
        SaleChanceListTest.toast("请输入拒绝原因");
        // The refuse dialog is looked up again after the toast, so the reason is typed into the
        // dialog that is showing now.
        android.view.View refuse = ApproveSaleChanceTest.dialog((FragmentActivity) audit, "refuseDialog");
        ((EditText) refuse.findViewById(R.id.edt_refuse)).setText("缺少部署架构图");
        AppRun.tap(refuse.findViewById(R.id.tvConfirm));
        OaRun.returnResult(auditor, audit);
        SaleChanceDetailsTest.waitHistory(auditor, "李四审批拒绝了资料：平台技术方案.txt");
        // The refusal reason appears as its own history text next to the refusal row.
        assertTrue(SaleChanceDetailsTest.historyShows(auditor, "拒绝原因：缺少部署架构图"));
    }

    /** A cloud-disk file picked in place of a local one is the only file sent. */
    @Test
    public void aCloudFileReplacesTheLocalFilePickedBefore() throws Exception {
        SaleChanceDetailsActivity details = SaleChanceDetailsTest.details("城市运行平台");
        Activity upload = openUpload(details);
        pickTypeAndLocalFile(upload);
        // Tapping the file area again opens the selectData dialog; its first entry leads to the
        // cloud disk, not the phone's files.
        AppRun.tap(upload.findViewById(R.id.lyt_file));
        AppRun.tap(ApproveSaleChanceTest.dialog((FragmentActivity) upload, "selectData").findViewById(R.id.tv_one));
        Activity disk = AppRun.next(upload);
        Activity folder = CloudDiskTest.openSharedFolder(disk, "研发资料");
        AppRun.tap(WorkTiles.row(folder.findViewById(R.id.rcyFile), "研发规范.pdf"));
        // Results are passed back from the inside out: folder to disk first, then disk to upload.
        OaRun.returnResult(disk, folder);
        OaRun.returnResult(upload, disk);
        // Only the cloud file's name is shown, so it has replaced the local file picked before.
        assertEquals("研发规范.pdf", OaRun.text(upload, R.id.tv_file_name));
        AppRun.tap(upload.findViewById(R.id.iv_right));
        SaleChanceListTest.toast("资料上传成功");
        OaRun.returnResult(details, upload);
        SaleChanceDetailsTest.waitHistory(details, "张三上传了资料：研发规范.pdf");
    }

    private static Activity openUpload(SaleChanceDetailsActivity details) {
        // The upload button is waited for because the details screen shows it only once it has
        // loaded.
        ApproveSaleChanceTest.waitShown(details, R.id.tv_upload_data);
        AppRun.tap(details.findViewById(R.id.tv_upload_data));
        Activity upload = AppRun.next(details);
        assertTrue(upload instanceof UpLoadDataActivity);
        return upload;
    }

    /** Chooses the type 报价清单 and picks 平台技术方案.txt from the phone's files. */
    private static void pickTypeAndLocalFile(Activity upload) throws Exception {
        // The type field is tapped again on each poll until the app's latest popup window is
        // showing, so a tap made before the popup can open is retried.
        AppRun.waitFor(() -> {
            AppRun.tap(upload.findViewById(R.id.fl_data_type));
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing();
        });
        OaRun.pickInPopup("报价清单");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "平台技术方案.txt");
        Files.write(file.toPath(), "一网统管平台技术方案".getBytes(StandardCharsets.UTF_8));
        // Drops earlier started screens, so the request read below is the file picker this dialog
        // starts.
        AppRun.dropStarted();
        AppRun.tap(upload.findViewById(R.id.iv_select_file));
        // The second entry of the selectData dialog picks from the phone's files.
        AppRun.tap(ApproveSaleChanceTest.dialog((FragmentActivity) upload, "selectData").findViewById(R.id.tv_two));
        Intent pick = shadowOf(upload).getNextStartedActivity();
        // Answers the picker with RESULT_OK and the written file's URI, as a file chooser would.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
