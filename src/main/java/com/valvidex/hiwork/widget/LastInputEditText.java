package com.valvidex.hiwork.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose cursor always stays after the last character.
 * <p>
 * Used for short score inputs in recycled list rows: a tap anywhere in the text, or text set by
 * a binding, leaves the cursor at the end, so typing always appends. A selection of more than
 * one character (e.g. select-all before replacing the value) is left alone.
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(@NonNull Context context) {
        super(context);
    }

    public LastInputEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Called from the TextView constructor too, before the text is fully set up, hence the
        // null check. Moving the cursor calls this again, but then it is already at the end.
        Editable text = getText();
        if (text != null && selStart == selEnd && selEnd != text.length()) {
            setSelection(text.length());
        }
    }
}
