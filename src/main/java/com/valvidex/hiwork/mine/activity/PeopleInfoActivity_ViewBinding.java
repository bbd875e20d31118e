/*
 * Wires the person-info screen's views into a PeopleInfoActivity, sends taps on eleven views to
 * its one onViewClicked handler, and undoes all of this in unbind. The constructor finds each view
 * under the source view and fails if a required one is missing. It assigns the typed views to the
 * activity's fields and keeps every clickable view in its own field so unbind can later detach its
 * listener. The base binding is set up first and torn down last. unbind clears the target before
 * anything else, so calling it a second time throws.
 */
package com.valvidex.hiwork.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class PeopleInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays set from construction until unbind; a null here marks the bindings as already cleared,
   * which is what unbind checks.
   */
  private PeopleInfoActivity target;

  /**
   * This field and each View field below hold one clickable view only so unbind can remove its
   * listener; all are set in the constructor and nulled in unbind.
   */
  private View view7f09025a;

  private View view7f0902f0;

  private View view7f090305;

  private View view7f090313;

  private View view7f0902f6;

  private View view7f090308;

  private View view7f0902f8;

  private View view7f09031c;

  private View view7f09030b;

  private View view7f0902f4;

  private View view7f0902f2;

  /**
   * Binds against the window's decor view, so lookups search the whole window content of the
   * activity.
   */
  public PeopleInfoActivity_ViewBinding(PeopleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeopleInfoActivity_ViewBinding(final PeopleInfoActivity target, View source) {
    // The superclass binds its own views first, before this class adds the person-info views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    // iv_right is both a field and a click target, so it is found untyped, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view7f09025a = view;
    // ButterKnife's debouncing listener ignores a repeated tap that arrives before it re-enables
    // itself on the main thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the tapped view itself, so onViewClicked must tell the rows apart
        // by view id.
        target.onViewClicked(clicked);
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'mTvAvatar'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvEntryDate = Utils.findRequiredViewAsType(source, R.id.tv_entry_date, "field 'mTvEntryDate'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'mTvProfile'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // From here on the layout rows are click targets only; none of them is stored in a field on
    // the activity.
    view = Utils.findRequiredView(source, R.id.lyt_avatar, "method 'onViewClicked'");
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_name, "method 'onViewClicked'");
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_sex, "method 'onViewClicked'");
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_date, "method 'onViewClicked'");
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_phone, "method 'onViewClicked'");
    view7f090308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_email, "method 'onViewClicked'");
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_wechat, "method 'onViewClicked'");
    view7f09031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_profile, "method 'onViewClicked'");
    view7f09030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_city, "method 'onViewClicked'");
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The change-password row is the last of the eleven clickable views bound.
    view = Utils.findRequiredView(source, R.id.lyt_change_password, "method 'onViewClicked'");
    view7f0902f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before any other work makes a second unbind fail at
    // the check instead of clearing views twice.
    PeopleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means the activity no longer holds these views after
    // unbind.
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mIvAvatar = null;
    target.mTvAvatar = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvEntryDate = null;
    target.mTvPhone = null;
    target.mTvProfile = null;
    target.mTvEmail = null;
    target.mTvWechat = null;
    target.mTvCity = null;

    // Removing each listener drops the anonymous listener, and with it the captured target, from
    // the view before the field is cleared.
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f090308.setOnClickListener(null);
    view7f090308 = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f09031c.setOnClickListener(null);
    view7f09031c = null;
    view7f09030b.setOnClickListener(null);
    view7f09030b = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;

    // The superclass unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
