/*
 * Looks up the views of MineFragment's layout in a source view and stores fourteen of them in the
 * fragment's fields. It gives sixteen views a debounced click listener, and every listener
 * forwards to the fragment's single onViewClicked(View), so that method must tell the views apart
 * by the view it receives. The constructor does all the lookup and wiring at once. unbind undoes
 * it by nulling the fragment's fields, detaching each listener and then letting the base binding
 * clear its own state. Calls must come in the order constructor, then at most one unbind.
 */
package com.valvidex.hiwork.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound, non-null from construction until unbind; unbind nulls it so that a
   * second unbind throws instead of clearing the views twice.
   */
  private MineFragment target;

  /**
   * Each view field holds one of the sixteen clicked views for as long as the binding lives,
   * because ten of them are never stored on the fragment and unbind needs a reference to detach
   * their listeners.
   */
  private View view2131296561;

  private View view2131296641;

  private View view2131296664;

  private View view2131296736;

  private View view2131296755;

  private View view2131296891;

  private View view2131297017;

  private View view2131297031;

  private View view2131297117;

  private View view2131297128;

  private View view2131297132;

  private View view2131297137;

  private View view2131297140;

  private View view2131297230;

  private View view2131297322;

  private View view2131297380;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    super(target, source);
    this.target = target;

    // Reused for each lookup that also gets a listener, so the same view object is cast, recorded
    // and wired.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout or
    // the view has another type, and the quoted description names the field in that message, so a
    // layout without this id fails here at bind time rather than later as a null.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.tvEmpId = Utils.findRequiredViewAsType(source, R.id.tvEmpId, "field 'tvEmpId'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.mTvHiBi = Utils.findRequiredViewAsType(source, R.id.tv_hi_bi, "field 'mTvHiBi'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    // The description names both the field and the click method because this one view serves both,
    // and castView then checks its type separately.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    view2131296561 = view;
    // Each anonymous listener captures the final target parameter, so while it is attached it
    // keeps the fragment reachable from the view; the debouncing base class drops rapid repeat
    // clicks, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'mTvAvatar'", TextView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lyt_assign, "field 'llAssign' and method 'onViewClicked'");
    target.llAssign = Utils.castView(view, R.id.lyt_assign, "field 'llAssign'", LinearLayout.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_approval, "field 'lytApproval' and method 'onViewClicked'");
    target.lytApproval = Utils.castView(view, R.id.lyt_approval, "field 'lytApproval'", LinearLayout.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_value, "field 'lytValue' and method 'onViewClicked'");
    target.lytValue = Utils.castView(view, R.id.lyt_value, "field 'lytValue'", LinearLayout.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_high_assign, "field 'lytHighAssign' and method 'onViewClicked'");
    target.lytHighAssign = Utils.castView(view, R.id.lyt_high_assign, "field 'lytHighAssign'", LinearLayout.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAppManger, "field 'llAppManger' and method 'onViewClicked'");
    target.llAppManger = Utils.castView(view, R.id.llAppManger, "field 'llAppManger'", LinearLayout.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are only wired for clicks and never assigned to the fragment, so the
    // view field is the only reference this binding keeps to each of them.
    view = Utils.findRequiredView(source, R.id.rly_my_title, "method 'onViewClicked'");
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_shop, "method 'onViewClicked'");
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_achievement, "method 'onViewClicked'");
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_my_work_chain, "method 'onViewClicked'");
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_my_daily, "method 'onViewClicked'");
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_my_reward, "method 'onViewClicked'");
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_my_share, "method 'onViewClicked'");
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_feedback_suggest, "method 'onViewClicked'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndYear, "method 'onViewClicked'");
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against unbinding twice; the local copy lets the instance field be cleared before the
    // fragment's fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds none of the bound views, so any later access to
    // them in the fragment meets null.
    target.mTvName = null;
    target.tvEmpId = null;
    target.tvJob = null;
    target.tvCompany = null;
    target.mTvHiBi = null;
    target.mTvIntegral = null;
    target.mIvAvatar = null;
    target.mTvAvatar = null;
    target.mSmart = null;
    target.llAssign = null;
    target.lytApproval = null;
    target.lytValue = null;
    target.lytHighAssign = null;
    target.llAppManger = null;

    // Detaching the listener breaks the view-to-fragment link through the captured target, and
    // nulling the field drops this binding's own hold on the view; the pairs follow the order in
    // which the listeners were set.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;

    // The base binding is cleared last, after this class has released everything it set up.
    super.unbind();
  }
}
