/*
 * Wires PublishShareActivity's annotated fields and click handler to views in its layout, and
 * tears them down again. The constructor looks up each required view, stores it on the activity,
 * and attaches a debouncing click listener that forwards to onViewClicked. The extra view fields
 * keep those clickable views so unbind can detach the listeners. unbind can run only once: a
 * second call throws, because the first call clears target.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class PublishShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishShareActivity target;

  private View view7f09025a;

  private View view7f090238;

  private View view7f090300;

  private View view7f0902ec;

  private View view7f090311;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  public PublishShareActivity_ViewBinding(PublishShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishShareActivity_ViewBinding(final PublishShareActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // iv_right is both a bound field and a click target. It is found once, cast for the field, and
    // kept for listener removal; a missing or wrongly typed view throws during lookup.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view7f09025a = view;
    // Drops rapid repeat taps, then passes the tapped view to onViewClicked, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mRcyPicture = Utils.findRequiredViewAsType(source, R.id.rcy_picture, "field 'mRcyPicture'", RecyclerView.class);
    // iv_back and the three lyt views are click targets only, with no activity field; their taps
    // also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_location, "method 'onViewClicked'");
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_all_look, "method 'onViewClicked'");
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_remind_look, "method 'onViewClicked'");
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishShareActivity target = this.target;
    // Clearing target right after this check makes a repeat call fail here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvRight = null;
    target.mEdtContent = null;
    target.mRcyPicture = null;

    // Removing the listeners drops their captured references to the activity.
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;

    // Base-class bindings are released after this class's own.
    super.unbind();
  }
}
