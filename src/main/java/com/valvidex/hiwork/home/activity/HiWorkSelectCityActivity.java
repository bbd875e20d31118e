/*
 * Lets the user pick a city from a server-supplied list, with a live search box and a grid of
 * recently picked cities kept in shared preferences as JSON. initView builds both adapters and a
 * debounced text watcher. initData loads the recent cities, reads the caller's list from the
 * intent, then requests every city with GetAllCities. Tapping a city in the main list moves it
 * into the recent cache and returns it to the caller. Tapping a recent city returns it without
 * touching the cache. The confirm button returns the caller's whole list instead.
 */
package com.valvidex.hiwork.home.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.CitiesBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_JsonUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class HiWorkSelectCityActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener{
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.search_right)
    ImageButton mSearchRight;
    @BindView(R.id.rcy_project_code)
    RecyclerView mRcyProjectCode;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.rvAlwaysUse)
    RecyclerView rvAlwaysUse;
    @BindView(R.id.llAlwaysUse)
    LinearLayout llAlwaysUse;

    /**
     * Holds 1, the same message code the debounce handler posts and checks as a literal.
     */
    private final int RC_SEARCH = 1;

    /**
     * The list the caller passed under "checkCityList". onViewClicked returns it whole, and
     * isContains and delCheckProjTasks match against it by city ID.
     */
    private List<CitiesBean.CityInfo> mCheckCity;
    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter alwaysUseAdapter;

    // 缓存常用城市文件
    private final String spFileName = "sp_always_use_file_hiwork_json";
    // 缓存常用城市key
    private final String spKeyName = "sp_always_use_city_hiwork_json";

    /**
     * Ordered oldest first and capped at six by the item click handler; each change is written
     * back to shared preferences as JSON.
     */
    private List<CitiesBean.CityInfo> alwaysCity;   // 常用城市

    // 是否多选
    private boolean isMultiple = false;

    /**
     * The unfiltered server list, kept so an empty search can restore it; null until the first
     * successful response.
     */
    private List<CitiesBean.CityInfo> mCity;
    /**
     * Rebuilt from mCity on every non-empty search.
     */
    private List<CitiesBean.CityInfo> mSearchCity;

    private boolean onBind;

    /** 城市选择 */
    public final static int CITY_SELECT = 15;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_project_code;
    }

    @Override
    protected void initView() {
        setTitle("选择城市");
        setRightBg(R.drawable.selector_complete);
        setRightGone();
        // Search runs from the text watcher below, not from a button.
        mSearchRight.setVisibility(View.GONE);
        // The shared picker layout holds each picker's confirm; this one shows its own.
        findViewById(R.id.confirm_btn).setVisibility(View.VISIBLE);
        mEdtSearch.setHint("请输入城市名查找");
        mSmart.setOnRefreshListener(this);
        // The whole list arrives in one request, so only pull-to-refresh is enabled, and
        // onLoadmore does nothing.
        mSmart.setEnableLoadmore(false);
        (mAdapter = new BaseQuickAdapter<CitiesBean.CityInfo, BaseViewHolder>(R.layout.item_project_code) {

            @Override
            protected void convert(BaseViewHolder holder, CitiesBean.CityInfo taskInfo) {
                onBind = true;
                CheckBox mCheckBox = holder.getView(R.id.chainCheck_Cbx);
                // The checkbox is hidden and its listener cleared, so a recycled holder keeps no
                // listener from an earlier binding.
                mCheckBox.setVisibility(View.GONE);
                mCheckBox.setOnCheckedChangeListener(null);
                holder.setText(R.id.chainName_Txt, taskInfo.getCityName());
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, which may be the filtered search
            // result rather than mCity.
            CitiesBean.CityInfo info = (CitiesBean.CityInfo) mAdapter.getData().get(position);

            // Duplicates are found by city name, not ID, and a city already present keeps its old
            // place in the list.
            if (alwaysCity != null && alwaysCity.size() > 0) {
                boolean isContained = false;
                for (CitiesBean.CityInfo city : alwaysCity) {
                    if (info.getCityName().equals(city.getCityName())) {
                        isContained = true;
                        break;
                    }
                }
                if (!isContained) {
                    // Removing index 0 drops the oldest entry, so the list stays at six. Example:
                    // [A,B,C,D,E,F] plus a tap on G becomes [B,C,D,E,F,G].
                    if (alwaysCity.size() == 6) {
                        alwaysCity.remove(0);
                    }
                    alwaysCity.add(info);
                }
            } else {
                // 为空，即第一次点击
                alwaysCity = new ArrayList<>();
                alwaysCity.add(info);

            }
            // 保存到常用城市
            FreeApi_SharePreferencesUtils.setSharePre(spFileName,spKeyName, FreeApi_JsonUtils.ObjToString(alwaysCity),getApplicationContext());

            // 返回选择的城市结果
            Bundle bundle = new Bundle();
            // Here "checkCityInfo" holds a single CityInfo, while onViewClicked puts a List under
            // the same key. The result rides on this activity's own launching intent.
            bundle.putSerializable("checkCityInfo", info);
            getIntent().putExtras(bundle);
            setResult(RESULT_OK, getIntent());
            finish();
        });
        mRcyProjectCode.setLayoutManager(new LinearLayoutManager(this));
        mRcyProjectCode.setAdapter(mAdapter);
        // Shown whenever the adapter data is empty: before the request returns, after a failure,
        // and when a search matches nothing.
        mAdapter.setEmptyView(R.layout.view_load_error);

        // 常用城市
        (alwaysUseAdapter = new BaseQuickAdapter<CitiesBean.CityInfo, BaseViewHolder>(R.layout.item_always_city) {
            @Override
            protected void convert(BaseViewHolder holder, CitiesBean.CityInfo taskInfo) {
                onBind = true;
                holder.setText(R.id.tvAlwaysCity,taskInfo.getCityName());
            }
        }).setOnItemClickListener((adapter, view, position) -> {

            CitiesBean.CityInfo info = (CitiesBean.CityInfo) alwaysUseAdapter.getData().get(position);

            // 返回选择的城市结果
            Bundle bundle = new Bundle();
            bundle.putSerializable("checkCityInfo", info);
            getIntent().putExtras(bundle);
            setResult(RESULT_OK, getIntent());
            finish();
        });
        // Three columns, so the six-entry cap fills at most two rows.
        rvAlwaysUse.setLayoutManager(new GridLayoutManager(this,3));
        rvAlwaysUse.setAdapter(alwaysUseAdapter);

        // 搜索城市
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change cancels the pending search and posts a new one 500 ms later.
                // Example: three characters typed 200 ms apart give one search, 500 ms after the
                // third.
                if (mHandler.hasMessages(1)){
                    mHandler.removeMessages(1);
                }
                mHandler.sendEmptyMessageDelayed(1,500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Created during field setup on the main thread, so it handles messages there. It reads the
     * search text when the message fires, not when it was posted.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                // 搜索
                searchCity(mEdtSearch.getText().toString().trim());
            }
        }
    };

    @Override
    protected void initData() {

        // 常用城市数据
        getAlwaysUseCity();
        // 选择的城市数据
        mCheckCity = (List<CitiesBean.CityInfo>) getIntent().getSerializableExtra("checkCityList");
        // Runs after the recent cities are loaded, so the grid can appear before the network
        // reply.
        getCitys();
    }

    /**
     * 常用城市
     */
    private void getAlwaysUseCity(){
        String cityLists = FreeApi_SharePreferencesUtils.getSharePre(spFileName,spKeyName,getApplicationContext());
        // An empty string means nothing is saved; then alwaysCity keeps whatever it held before.
        if (cityLists.length() > 0){
            alwaysCity = (List<CitiesBean.CityInfo>) FreeApi_JsonUtils.StringToObj(cityLists,new TypeToken<List<CitiesBean.CityInfo>>(){}.getType());
        }

        // The recent-cities section is hidden when the cache is missing or empty.
        if (alwaysCity != null && alwaysCity.size() > 0){
            llAlwaysUse.setVisibility(View.VISIBLE);
            alwaysUseAdapter.replaceData(alwaysCity);
        }else{
            llAlwaysUse.setVisibility(View.GONE);
        }
    }

    private void getCitys(){
        // GetAllCities takes no parameters, so an empty JSON body is posted.
        JsonObject jsonObject = new JsonObject();
        NetUtils.getInstance().requestPostNet(this, "BaseDataHandler.ashx",
                "GetAllCities",
                jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<CitiesBean>>(new TypeToken<BaseResponseBean<CitiesBean>>() {

        }.getType(),getSupportFragmentManager(),HiWorkSelectCityActivity.this){
            @Override
            public void onSuccess(Response<BaseResponseBean<CitiesBean>> response) {
                super.onSuccess(response);

                // When the check fails, the adapter keeps its current data.
                if (response.body().isSuccess(true,getSupportFragmentManager())){
                    CitiesBean cities = response.body().getResponse().getBody();

                    // This shows the full list even if search text is already typed; the filter
                    // applies again only on the next text change.
                    mCity = cities.getCities();
                    mAdapter.replaceData(mCity);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<CitiesBean>> response) {
                super.onError(response);
                loadError(response.getException(),"GetAllCities");
            }

            @Override
            public void onFinish() {
                // Both indicators stop on success and on error, which ends the pull-to-refresh
                // started by onRefresh.
                super.onFinish();
                mSmart.finishLoadmore();
                mSmart.finishRefresh();
            }
        });
    }

    /**
     * The key arrives trimmed from the handler. Matching is a case-sensitive substring test
     * anywhere in the name, and an empty key restores mCity. Nothing happens before the city list
     * has loaded.
     */
    private void searchCity(String key) {
        if (mCity == null) {
            return;
        }
        if (!key.isEmpty()) {
            mSearchCity = new ArrayList<>();
            for (int i=0; i<mCity.size(); i++) {
                if (mCity.get(i).getCityName().contains(key)) {
                    mSearchCity.add(mCity.get(i));
                }
            }
            mAdapter.replaceData(mSearchCity);
        } else {
            mAdapter.replaceData(mCity);
        }
    }

    private boolean isContains(CitiesBean.CityInfo taskInfo) {
        // An AtomicBoolean is used because the forEach lambda cannot assign a local variable. Both
        // branches compare IDs with == and keep scanning after a match.
        AtomicBoolean ab = new AtomicBoolean(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mCheckCity.forEach(info -> {
                if (info.getCityID() == taskInfo.getCityID()) {
                    ab.set(true);
                }
            });
        } else {
            for (CitiesBean.CityInfo info : mCheckCity) {
                if (info.getCityID() == taskInfo.getCityID()) {
                    ab.set(true);
                }
            }
        }
        return ab.get();
    }

    private void delCheckProjTasks(CitiesBean.CityInfo taskInfo) {
        // Removing through the iterator avoids a ConcurrentModificationException, and every entry
        // with a matching ID is removed, not just the first.
        for (Iterator<CitiesBean.CityInfo> it = mCheckCity.iterator(); it.hasNext();) {
            CitiesBean.CityInfo info = it.next();
            if (info.getCityID() == taskInfo.getCityID()) {
                it.remove();
            }
        }
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        // An empty list shows a toast and keeps the screen open; otherwise the whole list is
        // returned under "checkCityInfo".
        if (mCheckCity.size() == 0) {
            showToast("请选择城市", false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("checkCityInfo", (Serializable) mCheckCity);
            getIntent().putExtras(bundle);
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down reloads the full list; onFinish in getCitys stops the spinner.
        getCitys();
    }


    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending debounced search so it cannot run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
