/*
 * Form for posting a help request with a reward. The project and user fields offer the same fixed
 * drop-down names, two radio buttons switch between an integral input and a star rating, and the
 * title-bar right button submits. submit checks that the content and title fields are filled, then
 * posts title, content and a coin amount to the server. On success it shows a confirmation dialog
 * whose button closes the screen.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.AndroidBug5497Workaround;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DialogUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewRewardActivity extends BaseActivity {

    @BindView(R.id.tvProjectCode)
    AutoCompleteTextView tvProjectCode;
    @BindView(R.id.ivProjectArrow)
    ImageView ivProjectArrow;
    @BindView(R.id.tvUser)
    AutoCompleteTextView tvUser;
    @BindView(R.id.ivUserArrow)
    ImageView ivUserArrow;
    @BindView(R.id.rbStars)
    RatingBar rbStars;
    @BindView(R.id.rbIntegral)
    RadioButton rbIntegral;
    @BindView(R.id.rbStar)
    RadioButton rbStar;
    @BindView(R.id.llIntegralLayout)
    LinearLayout llIntegralLayout;
    @BindView(R.id.llStarLayout)
    LinearLayout llStarLayout;
    @BindView(R.id.flProject)
    FrameLayout flProject;
    @BindView(R.id.flUserLayout)
    FrameLayout flUserLayout;
    @BindView(R.id.etTaskTitle)
    ClearEditText etTaskTitle;
    @BindView(R.id.etTaskContent)
    ClearEditText etTaskContent;
    @BindView(R.id.etTaskIntegral)
    ClearEditText etTaskIntegral;
    private ArrayAdapter adapter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("新建悬赏");
        setRightBg(R.drawable.selector_complete);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));

        // One adapter serves both auto-complete fields, so both suggest the same five names from
        // getList; the arrow icons open these lists on demand.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, getList());
        tvProjectCode.setAdapter(adapter);
        tvUser.setAdapter(adapter);

    }

    private List<String> getList() {
        List<String> items = new ArrayList<>();

        items.add("用户甲");
        items.add("用户乙");
        items.add("用户丙");
        items.add("用户丁");
        items.add("用户戊");
        return items;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_new_reward;
    }

    /**
     * base_title_parent is registered here but has no case below, so taps on it fall through the
     * switch with no effect.
     */
    @OnClick({R.id.ivProjectArrow, R.id.ivUserArrow, R.id.rbIntegral, R.id.rbStar, R.id.bt_right, R.id.base_title_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivProjectArrow:
                tvProjectCode.showDropDown();
                break;
            case R.id.ivUserArrow:
                tvUser.showDropDown();
                break;
            case R.id.rbIntegral:
                llIntegralLayout.setVisibility(View.VISIBLE);
                // Switching to integral resets the star rating to 0 and hides the star row;
                // switching to star leaves any typed integral text in place.
                rbStars.setRating(0);
                llStarLayout.setVisibility(View.GONE);
                rbIntegral.setTextColor(getResources().getColor(R.color.theme_blue));
                rbStar.setTextColor(getResources().getColor(R.color.text_middle_black));
                break;
            case R.id.rbStar:
                llIntegralLayout.setVisibility(View.GONE);
                llStarLayout.setVisibility(View.VISIBLE);
                rbStar.setTextColor(getResources().getColor(R.color.theme_blue));
                rbIntegral.setTextColor(getResources().getColor(R.color.text_middle_black));
                break;
            case R.id.bt_right:
                submit();
                break;
        }
    }

    private void submit() {
        // The variable named title holds etTaskContent's text, and content holds etTaskTitle's.
        // The checks and JSON keys below follow those names, so HelpContent receives the content
        // field and HelpTitle the title field.
        String title = etTaskContent.getText().toString().trim();
        String content = etTaskTitle.getText().toString().trim();
        // Content is checked before title, so with both empty only the content message appears and
        // nothing is sent.
        if (FreeApi_StringUtils.isEmpty(title)) {
            showToast("任务内容不能为空",false);
            return;
        }
        if (FreeApi_StringUtils.isEmpty(content)) {
            showToast("任务标题不能为空",false);
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("HelpTitle",content);
        jsonObject.addProperty("HelpContent",title);
        // HiCoin is always sent as 10; neither etTaskIntegral nor rbStars is read in this method.
        jsonObject.addProperty("HiCoin", 10);

        NetUtils.getInstance().requestPostNet(NewRewardActivity.this,
                "HelpAndRewardHandler.ashx", "IssueOnlineHelp",
                jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new
                        TypeToken<BaseResponseBean<?>>() {
                        }.getType(), getSupportFragmentManager(), this) {
                            @Override
                            public void onSuccess(Response<BaseResponseBean<?>> response) {
                                super.onSuccess(response);
                                // Here isSuccess is called with false, unlike in the message list;
                                // the confirm dialog is shown only when it returns true.
                                if (response.body().isSuccess(false, getSupportFragmentManager())) {
                                FreeApi_DialogUtils.getConfirmDialog(NewRewardActivity.this,
                                        "确定","提交成功",()->{
                                            // The screen closes only from the dialog's confirm
                                            // action, so the form stays open until that button is
                                            // pressed.
                                            finish();
                                }).show(getSupportFragmentManager(),"SUBMIT");
                                }
                            }

                            @Override
                            public void onError(Response<BaseResponseBean<?>> response) {
                                super.onError(response);
                                // The request exception goes to LoadErrow; nothing is cleared, so
                                // the typed title and content stay for another attempt.
                                LoadErrow(response.getException());
                            }
                        });
    }
}
