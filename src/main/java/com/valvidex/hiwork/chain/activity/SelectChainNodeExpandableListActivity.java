/*
 * Shows the user's work chains as an expandable tree, lets the user search and page through it,
 * and returns the tapped node to the caller. initView wires the search box, the pull-to-refresh
 * layout and the tree adapter, and initData then loads page 1. Every load goes through
 * getPlanTask, which reads the shared PageNum and the search text, posts GetMyChainNodeVer2 and,
 * on success, rebuilds the adapter's data from mWorkChains. Typing is debounced by mHandler into
 * regain(0), refresh resets to page 1, and load-more advances PageNum before it requests. A node
 * tap arrives at select, which ends the activity with RESULT_OK.
 */
package com.valvidex.hiwork.chain.activity;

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

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.ChainNodeVer2Bean;
import com.valvidex.hiwork.bean.ChainNodeVer2Bean.WorkChains;
import com.valvidex.hiwork.bean.ChainNodeVer2Bean.WorkChains.Nodes;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.adapter.tree.ChainNodeAdapter;
import com.valvidex.hiwork.chain.adapter.tree.provider.ChainNodeContentProvider;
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
 * 工作链-选择工作链节点-可展开列表
 *
 */
public class SelectChainNodeExpandableListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener, ChainNodeContentProvider.Click {

  @BindView(R.id.edt_search)
  ClearEditText mEdtSearch;
  @BindView(R.id.search_right)
  ImageButton mSearchRight;
  @BindView(R.id.rcy_select_plan_task)
  RecyclerView mRcySelectPlanTask;
  @BindView(R.id.smart)
  SmartRefreshLayout mSmart;
  /**
   * Tree roots handed to the adapter; a fresh list is copied from mWorkChains after each
   * successful load.
   */
  private List<BaseNode> mBaseNodes;

  /**
   * Holds all pages loaded so far; page 1 replaces it with the server's list and later pages
   * append to it.
   */
  private List<WorkChains> mWorkChains = new ArrayList<>();
  /**
   * The 1-based page to request next. initData, regain, onRefresh and onLoadmore all change it,
   * and a failed load on the dialog path rolls it back.
   */
  private int PageNum;
  /**
   * The what code of the debounced search message, and the only message mHandler acts on.
   */
  private final int RC_SEARCH = 1;
  private ChainNodeAdapter mChainNodeAdapter;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_chain_select_task_expand;
  }

  @Override
  protected void initView() {
    setTitle("选择工作链节点");
    mSearchRight.setVisibility(View.GONE);
    mEdtSearch.setHint("请输入节点标题查找");
    mSmart.setOnRefreshListener(this);
    mSmart.setOnLoadmoreListener(this);
    // The adapter gets this activity as its ChainNodeContentProvider.Click, so node taps come back
    // through select.
    mChainNodeAdapter = new ChainNodeAdapter(this);
    setRightGone();
    mRcySelectPlanTask.setLayoutManager(new LinearLayoutManager(this));
    mRcySelectPlanTask.setAdapter(mChainNodeAdapter);
    mChainNodeAdapter.setEmptyView(R.layout.view_load_error);
    mEdtSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Debounce: each edit cancels the pending search and schedules a new one 500 ms later.
        // Typing "ab" with a 200 ms gap therefore runs one search, 500 ms after "b".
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

  @Override
  protected void initData() {
    PageNum = 1;
    getPlanTask(1);
  }

  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == RC_SEARCH) {
        // A search always reloads from page 1 through the i == 0 path.
        regain(0);
      }
    }
  };

  /**
   * 获取任务节点
   *
   * @param i 为 0 时不显示加载对话框
   */
  private void getPlanTask(int i) {
    JsonObject param = new JsonObject();
    param.addProperty("PageNum", PageNum);
    param.addProperty("PageSize", 50);
    // Leading and trailing spaces are dropped from the keyword. PageSize 50 and TimeRange 6 are
    // sent as fixed values.
    param.addProperty("SearchKeyWord", mEdtSearch.getText().toString().trim());
    param.addProperty("TimeRange", 6);
    // Both branches send the same request and handle success the same way. They differ only in the
    // callback type and in the PageNum rollback on error.
    if (i == 0) {
      NetUtils.getInstance().requestPostNet(this, "ChainNodeHandler.ashx", "GetMyChainNodeVer2", param,
        new FreeUI_EntityCallBack<BaseResponseBean<ChainNodeVer2Bean>>(
          new TypeToken<BaseResponseBean<ChainNodeVer2Bean>>() {
          }.getType()) {
          @Override
          public void onSuccess(Response<BaseResponseBean<ChainNodeVer2Bean>> response) {
            if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
              ChainNodeVer2Bean responseBean = response.body().getResponse().getBody();
              // Page 1 takes the server's list as the new mWorkChains and a later page appends to
              // it. An empty later page only shows the toast and leaves the list unchanged.
              if (PageNum == 1) {
                mWorkChains = responseBean.getWorkChains();
              } else {
                if (responseBean.getWorkChains().size() == 0) {
                  showToast("没有更多数据了！", false);
                } else {
                  mWorkChains.addAll(responseBean.getWorkChains());
                }
              }
              // The copy is needed because Java generics do not let a List<WorkChains> be assigned
              // to a List<BaseNode>. The adapter's whole tree is replaced, not just the new page.
              mBaseNodes = new ArrayList<>();
              mBaseNodes.addAll(mWorkChains);
              mChainNodeAdapter.replaceData(mBaseNodes);
            }
          }

          @Override
          public void onError(Response<BaseResponseBean<ChainNodeVer2Bean>> response) {
            super.onError(response);
            loadError(response.getException(), "GetMyChainNodeVer2");
          }

          @Override
          public void onFinish() {
            // Runs after success or error and stops both indicators, since either a refresh or a
            // load-more may have started this request.
            super.onFinish();
            mSmart.finishLoadmore();
            mSmart.finishRefresh();
          }

        });
    } else {
      NetUtils.getInstance().requestPostNet(this, "ChainNodeHandler.ashx", "GetMyChainNodeVer2", param,
        new FreeUI_DialogEntityCallBack<BaseResponseBean<ChainNodeVer2Bean>>(
          new TypeToken<BaseResponseBean<ChainNodeVer2Bean>>() {
          }.getType(), getSupportFragmentManager(), this) {
          @Override
          public void onSuccess(Response<BaseResponseBean<ChainNodeVer2Bean>> response) {
            if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
              ChainNodeVer2Bean responseBean = response.body().getResponse().getBody();
              if (PageNum == 1) {
                mWorkChains = responseBean.getWorkChains();
              } else {
                if (responseBean.getWorkChains().size() == 0) {
                  showToast("没有更多数据了！", false);
                } else {
                  mWorkChains.addAll(responseBean.getWorkChains());
                }
              }
              mBaseNodes = new ArrayList<>();
              mBaseNodes.addAll(mWorkChains);
              mChainNodeAdapter.replaceData(mBaseNodes);
            }
          }

          @Override
          public void onError(Response<BaseResponseBean<ChainNodeVer2Bean>> response) {
            super.onError(response);
            loadError(response.getException(), "GetMyChainNodeVer2");
            // Undoes onLoadmore's increment so the next load-more asks for the same page again.
            // For example, a failed page 3 leaves PageNum at 2, and the retry requests page 3.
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
    getPlanTask(i);
  }

  @Override
  protected FreeUI_AddViewEntity getBaseEntity() {
    return null;
  }


  @Override
  public void onLoadmore(RefreshLayout refreshLayout) {
    // PageNum is advanced before the request because getPlanTask reads it when it builds the
    // parameters.
    PageNum++;
    getPlanTask(1);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    PageNum = 1;
    getPlanTask(1);
  }

  @Override
  public void select(Nodes nodes) {
    Bundle bundle = new Bundle();
    // The chosen node goes back under the key "data" in the activity's own launching intent.
    bundle.putSerializable("data", nodes);

    getIntent().putExtras(bundle);
    setResult(RESULT_OK, getIntent());
    finish();
  }

    @Override
    protected void onDestroy() {
        // Drops any pending debounced search so it cannot fire after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
