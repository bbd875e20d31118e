/*
 * A banner that pages through images in a ViewPager with a dot indicator. The images are either
 * URLs loaded by Glide with rounded corners or drawable ids. Callers must first call initUrlData
 * or initDrawableData. Either one inflates the layout, builds one ImageView and one dot per image,
 * and restarts the timer. With auto play on, a single-thread scheduled executor advances
 * currentItem every five seconds and posts to a Handler that moves the pager; the timer stops on
 * detach and restarts on reattach. With auto play off, the last page shows a go-home row that
 * leads to login, unlock or home, once the agreement box is ticked.
 */
package com.valvidex.hiwork.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.mine.activity.FingerPasswordActivity;
import com.valvidex.hiwork.mine.activity.GesturePasswordVerifyActivity;
import com.valvidex.hiwork.mine.activity.ServiceAndPrivacyActivity;
import com.valvidex.hiwork.user.login.Login2Activity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_ActivityManager;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 初始化布局标签为viewpager+上方小圆点标签。
 */
public class SlidShowView extends FrameLayout {
	
	//自定义轮播图的资源
	List<String> mImages;
	/**
	 * Used only in drawable mode, set by initDrawableData.
	 */
	List<Integer> mDrawables;
	private View.OnClickListener onClickListener;
	ViewPager mViewPager;
	//放轮播图片的ImageView 的list
	List<ImageView> mImageViews;
	private TextView mTvGoHome,mTvService,mTvPrivacy;//底部前往主页标签，服务协议隐私协议标签
	private CheckBox mCbAgree;
	//轮播的小圆点的view的list
	List<View> mViews;
	/**
	 * Shown only on the last page, and only when auto play is off.
	 */
	private LinearLayout mLytGoHome;
	//当前轮播页
	private volatile int currentItem  = 0;
	//定时任务
	private ScheduledExecutorService mScheduledExecutorService;
	private Context mContext;
	/**
	 * Static, so each init call changes it for every instance. Both the timer and the last-page
	 * logic read it.
	 */
	public static boolean mIsAutoPlay = true;

	public SlidShowView(@NonNull Context context) {
		this(context,null);
	}

	public SlidShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs,0);
	}

	public SlidShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
	}

	/**
	 * 初始化URL图片资源，UI，小圆点标签，定时器
	 * @param imageUrls
	 * @param onClickListener
	 * @param isAutoPlay
	 */
	public void initUrlData(List<String> imageUrls, View.OnClickListener onClickListener, boolean isAutoPlay) {
		this.mImageViews = new ArrayList<ImageView>();
		this.mViews = new ArrayList<View>();
		this.mImages = imageUrls;
		this.onClickListener = onClickListener;
		this.mIsAutoPlay = isAutoPlay;
		// Type 0 means URL images; type 1 means drawable ids.
		initUI(mContext,0);
		//定时器的启动
		initTimer();
	}

	/**
	 * 初始化几个标签
	 * @param context
	 */
	private void initUI(Context context,int type) {
		//初始化轮播图的布局
		LayoutInflater.from(context).inflate(R.layout.view_slidsow, this, true);

		//初始化放置轮播小圆点的View的Layout
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearlatouy_slidsow);
		mTvGoHome = findViewById(R.id.tv_go_home);
		mLytGoHome = findViewById(R.id.lyt_go_home);
		mTvService = findViewById(R.id.tv_service);
		mTvPrivacy = findViewById(R.id.tv_privacy);
		mCbAgree = findViewById(R.id.cb_agree);
		// Clears old dots before this call adds its own.
		linearLayout.removeAllViews();

		if (type == 0) {
			setImageViewWithUrl();
		} else {
			setImageViewWithID();
			// Drawable mode hides the dot row, though the dots are still built and updated.
			linearLayout.setVisibility(View.GONE);
		}
		for(int i = 0;i < mImageViews.size();i++) {
			//设置图片对于的标签
			mImageViews.get(i).setId(i);
			// In drawable mode this is whatever listener an earlier initUrlData call stored, or
			// null if there was none.
			mImageViews.get(i).setOnClickListener(onClickListener);
			View view = new View(mContext);
			//宽高为13的view,即小圆点
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(13,13);
			if (i == 0) {
				//初始界面第一个小点亮起
				view.setBackgroundResource(R.drawable.shape_white_circle);
			}
			else {
				//初始界面除第一个小点其他的小点暗着
				view.setBackgroundResource(R.drawable.shape_gray_circle);
			}
			//设置小圆点之间的间距
			lp.leftMargin = 15;
			// Sizes are raw pixels, 13 by 13 with a 15 pixel left gap, not scaled for screen
			// density.
			view.setLayoutParams(lp);
			//设置小圆点的位置和状态
			mViews.add(view);
			linearLayout.addView(view,lp);
		}
		mViewPager = (ViewPager) findViewById(R.id.viewpager_slidsow);

		//实现Adapter
		MyPagerAdaapter myPagerAdapter = new MyPagerAdaapter();
		mViewPager.setFocusable(true);
		//设置Adapter
		mViewPager.setAdapter(myPagerAdapter);

		//设置监听页面改变的监听事件
		mViewPager.setOnPageChangeListener(new MyPageChangeListener());
		//设定默认的页面为第一页
		mViewPager.setCurrentItem(0);

	}

	/**
	 * 初始化定时器
	 */
	private void initTimer() {
		// Stopping first means a repeated init never leaves two executors running.
		stopTimer();
		if (mIsAutoPlay) {
			//创建一个最简单的线程池 Scheduled:任务  Executors:执行线程
			mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

			//每成5秒执行一次
			mScheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(),5,5,TimeUnit.SECONDS);
		}
	}

	private void stopTimer() {
		if (mScheduledExecutorService != null) {
			// shutdownNow cancels the pending run. Nulling the field lets onAttachedToWindow see
			// that a restart is needed.
			mScheduledExecutorService.shutdownNow();
			mScheduledExecutorService = null;
		}
		// Drops page moves that were posted but not yet handled.
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only once an init method has built the pages and while no executor is running,
		// which is the state after a detach.
		if (mImageViews != null && mScheduledExecutorService == null) {
			initTimer();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		stopTimer();
		super.onDetachedFromWindow();
	}

	/**
	 * 使用URL加载图片
	 */
	private void setImageViewWithUrl() {
		ImageView iv;
		// A null or empty list falls back to four copies of the default banner image.
		if (mImages != null && mImages.size() != 0) {
			if (mImages.size() > 0) {
				for (int i = 0; i < mImages.size(); i++) {
					iv = new ImageView(mContext);
					iv.setScaleType(ImageView.ScaleType.FIT_XY);
					//加载图片并设置圆角
					RequestOptions requestOptions = RequestOptions
							.bitmapTransform(new RoundedCorners(5));
					// Glide loads asynchronously into the prebuilt view, with a 5 pixel corner
					// radius.
					Glide.with(mContext).load(mImages.get(i)).apply(requestOptions).into(iv);
					//放入到图片的list
					mImageViews.add(iv);
				}
			}

		} else {
			//没有图片时使用默认图片
			for (int i = 0; i < 4; i++) {
				iv = new ImageView(mContext);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageResource(R.drawable.banner);
				mImageViews.add(iv);
			}
		}

	}

	/**
	 * 使用图片id加载图片
	 */
	private void setImageViewWithID() {
		ImageView iv;
		// The same fallback applies: with no ids, four default banners are shown.
		if (mDrawables != null && mDrawables.size() != 0) {
			if (mDrawables.size() > 0) {
				for (int i = 0; i < mDrawables.size(); i++) {
					iv = new ImageView(mContext);
					iv.setScaleType(ImageView.ScaleType.FIT_XY);
					iv.setImageResource(mDrawables.get(i));
					mImageViews.add(iv);
				}
			}
		} else {
			//没有图片时使用默认图片
			for (int i = 0; i < 4; i++) {
				iv = new ImageView(mContext);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageResource(R.drawable.banner);
				mImageViews.add(iv);
			}
		}


	}

	/**
	 * The drawable counterpart of initUrlData. It takes no click listener of its own.
	 */
	public void initDrawableData(List<Integer> drawables, boolean isAutoPlay) {
		this.mImageViews = new ArrayList<ImageView>();
		this.mViews = new ArrayList<View>();
		this.mDrawables = drawables;
		this.mIsAutoPlay = isAutoPlay;
		initUI(mContext,1);
		initTimer();
	}

	class MyPagerAdaapter extends PagerAdapter {

		@Override
		public int getCount() {
			// The count is the real number of pages with no wraparound, so the timer jumps from
			// the last page straight back to the first.
			return mImageViews.size();
		}

		/**
		 * @param view 就是在pagerAdapter  instantiateItem 到container中的View
		 * @param object  就是  instantiateItem 返回的Object
		 */
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * 作用实例化 布局
		 * @param container 指的是 ViewPager
		 * @param position  当前position
		 * @return 最后一定要返回 类似 view 布局
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			// Each page reuses the prebuilt ImageView for its index. Since position is already
			// below the list size, the modulo leaves it unchanged.
			position %= mImageViews.size();
			ImageView iv = mImageViews.get(position);
			container.addView(iv);
			return iv;
		}

		/**
		 * 从ViewPager中移除对应位置的图片
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes that same prebuilt view so it can be added again when its page comes back
			// into range.
			container.removeView(mImageViews.get(position));
		}
	}

	class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}


		@Override
		public void onPageSelected(int position) {
			//改变当前页
			currentItem = position;
			// Exactly one dot, the one matching the selected page, is white; all others are gray.
			for (int i = 0; i < mViews.size(); i++) {//滑动时小圆点的颜色改变
				if (i == position) {
					mViews.get(i).setBackgroundResource(R.drawable.shape_white_circle);
				} else {
					mViews.get(i).setBackgroundResource(R.drawable.shape_gray_circle);
				}
			}

			if (!mIsAutoPlay) {//不是自动播放时，最后一页给出点击按钮，跳转到其他界面
				// Comparing against the dot count works because there is one dot per page.
				if (mViews.size() - 1 == position) {
					mLytGoHome.setVisibility(View.VISIBLE);
				} else {
					mLytGoHome.setVisibility(View.GONE);
				}
				mTvGoHome.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Leaving needs the agreement box ticked. An empty MACHINE_ID leads to
						// login. Otherwise fingerprint unlock takes priority over gesture unlock,
						// and with neither the user goes straight home.
						if (mCbAgree.isChecked()) {
							if (FreeApi_StringUtils.isEmpty(Constant.MACHINE_ID)) {//登录表不存在信息，前往登录界面
								mContext.startActivity(new Intent(mContext, Login2Activity.class));
							} else {//登录表存在信息，根据解锁方式进入对应界面
								if (Constant.IS_NEED_FINGER_PWD) {//需要指纹解锁
									mContext.startActivity(new Intent(mContext, FingerPasswordActivity.class));
								} else if (Constant.IS_NEED_GESTURE_PWD) {//需要手势解锁
									mContext.startActivity(new Intent(mContext, GesturePasswordVerifyActivity.class));
								} else {
									mContext.startActivity(new Intent(mContext, HomeActivity.class));
								}
							}
							// Earlier activities are closed after the target screen has been
							// started.
							FreeApi_ActivityManager.getActivityManager().finishAllActivity();
						} else {//未同意协议
							Toast.makeText(mContext, "请先阅读协议！", Toast.LENGTH_SHORT).show();
						}
					}
				});
				mTvPrivacy.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, ServiceAndPrivacyActivity.class);
						Bundle bundle = new Bundle();
						// The privacy link passes type 1 and the service link passes type 0, both
						// to the same activity.
						bundle.putInt("type", 1);
						intent.putExtras(bundle);
						mContext.startActivity(intent);
					}
				});
				mTvService.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(mContext, ServiceAndPrivacyActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("type", 0);
						intent.putExtras(bundle);
						mContext.startActivity(intent);
					}
				});
			}
		}
	}

	/**
	 * The last page index set by either a swipe or the timer.
	 */
	public int getCurrentItem() {
		return currentItem;
	}

	private class SlideShowTask implements Runnable {
		@Override
		public void run() {
			// Runs on the executor thread. With four pages the index goes 1, 2, 3, 0, and so on.
			// currentItem is volatile so the handler reads the new value.
			currentItem = (currentItem + 1) % mImageViews.size();
			// The view is not touched from this thread; an empty message asks the handler to move
			// the pager instead.
			mHandler.obtainMessage().sendToTarget();
		}
	}

	/**
	 * Bound to the looper of the thread that creates the view. Each message moves the pager to
	 * currentItem, and the page change listener then updates the dots.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mViewPager.setCurrentItem(currentItem);
		}

	};

}
