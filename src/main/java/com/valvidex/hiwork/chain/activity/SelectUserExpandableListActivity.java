/*
 * Lets the user pick one or several users from a department-and-user tree loaded once from
 * GetDeptsAndUsers. Intent extras set it up: "title", "isMultiple" (default false), "data" with
 * already chosen users, which are marked by MachineID, and "groupList", which limits the tree to
 * users whose MachineID matches a DelegatorID. Search filters the loaded tree in memory without a
 * new request. In single mode the select callback returns one user. In multiple mode the right
 * button collects every selected user in mDeptsList. Both return the users under "data" with
 * RESULT_OK.
 */
package com.valvidex.hiwork.chain.activity;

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
import com.valvidex.hiwork.bean.DelegatorBean;
import com.valvidex.hiwork.bean.DeptsAndUsersBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.adapter.tree.UserSelectAdapter;
import com.valvidex.hiwork.chain.adapter.tree.provider.UserSelectContentProvider;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectUserExpandableListActivity extends BaseActivity
        implements UserSelectContentProvider.Click{
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.search_right)
    ImageButton mSearchRight;
    @BindView(R.id.rcy_select_plan_task)
    RecyclerView mRcySelectPlanTask;
    @BindView(R.id.tv_right)
    ImageView ivRight;
    private final int RC_SEARCH = 1;

    public static final int USERSELECTCODE = 12;
    public static final int USERSELECTCODE2 = 88;

    private UserSelectAdapter userSelectAdapter;

    /**
     * The full department list after any group filtering. Selection flags live on its Users
     * objects, and both result paths read only this list.
     */
    List<DeptsAndUsersBean.Depts> mDeptsList;
    List<DeptsAndUsersBean.Depts> mSearchDeptsList;
    private List<BaseNode> mBaseNodes;
    private List<BaseNode> mSearchBaseNodes;

    /**
     * initView overwrites this field from the intent, with false when the extra is absent.
     */
    private boolean isMultiple = true;
    private List<DeptsAndUsersBean.Depts.Users> mCheckList;
    private List<DelegatorBean> mGroupList;
    private String title;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chain_select_user_expand;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        isMultiple = getIntent().getBooleanExtra("isMultiple",false);
        // This is an unchecked cast of the "data" extra. When the extra is absent the value is
        // null and is replaced by an empty list below.
        mCheckList = (List) getIntent().getSerializableExtra("data");
        mGroupList = (List) getIntent().getSerializableExtra("groupList");
        if (mCheckList == null){
            mCheckList = new ArrayList<>();
        }
        mSearchRight.setVisibility(View.GONE);
        mEdtSearch.setHint("请用户名称或者首字母查找");
        // Multiple mode shows a complete icon on the right button. Single mode hides the right
        // button, because a pick goes straight through select.
        if (isMultiple){
            ivRight.setImageResource(R.drawable.selector_complete);
        }else {
            setRightGone();
        }

        if (TextUtils.isEmpty(title)){
            setTitle("选择用户");
        }else {
            setTitle(title);
        }

        // The adapter gets the preselected list, the mode, and this activity as its Click
        // callback.
        userSelectAdapter = new UserSelectAdapter(mCheckList, isMultiple, this);

        mRcySelectPlanTask.setLayoutManager(new LinearLayoutManager(this));
        mRcySelectPlanTask.setAdapter(userSelectAdapter);
        userSelectAdapter.setEmptyView(R.layout.view_load_error);

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike a debounced search, every text change filters the tree at once. No
                // request is sent.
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

    private void searchData(String key) {
        // Before data has loaded, or when it is empty, typing changes nothing.
        if (mDeptsList != null && mDeptsList.size() > 0){
            // A blank or whitespace-only key restores the full tree from mBaseNodes.
            if (key.trim().length() > 0) {
                mSearchBaseNodes = new ArrayList<>();
                mSearchDeptsList = new ArrayList<>();
                for (int i = 0; i < mDeptsList.size(); i++) {
                    for (int j = 0; j < mDeptsList.get(i).getUsers().size(); j++) {
                        // Each matching user is shown under its own copy of the department
                        if (mDeptsList.get(i).getUsers().get(j).getEmployeeName().contains(key) ||
                                mDeptsList.get(i).getUsers().get(j).getNameFirstWord().contains(key.toUpperCase())){
                            // The added user is the same object held in mDeptsList, not a copy.
                            // onViewClicked, which scans only mDeptsList, therefore sees flags set
                            // while the search view is shown. A department with two matching users
                            // appears twice, each copy holding one user.
                            List<DeptsAndUsersBean.Depts.Users> mUserslist = new ArrayList<>();
                            mUserslist.add(mDeptsList.get(i).getUsers().get(j));
                            DeptsAndUsersBean.Depts data = new DeptsAndUsersBean.Depts();
                            data.setDeptID(mDeptsList.get(i).getDeptID());
                            data.setDeptName(mDeptsList.get(i).getDeptName());
                            data.setUsers(mUserslist);
                            mSearchDeptsList.add(data);
                        }
                    }
                }
                mSearchBaseNodes.addAll(mSearchDeptsList);
                userSelectAdapter.replaceData(mSearchBaseNodes);
            }else {
                userSelectAdapter.replaceData(mBaseNodes);
            }
        }
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        // The request body is an empty JSON object. All filtering happens on the client.
        NetUtils.getInstance().requestPostNet(this, "UserManageHandler.ashx", "GetDeptsAndUsers", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<DeptsAndUsersBean>>
                (new TypeToken<BaseResponseBean<DeptsAndUsersBean>>(){}.getType(),getSupportFragmentManager(),this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<DeptsAndUsersBean>> response) {
                super.onSuccess(response);
                if (response.body().isSuccess(true,getSupportFragmentManager())) {
                    // Without a group list the whole response is used. Any user whose MachineID
                    // equals one in mCheckList is marked selected, so earlier choices show as
                    // ticked.
                    if (mGroupList == null){
                        mDeptsList = response.body().getResponse().getBody().getDepts();
                        if (mCheckList != null && mCheckList.size() > 0){
                            for (int i = 0; i < mDeptsList.size(); i++) {
                                for (int j = 0; j < mDeptsList.get(i).getUsers().size(); j++) {
                                    for (int k = 0; k < mCheckList.size(); k++) {
                                        if (mDeptsList.get(i).getUsers().get(j).getMachineID().equals(mCheckList.get(k).getMachineID())){
                                            mDeptsList.get(i).getUsers().get(j).setSelect(true);
                                        }
                                    }
                                }
                            }
                        }
                    }else {
                        // Only keep users that belong to the given group
                        mDeptsList = new ArrayList<>();
                        // An empty group list leaves mDeptsList empty, so the tree shows nothing.
                        if (mGroupList.size() > 0){
                            List<DeptsAndUsersBean.Depts> mOldDeptsList = response.body().getResponse().getBody().getDepts();
                            for (DeptsAndUsersBean.Depts depts : mOldDeptsList){
                                List<DeptsAndUsersBean.Depts.Users> mUsers = new ArrayList<>();
                                for (DeptsAndUsersBean.Depts.Users users : depts.getUsers()){
                                    for (DelegatorBean delegatorBean : mGroupList){
                                        // A user is kept if its MachineID equals any DelegatorID.
                                        // The break stops one user from being added more than
                                        // once.
                                        if (users.getMachineID().equals(delegatorBean.getDelegatorID())){
                                            mUsers.add(users);
                                            break;
                                        }
                                    }
                                }
                                // Departments with no matching users are dropped. The ones kept
                                // have their user list replaced with the filtered one.
                                if (mUsers.size() > 0){
                                    depts.setUsers(mUsers);
                                    mDeptsList.add(depts);
                                }
                            }
                        }
                    }
                    // mBaseNodes is kept so that clearing the search can restore the full tree.
                    mBaseNodes = new ArrayList<>();
                    mBaseNodes.addAll(mDeptsList);
                    userSelectAdapter.replaceData(mBaseNodes);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<DeptsAndUsersBean>> response) {
                super.onError(response);
                loadError(response.getException(),"GetDeptsAndUsers");
            }

        });
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        List<DeptsAndUsersBean.Depts.Users> mUsers = new ArrayList<>();
        // The null check in the loop condition means that before data loads, mUsers stays empty
        // and the toast below is shown.
        for (int i = 0; mDeptsList != null && i < mDeptsList.size(); i++) {
            for (int j = 0; j < mDeptsList.get(i).getUsers().size(); j++) {
                if (mDeptsList.get(i).getUsers().get(j).isSelect()){
                    mUsers.add(mDeptsList.get(i).getUsers().get(j));
                }
            }
        }
        if (mUsers.size() == 0){
            showToast("请先选择用户",false);
            return;
        }
        // The launching intent is reused, so the "data" put here replaces the preselected list
        // that was passed in under the same key.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) mUsers);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void select(String id) {
        // This is the single-select path. It finds the user whose MachineID equals id in
        // mDeptsList and returns that object with RESULT_OK.
        for (int i = 0; i < mDeptsList.size(); i++) {
            for (int j = 0; j < mDeptsList.get(i).getUsers().size(); j++) {
                if (mDeptsList.get(i).getUsers().get(j).getMachineID().equals(id)){
                    DeptsAndUsersBean.Depts.Users mUsers = mDeptsList.get(i).getUsers().get(j);
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",mUsers);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }
}
