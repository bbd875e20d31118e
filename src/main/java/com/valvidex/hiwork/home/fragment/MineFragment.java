/*
 * Shows the signed-in user's profile page from the shared Constant.USERINFOBEAN2: departments,
 * company, display name, employee number, avatar and two counters. initView registers with
 * EventBus and the pull-to-refresh layout, and initData renders the cached user info. A
 * pull-to-refresh calls getUserInfo2, and a type-0 EventMessageBean later stops the spinner and
 * renders again. Row clicks open activities or show toasts, and an OK result from the profile
 * screen redraws the name and avatar. The EventBus registration made in initView is paired with
 * the unregister in onDestroy.
 */
package com.valvidex.hiwork.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.UserInfoBean2;
import com.valvidex.hiwork.home.activity.AnnualReportActivity;
import com.valvidex.hiwork.home.activity.FeedBackSuggestActivity;
import com.valvidex.hiwork.mine.activity.AppMangerActivity;
import com.valvidex.hiwork.mine.activity.ApprovalAssignActivity;
import com.valvidex.hiwork.mine.activity.HighAssignActivity;
import com.valvidex.hiwork.mine.activity.PeopleInfoActivity;
import com.valvidex.hiwork.mine.activity.PersonalSettingsActivity;
import com.valvidex.hiwork.mine.activity.RoleAssignActivity;
import com.valvidex.hiwork.mine.activity.ShopActivity;
import com.valvidex.hiwork.mine.activity.ValueScoreTitleActivity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment itself serves as the SmartRefreshLayout refresh listener, so onRefresh below
 * receives the pull gesture.
 */
public class MineFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_avatar)
    TextView mTvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tvEmpId)
    TextView tvEmpId;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tv_hi_bi)
    TextView mTvHiBi;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.lyt_assign)
    LinearLayout llAssign;
    @BindView(R.id.lyt_approval)
    LinearLayout lytApproval;
    @BindView(R.id.lyt_value)
    LinearLayout lytValue;
    @BindView(R.id.lyt_high_assign)
    LinearLayout lytHighAssign;
    @BindView(R.id.llAppManger)
    LinearLayout llAppManger;
    /**
     * Passed when opening PeopleInfoActivity and matched in onActivityResult to decide whether to
     * redraw the avatar.
     */
    public static final int REQUEST_CHANGE_USER_INFO = 101;

    public static MineFragment createNewInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_mine;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Only pull-down refresh is enabled; there is no load-more.
        mSmart.setEnableLoadmore(false);
        mSmart.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        setMineInfo();
    }

    /**
     * 赋值
     */
    private void setMineInfo() {
        // With no cached user info, nothing is rendered and the views keep their layout defaults.
        if (Constant.USERINFOBEAN2 != null) {
            StringBuffer stringBuffer = new StringBuffer();
            // Department names are joined with "/" and the trailing slash is cut off. For example,
            // departments Sales and East give "Sales/East/", shown as "Sales/East"; with no
            // departments tvJob is left unchanged.
            for (UserInfoBean2.CompanyInfo.DeptInfo dept : Constant.USERINFOBEAN2.getEmployeeInfo().getDepartments()) {
                stringBuffer.append(dept.getDepartmentName());
                stringBuffer.append("/");
            }
            if (stringBuffer.length() > 0) {
                tvJob.setText(stringBuffer.substring(0, stringBuffer.length() - 1));
            }
            tvCompany.setText(Constant.USERINFOBEAN2.getEmployeeInfo().getCompanyName());
            // Both counters are always shown as "0" here, whatever the user info holds.
            mTvHiBi.setText("0");
            mTvIntegral.setText("0");
            //显示隐藏功能列表
            if (Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId().equals("399") || Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId().equals("101")) {
                // These five rows are shown only for the two employee ids tested above; any other
                // id hides all of them.
                llAssign.setVisibility(View.VISIBLE);
                lytApproval.setVisibility(View.VISIBLE);
                lytValue.setVisibility(View.VISIBLE);
                lytHighAssign.setVisibility(View.VISIBLE);
                llAppManger.setVisibility(View.VISIBLE);
            } else {
                llAssign.setVisibility(View.GONE);
                lytApproval.setVisibility(View.GONE);
                lytValue.setVisibility(View.GONE);
                lytHighAssign.setVisibility(View.GONE);
                llAppManger.setVisibility(View.GONE);
            }
            // setAvatar also ends the refresh animation, so each full render closes an open
            // pull-to-refresh.
            setAvatar();
        }
    }

    /**
     * Uses the nickname unless it is blank after trimming; a nickname of "  " falls back to the
     * employee name. A non-blank nickname is shown untrimmed.
     */
    public void setAvatar() {
        if(TextUtils.isEmpty(Constant.USERINFOBEAN2.getPersonalInfo().getNickName().trim())){
            mTvName.setText(Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName());
        }else{
            mTvName.setText(Constant.USERINFOBEAN2.getPersonalInfo().getNickName());
        }
        // Prefixes the employee id, so id 1024 is shown as "No.1024".
        tvEmpId.setText("No." + Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId());
        // With no picture path, a text avatar is shown instead: the first character of the trimmed
        // employee name, so " Li Wei" gives "L". If the name is blank as well, visibility is not
        // changed.
        if (Constant.USERINFOBEAN2.getPersonalInfo().getPicturePath().isEmpty()) {
            if (!Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName().trim().isEmpty()) {
                mTvAvatar.setVisibility(View.VISIBLE);
                mIvAvatar.setVisibility(View.GONE);
                mTvAvatar.setText(Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName().trim().substring(0, 1));
            }
        } else {
            mTvAvatar.setVisibility(View.GONE);
            mIvAvatar.setVisibility(View.VISIBLE);
            // Both the memory and disk caches are skipped, so a new picture stored under the same
            // path is fetched again. The image is circle-cropped, and head_man is shown while
            // loading and on failure.
            Glide.with(getActivity())
                    .load(Constant.REGISTER + "img?path=" + Constant.USERINFOBEAN2.getPersonalInfo().getPicturePath())
                    .skipMemoryCache(true)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.head_man)
                    .error(R.drawable.head_man)
                    .into(mIvAvatar);
        }
        // Runs on every avatar redraw, including the one after the profile screen returns.
        mSmart.finishRefresh();
    }

    /**
     * One handler serves every listed id; an id with no case below reaches default and does
     * nothing.
     */
    @OnClick({R.id.rly_my_title, R.id.lyt_achievement, R.id.lyt_my_daily, R.id.lyt_my_reward, R.id.lyt_my_share, R.id.lyt_my_work_chain, R.id.lyt_shop, R.id.lyt_feedback_suggest, R.id.lyt_assign, R.id.iv_set, R.id.lyt_approval, R.id.lyt_value, R.id.lyt_high_assign, R.id.llEndYear, R.id.llAppManger, 2131296902})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lyt_achievement:
                // This row and the reward, share and work-chain rows only show a "stay tuned"
                // toast.
                showShortToast("敬请期待！");
                break;
            case R.id.lyt_approval:
                startActivity(ApprovalAssignActivity.class);
                break;
            case R.id.lyt_assign:
                startActivity(RoleAssignActivity.class);
                break;
            case R.id.lyt_high_assign:
                startActivity(HighAssignActivity.class);
                break;
            case R.id.lyt_value:
                startActivity(ValueScoreTitleActivity.class);
                break;
            case R.id.llEndYear:
                startActivity(AnnualReportActivity.class);
                break;
            case R.id.llAppManger:
                startActivity(AppMangerActivity.class);
                break;
            case R.id.lyt_my_daily:
                // The toast says the feature is closed and points to the weekly report in the
                // workbench.
                showShortToast("此功能已关闭，请至工作台周报功能");
                break;
            case R.id.lyt_my_reward:
                showShortToast("敬请期待！");
                break;
            case R.id.lyt_my_share:
                showShortToast("敬请期待！");
                break;
            case R.id.lyt_my_work_chain:
                showShortToast("敬请期待！");
                break;
            case R.id.lyt_shop:
                startActivity(ShopActivity.class);
                break;
            case R.id.rly_my_title:
                // Started for a result so onActivityResult can redraw the name and avatar after an
                // edit.
                startActivityForResult(PeopleInfoActivity.class, REQUEST_CHANGE_USER_INFO);
                break;
            case R.id.lyt_feedback_suggest:
                // Launched through the host activity with an extra "where" of 1; no result comes
                // back to this fragment.
                Intent intent = new Intent(getActivity(), FeedBackSuggestActivity.class);
                intent.putExtra("where", 1);
                getActivity().startActivity(intent);
                break;
            case R.id.iv_set:
                startActivity(PersonalSettingsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with REQUEST_CHANGE_USER_INFO redraws; a cancelled edit leaves the views
        // as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CHANGE_USER_INFO) {
                // Only the name, employee number and avatar are redrawn; departments, company and
                // row visibility keep their earlier values.
                setAvatar();
            }
        }
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner is not stopped here; it ends when a type-0 event arrives and re-renders.
        getUserInfo2();
    }

    /**
     * POSTING runs the handler on the thread that posted the event, and the handler updates views,
     * so these events must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean eventMessageBean) {
        switch (eventMessageBean.getType()) {
            case 0:
                // Type 0 ends the refresh and renders everything again, and type 1 resets the
                // first counter to "0"; any other type is ignored.
                mSmart.finishRefresh();
                setMineInfo();
                break;
            case 1:
                mTvHiBi.setText("0");
                break;
        }
    }
}
