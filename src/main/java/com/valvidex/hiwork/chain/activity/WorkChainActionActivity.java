/*
 * Shows one work-chain node's actions page by page, and lets the user like, unlike, comment on,
 * edit or delete an action. Depending on the user's IDs, the user can also add actions or change
 * who can see the node. initData reads the node from the intent, picks the right-button mode in
 * who and loads page 1; refresh, load-more and a returning create or edit screen all go back
 * through getNodeAction, which fills the shared mActions list behind the adapter. Like, unlike and
 * comment requests reload only the touched item through getActionComment, while Commend remembers
 * which item the comment bar belongs to for the send button.
 */
package com.valvidex.hiwork.chain.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.ActionAndCommentBean;
import com.valvidex.hiwork.bean.ReportorPersonBean;
import com.valvidex.hiwork.bean.WorkNodeBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.adapter.WorkChainActionAdapter;
import com.valvidex.hiwork.chain.custom.CustomEdittext;
import com.valvidex.hiwork.chain.custom.MyLinearLayout;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.KeyBoardUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.StatusBarUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkChainActionActivity extends BaseActivity implements WorkChainActionAdapter.Click, OnLoadmoreListener, OnRefreshListener {
    /**
     * Request code shared by adding and editing an action; any OK result with it reloads from page
     * 1.
     */
    public static final int REQUEST_CREATE_ACTION = 101;

    @BindView(R.id.nodeAction_Rv) RecyclerView nodeActionRv;
    @BindView(R.id.et_comment) CustomEdittext etComment;
    @BindView(R.id.tv_send_comment) TextView tvSendComment;
    @BindView(R.id.ll_comment) LinearLayout llComment;
    @BindView(R.id.ll_scroll) MyLinearLayout llScroll;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_right) ImageView ivRight;
    @BindView(R.id.smart) SmartRefreshLayout mSmart;

    private WorkChainActionAdapter adapter;

    //软键盘处理
    private int currentKeyboardH;
    /**
     * Set once the keyboard layout listener is registered, so later sends don't add another;
     * currentKeyboardH above holds the last keyboard height that listener measured and compares
     * against.
     */
    private boolean mLayoutListenerAdded;
    /**
     * Item position and action ID chosen by Commend when the comment bar opens; the send button
     * reads them, so they refer to the last action whose comment button opened the bar.
     */
    private int mAdapterPosition;
    private int mActionID;

    /**
     * PageNum is 1-based: refresh and reloads set it to 1, load-more raises it before requesting,
     * and a failed later page lowers it again.
     */
    private int PageSize = 20;
    private int PageNum;
    /**
     * Right-button mode: 0 opens visible-user selection, 1 shows a popup with add action and
     * change visible users, 2 adds an action directly, 3 hides the button; it stays 3 until
     * initData sets it.
     */
    private int who = 3;
    /**
     * Backing list for the adapter; Commend indexes it by adapter position, so it has to match
     * what the adapter shows.
     */
    List<ActionAndCommentBean.Actions> mActions = new ArrayList<>();
    private WorkNodeBean.Nodes mNodes;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_workchainaction;
    }


    @Override
    protected void initView() {
        llScroll.setFitsSystemWindows(true);
        nodeActionRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first getNodeAction result fills it through replaceData.
        adapter = new WorkChainActionAdapter(R.layout.item_workchain_action, null
        , this, this, getSupportFragmentManager());
        nodeActionRv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_load_error);
        mSmart.setOnRefreshListener(this);
        mSmart.setOnLoadmoreListener(this);

        // While the comment bar is open, a touch on the list only closes it and is consumed, so
        // the list does not scroll or react to that touch.
        nodeActionRv.setOnTouchListener((view, motionEvent) -> {
            if (llComment.getVisibility() == View.VISIBLE) {
                updateEditTextBodyVisible(View.GONE);
                return true;
            }
            return false;
        });

        // Runs when the comment field signals a cancel: hides the open bar and the keyboard and
        // turns load-more back on, which Commend turned off.
        etComment.setOnCancelDialogImp(() -> {
            if (llComment.getVisibility() == View.VISIBLE){
                llComment.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mSmart.setEnableLoadmore(true);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
            }
        });
    }

    @Override
    protected void initData() {
        // The caller has to pass the node under this key; every later step reads from mNodes.
        mNodes = (WorkNodeBean.Nodes) getIntent().getSerializableExtra("workChainNode");
        setTitle(mNodes.getNodeSubject());
        PageNum = 1;
        getNodeAction();
        // Example: custom ID equal to the machine ID, node reportor also this machine and
        // IsSignCoord 0 gives who 1 (popup); same custom ID but another reportor gives 0; no
        // custom-ID match, reportor matching and IsSignCoord 0 gives 2; every other case gives 3
        // with the button hidden. The fixed literal ID passes both ID checks wherever it appears.
        if (WorkChainOperateActivity.CUSTOMID.equals(Constant.MACHINE_ID) || Constant.MACHINE_ID.equals("031698")){
            ivRight.setVisibility(View.VISIBLE);
            setRightBg(R.drawable.selector_edit);
            who = 0;
            if (mNodes.getReportorID().equals(Constant.MACHINE_ID) || Constant.MACHINE_ID.equals("031698")){
                if (mNodes.getIsSignCoord() == 0){
                    setRightBg(R.drawable.selector_more_dot);
                    who = 1;
                }
            }
        }else{
            if (mNodes.getReportorID().equals(Constant.MACHINE_ID) || Constant.MACHINE_ID.equals("031698")){
                if (mNodes.getIsSignCoord() == 0){
                    ivRight.setVisibility(View.VISIBLE);
                    who = 2;
                }else{
                    who = 3;
                    setRightGone();
                }
            }else{
                who = 3;
                setRightGone();
            }
        }
        ((TextView) findViewById(R.id.tv_right_word)).setText(who == 0 ? "修改可见人员" : who == 1 ? "更多" : "添加动作");

    }

    /**
     * Loads the page named by PageNum for this node; the callback decides from PageNum whether to
     * replace or append, so PageNum has to be set before the call.
     */
    private void getNodeAction() {
        JsonObject body = new JsonObject();
        body.addProperty("NodeID", mNodes.getNodeID());
        body.addProperty("PageNum", PageNum);
        body.addProperty("PageSize", PageSize);
        NetUtils.getInstance().requestPostNet(this, "ActionCommentHandler.ashx",
                                              "GetActionAndComment", body, new FreeUI_DialogEntityCallBack<BaseResponseBean<ActionAndCommentBean>>
                                                      (new TypeToken<BaseResponseBean<ActionAndCommentBean>>() {
                                                      }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<ActionAndCommentBean>> response) {
                super.onSuccess(response);
                if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                    if (PageNum == 1){
                        // Page 1 takes the response list itself as mActions, dropping any earlier
                        // pages.
                        mActions = response.body().getResponse().getBody().getActions();
                        adapter.replaceData(mActions);
                    }else{
                        // An empty later page leaves the list alone and only tells the user there
                        // is no more; PageNum stays raised.
                        if (response.body().getResponse().getBody().getActions().size() == 0) {
                            showToast("没有更多数据了！", false);
                        }else{
                            mActions.addAll(response.body().getResponse().getBody().getActions());
                            adapter.replaceData(mActions);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<ActionAndCommentBean>> response) {
                super.onError(response);
                // Rolls back the load-more increment so the next load-more asks for the same page
                // again; page 1 is never lowered to 0.
                if (PageNum > 1) {
                    PageNum--;
                }
                loadError(response.getException(), "GetActionAndComment");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are stopped whatever the outcome, since the same request serves
                // refresh and load-more.
                mSmart.finishLoadmore();
                mSmart.finishRefresh();
            }
        });
    }

    /**
     * 修改布局的可见或可隐藏
     *
     * @param visibility
     */
    public void updateEditTextBodyVisible(int visibility) {
        // VISIBLE opens the bar and raises the keyboard; GONE closes it, drops the keyboard and
        // turns load-more back on; other values only change visibility.
        llComment.setVisibility(visibility);
        if (View.VISIBLE == visibility) {
            llComment.requestFocus();
            //弹出键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            // toggleSoftInput flips the keyboard state, so it shows the keyboard only if it is
            // currently hidden.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else if (View.GONE == visibility) {
            llComment.clearFocus();
            mSmart.setEnableLoadmore(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
        }
    }


    @OnClick({R.id.iv_right, R.id.tv_send_comment}) public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_right:
                // Mode 3 has no case, so a click then does nothing.
                switch (who) {
                    case 2:
                        goAddAction();
                        break;
                    case 1:
                        PopupMenu popupMenu = new PopupMenu(this, v);
                        popupMenu.getMenuInflater().inflate(R.menu.pop_menu2, popupMenu.getMenu());
                        popupMenu.setOnMenuItemClickListener(item -> {
                            switch (item.getItemId()){
                                case R.id.add_action:
                                    goAddAction();
                                    break;
                                case R.id.modifyVisibleUser:
                                    goSelectUser();
                                    break;
                            }
                          return false;
                        });
                        popupMenu.show();
                        break;
                    case 0:
                        goSelectUser();
                        break;
                }
                break;
            case R.id.tv_send_comment:
                String trim = etComment.getText().toString();
                // Only an empty field is rejected; the text is sent as typed.
                if (TextUtils.isEmpty(trim)){
                    showToast("请输入评论内容", false);
                    return;
                }
                // Posts against the action remembered by Commend, then closes the bar; the field
                // is cleared only after its text has been read here.
                CommentNodeAction(mAdapterPosition, mActionID, etComment.getText().toString());
                KeyBoardUtils.hideSoftInput(this);
                llComment.setVisibility(View.GONE);
                mSmart.setEnableLoadmore(true);
                etComment.setText("");
                // The first sent comment adds a global layout listener; it closes the bar
                // when the keyboard goes away.
                setViewTreeObserver();
                break;
        }
    }

    /**
     * Opens the multi-select user picker preloaded with the node's current visible users; the
     * picked list comes back in onActivityResult under USERSELECTCODE2.
     */
    private void goSelectUser() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "修改可见用户");
        bundle.putSerializable("data", (Serializable) mNodes.getVisibleUsers());
        bundle.putBoolean("isMultiple", true);
        startActivityForResult(SelectUserExpandableListActivity.class, SelectUserExpandableListActivity.USERSELECTCODE2, bundle);
    }

    /**
     * Type 0 opens the action screen in create mode, while ActionEdit uses type 3 with the
     * existing action.
     */
    private void goAddAction() {
        Bundle bundle = new Bundle();
        bundle.putString("NodeID", mNodes.getNodeID());
        bundle.putInt("type", 0);
        startActivityForResult(NewlyActionActivity.class, REQUEST_CREATE_ACTION, bundle);
    }

    /**
     * 说明：评论动作
     * @param actionID 动作Id
     * @param comment 评论内容
     */
    private void CommentNodeAction(final int adapterPosition, final int actionID, String comment) {
        // Sends one comment and, on success, reloads that single action into the adapter at the
        // same position.
        JsonObject body = new JsonObject();
        body.addProperty("ActionID", actionID);
        body.addProperty("Comment", comment);
        NetUtils.getInstance().requestPostNet(this,
                                              "ActionCommentHandler.ashx",
                                              "CommentNodeAction",
                                              body, new FreeUI_EntityCallBack<BaseResponseBean<?>>
                                                      (new TypeToken<BaseResponseBean<?>>() {
                                                      }.getType()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                    getActionComment(adapterPosition, actionID);
                    showToast("评论成功！", true);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                showToast("评论失败！", false);
                loadError(response.getException(), "CommentNodeAction");
            }


        });
    }

    //监听软键盘的显示与隐藏
    private void setViewTreeObserver() {
        // Registers at most once; without this guard each sent comment would stack another
        // listener.
        if (mLayoutListenerAdded) {
            return;
        }
        mLayoutListenerAdded = true;
        llScroll.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            //键盘高度
            Rect r = new Rect();
            llScroll.getWindowVisibleDisplayFrame(r);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(WorkChainActionActivity.this);//状态栏高度
            int screenHeight = llScroll.getRootView().getHeight();
            if (r.top != statusBarHeight) {
                //沉浸式状态栏时r.top可能不等于状态栏高度，统一使用getStatusBarHeight获取的值
                r.top = statusBarHeight;
            }
            // Keyboard height is the root height minus the visible frame height. Example: root
            // 2000, top 60, bottom 2000 gives 60, read as no keyboard; bottom 1200 gives 2000 -
            // 1140 = 860, a keyboard.
            int keyboardHeight = screenHeight - (r.bottom - r.top);

            if (keyboardHeight == currentKeyboardH) {
                //键盘开启或关闭时会被回调多次，通过上次记录的键盘高度判断是否有变化
                return;
            }

            // A shown keyboard is only recorded; the listener acts solely on heights under 150,
            // where it closes the comment bar.
            currentKeyboardH = keyboardHeight;


            if (keyboardHeight < 150) {
                //说明是隐藏键盘的情况
                updateEditTextBodyVisible(View.GONE);
                return;
            }

        });
    }


    /**
     * 获取某条动作的所有评论
     * @param adapterPosition 此条动作在adapter的位置
     * @param actionId 动作的Id
     */
    private void getActionComment(final int adapterPosition, int actionId) {
        // Fetches one action with its comments and replaces the adapter item at adapterPosition;
        // that position has to still point at the same action, since a delete or reload in between
        // would shift it.
        JsonObject body = new JsonObject();
        body.addProperty("ActionID", actionId);
        NetUtils.getInstance().requestPostNet(this, "ActionCommentHandler.ashx"
                , "GetActionComment",
                                              body, new FreeUI_EntityCallBack<BaseResponseBean<ActionAndCommentBean.Actions>>
                                                      (new TypeToken<BaseResponseBean<ActionAndCommentBean.Actions>>() {
                                                      }.getType()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<ActionAndCommentBean.Actions>> response) {
                if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                    //对请求回来的评论进行设置
                    adapter.setData(adapterPosition, response.body().getResponse().getBody());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<ActionAndCommentBean.Actions>> response) {
                super.onError(response);
                loadError(response.getException(), "GetActionComment");
            }

        });
    }

    /**
     * 动作对应点赞或评论
     * @param position 位置
     * @param id 动作的ID
     * @param strType 类型
     * @param isPraised 是否已经点赞
     * @param view
     */
    @Override public void Commend(final int position, final int id, String strType, boolean isPraised, View view) {
        // Praise toggles: an already-praised action is unliked, otherwise liked. Comment opens the
        // bar only when Commented is 0; a value of 1 shows a refusal and any other value does
        // nothing.
        if (strType.equals("praise")) {
            if (isPraised) {
                CancelLikeNodeAction(position, id);
            } else {
                LikeNodeAction(position, id);
            }
        } else if (strType.equals("comment")) {
            //如果自己评论了的话不可以再次评论
            if (mActions.get(position).getCommented() == 1){
                showToast("您已经评论过该动作不能再次评论", false);
                return;
            }
            if (mActions.get(position).getCommented() == 0){
                // bottom is the tapped view's lower edge in screen coordinates, taken before the
                // keyboard changes the layout.
                int bottom = getCoordinateY(view) + view.getHeight();
                llComment.setVisibility(View.VISIBLE);
                etComment.requestFocus();
                mSmart.setEnableLoadmore(false);
                KeyBoardUtils.showSoftInput(WorkChainActionActivity.this);
                // After 300 ms, once the bar and keyboard have settled, scrolls the list so the
                // tapped view ends 20 px above the bar. Example: bottom 1500, bar at 1100 gives
                // EditViewY 1080 and a scroll of 420.
                view.postDelayed(() -> {
                    int EditViewY = getCoordinateY(llComment) - 20;
                    nodeActionRv.smoothScrollBy(0, bottom - EditViewY);
                },300);

                // Remembered for the send button in onClick.
                this.mAdapterPosition = position;
                this.mActionID = id;
            }
        }
    }

    /**
     * 修改动作
     * @param adapterPosition 位置
     * @param actions 动作实体类
     */
    @Override
    public void ActionEdit(final int adapterPosition, final ActionAndCommentBean.Actions actions,
                           View v) {
        // Only after the user confirms does it open the action screen in edit mode (type 3) with
        // the action; its OK result reloads from page 1, like a new action.
        DialogUtils
                .getDialogWithMyConfirmCallBack("重新编辑的话，附件将会被置空，还要继续吗？", new FreeUI_CommonCallback() {
                    @Override
                    public void onSuccess() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 3);
                        bundle.putSerializable("data", actions);
                        bundle.putString("NodeID", mNodes.getNodeID());
                        startActivityForResult(NewlyActionActivity.class, REQUEST_CREATE_ACTION, bundle);
                    }
                }).show(getSupportFragmentManager(), "edit");
    }

    @Override
    public void ActionDelete(final int adapterPosition, final ActionAndCommentBean.Actions actions,
                             View v) {
        DialogUtils
                .getDialogWithMyConfirmCallBack("确定删除这条动作吗？", new FreeUI_CommonCallback() {
                    @Override
                    public void onSuccess() {
                        deleteDaily(actions.getActionID(), adapterPosition);
                    }
                }).show(getSupportFragmentManager(), "delete");
    }

    /**
     * 删除一条动作
     */
    private void deleteDaily(int actionId, final int adapterPosition) {
        // Deletes on the server and, on success, removes the item at adapterPosition from the
        // adapter without reloading.
        JsonObject body = new JsonObject();
        body.addProperty("ActionID", actionId);
        NetUtils.getInstance().requestPostNet(this, "NodeActionHandler.ashx"
                , "DelNodeAction",
                                              body, new FreeUI_DialogEntityCallBack<BaseResponseBean<ReportorPersonBean>>
                                                      (new TypeToken<BaseResponseBean<ReportorPersonBean>>() {
                                                      }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<ReportorPersonBean>> response) {
                if (response.body() != null
                        && response.body().isSuccess(false, getSupportFragmentManager())) {
                    adapter.remove(adapterPosition);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<ReportorPersonBean>> response) {
                super.onError(response);
                loadError(response.getException(), "DelNodeAction");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 取消点赞
     */
    private void CancelLikeNodeAction(final int adapterPosition, final int actionID) {
        // Unlike here and like below both refresh only the touched item from the server on success
        // instead of flipping the flag locally.
        JsonObject body = new JsonObject();
        body.addProperty("ActionID", actionID);
        NetUtils.getInstance().requestPostNet(this, "ActionCommentHandler.ashx",
                                              "CancelLikeNodeAction", body, new FreeUI_EntityCallBack<BaseResponseBean<?>>
                                                      (new TypeToken<BaseResponseBean<?>>() {
                                                      }.getType()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                    getActionComment(adapterPosition, actionID);
                    showToast("取消点赞成功！", true);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                showToast("取消点赞失败！", false);
                loadError(response.getException(), "CancelLikeNodeAction");
            }

        });
    }

    /**
     * 点赞
     */
    private void LikeNodeAction(final int adapterPosition, final int actionID) {
        JsonObject body = new JsonObject();
        body.addProperty("ActionID", actionID);
        NetUtils.getInstance().requestPostNet(this, "ActionCommentHandler.ashx"
                , "LikeNodeAction", body, new FreeUI_EntityCallBack<BaseResponseBean<?>>
                                                              (new TypeToken<BaseResponseBean<?>>() {
                                                              }.getType()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {

                if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                    getActionComment(adapterPosition, actionID);
                    showToast("点赞成功！", true);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                showToast("点赞失败！", false);
                loadError(response.getException(), "LikeNodeAction");
            }

        });
    }

    /**
     * 获取view的Y坐标
     * @param view
     * @return
     */
    private int getCoordinateY(View view) {
        // Screen coordinates, so values from different views, such as the tapped view and the
        // comment bar in Commend, can be subtracted directly.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int y = location[1];    //控件距离屏幕上面的距离

        return y;
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Raised before the request; onError lowers it again if the page fails.
        PageNum ++;
        getNodeAction();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page, so the callback replaces the list instead of appending.
        PageNum = 1;
        getNodeAction();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; a cancelled picker or action screen changes nothing.
        if(resultCode == RESULT_OK){
            if (requestCode == REQUEST_CREATE_ACTION){
                PageNum = 1;
                getNodeAction();
            }
            if (requestCode == SelectUserExpandableListActivity.USERSELECTCODE2){
                // Stores the picked users on the node first, since modifyVisibleUsers reads their
                // IDs from mNodes.
                mNodes.setVisibleUsers((List) data.getExtras().getSerializable("data"));
                modifyVisibleUsers();
            }
        }
    }

    /**
     * Sends the node's visible-user IDs to the server; the local list has already changed by now,
     * even if this request fails.
     */
    private void modifyVisibleUsers() {
        JsonObject body = new JsonObject();
        body.addProperty("NodeID", mNodes.getNodeID());
        body.addProperty("VisibleIDs", mNodes.getVisibleUserIds());
        NetUtils.getInstance()
                .requestPostNet(this, "ChainNodeHandler.ashx", "EditVisibleIDs", body,
                        new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(
                                new TypeToken<BaseResponseBean<?>>() {
                                }.getType(), getSupportFragmentManager(), this) {
                            @Override
                            public void onSuccess(Response<BaseResponseBean<?>> response) {
                                if (response.body() != null &&
                                        response.body().isSuccess(false, getSupportFragmentManager())) {
                                    showToast("修改成功", true);
                                }
                            }

                            @Override public void onError(Response<BaseResponseBean<?>> response) {
                                super.onError(response);
                                loadError(response.getException(), "EditVisibleIDs");
                            }
                        });
    }
}
