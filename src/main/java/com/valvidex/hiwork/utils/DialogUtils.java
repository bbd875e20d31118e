package com.valvidex.hiwork.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.App;

/**
 * 通用弹框
 * <p>
 * Every method returns a FreeUI_GeneralFragmentDialog that the caller shows with
 * show(FragmentManager, tag). Message dialogs use R.layout.utils_dialog_tip; the methods without a
 * Context inflate it with the application context (App.app).
 */
public class DialogUtils {

    /**
     * 输入框弹框的回调，value 为输入的内容（已去掉首尾空格，不会为空）
     */
    public interface DialogEditListener {
        void edit(String value);
    }

    /**
     * 只有“确定”按钮的提示框，点击后关闭
     */
    public static FreeUI_GeneralFragmentDialog getDialogNoConfirmCallBack(String msg) {
        return buildTipDialog(msg, null, null, true, null);
    }

    /**
     * “取消 / 确定”确认框：确定时先关闭再回调，取消或点外部只关闭
     */
    public static FreeUI_GeneralFragmentDialog getDialogWithMyConfirmCallBack(String msg, FreeUI_CommonCallback callback) {
        return buildTipDialog(msg, null, null, false, callback);
    }

    /**
     * Single-button dialog that the back key and outside taps cannot close; the button text is
     * buttonText and the button closes the dialog, then calls back.
     */
    public static FreeUI_GeneralFragmentDialog getDialogWithMyConfirmCallBackAndNoClose(String msg, String buttonText, FreeUI_CommonCallback callback) {
        FreeUI_GeneralFragmentDialog dialog = buildTipDialog(msg, null, buttonText, true, callback);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Two-button dialog that only its buttons can close: the left one (leftText) just closes, the
     * right one (rightText) closes and calls back.
     */
    public static FreeUI_GeneralFragmentDialog getDialogWithDoubleButtonAndNoClose(String msg, String leftText, String rightText, FreeUI_CommonCallback callback) {
        FreeUI_GeneralFragmentDialog dialog = buildTipDialog(msg, leftText, rightText, false, callback);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Input dialog for a link: the title reads type + "链接" (e.g. "播放链接"), name (a file name,
     * may be empty) is shown under it. Confirm with text closes the dialog and passes the trimmed
     * text to the listener; confirm without text only shows a toast; cancel closes without a
     * callback.
     */
    public static FreeUI_GeneralFragmentDialog getDialogWithEdit(String name, String type, Context context, DialogEditListener listener) {
        final FreeUI_GeneralFragmentDialog dialog = new FreeUI_GeneralFragmentDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.utils_dialog_edit, null);
        TextView tvTitle = view.findViewById(R.id.tvUtilsDialogTitle);
        TextView tvContent = view.findViewById(R.id.tvUtilsDialogContent);
        final EditText etInput = view.findViewById(R.id.etUtilsDialogInput);
        TextView tvCancel = view.findViewById(R.id.tvUtilsDialogCancel);
        TextView tvConfirm = view.findViewById(R.id.tvUtilsDialogConfirm);

        String kind = type == null ? "" : type;
        tvTitle.setText(context.getString(R.string.utils_dialog_edit_title, kind));
        if (TextUtils.isEmpty(name)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(name);
        }
        final String hint = context.getString(R.string.utils_dialog_edit_hint, kind);
        etInput.setHint(hint);

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            String value = etInput.getText().toString().trim();
            if (value.isEmpty()) {
                Toast.makeText(v.getContext(), hint, Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            if (listener != null) {
                listener.edit(value);
            }
        });
        dialog.setLayout(view);
        return dialog;
    }

    /**
     * @param leftText  text of the left (cancel) button; null keeps "取消"
     * @param rightText text of the right (confirm) button; null keeps "确定"
     * @param single    true hides the left button
     */
    private static FreeUI_GeneralFragmentDialog buildTipDialog(String msg, String leftText, String rightText,
                                                                boolean single, FreeUI_CommonCallback callback) {
        final FreeUI_GeneralFragmentDialog dialog = new FreeUI_GeneralFragmentDialog();
        View view = LayoutInflater.from(App.app).inflate(R.layout.utils_dialog_tip, null);
        TextView tvContent = view.findViewById(R.id.tvUtilsDialogContent);
        TextView tvCancel = view.findViewById(R.id.tvUtilsDialogCancel);
        TextView tvConfirm = view.findViewById(R.id.tvUtilsDialogConfirm);
        View divider = view.findViewById(R.id.vUtilsDialogButtonDivider);

        tvContent.setText(msg == null ? "" : msg);
        if (leftText != null) {
            tvCancel.setText(leftText);
        }
        if (rightText != null) {
            tvConfirm.setText(rightText);
        }
        if (single) {
            tvCancel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onSuccess();
            }
        });
        dialog.setLayout(view);
        return dialog;
    }
}
