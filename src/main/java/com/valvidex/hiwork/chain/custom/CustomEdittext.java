package com.valvidex.hiwork.chain.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Comment input that reports the back key pressed while the soft keyboard is up.
 * <p>
 * The keyboard takes the back key before the activity sees it, so a screen that shows a comment
 * bar above the keyboard would not learn that the user closed it. onKeyPreIme runs first, and on
 * the release of back the OnCancelDialogImp is told, so the screen can hide its comment bar. The
 * key is not consumed: the keyboard still closes as usual.
 */
public class CustomEdittext extends AppCompatEditText {

    private OnCancelDialogImp mOnCancelDialogImp;

    /**
     * Told when back is released while this view has the keyboard.
     */
    public interface OnCancelDialogImp {
        void onCancelDialog();
    }

    public CustomEdittext(@NonNull Context context) {
        super(context);
    }

    public CustomEdittext(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEdittext(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * null stops the reports.
     */
    public void setOnCancelDialogImp(OnCancelDialogImp onCancelDialogImp) {
        mOnCancelDialogImp = onCancelDialogImp;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release is reported, so one press gives one callback.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && mOnCancelDialogImp != null) {
            mOnCancelDialogImp.onCancelDialog();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
