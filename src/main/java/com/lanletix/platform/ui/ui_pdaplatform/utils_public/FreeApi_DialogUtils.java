package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 */
public class FreeApi_DialogUtils {

    /**
     * A dialog with the content text and a single button labelled buttonText, e.g. ("确定",
     * "提交成功"). The button closes the dialog and then calls commonCallback, which may be null.
     * The caller shows it with show(FragmentManager, tag).
     */
    public static FreeUI_GeneralFragmentDialog getConfirmDialog(Context context, String buttonText, String content, final FreeUI_CommonCallback commonCallback) {
        final FreeUI_GeneralFragmentDialog dialog = new FreeUI_GeneralFragmentDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.free_ui_dialog_confirm, null);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        tvContent.setText(content);
        btnConfirm.setText(buttonText);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first, so a callback that finishes the screen does not race the dialog.
                dialog.dismiss();
                if (commonCallback != null) commonCallback.onSuccess();
            }
        });
        dialog.setLayout(view);
        return dialog;
    }
}
