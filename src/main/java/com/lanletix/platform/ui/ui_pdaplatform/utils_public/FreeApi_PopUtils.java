/*
 * Builds drop-down list popups whose rows come from a list of strings, and turns an arrow icon to
 * mark the popup as open or closed. Each getNormalPop inflates the choose-list layout and fills
 * its RecyclerView with FreeUI_NormalPopListAdapter. It wraps the result in a FreeUI_GeneralPop of
 * the given width and content height. Tapping a row hands its text to the callback (the second
 * overload also passes the row index) and dismisses the popup. Any dismissal then runs
 * setArrowMiss on the arrow, and setArrowShow is the opposite turn.
 */
package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.adapter.FreeUI_NormalPopListAdapter;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextCallback;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop;

import java.util.List;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 */
public class FreeApi_PopUtils {

    /**
     * 通用的pop list
     */
    public static FreeUI_GeneralPop getNormalPop(Context context, int width, List<String> data, ImageView ivArrow, FreeUI_TextCallback textCallback) {
        // Inflated with no parent, so the popup's size comes from the width and WRAP_CONTENT
        // height passed to the popup below, not from the layout root.
        View popView = LayoutInflater.from(context).inflate(R.layout.free_ui_pop_choose_list, null);
        RecyclerView rvList = popView.findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // Dividers and the default item animator are added only when the adapter's row layout is
        // not the blue sky one; with that layout the list gets neither.
        if (FreeUI_NormalPopListAdapter.getResID() != R.layout.free_ui_blue_sky_normal_pop_list) {
            rvList.setItemAnimator(new DefaultItemAnimator());
            rvList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        FreeUI_GeneralPop generalPop = new FreeUI_GeneralPop(context, popView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        FreeUI_NormalPopListAdapter freeUINormalPopListAdapter = new FreeUI_NormalPopListAdapter(data);
        // The listener closes over generalPop, so one tap both reports the choice and hides the
        // popup; String.valueOf turns a null item into the text "null".
        freeUINormalPopListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                textCallback.onSuccess(String.valueOf(adapter.getItem(position)));
                generalPop.dismiss();
            }
        });
        rvList.setAdapter(freeUINormalPopListAdapter);
        generalPop.setOutsideTouchable(true);
        // Runs on every dismissal, from a row tap or otherwise, so ivArrow must not be null:
        // setArrowMiss calls startAnimation on it directly.
        generalPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setArrowMiss(ivArrow);
            }
        });
        return generalPop;
    }

    /**
     * Same popup as the overload above, except the callback also receives the tapped row's index,
     * e.g. 2 for the third row.
     */
    public static FreeUI_GeneralPop getNormalPop(Context context, int width, List<String> data, ImageView ivArrow, FreeUI_TextAndPositionCallback textAndPositionCallback) {
        View popView = LayoutInflater.from(context).inflate(R.layout.free_ui_pop_choose_list, null);
        RecyclerView rvList = popView.findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        if (FreeUI_NormalPopListAdapter.getResID() != R.layout.free_ui_blue_sky_normal_pop_list) {
            rvList.setItemAnimator(new DefaultItemAnimator());
            rvList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        FreeUI_GeneralPop generalPop = new FreeUI_GeneralPop(context, popView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        FreeUI_NormalPopListAdapter freeUINormalPopListAdapter = new FreeUI_NormalPopListAdapter(data);
        freeUINormalPopListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                textAndPositionCallback.onSuccess(String.valueOf(adapter.getItem(position)), position);
                generalPop.dismiss();
            }
        });
        rvList.setAdapter(freeUINormalPopListAdapter);
        generalPop.setOutsideTouchable(true);
        generalPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setArrowMiss(ivArrow);
            }
        });
        return generalPop;
    }


    public static void setArrowMiss(View view) {
        // Turns the view from 180 back to 0 degrees about its own center (0.5 of its width and
        // height) over 500 ms; setFillAfter keeps the end angle after the animation instead of
        // snapping back.
        RotateAnimation rotateAnimation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    public static void setArrowShow(View view) {
        // Mirror of setArrowMiss, going from 0 to 180 degrees, so calling this and then
        // setArrowMiss brings the arrow back to its starting angle.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }
}
