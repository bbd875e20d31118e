/*
 * Shows a bottom-anchored dialog fragment with up to three text options, a title and a cancel row,
 * and reports which option was tapped through BottomDialogClick. The caller sets the texts, title
 * and listener, then calls show. When the fragment creates its view, onCreateView styles the
 * window and inflates the layout, and initView binds the views from the stored fields. onStart
 * then widens the window after the dialog appears. Tapping an option dismisses the dialog and then
 * calls the matching listener method.
 */
package com.valvidex.hiwork.widget;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvidex.hiwork.R;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;

/**
 * dialog显示
 */
public class BottomMenuDialog extends AppCompatDialogFragment {

    /**
     * Root of the inflated layout; initView finds every child view through it, so it must be
     * assigned before initView runs.
     */
    private View mView;
    /**
     * May be null; option taps then only dismiss the dialog.
     */
    private BottomDialogClick mClick;
    /**
     * The option texts; a null or empty value hides the matching row instead of showing a blank
     * one.
     */
    private String text1;
    private String text2;
    private String text3;
    private String title;


    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvCancel;
    private TextView tvTitle;

    /**
     * 显示弹窗
     */
    public void show(FragmentManager manager, String tag) {
        if (!isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so setting the layout afterwards replaces the default
        // window width with FreeApi_StaticMembers.SCREEN_WIDTH.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            //宽度为屏宽，LayoutParams.WRAP_CONTENT为dialog在Y轴方向的大小为内容的实际高度
            dialog.getWindow().setLayout(FreeApi_StaticMembers.SCREEN_WIDTH, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnBottomDialogClickListener(BottomDialogClick click) {
        this.mClick = click;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true); // 外部点击取消

        // 设置宽度为屏宽, 底部显示
        Window window = getDialog().getWindow();
        // A fully transparent background means only the inflated layout's own background is drawn,
        // not the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setGravity(Gravity.BOTTOM);

        // Inflated with a null parent, so the root's layout width is not applied; the width comes
        // from setLayout in onStart.
        mView = inflater.inflate(R.layout.dialog_bottom_menu, null);
        initView();
        return mView;
    }

    private void initView() {
        tvOne = mView.findViewById(R.id.tv_one);
        tvTwo = mView.findViewById(R.id.tv_two);
        tvThree = mView.findViewById(R.id.tv_three);
        tvCancel = mView.findViewById(R.id.tv_cancel);
        tvTitle = mView.findViewById(R.id.tv_title);
        // GONE removes the row from the layout so it takes no space; e.g. with text3 null only two
        // options sit above cancel.
        if (TextUtils.isEmpty(text1)) {
            tvOne.setVisibility(View.GONE);
        } else {
            tvOne.setVisibility(View.VISIBLE);
            tvOne.setText(text1);
        }

        if (TextUtils.isEmpty(text2)) {
            tvTwo.setVisibility(View.GONE);
        } else {
            tvTwo.setVisibility(View.VISIBLE);
            tvTwo.setText(text2);
        }

        if (TextUtils.isEmpty(text3)) {
            tvThree.setVisibility(View.GONE);
        } else {
            tvThree.setVisibility(View.VISIBLE);
            tvThree.setText(text3);
        }

        // The title has no emptiness check; a null title leaves the view empty but still visible.
        tvTitle.setText(title);

        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the listener runs while the dialog is
                // already closing.
                dismiss();
                if (mClick != null) {
                    mClick.oneClick();
                }
            }
        });

        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClick != null) {
                    mClick.twoClick();
                }
            }
        });

        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClick != null) {
                    mClick.threeClick();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only stores the text, unlike setOneText; it reaches the view when initView runs, so call it
     * before show.
     */
    public void setTwoText(String text) {
        this.text2 = text;
    }

    public void setOneText(String text) {
        this.text1 = text;
        // tvOne exists only after onCreateView; before then, storing text1 is enough because
        // initView reads it.
        if (null != tvOne) {
            if (TextUtils.isEmpty(text)) {
                tvOne.setVisibility(View.GONE);
            } else {
                tvOne.setVisibility(View.VISIBLE);
                tvOne.setText(text);
            }
        }
    }

    public void setThreeText(String text) {
        this.text3 = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One method per option row; cancel and outside taps dismiss without any callback.
     */
    public interface BottomDialogClick {
        void oneClick();

        void twoClick();

        void threeClick();
    }
}
