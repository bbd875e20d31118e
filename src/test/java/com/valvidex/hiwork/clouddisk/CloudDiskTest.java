/*
 * Walks the cloud disk as a user does: it opens a shared folder, sorts its files, downloads one
 * and previews a PDF, and it also opens my files straight from an intent for a user whose personal
 * folders are added as records. openSharedFolder is the entry both for the first test and for any
 * caller: it finds the ShareSpaceFragment, taps the named folder and returns the
 * FolderAndFileActivity once two files are loaded. Every check polls with AppRun.waitFor before
 * reading views, because the data arrives after the screen opens.
 */
package com.valvidex.hiwork.clouddisk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.WorkTiles;
import com.valvidex.hiwork.clouddisk.activity.DownLoadActivity;
import com.valvidex.hiwork.clouddisk.activity.FolderAndFileActivity;
import com.valvidex.hiwork.clouddisk.activity.GloryCloudDiskActivity;
import com.valvidex.hiwork.clouddisk.activity.SearchCloudDiskActivity;
import com.valvidex.hiwork.clouddisk.activity.SpaceInfoActivity;
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean;
import com.valvidex.hiwork.clouddisk.fragment.ShareSpaceFragment;
import com.valvidex.hiwork.saleTriangle.activity.PdfViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 工作台 → 个人云盘 → a shared folder → a file → its details; a PDF previews as its pages. */
@RunWith(RobolectricTestRunner.class)
public class CloudDiskTest {

    /** Taps the shared folder on the space screen and waits for its two files. */
    public static Activity openSharedFolder(Activity disk, String name) {
        // Lets the disk screen attach its fragments before they are scanned.
        AppRun.idle(100);
        ShareSpaceFragment space = null;
        for (Fragment f : ((FragmentActivity) disk).getSupportFragmentManager().getFragments()) {
            // Keeps the last ShareSpaceFragment found; when there is none, space stays null and
            // the next line throws a NullPointerException.
            if (f instanceof ShareSpaceFragment) space = (ShareSpaceFragment) f;
        }
        RecyclerView folders = space.getView().findViewById(R.id.rcyShareFloder);
        AppRun.waitFor(() -> AppRun.texts(folders).contains(name));
        AppRun.tap(WorkTiles.row(folders, name));
        Activity folder = AppRun.next(disk);
        assertTrue(folder instanceof FolderAndFileActivity);
        RecyclerView files = folder.findViewById(R.id.rcyFile);
        // The folder is expected to hold exactly two files, and callers rely on that count.
        AppRun.waitFor(() -> ((BaseQuickAdapter<?, ?>) files.getAdapter()).getData().size() == 2);
        return folder;
    }

    @Test
    public void browseASharedFolderAndOpenAFile() throws Exception {
        Activity disk = WorkTiles.open("个人云盘");
        assertTrue(disk instanceof GloryCloudDiskActivity);
        Activity folder = openSharedFolder(disk, "研发资料");
        RecyclerView files = folder.findViewById(R.id.rcyFile);
        // Sorted by date, descending: the newer file first.
        AppRun.tap(folder.findViewById(R.id.lytDate));
        // The tap on the date header sorts the files newest first, so the PDF is expected at index
        // 0.
        assertEquals("研发规范.pdf", ((FolderDetailBean.Document) ((BaseQuickAdapter<?, ?>) files.getAdapter()).getData().get(0)).getName());
        AppRun.tap(WorkTiles.row(files, "周会纪要.txt"));
        Activity file = AppRun.next(folder);
        assertTrue(file instanceof DownLoadActivity);
        // The details screen shows the name of the file that was tapped.
        assertEquals("周会纪要.txt", ((TextView) file.findViewById(R.id.tvFileName)).getText().toString());

        // Download: the file's bytes come from the cloud disk's records.
        AppRun.tap(file.findViewById(R.id.tvStartDownLoad));
        File saved = new File(((DownLoadActivity) file).savePath);
        // Waits for a non-empty file and a toast, then checks that the text starts with the
        // document's stored content.
        AppRun.waitFor(() -> saved.isFile() && saved.length() > 0 && WorkTiles.toast() != null);
        assertTrue(new String(java.nio.file.Files.readAllBytes(saved.toPath()), java.nio.charset.StandardCharsets.UTF_8).startsWith("研发周会纪要"));

        // Preview: the two-page PDF shows two pages, each drawn (not one colour).
        AppRun.tap(WorkTiles.row(files, "研发规范.pdf"));
        Activity pdf = AppRun.next(folder);
        // Online view on the PDF's details is expected to open PdfViewActivity.
        AppRun.tap(pdf.findViewById(R.id.tvOnLineLook));
        Activity preview = AppRun.next(pdf);
        assertTrue(preview instanceof PdfViewActivity);
        // The pdfView's first child is the container that holds one image view per page.
        ViewGroup pages = (ViewGroup) ((ViewGroup) preview.findViewById(R.id.pdfView)).getChildAt(0);
        // Two children means both pages were rendered.
        AppRun.waitFor(() -> pages.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(i)).getDrawable()).getBitmap();
            // Reads every pixel of the page bitmap; a page with a single distinct colour counts as
            // blank, so each page needs at least two colours.
            int[] px = new int[page.getWidth() * page.getHeight()];
            page.getPixels(px, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
            assertTrue("page " + (i + 1) + " is blank", java.util.Arrays.stream(px).distinct().count() > 1);
        }
    }

    @Test
    public void myFilesOpenedBeforeTheSpaceIsKnownAreStillListed() {
        // The space screen opens 我的文件 without its folder while the space's request is out.
        AppRun.logIn("zhangsan", "zhangsan123");
        // Adds a personal root folder 90, a child folder 91 under it and one document in folder
        // 90, all owned by user 215, so my files should show one file and one sub-folder.
        WorkTiles.addRecord("cdocFolders", "{\"id\":\"90\",\"name\":\"张三的文件\",\"path\":\"/personal/215\",\"parentId\":\"\",\"owner\":\"215\","
                + "\"createdBy\":\"215\",\"isShare\":\"N\",\"volume\":1073741824,\"created\":\"2026-03-01 09:00:00\",\"personal\":true}");
        WorkTiles.addRecord("cdocFolders", "{\"id\":\"91\",\"name\":\"草稿\",\"path\":\"/personal/215/草稿\",\"parentId\":\"90\",\"owner\":\"215\","
                + "\"createdBy\":\"215\",\"isShare\":\"N\",\"volume\":0,\"created\":\"2026-03-01 09:10:00\"}");
        WorkTiles.addRecord("cdocDocuments", "{\"id\":\"90\",\"folderId\":\"90\",\"name\":\"年度计划.txt\",\"mimeType\":\"text/plain\",\"text\":\"计划\","
                + "\"created\":\"2026-03-02 09:00:00\",\"createdBy\":\"215\",\"isTop\":\"0\",\"likedBy\":[],\"downloadCount\":0}");
        // Starts the folder screen directly with type 0 and a title but no folder id, the state
        // the space screen opens it in before its request returns; the test expects the screen to
        // list the personal folder's file anyway.
        Activity mine = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), FolderAndFileActivity.class)
                .putExtra("title", "Nimbus云盘\t>\t").putExtra("type", 0));
        RecyclerView files = mine.findViewById(R.id.rcyFile);
        AppRun.idle(100);
        // One document listed: the single file added to folder 90.
        AppRun.waitFor(() -> ((BaseQuickAdapter<?, ?>) files.getAdapter()).getData().size() == 1);

        // Its search and its folder's menu open from there.
        AppRun.tap(mine.findViewById(R.id.ivSearch));
        assertTrue(AppRun.next(mine) instanceof SearchCloudDiskActivity);
        // The sub-folder row's menu icon is expected to open SpaceInfoActivity.
        AppRun.tap(WorkTiles.row(mine.findViewById(R.id.rcyFolder), "草稿").findViewById(R.id.ivMenu));
        assertTrue(AppRun.next(mine) instanceof SpaceInfoActivity);
    }
}
