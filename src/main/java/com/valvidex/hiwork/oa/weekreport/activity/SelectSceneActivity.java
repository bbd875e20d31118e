/*
 * Lets the user pick a scene from a list fetched from the OA service and returns it to the calling
 * activity. initData posts GetSceneList, and on success the returned list gets a "no scene" entry
 * with id "0" at its front, is kept in mScenes and is shown. Each change to the search text
 * filters mScenes by case-insensitive name and replaces the adapter's data with the matches.
 * Tapping a row puts that scene under the key "data" in the starting intent's extras and finishes
 * with result code -1.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.SceneBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.oa.weekreport.adapter.SelectSceneAdapter;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景选择
 */
public class SelectSceneActivity extends BaseActivity implements SelectSceneAdapter.CallBack {

    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.ib_search_right)
    ImageButton mSearchRight;
    @BindView(R.id.rcy_select_plan_task)
    RecyclerView mRcySelectPlanTask;
    private SelectSceneAdapter mSelectSceneAdapter;
    /**
     * Unfiltered list that every search filters from. It starts empty, so searching before the
     * response arrives matches nothing, and a successful response replaces it.
     */
    private List<SceneBean.Scene> mScenes = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        // Reuses the customer-selection layout, which supplies the edt_search, ib_search_right and
        // rcy_select_plan_task ids bound here.
        return R.layout.activity_oa_select_customer;
    }

    @Override
    protected void initView() {
        setTitle("选择场景");
        setRightGone();
        mEdtSearch.setHint("请输入场景名称查找");
        // The button is hidden because the text watcher below filters on every keystroke.
        mSearchRight.setVisibility(View.GONE);
        // Starts with no data, so the list stays empty until getScene's response calls
        // replaceData.
        mSelectSceneAdapter = new SelectSceneAdapter(null, this);
        mRcySelectPlanTask.setLayoutManager(new LinearLayoutManager(this));
        mRcySelectPlanTask.setAdapter(mSelectSceneAdapter);
        // Shown whenever the adapter has no rows, for example before the load finishes or when a
        // search matches nothing.
        mSelectSceneAdapter.setEmptyView(R.layout.view_load_error);
        mSelectSceneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which may be a filtered list, so
                // this picks the visible row rather than the item at that index in mScenes.
                SceneBean.Scene scene = mSelectSceneAdapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putSerializable("data",scene);
                getIntent().putExtras(bundle);
                // The extras are added to the intent that started this activity, and that intent
                // is returned. -1 is the value of Activity.RESULT_OK.
                setResult(-1, getIntent());
                finish();
            }
        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchCodes(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Empty text restores the full list. Otherwise the query and each name are upper-cased, so
     * "ab" matches "XABY" and "xaby".
     */
    private void searchCodes(String text) {
        if (text.length() == 0) {
            mSelectSceneAdapter.replaceData(mScenes);
        } else {
            List<SceneBean.Scene> codes = new ArrayList<>();
            for (int i = 0; i < mScenes.size(); i++) {
                if (mScenes.get(i).getName().toUpperCase().contains(text.toUpperCase())) {
                    codes.add(mScenes.get(i));
                }
            }
            mSelectSceneAdapter.replaceData(codes);
        }
    }

    @Override
    protected void initData() {
        //获取场景
        getScene();
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    private void getScene() {
        JsonObject requestJson = new JsonObject();
        NetUtils.getInstance().requestPostNetOA(this, "hiworkweek.ashx", "GetSceneList", requestJson,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<SceneBean>>(new TypeToken<BaseResponseBean<SceneBean>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<SceneBean>> response) {
                        super.onSuccess(response);
                        if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                            SceneBean data = response.body().getResponse().getBody();
                            // From here on, searches run over the server's list.
                            mScenes = data.getScene();
                            // If the body has no scene list, no placeholder is added and the
                            // adapter keeps whatever it showed.
                            if (mScenes != null){
                                SceneBean.Scene scene = new SceneBean.Scene();
                                scene.setId("0");
                                scene.setName("无场景");
                                // Index 0 makes the "无场景" entry, with id "0", the first row. For
                                // example, a response of [A, B] is shown as [无场景, A, B]. Because
                                // the entry is stored in mScenes, a search can also match it by
                                // name.
                                mScenes.add(0,scene);
                                mSelectSceneAdapter.replaceData(mScenes);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<SceneBean>> response) {
                        super.onError(response);
                        // The method name is passed along so the error can be traced to this
                        // request.
                        loadError(response.getException(), "GetSceneList");
                    }
                });
    }
}
