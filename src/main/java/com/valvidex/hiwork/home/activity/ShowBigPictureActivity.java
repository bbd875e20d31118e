/*
 * Shows a full-screen, swipeable pager of images taken from intent extras: the "data" list, the
 * start "position" and a "type" flag. The list and flag are static, so the static nested adapter
 * can read them. Each page is a new PhotoView: type 0 loads through BitmapUtil, and any other
 * value loads through setImageURI.
 */
package com.valvidex.hiwork.home.activity;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.utils.BitmapUtil;
import com.valvidex.hiwork.widget.HackyViewPager;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ShowBigPictureActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;
    private int position;
    /**
     * Static fields are shared by every instance, and each initView overwrites them with the
     * latest intent's values.
     */
    private static ArrayList<String> mList;
    private static int type;//0为网络图片，其他为本地图片


    @Override
    protected void initView() {
        position = getIntent().getIntExtra("position", 0);
        type = getIntent().getIntExtra("type", 0);
        // getCount needs a non-null list, so the "data" extra is required.
        mList = getIntent().getStringArrayListExtra("data");
        mViewPager.setAdapter(new SamplePagerAdapter());
        // The adapter must be set before setCurrentItem, so that ViewPager can move to the
        // requested page.
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_big_picture;
    }


    /**
     * The adapter builds one PhotoView per page and pages are matched by identity; destroyItem
     * removes the view that instantiateItem added.
     */
    static class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // The type flag chooses the loader, and the default image is passed only to
            // BitmapUtil.
            if (type == 0) {
                BitmapUtil.loadNormalImg(photoView, mList.get(position), R.drawable.default_image);
            } else {
                photoView.setImageURI(Uri.parse(mList.get(position)));
            }
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Back simply finishes the activity.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
