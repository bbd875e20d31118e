/*
 * Drives the cloud disk screens under Robolectric to check two flows: uploading a file into my
 * files and downloading the same bytes back, and creating a folder, adding visitors to it and
 * making one of them admin. Both tests begin with folders(), which opens the disk tile, stores
 * that screen in the static disk field and returns its shared-space list. menu() opens the create
 * menu dialog of whichever screen it is given. Each step polls with AppRun.waitFor before reading
 * views, and each child screen's result is handed back to its parent with OaRun.returnResult.
 */
package com.valvidex.hiwork.clouddisk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.WorkTiles;
import com.valvidex.hiwork.clouddisk.activity.DownLoadActivity;
import com.valvidex.hiwork.clouddisk.activity.MemberActivity;
import com.valvidex.hiwork.clouddisk.fragment.ShareSpaceFragment;
import com.valvidex.hiwork.oa.OaRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The cloud disk's menu (upload a file, new folder) and a folder's members. */
@RunWith(RobolectricTestRunner.class)
public class CloudDiskOrganiseTest {

    /**
     * Assigned by folders() and read afterwards by the tests and their lambdas, so folders() has
     * to run first in each test.
     */
    private static Activity disk;

    /** 工作台 → 个人云盘, with its shared-space list shown. */
    private static RecyclerView folders() {
        disk = WorkTiles.open("个人云盘");
        AppRun.idle(100);
        // The list sits in the ShareSpaceFragment's view, not in the activity layout, so the
        // support fragments are scanned for it; when none is attached the helper fails with an
        // AssertionError instead of returning a null view.
        for (Fragment f : ((FragmentActivity) disk).getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareSpaceFragment) return f.getView().findViewById(R.id.rcyShareFloder);
        }
        throw new AssertionError("no shared space");
    }

    /** Taps a row of the menu dialog (CloudDisikMenuDialog) of this screen. */
    private static void menu(Activity screen, int row) {
        AppRun.tap(screen.findViewById(R.id.ivCreate));
        AppRun.idle(100);
        // The dialog is found by the tag "menu" after the idle, and the row id picks which entry
        // to tap, such as upload file or new folder.
        AppRun.tap(((DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("menu")).getView().findViewById(row));
        AppRun.idle(100);
    }

    @Test
    public void uploadedFileIsListedAndDownloadsTheSameBytes() throws Exception {
        folders();
        // Waits for the file-name view to hold text, taken as the sign that the space has loaded,
        // before tapping into my files.
        AppRun.waitFor(() -> disk.findViewById(R.id.tvFileName) != null && ((TextView) disk.findViewById(R.id.tvFileName)).length() > 0);
        AppRun.tap(disk.findViewById(R.id.lytMineFile));
        Activity mine = AppRun.next(disk);
        AppRun.idle(500);
        menu(mine, R.id.lytUpFile);
        // Choosing upload is expected to start a GET_CONTENT picker for a result; the test takes
        // that intent and answers it itself.
        Intent picker = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Writes a small UTF-8 text file into the screen's cache dir and returns its file Uri as
        // the picker's result, so the upload reads bytes the test knows.
        byte[] bytes = "季度方案\n一、目标\n".getBytes(StandardCharsets.UTF_8);
        File file = new File(mine.getCacheDir(), "季度方案.txt");
        Files.write(file.toPath(), bytes);
        shadowOf(mine).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Confirms the dialog shown under the tag " upLoadCloudDiskFile" by tapping its confirm
        // view.
        OaRun.confirm((FragmentActivity) mine, " upLoadCloudDiskFile", R.id.tvUtilsDialogConfirm);
        RecyclerView files = mine.findViewById(R.id.rcyFile);
        // Exactly one listed document means the folder started empty and the upload landed.
        AppRun.waitFor(() -> ((BaseQuickAdapter<?, ?>) files.getAdapter()).getData().size() == 1);
        AppRun.tap(WorkTiles.row(files, "季度方案.txt"));
        Activity details = AppRun.next(mine);
        AppRun.tap(details.findViewById(R.id.tvStartDownLoad));
        File saved = new File(((DownLoadActivity) details).savePath);
        // savePath is read right after the tap; the wait needs both the full UTF-8 byte count and
        // a toast, so a file that is only partly written does not pass.
        AppRun.waitFor(() -> saved.length() == bytes.length && WorkTiles.toast() != null);
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void newFolderGetsAMemberShownInItsMemberList() {
        RecyclerView folders = folders();
        menu(disk, R.id.lytCreateFolder);
        Activity create = AppRun.next(disk);
        AppRun.tap(create.findViewById(R.id.ivCreate));
        // Create with an empty name is expected to stop at this prompt toast and leave the screen
        // open.
        assertEquals("[请输入文件夹名称]", WorkTiles.toast());
        ((EditText) create.findViewById(R.id.etFolderName)).setText("项目周报");
        AppRun.tap(create.findViewById(R.id.flOwer));
        Activity owner = AppRun.next(create);
        // Waits for more than one row so that the contact list has loaded before the picked person
        // is looked up.
        AppRun.waitFor(() -> ((RecyclerView) owner.findViewById(R.id.rvContact)).getAdapter().getItemCount() > 1);
        AppRun.tap(OaRun.child(owner.findViewById(R.id.rvContact), "李四"));
        // Hands the owner picker's result back to the create screen, which then shows the chosen
        // owner's name.
        OaRun.returnResult(create, owner);
        assertEquals("李四", OaRun.text(create, R.id.tvOwer));
        AppRun.tap(create.findViewById(R.id.ivCreate));
        OaRun.returnResult(disk, create);
        // Three rows: the new folder alongside the two the shared-space list is expected to hold
        // already.
        AppRun.waitFor(() -> folders.getAdapter().getItemCount() == 3);
        AppRun.tap(WorkTiles.row(folders, "项目周报").findViewById(R.id.ivMenu));
        Activity info = AppRun.next(disk);
        // A newly created folder's info screen starts at zero members.
        AppRun.waitFor(() -> "0".equals(OaRun.text(info, R.id.tvCount)));

        AppRun.tap(info.findViewById(R.id.lytAddMember));
        Activity add = AppRun.next(info);
        AppRun.tap(add.findViewById(R.id.flVisitor));
        Activity pick = AppRun.next(add);
        RecyclerView people = pick.findViewById(R.id.rcy_user_depts);
        AppRun.waitFor(() -> ((BaseQuickAdapter<?, ?>) people.getAdapter()).getData().size() > 0);
        // Opens the department row first so that its people are listed; the idle lets the new rows
        // lay out before their checkboxes are tapped.
        AppRun.tap(WorkTiles.row(people, "研发中心"));
        AppRun.idle(100);
        AppRun.tap(WorkTiles.row(people, "张三").findViewById(com.chad.library.R.id.checkbox));
        AppRun.tap(WorkTiles.row(people, "陈晓东").findViewById(com.chad.library.R.id.checkbox));
        AppRun.tap(pick.findViewById(R.id.iv_right));
        OaRun.returnResult(add, pick);
        // Both of 研发中心's people picked: the department comes back with them.
        assertEquals("张三\t/\t陈晓东\t/\t研发中心", OaRun.text(add, R.id.tvVisitor));
        AppRun.tap(add.findViewById(R.id.ivCreate));
        OaRun.confirm((FragmentActivity) add, " addVisitor", R.id.tvUtilsDialogConfirm);
        OaRun.returnResult(info, add);
        // The count goes from 0 to 3: the two people and the department each count as a member.
        AppRun.waitFor(() -> "3".equals(OaRun.text(info, R.id.tvCount)));

        AppRun.tap(info.findViewById(R.id.lytMember));
        Activity members = AppRun.next(info);
        assertTrue(members instanceof MemberActivity);
        RecyclerView list = members.findViewById(R.id.rcyMember);
        AppRun.tap(OaRun.child(list, "姓名：张三"));
        Activity control = AppRun.next(members);
        AppRun.tap(control.findViewById(R.id.rbAdmin));
        AppRun.tap(control.findViewById(R.id.ivCreate));
        // The confirm dialog for the role change is found under the tag " deleteFolder".
        OaRun.confirm((FragmentActivity) control, " deleteFolder", R.id.tvUtilsDialogConfirm);
        OaRun.returnResult(members, control);
        // Success shows as the admin label in one of the member list's rows.
        AppRun.waitFor(() -> OaRun.rows(list).contains("管理员"));
    }
}
