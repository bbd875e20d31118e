/*
 * ButterKnife binding for FreeUI_ViewPicActivity that looks up the photo view into the activity's
 * field when constructed and clears it again on unbind.
 */
package com.lanletix.platform.ui.ui_pdaplatform.activity_public;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanletix.platform.ui.ui_pdaplatform.R;

public class FreeUI_ViewPicActivity_ViewBinding<T extends FreeUI_ViewPicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FreeUI_ViewPicActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no pic_img_photo view of the PhotoView type.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.pic_img_photo, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhotoView = null;

    this.target = null;
  }
}
