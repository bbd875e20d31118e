package com.lanletix.platform.ui.ui_pdaplatform.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanletix.platform.ui.ui_pdaplatform.R;

/**
 * Loading dialog: a spinner and a short text on a dark rounded panel. One instance may be shown
 * and dismissed many times (FreeUI_BaseActivity keeps one per screen). Touching outside does not
 * close it; the back key does.
 */
public class FreeUI_LoadingDialog extends AppCompatDialogFragment {

    private static final String DEFAULT_TEXT = "加载中";

    /**
     * The screen that shows the dialog (an Activity or a Fragment, as passed to setData). When it
     * is finishing or detached, show does nothing.
     */
    private Object data;
    private String text = DEFAULT_TEXT;
    private TextView tvLoading;

    /**
     * Keeps the current text ("加载中" until one is given).
     */
    public void setData(Object data) {
        this.data = data;
    }

    /**
     * A null or empty text shows "加载中". Updates the text at once if the dialog is on screen.
     */
    public void setData(Object data, String text) {
        this.data = data;
        this.text = (text == null || text.length() == 0) ? DEFAULT_TEXT : text;
        if (tvLoading != null) tvLoading.setText(this.text);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    /**
     * Ignored while already shown, when the manager has saved its state or is destroyed, or when
     * the screen given to setData is finishing or detached, so a late request never crashes.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null || manager.isStateSaved() || manager.isDestroyed()) return;
        if (!isHostAlive()) return;
        try {
            // Settles a dismiss still queued from the last use, so isAdded below is current.
            manager.executePendingTransactions();
        } catch (IllegalStateException ignored) {
            // Called while the manager is running transactions; the check below still applies.
        }
        if (isAdded()) return;
        super.show(manager, tag);
    }

    /**
     * Safe to call when the dialog was never shown or is already gone.
     */
    @Override
    public void dismissAllowingStateLoss() {
        if (getFragmentManager() == null) return;
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() == null) return;
        super.dismissAllowingStateLoss();
    }

    private boolean isHostAlive() {
        if (data instanceof Activity) {
            Activity activity = (Activity) data;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        if (data instanceof Fragment) {
            return ((Fragment) data).isAdded();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.free_ui_dialog_loading, container, false);
        tvLoading = root.findViewById(R.id.tvLoading);
        tvLoading.setText(text);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tvLoading = null;
    }
}
