/*
 * Shows one goods item passed from ShopActivity in the "data" extra, together with the user's Hi
 * coin balance and a delivery address, and places a one-unit order for it. The address starts as
 * the object stored under "spf_order_address" and can be replaced by the result of
 * SelectOderAddressActivity. On exchange, the balance in Constant.USERINFOBEAN2 must cover the
 * price and an address must be set before PlaceOrder posts to OnlineStoreHandler.ashx. A
 * successful order lowers the cached balance, posts EventBus messages 1 and 7, opens
 * MyOrderActivity and finishes.
 */
package com.valvidex.hiwork.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.OrderAddressBean;
import com.valvidex.hiwork.bean.ShopBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.BitmapUtil;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;

import org.greenrobot.eventbus.EventBus;

/*商城订单*/
public class ShopOrderActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to accept the chosen address.
     */
    public static final int REQUEST_SELECT_ORDER_ADDRESS = 1001;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_all_num)
    TextView mTvAllNum;
    @BindView(R.id.tv_need_num1)
    TextView mTvNeedNum1;
    @BindView(R.id.tv_need_num2)
    TextView mTvNeedNum2;
    @BindView(R.id.tv_need_num3)
    TextView mTvNeedNum3;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.btn_exchange)
    Button mBtnExchange;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.rly_address)
    RelativeLayout mRlyAddress;
    @BindView(R.id.rly_noaddress)
    RelativeLayout mRlyNoaddress;

    private ShopBean.Goods mShopBean;
    private OrderAddressBean mOrderAddressBean;

    @Override
    protected void initView() {
        // May be null; initData then leaves the goods fields unfilled.
        mShopBean = (ShopBean.Goods) getIntent().getSerializableExtra("data");
        setTitle("订单详情");
        setRightGone();
    }

    @Override
    protected void initData() {
        if (mShopBean != null) {
            mTvName.setText(mShopBean.getGoodsName());
            // The same price is shown in three places of the layout.
            mTvNeedNum1.setText(mShopBean.getGoodsHiCoin() + "Hi币");
            mTvNeedNum2.setText(mShopBean.getGoodsHiCoin() + "Hi币");
            mTvNeedNum3.setText(mShopBean.getGoodsHiCoin() + "Hi币");
            mTvAllNum.setText(Constant.USERINFOBEAN2.getPersonalInfo().getHiCoin() + "Hi币");
            // Profile name and phone act as defaults; setAddress below overwrites them when a
            // stored address exists.
            mTvUserName.setText(Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName());
            mTvPhone.setText(Constant.USERINFOBEAN2.getPersonalInfo().getPhone());
            BitmapUtil.loadCornerImg(mIvIcon, Constant.BASE_URL + mShopBean.getGoodsImage(), R.drawable
                    .default_image, 5);
        }
        // Loads the address object stored under spf_order_address; null leaves the no-address
        // panel showing.
        mOrderAddressBean = (OrderAddressBean) FreeApi_SharePreferencesUtils.getSerializableObject
                (this, "HiWork", "spf_order_address");
        setAddress();
    }

    /**
     * Switches between the address panel and the no-address prompt. With an address, its name and
     * number replace the profile values, and the address line is the city and address joined by
     * one space.
     */
    private void setAddress() {
        if (mOrderAddressBean != null) {
            mRlyAddress.setVisibility(View.VISIBLE);
            mRlyNoaddress.setVisibility(View.GONE);
            mTvUserName.setText(mOrderAddressBean.getName());
            mTvPhone.setText(mOrderAddressBean.getNumber());
            mTvAddress.setText(mOrderAddressBean.getCity() + " " + mOrderAddressBean.getAddress());
        } else {
            mRlyAddress.setVisibility(View.GONE);
            mRlyNoaddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_order;
    }

    @OnClick({R.id.btn_exchange, R.id.rly_go_select_addless})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                // Balance check with >=: 120 coins against a price of 100 passes, an equal balance
                // also passes, and 80 coins opens the refusal dialog. A passing check still needs
                // an address before ordering.
                if (Constant.USERINFOBEAN2.getPersonalInfo().getHiCoin() >= mShopBean.getGoodsHiCoin()) {
                    if (mOrderAddressBean != null) {
                        PlaceOrder();
                    } else {
                        showToast("请先编辑收货地址", false);
                    }
                } else {
                    showFileDialog("对不起，你的当前Hi币不足，无法兑换该商品！");
                }
                break;
            case R.id.rly_go_select_addless:
                Bundle bundle = new Bundle();
                // Passes the current address, possibly null, to the selection screen.
                bundle.putSerializable("data", mOrderAddressBean);
                startActivityForResult(SelectOderAddressActivity.class, REQUEST_SELECT_ORDER_ADDRESS, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Quantity is fixed at 1, so Amount equals the unit price in Hi coins; recipient, phone and
     * shipping address come from the selected address.
     */
    private void PlaceOrder() {
        JsonObject params = new JsonObject();
        params.addProperty("Recipient", mOrderAddressBean.getName());
        params.addProperty("Phone", mOrderAddressBean.getNumber());
        params.addProperty("ShipAddr", mOrderAddressBean.getCity() + " " + mOrderAddressBean.getAddress());
        params.addProperty("GoodsID", mShopBean.getGoodsID());
        params.addProperty("Quantity", 1);
        params.addProperty("Amount", mShopBean.getGoodsHiCoin());
        NetUtils.getInstance().requestPostNet(this, "OnlineStoreHandler.ashx", "PlaceOrder", params,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        if (response.body().isSuccess(false, getSupportFragmentManager())) {
                            showToast("下单成功！", true);
                            // Lowers the cached balance locally: 120 coins and a price of 100
                            // leave 20 without fetching the profile again.
                            Constant.USERINFOBEAN2.getPersonalInfo().setHiCoin
                                    (Constant.USERINFOBEAN2.getPersonalInfo().getHiCoin() - mShopBean.getGoodsHiCoin());
                            EventBus.getDefault().post(new EventMessageBean(1));
                            // Type 7 makes ShopActivity reload its goods from page 1.
                            EventBus.getDefault().post(new EventMessageBean(7));
                            startActivity(MyOrderActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        showToast("下单失败，请重试!", false);
                        loadError(response.getException(), "PlaceOrder");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request code replaces the address; its "data" extra becomes
        // the new address and is shown at once.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_ORDER_ADDRESS) {
            mOrderAddressBean = (OrderAddressBean) data.getExtras().getSerializable("data");
            setAddress();
        }
    }
}
