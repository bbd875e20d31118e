/*
 * Screen for picking users and departments and returning the picks to the caller. Extras supply a
 * title, a multiple-selection flag, the entries already picked, those already added and an
 * optional list passed from the previous screen. Once the address list grouped by department
 * arrives, handData narrows it to that passed list when present, sets picked and added flags, and
 * fills the department tree and a flat visitor list; searchData then filters both on each
 * keystroke. The complete button gathers picked entries not yet added and returns them as the
 * result.
 */
package com.valvidex.hiwork.clouddisk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.clouddisk.adapter.SelectMemberAdapter;
import com.valvidex.hiwork.clouddisk.adapter.tree.UserAndDeptsSelectAdapter;
import com.valvidex.hiwork.clouddisk.adapter.tree.provider.UserSelectContentProvider;
import com.valvidex.hiwork.clouddisk.bean.UserAndDeptsBean;
import com.valvidex.hiwork.clouddisk.bean.VisitorsBean;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectUserAndDeptsActivity extends BaseActivity implements UserSelectContentProvider.Click {
    @BindView(R.id.rcyVisitor)
    RecyclerView mRcyVisitor;
    @BindView(R.id.rcy_user_depts)
    RecyclerView mRcyUserAndDepts;
    private SelectMemberAdapter mUserAdapter;//访客的adapter
    private UserAndDeptsSelectAdapter mUserAndDeptsAdapter;//用户以及部门
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;//搜索
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.search_right)
    ImageButton mSearchRight;
    /**
     * mAllMemberList is the server response; mDeptsList is what the tree shows, either all of it
     * or the departments named in the passed list; mSearchDeptsList is rebuilt by each search.
     */
    List<UserAndDeptsBean.ContactsBean> mAllMemberList, mDeptsList, mSearchDeptsList;//所用用户列表以及部门
    List<UserAndDeptsBean.ContactsBean.UsersBean> mCheckMemberList;//选中的用户
    /**
     * mScreensMemberList holds the passed-in user entries found in the server data; it stays null
     * when no list was passed.
     */
    private List<VisitorsBean> mScreensMemberList, mSearchMemberList, mSelectMemberList, mAddMemberList, SuperiorMemberList;//筛选的成员，选着的成员
    /**
     * Node list handed to the tree adapter; handData creates it and searchData clears and refills
     * it in place.
     */
    private List<BaseNode> mBaseNodes;//选用成员列表
    private String title;
    /**
     * initView overwrites this from the extra, which defaults to false.
     */
    private boolean isMultiple=true;
    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        isMultiple = getIntent().getBooleanExtra("isMultiple", false);
        // The extras are cast unchecked and are null when absent; only the picked list is replaced
        // by an empty one below.
        mSelectMemberList = (List<VisitorsBean>) getIntent().getSerializableExtra("data");//选择的成员
        mAddMemberList = (List<VisitorsBean>) getIntent().getSerializableExtra("content");//已经添加到列表中的成员
        SuperiorMemberList = (List<VisitorsBean>) getIntent().getSerializableExtra("SuperiorMember");//上级传递的用户列表

        if (mSelectMemberList == null) {
            mSelectMemberList = new ArrayList<>();//防止为NULL时
        }
        mSearchRight.setVisibility(View.GONE);

        mEdtSearch.setHint("请输入用户名称查找查找");
        // The complete icon, which triggers onViewClicked, is shown only in multiple mode.
        if (isMultiple) {
            ivRight.setImageResource(R.drawable.selector_complete);
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(title)) {
            setTitle("选择用户");
        } else {
            setTitle(title);
        }
        mUserAdapter = new SelectMemberAdapter(null);
        mRcyVisitor.setLayoutManager(new LinearLayoutManager(this));
        mRcyVisitor.setAdapter(mUserAdapter);

        mUserAndDeptsAdapter = new UserAndDeptsSelectAdapter(mCheckMemberList, isMultiple, this);
        mRcyUserAndDepts.setLayoutManager(new LinearLayoutManager(this));
        mRcyUserAndDepts.setAdapter(mUserAndDeptsAdapter);

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change reruns the whole search with the full current text.
                searchData(mEdtSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * 搜索人员或者部门
     *
     * @param searchText
     */
    private void searchData(String searchText) {
        // Nothing is filtered until handData has filled mDeptsList, and handData also creates
        // mBaseNodes.
        if (mDeptsList != null && mDeptsList.size() > 0) {
            mSearchDeptsList = new ArrayList<>();
            // Whitespace-only text restores the full tree, while the visitor filter below uses the
            // untrimmed text.
            if (searchText.trim().length() > 0) {
                mBaseNodes.clear();
                for (int i = 0; i < mDeptsList.size(); i++) {
                    UserAndDeptsBean.ContactsBean map = new UserAndDeptsBean.ContactsBean();
                    List<UserAndDeptsBean.ContactsBean.UsersBean> users = new ArrayList<>();
                    // A department whose name contains the text is kept whole; otherwise a new
                    // node holds only users whose name contains the text or whose first-word field
                    // contains its upper-case form, so typing zs matches a first-word value
                    // containing ZS.
                    if ((mDeptsList.get(i).getDeptName().contains(searchText))) {
                        mSearchDeptsList.add(mDeptsList.get(i));
                    } else {
                        for (int j = 0; j < mDeptsList.get(i).getUsers().size(); j++) {
                            if (mDeptsList.get(i).getUsers().get(j).getEmployeeName().contains(searchText) || mDeptsList.get(i).getUsers().get(j).getNameFirstWord().contains(searchText.toUpperCase())) {
                                users.add(mDeptsList.get(i).getUsers().get(j));
                            }
                        }
                        if (users.size() > 0) {
                            // The users are the same objects as in mDeptsList, so their select and
                            // add flags carry over into the search result.
                            map.setUsers(users);
                            map.setDeptName(mDeptsList.get(i).getDeptName());
                            mSearchDeptsList.add(map);
                        }
                    }
                }
                mBaseNodes.addAll(mSearchDeptsList);
                mUserAndDeptsAdapter.replaceData(mBaseNodes);
            } else {
                mBaseNodes.clear();
                mBaseNodes.addAll(mDeptsList);
                mUserAndDeptsAdapter.replaceData(mBaseNodes);
            }
        }

        //筛选的上级传递的访客列表
        if (mScreensMemberList != null && mScreensMemberList.size() > 0) {
            // Empty text shows the full visitor list; otherwise only visitors whose name contains
            // the text are shown.
            if (TextUtils.isEmpty(searchText)) {
                mUserAdapter.replaceData(mScreensMemberList);
            } else {
                mSearchMemberList = new ArrayList<>();
                for (VisitorsBean visitor : mScreensMemberList) {
                    if (visitor.getVisitorName().contains(searchText)) {
                        mSearchMemberList.add(visitor);
                    }
                }
                mUserAdapter.replaceData(mSearchMemberList);
            }
        }
    }

    /**
     * 获取服务器的数据
     */
    private void getData() {
        // Posts an empty JSON object to the grouped address-list endpoint.
        JsonObject object = new JsonObject();
        NetUtils.getInstance().requestPostNetWithURL(
                this,
                Constant.REQUEST_INFORMATION + "/getAddressListGroupByDept",
                object,
                new FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<UserAndDeptsBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<UserAndDeptsBean>> response) {
                        super.onSuccess(response);
                        // Only a successful body stores the contacts and runs handData.
                        if (response.body().isSuccess(true, getSupportFragmentManager())) {
                            //mAllMemberList ==部门列表以及里面的用户列表
                            mAllMemberList = response.body().getResponse().getBody().getContacts();
                            handData();

                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<UserAndDeptsBean>> response) {
                        super.onError(response);
                        // Errors go to loadError together with the endpoint name.
                        loadError(response.getException(), "getAddressListGroupByDept");
                    }

                });
    }

    /**
     * 处理数据，
     */
    private void handData() {
        // With a passed list, the tree keeps departments whose deptName equals a department
        // entry's visitorId, and user entries found by employeeID go into the flat visitor list,
        // each getting its check flag from the picked list and its add flag from the added list.
        if (SuperiorMemberList != null) {
            //已有的选着用户或者部门
            mScreensMemberList = new ArrayList<>();
            mDeptsList = new ArrayList<>();
            for (VisitorsBean s : SuperiorMemberList) {
                for (UserAndDeptsBean.ContactsBean deptBean : mAllMemberList) {
                    // Departments are matched by deptName against visitorId, and users by
                    // employeeID against visitorId. A user listed under several departments is
                    // added to mScreensMemberList only once.
                    if (s.getVisitorType().equals("department")) {//判断部门
                        if (s.getVisitorId().equals(deptBean.getDeptName())) {
                            mDeptsList.add(deptBean);
                        }
                    } else {//判断用户
                        for (UserAndDeptsBean.ContactsBean.UsersBean u : deptBean.getUsers()) {
                            if (s.getVisitorId().equals(u.getEmployeeID())) {
                                //判断是否已经选着
                                for (VisitorsBean bean : mSelectMemberList) {
                                    if (s.getVisitorId().equals(bean.getVisitorId())) {
                                        s.setCheck(true);
                                    }
                                }
                                for (VisitorsBean bean : mAddMemberList) {
                                    if (s.getVisitorId().equals(bean.getVisitorId())) {
                                        s.setAdd(true);
                                    }
                                }
                                if (!mScreensMemberList.contains(s)) mScreensMemberList.add(s);
                            }
                        }
                    }
                }
            }
        } else {
            // Without a passed list the whole response is shown and mScreensMemberList stays null.
            mDeptsList = mAllMemberList;
        }

        //是否已经选着
        for (int i = 0; i < mDeptsList.size(); i++) {
            if (mSelectMemberList != null && mSelectMemberList.size() > 0) {
                for (int j = 0; j < mSelectMemberList.size(); j++) {
                    if (mSelectMemberList.get(j).getVisitorType().equals("department")) {
                        if (mDeptsList.get(i).getDeptName().equals(mSelectMemberList.get(j).getVisitorName())) {
                            mDeptsList.get(i).setSelect(true);
                            for (int k = 0; k < mDeptsList.get(i).getUsers().size(); k++) {
                                mDeptsList.get(i).getUsers().get(k).setSelect(true);
                            }
                        }
                    } else {
                        for (int k = 0; k < mDeptsList.get(i).getUsers().size(); k++) {
                            if (mDeptsList.get(i).getUsers().get(k).getEmployeeID().equals(mSelectMemberList.get(j).getVisitorId())) {
                                mDeptsList.get(i).getUsers().get(k).setSelect(true);
                            }
                        }
                    }
                }
            }
            //是否已经在列表中
            if (mAddMemberList != null && mAddMemberList.size() > 0) {
                for (int j = 0; j < mAddMemberList.size(); j++) {
                    if (mAddMemberList.get(j).getVisitorType().equals("department")) {
                        if (mDeptsList.get(i).getDeptName().equals(mAddMemberList.get(j).getVisitorName())) {
                            mDeptsList.get(i).setAdd(true);
                            for (int k = 0; k < mDeptsList.get(i).getUsers().size(); k++) {
                                mDeptsList.get(i).getUsers().get(k).setAdd(true);
                            }
                        }
                    } else {
                        for (int k = 0; k < mDeptsList.get(i).getUsers().size(); k++) {
                            if (mDeptsList.get(i).getUsers().get(k).getEmployeeID().equals(mAddMemberList.get(j).getVisitorId())) {
                                mDeptsList.get(i).getUsers().get(k).setAdd(true);
                            }
                        }
                    }
                }

            }
        }
        //用户以及部门
        mBaseNodes = new ArrayList<>();
        mBaseNodes.addAll(mDeptsList);
        mUserAndDeptsAdapter.replaceData(mBaseNodes);
        mUserAndDeptsAdapter.setmAllUserList(mDeptsList);

        //筛选的上级传递的访客列表
        if (mScreensMemberList != null) {
            mUserAdapter.replaceData(mScreensMemberList);
        }
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_clouddisk_select_add_visitor;
    }


    /**
     * The provider's select callback does nothing on this screen.
     */
    @Override
    public void select(String select) {

    }


    /**
     * Example: a department with users A and C picked and B already added yields employee entries
     * for A and C plus a department entry, since B is skipped and every other user was picked; if
     * C were neither picked nor added, only A would be returned.
     */
    @OnClick(R.id.iv_right)
    public void onViewClicked() {
        List<VisitorsBean> visitorsBeanList = new ArrayList<>();
        for (int i = 0; mDeptsList != null && i < mDeptsList.size(); i++) {
            boolean usersCheck = true;//判断用户是不是全选了
            boolean flag = false;//是否选了用户
            for (int j = 0; j < mDeptsList.get(i).getUsers().size(); j++) {
                // A picked user that is already added is skipped and does not count against the
                // whole-department check.
                if (mDeptsList.get(i).getUsers().get(j).isSelect() & !mDeptsList.get(i).getUsers().get(j).isAdd()) {
                    VisitorsBean visitorsBean = new VisitorsBean();
                    visitorsBean.setVisitorId(mDeptsList.get(i).getUsers().get(j).getEmployeeID());
                    visitorsBean.setVisitorName(mDeptsList.get(i).getUsers().get(j).getEmployeeName());
                    visitorsBean.setVisitorType("employee");
                    visitorsBeanList.add(visitorsBean);
                    flag = true;
                } else {
                    if (!mDeptsList.get(i).getUsers().get(j).isAdd()) {
                        usersCheck = false;
                    }
                }
            }
            if (usersCheck && flag) {
                VisitorsBean visitorsBean = new VisitorsBean();
                visitorsBean.setVisitorId(mDeptsList.get(i).getDeptName());
                visitorsBean.setVisitorName(mDeptsList.get(i).getDeptName());
                visitorsBean.setVisitorType("department");
                visitorsBeanList.add(visitorsBean);
            }
        }
        // Checked visitors from the passed list are appended as they are.
        if (mScreensMemberList != null) {
            for (VisitorsBean bean : mScreensMemberList) {
                if (bean.isCheck()) {
                    visitorsBeanList.add(bean);
                }
            }
        }
        // With nothing picked a toast is shown and the screen stays open.
        if (visitorsBeanList.size() == 0) {
            showToast("请先选择用户", false);
            return;
        }
        Bundle bundle = new Bundle();
        // The result goes back under the same data key used for the picked-list extra.
        bundle.putSerializable("data", (Serializable) visitorsBeanList);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
