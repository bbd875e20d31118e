/*
 * Shows one work chain's node groups as a paged list and lets the user act on its nodes and on the
 * chain. The intent's chain supplies the IDs for the chain requests; getData loads pages into
 * nodeGroupList, and refresh, load-more and the error rollback share PageNum. Circulation calls
 * the server after a confirm dialog, while Transfer and Relation open screens whose results return
 * through onActivityResult, which sends the matching update or reloads page one. One click case
 * fetches the user's week-report models once, caches them and opens a new week sheet for the
 * chosen model.
 */
package com.valvidex.hiwork.chain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.ActivityTypeBean;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.DeptsAndUsersBean;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.WeekModelListBean;
import com.valvidex.hiwork.bean.WorkChainBean;
import com.valvidex.hiwork.bean.WorkNodeBean;
import com.valvidex.hiwork.bean.WorkNodeGroupBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.adapter.WorkChainOperateAdapter;
import com.valvidex.hiwork.oa.weekreport.activity.NewlyWeekSheetActivity;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkChainOperateActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener, WorkChainOperateAdapter.Click {
    @BindView(R.id.wChainOp_Rv)
    RecyclerView wChainOpRv;
    @BindView(R.id.wChainOp_rLy)
    SmartRefreshLayout wChainOpRLy;
    private WorkChainOperateAdapter adapter;
    /**
     * 1-based page for getData. refresh resets it to 1, load-more raises it before the request,
     * and a failed page above 1 is rolled back.
     */
    private int PageNum = 1;
    private WorkNodeBean bean;
    /**
     * Groups shown so far. Page 1 replaces it with the response list and later pages append to it,
     * so the adapter receives the accumulated list.
     */
    private List<WorkNodeGroupBean.WorkNodeGroupInfo> nodeGroupList = new ArrayList<>();
    /**
     * Chain taken from the starting intent. initData reads it before any request, and every chain
     * request takes its ID from here.
     */
    private WorkChainBean.WorkChainBeans workChainBeans;
    public static final int REQUEST_CREATE_SHEET = 105;
    /**
     * Node whose reporter is being changed. It must be set before the picker result reaches
     * transferRequest.
     */
    private WorkNodeBean.Nodes mNodes;
    /**
     * Static, so the customer ID of the most recently opened chain is shared by every instance of
     * this class and outlives the screen.
     */
    public static String CUSTOMID;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Null until GetWrmodel succeeds. While it is null, a click fetches the models; once it is
     * set, the cached list is reused.
     */
    private List<WeekModelListBean.WrmodelBean> wrmodelBeanList;

    @Override
    protected void initView() {
        wChainOpRv.setLayoutManager(new LinearLayoutManager(this));
        wChainOpRv.setItemAnimator(new DefaultItemAnimator());
        // Starts with no data; rows arrive through replaceData in getData.
        adapter = new WorkChainOperateAdapter(R.layout.item_workchain_operate, null, this, this);
        wChainOpRv.setAdapter(adapter);
        // Shown while the adapter holds no rows.
        adapter.setEmptyView(R.layout.view_load_error);
        wChainOpRLy.setOnLoadmoreListener(this);
        wChainOpRLy.setOnRefreshListener(this);
        // Lets onLoadmore fire as the list reaches its end, not only on a pull-up gesture.
        wChainOpRLy.setEnableAutoLoadmore(true);
    }

    @Override
    protected void initData() {
        // The intent must carry this extra, because the next line dereferences it.
        workChainBeans = (WorkChainBean.WorkChainBeans) getIntent().getSerializableExtra("WorkChainBeans");
        CUSTOMID = workChainBeans.getCustomerID();
        // The more-dot icon on the right is shown to internal users only.
        if (isInternal()){
            setRightBg(R.drawable.selector_more_dot);
        }
        tvTitle.setText(workChainBeans.getChainSubject());
        getData();
    }

    public boolean isInternal() {
        // contains is a substring test, so any customer ID that includes MACHINE_ID as part of a
        // longer string also counts; the second operand is a fixed literal comparison.
        return CUSTOMID.contains(Constant.MACHINE_ID)||Constant.MACHINE_ID.equals("123456");
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ChainID", workChainBeans.getChainID());
        jsonObject.addProperty("PageNum", PageNum);
        // Page size is fixed at 30. The StartDate/EndDate pair spans 1990 to 2300, so the range
        // filters out no ordinary date.
        jsonObject.addProperty("PageSize", 30);
        jsonObject.addProperty("SearchType", 0);
        jsonObject.addProperty("StartDate", "1990-1-1");
        jsonObject.addProperty("EndDate", "2300-1-1");
        NetUtils.getInstance().requestPostNet(this, "ChainNodeHandler.ashx", "GetGroupChainNode", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<WorkNodeGroupBean>>(new TypeToken<BaseResponseBean<WorkNodeGroupBean>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<WorkNodeGroupBean>> response) {
                if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                    // Page 1 (first load or refresh) replaces the list. For example, after
                    // load-more to page 2 the 30 new groups are appended to the first 30 and the
                    // adapter gets all 60.
                    if (PageNum == 1) {
                        nodeGroupList = response.body().getResponse().getBody().getDateGroups();
                        adapter.replaceData(nodeGroupList);
                    } else {
                        // An empty later page only shows the no-more-data toast, and the list
                        // stays as it was.
                        if (response.body().getResponse().getBody().getDateGroups().size() == 0) {
                            showToast("没有更多数据了！",false);
                        } else {
                            nodeGroupList.addAll(response.body().getResponse().getBody().getDateGroups());
                            adapter.replaceData(nodeGroupList);
                        }
                    }

                }
            }

            @Override
            public void onError(Response<BaseResponseBean<WorkNodeGroupBean>> response) {
                super.onError(response);
                loadError(response.getException(), "GetGroupChainNode");
                // Undoes the load-more increment so the next pull asks for the same page; for
                // example, a failed page 3 puts PageNum back to 2. Page 1 is never lowered.
                if (PageNum > 1) {
                    PageNum--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both spinners are stopped whichever gesture started the request, on success and
                // on failure alike.
                wChainOpRLy.finishLoadmore();
                wChainOpRLy.finishRefresh();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 21://添加协作单位
                // Stored in workChainBeans first, because modifyDepts reads the IDs from there.
                workChainBeans.setCoworkDepts((List) data.getExtras().getSerializable("checkDeptList"));
                modifyDepts();
                break;
            case SelectUserExpandableListActivity.USERSELECTCODE://汇报人变更
                // The picker returns one user under "data", and that user's MachineID becomes the
                // new reporter of mNodes.
                DeptsAndUsersBean.Depts.Users users = (DeptsAndUsersBean.Depts.Users) data.getExtras().getSerializable("data");
                transferRequest(users.getMachineID());
                break;
            case 88://可见人变更
                // Same pattern as case 21: the list is stored first, then modifyVisibleUsers sends
                // the IDs read back from workChainBeans.
                workChainBeans.setVisibleUsers((List) data.getExtras().getSerializable("data"));
                modifyVisibleUsers();
                break;
            case NewlyNodeActivity.NEWLYNODECODE://关联后刷新
                // Linking a node can change the groups, so the list reloads from page 1.
                refresh();
                break;
            case REQUEST_CREATE_SHEET://周报创建成功刷新
                refresh();
                break;
        }
    }

    private void refresh() {
        // Resetting to 1 makes getData replace the list instead of appending to it.
        PageNum = 1;
        getData();
    }

    /**
     * 汇报人转移
     */
    private void transferRequest(String s) {
        JsonObject jsonObject = new JsonObject();
        // Relies on mNodes having been set by Transfer.
        jsonObject.addProperty("NodeID", mNodes.getNodeID());
        jsonObject.addProperty("NewReportorID", s);
        NetUtils.getInstance().requestPostNet(this, "ChainNodeHandler.ashx", "ChainNodeReportorTransfer", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                    showToast("变更成功",true);
                    // Reloads from page 1 so the list reflects the change.
                    refresh();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                loadError(response.getException(), "ChainNodeReportorTransfer");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 协作单位变更
     */
    private void modifyDepts() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ChainID", workChainBeans.getChainID());
        jsonObject.addProperty("DeptIDs", workChainBeans.getDeptIds());
        NetUtils.getInstance().requestPostNet(this, "WorkChainHandler.ashx", "EditCoworkDepts", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                    showToast("修改成功",true);
                    // Other EventBus subscribers receive an event with code 2 once the departments
                    // are saved.
                    EventBus.getDefault().post(new EventMessageBean(2));
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                loadError(response.getException(), "EditCoworkDepts");
            }
        });
    }

    /**
     * 可见人变更
     */
    private void modifyVisibleUsers() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ChainID", workChainBeans.getChainID());
        jsonObject.addProperty("VisibleIDs", workChainBeans.getVisibleUserIds());
        NetUtils.getInstance().requestPostNet(this, "WorkChainHandler.ashx", "EditVisibleIDs", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                    // Unlike modifyDepts, success here posts no event and does not reload.
                    showToast("修改成功",true);

                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                loadError(response.getException(), "EditVisibleIDs");
            }
        });
    }

    @OnClick({R.id.tvBrowse, R.id.ivBack, R.id.ivRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBrowse://跳转节点与行动清单
                // Opens the node-and-action list only once at least one group has loaded;
                // otherwise only a toast is shown.
                if (nodeGroupList != null && nodeGroupList.size() > 0) {
                    Intent intent = new Intent(WorkChainOperateActivity.this, NodeAndActionActivity.class);
                    intent.putExtra("WorkChainId", workChainBeans.getChainID());
                    startActivity(intent);
                } else {
                    showToast("暂无节点内容",false);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.basey1_top_right:
                // The first click fetches the models and continues in jumpWhere from the callback;
                // later clicks go straight there.
                if (wrmodelBeanList == null) {
                    requestUserWeekType(view);
                } else {
                    jumpWhere(view);
                }
                break;
        }
    }

    private void requestUserWeekType(View view) {
        JsonObject jsonObject = new JsonObject();
        NetUtils.getInstance().requestPostNetOA(this, "hiworkweek.ashx", "GetWrmodel", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<WeekModelListBean>>(new TypeToken<BaseResponseBean<WeekModelListBean>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<WeekModelListBean>> response) {
                if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                    // Cached only on success, so a failed fetch leaves the field null and the next
                    // click tries again.
                    wrmodelBeanList = response.body().getResponse().getBody().getWrmodel();
                    jumpWhere(view);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<WeekModelListBean>> response) {
                super.onError(response);
                loadError(response.getException(), "GetWrmodel");
            }
        });
    }

    private void jumpWhere(View view) {
        ActivityTypeBean activityTypeBean = new ActivityTypeBean();
        // Three cases: more than one model lets the user pick from a popup, exactly one model is
        // used directly, and no model falls back to where code 10002.
        if (wrmodelBeanList.size() > 1) {
            PopupMenu popupMenu = new PopupMenu(this, view);
            final Menu menu = popupMenu.getMenu();
            for (WeekModelListBean.WrmodelBean wrmodelBean : wrmodelBeanList) {
                // The item ID is the model ID plus one and the order is the model ID, so items are
                // listed by ID. For a model with ID 0, the item ID is 1, not Menu.NONE (0).
                menu.add(Menu.NONE, (wrmodelBean.getId() + 1), wrmodelBean.getId(), wrmodelBean.getName());
            }
            popupMenu.setOnMenuItemClickListener(item -> {
                // The choice is read back by title, which is the model name. A name other than the
                // three listed leaves the where code unset.
                switch (item.getTitle().toString()) {
                    case "工程":
                        activityTypeBean.setWhere(10002);
                        break;
                    case "销售":
                        activityTypeBean.setWhere(10001);
                        break;
                    case "职能":
                        activityTypeBean.setWhere(10003);
                        break;
                }
                // Every branch sets how to 1001 and passes the chain subject as projectCode, and
                // the new sheet's result comes back under REQUEST_CREATE_SHEET.
                Bundle bundle = new Bundle();
                activityTypeBean.setHow(1001);
                bundle.putSerializable("activityType", activityTypeBean);
                bundle.putString("projectCode", workChainBeans.getChainSubject());
                startActivityForResult(NewlyWeekSheetActivity.class, REQUEST_CREATE_SHEET, bundle);
                // Returning false reports the click as not consumed by this listener.
                return false;
            });
            popupMenu.show();
        } else if (wrmodelBeanList.size() > 0) {
            // The same name-to-code mapping as the popup, applied to the only model.
            switch (wrmodelBeanList.get(0).getName()) {
                case "工程":
                    activityTypeBean.setWhere(10002);
                    break;
                case "销售":
                    activityTypeBean.setWhere(10001);
                    break;
                case "职能":
                    activityTypeBean.setWhere(10003);
                    break;
            }
            Bundle bundle = new Bundle();
            activityTypeBean.setHow(1001);
            bundle.putSerializable("activityType", activityTypeBean);
            bundle.putString("projectCode", workChainBeans.getChainSubject());
            startActivityForResult(NewlyWeekSheetActivity.class, REQUEST_CREATE_SHEET, bundle);

        } else {
            Bundle bundle = new Bundle();
            // With no models at all, 10002 is used, the same code as the first named case.
            activityTypeBean.setWhere(10002);
            activityTypeBean.setHow(1001);
            bundle.putSerializable("activityType", activityTypeBean);
            bundle.putString("projectCode", workChainBeans.getChainSubject());
            startActivityForResult(NewlyWeekSheetActivity.class, REQUEST_CREATE_SHEET, bundle);
        }
    }

    @Override
    public void Transfer(int position, WorkNodeBean.Nodes mNodes, final View view) {//汇报人变更
        // Stored for transferRequest, which runs when the single-user picker returns under code 12.
        this.mNodes = mNodes;
        // onActivityResult reads a single user from the "data" extra, so the picker is asked for a
        // single choice.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMultiple", false);
        bundle.putString("title", "汇报人变更");
        startActivityForResult(SelectUserExpandableListActivity.class, SelectUserExpandableListActivity.USERSELECTCODE, bundle);
    }

    @Override
    public void Circulation(int position, WorkNodeBean.Nodes bean, final View view) {
        // The request is sent only after the user confirms the dialog; cancelling it sends
        // nothing.
        DialogUtils.getDialogWithMyConfirmCallBack("确定要将此节点标记为可流转吗?(标记为可流转后，本节点无法继续汇报价值)", new FreeUI_CommonCallback() {

            @Override
            public void onSuccess() {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("NodeID", bean.getNodeID());
                NetUtils.getInstance().requestPostNet(WorkChainOperateActivity.this, "ChainNodeHandler.ashx", "SetChainNodeCoord", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), WorkChainOperateActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                            showToast("设置成功",true);
                            // Reloads from page 1 so the node's new state appears.
                            refresh();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        loadError(response.getException(), "SetChainNodeCoord");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
            }
        }).show(getSupportFragmentManager(), "tips_dialog");
    }

    @Override
    public void Relation(int position, WorkNodeBean.Nodes bean, View view) {
        // The chain and the node travel in the bundle. A RESULT_OK return under NEWLYNODECODE
        // reloads page 1.
        Intent intent = new Intent(this, NewlyNodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("WorkChainBeans", workChainBeans);
        bundle.putSerializable("WorkNodeBean", bean);
        intent.putExtras(bundle);
        startActivityForResult(intent, NewlyNodeActivity.NEWLYNODECODE);
    }

    @Override
    public void Jump(int position, WorkNodeBean.Nodes nodes, View view) {
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_workchainoperate;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1.
        refresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raised before the request; getData's onError lowers it again if this page fails.
        PageNum++;
        getData();
    }
}
