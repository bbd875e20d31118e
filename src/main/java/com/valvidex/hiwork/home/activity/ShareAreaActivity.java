/*
 * Shows a feed of posts in a RecyclerView, with a comment bar that slides in above the soft
 * keyboard. initData builds the adapter and touch handlers, then getData shows twelve local
 * placeholder entries and posts a GetDynamic request whose result replaces or extends
 * dynamicInfoList. When the adapter reports a comment tap through Commend, the tapped position is
 * stored, the bar and keyboard open and the list scrolls. The send button then posts
 * CommentDynamic for dynamicInfoList.get(postion), and Like posts LikeDynamic in the same way.
 * dynamicInfoList, postion and the keyboard-height fields are shared state between these
 * callbacks.
 */
package com.valvidex.hiwork.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.DynamicsBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.custom.CustomEdittext;
import com.valvidex.hiwork.chain.custom.MyLinearLayout;
import com.valvidex.hiwork.home.adapter.ShareAreaAdapter;
import com.valvidex.hiwork.utils.CameraUtils;
import com.valvidex.hiwork.utils.KeyBoardUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.StatusBarUtils;
import com.valvidex.hiwork.widget.SelcectPictureDialog;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class ShareAreaActivity extends BaseActivity implements ShareAreaAdapter.Click {
    @BindView(R.id.ll_scroll)
    MyLinearLayout llScroll;
    @BindView(R.id.rcy_share_area)
    RecyclerView mRcyShareArea;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.et_comment)
    CustomEdittext etComment;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    private ShareAreaAdapter mAdapter;
    /**
     * Last height seen by the global layout listener, so that repeated layout passes with an
     * unchanged keyboard are ignored.
     */
    private int currentKeyboardH; //键盘的高度
    /**
     * Guards setViewTreeObserver so the layout listener is registered at most once.
     */
    private boolean treeObserverSet;
    /**
     * Page sent with GetDynamic: on 1 the server list replaces dynamicInfoList, any other value
     * appends to it.
     */
    private int PageNum=1;
    private List<DynamicsBean.DynamicInfo> dynamicInfoList;
    /**
     * Index into dynamicInfoList of the post whose comment button was last tapped; Commend writes
     * it and comment reads it.
     */
    private int postion;

    @Override
    protected void initView() {
        setTitle("分享专区");
        llScroll.setFitsSystemWindows(true);
    }

    @Override
    protected void initData() {
        // Image addresses handed to the adapter alongside the posts: twelve entries, the same four
        // repeated three times.
        List<String> list = new ArrayList<>();
        list.add("https://c-ssl.duitang.com/uploads/item/201808/19/20180819195243_trfxx.thumb.700_0.jpg");
        list.add("https://c-ssl.duitang.com/uploads/item/201808/12/20180812091225_vvgew.thumb.700_0.jpg");
        list.add("https://c-ssl.duitang.com/uploads/item/201809/06/20180906190502_ohzxe.thumb.700_0.jpg");
        list.add("https://c-ssl.duitang.com/uploads/item/201808/03/20180803141621_hkdjd.thumb.700_0.jpg");
        list.add("https://c-ssl.duitang.com/uploads/item/201808/19/20180819195243_trfxx.thumb.700_0.jpg");
        list.add("https://c-ssl.duitang.com/uploads/item/201808/12/20180812091225_vvgew.thumb.700_0.jpg");
        list.add("https://c-ssl.duitang.com/uploads/item/201809/06/20180906190502_ohzxe.thumb.700_0.jpg");
        list.add("https://c-ssl.duitang.com/uploads/item/201808/03/20180803141621_hkdjd.thumb.700_0.jpg");
        list.add("https://c-ssl.duitang.com/uploads/item/201808/19/20180819195243_trfxx.thumb.700_0.jpg");
        list.add("https://c-ssl.duitang.com/uploads/item/201808/12/20180812091225_vvgew.thumb.700_0.jpg");
        list.add("https://c-ssl.duitang.com/uploads/item/201809/06/20180906190502_ohzxe.thumb.700_0.jpg");
        list.add("https://c-ssl.duitang.com/uploads/item/201808/03/20180803141621_hkdjd.thumb.700_0.jpg");
        // Unless it was set earlier, dynamicInfoList is still null here; getData creates it and
        // passes it to the adapter through replaceData.
        mAdapter = new ShareAreaAdapter(dynamicInfoList, list
                , this);
        mRcyShareArea.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is switched off, so the list does not take part in nested scrolling
        // with its enclosing layout.
        mRcyShareArea.setNestedScrollingEnabled(false);
        mRcyShareArea.setAdapter(mAdapter);
        // The load-error layout is shown whenever the adapter holds no items.
        mAdapter.setEmptyView(R.layout.view_load_error);
        // A touch on the list while the comment bar is open closes the bar and the keyboard.
        // Returning true consumes that event, so it neither scrolls the list nor clicks an item.
        mRcyShareArea.setOnTouchListener((v, event) -> {
            if (llComment.getVisibility() == View.VISIBLE) {
                updateEditTextBodyVisible(View.GONE);
                return true;
            }
            return false;
        });
        // When CustomEdittext reports a cancel, the bar and keyboard are hidden; if the bar is
        // already gone, nothing happens.
        etComment.setOnCancelDialogImp(() -> {
            if (llComment.getVisibility() == View.VISIBLE) {
                llComment.setVisibility(View.GONE);
                InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        getData();

    }

    private void getData() {
        // Twelve placeholder posts with IDs 0 to 11 are appended on every call and shown before
        // the request returns, so the list is not empty while loading.
        if(dynamicInfoList==null){dynamicInfoList=new ArrayList<>();}
        for(int i=0;i<12;i++){
            DynamicsBean.DynamicInfo d=new DynamicsBean.DynamicInfo();
            d.setDynamicID(i);
            dynamicInfoList.add(d);
        }
        mAdapter.replaceData(dynamicInfoList);
        // Request body: the current page, 30 items per page, an empty MachinID and a TimeRange of
        // 6.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageNum", PageNum);
        jsonObject.addProperty("PageSize", 30);
        jsonObject.addProperty("MachinID", "");
        jsonObject.addProperty("TimeRange", 6);
        NetUtils.getInstance().requestPostNet(this, "DynamicHandler.ashx", "GetDynamic", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<DynamicsBean>>(new TypeToken<BaseResponseBean<DynamicsBean>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<DynamicsBean>> response) {
                // A response without a body changes nothing; onFinish still stops the loading
                // indicators.
                if (response.body() == null)
                    return;
                if (response.body().isSuccess(true, getSupportFragmentManager())) {
                    // On page 1 the server list replaces the placeholders, and dynamicInfoList
                    // then refers to that returned list object. On later pages the items are
                    // appended first; an empty page then stops further load-more and shows a
                    // toast.
                    if (PageNum == 1) {
                        dynamicInfoList = response.body().getResponse().getBody().getDynamics();
                        mAdapter.replaceData(dynamicInfoList);
                    } else {
                        dynamicInfoList.addAll(response.body().getResponse().getBody().getDynamics());
                        if (response.body().getResponse().getBody().getDynamics().size() == 0) {
                            mSmart.setLoadmoreFinished(true);
                            showToast("没有更多数据了！", false);
                        }


                    }
                    mAdapter.replaceData(dynamicInfoList);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<DynamicsBean>> response) {
                super.onError(response);
                loadError(response.getException(), "GetDynamic");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error, so both indicators stop, whichever
                // gesture started the request.
                mSmart.finishLoadmore(true);
                mSmart.finishRefresh(true);
            }
        });

    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_share_area;
    }


    @OnClick({R.id.iv_publish_share_area, R.id.tv_send_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_publish_share_area:
                startActivity(PublishShareActivity.class);
                break;
            case R.id.tv_send_comment:
                //发送评论
                if (TextUtils.isEmpty(etComment.getText().toString())) {
                    showToast("请输入评论内容", false);
                    return;
                }
                InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // The keyboard listener is installed on the first send. After that, any layout
                // pass that finds the keyboard gone also hides the bar.
                setViewTreeObserver();
                // The text is read before it is cleared on the following lines; reversing this
                // order would send an empty comment.
                comment(etComment.getText().toString());
                llComment.setVisibility(View.GONE);
                etComment.setText("");
                break;


        }
    }


    /**
     * Opens the picture dialog under the tag "picture_dialog"; the dialog's request codes are the
     * ones onActivityResult handles.
     */
    private void showSelectPicture() {
        SelcectPictureDialog picDialog = new SelcectPictureDialog();
        picDialog.show(getSupportFragmentManager(), "picture_dialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The camera branch takes the single path from
        // CameraUtils.file, and the gallery branch takes the paths from Matisse. For any other
        // request code mSelected stays null, and null is what gets put under "data".
        if (resultCode == RESULT_OK) {
            List<String> mSelected = null;
            switch (requestCode) {
                case SelcectPictureDialog.REQUEST_CAMEAR:// 拍照结果
                    String file = CameraUtils.file.getAbsolutePath();
                    mSelected = new ArrayList<>();
                    mSelected.add(file);
                    Log.e("", "---" + file);
                    break;
                case SelcectPictureDialog.REQUEST_CODE_LOCAL:// 选择图片结果
                    if (data != null)
                        mSelected = Matisse.obtainPathResult(data);//添加图片

                    break;
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("data", (ArrayList<String>) mSelected);
            startActivity(PublishShareActivity.class, bundle);
        }
    }

    @Override
    public void Commend(int postion, View view) {
        // y is the on-screen bottom edge of the tapped view.
        int y = getCoordinateY(view) + view.getHeight();
        llComment.setVisibility(View.VISIBLE);
        etComment.requestFocus();
        //弹出键盘
        KeyBoardUtils.showSoftInput(ShareAreaActivity.this);
        // The 300 ms delay lets the keyboard open and the bar move before it is measured. The list
        // then scrolls so the tapped view's bottom sits 20 px above the bar. For example, a view
        // bottom at 1200 and a bar top at 900 give y2 = 880 and a scroll of 320.
        view.postDelayed(() -> {
            int y2 = getCoordinateY(llComment)- 20;
            mRcyShareArea.smoothScrollBy(0, y - y2);
        }, 300);
        this.postion=postion;

    }

    private void comment(String inputComment) {
        JsonObject jsonObject = new JsonObject();
        // postion must still be a valid index into the current list. If a page-1 response has
        // replaced the list since the tap, the index refers to the new contents.
        jsonObject.addProperty("DynamicID", dynamicInfoList.get(postion).getDynamicID());
        jsonObject.addProperty("Comment", inputComment);
        NetUtils.getInstance().requestPostNet(this, "DynamicHandler.ashx", "CommentDynamic", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                if (response.body() == null)
                    return;
                if (response.body().isSuccess(false, getSupportFragmentManager())) {
                    showToast("评论成功", true);

                    // Only redraws the rows; the list itself is not changed here.
                    mAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                loadError(response.getException(), "CommentDynamic");
            }
        });
    }


    @Override
    public void Like(int postion, View view) {
        JsonObject jsonObject = new JsonObject();
        // Uses the position passed in by the adapter, not the stored postion field.
        jsonObject.addProperty("DynamicID", dynamicInfoList.get(postion).getDynamicID());
        NetUtils.getInstance().requestPostNet(this, "DynamicHandler.ashx", "LikeDynamic", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                if (response.body() == null)
                    return;
                if (response.body().isSuccess(false, getSupportFragmentManager())) {
                    showToast("点赞成功", true);
                    mAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                loadError(response.getException(), "LikeDynamic");
            }
        });

    }
    /**
     * toggleSoftInput flips the keyboard in the VISIBLE branch rather than setting a state, so
     * callers must show the bar only while the keyboard is hidden; the GONE branch hides it.
     */
    public void updateEditTextBodyVisible(int visibility) {
        // Visibility values other than VISIBLE and GONE, such as INVISIBLE, only change the bar
        // and leave the keyboard alone.
        llComment.setVisibility(visibility);
        if (View.VISIBLE == visibility) {
            llComment.requestFocus();
            InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else if (View.GONE == visibility) {
            InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 设置键盘状态监听
     */
    private void setViewTreeObserver() {
        if (treeObserverSet) {
            return;
        }
        treeObserverSet = true;
        // The listener is never removed and stays active for the life of the view tree.
        llScroll.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            llScroll.getWindowVisibleDisplayFrame(r);
            int statusBarH = StatusBarUtils.getStatusBarHeight(this);//状态栏高度
            int screenH = llScroll.getRootView().getHeight();
            if (r.top != statusBarH) {
                //在沉浸式状态栏时r.top＝0，通过getStatusBarHeight获取状态栏高度
                r.top = statusBarH;
            }
            // Keyboard height is the screen height minus the visible frame height. For example,
            // screenH 2000, status bar 60 and r.bottom 1200 give 2000 − 1140 = 860.
            int keyboardH = screenH - (r.bottom - r.top);
            if (keyboardH == currentKeyboardH) {//软键盘已经改变过了高度
                return;
            }
            currentKeyboardH = keyboardH;
            // Heights under 150 px count as a hidden keyboard. Only that transition does anything
            // here; a keyboard that opens or resizes just updates currentKeyboardH.
            if (keyboardH < 150) {//说明是隐藏键盘的情况
                updateEditTextBodyVisible(View.GONE);
                return;
            }
        });
    }

    /**
     * 获取坐标 y
     */
    private int getCoordinateY(View v) {
        // Screen coordinates include the status bar, so values from two calls can be subtracted
        // directly, as Commend does.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return location[1];
    }

    public void showMenuPopu(View v) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popu_sharearea_menu, null);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with a transparent background drawable, let a
        // tap outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The anchor is measured unconstrained, so the offsets use its natural size: the drop-down
        // is shifted left by the anchor's width and up by its height.
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(v, -v.getMeasuredWidth(), -v.getMeasuredHeight());
        popupWindow.showAtLocation(v, Gravity.CENTER, 100, 0);
        popupWindow.update();

    }


}
