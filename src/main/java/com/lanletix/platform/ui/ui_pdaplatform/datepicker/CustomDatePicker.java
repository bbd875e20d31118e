package com.lanletix.platform.ui.ui_pdaplatform.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanletix.platform.ui.ui_pdaplatform.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date (and time) picker shown as a bottom dialog with wheels for year, month, day, hour and
 * minute. The range is fixed at construction:
 * <pre>
 * long begin = FreeApi_DateUtils.str2Long("1992-03-20", false);
 * long end = FreeApi_DateUtils.str2Long("2222-02-22", false);
 * CustomDatePicker picker = new CustomDatePicker(this, timestamp -> ..., begin, end);
 * picker.setCanShowPreciseTime(false); // date only
 * picker.show(System.currentTimeMillis());
 * </pre>
 * Each wheel only offers values inside the range for the values chosen above it, e.g. in the
 * begin year the months start at the begin month. Confirm reports the chosen moment in
 * milliseconds; cancel reports nothing. Without the hour and minute wheels the time is midnight;
 * without the day wheel the day is the one last chosen, limited to the month and the range.
 */
public class CustomDatePicker implements View.OnClickListener, PickerView.OnSelectListener {

    private Context mContext;
    private Callback mCallback;
    private Dialog mPickerDialog;
    private PickerView mDpvYear, mDpvMonth, mDpvDay, mDpvHour, mDpvMinute;
    private View mTvDayUnit, mTvHourUnit, mTvMinuteUnit;

    private final Calendar mBeginTime = Calendar.getInstance();
    private final Calendar mEndTime = Calendar.getInstance();

    /**
     * The values on the wheels; month is 1-12.
     */
    private int mSelYear, mSelMonth, mSelDay, mSelHour, mSelMinute;

    private boolean mCanDialogShow;
    private boolean mCanShowPreciseTime = true;

    public interface Callback {
        /**
         * @param timestamp the confirmed moment in milliseconds
         */
        void onTimeSelected(long timestamp);
    }

    /**
     * @param context        an Activity context (the dialog needs a window token)
     * @param callback       receives the confirmed time
     * @param beginTimestamp earliest selectable moment, in milliseconds
     * @param endTimestamp   latest selectable moment; an end before the begin is moved to it
     *                       <p>
     *                       Without a context or callback the picker stays unusable and every
     *                       call returns at once.
     */
    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        if (context == null || callback == null) {
            mCanDialogShow = false;
            return;
        }
        mContext = context;
        mCallback = callback;
        mBeginTime.setTimeInMillis(beginTimestamp);
        mEndTime.setTimeInMillis(Math.max(beginTimestamp, endTimestamp));
        initView();
        mCanDialogShow = true;
    }

    private void initView() {
        mPickerDialog = new Dialog(mContext, R.style.free_ui_date_picker_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.free_ui_dialog_date_picker);

        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        mPickerDialog.findViewById(R.id.tvCancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tvConfirm).setOnClickListener(this);
        mDpvYear = (PickerView) mPickerDialog.findViewById(R.id.dpvYear);
        mDpvMonth = (PickerView) mPickerDialog.findViewById(R.id.dpvMonth);
        mDpvDay = (PickerView) mPickerDialog.findViewById(R.id.dpvDay);
        mDpvHour = (PickerView) mPickerDialog.findViewById(R.id.dpvHour);
        mDpvMinute = (PickerView) mPickerDialog.findViewById(R.id.dpvMinute);
        mTvDayUnit = mPickerDialog.findViewById(R.id.tvDayUnit);
        mTvHourUnit = mPickerDialog.findViewById(R.id.tvHourUnit);
        mTvMinuteUnit = mPickerDialog.findViewById(R.id.tvMinuteUnit);
        mDpvYear.setOnSelectListener(this);
        mDpvMonth.setOnSelectListener(this);
        mDpvDay.setOnSelectListener(this);
        mDpvHour.setOnSelectListener(this);
        mDpvMinute.setOnSelectListener(this);
    }

    private boolean canShow() {
        return mCanDialogShow && mPickerDialog != null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvConfirm && mCallback != null) {
            mCallback.onTimeSelected(getSelectedTime());
        }
        if (mPickerDialog != null && mPickerDialog.isShowing()) {
            mPickerDialog.dismiss();
        }
    }

    @Override
    public void onSelect(View view, String selected) {
        if (view == null || selected == null || selected.length() == 0) return;
        int value;
        try {
            value = Integer.parseInt(selected);
        } catch (NumberFormatException e) {
            return;
        }
        int id = view.getId();
        if (id == R.id.dpvYear) {
            mSelYear = value;
            linkageMonth();
        } else if (id == R.id.dpvMonth) {
            mSelMonth = value;
            linkageDay();
        } else if (id == R.id.dpvDay) {
            mSelDay = value;
            linkageHour();
        } else if (id == R.id.dpvHour) {
            mSelHour = value;
            linkageMinute();
        } else if (id == R.id.dpvMinute) {
            mSelMinute = value;
        }
    }

    /**
     * Opens the dialog with the wheels on timestamp, moved into the range first.
     */
    public void show(long timestamp) {
        if (!canShow()) return;
        setSelectedTime(timestamp);
        mPickerDialog.show();
    }

    private void setSelectedTime(long timestamp) {
        long time = Math.max(mBeginTime.getTimeInMillis(), Math.min(timestamp, mEndTime.getTimeInMillis()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        mSelYear = calendar.get(Calendar.YEAR);
        mSelMonth = calendar.get(Calendar.MONTH) + 1;
        mSelDay = calendar.get(Calendar.DAY_OF_MONTH);
        mSelHour = calendar.get(Calendar.HOUR_OF_DAY);
        mSelMinute = calendar.get(Calendar.MINUTE);

        int beginYear = mBeginTime.get(Calendar.YEAR);
        int endYear = mEndTime.get(Calendar.YEAR);
        mDpvYear.setDataList(numbers(beginYear, endYear, "%d"));
        mDpvYear.setSelected(mSelYear - beginYear);
        mDpvYear.setCanScroll(endYear > beginYear);
        linkageMonth();
    }

    /**
     * Refills the month wheel for the chosen year, keeps the month when it is still offered (else
     * the nearest one), and goes on to the day.
     */
    private void linkageMonth() {
        boolean isBeginYear = mSelYear == mBeginTime.get(Calendar.YEAR);
        boolean isEndYear = mSelYear == mEndTime.get(Calendar.YEAR);
        int min = isBeginYear ? mBeginTime.get(Calendar.MONTH) + 1 : 1;
        int max = isEndYear ? mEndTime.get(Calendar.MONTH) + 1 : 12;
        mSelMonth = clamp(mSelMonth, min, max);
        fill(mDpvMonth, min, max, mSelMonth);
        linkageDay();
    }

    private void linkageDay() {
        boolean isBeginMonth = isBeginYearMonth();
        boolean isEndMonth = isEndYearMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mSelYear, mSelMonth - 1, 1);
        int min = isBeginMonth ? mBeginTime.get(Calendar.DAY_OF_MONTH) : 1;
        int max = isEndMonth ? mEndTime.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mSelDay = clamp(mSelDay, min, max);
        fill(mDpvDay, min, max, mSelDay);
        linkageHour();
    }

    private void linkageHour() {
        boolean isBeginDay = isBeginYearMonth() && mSelDay == mBeginTime.get(Calendar.DAY_OF_MONTH);
        boolean isEndDay = isEndYearMonth() && mSelDay == mEndTime.get(Calendar.DAY_OF_MONTH);
        int min = isBeginDay ? mBeginTime.get(Calendar.HOUR_OF_DAY) : 0;
        int max = isEndDay ? mEndTime.get(Calendar.HOUR_OF_DAY) : 23;
        mSelHour = clamp(mSelHour, min, max);
        fill(mDpvHour, min, max, mSelHour);
        linkageMinute();
    }

    private void linkageMinute() {
        boolean isBeginHour = isBeginYearMonth() && mSelDay == mBeginTime.get(Calendar.DAY_OF_MONTH)
                && mSelHour == mBeginTime.get(Calendar.HOUR_OF_DAY);
        boolean isEndHour = isEndYearMonth() && mSelDay == mEndTime.get(Calendar.DAY_OF_MONTH)
                && mSelHour == mEndTime.get(Calendar.HOUR_OF_DAY);
        int min = isBeginHour ? mBeginTime.get(Calendar.MINUTE) : 0;
        int max = isEndHour ? mEndTime.get(Calendar.MINUTE) : 59;
        mSelMinute = clamp(mSelMinute, min, max);
        fill(mDpvMinute, min, max, mSelMinute);
    }

    private boolean isBeginYearMonth() {
        return mSelYear == mBeginTime.get(Calendar.YEAR) && mSelMonth == mBeginTime.get(Calendar.MONTH) + 1;
    }

    private boolean isEndYearMonth() {
        return mSelYear == mEndTime.get(Calendar.YEAR) && mSelMonth == mEndTime.get(Calendar.MONTH) + 1;
    }

    /**
     * Puts the two-digit values min..max on the wheel, selects value, allows scrolling only when
     * there is more than one value, and plays the wheel's refill animation.
     */
    private void fill(PickerView pickerView, int min, int max, int value) {
        pickerView.setDataList(numbers(min, max, "%02d"));
        pickerView.setSelected(value - min);
        pickerView.setCanScroll(max > min);
        pickerView.startAnim();
    }

    private static List<String> numbers(int min, int max, String format) {
        List<String> list = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            list.add(String.format(Locale.ROOT, format, i));
        }
        return list;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * The moment on the wheels, with hour and minute 0 when they are hidden, kept inside the range.
     */
    private long getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        if (mCanShowPreciseTime) {
            calendar.set(mSelYear, mSelMonth - 1, mSelDay, mSelHour, mSelMinute, 0);
        } else {
            calendar.set(mSelYear, mSelMonth - 1, mSelDay, 0, 0, 0);
        }
        long time = calendar.getTimeInMillis();
        return Math.max(mBeginTime.getTimeInMillis(), Math.min(time, mEndTime.getTimeInMillis()));
    }

    /**
     * True lets a tap outside or the back key close the dialog without a choice.
     */
    public void setCancelable(boolean cancelable) {
        if (!canShow()) return;
        mPickerDialog.setCancelable(cancelable);
    }

    /**
     * True shows the hour and minute wheels (result "yyyy-MM-dd HH:mm"); false hides them and the
     * result is midnight of the chosen day.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        if (!canShow()) return;
        mCanShowPreciseTime = canShowPreciseTime;
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        mDpvHour.setVisibility(visibility);
        mTvHourUnit.setVisibility(visibility);
        mDpvMinute.setVisibility(visibility);
        mTvMinuteUnit.setVisibility(visibility);
    }

    /**
     * False hides the day wheel, for choosing a month ("yyyy-MM").
     */
    public void setCanShowDay(boolean canShowDay) {
        if (!canShow()) return;
        int visibility = canShowDay ? View.VISIBLE : View.GONE;
        mDpvDay.setVisibility(visibility);
        mTvDayUnit.setVisibility(visibility);
    }

    /**
     * True lets every wheel run on from its last value to its first.
     */
    public void setScrollLoop(boolean canLoop) {
        if (!canShow()) return;
        mDpvYear.setCanScrollLoop(canLoop);
        mDpvMonth.setCanScrollLoop(canLoop);
        mDpvDay.setCanScrollLoop(canLoop);
        mDpvHour.setCanScrollLoop(canLoop);
        mDpvMinute.setCanScrollLoop(canLoop);
    }

    /**
     * True animates a wheel each time its values are refilled.
     */
    public void setCanShowAnim(boolean canShowAnim) {
        if (!canShow()) return;
        mDpvYear.setCanShowAnim(canShowAnim);
        mDpvMonth.setCanShowAnim(canShowAnim);
        mDpvDay.setCanShowAnim(canShowAnim);
        mDpvHour.setCanShowAnim(canShowAnim);
        mDpvMinute.setCanShowAnim(canShowAnim);
    }
}
