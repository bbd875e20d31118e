/*
 * Lists months, each holding a 7-column grid driven by CustomDayDateSelectAdapter, and turns taps
 * into a single-date or range selection stored in the DayBean flags. type holds the state: 0 means
 * the next tap starts a selection, and 1 means a start is stored in startMonth and startDay, so
 * the next tap may close a range. handData updates the flags, formats the tapped date as
 * year-month-day, refreshes the lists and reports the date with the new type.
 */
package com.valvidex.hiwork.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.DateBean;

import java.util.List;

public class CustomMonthDateSelectAdapter extends RecyclerView.Adapter<CustomMonthDateSelectAdapter.Holder> {

    private Context context;
    private List<DateBean> mDateBeans;
    private onDateSelectListener mDateListener;
    private CustomDayDateSelectAdapter adapter;
    private int type = 0; //0一选，1二选
    /**
     * Adapter position of the start month, and index of the start cell in that month's day list;
     * the index counts blank day-0 cells too.
     */
    private int startMonth = 0;
    private int startDay = 0;

    private String mYear;
    private String mMonth;
    private String mDay;
    private int selectType = 0;
    /**
     * Toggled while scanning; it is 1 only between the two selected cells.
     */
    private int selectSpace;

    public CustomMonthDateSelectAdapter(Context context, List<DateBean> mDateBeans) {
        this.context = context;
        this.mDateBeans = mDateBeans;
    }

    public void setListener(onDateSelectListener mDateListener) {
        this.mDateListener = mDateListener;
    }

    @NonNull
    @Override
    public CustomMonthDateSelectAdapter.Holder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dateselect_month, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomMonthDateSelectAdapter.Holder holder, final int i) {
        RecyclerView mRecyclerView = holder.mRecyclerView;
        DateBean bean = mDateBeans.get(i);

        holder.tv_year_month.setText(bean.getYear() + "年 " + bean.getMonth() + "月");
        // Each bind builds a new layout manager and a new day adapter; the adapter field keeps
        // only the most recent one.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mRecyclerView.getContext(), 7));
        adapter = new CustomDayDateSelectAdapter(context, bean.getDayBeans());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        adapter.setListener(new CustomDayDateSelectAdapter.onDateSelectListener() {
            @Override
            public void onSelect(int dayPosition) {
                if (mDateListener != null) {
                    // Taps are ignored while no listener is set.
                    handData(dayPosition, holder);
                }
            }
        });
    }

    private void handData(int dayPosition, Holder holder) {
        if (type == 0) {
            firstSelect(dayPosition, holder);
        } else {
            if (startMonth == holder.getAdapterPosition()) {
                // Tapping the start cell again keeps it as a single selected date and resets type
                // to 0.
                if (dayPosition == startDay) {
                    mDateBeans.get(holder.getAdapterPosition()).getDayBeans().get(dayPosition).setSelect(true);
                    type = 0;
                } else if (dayPosition > startDay) {
                    selectSpace = 0;
                    mDateBeans.get(holder.getAdapterPosition()).getDayBeans().get(dayPosition).setSelect(true);
                    // firstSelect left only the start cell selected, so after this tap there are
                    // exactly two selected cells. The first one switches selectSpace on and the
                    // second switches it off. For example, start 5 and end 9 mark cells 5 to 8 as
                    // middle; cell 5 still shows as selected.
                    for (int i = 0; i < mDateBeans.size(); i++) {
                        for (int j = 0; j < mDateBeans.get(i).getDayBeans().size(); j++) {
                            if (mDateBeans.get(i).getDayBeans().get(j).isSelect()) {
                                if (selectSpace == 0) {
                                    selectSpace = 1;
                                } else {
                                    selectSpace = 0;
                                }
                            }
                            if (selectSpace == 1) {
                                mDateBeans.get(i).getDayBeans().get(j).setMiddle(true);
                            }
                        }
                    }
                    type = 0;
                } else {
                    // A tap before the start restarts the selection from the tapped cell.
                    firstSelect(dayPosition, holder);
                }
            } else if (startMonth < holder.getAdapterPosition()) {
                mDateBeans.get(holder.getAdapterPosition()).getDayBeans().get(dayPosition).setSelect(true);
                for (int i = startMonth; i <= holder.getAdapterPosition(); i++) {
                    if (holder.getAdapterPosition() == i) {
                        for (int j = 0; j < dayPosition; j++) {
                            mDateBeans.get(i).getDayBeans().get(j).setMiddle(true);
                        }
                    } else if (startMonth == i) {
                        for (int j = startDay; j < mDateBeans.get(i).getDayBeans().size(); j++) {
                            mDateBeans.get(i).getDayBeans().get(j).setMiddle(true);
                        }
                    } else {
                        for (int j = 0; j < mDateBeans.get(i).getDayBeans().size(); j++) {
                            mDateBeans.get(i).getDayBeans().get(j).setMiddle(true);
                        }
                    }
                }
                type = 0;
            } else {
                firstSelect(dayPosition, holder);
            }
        }
        // Zero-pads to two digits, so month 3 gives "03" and day 7 gives "07".
        if (mDateBeans.get(holder.getAdapterPosition()).getMonth() < 10) {
            mMonth = "0" + mDateBeans.get(holder.getAdapterPosition()).getMonth();
        } else {
            mMonth = mDateBeans.get(holder.getAdapterPosition()).getMonth() + "";
        }
        if (mDateBeans.get(holder.getAdapterPosition()).getDayBeans().get(dayPosition).getDay() < 10) {
            mDay = "0" + mDateBeans.get(holder.getAdapterPosition()).getDayBeans().get(dayPosition).getDay();
        } else {
            mDay = mDateBeans.get(holder.getAdapterPosition()).getDayBeans().get(dayPosition).getDay() + "";
        }
        mYear = mDateBeans.get(holder.getAdapterPosition()).getYear() + "";
        String date = mYear + "-" + mMonth + "-" + mDay;

        DateSelectChanage();
        // Type 1 tells the listener a start is pending; type 0 means a finished single date or
        // range.
        mDateListener.onSelect(date, type);
    }

    /**
     * Clears both flags in every month, marks the tapped cell and waits for a second tap.
     */
    private void firstSelect(int dayPosition, Holder holder) {
        startMonth = holder.getAdapterPosition();
        startDay = dayPosition;
        for (int i = 0; i < mDateBeans.size(); i++) {
            for (int j = 0; j < mDateBeans.get(i).getDayBeans().size(); j++) {
                mDateBeans.get(i).getDayBeans().get(j).setSelect(false);
                mDateBeans.get(i).getDayBeans().get(j).setMiddle(false);
            }
        }
        mDateBeans.get(holder.getAdapterPosition()).getDayBeans().get(dayPosition).setSelect(true);
        type = 1;
    }

    /**
     * The outer notify rebinds the visible months, and each rebind creates a fresh day adapter
     * reading the updated flags.
     */
    public void DateSelectChanage() {
        adapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDateBeans.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tv_year_month;
        RecyclerView mRecyclerView;

        Holder(View view) {
            super(view);
            tv_year_month = (TextView) view.findViewById(R.id.tv_year_month);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        }
    }

    public interface onDateSelectListener {
        void onSelect(String date, int type);
    }

}
