/*
 * Shows the company contact list with pull-to-refresh and a live name filter. Contacts are fetched
 * by a POST to "UserManageHandler.ashx" with method "GetCompanyContacts". The fetch starts when
 * the fragment is un-hidden while userList is still null, or on a pull-to-refresh. A successful
 * response replaces userList. Every keystroke in the search box runs searchData, which puts either
 * a filtered copy or the full userList into the adapter. userList is shared state: the network
 * callback writes it and the search filter reads it.
 */
package com.valvidex.hiwork.home.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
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
import java.util.List;

public class ContactFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.user_refresh_view)
    SmartRefreshLayout userRefreshView;
    @BindView(R.id.edt_search)
    ClearEditText edt_search;
    @BindView(R.id.search_right)
    ImageButton searchRight;


    private ContactAdapter contactAdapter;
    private List<ContactBean> userList;
    /**
     * True until the first successful load. That load pushes data into the adapter directly; later
     * loads refresh userList and re-apply the current search text to it.
     */
    private boolean isFirst;


    public static ContactFragment createNewInstance() {
        return new ContactFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_contact;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isFirst = true;
        rvContact.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data, so the error layout set as its empty view stays visible
        // until a load succeeds.
        contactAdapter = new ContactAdapter(getActivity(), getFragmentManager(), null);
        rvContact.setAdapter(contactAdapter);
        contactAdapter.setEmptyView(R.layout.view_load_error);
        userRefreshView.setEnableRefresh(true);
        userRefreshView.setOnRefreshListener(this);
        // Load-more is off because one response carries the whole contact list.
        userRefreshView.setEnableLoadmore(false);
        initSearchView();
    }

    private void initSearchView() {
        // The search button is hidden because filtering runs on each text change rather than on a
        // button press.
        searchRight.setVisibility(View.GONE);
        edt_search.setHint("请输入姓名查找");
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Before any load, userList is null or empty and typing has no effect. A blank or all-space
     * query puts the full list back. Otherwise a contact matches if its name-initials value
     * contains the query in upper case, or its employee name contains the query as typed. For
     * example, "zs" is tested as "ZS" against the initials but as "zs" against the name.
     */
    private void searchData(String content) {
        if (userList==null||userList.size()<=0){
            return;
        }
        if (content.trim().length()>0){
            List<ContactBean> users = new ArrayList<>();
            for (ContactBean user : userList) {
                if (user.getNameFirstWord().contains(content.toUpperCase())||user.getEmployeeName().contains(content)) {
                    users.add(user);
                }
            }
            contactAdapter.replaceData(users);
        }else {
            contactAdapter.replaceData(userList);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data loads lazily, on the first un-hide only. Once userList is set, later shows keep the
        // cached list until the user pulls to refresh.
        if (!hidden && userList == null) {
            getData();
        }
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        NetUtils.getInstance().requestPostNet(this, "UserManageHandler.ashx", "GetCompanyContacts", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<ContactListBean>>(new TypeToken<BaseResponseBean<ContactListBean>>() {
        }.getType(), getFragmentManager(), getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<ContactListBean>> response) {

                // Only a response the body reports as successful replaces userList. On failure the
                // previous list and adapter contents stay.
                if (response.body().isSuccess(true, getFragmentManager())) {
                    userList = response.body().getResponse().getBody().getContacts();
                    if (isFirst) {
                        isFirst = false;
                        contactAdapter.replaceData(userList);
                    } else {
                        // Later loads run the new list through the current search text, so an
                        // active filter survives a refresh.
                        searchData(edt_search.getText().toString());
                    }
                }

            }

            @Override
            public void onError(Response<BaseResponseBean<ContactListBean>> response) {
                // The failure is passed, with the request exception, to the base-class error
                // helpers. The adapter keeps whatever it showed before.
                super.onError(response);
                loadError(response.getException(), "GetCompanyContacts");
                LoadErrow(response.getException());
            }

            @Override
            public void onFinish() {
                // OkGo calls onFinish after both success and error, so the refresh spinner is
                // always stopped here.
                super.onFinish();
                userRefreshView.finishRefresh();
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }


}
