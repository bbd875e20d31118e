package com.valvidex.hiwork.utils;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

/**
 * 新手指引（Lighter）的提示框与动画
 */
public class LighterHelper {

    /**
     * Tip shown below the highlighted view: the text on the given bubble background, whose arrow
     * points up, so the top padding leaves room for the arrow.
     */
    public static View createCommonTipView(Activity activity, int backgroundRes, String tip) {
        return createTipView(activity, backgroundRes, tip, true);
    }

    /**
     * Tip shown above the highlighted view: the bubble's arrow points down, so the bottom padding
     * leaves room for the arrow.
     */
    public static View createCommonTopTipView(Activity activity, int backgroundRes, String tip) {
        return createTipView(activity, backgroundRes, tip, false);
    }

    /**
     * Pops the tip in from nothing to full size around its centre in 400 ms, overshooting a
     * little.
     */
    public static Animation getScaleAnimation() {
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(400);
        animation.setInterpolator(new OvershootInterpolator());
        return animation;
    }

    private static View createTipView(Activity activity, int backgroundRes, String tip, boolean arrowOnTop) {
        TextView tipView = new TextView(activity);
        tipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tipView.setBackgroundResource(backgroundRes);
        tipView.setText(tip);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tipView.setGravity(Gravity.CENTER);
        int side = dp(activity, 16);
        int arrow = dp(activity, 18);
        int normal = dp(activity, 10);
        if (arrowOnTop) {
            tipView.setPadding(side, arrow, side, normal);
        } else {
            tipView.setPadding(side, normal, side, arrow);
        }
        return tipView;
    }

    private static int dp(Activity activity, float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
