/*
 * Shows one suggestion passed in the intent extras under "SuggestBean": the proposer's avatar and
 * name, the subject, time, text and attachments, plus its comments and like state loaded from
 * GetSuggestComment. initView must run first, because it reads suggestBean, and initData's request
 * and every later request take the SuggestID from it. The loaded SuggestCommentListBean is kept in
 * mBean and shared with the like button. Liking (a CreateSuggestComment with Type 1) and unliking
 * (CancelLikeSuggest) change its flag and count locally and redraw, while posting a comment
 * reloads the whole comment list.
 */
package com.valvidex.hiwork.home.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.SelectIconBean;
import com.valvidex.hiwork.bean.SuggestBean;
import com.valvidex.hiwork.bean.SuggestCommentListBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.adapter.SelectIconAdapter;
import com.valvidex.hiwork.home.adapter.SuggestCommentListAdapter;
import com.valvidex.hiwork.mine.activity.ShowBigVideoActivity;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Date;

public class SuggestDescActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadmoreListener {

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvSuggestContent)
    TextView tvSuggestContent;
    @BindView(R.id.srRewardRefresh)
    SmartRefreshLayout srRewardRefresh;
    @BindView(R.id.rvCommentList)
    RecyclerView rvCommentList;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.etComment)
    ClearEditText etComment;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.llSuggestLayout)
    LinearLayout llSuggestLayout;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.rcy_icon)
    RecyclerView mRcyIcon;
    @BindView(R.id.lyt_video)
    RelativeLayout mLytVideo;
    private SelectIconAdapter mAdapter;
    private SuggestBean suggestBean;
    private SuggestCommentListAdapter commentListAdapter;
    /**
     * Last comment and like data from the server. It stays null until GetSuggestComment first
     * succeeds, and the like click checks for that.
     */
    private SuggestCommentListBean mBean;
    @BindView(R.id.iv_avatar) ImageView mIvAvatar;
    @BindView(R.id.tv_avatar) TextView mTvAvatar;
    @BindView(R.id.tv_like) TextView mTvLike;

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        suggestBean = (SuggestBean) bundle.getSerializable("SuggestBean");
        if (suggestBean != null) {
            // With no proposer ID there is no image to fetch, so a text avatar shows the first
            // character of the trimmed name, e.g. a name "Abc" shows "A". A blank name leaves the
            // text unset.
            if (suggestBean.getProposerID().trim().isEmpty()) {
                mIvAvatar.setVisibility(View.GONE);
                mTvAvatar.setVisibility(View.VISIBLE);
                if (suggestBean.getProposerName().trim().length() > 0) {
                    mTvAvatar.setText(suggestBean.getProposerName().trim().substring(0, 1));
                }
            } else {
                // The avatar URL is built from the proposer ID under Resources/PersonalImage.
                // Memory and disk caching are both off, so each visit fetches the image again, and
                // head_man shows while it loads or if it fails.
                mIvAvatar.setVisibility(View.VISIBLE);
                mTvAvatar.setVisibility(View.GONE);
                //加载图片
                Glide.with(this)
                        .load(Constant.BASE_URL + "Resources/PersonalImage/" + suggestBean.getProposerID() + "_Icon.png")
                        .skipMemoryCache(true)
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.head_man)
                        .error(R.drawable.head_man)
                        .into(mIvAvatar);
            }

            // Removes every "相关" from the subject before showing it.
            tvType.setText(suggestBean.getSuggestSubject().replace("相关", ""));
            tvSuggestContent.setText(suggestBean.getSuggestContent());
            tvUser.setText(suggestBean.getProposerName());
            // The stored time has a 'T' between the date and the time. It is parsed and shown with
            // a space there instead.
            Date dt = FreeApi_DateUtils.stringToDate(suggestBean.getAddedDttm(),
                    "yyyy-MM-dd'T'HH:mm:ss");
            String addedDttm = FreeApi_DateUtils.dateToString(dt, "yyyy-MM-dd HH:mm:ss");
            tvTime.setText(addedDttm);
            //获取附件
            if (suggestBean.getAttachmentPaths().size() == 0) {
                mRcyIcon.setVisibility(View.GONE);
                mLytVideo.setVisibility(View.GONE);
            } else {
                // Only the first attachment decides the kind. If its path contains ".mp4" or
                // ".mov" anywhere, the suggestion shows as a single video entry and no other
                // attachment is listed. Otherwise every attachment goes into the image grid.
                if (suggestBean.getAttachmentPaths().get(0).getAttachmentPath().contains(".mp4") ||
                        suggestBean.getAttachmentPaths().get(0).getAttachmentPath().contains(".mov")) {
                    mRcyIcon.setVisibility(View.GONE);
                    mLytVideo.setVisibility(View.VISIBLE);

                    mLytVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            // The regex pattern matches a single backslash, and each one becomes
                            // "/" before the base URL is put in front. For example, Upload\a.mp4
                            // becomes BASE_URL followed by Upload/a.mp4.
                            bundle.putString("data", Constant.BASE_URL + suggestBean.getAttachmentPaths().get(0).getAttachmentPath()
                                    .replaceAll("\\\\", "/"));
                            SuggestDescActivity.this.startActivity(ShowBigVideoActivity.class, bundle);
                        }
                    });
                } else {
                    // Two lists hold the same URLs in the same order. path goes to the full-screen
                    // viewer and iconBeans feeds the grid, so a grid position is also an index
                    // into path.
                    ArrayList<SelectIconBean> iconBeans = new ArrayList<>();
                    ArrayList<String> path = new ArrayList<>();
                    for (int i = 0; i < suggestBean.getAttachmentPaths().size(); i++) {
                        path.add(Constant.BASE_URL + suggestBean.getAttachmentPaths().get(i).getAttachmentPath()
                                .replaceAll("\\\\", "/"));
                        iconBeans.add(new SelectIconBean(0, Constant.BASE_URL + suggestBean.getAttachmentPaths().get(i).getAttachmentPath()
                                .replaceAll("\\\\", "/")));
                    }

                    mRcyIcon.setVisibility(View.VISIBLE);
                    mLytVideo.setVisibility(View.GONE);

                    // Thumbnails are laid out three per row.
                    GridLayoutManager manager = new GridLayoutManager(this, 3);
                    mRcyIcon.setLayoutManager(manager);
                    mAdapter = new SelectIconAdapter(iconBeans);
                    mRcyIcon.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //跳转图片
                            Bundle bundle = new Bundle();
                            // Passes the tapped index together with the whole URL list, whose
                            // order matches the grid.
                            bundle.putInt("position", position);
                            bundle.putInt("type", 0);
                            bundle.putStringArrayList("data", path);
                            SuggestDescActivity.this.startActivity(ShowBigPictureActivity.class, bundle);
                        }
                    });
                }
            }
        }
        setRightGone();
        setTitle("建议详情");
        rvCommentList.setLayoutManager(new LinearLayoutManager(this));
        // The comment list starts empty and is filled by getSuggestData.
        commentListAdapter = new SuggestCommentListAdapter(null, this);
        rvCommentList.setAdapter(commentListAdapter);
        rvCommentList.setNestedScrollingEnabled(true);
        commentListAdapter.setEmptyView(R.layout.view_load_error);
        // Pull-to-refresh is turned off, while load-more stays available and only plays a timed
        // footer animation.
        srRewardRefresh.setEnableRefresh(false);
        srRewardRefresh.setLoadmoreFinished(false);
        srRewardRefresh.setOnRefreshListener(this);
        srRewardRefresh.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void initData() {
        getSuggestData();
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_suggest_desc;
    }

    private void getSuggestData() {
        JsonObject jsonObject = new JsonObject();
        // Only the SuggestID is sent. The response carries all comments plus the like count and
        // liked flag that setLikeMessage uses.
        jsonObject.addProperty("SuggestID", suggestBean.getSuggestID());

        NetUtils.getInstance().requestPostNet(this, "SuggestCommentHandler.ashx",
                "GetSuggestComment", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<SuggestCommentListBean>>
                        (new TypeToken<BaseResponseBean<SuggestCommentListBean>>() {
                        }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<SuggestCommentListBean>> response) {
                        super.onSuccess(response);
                        if (response.body().isSuccess(true, getSupportFragmentManager())) {
                            // Kept so the like handlers can change the flag and count without
                            // another request.
                            mBean = response.body().getResponse().getBody();
                            setLikeMessage();
                            // The whole comment list is replaced, with no paging.
                            commentListAdapter.replaceData(response.body().getResponse().getBody().getComments());
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<SuggestCommentListBean>> response) {
                        super.onError(response);
                        loadError(response.getException(), "GetSuggestComment");
                    }
                });
    }

    private void setLikeMessage() {
        // The count is turned into text here, because a bare int passed to setText would be read
        // as a string resource ID.
        mTvLike.setText("" + mBean.getLikeCount());
        if (mBean.getLiked()) {
            Drawable drawable = getDrawable(R.drawable.likes_checked);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to 68 by 68
            // pixels first. Without them the icon would have no size.
            drawable.setBounds(0, 0, 68, 68);
            mTvLike.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getDrawable(R.drawable.likes_normal);
            drawable.setBounds(0, 0, 68, 68);
            mTvLike.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * The like button toggles. If mBean is missing because the comments never loaded, it only
     * shows an error toast. Otherwise a liked suggestion is unliked and an unliked one is liked.
     */
    @OnClick({R.id.tvSend, R.id.tv_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSend:
                sendDiscuss(0);
                break;
            case R.id.tv_like:
                if (mBean != null) {
                    if (mBean.getLiked()) {
                        cancelLike();
                    } else {
                        sendDiscuss(1);
                    }
                } else {
                    showToast("获取数据错误", false);
                }
                break;
        }
    }

    private void cancelLike() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("SuggestID", suggestBean.getSuggestID());
        NetUtils.getInstance().requestPostNet(this, "SuggestCommentHandler.ashx",
                "CancelLikeSuggest", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(
                        new TypeToken<BaseResponseBean<?>>() {
                        }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        super.onSuccess(response);
                        if (response.body().isSuccess(false, getSupportFragmentManager())) {
                            showToast("取消点赞成功", true);
                            // The server is not asked again. The local flag is cleared and the
                            // count lowered by one, e.g. 5 becomes 4, then the icon and number are
                            // redrawn.
                            mBean.setLiked(0);
                            mBean.setLikeCount(mBean.getLikeCount() - 1);
                            setLikeMessage();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        loadError(response.getException(), "CancelLikeSuggest");
                    }
                });

    }

    /**
     * Type 0 posts the text in etComment as a comment. Type 1 is a like; it skips the empty check
     * and still sends whatever text the box holds.
     */
    private void sendDiscuss(int Type) {
        String comment = etComment.getText().toString().trim();
        // An empty comment stops here with a toast and moves focus back to the input, so no
        // request is sent.
        if (Type == 0 && FreeApi_StringUtils.isEmpty(comment)) {
            showToast("评论内容不能为空", false);
            etComment.requestFocus();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("SuggestID", suggestBean.getSuggestID());
        jsonObject.addProperty("Comment", comment);
        jsonObject.addProperty("Type", Type);

        NetUtils.getInstance().requestPostNet(this, "SuggestCommentHandler.ashx",
                "CreateSuggestComment", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(
                        new TypeToken<BaseResponseBean<?>>() {
                        }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        super.onSuccess(response);
                        if (response.body().isSuccess(false, getSupportFragmentManager())) {
                            if (Type == 0) {
                                showToast("评论成功！", true);
                                // After a comment, the list is reloaded from the server so the new
                                // entry appears, and the input is cleared.
                                getSuggestData();
                                etComment.setText("");
                                // The keyboard is hidden only on API level 23 (M) and later.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    hideSoftKeyboard();
                                }
                            } else {
                                showToast("点赞成功！", true);
                                // A like updates mBean locally, e.g. 4 becomes 5, the same way
                                // cancelLike does in reverse.
                                mBean.setLiked(1);
                                mBean.setLikeCount(mBean.getLikeCount() + 1);
                                setLikeMessage();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        loadError(response.getException(), "CreateSuggestComment");
                    }
                });
    }

    @Override
    public void hideSoftKeyboard() {
        // Closing the keyboard needs the focused view's window token; when nothing has focus,
        // nothing is hidden.
        View view = SuggestDescActivity.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the comments and like state in one request.
        getSuggestData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // No further page is requested, because GetSuggestComment returns every comment at once.
        // The footer is simply closed as successful after 2000 ms.
        new Handler().postDelayed(() -> srRewardRefresh.finishLoadmore(true),
                2000);
    }
}
