/*
 * Builds a bottom-anchored dialog that lets the user pick a start day and then an end day from a
 * scrolling list of month grids. The constructor wires the dialog views, builds the month beans
 * with their day cells and hands them to a CustomMonthDateSelectAdapter. The adapter's select
 * callback fills mStartDate or mEndDate and records the latest selection type in mType. The
 * Callback receives both strings at once when the end day equals the start day, or when confirm is
 * pressed after an end day has been chosen. The show and setter methods return early once
 * canShow() reports that the dialog was never built or has been destroyed.
 */
package com.valvidex.hiwork.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.DateBean;
import com.valvidex.hiwork.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择任务开始日期和结束日期
 */
public class CustomSelectDatePicker implements View.OnClickListener {
    private static final long LINKAGE_DELAY_DEFAULT = 100L;
    private TextView mTvTitle;
    private Dialog mPickerDialog;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private boolean mCanDialogShow;
    private Callback mCallback;
    private TextView mTvCancel;
    private TextView mTvOk;
    private boolean mCanShowArea;
    private Thread thread;
    private List<DateBean> mDtaeBeans;
    private List<String> mData = new ArrayList<>();
    private List<DateBean.DayBean> mDayList;
    /**
     * Type of the latest adapter pick: -1 before any pick, 0 after an end day, any other value
     * after a start day. Confirm delivers only while it is 0.
     */
    private int mType = -1;
    private String mStartDate;
    private String mEndDate;

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    public static final String START = "START";
    public static final String END = "END";
    public static final String DAY_NUMBER = "DAY_NUMBER";
    public static final int RERSULT_CODE = 200;

    /**
     * A null context or callback leaves nothing built and mCanDialogShow false, so later guarded
     * calls return through canShow(). initData runs before initRecyclerView because the adapter
     * and the scroll position both read its finished list.
     */
    public CustomSelectDatePicker(Context context, Callback callback,int height) {
        if (null == context || null == callback) {
            mCanDialogShow = false;
            return;
        }
        mContext = context;
        mCallback = callback;
        initView(height);
        initData();
        initRecyclerView();
        mCanDialogShow = true;
    }

    private String mSelectText;

    private void initView(int height) {
        mPickerDialog = new Dialog(mContext, R.style.date_picker_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mPickerDialog.setContentView(R.layout.dialog_date_picker);
        Window win = mPickerDialog.getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // 宽度全屏
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = height;
            win.setAttributes(lp);
        }

        mRecyclerView = mPickerDialog.findViewById(R.id.mRecyclerView);

        mTvCancel = mPickerDialog.findViewById(R.id.tv_cancel);
        mTvOk = mPickerDialog.findViewById(R.id.tv_confirm);
        mTvCancel.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
        mTvTitle=mPickerDialog.findViewById(R.id.tv_title);

    }

    /**
     * Builds 37 months, oldest first: the calendar first moves to next month, then each of the 36
     * loop steps goes back one month and inserts at index 0. With current month 1, the first bean
     * is month 2, then 1, 12, 11 and so on are put in front, and Calendar moves the year back at
     * each December.
     */
    private void initData() {
        mDtaeBeans = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        //默认+1
        cal.add(Calendar.MONTH, 1);//月份+1
        int year1 = cal.get(Calendar.YEAR);      //获取年份
        int month1 = cal.get(Calendar.MONTH) + 1;   //获取月份，0表示1月份
        DateBean dateBean1 = new DateBean();
        dateBean1.setMonth(month1);
        dateBean1.setYear(year1);
        mDtaeBeans.add(dateBean1);

        for (int i = 0; i < 36; i++) {
            cal.add(Calendar.MONTH, -1);//月份-1
            int year = cal.get(Calendar.YEAR);      //获取年份
            int month = cal.get(Calendar.MONTH) + 1;   //获取月份，0表示1月份
            DateBean dateBean = new DateBean();
            dateBean.setMonth(month);
            dateBean.setYear(year);
            mDtaeBeans.add(0, dateBean);

        }
        handleData();
    }

    private void initRecyclerView() {
        CustomMonthDateSelectAdapter adapter = new CustomMonthDateSelectAdapter(mContext, mDtaeBeans);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setListener(new CustomMonthDateSelectAdapter.onDateSelectListener() {
            @Override
            public void onSelect(String text, int type) {

                // An end pick equal to the start finishes at once, calling back with the same day
                // twice and closing the dialog without confirm. Before any start pick mStartDate
                // is null, so equals returns false and only the title changes.
                mType = type;
                if (type==0){
                    mEndDate=text;
                    if (mEndDate.equals(mStartDate)){
                        mCallback.onSexSelected(mStartDate, mEndDate);
                        if (mPickerDialog != null && mPickerDialog.isShowing()) {
                            mPickerDialog.dismiss();
                        }
                    }else {
                        mTvTitle.setText("选择完成");
                    }

                }else {
                    // Any non-zero type counts as a start pick; mType now holds that type, so
                    // confirm refuses until an end day is picked again.
                    mStartDate=text;
                    mTvTitle.setText("请选择结束时间");
                }

            }


        });
        // Index size-2 is 35 of 37, the current month; the last row is next month.
        mRecyclerView.scrollToPosition(mDtaeBeans.size() - 2);//默认滚动到当前月份
    }

    /**
     * Fills each month bean with day cells: blank cells for the weekdays before day 1, then one
     * cell per day. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0
     * to 6 blanks; a month starting on Wednesday (4) gets 3. Blank cells carry year, month and day
     * 0.
     */
    private void handleData() {
        for (int i = 0; i < mDtaeBeans.size(); i++) {
            mDayList = new ArrayList<>();
            DateBean dateBean = mDtaeBeans.get(i);
            int month = dateBean.getMonth();
            int year = dateBean.getYear();

            Calendar cal = Calendar.getInstance();
            cal.set(year, month - 1, 1);

            int year1 = cal.get(Calendar.YEAR);      //获取年份
            int month1 = cal.get(Calendar.MONTH);   //获取月份，0表示1月份
            int day_of_week = cal.get(Calendar.DAY_OF_WEEK) - 1;      //获取星期几，1表示星期日 ，2 表示星期一。。。。。
            int day_of_month = cal.getActualMaximum(Calendar.DAY_OF_MONTH);  //获取本月最大天数

            for (int j = 0; j < day_of_week; j++) {
                String jr = DateUtils.getJR(0, 0);
                DateBean.DayBean dayBean = new DateBean.DayBean(0, 0, 0, jr, false, false);
                mDayList.add(dayBean);
            }

            for (int k = 0; k < day_of_month; k++) {
                int moth=month1 + 1;
                    String jr = DateUtils.getJR(moth, k + 1);
                    DateBean.DayBean dayBean = new DateBean.DayBean(year1, moth, k + 1, jr, false, false);
                    mDayList.add(dayBean);
            }

            mDtaeBeans.get(i).setDayBeans(mDayList);
        }
    }

    @Override
    public void onClick(View v) {

        // Confirm delivers only when the latest pick was an end day; otherwise a toast asks for a
        // date and the dialog stays open. Cancel closes without calling back.
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (mCallback != null) {
                    if (mType==0){
                        mCallback.onSexSelected(mStartDate, mEndDate);
                        if (mPickerDialog != null && mPickerDialog.isShowing()) {
                            mPickerDialog.dismiss();
                        }
                    }else {
                        Toast.makeText(mContext,"请先选择日期！",Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.tv_cancel:
                mPickerDialog.dismiss();
                break;
        }
    }


    public void show(int index) {
        if (canShow()) {
            return;
        }

        if (setSelectedSex(index, false)) {
            mPickerDialog.show();
        }
    }

    /**
     * True means the dialog cannot be shown: it was built without a context or callback, or
     * onDestroy cleared it. Callers return early on true.
     */
    private boolean canShow() {
        return !mCanDialogShow || null == mPickerDialog;
    }

    public boolean setSelectedSex(int index, boolean isBirthDay) {
        if (canShow()) {
            return false;
        }
        mSelectText = mData.get(index);
        return true;
    }

    public void show() {
        if (canShow()) {
            return;
        }
        mPickerDialog.show();

    }

    public void setCancelable(boolean isCancelable) {
        if (canShow()) {
            return;
        }
        mPickerDialog.setCancelable(isCancelable);
    }

    public void setScrollLoop(boolean canLoop) {
        if (canShow()) {
            return;
        }

    }

    public  void setCanShowAnim(boolean canShowAnim) {
        if (canShow()) {
            return;
        }

    }

    /**
     * Once mPickerDialog is null, canShow() returns true and the show and setter methods do
     * nothing.
     */
    public void onDestroy() {
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            mPickerDialog = null;
        }
    }

    public interface Callback {
        void onSexSelected(String startTime, String endTime);
    }

}
