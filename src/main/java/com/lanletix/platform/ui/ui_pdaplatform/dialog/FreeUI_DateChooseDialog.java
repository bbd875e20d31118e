/*
 * Shows a date picker popup that starts on today's date. The first date change the user makes
 * closes the popup and passes the chosen date to the OnDate callback as a year-month-day string,
 * with month and day padded to two digits.
 */
package com.lanletix.platform.ui.ui_pdaplatform.dialog;

import android.content.Context;
import android.widget.DatePicker;

import com.lanletix.platform.ui.ui_pdaplatform.R;

import java.util.Calendar;

public class FreeUI_DateChooseDialog extends BasePopupWindow {
    public FreeUI_DateChooseDialog(Context context, final OnDate onDate) {
        super(context);
        final Calendar currentTime = Calendar.getInstance();
        // mDatePicker is already set here, because initViews ran inside super(context).
        mDatePicker.init(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH),
                currentTime.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view,
                                              int year, int monthOfYear, int dayOfMonth) {
                        //更新当前的数据
                        dismiss();
                        // monthOfYear is zero-based, so one is added before padding: March arrives
                        // as 2 and becomes "03", December arrives as 11 and becomes "12".
                        String month = (monthOfYear + 1) > 9 ? "" + (monthOfYear + 1) : "0" + (monthOfYear + 1);
                        String day = dayOfMonth > 9 ? "" + (dayOfMonth) : "0" + (dayOfMonth);
                        onDate.onDate(year + "-" + month + "-" + day);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.free_ui_dialog_date_time;
    }

    @Override
    protected void initViews() {
        mDatePicker = findView(R.id.datePicker);
    }

    public interface OnDate {
        void onDate(String date);
    }

    /**
     * Has no initializer, so the value assigned by initViews during the superclass constructor is
     * kept.
     */
    private DatePicker mDatePicker;
}
