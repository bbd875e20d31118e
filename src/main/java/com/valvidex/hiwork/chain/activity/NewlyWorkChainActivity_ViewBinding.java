/*
 * Binds an activity's text, image and layout fields to views in its layout and routes clicks on
 * six of those views to the activity's single onClick method. The constructor looks up every view
 * by id, stores each in the matching field and keeps its own reference to each clickable view.
 * unbind later reverses this: it nulls the activity's fields, detaches the click listeners and
 * then lets the base class clear its own bindings. The binding works once: after unbind it holds
 * no target, and a second unbind call throws.
 */
package com.valvidex.hiwork.chain.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class NewlyWorkChainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the same activity; set to null on unbind, which marks the bindings as
   * cleared.
   */
  private NewlyWorkChainActivity target;

  /**
   * Each of these fields keeps one clickable view that was given a listener, so unbind can detach
   * that listener without looking the view up again.
   */
  private View view7f090238;

  private View view7f09025a;

  private View view7f090164;

  private View view7f09015f;

  private View view7f090172;

  private View view7f090174;

  public NewlyWorkChainActivity_ViewBinding(NewlyWorkChainActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public NewlyWorkChainActivity_ViewBinding(final NewlyWorkChainActivity target, View source) {
    // The base class binds its own views on the same root before the fields below are filled.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field description, when
    // the id is absent or the view is not of the given class.
    target.titleExt = Utils.findRequiredViewAsType(source, R.id.title_Ext, "field 'titleExt'", EditText.class);
    target.remakeExt = Utils.findRequiredViewAsType(source, R.id.remake_Ext, "field 'remakeExt'", EditText.class);
    target.department_Txt = Utils.findRequiredViewAsType(source, R.id.department_Txt, "field 'department_Txt'", TextView.class);
    // describeExt is looked up by the id describe_Txt and must be an EditText there.
    target.describeExt = Utils.findRequiredViewAsType(source, R.id.describe_Txt, "field 'describeExt'", EditText.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.user_Txt, "field 'userTxt'", TextView.class);
    // Looked up once as a plain View so that the same object is cast into the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f090238 = view;
    // All six listeners forward to the same target.onClick, so that method must tell the clicked
    // views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDeptArrow = Utils.findRequiredViewAsType(source, R.id.ivDeptArrow, "field 'ivDeptArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flDeptLayout, "field 'flDeptLayout' and method 'onClick'");
    target.flDeptLayout = Utils.castView(view, R.id.flDeptLayout, "field 'flDeptLayout'", FrameLayout.class);
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.ivCityArrow = Utils.findRequiredViewAsType(source, R.id.ivCityArrow, "field 'ivCityArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flCityLayout, "field 'flCityLayout' and method 'onClick'");
    target.flCityLayout = Utils.castView(view, R.id.flCityLayout, "field 'flCityLayout'", FrameLayout.class);
    view7f09015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivUserArrow = Utils.findRequiredViewAsType(source, R.id.ivUserArrow, "field 'ivUserArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flUserLayout, "field 'flUserLayout' and method 'onClick'");
    target.flUserLayout = Utils.castView(view, R.id.flUserLayout, "field 'flUserLayout'", FrameLayout.class);
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvVisibleUser = Utils.findRequiredViewAsType(source, R.id.tvVisibleUser, "field 'tvVisibleUser'", TextView.class);
    target.ivVisibleUserArrow = Utils.findRequiredViewAsType(source, R.id.ivVisibleUserArrow, "field 'ivVisibleUserArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flVisibleUserLayout, "field 'flVisibleUserLayout' and method 'onClick'");
    target.flVisibleUserLayout = Utils.castView(view, R.id.flVisibleUserLayout, "field 'flVisibleUserLayout'", FrameLayout.class);
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field, so the clears below still have it.
    NewlyWorkChainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleExt = null;
    target.remakeExt = null;
    target.department_Txt = null;
    target.describeExt = null;
    target.userTxt = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivDeptArrow = null;
    target.flDeptLayout = null;
    target.tvCity = null;
    target.ivCityArrow = null;
    target.flCityLayout = null;
    target.ivUserArrow = null;
    target.flUserLayout = null;
    target.llMain = null;
    target.tvVisibleUser = null;
    target.ivVisibleUserArrow = null;
    target.flVisibleUserLayout = null;

    // Removing the listener drops its reference to the activity as well as the click routing.
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;

    // The base class is cleared last, after this class's fields and listeners.
    super.unbind();
  }
}
