/*
 * A vertical pager that stacks its children top to bottom, one workspace height per page, and
 * moves between them by touch. onInterceptTouchEvent claims vertical drags, and onTouchEvent
 * follows them with scrollTo. On release, onTouchEvent picks a target page and starts mScroller,
 * and computeScroll then steps the scroll each frame and reports it to the ScreenChangedListener.
 * The GridView at child 1 writes its scroll position into state, which decides whether drags on
 * page 1 go to the grid or to the pager.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.Scroller;

public class Workspace extends ViewGroup {
	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private ScreenChangedListener mScreenChangedListener;
	private final float MAXVY = 1200;// 处理滚动速度速度最大值。
	private WorkspaceOvershootInterpolator mScrollInterpolator;
	private float mMaximumVelocity;// 可以发生滚动的最大速度。

	private int x0; // 按下屏幕的x坐标
	private int y0;
	private int x1;
	private int y1;
	private int mScrollY;// 滚动Y偏移量
	private int mScrollY_temp;// 滚动Y偏移量暂存
	/**
	 * The last offset passed to scrollTo during a drag, so moves that leave the offset unchanged
	 * skip scrolling.
	 */
	private int mScrollY_temp_temp;
	private int AllofH;// all screens;
	private int OneofH;// one screen;
	/**
	 * The top of the last page, used as the largest settled scroll offset.
	 */
	private int EndofH = 0;
	private int Screen;// 屏幕

	/**
	 * The grid's scroll position: -1 at its top, 0 in between, 1 at its bottom, 2 when all items
	 * fit.
	 */
	private int state = -1;
	private int max = -1;
	private boolean intercept;// 是否调用OnTouchEvent
	private boolean first = true;

	private boolean enable = false;
	private boolean draw = true;// 是否绘制
	/**
	 * Halving the coordinates means a 100 px finger move scrolls the pages 50 px.
	 */
	private float k = 0.5f;// 触摸坐标缩放系数

	public Workspace(Context context) {
		super(context);

		mScrollInterpolator = new WorkspaceOvershootInterpolator();
		mScroller = new Scroller(context, mScrollInterpolator);

		final ViewConfiguration configuration = ViewConfiguration.get(
				getContext());
		mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	public Workspace(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScrollInterpolator = new WorkspaceOvershootInterpolator();
		mScroller = new Scroller(context, mScrollInterpolator);

		final ViewConfiguration configuration = ViewConfiguration.get(
				getContext());
		mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	public Workspace(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScrollInterpolator = new WorkspaceOvershootInterpolator();
		mScroller = new Scroller(context, mScrollInterpolator);

		final ViewConfiguration configuration = ViewConfiguration.get(
				getContext());
		mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	public int GetAllHeight() {
		return AllofH;
	}

	public int GetOneHeight() {
		return OneofH;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		measureChildren(widthMeasureSpec, heightMeasureSpec);

	}

	public void setallonclicklistener(OnClickListener l) {
		final int Count = getChildCount();

		for (int i = 0; i < Count; i++) {
			final View child = getChildAt(i);
			child.setOnClickListener(l);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		final int Count = getChildCount();

		EndofH = 0;
		AllofH = 0;
		OneofH = 0;
		int dw = 0;
		int dt = getHeight() - getWidth();
		int childTop = 0;
		for (int i = 0; i < Count; i++) {
			final View child = getChildAt(i);
			// Every slot is one workspace height tall, not the child's own height. With three
			// children and a height of 800, the tops are 0, 800 and 1600, EndofH is 1600 and
			// AllofH is 2400.
			int h = getMeasuredHeight();
			if (i == 0) {
				OneofH = h;
			}
			AllofH += h;
			if (h < 0)
				h = 0;

			if (i < Count - 1)
				EndofH += h;
			child.setTag(i);

			// Only the first child is clipped to the slot height; later children keep their
			// measured height.
			if (i != 0)
				child.layout(dw, childTop,
						child.getMeasuredWidth() - dw,
						child.getMeasuredHeight() + childTop);
			else
				child.layout(dw, childTop,
						child.getMeasuredWidth() - dw, childTop + h);

			childTop += h;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		return super.dispatchTouchEvent(ev);
	}

	AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

		private int totalItemCount;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Sixteen items or fewer count as fitting, so the pager may take any drag.
			if (totalItemCount <= 16) {
				state = 2;
				return;
			}
			if ((max == -1) || (totalItemCount != this.totalItemCount)) {
				// For 40 items, max = (10 - 4) * 4 = 24; it is recomputed whenever the item count
				// changes.
				max = (totalItemCount / 4 - 4) * 4;
				this.totalItemCount = totalItemCount;
			}
			if (!first) {
				if ((firstVisibleItem != 0)
						&& (firstVisibleItem < max)) {
					state = 0;
				} else {
					if (max <= firstVisibleItem)
						max = firstVisibleItem;
					if (firstVisibleItem == 0) {
						// At position 0 the grid is at its top only when the first row is not
						// scrolled above the top padding.
						View child = view.getChildAt(0);
						int delta = child.getTop()
								- view.getPaddingTop();
						if (delta >= 0)
							state = -1;
						else
							state = 0;
					} else {
						View child = view.getChildAt(view.getChildCount() - 1);
						int delta = child.getBottom()
								- (view.getHeight() - view
										.getPaddingBottom());
						if (delta <= 0)
							state = 1;
						else
							state = 0;
					}
				}
			} else {
				state = -1;
				first = false;
			}
		}
	};

	private GridView mItems;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		// Child 1 must be a GridView; its scroll listener is attached lazily on the first touch.
		if (mItems == null) {
			mItems = (GridView) this.getChildAt(1);
			mItems.setOnScrollListener(mOnScrollListener);
		}
		int action = ev.getAction();
		intercept = false;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			x0 = (int) (ev.getX() * k);
			y0 = (int) (ev.getY() * k);
			break;
		case MotionEvent.ACTION_MOVE:
			x1 = (int) (ev.getX() * k);
			y1 = (int) (ev.getY() * k);
			// Vertical movement must dominate and exceed 5 scaled px, about 10 raw px.
			if (Math.abs(x1 - x0) < Math.abs(y1 - y0)
					&& Math.abs(y1 - y0) > 5) {
				intercept = true;
				// On page 1 a downward drag is left to the grid unless the grid is at its top, and
				// an upward drag unless it is at its bottom.
				if (Screen == 1 && state != 2) {
					if (y1 > y0 && state != -1)
						intercept = false;
					if (y1 < y0 && state != 1)
						intercept = false;
				}
			}
			break;
		}
		if (!intercept)
			intercept = super.onTouchEvent(ev);

		return intercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		acquireVelocityTrackerAndAddMovement(ev);

		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Stops a running snap so that a new drag starts from the current offset.
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			x0 = (int) (ev.getX() * k);
			y0 = (int) (ev.getY() * k);
			break;

		case MotionEvent.ACTION_UP:
			final VelocityTracker velocityTracker = mVelocityTracker;
			velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
			int velocityY = (int) velocityTracker.getYVelocity();
			mVelocityTracker.recycle();
			mVelocityTracker = null;

			mScrollY = mScrollY_temp;

			if (OneofH == 0) {
				OneofH = this.getChildAt(0).getHeight();
			}
			int i = mScrollY / OneofH;
			if (Math.abs(velocityY) < MAXVY) {
				if (mScrollY < 0) {
					mScrollY_temp = 0;
				} else if (mScrollY_temp > EndofH) {
					mScrollY_temp = EndofH;
				} else if (y1 <= y0) {

					// Dragging toward later pages stays on page i only within 40% of its top. With
					// a height of 800, offset 1100 is 300 past 800 and stays there, while 1150
					// moves to 1600.
					if (Math.abs(mScrollY - OneofH * i) <= OneofH * 0.4) {
						mScrollY_temp = OneofH * i;
					} else
						mScrollY_temp = OneofH * (i + 1);
				} else {
					// Dragging back moves to page i unless within 25% of page i+1: offset 1500 is
					// 100 short of 1600 and goes to 1600.
					if (Math.abs(mScrollY - OneofH * (i + 1)) >= OneofH * 0.25) {
						mScrollY_temp = OneofH * i;
					} else
						mScrollY_temp = OneofH * (i + 1);
				}
			} else {
				// Fast flings follow the finger: a downward fling goes to page i, an upward one to
				// page i+1, capped at EndofH.
				if (velocityY > 0) {
					mScrollY_temp = OneofH * i;
				} else {
					if (mScrollY_temp > EndofH) {
						mScrollY_temp = EndofH;
					} else {
					mScrollY_temp = OneofH * (i + 1) > EndofH ? EndofH : OneofH
							* (i + 1);}
				}
			}

			if (mScrollY != mScrollY_temp) {

				// Slow releases take 300 ms. A fling takes 400 - |v| * 200 / 2500 ms, so 1500 px/s
				// gives 280 ms, and never less than 200 ms.
				int duration = 200;
				if (Math.abs(velocityY) < MAXVY) {
					duration += 100;
				} else
					duration += Math.max(0, duration - Math.abs(velocityY) * duration
							/ 2500);
				draw = true;
				mScroller.startScroll(0, mScrollY, 0, mScrollY_temp - mScrollY,
						duration);
				invalidate();
				// The committed offset jumps to the target at once; computeScroll carries the view
				// there during the animation.
				mScrollY = mScrollY_temp;
				Screen = mScrollY / OneofH;
				if (mScreenChangedListener != null)
					mScreenChangedListener.ScreenNumber(Screen);

			}
			break;

		case MotionEvent.ACTION_MOVE:
			x1 = (int) (ev.getX() * k);
			y1 = (int) (ev.getY() * k);

			if (Math.abs(x1 - x0) < Math.abs(y1 - y0)) {

				// Moving the finger up increases the offset: a base of 800 with y0 300 and y1 200
				// gives 900. Offsets may pass 0 or EndofH here, and ACTION_UP pulls them back.
				mScrollY_temp = mScrollY + (y0 - y1);
				// ScreenUp fires only when the pages are pulled more than 50 scaled px above the
				// top; ScreenDown fires on any move past EndofH.
				if (mScrollY_temp < 0 && mScreenChangedListener != null)
					if (mScrollY_temp < -50)
						mScreenChangedListener.ScreenUp();
				if (mScrollY_temp > EndofH && mScreenChangedListener != null)
					mScreenChangedListener.ScreenDown();
				if (mScrollY_temp_temp != mScrollY_temp)
					enable = true;
				else
					enable = false;
				if (enable) {
					scrollTo(0, mScrollY_temp);
					if (mScreenChangedListener != null)
						mScreenChangedListener.Scrollto(mScrollY_temp);
					invalidate();
					mScrollY_temp_temp = mScrollY_temp;
				}
			}
			break;
		}

		return true;
	}

	public void setCurrentScreen(int currentScreen) {
		if (!mScroller.isFinished())
			mScroller.abortAnimation();
		mScrollY = OneofH * currentScreen;
		mScrollY_temp = mScrollY;
		Screen = currentScreen;
		scrollTo(0, mScrollY);
		invalidate();
	}

	public int GetScreen() {
		return Screen;
	}

	public boolean GetDraw() {
		return draw;
	}

	public void SnapToScreen(int screen) {
		// Out-of-range pages are clamped: with three children, 5 becomes 2 and -1 becomes 0.
		if (screen < 0)
			screen = 0;
		else if (screen >= getChildCount())
			screen = getChildCount() - 1;

		if (screen != Screen) {
			int y = screen * OneofH;
			// draw is false only for animations started here and true for those started by a touch
			// release; GetDraw exposes which it was.
			draw = false;
			mScroller.startScroll(0, mScrollY, 0, y - mScrollY, 400);
			invalidate();
			mScrollY = y;
			mScrollY_temp = mScrollY;
			Screen = screen;
			if (mScreenChangedListener != null)
				mScreenChangedListener.ScreenNumber(Screen);
		}
	}

	private static class WorkspaceOvershootInterpolator implements Interpolator {
		private static final float DEFAULT_TENSION = 1.2f;
		private float mTension;

		public WorkspaceOvershootInterpolator() {
			mTension = DEFAULT_TENSION;
		}

		public void setDistance(int distance) {
			mTension = distance > 0 ? DEFAULT_TENSION / distance
					: DEFAULT_TENSION;
		}

		public void disableSettle() {
			mTension = 0.f;
		}

		@Override
		public float getInterpolation(float t) {
			// Shifting t to the range -1..0 makes the curve run from 0 at t=0 to 1 at t=1. With
			// tension 1.2 it peaks near 1.05 at about t=0.64, so the scroll passes the target page
			// slightly before settling.
			t -= 1.0f;
			return t * t * ((mTension + 1) * t + mTension) + 1.0f;
		}
	}

	public void SetScreenChangedListener(ScreenChangedListener mScreenChangedListener) {
		this.mScreenChangedListener = mScreenChangedListener;
	}

	private void acquireVelocityTrackerAndAddMovement(MotionEvent ev) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);

	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		// While the Scroller runs, each frame scrolls, reports the offset and posts another redraw
		// to continue. Once it ends, each later pass reports the finished page.
		if (mScroller.computeScrollOffset()) {
			scrollTo(0, mScroller.getCurrY());
			if (mScreenChangedListener != null)
				mScreenChangedListener.Scrollto(mScroller.getCurrY());
			postInvalidate();
		} else {
			if (mScreenChangedListener != null)
				mScreenChangedListener.ScreenNumberFinish(Screen);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

}
