/*
 * Stacks its children vertically and moves between them as screens by scrolling the whole group,
 * with no touch handling of its own. onLayout records each child's scroll offset in screenOffsets.
 * setCurrentScreen jumps to an offset at once, while SnapToScreen animates there through
 * mScroller, which eases with the nested overshoot interpolator. computeScroll then applies the
 * scroller position frame by frame. mScrollY and Screen hold the target of the last jump or snap,
 * not the position shown mid-animation.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class AboutView extends ViewGroup {

    private int mScrollY;
    private Scroller mScroller;
    private WorkspaceOvershootInterpolator mScrollInterpolator;
    private Integer[] screenOffsets;
    private int Screen=1;
    private boolean draw=true;

    public AboutView(Context context) {
        super(context);
        mScrollInterpolator = new WorkspaceOvershootInterpolator();
        mScroller = new Scroller(context, mScrollInterpolator);
    }

    public AboutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollInterpolator = new WorkspaceOvershootInterpolator();
        mScroller = new Scroller(context, mScrollInterpolator);
    }
    public AboutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setTag(i);
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int Count = getChildCount();

        int childTop = 0;
        for (int i = 0; i < Count; i++) {
            // The offsets array is sized by the child count seen at the first layout.
            if (screenOffsets == null) {
                screenOffsets = new Integer[Count];
            }
            final View child = getChildAt(i);
            if (i == 0) {
                // The first child is placed above the top edge, so screen 0 has a negative scroll
                // offset.
                childTop = -child.getMeasuredHeight();
            }
            child.setTag(i);
            int childLeft = 0;
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            child.layout(childLeft, childTop,
                    childLeft + childWidth, childTop + childHeight);
            screenOffsets[i] = childTop;
            // With three children of heights 100, 200 and 300 in a 500-high view, the tops become
            // -100, 0 and 500. Only the first step uses a child's own height; the last step uses
            // the view height, so the last child starts a full view below the one before it.
            if (i < Count - 2)
                childTop += child.getMeasuredHeight();
            else
                childTop += getMeasuredHeight();
        }
    }

    public void setCurrentScreen(int currentScreen) {
        if (currentScreen >= 0 && currentScreen < screenOffsets.length) {
            if (!mScroller.isFinished())
                mScroller.abortAnimation();
            mScrollY = screenOffsets[currentScreen];
            Screen = currentScreen;
            scrollTo(0, mScrollY);
            invalidate();
        }
    }

    public int GetScreen() {
        return Screen;
    }
    public boolean GetDraw() {
        return draw;
    }

    public void SnapToScreen(int screen) {
        if (screen < 0)
            screen = 0;
        else if (screen >= getChildCount())
            screen = getChildCount() - 1;
        if (screen != Screen) {
            final int y = screenOffsets[screen];
            draw = false;
            int time = 350;
            // Moves between screens 0 and 1 take 200 ms; every other move takes 350 ms.
            if ((screen == 0 && Screen == 1)
                    || (screen == 1 && Screen == 0))
                time = 200;
            // mScrollY is the start point and is set to the target right after this call, so a
            // snap issued mid-animation starts from the earlier target, not from the visible
            // position.
            mScroller.startScroll(0, mScrollY, 0, y - mScrollY, time);
            invalidate();
            mScrollY = y;
            Screen = screen;
        }
    }
    @Override
    public void scrollTo(int x, int y){
        super.scrollTo(x, y);
    }
    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame advances the scroller and posts another redraw until computeScrollOffset
        // returns false.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public static class WorkspaceOvershootInterpolator implements Interpolator {
        private static final float DEFAULT_TENSION = 0.2f;
        private float mTension;

        public WorkspaceOvershootInterpolator() {
            mTension = DEFAULT_TENSION;
        }

        public void setDistance(int distance) {
            // A larger distance gives a smaller tension and a smaller overshoot; zero or a
            // negative distance keeps the default.
            mTension = distance > 0 ? (DEFAULT_TENSION / distance) : DEFAULT_TENSION;
        }

        public void disableSettle() {
            // Zero tension gives a plain cubic ease-out that ends at 1 with no overshoot.
            mTension = 0.f;
        }

        public float getInterpolation(float t) {
            // _o(t) = t * t * ((tension + 1) * t + tension)
            // o(t) = _o(t - 1) + 1
            t -= 1.0f;
            // t=0 gives 0 and t=1 gives 1. With tension 0.2, t=0.9 gives about 1.0008, because the
            // curve rises above 1 once t-1 is within 0.2/1.2 of zero. It therefore overshoots
            // during the last sixth of the time and settles back to 1.
            return t * t * ((mTension + 1) * t + mTension) + 1.0f;
        }
    }
}
