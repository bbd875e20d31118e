/*
 * Lets the user attach one or more observers, with a main or secondary type, to the work chain
 * passed in under the "WorkChainBeans" extra. initData reads the chain. Tapping the user row opens
 * SelectUserExpandableListActivity in multiple mode, and onActivityResult turns the returned users
 * into a comma-joined MachineID string and a comma-joined name label. The type row lazily builds a
 * two-item drop-down whose callback stores the chosen index and label. The confirm icon checks
 * both choices, then submit posts AddWorkChainObserver and closes the screen once the server
 * reports success.
 */
package com.valvidex.hiwork.chain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.DeptsAndUsersBean;
import com.valvidex.hiwork.bean.WorkChainBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.PopUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewlyObserverActivity extends BaseActivity {
    @BindView(R.id.user_Txt)
    TextView userTxt;
    @BindView(R.id.jump_Img)
    ImageView jumpImg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.ivTypeArrow)
    ImageView ivTypeArrow;
    @BindView(R.id.flTypeLayout)
    FrameLayout flTypeLayout;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    private WorkChainBean.WorkChainBeans workChainBeans;
    /**
     * Comma-joined MachineIDs of the picked observers; empty means none picked, which blocks
     * submit. It is rebuilt from scratch on each picker result.
     */
    private String checkUserId = "";
    /**
     * Last list returned by the user picker, handed back to it as "data" on the next open; null
     * until the first result arrives.
     */
    private List<DeptsAndUsersBean.Depts.Users> mCheckUserList;
    /**
     * Created on the first tap of the type row and reused afterwards, so the title list and
     * callback are built once.
     */
    private FreeUI_GeneralPop typePop;


    /**
     * Index chosen in the type pop: 0 for the first title, 1 for the second.
     */
    private int typePosition = 0;

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_newlyobserver;
    }

    @Override
    protected void initView() {
        tvTitle.setText("添加观察员");
        ivRight.setImageResource(R.drawable.selector_complete);
    }

    @Override
    protected void initData() {
        // Read once here; submit dereferences it for ChainID, so the launching screen has to
        // supply this extra.
        workChainBeans = (WorkChainBean.WorkChainBeans) getIntent().getSerializableExtra("WorkChainBeans");
    }

    @OnClick({R.id.back, R.id.user_Lay, R.id.flTypeLayout, R.id.ivRight})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_Lay:
                //选择观察者
                Bundle bundle = new Bundle();
                // The cast is needed because Bundle stores a Serializable; before any pick this
                // puts null.
                bundle.putSerializable("data", (Serializable) mCheckUserList);
                bundle.putBoolean("isMultiple", true);
                startActivityForResult(SelectUserExpandableListActivity.class, SelectUserExpandableListActivity.USERSELECTCODE, bundle);
                break;

            case R.id.back:
                finish();
                break;

            case R.id.flTypeLayout:
                // Built on the first tap using flTypeLayout's current width as the pop width;
                // later taps reuse the same pop.
                if (typePop == null) {
                    List<String> titles = new ArrayList<>();
                    titles.add("主要");
                    titles.add("次要");
                    typePop = PopUtils.getOneChoosePop(getApplicationContext(), flTypeLayout.getWidth(), titles, ivTypeArrow, (title, position) -> {
                        typePosition = position;
                        tvType.setText(title);
                    });
                }

                // The same row toggles, so a second tap while the pop is open dismisses it instead
                // of reopening it.
                if (typePop.isShowing()) {
                    typePop.dismiss();
                } else {
                    FreeApi_PopUtils.setArrowShow(ivTypeArrow);
                    typePop.showAsDropDown(flTypeLayout, 0, 0);
                }
                break;

            case R.id.ivRight:
                // Checks run type first, then observer, so only the first missing choice is
                // reported and submit is skipped.
                if (tvType.getText().toString().isEmpty()) {
                    showToast("请选择观察员类型", false);
                    return;
                }
                if (checkUserId.isEmpty()) {
                    showToast("请选择观察员", false);
                    return;
                }
                submit();
                break;
        }
    }

    private void submit() {
        // Maps the pop index to the server value: position 1 gives 1, and position 0 or any other
        // value gives 0.
        int type = typePosition == 1 ? 1 : 0;
        JsonObject obj = new JsonObject();
        obj.addProperty("ChainID", workChainBeans.getChainID());
        // May hold several IDs, e.g. "m1,m2" when two users were picked, sent as one string.
        obj.addProperty("ObserverID", checkUserId);
        obj.addProperty("Type", type);
        NetUtils.getInstance().requestPostNet(
                this,
                "WorkChainHandler.ashx",
                "AddWorkChainObserver",
                obj,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        // Success needs a non-null body whose isSuccess check passes; in any other
                        // case the screen stays open.
                        if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {

                            showToast("添加成功", true);
                            finish();

                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        // Reports the failure tagged with the action name after the base
                        // callback's own error handling.
                        loadError(response.getException(), "AddWorkChainObserver");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous selection, label and ID string untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //添加观察员
                case SelectUserExpandableListActivity.USERSELECTCODE:
                    mCheckUserList = (List<DeptsAndUsersBean.Depts.Users>) data.getExtras().getSerializable("data");
                    // Label and IDs are cleared first so the new selection replaces the old one
                    // instead of being appended to it.
                    userTxt.setText("");
                    checkUserId = "";
                    // With no scheduler given, the chain runs synchronously on this thread: for
                    // each user, map appends the MachineID and then the consumer appends the name.
                    // Users with IDs m1, m2 and names X, Y give checkUserId "m1,m2" and the label
                    // "X,Y".
                    Observable.fromIterable(mCheckUserList).map(new Function<DeptsAndUsersBean.Depts.Users, String>() {
                        @Override
                        public String apply(DeptsAndUsersBean.Depts.Users users) throws Exception {

                            if (checkUserId.isEmpty()) {
                                checkUserId = users.getMachineID();
                            } else {
                                checkUserId = checkUserId + "," + users.getMachineID();
                            }

                            return users.getEmployeeName();
                        }
                    }).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // An empty label means this is the first name, so no leading comma is
                            // added.
                            if (userTxt.getText().toString().isEmpty()) {
                                userTxt.setText(s);
                            } else {
                                userTxt.setText(userTxt.getText().toString() + "," + s);
                            }
                        }
                    });


                    break;

            }
        }
    }
}
