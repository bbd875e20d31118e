/*
 * Screen that creates a work-chain node from a title, a set of visible users and a reporter, and
 * posts it either as a plain node on a chain or as a node that references an existing node. Which
 * mode applies depends on whether initData found a WorkNodeBean extra. onClick validates the title
 * and calls submit, or opens SelectUserExpandableListActivity for a result. onActivityResult turns
 * the picked users into comma-joined IDs and names, kept in fields that submit reads later.
 * isCoordinator decides whether a plain-node creator may pick the reporter; otherwise the
 * logged-in user is sent as reporter. A touch outside the focused EditText hides the soft
 * keyboard.
 */
package com.valvidex.hiwork.chain.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.DepartmentsBean;
import com.valvidex.hiwork.bean.DeptsAndUsersBean;
import com.valvidex.hiwork.bean.UserInfoBean2;
import com.valvidex.hiwork.bean.WorkChainBean;
import com.valvidex.hiwork.bean.WorkNodeBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.List;

public class NewlyNodeActivity extends BaseActivity {

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult;
     * VISIBLE_USER_CODE (13) and INSIDE_USER_CODE (14) must stay distinct for the two pickers to
     * be told apart.
     */
    public static final int NEWLYNODECODE = 0X000F;
    public static final int VISIBLE_USER_CODE = 0X000D;
    public static final int INSIDE_USER_CODE = 0X000E;
    /**
     * These fields are assigned by NewlyNodeActivity_ViewBinding and become null again after it
     * unbinds.
     */
    @BindView(R.id.ivVisibleUserArrow)
    ImageView ivVisibleUserArrow;
    @BindView(R.id.title_Ext)
    EditText titleExt;
    @BindView(R.id.user_Txt)
    TextView userTxt;
    @BindView(R.id.jump_Img)
    ImageView jumpImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tvVisibleUser)
    TextView tvVisibleUser;
    @BindView(R.id.flVisibleUserLayout)
    FrameLayout flVisibleUserLayout;


    /**
     * Null selects plain-node mode, which sends ChainID; non-null selects reference mode, which
     * sends this node's ID as RefNodeID.
     */
    private WorkNodeBean.Nodes workNodeBean;
    /**
     * Chain passed in by the caller; isCoordinator reads its creator and cowork departments, and
     * plain-node submit reads its ChainID.
     */
    private WorkChainBean.WorkChainBeans workChainBeans;
    /**
     * Comma-joined machine IDs of the visible users, sent as VisibleIDs; it starts empty, so
     * submitting without a pick sends an empty string.
     */
    private String checkVisibleUserId = "";
    /**
     * Reporter machine ID from the single-choice picker; it stays empty until a pick, so a
     * coordinator or a reference-mode submit without one sends an empty ReportorID.
     */
    private String checkUserId = "";
    /**
     * Last visible-user picker result, sent back to the picker under "data" when it is opened
     * again; null until the first result.
     */
    private List<DeptsAndUsersBean.Depts.Users> checkVisibleUserList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_newlynode;
    }

    @Override
    protected void initView() {
        
        // The right icon acts as the complete button; a click on iv_right goes to submit after the
        // title check.
        tvTitle.setText("新建节点");
        ivRight.setImageResource(R.drawable.selector_complete);

    }

    @Override
    protected void initData() {
        // Either extra may be absent; only the presence of WorkNodeBean switches the screen into
        // reference mode.
        workChainBeans = (WorkChainBean.WorkChainBeans) getIntent().getSerializableExtra("WorkChainBeans");
        workNodeBean= (WorkNodeBean.Nodes) getIntent().getSerializableExtra("WorkNodeBean");
       if(workNodeBean==null&&!isCoordinator()){
           //从链详情新建节点且不是协调人时不能选择汇报人
           jumpImg.setVisibility(View.GONE);//当前登录人就是汇报人
           // Only the label is set here; for non-coordinators submit sends the logged-in user's ID
           // and does not read checkUserId.
           userTxt.setText(Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName());
       }

    }

    /**
     * Returns true if the logged-in MACHINE_ID equals the chain's creator ID or a fixed literal.
     * Otherwise it returns true as soon as any of the user's department names equals any cowork
     * department name, using exact string equality. For example, a user in "Sales" with cowork
     * departments ["QA", "Sales"] matches on the second inner pass. Nothing is cached, so
     * initData, onClick and submit each recompute the result.
     */
    private boolean isCoordinator(){
        if(Constant.MACHINE_ID.equals(workChainBeans.getCreatorID())||"031698".equals(Constant.MACHINE_ID)){
            return true;
        }else{
            for(UserInfoBean2.CompanyInfo.DeptInfo departments:Constant.USERINFOBEAN2.getEmployeeInfo().getDepartments()){
                for(DepartmentsBean.DepartmentInfo deptInfo:workChainBeans.getCoworkDepts()){
                    if(deptInfo.getDeptName().equals(departments.getDepartmentName()))
                        return true;
                }
            }
        }
        return  false;

    }

    @OnClick({R.id.iv_right, R.id.user_Lay, R.id.flVisibleUserLayout})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_right:
                // isEmpty does not trim, so a title of only spaces passes this check and is
                // submitted.
                if (titleExt.getText().toString().isEmpty()) {
                    showToast("请输入标题", false);
                    return;
                }
                submit();
                break;
            case R.id.user_Lay:
                Bundle bundle1=new Bundle();
                // In plain-node mode a non-coordinator's tap does nothing, matching the arrow
                // hidden in initData; a coordinator, or any user in reference mode, gets a
                // single-choice picker.
                if(workNodeBean==null){
                    if( isCoordinator()){
                        bundle1.putBoolean("isMultiple", false);//是否多选
                        startActivityForResult(SelectUserExpandableListActivity.class, INSIDE_USER_CODE, bundle1);
                    }
                }else {
                    bundle1.putBoolean("isMultiple", false);//是否多选
                    startActivityForResult(SelectUserExpandableListActivity.class, INSIDE_USER_CODE, bundle1);
                }




                break;
            case R.id.flVisibleUserLayout:
                Bundle bundle = new Bundle();
                // The current selection goes back to the picker so it can show the earlier choice;
                // multiple selection is on here, unlike the reporter picker.
                bundle.putSerializable("data", (Serializable) checkVisibleUserList);
                bundle.putBoolean("isMultiple", true);
                startActivityForResult(SelectUserExpandableListActivity.class, VISIBLE_USER_CODE, bundle);
                break;
        }
    }


    private void submit() {
        // Both branches post to ChainNodeHandler.ashx and differ only in the action name, the
        // chain or reference ID sent, and how the reporter is chosen.
        if(workNodeBean==null){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ChainID",workChainBeans.getChainID()); //链ID
            jsonObject.addProperty("NodeSubject", titleExt.getText().toString());
            jsonObject.addProperty("VisibleIDs",checkVisibleUserId);  //可见人ID，逗号分隔
            // The reporter rule matches initData: a coordinator sends the picked checkUserId,
            // anyone else sends their own user ID.
            if( isCoordinator()){
                jsonObject.addProperty("ReportorID",checkUserId);  //汇报人ID
            }else {
                jsonObject.addProperty("ReportorID",Constant.USERINFOBEAN2.getUserId());  //汇报人ID
            }

            NetUtils.getInstance().requestPostNet(this, "ChainNodeHandler.ashx", "CreateNormalChainNode", jsonObject,
                    new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                    }.getType(), getSupportFragmentManager(), this) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<?>> response) {

                            // The screen closes only when the body exists and reports success;
                            // otherwise it stays open with its input kept, so the user can submit
                            // again.
                            if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                                showToast("创建成功", true);
                                // RESULT_OK tells the activity that started this screen that a
                                // node was created.
                                setResult(RESULT_OK);
                                finish();

                            }
                        }

                        @Override
                        public void onError(Response<BaseResponseBean<?>> response) {
                            // The base handler runs first, then loadError gets the exception
                            // tagged with the action name that failed.
                            super.onError(response);
                            loadError(response.getException(), "CreateNormalChainNode");
                        }
                    });
        }else{
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("RefNodeID",workNodeBean.getNodeID()); //引用节点ID
            jsonObject.addProperty("NodeSubject", titleExt.getText().toString());
            jsonObject.addProperty("VisibleIDs",checkVisibleUserId);  //可见人ID，逗号分隔
            // Reference mode sends checkUserId whatever the coordinator status, since every user
            // can pick a reporter in this mode.
            jsonObject.addProperty("ReportorID",checkUserId);  //汇报人ID

            NetUtils.getInstance().requestPostNet(this, "ChainNodeHandler.ashx", "CreateRefChainNode", jsonObject,
                    new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                    }.getType(), getSupportFragmentManager(), this) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<?>> response) {

                            if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                                showToast("创建成功", true);
                                setResult(RESULT_OK);
                                finish();

                            }
                        }

                        @Override
                        public void onError(Response<BaseResponseBean<?>> response) {
                            super.onError(response);
                            loadError(response.getException(), "CreateRefChainNode");
                        }
                    });

        }

    }

    /**
     * 回调，处理可见人与汇报人的选择结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker is ignored, so the earlier selection and its labels stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case VISIBLE_USER_CODE:

                    // The list replaces the old one, and both the ID string and the label are
                    // reset before they are rebuilt; without the reset a second pick would be
                    // appended to the first.
                    checkVisibleUserList = (List<DeptsAndUsersBean.Depts.Users>) data.getExtras().getSerializable("data");
                    tvVisibleUser.setText("");
                    checkVisibleUserId = "";
                    // fromIterable with no scheduler runs synchronously on subscribe, so both
                    // strings are complete before the break. map builds the IDs as a side effect
                    // while it emits the names. For example, users (M1, Ann) and (M2, Bob) give
                    // checkVisibleUserId "M1,M2" and the label "Ann,Bob".
                    Observable.fromIterable(checkVisibleUserList).map(new Function<DeptsAndUsersBean.Depts.Users, String>() {
                        @Override
                        public String apply(DeptsAndUsersBean.Depts.Users users) throws Exception {
                            if (checkVisibleUserId.isEmpty()) {
                                checkVisibleUserId = users.getMachineID();
                            } else {
                                checkVisibleUserId += "," + users.getMachineID();
                            }
                            return users.getEmployeeName();
                        }
                    }).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // The empty check relies on the label reset above, so the first name
                            // gets no leading comma.
                            if (tvVisibleUser.getText().toString().isEmpty()) {
                                tvVisibleUser.setText(s);
                            } else {
                                tvVisibleUser.setText(tvVisibleUser.getText().toString() + "," + s);
                            }
                        }
                    });
                    break;
                case INSIDE_USER_CODE://汇报人点击事件
                    // The reporter picker returns one user or null; null clears both the label and
                    // the ID so submit sends an empty reporter.
                    DeptsAndUsersBean.Depts.Users u= (DeptsAndUsersBean.Depts.Users) data.getExtras().getSerializable("data");
                    if(u!=null){
                        userTxt.setText(u.getEmployeeName());
                        checkUserId=u.getMachineID();
                    }else {
                        userTxt.setText("");
                        checkUserId="";
                    }
                    break;

            }
        }
    }

    /**
     * 软键盘，自动隐藏逻辑
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();//获取当前获取了焦点的View
        // Only a focused EditText is checked; with any other focus, or none, the touch passes
        // straight through.
        if (v != null && (v instanceof EditText)) {//如果当前View是EditText，同时不是空
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);//获取视图的显示坐标
            // The touch's raw screen position is compared with the field's global visible
            // rectangle, so a tap inside the field keeps the keyboard open.
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {//判断我们的点击位置，是不是在当前视图内。
                v.clearFocus();//清除焦点
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//获取输入管理器
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);//隐藏软键盘
            }
        }
        // The event is still dispatched normally, so the tapped view gets the touch even after the
        // keyboard has been hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }


}
