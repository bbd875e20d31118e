/*
 * An image view that can fix its height from its width and dims its image while it is pressed. A
 * ratio of 0 leaves measuring to the parent. Any other ratio, given in XML or through setRatio,
 * turns the height into width divided by ratio.
 */
package com.valvidex.hiwork.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.valvidex.hiwork.R;

//定比例控制的ImageView
public class RatioImageView extends AppCompatImageView {
    /**
     * Width-to-height ratio. Zero means no constraint; any other value derives the height on every
     * measure pass.
     */
    private float mRatio = 0;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // Reads the first attribute of the RatioImageView styleable and falls back to 0 when it is
        // absent. The array is recycled straight after.
        mRatio = a.getFloat(0, 0);
        a.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Used on the next measure pass only; this setter does not request a new layout itself.
     */
    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMsrSpec, int heightMsrSpec) {
        int width = MeasureSpec.getSize(widthMsrSpec);
        if (mRatio != 0) {
            // For example, a width of 300 with ratio 1.5 gives an exact height of 200. The cast
            // drops any fraction.
            heightMsrSpec = MeasureSpec.makeMeasureSpec((int) (width / mRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMsrSpec, heightMsrSpec);
    }

    /**
     * 给图片加上点击效果
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = this.getDrawable();
                if (drawable != null) {
                    // mutate keeps the filter off other views that share this drawable's state.
                    // Multiplying by mid gray darkens the image until up or cancel clears it.
                    drawable.mutate().setColorFilter(0xff888888, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable d = this.getDrawable();
                if (d != null) {
                    d.mutate().clearColorFilter();
                }
                break;
        }
        // Calling super keeps normal click and long-press handling.
        return super.onTouchEvent(event);
    }

}
