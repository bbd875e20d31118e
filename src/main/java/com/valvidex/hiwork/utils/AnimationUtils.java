/*
 * Two static view animations. One turns an arrow half a turn to open it or back to close it. The
 * other moves a view up and back down without end.
 */
package com.valvidex.hiwork.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * @description: arrow动画
 */
public class AnimationUtils {

    /**
     * 箭头旋转动画，type为1时展开，否则收起
     */
    public static void arrowAnimation(View view, int type) {
        // The value 1 rotates from 0 to 180 degrees, and any other value rotates from 180 back to
        // 0, both about the view's center over 500 ms. Because fillAfter holds the rotated pose,
        // the closing turn starts where the opening one ended. Only the drawn transform changes,
        // not the view's rotation property.
        if (type == 1) { //展开
            Animation anim = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(500);
            anim.setFillAfter(true); // 防止动画还原
            view.startAnimation(anim);
        } else {
            Animation anim = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(500);
            anim.setFillAfter(true); // 防止动画还原
            view.startAnimation(anim);
        }
    }


    /**
     * 重复移动.
     *
     * @param iv_chat_head the iv chat head
     */
    public static void setTranslateAnimation(View iv_chat_head) {
        // Each 2000 ms cycle moves the view from 0 to -25 px, that is 25 px up, and back to 0. The
        // interpolator shapes the whole 0, -25, 0 run, not each half on its own.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -25, 0);
        //数值更新监听
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt makes the animated value an Integer, so the cast is valid.
                int headViewTranslateY=(int) animation.getAnimatedValue();
                System.out.println(headViewTranslateY);
                iv_chat_head.setTranslationY(headViewTranslateY);
                iv_chat_head.requestLayout();
            }
        });
        // RESTART begins each cycle at 0 again. Since the run also ends at 0, there is no visible
        // jump between cycles.
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(2000);

        //动画启动
        valueAnimator.start();
    }
}
