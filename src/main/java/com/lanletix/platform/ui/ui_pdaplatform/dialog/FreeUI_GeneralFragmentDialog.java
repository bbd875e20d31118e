package com.lanletix.platform.ui.ui_pdaplatform.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;

/**
 * General dialog that shows a view built by the caller:
 * <pre>
 * FreeUI_GeneralFragmentDialog dialog = new FreeUI_GeneralFragmentDialog();
 * View view = LayoutInflater.from(context).inflate(R.layout.xxx, null);
 * view.findViewById(R.id.ivClose).setOnClickListener(v -> dialog.dismiss());
 * dialog.setLayout(view);
 * dialog.show(getSupportFragmentManager(), "tag");
 * </pre>
 * The dialog is centred, 80% of the screen wide, its height wraps the view, and its window is
 * transparent so the view's own background and corners show.
 */
public class FreeUI_GeneralFragmentDialog extends AppCompatDialogFragment {

    private View layout;

    /**
     * Sets the content view. Call before show; the view's click handlers dismiss the dialog.
     */
    public void setLayout(View layout) {
        this.layout = layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    /**
     * Ignored while the dialog is already added, or once the manager has saved its state (a
     * commit then would throw).
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null || isAdded() || manager.isStateSaved() || manager.isDestroyed()) return;
        super.show(manager, tag);
    }

    /**
     * Safe to call when the dialog was never shown or is already gone.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() == null) return;
        if (getFragmentManager().isStateSaved()) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layout != null && layout.getParent() instanceof ViewGroup) {
            // Shown again after a dismiss: the view still hangs in the old window.
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (layout == null) {
            // Recreated by the system (e.g. after a rotation): the caller's view is gone, so there
            // is nothing to show.
            dismissAllowingStateLoss();
            return;
        }
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            int screenWidth = FreeApi_StaticMembers.SCREEN_WIDTH > 0 ? FreeApi_StaticMembers.SCREEN_WIDTH : getResources().getDisplayMetrics().widthPixels;
            window.setLayout((int) (screenWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
