/*
 * Wires a NewlyWeekSheetActivity to its layout. The constructor looks up each view by resource id
 * in a root view and stores it in a field of the activity. For thirteen clickable views it also
 * installs a debouncing listener that forwards every click to the activity's single onViewClicked
 * handler. References to those clickable views are kept here so unbind can later detach their
 * listeners. unbind must run once, after binding: it clears the activity's view fields, removes
 * the listeners, and then lets the base binding clean up its own state.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class NewlyWeekSheetActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private NewlyWeekSheetActivity target;

  /**
   * Each m...View field keeps a clickable view found in the constructor, so unbind can remove its
   * listener after the activity's own field has been cleared. The last two, mBtnView and
   * mTimeTitleView, have no activity field at all.
   */
  private View mBasicTitleView;

  private View mFlTaskView;

  private View mFlSceneView;

  private View mFlCustomerView;

  private View mFlOpportunityView;

  private View mFlyProjCodeView;

  private View mFlCityView;

  private View mFlStateView;

  private View mPictureView;

  private View mLytVideoView;

  private View mFlyWeeklyView;

  private View mBtnView;

  private View mTimeTitleView;

  /**
   * Binds against the activity's window decor view, so every id below must exist somewhere in the
   * activity's content. It is meant to be called after the content view is set; a missing view
   * makes the required lookups throw.
   */
  public NewlyWeekSheetActivity_ViewBinding(NewlyWeekSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewlyWeekSheetActivity_ViewBinding(final NewlyWeekSheetActivity target, View source) {
    // The base binding runs first, so the inherited fields are set before this class fills in its
    // own.
    super(target, source);

    this.target = target;

    // Scratch variable reused for every clickable view: it holds the raw lookup result long enough
    // to cast it, keep it and attach the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted text only labels the field in that error message.
    target.ivBasicArrow = Utils.findRequiredViewAsType(source, R.id.ivBasicArrow, "field 'ivBasicArrow'", ImageView.class);
    target.llBasicContent = Utils.findRequiredViewAsType(source, R.id.llBasicContent, "field 'llBasicContent'", LinearLayout.class);
    target.ivTimeArrow = Utils.findRequiredViewAsType(source, R.id.ivTimeArrow, "field 'ivTimeArrow'", ImageView.class);
    target.llTimeContent = Utils.findRequiredViewAsType(source, R.id.llTimeContent, "field 'llTimeContent'", LinearLayout.class);
    target.rvSeekArea = Utils.findRequiredViewAsType(source, R.id.rvSeekArea, "field 'rvSeekArea'", RecyclerView.class);
    target.rvModel = Utils.findRequiredViewAsType(source, R.id.rvModel, "field 'rvModel'", RecyclerView.class);
    // Clickable views take two steps: findRequiredView fetches the untyped view, then castView
    // checks it is a LinearLayout. This lets the same object also be kept in mBasicTitleView.
    view = Utils.findRequiredView(source, R.id.llBasicTitle, "field 'llBasicTitle' and method 'onViewClicked'");
    target.llBasicTitle = Utils.castView(view, R.id.llBasicTitle, "field 'llBasicTitle'", LinearLayout.class);
    mBasicTitleView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one has been
    // handled, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, so onViewClicked must tell
        // the sources apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    // viewLine is requested without a type, so it is stored as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.lytNodeTitle = Utils.findRequiredViewAsType(source, R.id.lyt_node_title, "field 'lytNodeTitle'", LinearLayout.class);
    target.tvPlanNode = Utils.findRequiredViewAsType(source, R.id.tv_plan_node, "field 'tvPlanNode'", TextView.class);
    target.ivPlanNode = Utils.findRequiredViewAsType(source, R.id.iv_plan_node, "field 'ivPlanNode'", ImageView.class);
    target.flyPlanNode = Utils.findRequiredViewAsType(source, R.id.fly_plan_node, "field 'flyPlanNode'", FrameLayout.class);
    target.lytNodeContent = Utils.findRequiredViewAsType(source, R.id.lyt_node_content, "field 'lytNodeContent'", LinearLayout.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tvTask, "field 'tvTask'", TextView.class);
    target.ivTask = Utils.findRequiredViewAsType(source, R.id.ivTask, "field 'ivTask'", ImageView.class);
    // The task, scene, customer and opportunity rows follow the basic-title pattern: assign the
    // activity field, keep the reference, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.flTask, "field 'flTask' and method 'onViewClicked'");
    target.flTask = Utils.castView(view, R.id.flTask, "field 'flTask'", FrameLayout.class);
    mFlTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTask = Utils.findRequiredViewAsType(source, R.id.llTask, "field 'llTask'", LinearLayout.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tvScene, "field 'tvScene'", TextView.class);
    target.ivScene = Utils.findRequiredViewAsType(source, R.id.ivScene, "field 'ivScene'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flScene, "field 'flScene' and method 'onViewClicked'");
    target.flScene = Utils.castView(view, R.id.flScene, "field 'flScene'", FrameLayout.class);
    mFlSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llScene = Utils.findRequiredViewAsType(source, R.id.llScene, "field 'llScene'", LinearLayout.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
    target.tvOpportunity = Utils.findRequiredViewAsType(source, R.id.tvOpportunity, "field 'tvOpportunity'", TextView.class);
    target.ivCustomer = Utils.findRequiredViewAsType(source, R.id.ivCustomer, "field 'ivCustomer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flCustomer, "field 'flCustomer' and method 'onViewClicked'");
    target.flCustomer = Utils.castView(view, R.id.flCustomer, "field 'flCustomer'", FrameLayout.class);
    mFlCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flOpportunity, "field 'flOpportunity' and method 'onViewClicked'");
    target.flOpportunity = Utils.castView(view, R.id.flOpportunity, "field 'flOpportunity'", FrameLayout.class);
    mFlOpportunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSale = Utils.findRequiredViewAsType(source, R.id.llSale, "field 'llSale'", LinearLayout.class);
    target.tvProjCode = Utils.findRequiredViewAsType(source, R.id.tv_proj_code, "field 'tvProjCode'", TextView.class);
    // The project-code row is clickable through its frame layout; tvProjCode beside it is only
    // bound for display.
    view = Utils.findRequiredView(source, R.id.fly_proj_code, "field 'flyProjCode' and method 'onViewClicked'");
    target.flyProjCode = Utils.castView(view, R.id.fly_proj_code, "field 'flyProjCode'", FrameLayout.class);
    mFlyProjCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar is bound without any listener, so progress handling has to be set up by the
    // activity itself.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.llProgress, "field 'llProgress'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.ivCity, "field 'ivCity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flCity, "field 'flCity' and method 'onViewClicked'");
    target.flCity = Utils.castView(view, R.id.flCity, "field 'flCity'", FrameLayout.class);
    mFlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flState, "field 'flState' and method 'onViewClicked'");
    target.flState = Utils.castView(view, R.id.flState, "field 'flState'", FrameLayout.class);
    mFlStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    // The type check accepts only ClearEditText or a subclass, so the layout must declare that
    // widget here.
    target.describeExt = Utils.findRequiredViewAsType(source, R.id.describeExt, "field 'describeExt'", ClearEditText.class);
    target.lytState = Utils.findRequiredViewAsType(source, R.id.lytState, "field 'lytState'", LinearLayout.class);
    target.mRcyIcon = Utils.findRequiredViewAsType(source, R.id.rcyIcon, "field 'mRcyIcon'", RecyclerView.class);
    // The picture picker is kept under the name mPictureView, which differs from the activity
    // field mIvSelectPicture; unbind clears both.
    view = Utils.findRequiredView(source, R.id.ivSelectPicture, "field 'mIvSelectPicture' and method 'onViewClicked'");
    target.mIvSelectPicture = Utils.castView(view, R.id.ivSelectPicture, "field 'mIvSelectPicture'", ImageView.class);
    mPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdvertisement = Utils.findRequiredViewAsType(source, R.id.iv_advertisement, "field 'ivAdvertisement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mLytVideo, "field 'mLytVideo' and method 'onViewClicked'");
    target.mLytVideo = Utils.castView(view, R.id.mLytVideo, "field 'mLytVideo'", RelativeLayout.class);
    mLytVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.lytAnnex = Utils.findRequiredViewAsType(source, R.id.lyt_annex, "field 'lytAnnex'", LinearLayout.class);
    target.mLytWeeklyTitle = Utils.findRequiredViewAsType(source, R.id.lyt_weekly_title, "field 'mLytWeeklyTitle'", LinearLayout.class);
    target.mTvWeekly = Utils.findRequiredViewAsType(source, R.id.tv_weekly, "field 'mTvWeekly'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fly_weekly, "field 'mFlyWeekly' and method 'onViewClicked'");
    target.mFlyWeekly = Utils.castView(view, R.id.fly_weekly, "field 'mFlyWeekly'", FrameLayout.class);
    mFlyWeeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLytWeeklyContent = Utils.findRequiredViewAsType(source, R.id.lyt_weekly_content, "field 'mLytWeeklyContent'", LinearLayout.class);
    target.mLytWorkChain = Utils.findRequiredViewAsType(source, R.id.lytWorkChain, "field 'mLytWorkChain'", LinearLayout.class);
    target.mTvWorkChain = Utils.findRequiredViewAsType(source, R.id.tvWorkChain, "field 'mTvWorkChain'", TextView.class);
    target.mIvWeekly = Utils.findRequiredViewAsType(source, R.id.ivWeekly, "field 'mIvWeekly'", ImageView.class);
    // tvRight and llTimeTitle are bound only for clicks. The activity gets no field for them, so
    // the kept references are the only handle unbind has to remove their listeners.
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
    mBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTimeTitle, "method 'onViewClicked'");
    mTimeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings so the activity no longer holds these views or their listeners. It may
   * be called at most once per binding.
   */
  @Override
  public void unbind() {
    NewlyWeekSheetActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so a repeat call reports the bindings as cleared
    // even if a later step fails.
    this.target = null;

    target.ivBasicArrow = null;
    target.llBasicContent = null;
    target.ivTimeArrow = null;
    target.llTimeContent = null;
    target.rvSeekArea = null;
    target.rvModel = null;
    target.llBasicTitle = null;
    target.viewLine = null;
    target.lytNodeTitle = null;
    target.tvPlanNode = null;
    target.ivPlanNode = null;
    target.flyPlanNode = null;
    target.lytNodeContent = null;
    target.tvTask = null;
    target.ivTask = null;
    target.flTask = null;
    target.llTask = null;
    target.tvScene = null;
    target.ivScene = null;
    target.flScene = null;
    target.llScene = null;
    target.tvCustomer = null;
    target.tvOpportunity = null;
    target.ivCustomer = null;
    target.flCustomer = null;
    target.flOpportunity = null;
    target.llSale = null;
    target.tvProjCode = null;
    target.flyProjCode = null;
    target.mSeekBar = null;
    target.llProgress = null;
    target.tvCity = null;
    target.ivCity = null;
    target.flCity = null;
    target.flState = null;
    target.tvState = null;
    target.tvProgress = null;
    target.ivState = null;
    target.describeExt = null;
    target.lytState = null;
    target.mRcyIcon = null;
    target.mIvSelectPicture = null;
    target.ivAdvertisement = null;
    target.mLytVideo = null;
    target.llMain = null;
    target.lytAnnex = null;
    target.mLytWeeklyTitle = null;
    target.mTvWeekly = null;
    target.mFlyWeekly = null;
    target.mLytWeeklyContent = null;
    target.mLytWorkChain = null;
    target.mTvWorkChain = null;
    target.mIvWeekly = null;

    // Listeners are removed through the kept references because the activity fields are already
    // null by now, and two clickable views never had one. This drops the anonymous listeners,
    // which each hold the activity.
    mBasicTitleView.setOnClickListener(null);
    mBasicTitleView = null;
    mFlTaskView.setOnClickListener(null);
    mFlTaskView = null;
    mFlSceneView.setOnClickListener(null);
    mFlSceneView = null;
    mFlCustomerView.setOnClickListener(null);
    mFlCustomerView = null;
    mFlOpportunityView.setOnClickListener(null);
    mFlOpportunityView = null;
    mFlyProjCodeView.setOnClickListener(null);
    mFlyProjCodeView = null;
    mFlCityView.setOnClickListener(null);
    mFlCityView = null;
    mFlStateView.setOnClickListener(null);
    mFlStateView = null;
    mPictureView.setOnClickListener(null);
    mPictureView = null;
    mLytVideoView.setOnClickListener(null);
    mLytVideoView = null;
    mFlyWeeklyView.setOnClickListener(null);
    mFlyWeeklyView = null;
    mBtnView.setOnClickListener(null);
    mBtnView = null;
    mTimeTitleView.setOnClickListener(null);
    mTimeTitleView = null;

    // The base class is unbound last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
