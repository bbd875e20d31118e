/*
 * Connects the views of a work task details screen to the fields of a WorkTaskDetailsActivity and
 * sends clicks on six of them to its onClick method. The constructor looks up each view by id in
 * the source view, casts it and assigns it to the matching field, and adds a debouncing click
 * listener wherever a click is wanted. The clickable views are also kept here so that unbind can
 * remove their listeners. unbind clears the activity's fields and these listeners, then hands off
 * to the base class. Each binding must be unbound only once.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class WorkTaskDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private WorkTaskDetailsActivity target;

  /**
   * Holds the change button so that unbind can remove its click listener; the other five view
   * fields below serve the same purpose for their views.
   */
  private View viewChangeBtn;

  private View viewTvRight;

  private View viewCbAll;

  private View viewTvRefuse;

  private View viewTvEvaluate;

  private View viewOther;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set when this runs.
   */
  public WorkTaskDetailsActivity_ViewBinding(WorkTaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an error that names the field when its id is not found under
   * source. That message is the quoted description string.
   */
  public WorkTaskDetailsActivity_ViewBinding(final WorkTaskDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.planContentTv = Utils.findRequiredViewAsType(source, R.id.planContent_Tv, "field 'planContentTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_Tv, "field 'stateTv'", TextView.class);
    // The view is looked up once and then used twice: it is cast into the target field and also
    // given the click listener.
    View view = Utils.findRequiredView(source, R.id.change_Btn, "field 'changeBtn' and method 'onClick'");
    target.changeBtn = Utils.castView(view, R.id.change_Btn, "field 'changeBtn'", TextView.class);
    viewChangeBtn = view;
    // DebouncingOnClickListener drops quick repeat clicks, so a double tap reaches target.onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stateLay = Utils.findRequiredViewAsType(source, R.id.state_Lay, "field 'stateLay'", LinearLayout.class);
    target.reviewerTv = Utils.findRequiredViewAsType(source, R.id.reviewer_Tv, "field 'reviewerTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
    target.takingTv = Utils.findRequiredViewAsType(source, R.id.taking_Tv, "field 'takingTv'", TextView.class);
    target.actionRv = Utils.findRequiredViewAsType(source, R.id.action_Rv, "field 'actionRv'", RecyclerView.class);
    target.mTvAppraiser = Utils.findRequiredViewAsType(source, R.id.tv_appraiser, "field 'mTvAppraiser'", TextView.class);
    target.tvProCode = Utils.findRequiredViewAsType(source, R.id.tv_pro_code, "field 'tvProCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'mCbAll' and method 'onClick'");
    target.mCbAll = Utils.castView(view, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    viewCbAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse' and method 'onClick'");
    target.mTvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'mTvRefuse'", TextView.class);
    viewTvRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'mTvEvaluate' and method 'onClick'");
    target.mTvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'mTvEvaluate'", TextView.class);
    viewTvEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLytBech = Utils.findRequiredViewAsType(source, R.id.lyt_bech, "field 'mLytBech'", LinearLayout.class);
    // This button has no field on the activity. Only its click is bound, and the view is kept in
    // viewOther solely so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.add_other_btn, "method 'onClick'");
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkTaskDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of failing on the listener views, which are null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planContentTv = null;
    target.stateTv = null;
    target.changeBtn = null;
    target.stateLay = null;
    target.reviewerTv = null;
    target.timeTv = null;
    target.takingTv = null;
    target.actionRv = null;
    target.mTvAppraiser = null;
    target.tvProCode = null;
    target.mTvRight = null;
    target.mTvAll = null;
    target.mCbAll = null;
    target.mTvRefuse = null;
    target.mTvEvaluate = null;
    target.mLytBech = null;

    // Each listener is an anonymous class that holds the target, so clearing it stops the views
    // from keeping the activity reachable.
    viewChangeBtn.setOnClickListener(null);
    viewChangeBtn = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewCbAll.setOnClickListener(null);
    viewCbAll = null;
    viewTvRefuse.setOnClickListener(null);
    viewTvRefuse = null;
    viewTvEvaluate.setOnClickListener(null);
    viewTvEvaluate = null;
    viewOther.setOnClickListener(null);
    viewOther = null;

    // The base class's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
