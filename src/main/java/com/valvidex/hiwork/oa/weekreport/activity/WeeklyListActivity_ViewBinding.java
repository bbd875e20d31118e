/*
 * Connects WeeklyListActivity to its layout. The constructor looks up each view under the root,
 * stores the typed views in the activity's fields, and gives eight of them click listeners that
 * all forward to onViewClicked. Each clickable view is also kept in a field here so that unbind
 * can detach its listener later. unbind clears the activity's fields and listeners once; calling
 * it a second time throws.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeeklyListActivity_ViewBinding extends BaseActivity_ViewBinding {

	/**
	 * Holds the activity only while bound; unbind sets it to null, which is how a repeated unbind
	 * is detected.
	 */
	private WeeklyListActivity target;

	/**
	 * One field per clickable view, including the two that have no field in the activity; they are
	 * kept only so unbind can remove their listeners.
	 */
	private View view7f0900a8;
	private View view7f0900a9;
	private View view7f09009b;
	private View view7f09009c;
	private View view7f09008c;
	private View view7f09008f;
 	private View view7f09025a;
	private View view7f0903d8;

	public WeeklyListActivity_ViewBinding(WeeklyListActivity target) {
		// With no explicit root, views are searched under the window's decor view, so the
		// activity's content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public WeeklyListActivity_ViewBinding(final WeeklyListActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// findRequiredView throws when the id is not in the layout, and castView throws when the
		// view is not a Button, so layout changes must keep these ids and types.
		view = Utils.findRequiredView(source, R.id.btn_submit_no, "field 'mBtnSubmitNo' and method 'onViewClicked'");
		target.mBtnSubmitNo = Utils.castView(view, R.id.btn_submit_no, "field 'mBtnSubmitNo'", Button.class);
		view7f0900a8 = view;
		// The debouncing listener drops rapid repeat clicks before they reach onViewClicked, so a
		// quick double tap does not start the same action twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_submit_yes, "field 'mBtnSubmitYes' and method 'onViewClicked'");
		target.mBtnSubmitYes = Utils.castView(view, R.id.btn_submit_yes, "field 'mBtnSubmitYes'", Button.class);
		view7f0900a9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_approval_no, "field 'mBtnApprovalNo' and method 'onViewClicked'");
		target.mBtnApprovalNo = Utils.castView(view, R.id.btn_approval_no, "field 'mBtnApprovalNo'", Button.class);
		view7f09009b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_approval_yes, "field 'mBtnApprovalYes' and method 'onViewClicked'");
		target.mBtnApprovalYes = Utils.castView(view, R.id.btn_approval_yes, "field 'mBtnApprovalYes'", Button.class);
		view7f09009c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// These views are only assigned and get no listener, so unbind only sets them to null.
		target.mRcyWeeklyList = Utils.findRequiredViewAsType(source, R.id.rcy_weekly_list, "field 'mRcyWeeklyList'", RecyclerView.class);
		target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnDate' and method 'onViewClicked'");
		target.btnDate = Utils.castView(view, R.id.btnDate, "field 'btnDate'", Button.class);
		view7f09008c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnEmployeeId, "field 'btnEmployeeId' and method 'onViewClicked'");
		target.btnEmployeeId = Utils.castView(view, R.id.btnEmployeeId, "field 'btnEmployeeId'", Button.class);
		view7f09008f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
		target.ivTitleArrow = Utils.findRequiredViewAsType(source, R.id.iv_titleArrow, "field 'ivTitleArrow'", ImageView.class);
		target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
		// This view and the llDate view are bound only for their clicks; the activity has no field
		// for either of them.
		view = Utils.findRequiredView(source, 2131296858, "method 'onViewClicked'");
		view7f09025a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.llDate, "method 'onViewClicked'");
		view7f0903d8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		WeeklyListActivity target = this.target;
		// target is cleared before the fields, so a second unbind fails at once instead of
		// touching views that are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBtnSubmitNo = null;
		target.mBtnSubmitYes = null;
		target.mBtnApprovalNo = null;
		target.mBtnApprovalYes = null;
		target.mRcyWeeklyList = null;
		target.mSmart = null;
		target.btnDate = null;
		target.btnEmployeeId = null;
		target.mTvDate = null;
		target.ivTitleArrow = null;
		target.llOrder = null;
		// Removing the listeners means the views no longer hold the activity through the
		// forwarding callbacks.
		view7f0900a8.setOnClickListener(null);
		view7f0900a8 = null;
		view7f0900a9.setOnClickListener(null);
		view7f0900a9 = null;
		view7f09009b.setOnClickListener(null);
		view7f09009b = null;
		view7f09009c.setOnClickListener(null);
		view7f09009c = null;
		view7f09008c.setOnClickListener(null);
		view7f09008c = null;
		view7f09008f.setOnClickListener(null);
		view7f09008f = null;
		view7f09025a.setOnClickListener(null);
		view7f09025a = null;
		view7f0903d8.setOnClickListener(null);
		view7f0903d8 = null;

		// The base class is unbound last, after this class has cleared its own bindings.
		super.unbind();
	}
}
