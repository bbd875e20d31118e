/*
 * Connects WeekSheetFragment's fields to views of its layout and routes clicks on eleven of them
 * (the three text tabs, the total layout and the seven weekday layouts) to the fragment's single
 * onViewClicked method. Each clickable view is kept in its own field so that unbind can detach its
 * listener later. The constructor must run once with the inflated root view. unbind then nulls
 * every bound field, removes the listeners and hands over to the base class; a second unbind
 * throws.
 */
package com.valvidex.hiwork.oa.weekreport.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeekSheetFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WeekSheetFragment target;

  /**
   * These references exist only so that unbind can remove the listeners; they are not exposed to
   * the fragment.
   */
  private View tvAllClickView;
  private View tvRefuseClickView;
  private View tvEvaluateClickView;
  private View lytTotalClickView;
  private View lytMonClickView;
  private View lytTueClickView;
  private View lytWenClickView;
  private View lytThuClickView;
  private View lytFriClickView;
  private View lytSatClickView;
  private View lytSunClickView;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public WeekSheetFragment_ViewBinding(final WeekSheetFragment target, View source) {
    super(target, source);

    this.target = target;

    // Views without click handling are looked up and cast in one step; a missing id or a wrong
    // type throws at binding time.
    target.rcyDetails = Utils.findRequiredViewAsType(source, R.id.rcy_details, "field 'rcyDetails'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
    View view;
    // Each clickable view is fetched first as a plain View, cast into the fragment field, then
    // saved for unbind before its listener is set; the error text names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before its re-enable step runs, so
    // a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener calls the same method with the clicked view, so the fragment must
        // tell the sources apart itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
    tvRefuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    tvEvaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lytBech is bound but gets no listener, so it has no click view field and no listener to
    // remove.
    target.lytBech = Utils.findRequiredViewAsType(source, R.id.lytBech, "field 'lytBech'", LinearLayout.class);
    // From here on, the total layout and the seven weekday layouts repeat the same four steps as
    // the tabs above.
    view = Utils.findRequiredView(source, R.id.lytTotal, "field 'lytTotal' and method 'onViewClicked'");
    target.lytTotal = Utils.castView(view, R.id.lytTotal, "field 'lytTotal'", LinearLayout.class);
    lytTotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lytMon, "field 'lytMon' and method 'onViewClicked'");
    target.lytMon = Utils.castView(view, R.id.lytMon, "field 'lytMon'", LinearLayout.class);
    lytMonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lytTue, "field 'lytTue' and method 'onViewClicked'");
    target.lytTue = Utils.castView(view, R.id.lytTue, "field 'lytTue'", LinearLayout.class);
    lytTueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lytWen, "field 'lytWen' and method 'onViewClicked'");
    target.lytWen = Utils.castView(view, R.id.lytWen, "field 'lytWen'", LinearLayout.class);
    lytWenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lytThu, "field 'lytThu' and method 'onViewClicked'");
    target.lytThu = Utils.castView(view, R.id.lytThu, "field 'lytThu'", LinearLayout.class);
    lytThuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lytFri, "field 'lytFri' and method 'onViewClicked'");
    target.lytFri = Utils.castView(view, R.id.lytFri, "field 'lytFri'", LinearLayout.class);
    lytFriClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lytSat, "field 'lytSat' and method 'onViewClicked'");
    target.lytSat = Utils.castView(view, R.id.lytSat, "field 'lytSat'", LinearLayout.class);
    lytSatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lytSun, "field 'lytSun' and method 'onViewClicked'");
    target.lytSun = Utils.castView(view, R.id.lytSun, "field 'lytSun'", LinearLayout.class);
    lytSunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable so its fields can still be cleared after
    // this.target is set to null.
    WeekSheetFragment target = this.target;
    // A null target means unbind has already run; calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first so it no longer references the views after
    // unbinding.
    target.rcyDetails = null;
    target.mSmart = null;
    target.tvAll = null;
    target.tvRefuse = null;
    target.tvEvaluate = null;
    target.lytBech = null;
    target.lytTotal = null;
    target.lytMon = null;
    target.lytTue = null;
    target.lytWen = null;
    target.lytThu = null;
    target.lytFri = null;
    target.lytSat = null;
    target.lytSun = null;

    // Listeners are removed before the saved views are dropped, because each anonymous listener
    // holds the target fragment.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvRefuseClickView.setOnClickListener(null);
    tvRefuseClickView = null;
    tvEvaluateClickView.setOnClickListener(null);
    tvEvaluateClickView = null;
    lytTotalClickView.setOnClickListener(null);
    lytTotalClickView = null;
    lytMonClickView.setOnClickListener(null);
    lytMonClickView = null;
    lytTueClickView.setOnClickListener(null);
    lytTueClickView = null;
    lytWenClickView.setOnClickListener(null);
    lytWenClickView = null;
    lytThuClickView.setOnClickListener(null);
    lytThuClickView = null;
    lytFriClickView.setOnClickListener(null);
    lytFriClickView = null;
    lytSatClickView.setOnClickListener(null);
    lytSatClickView = null;
    lytSunClickView.setOnClickListener(null);
    lytSunClickView = null;

    // The base class unbinds last, after this class has released its own views.
    super.unbind();
  }
}
