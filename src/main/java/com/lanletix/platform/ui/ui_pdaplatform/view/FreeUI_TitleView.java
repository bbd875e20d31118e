/*
 * Builds a title bar from a layout resource that the caller chooses; the layout's root must be a
 * RelativeLayout, and its child views are found by id. By default the back image finishes the
 * hosting Activity. setTitleMode switches among fixed visibility sets for the title, the back
 * button, the drop-down title group and the right-side text or image. The other setters fill in
 * text, images and click listeners, and several of them also force a view visible, so calling one
 * after setTitleMode can override what the mode chose. NORMAL_MODE is applied during construction.
 */
package com.lanletix.platform.ui.ui_pdaplatform.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletix.platform.ui.ui_pdaplatform.R;

public class FreeUI_TitleView extends RelativeLayout {

    // 只有中间标题，没有右侧按钮
    public static final int NORMAL_MODE = 0x1;
    /**
     * Each constant picks one visibility set in setTitleMode. The TEXT and IMAGE modes add the
     * right text or the right image. WITH_DOWN replaces the plain title with the llTitle group.
     * PURE_MODE and the NO_BACK modes make the back button invisible.
     */
    public static final int NORMAL_TEXT_MODE = 0x2;
    public static final int NORMAL_IMAGE_MODE = 0x3;
    public static final int NORMAL_WITH_DOWN_MODE = 0x4;
    public static final int PURE_MODE = 0x5;
    public static final int RIGHT_TEXT_NO_BACK = 0x6;
    public static final int RIGHT_IMG_NO_BACK = 0x7;

    private LinearLayout llTitle;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tvArrowTitle;
    private ImageView ivBack;
    private ImageView ivRight;
    private ImageView ivRight2;
    private ImageView ivArrow;

    /**
     * Starts as NORMAL_MODE, which initView applies; setTitleMode updates it.
     */
    private int current_mode = NORMAL_MODE;

    /**
     * resourceId is the layout to inflate, so each caller can supply its own title bar design, as
     * long as the ids match.
     */
    public FreeUI_TitleView(Context context, int resourceId) {
        super(context);
        initView(context, resourceId);
    }

    public FreeUI_TitleView(final Context context, AttributeSet attrs, int resourceId) {
        super(context, attrs);
        initView(context, resourceId);
    }

    private void initView(final Context context, int resourceId) {
        // Inflating with a null parent drops the root's XML layout params, so full width and
        // wrapped height are set here instead.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout mView = (RelativeLayout) LayoutInflater.from(context).inflate(resourceId, null);
        addView(mView, params);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvRight = (TextView) findViewById(R.id.tvRight);
        tvArrowTitle = (TextView) findViewById(R.id.tvArrowTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        ivRight2 = (ImageView) findViewById(R.id.ivRight2);
        ivArrow = (ImageView) findViewById(R.id.ivArrow);
        llTitle = (LinearLayout) findViewById(R.id.llTitle);
        // context must be an Activity, or this cast fails when the back button is tapped.
        // setLeftListener replaces this default.
        ivBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        setTitleMode(current_mode);
    }

    public void setTitleMode(int mode) {
        this.current_mode = mode;
        // A mode other than the seven constants matches no case and leaves every view as it was.
        // ivRight2, ivArrow and tvArrowTitle are never changed here.
        switch (current_mode) {
            case NORMAL_MODE:
                tvTitle.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                llTitle.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                break;
            case NORMAL_TEXT_MODE:
                tvTitle.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                llTitle.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                break;
            case NORMAL_IMAGE_MODE:
                tvTitle.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.VISIBLE);
                llTitle.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                break;
            case NORMAL_WITH_DOWN_MODE:
                tvTitle.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                llTitle.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                break;
            case PURE_MODE:
                tvTitle.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the back button's space in the layout while
                // hiding it.
                ivBack.setVisibility(View.INVISIBLE);
                llTitle.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                break;
            case RIGHT_TEXT_NO_BACK:
                tvTitle.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                llTitle.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                break;
            case RIGHT_IMG_NO_BACK:
                tvTitle.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                llTitle.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                break;
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }


    /**
     * Sets the drop-down group's text and its tap handler; that group is shown only in
     * NORMAL_WITH_DOWN_MODE.
     */
    public void setTitle(String title, OnClickListener listener) {
        tvArrowTitle.setText(title);
        llTitle.setOnClickListener(listener);
    }


    public void setLeftListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    /**
     * An empty title hides the right text and leaves its old listener in place, and a null title
     * throws. For example, setRightListener with Save and listener l shows Save and sends its taps
     * to l.
     */
    public TextView setRightListener(String title, OnClickListener listener) {

        if (title.length() > 0) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(title);
            tvRight.setOnClickListener(listener);
        } else {
            tvRight.setVisibility(View.GONE);
        }

        return tvRight;
    }

    /**
     * An id of zero or below hides the right image; a positive id shows that drawable with the
     * listener. The returned view is the right text view, not the image.
     */
    public TextView setRightListener(int id, OnClickListener listener) {
        if (id > 0) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(id);
            ivRight.setOnClickListener(listener);
        } else {
            ivRight.setVisibility(View.GONE);
        }
        return tvRight;
    }

    /**
     * Uses INVISIBLE, so the right image keeps its space. Each of these right-side setters does
     * nothing when its view is null.
     */
    public void setRightGone() {
        if (ivRight != null) {
            ivRight.setVisibility(View.INVISIBLE);
        }
    }

    public void setRightVisible() {
        if (ivRight != null) {
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    public void setRightBg(int id) {
        if (ivRight != null) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(id);
        }
    }

    /**
     * The only method that touches ivRight2, and no mode hides it again.
     */
    public void setRightBg2(int id) {
        if (ivRight2 != null) {
            ivRight2.setVisibility(View.VISIBLE);
            ivRight2.setImageResource(id);
        }
    }

    /**
     * Shows the text even in a mode that hid it, and leaves the listener unchanged.
     */
    public void setRightText(String title) {
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(title);
        }
    }

    public void setRightTextGone() {
        if (tvRight != null) {
            tvRight.setVisibility(View.GONE);
        }
    }

    public void setRightTextVisible() {
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
        }
    }

}
