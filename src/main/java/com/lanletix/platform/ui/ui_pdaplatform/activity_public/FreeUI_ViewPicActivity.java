/*
 * Full-screen viewer that loads a local image file into a zoomable PhotoView. goPicActivity passes
 * the file path as the "url" extra. initData loads it with Glide and sets up a tap that closes the
 * screen, and closing fades the window out.
 */
package com.lanletix.platform.ui.ui_pdaplatform.activity_public;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.base.FreeUI_BaseActivity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

public class FreeUI_ViewPicActivity extends FreeUI_BaseActivity {

  /**
   * Package-visible so that the generated ViewBinding class can assign it.
   */
  @BindView(R.id.pic_img_photo)
  PhotoView mPhotoView;

  public static void goPicActivity(Context context, String url) {
    Intent intent = new Intent(context, FreeUI_ViewPicActivity.class);
    intent.putExtra("url", url);
    context.startActivity(intent);
  }

  @Override
  protected FreeUI_AddViewEntity getBaseEntity() {
    return null;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.free_ui_activity_view_pic;
  }

  @Override
  protected void initData() {
    String url = getIntent().getStringExtra("url");

    Glide.with((Activity) this)
            .load((Object) ("file://" + url))
            .into(mPhotoView);

    mPhotoView.setOnPhotoTapListener(new OnPhotoTapListener() {
      @Override
      public void onPhotoTap(ImageView view, float x, float y) {
        // A tap closes the viewer only at scale 1.0, so tapping a zoomed image does not close it.
        if (((PhotoView) view).getScale() == 1.0f) {
          onBackPressed();
        }
      }
    });

  }

  @Override
  protected void initView() {

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Replaces the exit animation with a fade-out and no enter animation for the screen
    // underneath.
    overridePendingTransition(0, android.R.anim.fade_out);
  }
}
