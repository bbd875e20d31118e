/*
 * Shows the nodes of one work chain in a horizontal gallery and, below it, a paged list of action
 * groups for the node the user selects. initView reads the chain id and sets up the gallery and
 * the refresh layout; initData starts the node request and attaches the action adapter to the
 * shared mActions list. Picking a node plays a short sound, resets PageNum to 1, remembers the
 * node id and fetches its first page after 500 ms. Load-more raises PageNum and fetches the next
 * page, while pull-to-refresh resets the page and reloads only the nodes. displayMetrics, set in
 * initView, must be set before the first node response arrives, because that response uses it to
 * size the cards.
 */
package com.valvidex.hiwork.chain.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.NodeDateActionBean;
import com.valvidex.hiwork.bean.WorkNodeBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.adapter.NodeCardActionAdapter;
import com.valvidex.hiwork.chain.adapter.NodeDateActionAdapter;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ScaleTransformer;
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

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览工作链节点及节点动作
 */
public class NodeAndActionActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {
    /**
     * Read from the "WorkChainId" intent extra; 0 when the extra is absent.
     */
    private int chainId;
    @BindView(R.id.main_recycle1)
    RecyclerView nodeRecyclerView;
    @BindView(R.id.main_recycle2)
    RecyclerView actionRecyclerView;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    private NodeCardActionAdapter nodeCardActionAdapter;
    private NodeDateActionAdapter nodeDateActionAdapter;
    /**
     * Null until the first successful node load; the gallery's selected position indexes into it.
     */
    private List<WorkNodeBean.Nodes> Nodes;
    /**
     * Starts empty and is handed to the action adapter; a first-page response replaces it with the
     * response's list.
     */
    private List<NodeDateActionBean.ActionGroupInfo> mActions = new ArrayList<>();
    private String selectNodeId;
    /**
     * 1-based page of actions. It is raised by load-more, lowered again on error and reset to 1 on
     * node selection and refresh. PageSize 5 is sent with every request.
     */
    private int PageNum = 1;
    private int PageSize = 5;

    /**
     * Created lazily from the first sound id it is asked to play; later calls reuse this one
     * player.
     */
    private MediaPlayer music = null;

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_node_and_action;
    }

    @Override
    protected void initView() {
        setTitle("节点动作浏览");
        setRightGone();
        chainId = getIntent().getIntExtra("WorkChainId", 0);
        mSmart.setOnRefreshListener(this);
        mSmart.setOnLoadmoreListener(this);
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        // Starts the gallery at position 0.
        layoutManager.attach(nodeRecyclerView, 0);
        layoutManager.setItemTransformer(new ScaleTransformer());
        // Selection callbacks are also delivered during a fling, not only once scrolling settles.
        layoutManager.setCallbackInFling(true);
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                PlayMusic(R.raw.da);
                PageNum = 1;
                // For example, selecting the third card sets selectNodeId to
                // Nodes.get(2).getNodeID(), which the next action request sends as NodeID.
                selectNodeId = Nodes.get(position).getNodeID();
                Handler handler = new Handler();
                // Each selection posts its own fetch to run 500 ms later on the thread that
                // created the Handler. The fetch reads selectNodeId and PageNum at run time, not
                // at the time of selection.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActionData();
                    }
                }, 500);
            }
        });
        displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
    }

    private void PlayMusic(int scanSound) {
        if (music == null) {
            music = MediaPlayer.create(this, scanSound);
        }
        music.start();
    }

    /**
     * Posts NodeID, PageNum and PageSize to GetALLNodeAction. The result either replaces the
     * action list (page 1) or is appended to it (later pages).
     */
    private void getActionData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("NodeID", selectNodeId);
        jsonObject.addProperty("PageNum", PageNum);
        jsonObject.addProperty("PageSize", PageSize);
        NetUtils.getInstance().requestPostNet(this, "NodeActionHandler.ashx", "GetALLNodeAction", jsonObject, new FreeUI_EntityCallBack<BaseResponseBean<NodeDateActionBean>>(new TypeToken<BaseResponseBean<NodeDateActionBean>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<NodeDateActionBean>> response) {
                if (response.body() != null) {
                    // Results are applied only when isSuccess accepts the response body.
                    if (response.body().isSuccess(true, getSupportFragmentManager())) {
                        if (PageNum == 1) {
                            // On page 1 the shown list is swapped for the response's groups, so
                            // mActions becomes that new list for later appends.
                            mActions = response.body().getResponse().getBody().getDateGroups();

                            nodeDateActionAdapter.replaceData(mActions);
                        } else {
                            // A later page with no groups leaves the list as it is and only shows
                            // a "no more data" toast.
                            if (response.body().getResponse().getBody().getDateGroups().size() == 0) {
                                showToast("没有更多数据了！", false);
                            } else {
                                mActions.addAll(response.body().getResponse().getBody().getDateGroups());
                                nodeDateActionAdapter.replaceData(mActions);
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<NodeDateActionBean>> response) {
                super.onError(response);
                // Rolls back a failed load-more so the next one asks for the same page again; for
                // example, a failed page 3 sets PageNum back to 2, and the next load-more requests
                // 3 again. Page 1 is never lowered.
                if (PageNum > 1) {
                    PageNum--;
                }
                loadError(response.getException(), "GetALLNodeAction");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mSmart.finishRefresh();
                mSmart.finishLoadmore();
            }
        });
    }

    @Override
    protected void initData() {
        // The node request is asynchronous, so the action list and adapter below are set up before
        // its response is handled.
        getAllNodeData();
        actionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        nodeDateActionAdapter = new NodeDateActionAdapter(mActions);
        actionRecyclerView.setAdapter(nodeDateActionAdapter);
        // The error layout is shown whenever the action list is empty, including before any node
        // has been selected.
        nodeDateActionAdapter.setEmptyView(R.layout.view_load_error);

    }


    private DisplayMetrics displayMetrics;

    /**
     * Requests every node of chainId. The first success creates the gallery adapter; later
     * successes refill the same list and notify the adapter.
     */
    private void getAllNodeData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ChainID", chainId);
        NetUtils.getInstance().requestPostNet(this, "ChainNodeHandler.ashx", "GetALLChainNode", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<WorkNodeBean>>(new TypeToken<BaseResponseBean<WorkNodeBean>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<WorkNodeBean>> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess(true, getSupportFragmentManager())) {
                        List<WorkNodeBean.Nodes> newNodes = response.body().getResponse().getBody().getNodes();
                        // After the first load the existing list is refilled in place, because the
                        // adapter keeps a reference to that same list object.
                        if (Nodes == null || nodeCardActionAdapter == null) {
                            Nodes = newNodes;
                        } else {
                            Nodes.clear();
                            Nodes.addAll(newNodes);
                        }

                        // The adapter is created only on the first successful load; afterwards its
                        // list is refilled in place and it is notified.
                        if (nodeCardActionAdapter == null) {
                            // Each card is half the screen width, for example 540 px on a screen
                            // 1080 px wide, and wraps its content in height.
                            nodeCardActionAdapter = new NodeCardActionAdapter(NodeAndActionActivity.this, Nodes, (int) (displayMetrics.widthPixels * 0.5F), ViewGroup.LayoutParams.WRAP_CONTENT);
                            nodeCardActionAdapter.setOnItemClickListener(new NodeCardActionAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Tapping a card scrolls the gallery to that card's position.
                                    nodeRecyclerView.smoothScrollToPosition(position);

                                }
                            });
                            nodeRecyclerView.setAdapter(nodeCardActionAdapter);
                        } else {
                            nodeCardActionAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<WorkNodeBean>> response) {
                super.onError(response);
                loadError(response.getException(), "GetALLChainNode");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Only the refresh indicator is finished, since node loads start from refresh or
                // from initData.
                mSmart.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is raised before the request; onError lowers it again if the request fails.
        PageNum++;
        getActionData();
    }

    @Override
    protected void onDestroy() {
        if (music != null) {
            // Released and set to null so the player is not reused after the activity is
            // destroyed.
            music.release();
            music = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reloads the nodes only. Actions are fetched again only through the gallery's selection
        // listener, which resets PageNum itself.
        PageNum = 1;
        getAllNodeData();
    }
}
