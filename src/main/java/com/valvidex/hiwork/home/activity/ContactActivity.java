/*
 * Shows the company contact list, with pull-to-refresh and live search. getData posts an empty
 * request, sorts the returned contacts by numeric employee ID, keeps them in userList and puts
 * them in the adapter. searchData builds a filtered copy of userList on each text change, while
 * userList itself stays whole. A refresh runs getData again and reapplies the current search text.
 * onFinish stops the refresh indicator after success or error alike.
 */
package com.valvidex.hiwork.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.ContactBean;
import com.valvidex.hiwork.bean.ContactListBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.adapter.ContactAdapter;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.rvContact)
    RecyclerView rvContact;
    @BindView(R.id.userRefreshView)
    SmartRefreshLayout userRefreshView;
    @BindView(R.id.edt_search)
    ClearEditText edt_search;
    @BindView(R.id.searchRight)
    ImageButton searchRight;

    private ContactAdapter contactAdapter;
    /**
     * Full sorted list from the last successful load; searches filter from it and never change it.
     */
    private List<ContactBean> userList;
    /**
     * True until the first successful load; decides whether the current search text is reapplied
     * after a load.
     */
    private boolean isFirst;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_contact;
    }

    @Override
    protected void initView() {
        setTitle("通讯录");
        isFirst = true;
        setRightGone();
        rvContact.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; rows arrive through replaceData once the request succeeds.
        contactAdapter = new ContactAdapter(ContactActivity.this, getSupportFragmentManager(), null);
        rvContact.setAdapter(contactAdapter);
        contactAdapter.setEmptyView(R.layout.view_load_error);
        userRefreshView.setEnableRefresh(true);
        userRefreshView.setOnRefreshListener(this);
        // Only pull-down refresh is enabled; the request has no paging fields, so the whole list
        // arrives in one response.
        userRefreshView.setEnableLoadmore(false);
        initSearchView();
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        // The empty body asks GetCompanyContacts on UserManageHandler.ashx for the whole contact
        // list in one call.
        NetUtils.getInstance().requestPostNet(this, "UserManageHandler.ashx", "GetCompanyContacts"
                , jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<ContactListBean>>(new TypeToken<BaseResponseBean<ContactListBean>>() {
                }.getType(), getSupportFragmentManager(), ContactActivity.this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<ContactListBean>> response) {
                if (response.body().isSuccess(true, getSupportFragmentManager())) {
                    userList = response.body().getResponse().getBody().getContacts();
                    Comparator<ContactBean> comparator = new Comparator<ContactBean>() {
                        //返回一个大于0的值，那么表示p1比p2大 小于0 表示比p2小
                        @Override
                        public int compare(ContactBean p1, ContactBean p2) {
                            // Each employee ID must be a numeric string, or parseInt throws
                            // NumberFormatException; e.g. "1020" against "987" gives 1020 - 987 =
                            // 33 > 0, so 987 sorts first, unlike a plain string comparison.
                            return Integer.parseInt(p1.getEmployeeID()) - Integer.parseInt(p2.getEmployeeID());
                        }
                    };
                    // Sorts in place, so the list stored in userList is itself the sorted one.
                    Collections.sort(userList, comparator);
                    // The first successful load fills the adapter; later refreshes show the new
                    // userList with the current search applied.
                    if (isFirst) {
                        isFirst = false;
                        contactAdapter.replaceData(userList);
                    } else {
                        contactAdapter.replaceData(userList);
                        searchData(edt_search.getText().toString());
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<ContactListBean>> response) {
                super.onError(response);
                // Both error handlers run on the same exception, loadError first with the method
                // name as a label, then LoadErrow.
                loadError(response.getException(), "GetCompanyContacts");
                LoadErrow(response.getException());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or error, so the refresh indicator stops either way.
                userRefreshView.finishRefresh();
            }
        });
    }


    private void initSearchView() {
        searchRight.setVisibility(View.GONE);
        edt_search.setHint("请输入姓名或工号查找");
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every edit, deletions included, so clearing the box brings back the
                // full list.
                searchData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void searchData(String s) {
        // Before the first load, or when the server returned no contacts, typing leaves the shown
        // rows unchanged.
        if (userList != null && userList.size() > 0) {
            // Text made only of spaces counts as empty and shows the full list; otherwise the
            // untrimmed text is used for matching.
            if (s.trim().length() > 0) {
                List<ContactBean> App01List = new ArrayList<>();
                for (ContactBean app : userList) {
                    // ID and name are matched case-sensitively as substrings, while the initials
                    // are matched against the upper-cased query; e.g. "zs" becomes "ZS" and
                    // matches a contact whose getNameFirstWord contains "ZS".
                    if (app.getEmployeeID().contains(s) || app.getNameFirstWord().contains(s.toUpperCase()) || app.getEmployeeName().contains(s)) {
                        App01List.add(app);
                    }
                }
                contactAdapter.replaceData(App01List);
            } else {
                contactAdapter.replaceData(userList);
            }
        }
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }
}
