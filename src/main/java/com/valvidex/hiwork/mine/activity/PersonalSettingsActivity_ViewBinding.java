/*
 * Connects a PersonalSettingsActivity to its layout. The constructor looks up each required view
 * in the source hierarchy, casts it and stores it in the activity's fields. It attaches debounced
 * click listeners to eight views, and all of them forward to the activity's single onViewClicked
 * handler, which must tell them apart by view id. The clickable views are also kept in this
 * object's own fields so unbind can detach their listeners later. unbind reverses the constructor:
 * it clears the activity's view fields, removes and drops the listeners, then lets the base
 * binding clean up; a second call throws.
 */
package com.valvidex.hiwork.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class PersonalSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind call
   * is detected.
   */
  private PersonalSettingsActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view; the seven View fields
   * below follow the same pattern.
   */
  private View rlFeedbackView;

  private View rlCheckUpdateView;

  private View rlLoginPwdView;

  private View rlModifyGesturePwdView;

  private View tvExitLoginView;

  private View rlyChangeFacePwdView;

  private View tvServiceView;

  private View tvPrivacyView;

  public PersonalSettingsActivity_ViewBinding(PersonalSettingsActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalSettingsActivity_ViewBinding(final PersonalSettingsActivity target, View source) {
    // The base binding runs first, so any views it binds are in place before this class fills in
    // the settings views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source hierarchy or the view is
    // not of the given class; the quoted text names the field in that error.
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.ivFeedback, "field 'ivFeedback'", ImageView.class);
    target.tvFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.tvFeedbackTitle, "field 'tvFeedbackTitle'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    // Reused for each clickable view in turn. It holds the raw view just long enough to cast it
    // into the activity field, save it for unbind and attach its listener.
    View view;
    // Lookup and cast are separate steps here because the same view both fills a field and
    // receives a listener; the message mentions both so a failure names each.
    view = Utils.findRequiredView(source, R.id.rlFeedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rlFeedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked must branch
        // on that view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivCheckUpdate = Utils.findRequiredViewAsType(source, R.id.ivCheckUpdate, "field 'ivCheckUpdate'", ImageView.class);
    target.tvCheckUpdateTitle = Utils.findRequiredViewAsType(source, R.id.tvCheckUpdateTitle, "field 'tvCheckUpdateTitle'", TextView.class);
    target.tvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.tvCheckUpdate, "field 'tvCheckUpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCheckUpdate, "field 'rlCheckUpdate' and method 'onViewClicked'");
    target.rlCheckUpdate = Utils.castView(view, R.id.rlCheckUpdate, "field 'rlCheckUpdate'", RelativeLayout.class);
    rlCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
    target.ivLoginPwd = Utils.findRequiredViewAsType(source, R.id.ivLoginPwd, "field 'ivLoginPwd'", ImageView.class);
    target.tvLoginPwdTitle = Utils.findRequiredViewAsType(source, R.id.tvLoginPwdTitle, "field 'tvLoginPwdTitle'", TextView.class);
    target.tvLoginPwd = Utils.findRequiredViewAsType(source, R.id.tvLoginPwd, "field 'tvLoginPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlLoginPwd, "field 'rlLoginPwd' and method 'onViewClicked'");
    target.rlLoginPwd = Utils.castView(view, R.id.rlLoginPwd, "field 'rlLoginPwd'", RelativeLayout.class);
    rlLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This binding attaches no listener to the fingerprint and gesture toggles or to their rows,
    // so they respond only to handlers the activity sets itself.
    target.ivFingerPwd = Utils.findRequiredViewAsType(source, R.id.ivFingerPwd, "field 'ivFingerPwd'", ImageView.class);
    target.tvFingerPwdTitle = Utils.findRequiredViewAsType(source, R.id.tvFingerPwdTitle, "field 'tvFingerPwdTitle'", TextView.class);
    target.toggleBtnFingerPwd = Utils.findRequiredViewAsType(source, R.id.toggleBtnFingerPwd, "field 'toggleBtnFingerPwd'", ToggleButton.class);
    target.rlFingerPwd = Utils.findRequiredViewAsType(source, R.id.rlFingerPwd, "field 'rlFingerPwd'", RelativeLayout.class);
    target.ivGesturePwd = Utils.findRequiredViewAsType(source, R.id.ivGesturePwd, "field 'ivGesturePwd'", ImageView.class);
    target.tvGesturePwdTitle = Utils.findRequiredViewAsType(source, R.id.tvGesturePwdTitle, "field 'tvGesturePwdTitle'", TextView.class);
    target.toggleBtnPwd = Utils.findRequiredViewAsType(source, R.id.toggleBtnPwd, "field 'toggleBtnPwd'", ToggleButton.class);
    target.rlGesturePwd = Utils.findRequiredViewAsType(source, R.id.rlGesturePwd, "field 'rlGesturePwd'", RelativeLayout.class);
    target.ivModifyGesturePwd = Utils.findRequiredViewAsType(source, R.id.ivModifyGesturePwd, "field 'ivModifyGesturePwd'", ImageView.class);
    target.tvModifyGesturePwdTitle = Utils.findRequiredViewAsType(source, R.id.tvModifyGesturePwdTitle, "field 'tvModifyGesturePwdTitle'", TextView.class);
    target.tvModifyGesturePwd = Utils.findRequiredViewAsType(source, R.id.tvModifyGesturePwd, "field 'tvModifyGesturePwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlModifyGesturePwd, "field 'rlModifyGesturePwd' and method 'onViewClicked'");
    target.rlModifyGesturePwd = Utils.castView(view, R.id.rlModifyGesturePwd, "field 'rlModifyGesturePwd'", RelativeLayout.class);
    rlModifyGesturePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit-login item is a TextView rather than a row layout, so it is cast to TextView; a
    // cast to the wrong class would throw at bind time.
    view = Utils.findRequiredView(source, R.id.tvExitLogin, "field 'tvExitLogin' and method 'onViewClicked'");
    target.tvExitLogin = Utils.castView(view, R.id.tvExitLogin, "field 'tvExitLogin'", TextView.class);
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // From here on, ids use underscore names while the activity fields use an m prefix; in error
    // messages the string argument names the field, not the id.
    target.mTogFacePwd = Utils.findRequiredViewAsType(source, R.id.tog_face_pwd, "field 'mTogFacePwd'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.rly_change_face_pwd, "field 'mRlyChangeFacePwd' and method 'onViewClicked'");
    target.mRlyChangeFacePwd = Utils.castView(view, R.id.rly_change_face_pwd, "field 'mRlyChangeFacePwd'", RelativeLayout.class);
    rlyChangeFacePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The face row itself gets only a field; the change-face row above is the one that forwards
    // clicks.
    target.mRlyFacePwd = Utils.findRequiredViewAsType(source, R.id.rly_face_pwd, "field 'mRlyFacePwd'", RelativeLayout.class);
    // The service and privacy text views are clickable and forward to the same handler as the
    // rows.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'mTvPrivacy' and method 'onViewClicked'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity's fields can still be reached
    // after this.target becomes null.
    PersonalSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be released even if the activity
    // object is still referenced; the activity must not use these fields after unbind.
    target.ivFeedback = null;
    target.tvFeedbackTitle = null;
    target.tvFeedback = null;
    target.rlFeedback = null;
    target.ivCheckUpdate = null;
    target.tvCheckUpdateTitle = null;
    target.tvCheckUpdate = null;
    target.rlCheckUpdate = null;
    target.llLogin = null;
    target.ivLoginPwd = null;
    target.tvLoginPwdTitle = null;
    target.tvLoginPwd = null;
    target.rlLoginPwd = null;
    target.ivFingerPwd = null;
    target.tvFingerPwdTitle = null;
    target.toggleBtnFingerPwd = null;
    target.rlFingerPwd = null;
    target.ivGesturePwd = null;
    target.tvGesturePwdTitle = null;
    target.toggleBtnPwd = null;
    target.rlGesturePwd = null;
    target.ivModifyGesturePwd = null;
    target.tvModifyGesturePwdTitle = null;
    target.tvModifyGesturePwd = null;
    target.rlModifyGesturePwd = null;
    target.tvExitLogin = null;
    target.llBottom = null;
    target.llMain = null;
    target.mTogFacePwd = null;
    target.mRlyChangeFacePwd = null;
    target.mRlyFacePwd = null;
    target.mTvService = null;
    target.mTvPrivacy = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and then the saved reference is dropped.
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlCheckUpdateView.setOnClickListener(null);
    rlCheckUpdateView = null;
    rlLoginPwdView.setOnClickListener(null);
    rlLoginPwdView = null;
    rlModifyGesturePwdView.setOnClickListener(null);
    rlModifyGesturePwdView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
    rlyChangeFacePwdView.setOnClickListener(null);
    rlyChangeFacePwdView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;

    // Base cleanup runs last, after this class's fields are cleared, which reverses the order used
    // in the constructor.
    super.unbind();
  }
}
