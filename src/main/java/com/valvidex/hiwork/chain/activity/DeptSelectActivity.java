/*
 * Lets the user pick one or more departments from the shared IndexFragment2.depList and returns
 * the picks as a serializable list under "checkDeptList". initData reads from the caller's intent
 * a preselected list, a title, and the isMultiple and isSubmit flags. The checkbox listener keeps
 * checkDeptList in step with the ticks, matching entries by department ID. Search input is
 * debounced through mHandler, which filters depList by name and swaps the adapter data. With
 * isSubmit, only the confirm button sends the result; without it, every tick writes the result
 * back at once.
 */
package com.valvidex.hiwork.chain.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.DepartmentsBean;
import com.valvidex.hiwork.home.fragment.IndexFragment2;
import com.valvidex.hiwork.widget.ClearEditText;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Description : 部门选择
 */
public class DeptSelectActivity extends BaseActivity {
    public static final int DEPTSELECTCODE = 21;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtSearch)
    ClearEditText edtSearch;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    /**
     * isMultiple：是否多选
     */
    private boolean isMultiple = true;
    private List<DepartmentsBean.DepartmentInfo> checkDeptList;
    private BaseQuickAdapter adapter;
    /**
     * True only while convert runs. The single-select branch skips notifyDataSetChanged while it
     * is set, so the list is not refreshed from inside a bind.
     */
    private boolean onBind;
    private boolean isSubmit = false;//是否显示提交按钮
    @BindView(R.id.searchRight)
    ImageButton searchRight;

    @Override
    protected void initView() {
        edtSearch.setHint("请输入部门查找");
        rvContact.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<DepartmentsBean.DepartmentInfo, BaseViewHolder>(R.layout.item_project_code, null) {
            @Override
            protected void convert(BaseViewHolder helper, final DepartmentsBean.DepartmentInfo info) {
                onBind = true;
                CheckBox checkBox = helper.getView(R.id.chainCheck_Cbx);
                // Detach the old listener first. Rows are recycled, and the setChecked below would
                // otherwise fire the previous item's listener and change the selection for the
                // wrong department.
                checkBox.setOnCheckedChangeListener(null);
                helper.setText(R.id.chainName_Txt, info.getDeptName());
                checkBox.setChecked(isContains(info));
                // Attached after the initial setChecked, so only user-driven changes reach this
                // listener.
                checkBox.setOnCheckedChangeListener((compoundButton, isCheck) -> {
                    if (isMultiple) {
                        if (isCheck) {
                            checkDeptList.add(info);
                        } else {
                            delCheckContact(info);
                        }
                    } else {
                        if (isCheck) {//单选
                            // Single mode keeps at most one entry by clearing the list before
                            // adding. It then refreshes every row so the previously ticked box
                            // shows as unchecked.
                            checkDeptList.clear();
                            checkDeptList.add(info);
                        } else {
                            delCheckContact(info);
                        }
                        if (!onBind) {
                            notifyDataSetChanged();
                        }
                    }
                    // Without a confirm button, the result is written on every change, so leaving
                    // through back still returns the latest selection.
                    if (!isSubmit) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("checkDeptList", (Serializable) checkDeptList);
                        getIntent().putExtras(bundle);
                        setResult(RESULT_OK, getIntent());
                    }
                });
                onBind = false;
            }
        };
        // Tapping anywhere on the row toggles its checkbox, and the change goes through the
        // checkbox listener above.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CheckBox checkBox = view.findViewById(R.id.chainCheck_Cbx);
            checkBox.setChecked(!checkBox.isChecked());
        });
        rvContact.setAdapter(adapter);
        // Glide loads pause while the list scrolls and resume when it settles.
        rvContact.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(DeptSelectActivity.this).resumeRequests();
                } else {
                    Glide.with(DeptSelectActivity.this).pauseRequests();
                }
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending search and schedules a new one 500 ms later,
                // so only the text left after a pause is searched. For example, three quick
                // characters trigger one search.
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        ivRight.setImageResource(R.drawable.selector_complete);
        searchRight.setVisibility(View.GONE);
        String title = getIntent().getStringExtra("title");
        // Preselected departments come from the caller. A null value starts the selection empty,
        // so checkDeptList is never null after this point.
        checkDeptList = (List<DepartmentsBean.DepartmentInfo>) getIntent().getSerializableExtra("checkDeptList");
        if (checkDeptList == null) {
            checkDeptList = new ArrayList<>();
        }
        isMultiple = getIntent().getBooleanExtra("isMultiple", true);
        // Defaults to true here although the field starts as false, so the confirm button shows
        // unless the caller passes false.
        isSubmit = getIntent().getBooleanExtra("isSubmit", true);
        if (title != null) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("部门选择");
        }
        if (isSubmit) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.INVISIBLE);
        }
        // Loads the full department list from IndexFragment2.depList, which searchData also
        // filters.
        adapter.replaceData(IndexFragment2.depList);
    }

    /**
     * isContains：是否包含在已选部门列表中
     *
     * @param contactInfo 要判断的部门信息
     * @return 是否包含
     */
    private boolean isContains(DepartmentsBean.DepartmentInfo contactInfo) {
        // AtomicBoolean lets the forEach lambda set the flag, because lambdas can capture only
        // effectively final locals.
        AtomicBoolean contains = new AtomicBoolean(false);
        // Both branches run the same ID scan. List.forEach needs API level 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            checkDeptList.forEach(departmentInfo -> {
                if (departmentInfo.getDeptID() == contactInfo.getDeptID()) {
                    contains.set(true);
                }
            });
        } else {
            for (DepartmentsBean.DepartmentInfo info : checkDeptList) {
                if (info.getDeptID() == contactInfo.getDeptID()) {
                    contains.set(true);
                }
            }
        }

        return contains.get();
    }

    /**
     * delCheckContact：删除已选部门中的某个部门
     *
     * @param contactInfo 要删除的部门
     */
    private void delCheckContact(DepartmentsBean.DepartmentInfo contactInfo) {
        // Removing through the iterator allows deleting during the scan, and it removes every
        // entry with a matching ID, not just the first.
        Iterator<DepartmentsBean.DepartmentInfo> iterator = checkDeptList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getDeptID() == contactInfo.getDeptID()) {
                iterator.remove();
            }
        }
    }

    private final int RC_SEARCH = 1;
    /**
     * Created with the main thread's looper at construction time. When the delayed RC_SEARCH
     * message fires, the handler reads the current search text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RC_SEARCH) {
                searchData(edtSearch.getText().toString());
            }
        }
    };

    /**
     * searchData：搜索数据
     *
     * @param queryStr 搜索关键字
     */
    private void searchData(String queryStr) {
        // Does nothing when the shared list is null or empty, so the adapter keeps its current
        // data.
        if (IndexFragment2.depList == null || IndexFragment2.depList.size() <= 0) {

            return;
        }
        // Whitespace-only text restores the full list. Otherwise matching is a case-sensitive
        // substring test on the untrimmed query, so " A" matches only names that contain a space
        // followed by A.
        if (queryStr.trim().length() >0) {
            List<DepartmentsBean.DepartmentInfo> resultList = new ArrayList<>();
            for (DepartmentsBean.DepartmentInfo departmentInfo : IndexFragment2.depList) {
                if (departmentInfo.getDeptName().contains(queryStr)) {
                    resultList.add(departmentInfo);
                }
            }
            adapter.replaceData(resultList);
        } else {
            adapter.replaceData(IndexFragment2.depList);
        }

    }

    @OnClick({R.id.ivBack, R.id.ivRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivRight:
                // The confirm button refuses an empty selection and keeps the screen open.
                // Otherwise it returns the list and closes.
                if (checkDeptList.size() == 0) {
                    showToast("请选择部门", false);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("checkDeptList", (Serializable) checkDeptList);
                    getIntent().putExtras(bundle);
                    setResult(RESULT_OK, getIntent());
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_userselecte;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending search message so searchData cannot run after the views are gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
