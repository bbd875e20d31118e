/*
 * Shows a score ranking with the first three entries in a three-slot header and the rest in a
 * RecyclerView. On data load it posts to the month ranking endpoint and, depending on mType, turns
 * either the top or the lowest entries into WrmodelBean rows. The week ranking is fetched only on
 * the first showWeekMessage call and served from cache after that. Each path keeps a full list for
 * the header and a copy without the first three rows for the adapter, and showMonthMessage and
 * showWeekMessage switch between these cached pairs. setIsLook toggles score visibility in both
 * the header and the adapter, so it needs initView to have run first.
 */
package com.valvidex.hiwork.home.index.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.index.adapter.RankScoreAdapter;
import com.valvidex.hiwork.home.index.bean.MonthRankBean;
import com.valvidex.hiwork.home.index.bean.ScroeRankBean;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;
import java.util.List;

public class ScoreRankFragment extends BaseFragment {

    @BindView(R.id.rvRankList)
    RecyclerView rvRankList;
    @BindView(R.id.tvTwoIcon)
    TextView tvTwoIcon;
    @BindView(R.id.tvTwoName)
    TextView tvTwoName;
    @BindView(R.id.tvTwoScore)
    TextView tvTwoScore;
    @BindView(R.id.tvOneIcon)
    TextView tvOneIcon;
    @BindView(R.id.tvOneName)
    TextView tvOneName;
    @BindView(R.id.tvOneScore)
    TextView tvOneScore;
    @BindView(R.id.tvThreeIcon)
    TextView tvThreeIcon;
    @BindView(R.id.tvThreeName)
    TextView tvThreeName;
    @BindView(R.id.tvThreeScore)
    TextView tvThreeScore;
    @BindView(R.id.tvTwoDept)
    TextView tvTwoDept;
    @BindView(R.id.tvOneDept)
    TextView tvOneDept;
    @BindView(R.id.tvThreeDept)
    TextView tvThreeDept;

    /**
     * Full rankings, used as the header source. mMonthRankList stays null until the first month
     * response. The week list starts empty and is replaced by the server's list on each week
     * response.
     */
    private List<ScroeRankBean.WrmodelBean> mMonthRankList, mWeekRankList = new ArrayList<>();
    /**
     * Copies of the full lists without their first three rows when a list has more than three, fed
     * to the adapter. The month copy is null until the month response arrives. The week copy is
     * one list that is cleared and refilled on each week response.
     */
    private List<ScroeRankBean.WrmodelBean> mMonthRankRemoveList, mWeekRankRemoveList = new ArrayList<>();
    private RankScoreAdapter mAdapter;
    /**
     * Current score visibility, flipped by setIsLook; scores start hidden.
     */
    private boolean isLook = false;
    /**
     * 0 selects the top rankings (top10, getTopTenScore); any other value selects the lowest
     * (lowest10, getLastTenScore).
     */
    public int mType;

    /**
     * Assigns mType directly on the new instance before it is returned.
     */
    public static ScoreRankFragment createNewInstance(int type) {
        ScoreRankFragment fragment = new ScoreRankFragment();
        fragment.mType = type;
        return fragment;
    }

    /**
     * Each call flips visibility, so the first call shows the scores. INVISIBLE rather than GONE
     * keeps the header layout in place. It uses mAdapter, so it must not run before initView.
     */
    public void setIsLook() {
        isLook = !isLook;

        if (isLook) {
            tvOneScore.setVisibility(View.VISIBLE);
            tvTwoScore.setVisibility(View.VISIBLE);
            tvThreeScore.setVisibility(View.VISIBLE);
        } else {
            tvOneScore.setVisibility(View.INVISIBLE);
            tvTwoScore.setVisibility(View.INVISIBLE);
            tvThreeScore.setVisibility(View.INVISIBLE);
        }

        mAdapter.setIsLook(isLook);
    }

    @Override
    protected void initView() {
        // The adapter starts with no data; rows arrive through setNewData once a response is
        // handled.
        mAdapter = new RankScoreAdapter(null);
        rvRankList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRankList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Only the month ranking is requested on load; the week ranking waits for showWeekMessage.
        getData();
    }

    private void getData() {

        getMonthScore();
    }

    /**
     * Shows the cached month ranking without a request. The header is cleared, then refilled only
     * when more than three entries exist.
     */
    public void showMonthMessage() {

        // Clearing first stops header entries from a week list shown earlier from staying on
        // screen when the month list has three or fewer entries.
        clearTopView();
        if (mMonthRankList != null &&
                mMonthRankList.size() > 3) {
            showTopView(mMonthRankList);
        }

        // Before the month response arrives this list is still null, the same as the adapter's
        // initial data.
        mAdapter.setNewData(mMonthRankRemoveList);
    }

    public void showWeekMessage() {

        // A missing or empty cache triggers a request whose callback fills the header and the
        // list. Otherwise the cached pair is shown without a network call. A response with an
        // empty list leaves the cache empty, so the next call requests again.
        if (mWeekRankList == null || mWeekRankList.size() == 0) {
            if (mType == 0) {
                getTopScore();
            } else {
                getLastScore();
            }
        } else {
            clearTopView();
            if (mWeekRankList != null &&
                    mWeekRankList.size() > 3) {
                showTopView(mWeekRankList);
            }
            mAdapter.setNewData(mWeekRankRemoveList);
        }
    }


    private void getMonthScore() {

        JsonObject object = new JsonObject();

        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_OA_SCORE + "/rankingList", object,
                new FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<MonthRankBean>>((AppCompatActivity) getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<MonthRankBean>> response) {
                        BaseResponseBean<MonthRankBean> result = response.body();

                        if (result.isSuccess(true, getFragmentManager())) {

                            MonthRankBean body = result.getResponse().getBody();
                            // New lists are built on every response so rows from an earlier month
                            // response are not mixed in.
                            mMonthRankList = new ArrayList<>();
                            mMonthRankRemoveList = new ArrayList<>();
                            if (mType == 0) {
                                // Converts server entries into the row model. Rank is the position
                                // plus one, so the entry at index 0 gets rank 1.
                                for (int i = 0; i < body.getTop10().size(); i++) {
                                    ScroeRankBean.WrmodelBean model = new ScroeRankBean.WrmodelBean();
                                    model.setEmpid(body.getTop10().get(i).getEmpid());
                                    model.setName(body.getTop10().get(i).getEmpName());
                                    model.setScore(body.getTop10().get(i).getScore());
                                    model.setRank(i + 1);
                                    model.setDepartment(body.getTop10().get(i).getDepartment());
                                    mMonthRankList.add(model);
                                }
                            } else {
                                for (int i = 0; i < body.getLowest10().size(); i++) {
                                    ScroeRankBean.WrmodelBean model = new ScroeRankBean.WrmodelBean();
                                    model.setEmpid(body.getLowest10().get(i).getEmpid());
                                    model.setName(body.getLowest10().get(i).getEmpName());
                                    model.setScore(body.getLowest10().get(i).getScore());
                                    model.setRank(i + 1);
                                    model.setDepartment(body.getLowest10().get(i).getDepartment());
                                    mMonthRankList.add(model);
                                }
                            }

                            // Copies every row so the adapter list can drop the header entries
                            // while mMonthRankList keeps them for showTopView.
                            mMonthRankRemoveList.addAll(mMonthRankList);

                            if (mMonthRankList != null &&
                                    mMonthRankList.size() > 3) { // the first three go to the header, the rest to the list
                                showTopView(mMonthRankList);

                                // Removing index 0 three times drops the first three, since each
                                // removal shifts the rest down. With 10 rows the adapter gets 7,
                                // ranks 4 to 10. With three or fewer rows nothing is removed and
                                // the header is left as it was.
                                for (int i = 0; i < 3; i++) {
                                    mMonthRankRemoveList.remove(0);
                                }
                            }

                            mAdapter.setNewData(mMonthRankRemoveList);
                        }
                    }


                    @Override
                    public void onError(Response<BaseResponseBean<MonthRankBean>> response) {
                        super.onError(response);
                        // The endpoint name is passed to loadError to tell which request failed.
                        loadError(response.getException(), "rankingList");
                    }
                });
    }

    private void getTopScore() {

        JsonObject object = new JsonObject();

        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_OA_SCORE + "/getTopTenScore", object,
                new FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ScroeRankBean>>((AppCompatActivity) getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<ScroeRankBean>> response) {
                        BaseResponseBean<ScroeRankBean> result = response.body();

                        if (result.isSuccess(true, getFragmentManager())) {

                            // The server's list replaces the cache directly and may be null. The
                            // remove list is reused, so it is cleared before it is refilled.
                            mWeekRankList = result.getResponse().getBody().getWrmodel();
                            mWeekRankRemoveList.clear();
                            clearTopView();

                            if (mWeekRankList != null) {
                                mWeekRankRemoveList.addAll(mWeekRankList);
                            }

                            if (mWeekRankList != null &&
                                    mWeekRankList.size() > 3) {
                                showTopView(mWeekRankList);

                                // Same trimming as the month path: for example, 5 rows give 3 in
                                // the header and 2 in the list.
                                for (int i = 0; i < 3; i++) {
                                    mWeekRankRemoveList.remove(0);
                                }
                            }

                            mAdapter.setNewData(mWeekRankRemoveList);
                        }
                    }


                    @Override
                    public void onError(Response<BaseResponseBean<ScroeRankBean>> response) {
                        super.onError(response);
                        loadError(response.getException(), "getTopTenScore");
                    }
                });
    }

    private void getLastScore() {

        JsonObject object = new JsonObject();

        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_OA_SCORE + "/getLastTenScore", object,
                new FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ScroeRankBean>>((AppCompatActivity) getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<ScroeRankBean>> response) {
                        BaseResponseBean<ScroeRankBean> result = response.body();

                        if (result.isSuccess(true, getFragmentManager())) {
                            // Same handling as getTopScore, applied to the lowest-score endpoint.
                            mWeekRankList = result.getResponse().getBody().getWrmodel();
                            mWeekRankRemoveList.clear();
                            clearTopView();

                            if (mWeekRankList != null) {
                                mWeekRankRemoveList.addAll(mWeekRankList);
                            }

                            if (mWeekRankList != null &&
                                    mWeekRankList.size() > 3) {
                                showTopView(mWeekRankList);

                                for (int i = 0; i < 3; i++) {
                                    mWeekRankRemoveList.remove(0);
                                }
                            }

                            mAdapter.setNewData(mWeekRankRemoveList);
                        }
                    }


                    @Override
                    public void onError(Response<BaseResponseBean<ScroeRankBean>> response) {
                        super.onError(response);
                        loadError(response.getException(), "getLastTenScore");
                    }
                });
    }

    /**
     * Blanks every header text view, the icon initials included.
     */
    private void clearTopView() {
        tvOneName.setText("");
        tvOneScore.setText("");
        tvOneDept.setText("");
        tvOneIcon.setText("");
        tvTwoName.setText("");
        tvTwoScore.setText("");
        tvTwoDept.setText("");
        tvTwoIcon.setText("");
        tvThreeName.setText("");
        tvThreeScore.setText("");
        tvThreeDept.setText("");
        tvThreeIcon.setText("");
    }

    /**
     * Fills the three header slots from indices 0 to 2, so the list must hold at least three
     * entries; callers pass only lists longer than three. The name shows as name(empid), and the
     * score becomes text by string concatenation.
     */
    private void showTopView(List<ScroeRankBean.WrmodelBean> list) {

        tvOneName.setText(list.get(0).getName()+"("+list.get(0).getEmpid()+")");
        tvOneScore.setText(list.get(0).getScore() + "");
        tvOneDept.setText(list.get(0).getDepartment());

        // The icon shows the first character of the name, or a fixed placeholder character when
        // the name is empty.
        if (list.get(0).getName().length() > 0) {
            tvOneIcon.setText(list.get(0).getName().substring(0, 1));
        } else {
            tvOneIcon.setText("无");
        }

        tvTwoName.setText(list.get(1).getName()+"("+list.get(1).getEmpid()+")");
        tvTwoScore.setText(list.get(1).getScore() + "");
        tvTwoDept.setText(list.get(1).getDepartment());

        if (list.get(1).getName().length() > 0) {
            tvTwoIcon.setText(list.get(1).getName().substring(0, 1));
        } else {
            tvTwoIcon.setText("无");
        }

        tvThreeName.setText(list.get(2).getName()+"("+list.get(2).getEmpid()+")");
        tvThreeScore.setText(list.get(2).getScore() + "");
        tvThreeDept.setText(list.get(2).getDepartment());

        if (list.get(2).getName().length() > 0) {
            tvThreeIcon.setText(list.get(2).getName().substring(0, 1));
        } else {
            tvThreeIcon.setText("无");
        }
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        // Layout holding rvRankList and the header views bound through @BindView.
        return R.layout.fragment_home_rank_list;
    }
}
