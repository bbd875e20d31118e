/*
 * A bottom-anchored dialog with three linked wheels for province, city and area, filled from the
 * citylist.json asset. Construction posts message 0 to mHandler, which starts a worker thread that
 * parses the asset and posts the Province list back as message 1; the handler then stores it in ls
 * and fills the province wheel. The selection is held as three name strings, and the position
 * helpers find each name in ls, so the city and area wheels are always rebuilt from the current
 * province and city. Confirm passes the three names to Callback, and either button dismisses the
 * dialog.
 */
package com.valvidex.hiwork.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.Province;
import com.valvidex.hiwork.utils.StringUtils;
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.PickerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CustomCityPicker implements View.OnClickListener, PickerView.OnSelectListener {
    private Context mContext;
    private Dialog mPickerDialog;
    private TextView tv_title;
    private PickerView mDpvProvince;
    private PickerView mDpvCity;
    private PickerView mDpvArea;

    private List<String> mvProvinceUnits = new ArrayList<>();
    private List<String> mCityUnits = new ArrayList<>();
    private List<String> mAreaUnits = new ArrayList<>();

    /**
     * Left false when the constructor gets a null argument; canShow checks it, so every public
     * method then returns without effect.
     */
    private boolean mCanDialogShow;
    private boolean mCanShowArea;
    /**
     * The current selection, set by setSelectedCity and onSelect. It may be set before parsing
     * ends; message 1 applies it later.
     */
    private String mSelectProvince;
    private String mSelectCity;
    private String mSelectArea;

    private Callback mCallback;
    /**
     * Non-null once parsing has started, so message 0 starts at most one worker per picker.
     */
    private Thread thread;

    /**
     * Parsed provinces. This is empty until message 1 is handled, and every wheel index points
     * into it.
     */
    private ArrayList<Province> ls = new ArrayList<>();
    /**
     * Milliseconds between refilling the city wheel and refilling the area wheel.
     */
    private static final long LINKAGE_DELAY_DEFAULT = 100;

    public CustomCityPicker(Context context, Callback callback) {
        if (context == null || callback == null) {
            mCanDialogShow = false;
            return;
        }
        mContext = context;
        mCallback = callback;
        // initView must come first, because the handler later fills mDpvProvince.
        initView();
        initData();
        mCanDialogShow = true;
    }

    private void initView() {
        // The layout must hold tv_cancel, tv_confirm, tv_title and the three dpv_ wheels;
        // otherwise the findViewById calls below return null and the calls on them throw.
        mPickerDialog = new Dialog(mContext, R.style.date_picker_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_city_picker);

        Window window = mPickerDialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity with full width and wrap height makes the dialog a sheet across the
            // foot of the screen.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
        tv_title = (TextView) mPickerDialog.findViewById(R.id.tv_title);
        mDpvProvince = (PickerView) mPickerDialog.findViewById(R.id.dpv_province);
        mDpvProvince.setOnSelectListener(this);
        mDpvCity = (PickerView) mPickerDialog.findViewById(R.id.dpv_city);
        mDpvCity.setOnSelectListener(this);
        mDpvArea = (PickerView) mPickerDialog.findViewById(R.id.dpv_area);
        mDpvArea.setOnSelectListener(this);
    }

    private void initData() {
        // Going through message 0 rather than starting a thread here routes the start through the
        // handler's check on thread.
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Runs on the worker thread and touches no views. It reads the whole asset into a string and
     * lets fastjson map it to Province objects.
     */
    private void initJsonData() { //解析数据
        String JsonData = null;
        List<Province> parsed = new ArrayList<>();
        try {
            InputStream inputStream = mContext.getAssets().open("citylist.json");
            JsonData = StringUtils.toString(inputStream);
            parsed.addAll(JSON.parseArray(JsonData, Province.class));
        } catch (IOException e) {
            // Message 2 only logs. Execution then continues, so message 1 is still posted,
            // carrying an empty list.
            mHandler.sendEmptyMessage(2);
            e.printStackTrace();
        }
        mHandler.obtainMessage(1, parsed).sendToTarget();
    }

    /**
     * A Handler made without a Looper argument binds to the Looper of the thread that constructs
     * the picker, so cases 1 and 2 run there and not on the worker thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (thread == null) {
                        Log.i("addr", "地址数据开始解析");
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case 1:
                    ls.addAll((List<Province>) msg.obj);
                    for (int i = 0; i < ls.size(); i++) {
                        mvProvinceUnits.add(ls.get(i).getName());//最上层名字
                    }
                    mDpvProvince.setDataList(mvProvinceUnits);
                    // A selection stored by show before the data arrived is applied now;
                    // setSelectedCity clears and rebuilds mvProvinceUnits, so the province list is
                    // not doubled.
                    if (mSelectProvince != null) {
                        setSelectedCity(mSelectProvince, mSelectCity, mSelectArea, false);
                    }
                    break;

                case 2:
                    Log.i("addr", "地址数据获取失败");
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            if (mCallback != null) {
                mCallback.onCitySelected(mSelectProvince, mSelectCity, mSelectArea);
            }
        }
        // Both buttons reach this point; cancel dismisses without calling back.
        if (mPickerDialog != null && mPickerDialog.isShowing()) {
            mPickerDialog.dismiss();
        }
    }

    @Override
    public void onSelect(View view, String selected) {
        if (view == null || TextUtils.isEmpty(selected)) {
            return;
        }
        switch (view.getId()) {
            case R.id.dpv_province:
                mSelectProvince = selected;
                // A new province resets the city to its first city and the area to that city's
                // first area. For example, choosing the province at index 3 gives city
                // ls[3].city[0] and area ls[3].city[0].area[0], because getCitySelectPosition
                // already matches the new city.
                mSelectCity = ls.get(getProvinceSelectPosition()).getCity().get(0).getName();
                mSelectArea = ls.get(getProvinceSelectPosition()).getCity().get(getCitySelectPosition()).getArea().get(0);
                linkageCityUnit(true, LINKAGE_DELAY_DEFAULT);
                break;

            case R.id.dpv_city:
                mSelectCity = selected;
                // A new city resets the area to that city's first area.
                mSelectArea = ls.get(getProvinceSelectPosition()).getCity().get(getCitySelectPosition()).getArea().get(0);
                linkageAreaUnit(true, LINKAGE_DELAY_DEFAULT);
                break;

            case R.id.dpv_area:
                mSelectArea = selected;
                break;
        }
    }

    /**
     * Rebuilds the city list from the selected province and selects the current city, then posts
     * the area refill on mDpvArea. Even with delay 0 the area wheel updates on a later pass of the
     * UI loop.
     */
    private void linkageCityUnit(final boolean showAnim, final long delay) {
        mCityUnits.clear();
        List<Province.CityBean> cityList = ls.get(getProvinceSelectPosition()).getCity();
        for (int i = 0; i < cityList.size(); i++) {
            mCityUnits.add(cityList.get(i).getName());
        }
        mDpvCity.setDataList(mCityUnits);
        mDpvCity.setSelected(getCitySelectPosition());
        if (showAnim) {
            mDpvCity.startAnim();
        }
        mDpvArea.postDelayed(new Runnable() {
            @Override
            public void run() {
                linkageAreaUnit(showAnim, delay);
            }
        }, delay);
    }

    /**
     * Takes the first province whose name contains mSelectProvince, which is a substring match.
     * When no name matches, it returns 0, so an unknown name selects the first province.
     */
    private int getProvinceSelectPosition() {
        int position = 0;
        for (int i = 0; i < ls.size(); i++) {
            if (ls.get(i).getName().contains(mSelectProvince)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Does the same for cities within the selected province. The province scan is repeated on
     * every step, so the cost is cities times provinces.
     */
    private int getCitySelectPosition() {
        int position = 0;
        for (int i = 0; i < ls.get(getProvinceSelectPosition()).getCity().size(); i++) {
            if (ls.get(getProvinceSelectPosition()).getCity().get(i).getName().contains(mSelectCity)) {
                position = i;
                break;
            }
        }
        return position;
    }

    private void linkageAreaUnit(boolean showAnim, long delay) {
        mAreaUnits.clear();
        List<String> areaList = ls.get(getProvinceSelectPosition()).getCity().get(getCitySelectPosition()).getArea();
        mAreaUnits.addAll(areaList);
        mDpvArea.setDataList(mAreaUnits);
        mDpvArea.setSelected(getAreaSelectPosition());
        if (showAnim) {
            mDpvArea.startAnim();
        }
    }

    /**
     * Does the same for the areas of the selected city.
     */
    private int getAreaSelectPosition() {
        int position = 0;
        for (int i = 0; i < ls.get(getProvinceSelectPosition()).getCity().get(getCitySelectPosition()).getArea().size(); i++) {
            if (ls.get(getProvinceSelectPosition()).getCity().get(getCitySelectPosition()).getArea().get(i).contains(mSelectArea)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * setSelectedCity(String, boolean) only checks canShow and non-empty text, so this overload
     * shows the dialog with the wheels as they already are.
     */
    public void show(String selectedCity) {
        if (!canShow()) {
            return;
        }
        if (TextUtils.isEmpty(selectedCity)) {
            return;
        }
        if (setSelectedCity(selectedCity, false)) {
            mPickerDialog.show();
        }
    }

    private boolean canShow() {
        return mCanDialogShow && mPickerDialog != null;
    }

    public boolean setSelectedCity(String selectedCity, boolean showAnim) {
        if (!canShow()) {
            return false;
        }
        if (TextUtils.isEmpty(selectedCity)) {
            return false;
        }
        return true;
    }


    /**
     * If parsing is not done yet, the dialog opens with empty wheels until message 1 fills them.
     */
    public void show(String selectedProvince, String selectedCity, String selectedArea) {

        if (!canShow()) {
            return;
        }
        if (setSelectedCity(selectedProvince, selectedCity, selectedArea, false)) {
            mPickerDialog.show();
        }
    }

    /**
     * Before parsing has finished only the selection is stored; the wheels are filled from it once
     * message 1 has been handled.
     */
    public boolean setSelectedCity(String selectedProvince, String selectedCity, String selectedArea, boolean showAnim) {
        if (!canShow()) {
            return false;
        }

        mSelectProvince = selectedProvince;
        mSelectCity = selectedCity;
        mSelectArea = selectedArea;

        // An empty ls means the data has not arrived; the stored names are applied when message 1
        // is handled.
        if (ls.isEmpty()) {
            return true;
        }

        // The list is cleared so that repeated calls replace the province names rather than append
        // them.
        mvProvinceUnits.clear();
        for (int i = 0; i < ls.size(); i++) {
            mvProvinceUnits.add(ls.get(i).getName());//最上层名字
        }

        mDpvProvince.setDataList(mvProvinceUnits);
        mDpvProvince.setSelected(getProvinceSelectPosition());

        linkageCityUnit(showAnim, showAnim ? LINKAGE_DELAY_DEFAULT : 0);

        return true;
    }

    public void show() {
        if (!canShow()) {
            return;
        }
        // A fixed default province, city and area. Any name not found in the data falls back to
        // index 0.
        if (setSelectedCity("陕西省", "西安市", "雁塔区", false)) {
            mPickerDialog.show();
        }
    }

    public void setCancelable(boolean flag) {
        if (!canShow()) {
            return;
        }
        mPickerDialog.setCancelable(flag);
    }

    public void setCanShowArea(boolean canShowArea) {
        if (!canShow()) {
            return;
        }
        if (canShowArea) {
            mDpvArea.setVisibility(View.VISIBLE);
        } else {
            mDpvArea.setVisibility(View.GONE);
        }
        mCanShowArea = canShowArea;
    }

    public void setScrollLoop(boolean canLoop) {
        if (!canShow()) {
            return;
        }
        mDpvProvince.setCanScrollLoop(canLoop);
        mDpvCity.setCanScrollLoop(canLoop);
        mDpvArea.setCanScrollLoop(canLoop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        if (!canShow()) {
            return;
        }
        mDpvProvince.setCanShowAnim(canShowAnim);
        mDpvCity.setCanShowAnim(canShowAnim);
        mDpvArea.setCanShowAnim(canShowAnim);
    }

    /**
     * Sets mPickerDialog to null, which makes canShow false, so later calls do nothing. The wheels
     * are non-null here because initView set them together with the dialog.
     */
    public void onDestroy() {
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            mPickerDialog = null;
            mDpvProvince.onDestroy();
            mDpvCity.onDestroy();
            mDpvArea.onDestroy();
        }
    }

    public interface Callback {

        /**
         * The area is the first area of the city unless the area wheel was moved.
         */
        void onCitySelected(String province, String city, String area);
    }
}
