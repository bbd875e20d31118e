/*
 * Lets the user edit a delivery address and returns it to the caller. initData fills the form from
 * an OrderAddressBean passed as the "data" extra, or starts from a blank bean if none was passed.
 * A city picker writes a "province-city-area" string into the city field. Saving checks the four
 * inputs in order, copies them into the bean, stores the bean in shared preferences under
 * "spf_order_address" and hands it back with RESULT_OK through the starting intent.
 */
package com.valvidex.hiwork.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.OrderAddressBean;
import com.valvidex.hiwork.widget.ClearEditText;
import com.valvidex.hiwork.widget.CustomCityPicker;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;

import java.io.IOException;

public class SelectOderAddressActivity extends BaseActivity {


    @BindView(R.id.edt_name)
    ClearEditText mEdtName;
    @BindView(R.id.edt_number)
    ClearEditText mEdtNumber;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.edt_address)
    ClearEditText mEdtAddress;
    /**
     * The address being edited. It is non-null once initData has run, because a fresh bean
     * replaces a missing extra.
     */
    private OrderAddressBean mOrderAddressBean;
    /**
     * Created once in initData and reused for every tap on the city row.
     */
    private CustomCityPicker customCityPicker;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_select_order_address;
    }

    @Override
    protected void initView() {
        // The title reads "Edit delivery address", and the right-hand button shows the completion
        // drawable.
        setTitle("编辑收货地址");
        setRightBg(R.drawable.selector_complete);
    }

    @Override
    protected void initData() {
        initCityPicker();
        // The caller passes an existing address under the key "data", and the same key carries the
        // result back.
        mOrderAddressBean = (OrderAddressBean) getIntent().getSerializableExtra("data");
        if (mOrderAddressBean != null) {
            mEdtName.setText(mOrderAddressBean.getName());
            mEdtNumber.setText(mOrderAddressBean.getNumber());
            mEdtAddress.setText(mOrderAddressBean.getAddress());
            mTvCity.setText(mOrderAddressBean.getCity());
        } else {
            mOrderAddressBean = new OrderAddressBean();
        }
    }

    /**
     * 初始化城市选择器
     */
    private void initCityPicker() {
        customCityPicker = new CustomCityPicker(this, new CustomCityPicker.Callback() {
            @Override
            public void onCitySelected(String province, String city, String area) {
                // Joining with "-" produces the format that the city-row click later splits back
                // into three parts, so "A-B-C" becomes A, B and C.
                mTvCity.setText(province + "-" + city + "-" + area);
            }
        });
        customCityPicker.setCancelable(true);
        customCityPicker.setCanShowArea(true);
        customCityPicker.setScrollLoop(false);
        customCityPicker.setCanShowAnim(false);


    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @OnClick({R.id.tv_save, R.id.fly_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Each check stops at the first empty input, shows a toast and leaves the screen
                // open. Inputs that already passed are written into the bean first: an empty phone
                // number, for example, leaves the new name in the bean, but nothing is saved or
                // returned.
                if (TextUtils.isEmpty(mEdtName.getText().toString())) {
                    showToast("请输入收件人姓名", false);
                    break;
                } else {
                    mOrderAddressBean.setName(mEdtName.getText().toString());
                }
                if (TextUtils.isEmpty(mEdtNumber.getText().toString())) {
                    showToast("请输入收件人电话号码", false);
                    break;
                } else {
                    mOrderAddressBean.setNumber(mEdtNumber.getText().toString());
                }
                if (TextUtils.isEmpty(mTvCity.getText().toString())) {
                    showToast("请选择收件人所在地", false);
                    break;
                } else {
                    mOrderAddressBean.setCity(mTvCity.getText().toString());
                }
                if (TextUtils.isEmpty(mEdtAddress.getText().toString())) {
                    showToast("请输入收件人详细地址", false);
                    break;
                }
                mOrderAddressBean.setAddress(mEdtAddress.getText().toString());
                // A failed write to preferences is only printed; the address is still returned to
                // the caller.
                try {
                    FreeApi_SharePreferencesUtils.saveSerializableObject(SelectOderAddressActivity.this, "HiWork", "spf_order_address", mOrderAddressBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                hideSoftKeyboard();
                // Reuses the starting intent, so the caller's original extras travel back
                // alongside the updated "data" bundle.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mOrderAddressBean);
                // send bundle
                intent.putExtras(bundle);
                // complete request
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.fly_city:

                if (mOrderAddressBean != null) {
                    // Pre-selects the picker only when the stored city splits into exactly three
                    // parts, such as "A-B-C"; any other text opens the picker at its default
                    // position.
                    String[] cityInfo = mOrderAddressBean.getCity().split("-");
                    if (cityInfo.length == 3) {
                        customCityPicker.show(cityInfo[0], cityInfo[1], cityInfo[2]);
                    } else {
                        customCityPicker.show();
                    }
                } else {
                    customCityPicker.show();
                }

                break;
        }
    }
}
