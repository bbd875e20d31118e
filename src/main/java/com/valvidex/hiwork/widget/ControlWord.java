package com.valvidex.hiwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The word of a control that shows only a placeholder shape (a back, a save, a close …), set
 * beside or over it in the layout: android:labelFor names the control. The word shows exactly when
 * the control shows, and a tap on the word taps the control.
 */
public class ControlWord extends AppCompatTextView implements ViewTreeObserver.OnPreDrawListener {

    public ControlWord(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            View control = control();
            if (control != null && !control.hasOnClickListeners()) control = twin(control);
            if (control != null) control.performClick();
        });
    }

    /**
     * Where the screen listens to another control stacked at the same place (dialog_task_refuse's
     * iv_right under ivClose), that one takes the tap, as a touch there would reach it.
     */
    private View twin(View control) {
        ViewGroup parent = (ViewGroup) control.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View other = parent.getChildAt(i);
            if (other != control && other != this && other.hasOnClickListeners()
                    && other.getLeft() == control.getLeft() && other.getTop() == control.getTop()) return other;
        }
        return control;
    }

    private View control() {
        ViewParent parent = getParent();
        return parent instanceof View ? ((View) parent).findViewById(getLabelFor()) : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    /** Follows the control's visibility before each frame; a change redraws with it. */
    @Override
    public boolean onPreDraw() {
        View control = control();
        if (control == null || control.getVisibility() == getVisibility()) return true;
        setVisibility(control.getVisibility());
        return false;
    }
}
