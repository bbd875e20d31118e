/*
 * Checks that album pictures picked on the create screen show as thumbnails and are there again
 * when the saved opportunity is reopened for editing. album draws a 40×40 PNG into the cache
 * directory, taps an add view, chooses the album entry of the picture dialog and answers the
 * picker request with the file's URI. thumbnails counts adapter entries with a non-empty path. The
 * test adds two pictures, checks the bitmap width of each, saves, returns the create result to the
 * list and opens the edit screen. Native graphics mode makes the PNG actually decode.
 */
package com.valvidex.hiwork.saleTriangle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.SelectIconBean;
import com.valvidex.hiwork.home.adapter.SelectIconAdapter;
import com.valvidex.hiwork.saleTriangle.activity.CreateSaleChanceActivity;
import com.valvidex.hiwork.saleTriangle.activity.SaleChanceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** A new opportunity's pictures, picked from the album, show as thumbnails and are stored with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures are decoded as the start command does
public class SaleChancePicturesTest {

    /** Taps this add-picture view, 从相册选择, and picks a drawn picture of this name in the system picker. */
    static void album(FragmentActivity screen, View add, String name) throws Exception {
        File picture = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless and ignores the quality argument; the 40-pixel width is what the
            // test later asserts on.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRun.tap(add);
        AppRun.tap(ApproveSaleChanceTest.dialog(screen, "picture_dialog").findViewById(R.id.tv_album));
        // Gives the dialog time to start the system picker before its request is read.
        AppRun.idle(100);
        // The request is consumed here, and its intent is what receiveResult matches to deliver
        // the answer with the right request code.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The thumbnails the picture list shows (the add slot left out). */
    static long thumbnails(Activity screen) {
        RecyclerView icons = screen.findViewById(R.id.rcy_icon);
        // The add slot carries no path and is filtered out; for example, with one picture the data
        // is [picture, add slot] and the count is 1.
        return ((SelectIconAdapter) icons.getAdapter()).getData().stream().map(SelectIconBean::getPath).filter(p -> p != null && !p.isEmpty()).count();
    }

    @Test
    public void twoAlbumPicturesShowAndAreStored() throws Exception {
        // Granted before any screen opens, so the storage permission is already held when the
        // picture flow checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SaleChanceListActivity list = SaleChanceListTest.saleList();
        CreateSaleChanceActivity create = CreateSaleChanceTest.createScreen(list);
        // The create screen's request is taken now and answered after saving; taking it here also
        // means the later getNextStartedActivity on the list returns the edit screen.
        Intent createRequest = shadowOf(list).getNextStartedActivity();
        CreateSaleChanceTest.fill(create);
        album(create, create.findViewById(R.id.iv_select_picture), "现场一.png");
        AppRun.waitFor(() -> thumbnails(create) == 1);
        RecyclerView icons = create.findViewById(R.id.rcy_icon);
        // After the first picture, position 0 is that picture and position 1 is the add slot,
        // which is tapped for the second one.
        album(create, icons.findViewHolderForAdapterPosition(1).itemView, "现场二.png");
        AppRun.waitFor(() -> thumbnails(create) == 2);
        for (int i = 0; i < 2; i++) {
            ImageView shown = icons.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_icon);
            // The drawable must be a BitmapDrawable of the drawn width, 40; any other drawable
            // type fails the cast.
            assertEquals(40, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        }

        AppRun.tap(create.findViewById(R.id.iv_right));
        // Saving goes through a confirmation dialog with this tag, leading space included.
        CreateSaleChanceTest.confirm(create, " createSaleChance()");
        AppRun.waitFor(create::isFinishing);
        // Hands RESULT_OK to the list's create request, and the test then waits for the new
        // opportunity's row to appear.
        shadowOf(list).receiveResult(createRequest, Activity.RESULT_OK, null);
        AppRun.waitFor(() -> SaleChanceListTest.names(list).contains("运输管理系统"));
        AppRun.tap(SaleChanceListTest.row(list.findViewById(R.id.rvSaleChance), "运输管理系统").findViewById(R.id.tv_edit));
        Activity edit = AppRun.start(shadowOf(list).getNextStartedActivity());
        // Two thumbnails on the edit screen show that both pictures were stored with the
        // opportunity, not only held by the create screen.
        AppRun.waitFor(() -> thumbnails(edit) == 2);
    }
}
