/*
 * Lists work plans from the server with search, pull-to-refresh and paging, and returns the tapped
 * plan to the caller with RESULT_OK. initView builds an inline BaseQuickAdapter whose rows hide
 * plans with source 1, and it wires the search box and the refresh layout; initData then loads
 * page 1. getWorkPlanInfo posts GetProjPlan with the shared PageNum and search text, then replaces
 * or extends mWorkPlanInfos before handing it to the adapter. Typing is debounced through mHandler
 * into regain(0), refresh resets to page 1, and load-more advances PageNum first.
 */
package com.valvidex.hiwork.chain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.WorkPlansBean;
import com.valvidex.hiwork.bean.WorkPlansBean.WorkPlanInfo;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作链-选择任务-选择计划
 */
public class SelectPlanActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {

  @BindView(R.id.edt_search)
  ClearEditText mEdtSearch;
  @BindView(R.id.search_right)
  ImageButton mSearchRight;
  @BindView(R.id.rcy_select_plan_task)
  RecyclerView mRcySelectPlanTask;
  @BindView(R.id.smart)
  SmartRefreshLayout mSmart;
  private BaseQuickAdapter mAdapter;
  /**
   * Holds all pages loaded so far, in the order the adapter shows them; item clicks index into it
   * by position.
   */
  private List<WorkPlanInfo> mWorkPlanInfos = new ArrayList<>();
  /**
   * The last tapped plan, set just before it is returned.
   */
  private WorkPlanInfo mSelectWorkPlan;
  /**
   * The 1-based page to request next. All load paths share it, and a failed load-more on the
   * dialog path rolls it back.
   */
  private int PageNum;
  private final int RC_SEARCH = 1;

  public static final int REQUEST_CREAT_TASK = 1;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_chain_select_plan_task;
  }

  @Override
  protected void initView() {
    setTitle("选择计划");
    mSearchRight.setVisibility(View.GONE);
    mEdtSearch.setHint("请输入计划标题查找");
    setRightGone();
    mSmart.setOnRefreshListener(this);
    mSmart.setOnLoadmoreListener(this);

    mAdapter = new BaseQuickAdapter<WorkPlanInfo, BaseViewHolder>(R.layout.item_workplan) {

      @Override
      protected void convert(BaseViewHolder holder, WorkPlanInfo item) {

        // Plans with source 1 stay in the list but are collapsed to nothing; the others are shown.
        // The origin label reads "HiWork" for source 0 and "RedMine" for any other value, for
        // example source 2.
        if (item.getSource() == 1) {
          setVisibility(false, holder.itemView);
        } else {
          setVisibility(true, holder.itemView);
          // The add-user icon from item_workplan is always hidden on this screen.
          holder.getView(R.id.ivAddUser).setVisibility(View.GONE);
          holder.setText(R.id.title_Tv, item.getPlanSubject());
          holder.setText(R.id.tv_task_project, item.getProjCode());
          holder.setText(R.id.tv_group, item.getDelegatorsStirng());
          //创建人
          holder.setText(R.id.tv_creator, item.getCreatorName());
          holder.setText(R.id.tvCreateTime, item.getAddedDttm());
          holder.setText(R.id.tvWhere, item.getSource() == 0 ? "HiWork" : "RedMine");
        }


      }
    };
    // Hidden rows keep their slots, so the adapter position equals the index in mWorkPlanInfos.
    // The chosen plan is put under "data" in the launching intent.
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      mSelectWorkPlan = mWorkPlanInfos.get(position);
      Intent intent = getIntent();
      Bundle bundle = new Bundle();
      bundle.putSerializable("data", mSelectWorkPlan);
      intent.putExtras(bundle);
      setResult(RESULT_OK, intent);
      finish();
    });
    mRcySelectPlanTask.setLayoutManager(new LinearLayoutManager(this));
    mRcySelectPlanTask.setAdapter(mAdapter);
    mAdapter.setEmptyView(R.layout.view_load_error);
    mEdtSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Debounce: each edit cancels the pending search and posts a new one 500 ms out, so only a
        // 500 ms pause in typing triggers regain(0).
        if (mHandler.hasMessages(RC_SEARCH)) {
          mHandler.removeMessages(RC_SEARCH);
        }
        mHandler.sendEmptyMessageDelayed(RC_SEARCH, 500);

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }


  public void setVisibility(boolean isVisibility, View view) {
    // 设置条目布局可见或不可见
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    // Both branches are needed because row views are recycled. A row collapsed for a source-1 plan
    // must get its full size back when it is bound to a visible plan.
    if (isVisibility) {
      params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
      params.width = RecyclerView.LayoutParams.MATCH_PARENT;
      view.setVisibility(View.VISIBLE);
    } else {
      view.setVisibility(View.GONE);
      // Setting zero size as well as GONE keeps a hidden row from taking up space in the list.
      params.height = 0;
      params.width = 0;
    }
    view.setLayoutParams(params);
  }

  @Override
  protected void initData() {
    PageNum = 1;
    getWorkPlanInfo(1);
  }

  private Handler mHandler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      if (msg.what == RC_SEARCH) {
        regain(0);
      }
    }

  };

  /**
   * 异步获取计划
   *  @param i 为 0 时不显示加载对话框
   */
  private void getWorkPlanInfo(int i) {
    JsonObject param = new JsonObject();
    param.addProperty("PageNum", PageNum);
    param.addProperty("PageSize", 30);
    // The keyword is sent as typed, without trimming. PageSize 30, SearchType 3 and TimeRange 6
    // are fixed values.
    param.addProperty("SearchKeyWord", mEdtSearch.getText().toString());
    param.addProperty("SearchType", 3);
    param.addProperty("TimeRange", 6);
    // Both branches send the same request and treat success the same way. They differ in the
    // callback type and in the PageNum rollback on error.
    if (i == 0) {
      NetUtils.getInstance().requestPostNet(this, "ProjPlanHandler.ashx", "GetProjPlan", param,
        new FreeUI_EntityCallBack<BaseResponseBean<WorkPlansBean>>(new TypeToken<BaseResponseBean<WorkPlansBean>>() {
        }.getType()) {

          @Override
          public void onSuccess(Response<BaseResponseBean<WorkPlansBean>> response) {

            if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
              // Page 1 replaces the list with the server's. Later pages append, and an empty later
              // page only shows the toast without touching the adapter.
              if (PageNum == 1) {
                mWorkPlanInfos = response.body().getResponse().getBody().getWorkPlans();
                mAdapter.replaceData(mWorkPlanInfos);
              } else {
                if (response.body().getResponse().getBody().getWorkPlans().size() == 0) {
                  showToast("没有更多数据了！", false);
                } else {
                  mWorkPlanInfos.addAll(response.body().getResponse().getBody().getWorkPlans());
                  mAdapter.replaceData(mWorkPlanInfos);
                }
              }
            }

          }

          @Override
          public void onError(Response<BaseResponseBean<WorkPlansBean>> response) {
            super.onError(response);
            loadError(response.getException(), "GetProjPlan");
          }

          @Override
          public void onFinish() {
            // Runs after success or error and stops both indicators, since either gesture may have
            // started the request.
            super.onFinish();
            mSmart.finishLoadmore();
            mSmart.finishRefresh();
          }

        });

    } else {
      NetUtils.getInstance().requestPostNet(this, "ProjPlanHandler.ashx", "GetProjPlan", param,
        new FreeUI_DialogEntityCallBack<BaseResponseBean<WorkPlansBean>>(new TypeToken<BaseResponseBean<WorkPlansBean>>() {
        }.getType(), getSupportFragmentManager(), this) {
          @Override
          public void onSuccess(Response<BaseResponseBean<WorkPlansBean>> response) {
            if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
              if (PageNum == 1) {
                mWorkPlanInfos = response.body().getResponse().getBody().getWorkPlans();
                mAdapter.replaceData(mWorkPlanInfos);
              } else {
                if (response.body().getResponse().getBody().getWorkPlans().size() == 0) {
                  showToast("没有更多数据了！", false);
                } else {
                  mWorkPlanInfos.addAll(response.body().getResponse().getBody().getWorkPlans());
                  mAdapter.replaceData(mWorkPlanInfos);
                }
              }
            }
          }

          @Override
          public void onError(Response<BaseResponseBean<WorkPlansBean>> response) {
            super.onError(response);
            loadError(response.getException(), "GetProjPlan");
            // Undoes onLoadmore's increment so the next load-more retries the failed page; with
            // PageNum at 1 nothing changes.
            if (PageNum > 1) {
              PageNum--;
            }
          }

          @Override
          public void onFinish() {
            super.onFinish();
            mSmart.finishLoadmore();
            mSmart.finishRefresh();
          }

        });
    }

  }

  /**
   * 重新加载数据
   */
  private void regain(int i) {
    PageNum = 1;
    getWorkPlanInfo(i);
  }

  @Override
  protected FreeUI_AddViewEntity getBaseEntity() {
    return null;
  }

  @Override
  public void onLoadmore(RefreshLayout refreshLayout) {
    // PageNum is incremented before the request because getWorkPlanInfo reads it while building
    // the parameters.
    PageNum++;
    getWorkPlanInfo(1);

  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    PageNum = 1;
    getWorkPlanInfo(1);
  }

    @Override
    protected void onDestroy() {
        // Cancels any pending debounced search so it cannot run after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
