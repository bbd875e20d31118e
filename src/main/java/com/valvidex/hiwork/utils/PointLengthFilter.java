package com.valvidex.hiwork.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class PointLengthFilter implements InputFilter {
    private final static int DECIMAL_DIGITS = 1;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //验证删除等按键
        if ("".equals(source.toString()))
            return null;
        // Once dest holds one decimal, as in "3.4", index is (1+1)-1 = 1 and a "5" typed after the point
        // is cut to nothing. "12." splits into one part, so the first decimal is still accepted.
        String[] text = dest.toString().split("\\.");
        if (text.length>1 && dstart > dest.toString().indexOf('.')){
            int index = (text[1].length()+1) - DECIMAL_DIGITS;
            if (index>0){
                CharSequence subSequence = source.subSequence(start, Math.max(start, end - index));
                return subSequence;
            }
        }
        return null;
    }
}
