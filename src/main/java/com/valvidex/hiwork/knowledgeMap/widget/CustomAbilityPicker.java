/*
 * Shows a bottom dialog with two linked wheel pickers: the first lists group names and the second
 * lists the comma-separated ability names of the chosen group. setData converts DownListBean items
 * into Ability entries held in mData; the three-argument setSelectedCity, or show(province, city),
 * then fills the first wheel from mData and the second from the matching entry. Scrolling either
 * wheel updates mSelectProvince and mSelectCity through onSelect, and a first-wheel change reloads
 * the second wheel. Confirm passes the two selected strings to the Callback, and both confirm and
 * cancel dismiss the dialog.
 */
package com.valvidex.hiwork.knowledgeMap.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.knowledgeMap.bean.Ability;
import com.valvidex.hiwork.knowledgeMap.bean.DownListBean;
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.PickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 能力层级选择器。
 */
public class CustomAbilityPicker implements View.OnClickListener, PickerView.OnSelectListener {
    /** 联动延迟 */
    private static final long LINKAGE_DELAY_DEFAULT = 100;

    private Context mContext;
    private Callback mCallback;
    private Dialog mPickerDialog;
    /**
     * True only once the constructor received a non-null context and callback and built the
     * dialog; canShow also requires the dialog, so every guarded method becomes a no-op after
     * onDestroy.
     */
    private boolean mCanDialogShow;

    /** 二级层级列表 */
    private PickerView mDpvProvince;
    private PickerView mDpvCity;


    /** 数据列表 */
    private List<String> mvProvinceUnits = new ArrayList<>();
    private List<String> mCityUnits = new ArrayList<>();
    /**
     * Filled only by setData, in input order; its indices match positions in the first wheel
     * because mvProvinceUnits is built from it in the same order.
     */
    private ArrayList<Ability> mData = new ArrayList<>();
    /**
     * Current selection; passed to the callback on confirm and used as search text by the position
     * lookups.
     */
    private String mSelectProvince;
    private String mSelectCity;


    /**
     * 二级层级选择器回调。
     *
     * for {@link #onCitySelected(String, String)}
     * 选择完成的回调，顺序(一级，二级)
     */
    public interface Callback {
        /**
         * 选择完成时回调
         *
         * @param firstAbility
         *            选中的一级能力层级名称
         * @param secondAbility
         *            选中的二级层级名称
         */
        void onCitySelected(String firstAbility, String secondAbility);
    }

    /**
     * 根据回调接口创建相应的选择器，数据需通过 {@link #setData(List)} 传入。
     *
     * @param context
     *            上下文
     * @param callback
     *            回调接口
     */
    public CustomAbilityPicker(Context context, Callback callback) {
        // Without both objects the dialog is never built, leaving mPickerDialog null.
        if (context == null || callback == null) {
            mCanDialogShow = false;
            return;
        }
        mContext = context;
        mCallback = callback;

        initView();
        mCanDialogShow = true;
    }

    /**
     * 手动传入能力数据
     *
     * @param datas 数据
     */
    public void setData(List<DownListBean> datas) {
        // Appends to mData without clearing, so a second call adds duplicate groups. Example: an
        // item whose abilityName is "Java,Kotlin" becomes one Ability with entries Java and
        // Kotlin, and a null abilityName becomes the single entry 无.
        for (DownListBean downListBean : datas) {
            Ability bean = new Ability();
            bean.setName(downListBean.getName());
            List<Ability.AbilityName> abList = new ArrayList<>();
            for (String s : downListBean.getAbilityName().split(",")) {
                Ability.AbilityName abilityName = new Ability.AbilityName();
                abilityName.setAbilityName(s);
                abList.add(abilityName);
            }
            bean.setAbilityNames(abList);
            mData.add(bean);
        }
    }

    private void initView() {
        mPickerDialog = new Dialog(mContext, R.style.date_picker_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_ability_picker);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attrParams = window.getAttributes();
            // Anchors the dialog at the bottom of the screen at full width and content height.
            attrParams.gravity = Gravity.BOTTOM;
            attrParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attrParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attrParams);
        }

        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);

        // 一级以及二级层级
        mDpvProvince = (PickerView) mPickerDialog.findViewById(R.id.dpv_province);
        mDpvProvince.setOnSelectListener(this);
        mDpvCity = (PickerView) mPickerDialog.findViewById(R.id.dpv_city);
        mDpvCity.setOnSelectListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only confirm reports the selection; the dismiss below runs for cancel and confirm alike.
        if (v.getId() == R.id.tv_confirm){
            if (mCallback != null){
                mCallback.onCitySelected(mSelectProvince,mSelectCity);
            }
        }
        if (mPickerDialog != null && mPickerDialog.isShowing()) {
            mPickerDialog.dismiss();
        }
    }

    @Override
    public void onSelect(View view, String selected) {
        // Empty selections are ignored; an empty search string would match the first entry in
        // every lookup.
        if (view == null || TextUtils.isEmpty(selected)) {
            return;
        }
        switch (view.getId()) {
            case R.id.dpv_province:
                mSelectProvince = selected;
                // 获取选择位置的第一个二级项
                mSelectCity = mData.get(getProvinceSelectPosition()).getAbilityNames().get(0).getAbilityName();
                // 联动加载二级列表
                linkageCityUnit(true, LINKAGE_DELAY_DEFAULT);
                break;

            case R.id.dpv_city:
                mSelectCity = selected;
                // 联动加载区域
                linkageAreaUnit(true, LINKAGE_DELAY_DEFAULT);
                break;

            default:
                break;
        }
    }
    /** 联动处理二级数据及显示 */
    private void linkageCityUnit(boolean isAnim, long delayTime) {
        // Rebuilds the second wheel from scratch with the names of the group found by
        // getProvinceSelectPosition, then selects the entry matching mSelectCity, or the first
        // entry.
        mCityUnits.clear();
        List<Ability.AbilityName> cities = mData.get(getProvinceSelectPosition()).getAbilityNames();
        for (int i = 0; i < cities.size(); i++) {
            mCityUnits.add(cities.get(i).getAbilityName());
        }

        mDpvCity.setDataList(mCityUnits);
        mDpvCity.setSelected(getCitySelectPosition());
        if (isAnim) {
            mDpvCity.startAnim();
        }
    }

    /** 获取选择的一级名称对应的集合中的位置 */
    private int getProvinceSelectPosition() {
        // Matches by substring, returns the first hit and falls back to 0. Example: with names
        // Java and JavaScript, mSelectProvince Script gives 1, while Java gives 0 because Java is
        // checked first; a null mSelectProvince makes contains throw once mData is non-empty.
        int selectPo = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getName().contains(mSelectProvince)) {
                selectPo = i;
                break;
            }
        }
        return selectPo;
    }

    /** 获取选择的二级名称对应的集合中的位置 */
    private int getCitySelectPosition() {
        // Applies the same first-substring-match rule to the ability names of the current group,
        // with 0 as the fallback.
        int selectPo = 0;
        for (int i = 0; i < mData.get(getProvinceSelectPosition()).getAbilityNames().size(); i++) {
            if (mData.get(getProvinceSelectPosition()).getAbilityNames().get(i).getAbilityName().contains(mSelectCity)) {
                selectPo = i;
                break;
            }
        }
        return selectPo;
    }

    /** 联动处理区域数据，目前不做显示 */
    private void linkageAreaUnit(boolean isAnim, long delayTime) {
        List<Ability.AbilityName> areas = mData.get(getProvinceSelectPosition()).getAbilityNames();
    }

    /**
     * 使用当前选择显示Dialog
     */
    public void show(String provinceCity) {
        if (!canShow()) {
            return;
        }
        if (TextUtils.isEmpty(provinceCity)) {
            return;
        }
        // This overload of setSelectedCity only checks its argument, so the wheels keep whatever
        // the three-argument version last loaded into them.
        if (!setSelectedCity(provinceCity, false)) {
            return;
        }
        mPickerDialog.show();
    }

    /** 判断当前时候可以弹框 */
    private boolean canShow() {
        return mCanDialogShow && mPickerDialog != null;
    }

    /**
     * 仅校验是否可以弹框且参数非空，不修改当前选择
     */
    public boolean setSelectedCity(String provinceCity, boolean isAnim) {
        if (!canShow()) {
            return false;
        }
        if (TextUtils.isEmpty(provinceCity)) {
            return false;
        }
        return true;
    }



    /**
     * 设置当前选择的一级和二级项
     */
    public boolean setSelectedCity(String province, String city, boolean isAnim) {
        if (!canShow()) {
            return false;
        }

        // Stored before the lists are built, because the position lookups below read these fields.
        mSelectProvince = province;
        mSelectCity = city;


        // Refills the first wheel from mData on every call, so groups added by setData after an
        // earlier show appear here.
        mvProvinceUnits.clear();
        for (int i = 0; i < mData.size(); i++) {
            mvProvinceUnits.add(mData.get(i).getName());
        }

        mDpvProvince.setDataList(mvProvinceUnits);
        mDpvProvince.setSelected(getProvinceSelectPosition());

        linkageCityUnit(isAnim, isAnim ? LINKAGE_DELAY_DEFAULT : 0);

        return true;
    }

    /**
     * 使用设置的一级和二级项显示Dialog
     */
    public void show(String province, String city) {
        if (!canShow()) {
            return;
        }
        if (!setSelectedCity(province, city, false)) {
            return;
        }
        mPickerDialog.show();
    }

    /**
     * 设置选择器Dialog是否可以取消
     */
    public void setCancelable(boolean isCancelable) {
        if (!canShow()) {
            return;
        }
        mPickerDialog.setCancelable(isCancelable);
    }

    /**
     * 设置选择器中的视图是否支持循环滚动
     *
     * @param canLoop
     *            是否支持循环滚动
     */
    public void setScrollLoop(boolean canLoop) {
        if (!canShow()) {
            return;
        }
        mDpvProvince.setCanScrollLoop(canLoop);
        mDpvCity.setCanScrollLoop(canLoop);
    }

    /**
     * 设置选择器是否有动画
     * @param canAnim
     *            是否可以有动画
     */
    public void setCanShowAnim(boolean canAnim) {
        if (!canShow()) {
            return;
        }
        mDpvProvince.setCanShowAnim(canAnim);
        mDpvCity.setCanShowAnim(canAnim);
    }


    public void onDestroy() {
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            // Nulling the dialog makes canShow false, so later show and setter calls return early.
            mPickerDialog = null;

            mDpvProvince.onDestroy();
            mDpvCity.onDestroy();
        }
    }
}
