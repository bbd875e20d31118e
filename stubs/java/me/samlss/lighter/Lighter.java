/*
 * Stand-in for Lighter (me.samlss.lighter), not the real library. No registry serves it, so this
 * class was written from this app's calls only: IndexFragment / IndexFragment2 run a first-use
 * guide with Lighter.with(getActivity()).addHighlight(parameter)...addHighlight(parameter).show().
 */
package me.samlss.lighter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;
import me.samlss.lighter.shape.RectShape;

/**
 * A step-by-step guide over an activity.
 * <p>
 * {@link #show()} puts a dimmed layer over the whole window with a clear hole around the first
 * step's highlighted view and that step's tip view next to it (its display animation is played).
 * A tap anywhere goes to the next step; after the last one the layer is removed. The highlighted
 * view is looked up by id in the window whenever the layout changes, so show() may be called
 * before the view is attached (e.g. from a fragment's onCreateView); until it is found and laid
 * out, that step shows the dimmed layer without hole or tip.
 */
public final class Lighter {

    private final Activity mActivity;
    private final List<LighterParameter> mParameters = new ArrayList<>();
    private GuideLayer mLayer;

    private Lighter(Activity activity) {
        mActivity = activity;
    }

    public static Lighter with(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        return new Lighter(activity);
    }

    /** Adds a step; steps are shown in the order they were added. */
    public Lighter addHighlight(LighterParameter parameter) {
        if (parameter != null) {
            mParameters.add(parameter);
        }
        return this;
    }

    /** Shows the guide from its first step. Does nothing without steps or a live window. */
    public void show() {
        if (mParameters.isEmpty() || mActivity.isFinishing() || mActivity.getWindow() == null) {
            return;
        }
        if (mLayer != null && mLayer.getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        mLayer = new GuideLayer(mActivity, new ArrayList<>(mParameters));
        decor.addView(mLayer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The dimmed full-window layer with the hole and the current tip view. */
    private static final class GuideLayer extends FrameLayout {
        private static final int DIM_COLOR = Color.argb(0xB3, 0, 0, 0);

        private final List<LighterParameter> mSteps;
        private int mIndex = -1;
        private View mTarget;
        private boolean mTipShown;
        private final RectF mHole = new RectF();
        private boolean mHasHole;
        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] mTargetLocation = new int[2];
        private final int[] mOwnLocation = new int[2];

        private final ViewTreeObserver.OnGlobalLayoutListener mLayoutWatcher =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        placeCurrentStep();
                    }
                };

        GuideLayer(Context context, List<LighterParameter> steps) {
            super(context);
            mSteps = steps;
            setWillNotDraw(false);
            setClickable(true);
            // A layer of its own, so the CLEAR paint punches through the dim colour only.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            showStep(0);
        }

        private void showStep(int index) {
            if (mIndex >= 0 && mIndex < mSteps.size()) {
                View oldTip = mSteps.get(mIndex).getTipView();
                if (oldTip != null) {
                    oldTip.clearAnimation();
                    removeView(oldTip);
                }
            }
            mIndex = index;
            mTarget = null;
            mHasHole = false;
            mTipShown = false;
            LighterParameter step = mSteps.get(index);
            RectShape shape = step.getLighterShape();
            float blur = shape != null ? shape.getBlurRadius() : 0f;
            mClearPaint.setMaskFilter(blur > 0f ? new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL) : null);
            View tip = step.getTipView();
            if (tip != null) {
                ViewParent parent = tip.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(tip);
                }
                tip.setVisibility(View.INVISIBLE);
                addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            placeCurrentStep();
            invalidate();
        }

        private void next() {
            if (mIndex + 1 < mSteps.size()) {
                showStep(mIndex + 1);
            } else {
                dismiss();
            }
        }

        private void dismiss() {
            if (mIndex >= 0 && mIndex < mSteps.size()) {
                View tip = mSteps.get(mIndex).getTipView();
                if (tip != null) {
                    tip.clearAnimation();
                }
            }
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
        }

        /** Finds the step's view, cuts the hole around it and puts the tip next to it. */
        private void placeCurrentStep() {
            if (mIndex < 0 || mIndex >= mSteps.size()) {
                return;
            }
            LighterParameter step = mSteps.get(mIndex);
            View target = findTarget(step.getHighlightedViewId());
            View tip = step.getTipView();
            if (target == null || !target.isShown() || target.getWidth() == 0 || target.getHeight() == 0
                    || getWidth() == 0) {
                if (mHasHole) {
                    mHasHole = false;
                    invalidate();
                }
                if (tip != null) {
                    tip.setVisibility(View.INVISIBLE);
                }
                return;
            }
            mTarget = target;
            target.getLocationInWindow(mTargetLocation);
            getLocationInWindow(mOwnLocation);
            float left = mTargetLocation[0] - mOwnLocation[0];
            float top = mTargetLocation[1] - mOwnLocation[1];
            float right = left + target.getWidth();
            float bottom = top + target.getHeight();
            if (!mHasHole || mHole.left != left || mHole.top != top || mHole.right != right || mHole.bottom != bottom) {
                mHole.set(left, top, right, bottom);
                mHasHole = true;
                invalidate();
            }
            if (tip != null && tip.getMeasuredWidth() > 0) {
                placeTip(step, tip);
            }
        }

        private void placeTip(LighterParameter step, View tip) {
            float w = tip.getMeasuredWidth();
            float h = tip.getMeasuredHeight();
            float x;
            float y;
            switch (step.getTipViewRelativeDirection()) {
                case LighterParameter.DIRECTION_LEFT:
                    x = mHole.left - w;
                    y = mHole.top;
                    break;
                case LighterParameter.DIRECTION_RIGHT:
                    x = mHole.right;
                    y = mHole.top;
                    break;
                case LighterParameter.DIRECTION_TOP:
                    x = alignHorizontally(w);
                    y = mHole.top - h;
                    break;
                case LighterParameter.DIRECTION_BOTTOM:
                default:
                    x = alignHorizontally(w);
                    y = mHole.bottom;
                    break;
            }
            MarginOffset offset = step.getTipViewRelativeOffset();
            x += offset.getLeft() - offset.getRight();
            y += offset.getTop() - offset.getBottom();
            // Keep the tip inside the layer.
            x = Math.max(0f, Math.min(x, getWidth() - w));
            y = Math.max(0f, Math.min(y, getHeight() - h));
            tip.setX(x);
            tip.setY(y);
            if (!mTipShown) {
                mTipShown = true;
                tip.setVisibility(View.VISIBLE);
                Animation animation = step.getTipViewDisplayAnimation();
                if (animation != null) {
                    animation.reset();
                    tip.startAnimation(animation);
                }
            }
        }

        /**
         * Above / below the view: the tip lines up with the view's left edge when the view is in
         * the left half of the layer, otherwise with its right edge.
         */
        private float alignHorizontally(float tipWidth) {
            if (mHole.centerX() < getWidth() / 2f) {
                return mHole.left;
            }
            return mHole.right - tipWidth;
        }

        /** The view with this id in the window, not counting the guide layer itself. */
        private View findTarget(int id) {
            if (id == View.NO_ID) {
                return null;
            }
            ViewParent parent = getParent();
            if (!(parent instanceof ViewGroup)) {
                return null;
            }
            ViewGroup root = (ViewGroup) parent;
            for (int i = 0; i < root.getChildCount(); i++) {
                View child = root.getChildAt(i);
                if (child == this) {
                    continue;
                }
                View found = child.findViewById(id);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            placeCurrentStep();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            canvas.drawColor(DIM_COLOR);
            if (mHasHole && mTarget != null) {
                RectShape shape = mSteps.get(mIndex).getLighterShape();
                if (shape != null) {
                    canvas.drawRoundRect(mHole, shape.getXRadius(), shape.getYRadius(), mClearPaint);
                } else {
                    canvas.drawRect(mHole, mClearPaint);
                }
            }
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            // A tap on the tip view also moves the guide on.
            return true;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                next();
            }
            // The guide takes every touch, so nothing underneath reacts while it is shown.
            return true;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            getViewTreeObserver().addOnGlobalLayoutListener(mLayoutWatcher);
        }

        @Override
        protected void onDetachedFromWindow() {
            getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutWatcher);
            super.onDetachedFromWindow();
        }
    }
}
