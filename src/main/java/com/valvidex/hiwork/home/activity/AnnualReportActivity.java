/*
 * Shows one user's yearly statistics as a vertically swiped stack of fragment pages, with
 * background music. initView wires the back button and starts the music player, and initData posts
 * a request carrying the year and the logged-in employee id. The pages are built only when that
 * response succeeds: the first page takes no data and the next five share the returned bean. The
 * adapter is attached only then, so the pager has no adapter until the call succeeds. The inner
 * adapter reads the activity's mFragments list directly, so that list is the state both share, and
 * onDestroy releases the player.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.AnnualReportBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.fragment.FiveNewYearReportFragment;
import com.valvidex.hiwork.home.fragment.FourNewYearReportFragment;
import com.valvidex.hiwork.home.fragment.OneNewYearReportFragment;
import com.valvidex.hiwork.home.fragment.SixNewYearReportFragment;
import com.valvidex.hiwork.home.fragment.ThreeNewYearReportFragment;
import com.valvidex.hiwork.home.fragment.TwoNewYearReportFragment;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.MediaPlayerImageView;
import com.valvidex.hiwork.widget.VerticalViewPager;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;

public class AnnualReportActivity extends BaseActivity {
    private ImageView mIvBack;
    /**
     * Set only by a successful response and handed to pages two through six.
     */
    private AnnualReportBean mAnnualReportBean;
    private MediaPlayerImageView mMediaPlay;
    private MyReportPageAdapter myReportPageAdapter;
    private VerticalViewPager mViewPager;
    /**
     * Shared with MyReportPageAdapter, which serves pages straight from this list; it stays empty
     * until the report loads.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_annual_report;
    }

    @Override
    protected void initView() {
        mIvBack = (ImageView) findViewById(R.id.ivBack);
        mMediaPlay = (MediaPlayerImageView) findViewById(R.id.IvMediaMusic);
        // Player setup errors are printed and swallowed so the screen still opens; the click
        // listener below is attached either way.
        try {
            mMediaPlay.init(this);
            mMediaPlay.Play();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMediaPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Play is called on every tap and the icon is then chosen from getIsPlaying, so
                // the image follows whatever state Play leaves the player in.
                mMediaPlay.Play();
                if (mMediaPlay.getIsPlaying()) {
                    mMediaPlay.setImageResource(R.drawable.icon_open_music);
                } else {
                    mMediaPlay.setImageResource(R.drawable.icon_close_music);
                }
            }
        });
        mViewPager = (VerticalViewPager) findViewById(R.id.view_pager);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getAnnualReport();
    }

    private void getAnnualReport() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("statYear", "2020");//年
        // Reads the employee from the shared Constant.USERINFOBEAN2, which must be set, with
        // non-null employee info, before this screen starts.
        jsonObject.addProperty("empid", Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId());
        // The endpoint path is appended to the REQUEST_INFORMATION base, and the body is parsed as
        // a BaseResponseBean wrapping an AnnualReportBean.
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_INFORMATION + "/personalStatisticOfYear",
                jsonObject, new FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<AnnualReportBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<AnnualReportBean>> response) {
                        super.onSuccess(response);
                        // When isSuccess returns false nothing is added, so the pager keeps no
                        // adapter and shows no pages.
                        if (response.body().isSuccess(true, getSupportFragmentManager())) {
                            mAnnualReportBean = response.body().getResponse().getBody();
                            mFragments.add(OneNewYearReportFragment.createNewInstance());
                            mFragments.add(TwoNewYearReportFragment.createNewInstance(mAnnualReportBean));
                            mFragments.add(ThreeNewYearReportFragment.createNewInstance(mAnnualReportBean));
                            mFragments.add(FourNewYearReportFragment.createNewInstance(mAnnualReportBean));
                            mFragments.add(FiveNewYearReportFragment.createNewInstance(mAnnualReportBean));
                            mFragments.add(SixNewYearReportFragment.createNewInstance(mAnnualReportBean));
                            // The adapter is created after the list is filled, so getCount already
                            // reports the full list when it is attached.
                            myReportPageAdapter = new MyReportPageAdapter(getSupportFragmentManager());
                            mViewPager.setAdapter(myReportPageAdapter);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<AnnualReportBean>> response) {
                        super.onError(response);
                        // Failures go to the base class's loadError, labelled with the endpoint
                        // name.
                        loadError(response.getException(), "personalStatisticOfYear");
                    }
                });
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    /**
     * Holds no list of its own: getItem and getCount read the enclosing activity's mFragments, so
     * any position asked for must be below mFragments.size().
     */
    public class MyReportPageAdapter extends FragmentPagerAdapter {

        public MyReportPageAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public MyReportPageAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has assigned the view.
        if (mMediaPlay != null) {
            mMediaPlay.release();
        }
    }
}
