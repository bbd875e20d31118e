/*
 * A RecyclerView adapter for one month's day cells, one per DayBean. A bean whose day is 0 is
 * drawn as a blank, unclickable white cell. Every other cell shows its day number and the getJr
 * text, and reports its adapter position to onDateSelectListener when tapped. Colours follow the
 * bean's flags: selected cells use theme_blue, cells marked middle use theme_blue_select, and all
 * others are white.
 */
package com.valvidex.hiwork.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.DateBean.DayBean;

import java.util.List;

public class CustomDayDateSelectAdapter extends RecyclerView.Adapter<CustomDayDateSelectAdapter.Holder> {

    private Context context;
    private List<DayBean> list;
    private onDateSelectListener listener;

    public CustomDayDateSelectAdapter(Context context, List<DayBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(onDateSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CustomDayDateSelectAdapter.Holder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dateselect_day, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomDayDateSelectAdapter.Holder holder, final int i) {

        DayBean bean = list.get(i);
        // Holders are recycled, so a blank cell must also drop any listener and clickable state
        // left from a day cell it showed before.
        if (bean.getDay() == 0) {
            holder.tv_day.setText("");
            holder.tv_jr.setText("");
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            // Concatenating with "" turns the int into text; setText(int) would treat the number
            // as a resource id.
            holder.tv_day.setText("" + bean.getDay());
            holder.tv_jr.setText(bean.getJr());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time rather than taken from i, so it stays
                        // right if items move. It is -1 (NO_POSITION) if the holder has been
                        // detached.
                        listener.onSelect(holder.getAdapterPosition());
                    }
                }
            });

            // Selection is checked before middle, so a cell carrying both flags is drawn as
            // selected.
            if (bean.isSelect()) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_blue));
                holder.tv_day.setTextColor(ContextCompat.getColor(context, R.color.middle_white));
            } else if (bean.isMiddle()) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_blue_select));
                holder.tv_day.setTextColor(ContextCompat.getColor(context, R.color.middle_white));
            } else {
                holder.itemView.setBackgroundColor(Color.WHITE);
                holder.tv_day.setTextColor(ContextCompat.getColor(context, R.color.text_middle_black));
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tv_day, tv_jr;

        Holder(View view) {
            super(view);
            tv_day = (TextView) view.findViewById(R.id.tv_day);
            tv_jr = (TextView) view.findViewById(R.id.tv_jr);
        }
    }

    public interface onDateSelectListener {
        void onSelect(int i);
    }
}
