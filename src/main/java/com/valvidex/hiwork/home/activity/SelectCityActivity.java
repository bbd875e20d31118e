/*
 * Shows a searchable list of cities fetched from the server, plus a grid of recently picked city
 * names kept in shared preferences. Tapping a city in either list puts it in the launching intent
 * under "checkCityInfo" and finishes with RESULT_OK. A tap in the full list also records the name
 * in the recent list first. Typing in the search box is debounced through mHandler, which filters
 * mCity into mAdapter once input settles. The confirm button instead returns the list passed in as
 * "checkCityList", under the same extra key.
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
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.CitiesBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 选择城市
 */
public class SelectCityActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {

    public static final int CITY_SELECT = 15;
    /**
     * Message code for the debounced search: posted on each text change and handled by mHandler.
     */
    private final int RC_SEARCH = 1;
    /**
     * Preference file and key holding the recent city names as one comma-joined string.
     */
    private final String spFileName = "sp_always_use_file";
    private final String spKeyName = "sp_always_use_city";
    private boolean isMultiple = false;

    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.ib_right)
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
     * mAdapter shows the full or filtered server list; alwaysUseAdapter shows the recent names in
     * a three-column grid.
     */
    private BaseQuickAdapter<CitiesBean.CityInfo, BaseViewHolder> mAdapter, alwaysUseAdapter;
    private boolean onBind;
    /**
     * mCity is the full server list and stays null until the first successful load. mSearchCity is
     * the current filter result. mCheckCity is the list passed in by the caller.
     */
    private List<CitiesBean.CityInfo> mCity, mSearchCity, mCheckCity;
    /**
     * handleMessage reads the box's current text, so the search uses whatever was typed last, not
     * the text at posting time.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RC_SEARCH) {
                searchCity(mEdtSearch.getText().toString().trim());
            }
        }
    };
    /**
     * Snapshot of the stored recent string, read once in getAlwaysUseCity; the item click handler
     * works from this copy.
     */
    private String alwaysCity;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_project_code;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("选择城市");
        setRightBg(R.drawable.selector_complete);
        setRightGone();
        mSearchRight.setVisibility(View.GONE);
        // The shared picker layout holds each picker's confirm; this one shows its own.
        findViewById(R.id.btn_right).setVisibility(View.VISIBLE);
        mEdtSearch.setHint("请输入城市名查找");
        mSmart.setOnRefreshListener(this);
        mSmart.setEnableLoadmore(false);
        (mAdapter = new BaseQuickAdapter<CitiesBean.CityInfo, BaseViewHolder>(R.layout.item_project_code) {
            @Override
            protected void convert(BaseViewHolder helper, CitiesBean.CityInfo item) {
                onBind = true;
                CheckBox checkBox = helper.getView(R.id.chainCheck_Cbx);
                checkBox.setVisibility(View.GONE);
                // The checkbox is hidden and has no change listener, so rows respond to taps only.
                checkBox.setOnCheckedChangeListener(null);
                helper.setText(R.id.chainName_Txt, item.getCityName());
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            CitiesBean.CityInfo info = mAdapter.getData().get(position);

            // An empty stored string means nothing is recorded yet, so the name is saved alone,
            // without a separator.
            if(alwaysCity.length() != 0){
                final List<String> asList = Arrays.asList(alwaysCity.split(","));
                List<String> arrayList = new ArrayList<>(asList);
                // Tracks whether the tapped name is already recent; a repeat leaves the stored
                // order unchanged.
                boolean b = false;
                for (String city : arrayList) {
                    if (info.getCityName().equals(city)) {
                        b = true;
                        break;
                    }
                }
                if(!b){
                    // Keeps at most six names by dropping the oldest. For example, "A,B,C,D,E,F,"
                    // plus G is saved as "B,C,D,E,F,G,".
                    if(arrayList.size() == 6){
                        arrayList.remove(0);
                    }
                    arrayList.add(info.getCityName());

                    // Each name gets a trailing comma. String.split drops trailing empty strings,
                    // so "A,B," still reads back as [A, B].
                    StringBuffer sb = new StringBuffer();
                    for (String s : arrayList) {
                        sb.append(s).append(",");
                    }
                    FreeApi_SharePreferencesUtils.setSharePre(spFileName, spKeyName, sb.toString(), getApplicationContext());
                }
                
            } else {
                FreeApi_SharePreferencesUtils.setSharePre(spFileName, spKeyName, info.getCityName(), getApplicationContext());
            }

            // The result is attached to the intent that started this screen, which is then passed
            // to setResult.
            Bundle bundle = new Bundle();
            bundle.putSerializable("checkCityInfo", info);
            getIntent().putExtras(bundle);
            setResult(RESULT_OK, getIntent());
            finish();
        });
        mRcyProjectCode.setLayoutManager(new LinearLayoutManager(this));
        mRcyProjectCode.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_load_error);

        (alwaysUseAdapter = new BaseQuickAdapter<CitiesBean.CityInfo, BaseViewHolder>(R.layout.item_always_city) {
            @Override
            protected void convert(BaseViewHolder helper, CitiesBean.CityInfo item) {
                onBind = true;

                helper.setText(R.id.cityName, item.getCityName());
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            // These entries were built from stored names only, so the returned CityInfo carries
            // just a city name, with no other fields filled.
            final CitiesBean.CityInfo cityInfo = alwaysUseAdapter.getData().get(position);

            Bundle bundle = new Bundle();
            bundle.putSerializable("checkCityInfo", cityInfo);
            getIntent().putExtras(bundle);
            setResult(RESULT_OK, getIntent());
            finish();
        });
        rvAlwaysUse.setLayoutManager(new GridLayoutManager(this, 3));
        rvAlwaysUse.setAdapter(alwaysUseAdapter);
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each keystroke cancels the pending search and reschedules it, so
                // searchCity runs 500 ms after the last change.
                if (mHandler.hasMessages(RC_SEARCH))
                    mHandler.removeMessages(RC_SEARCH);
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        //常用城市
        getAlwaysUseCity();

        // The list comes from the caller's extra; the confirm button returns it as is.
        mCheckCity = (List<CitiesBean.CityInfo>) getIntent().getSerializableExtra("checkCityList");
        getCitys();
    }

    private void getAlwaysUseCity() {
        // Rebuilds the recent grid from the stored string; an empty string hides the whole recent
        // section.
        alwaysCity = FreeApi_SharePreferencesUtils.getSharePre(spFileName, spKeyName, getApplicationContext());

        if(alwaysCity.length() == 0){
            llAlwaysUse.setVisibility(View.GONE);
        } else {
            llAlwaysUse.setVisibility(View.VISIBLE);
            // Each name becomes a CityInfo with only its name set, ready for alwaysUseAdapter.
            final String[] split = alwaysCity.split(",");
            List<CitiesBean.CityInfo> list = new ArrayList<>();
            for (String s : split) {
                final CitiesBean.CityInfo cityInfo = new CitiesBean.CityInfo();
                cityInfo.setCityName(s);
                list.add(cityInfo);
            }
            alwaysUseAdapter.replaceData(list);
        }
    }

    /**
     * 获取城市
     */
    private void getCitys() {
        JsonObject params = new JsonObject();
        // Posts an empty JSON body. A response the body reports as successful replaces both mCity
        // and the shown list; a failure leaves the current data in place.
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_INFORMATION + "/getAllCityList", params, new FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<CitiesBean>>(SelectCityActivity.this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<CitiesBean>> response) {
                super.onSuccess(response);
                if (response.body().isSuccess(true, getSupportFragmentManager())) {
                    CitiesBean doc = response.body().getResponse().getBody();
                    mCity = doc.getCities();
                    mAdapter.replaceData(mCity);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<CitiesBean>> response) {
                super.onError(response);
                // Hands the exception to the shared error handler, tagged with the request name.
                loadError(response.getException(), "GetAllCities");
            }

            @Override
            public void onFinish() {
                // Runs after either outcome and stops both refresh animations, so a
                // pull-to-refresh never stays spinning.
                super.onFinish();
                mSmart.finishLoadmore();
                mSmart.finishRefresh();
            }
        });
    }

    /**
     * 根据城市名搜索
     */
    private void searchCity(String key) {
        // Typing before the first load completes does nothing, because there is no list to filter
        // yet.
        if (mCity == null) {
            return;
        }
        // Case-sensitive substring match on the city name; clearing the box restores the full
        // list.
        if (!key.isEmpty()) {
            mSearchCity = new ArrayList<>();
            for (int i = 0; i < mCity.size(); i++) {
                if (mCity.get(i).getCityName().contains(key))
                    mSearchCity.add(mCity.get(i));
            }
            mAdapter.replaceData(mSearchCity);
        } else {
            mAdapter.replaceData(mCity);
        }
    }

    /**
     * 是否已有选中
     */
    private boolean isContains(CitiesBean.CityInfo task) {
        // An AtomicBoolean is used because the lambda cannot assign a local variable; both
        // branches give the same answer, a match on city ID.
        AtomicBoolean hasTasks = new AtomicBoolean(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mCheckCity.forEach(obj -> {
                if (obj.getCityID() == task.getCityID())
                    hasTasks.set(true);
            });
        } else {
            for (CitiesBean.CityInfo obj : mCheckCity) {
                if (obj.getCityID() == task.getCityID())
                    hasTasks.set(true);
            }
        }
        return hasTasks.get();
    }

    /**
     * 清除以选中任务
     */
    private void delCheckProjTasks(CitiesBean.CityInfo task) {
        // Removes every entry with the same ID. Going through the iterator avoids a
        // ConcurrentModificationException while the list is traversed.
        Iterator<CitiesBean.CityInfo> it = mCheckCity.iterator();
        while (it.hasNext()) {
            if (it.next().getCityID() == task.getCityID())
                it.remove();
        }
    }

    @OnClick({R.id.btn_right})
    public void onViewClicked() {
        // Nothing is returned when the list is empty; the user gets a prompt instead.
        if (mCheckCity.size() == 0) {
            showToast("请选择城市",false);
            return;
        }
        Bundle bundle = new Bundle();
        // Uses the same "checkCityInfo" key as a single pick, but the value here is a list, so the
        // caller must check the value's type.
        bundle.putSerializable("checkCityInfo", (Serializable) mCheckCity);
        getIntent().putExtras(bundle);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getCitys();
    }

    /**
     * Left empty because loading more is turned off in initView.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    protected void onDestroy() {
        // Drops any pending search message, so handleMessage cannot touch the views after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
