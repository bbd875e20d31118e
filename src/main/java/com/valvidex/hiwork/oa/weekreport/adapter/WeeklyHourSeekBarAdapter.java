/*
 * Binds one row per WeekHourSeekBean with a title, an editable hour field and minus and plus
 * buttons. Every change is written back into the row's bean, so the data list itself holds the
 * entered hours. Typed text is parsed and rounded to one decimal. The buttons snap the hour to the
 * half-hour grid and step by 0.5, within 0 to 24. Edit permission is one flag shared by all rows.
 */
package com.valvidex.hiwork.oa.weekreport.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.WeekHourSeekBean;

import java.math.BigDecimal;
import java.util.List;

public class WeeklyHourSeekBarAdapter extends BaseQuickAdapter<WeekHourSeekBean, BaseViewHolder> {

    /**
     * Scratch value shared by all rows, set and read only within a single button click.
     */
    private Double mHour;
    private boolean mCanEdit= true;

    /**
     * Rows already bound keep their enabled state until they are next bound; both buttons read the
     * flag again at click time.
     */
    public void setCanEdit(boolean mCanEdit) {
        this.mCanEdit = mCanEdit;
    }

    public WeeklyHourSeekBarAdapter(List<WeekHourSeekBean> data) {
        super(R.layout.item_seekbar, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WeekHourSeekBean weekHourSeekBean) {
        double hour = weekHourSeekBean.getHour();
        holder.setText(R.id.tvWeekDay,weekHourSeekBean.getTitle());
        EditText editText=holder.getView(R.id.etHour);
        editText.setEnabled(mCanEdit);
        // The watcher is stored as a view tag so a recycled EditText can drop the listener of the
        // bean it showed before. Without this, the setText below would write this row's hour into
        // that earlier bean.
        Object oldWatcher = editText.getTag(R.id.etHour);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        editText.setText(String.valueOf(hour));
        editText.setSelection(String.valueOf(hour).length());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    double changedHour = Double.parseDouble(editText.getText().toString().trim());
                    // Rounds to one decimal using BigDecimal's legacy mode 4 (half up), so 7.25
                    // becomes 7.3. Empty or non-numeric text reaches the catch and stores 0.
                    Double calcHour = new BigDecimal(changedHour).setScale(1, 4).doubleValue();
                    weekHourSeekBean.setHour(calcHour);
                } catch (Exception e) {
                    weekHourSeekBean.setHour(0d);
                }

            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.etHour, watcher);
        holder.getView(R.id.btnDecrease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCanEdit)return;
                // A value already on the half-hour grid is kept; otherwise it rounds up to the
                // next half, e.g. 3.7 becomes 4.0 and 3.2 becomes 3.5. Taking 0.5 off then gives
                // 3.5 and 3.0.
                int i = (int) weekHourSeekBean.getHour();
                if (weekHourSeekBean.getHour()-i == 0||weekHourSeekBean.getHour()-i==0.5) {
                    mHour = weekHourSeekBean.getHour();
                } else {
                    if (weekHourSeekBean.getHour() - i > 0.5) {
                        mHour = i + 1d;
                    } else
                        mHour = i + 0.5d;
                }

                // At 0 nothing changes, which keeps the hour from going below zero.
                if (mHour != 0) {
                    weekHourSeekBean.setHour(mHour - 0.5);
                    EditText etHour = (EditText) holder.getView(R.id.etHour);
                    // Setting the text fires the watcher, which parses and stores the same value
                    // again.
                    etHour.setText(weekHourSeekBean.getHour() + "");
                    etHour.setSelection(etHour.getText().length());
                }
            }
        });

        holder.getView(R.id.btnPlus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCanEdit)return;
                // Off-grid values round down to the half: 3.7 becomes 3.5 and 3.2 becomes 3.0.
                // Adding 0.5 then gives 4.0 and 3.5.
                int i = (int) weekHourSeekBean.getHour();
                if (weekHourSeekBean.getHour()-i == 0||weekHourSeekBean.getHour()-i==0.5) {
                    mHour = weekHourSeekBean.getHour();
                } else {
                    if (weekHourSeekBean.getHour() - i > 0.5) {
                        mHour = i + 0.5d;
                    } else
                        mHour = i + 0d;
                }
                // 23.5 still steps to 24.0, while 24 or more is left unchanged.
                if (mHour < 24) {
                    weekHourSeekBean.setHour(mHour + 0.5);
                    EditText etHour = (EditText) holder.getView(R.id.etHour);
                    etHour.setText(weekHourSeekBean.getHour()+"");
                    etHour.setSelection(etHour.getText().length());
                }

            }
        });
    }
}
