/*
 * A paging container that lays its children out as a strip of screens along one axis, or tiles
 * them evenly, and lets the user drag between screens. Touches are read in onInterceptTouchEvent
 * and onTouchEvent at half scale. A drag moves the scroll offset directly; on release,
 * process_event_up and onTouchActionUp pick a start offset from childsX, and the Scroller animates
 * toward it through computeScroll. mScrollX, mScrollX_temp and Screen are shared by the touch,
 * snap and layout code, and childsX is only filled by onLayout, so setCurrentScreen and
 * SnapToScreen do nothing before the first layout. A scroll listener on the grid child tracks its
 * edge state, and dispatchDraw draws dots marking the current screen.
 */
package com.rensalor.unitconvert_s_lite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.Scroller;

public class NewWorkSpace extends ViewGroup{
	public final static int MIDDLE = 0;
	public final static int BOTTOM = 1;
	public final static int TOP = -1;
	public final static int OTHER = 2;
	private final String TAG = "Workspace";
	/**
	 * Fling speed in pixels per second that separates a distance-based snap from a direction-based
	 * one; it also selects the animation duration rule.
	 */
	private float MAXVX = 1000;
	private boolean intercept;
	/**
	 * Scale applied to every touch coordinate, so a drag moves the content by half the finger's
	 * travel.
	 */
	private float k = 0.5f;
	/**
	 * mScrollX is the committed offset along the paging axis, mScrollX_temp the drag or snap
	 * target, and mScrollX_temp_temp the last value passed to scrollTo during a drag; Init_Screen
	 * is the screen onLayout places at offset zero.
	 */
	private int mScrollX, mScrollX_temp, mScrollX_temp_temp, Init_Screen = 1;
	private boolean enable = false;
	private VelocityTracker mVelocityTracker;
	private float mMaximumVelocity = 2000;
	/**
	 * Start offset of each child along the paging axis, plus one trailing entry for the end of the
	 * strip; every entry is -1 in tile mode.
	 */
	private int[] childsX;
	private int Screen = 1;
	/**
	 * Half-scale touch points; in vertical mode the x fields hold the Y coordinate and the y
	 * fields the X coordinate, so x always means the paging axis.
	 */
	private int x0, x1, y0, y1;
	private WorkspaceOvershootInterpolator mScrollInterpolator;
	private Scroller mScroller;
	private boolean isDown = false;
	private float dip;
	// scroll position of the grid: TOP, MIDDLE, BOTTOM, or OTHER when it fits entirely
	private int state = TOP, max = -1;
	private Paint mPaint;
	/**
	 * Both values come from XML attributes and default to 1, which equals both stack and
	 * horizontal.
	 */
	private int Direction, Array;
	private static final int stack = 1;
	private static final int tile = 0;
	private static final int horizontal = 1;
	private static final int vertical = 0;
	private GridView mItems;

	private ScreenChangedListener mScreenChangedListener;
	/**
	 * Sorts the grid's scroll position by comparing the visible children's edges with the grid's
	 * padding.
	 */
	private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
		private View child;
		private int totalItemCount;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			LOG.d(TAG, "onScroll firstVisibleItem:" + firstVisibleItem + " visibleItemCount:" + visibleItemCount + " totalItemCount:" + totalItemCount);
			// The last item is visible; if the first is too, every item is listed, and the state
			// stays OTHER unless the children together are taller than the view.
			if (firstVisibleItem + visibleItemCount == totalItemCount) {
				if (firstVisibleItem == 0) {
					state = OTHER;
					if (totalItemCount != 0) {
						int count = view.getChildCount();
						View head = view.getChildAt(0);
						View bott = view.getChildAt(count - 1);
						// The content overflows even though every item is listed: a top at or
						// below the padding means TOP, and a bottom inside the padding means
						// BOTTOM.
						if (bott.getBottom() - head.getTop() > view.getHeight()) {
							int top = head.getTop() - view.getPaddingTop();
							int bottom = bott.getBottom() - (view.getHeight() + view.getPaddingBottom());
							if (top >= 0)
								state = TOP;
							else if (bottom <= 0)
								state = BOTTOM;
							else
								state = MIDDLE;
						}
					}
				} else {
					child = view.getChildAt(view.getChildCount() - 1);
					// A delta of zero or less means the last child ends inside the bottom padding.
					int delta = child.getBottom() - (view.getHeight() + view.getPaddingBottom());
					if (delta <= 0) {
						state = BOTTOM;
					} else {
						state = MIDDLE;
					}
				}
			} else {
				if (firstVisibleItem == 0) {
					child = view.getChildAt(0);
					int delta = child.getTop() - view.getPaddingTop();
					if (delta >= 0) {
						state = TOP;
					} else {
						state = MIDDLE;
					}
				} else {
					// Neither end of the list is visible, so the grid is between its edges.
					state = MIDDLE;
				}
			}
		}
	};

	public NewWorkSpace(Context context) {
		this(context, null);
	}

	public NewWorkSpace(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Reads Workspace_direction and Workspace_array from the style; dip converts dp to pixels, for
	 * example 3 at 480 dpi.
	 */
	public NewWorkSpace(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		final ViewConfiguration configuration = ViewConfiguration.get(getContext());
		mScrollInterpolator = new WorkspaceOvershootInterpolator();
		mScroller = new Scroller(context, mScrollInterpolator);
		// Replaces the default cap with the device's scaled fling limit.
		mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		dip = metrics.densityDpi / 160f;
		if (mPaint == null) {
			mPaint = new Paint();
			mPaint.setAntiAlias(true);
			mPaint.setColor(0xBFFFFFFF);
			mPaint.setStyle(Paint.Style.STROKE);
		}
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Workspace, defStyle, 0);
		Direction = typedArray.getInt(R.styleable.Workspace_direction, stack);
		Array = typedArray.getInt(R.styleable.Workspace_array, stack);
		typedArray.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Each child is measured with the container's own specs, so any child may be as large as
		// the container.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	public void setallonclicklistener(OnClickListener l) {
		int Count = getChildCount();
		for (int i = 0; i < Count; i++) {
			View child = getChildAt(i);
			child.setOnClickListener(l);
		}
	}

	private void onLayoutChild(View child, int l, int t, int r, int b) {
		child.layout(l, t, r, b);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int Count = getChildCount();
		// Allocated on the first layout and again when the child count changes: one slot per child
		// plus the end offset.
		if (childsX == null || childsX.length != Count + 1) {
			childsX = new int[Count + 1];
		}
		if (Array == stack) {
			if (Direction == horizontal) {
				// Starts Init_Screen screens before zero, so that screen sits at scroll 0: with
				// Init_Screen 1, width 720 and three 720-wide children, childsX becomes {-720, 0,
				// 720, 1440}. The offsets match screen starts only when each child is as wide as
				// the view.
				int childLeft = -Init_Screen * getWidth();
				for (int i = 0; i < Count; i++) {
					final View child = getChildAt(i);
					childsX[i] = childLeft;
					onLayoutChild(child, childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
					childLeft += child.getMeasuredWidth();
				}
				childsX[Count] = childLeft;
			} else {
				int childtop = -Init_Screen * getHeight();
				for (int i = 0; i < Count; i++) {
					final View child = getChildAt(i);
					childsX[i] = childtop;
					onLayoutChild(child, 0, childtop, child.getMeasuredWidth(), childtop + child.getMeasuredHeight());
					childtop += child.getMeasuredHeight();
				}
				childsX[Count] = childtop;
			}
		} else {
			if (Direction == horizontal) {
				// Tile mode splits the space evenly and marks every offset -1, since no paging
				// happens.
				int child_width = getMeasuredWidth() / Count;
				int childLeft = 0;
				for (int i = 0; i < Count; i++) {
					final View child = getChildAt(i);

					onLayoutChild(child, childLeft, 0, childLeft + child_width, child.getMeasuredHeight());
					childLeft += child_width;
					childsX[i] = -1;
				}
				childsX[Count] = -1;
			} else {
				int child_height = getMeasuredHeight() / Count;
				int childTop = 0;
				for (int i = 0; i < Count; i++) {
					final View child = getChildAt(i);

					onLayoutChild(child, 0, childTop, child.getMeasuredWidth(), childTop + child_height);
					childTop += child_height;
					childsX[i] = -1;
				}
				childsX[Count] = -1;
			}
		}
	}

	public void setShouldDrawScreenindicator(int shouldDrawScreenindicator) {
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Dots are drawn after the children, on a canvas moved by the scroll offset so they stay
		// fixed on screen.
		if (Array == stack) {
			if (Direction == horizontal) {
				canvas.save();
				canvas.translate(getScrollX(), 0);
				float start_x = getWidth() / 2f, start_y = getHeight() - 4f * dip, space = 7f * dip, width;
				float radius = 3 * dip;
				// An even child count adds one spacing: at dip 1, three children put the dots at
				// center-14, center and center+14, and four put them at center-7, +7, +21 and +35.
				width = space * (1 - getChildCount() % 2);
				for (int i = 0; i < getChildCount(); i++) {
					if (Screen == i) {
						// Fill is set only for the current screen's dot and reset to stroke right
						// after, so the other dots stay outlined.
						mPaint.setStyle(Paint.Style.FILL);
						canvas.drawCircle(start_x + width + 14 * (i - 1) * dip, start_y, radius, mPaint);
						mPaint.setStyle(Paint.Style.STROKE);
					} else {
						canvas.drawCircle(start_x + width + 14 * (i - 1) * dip, start_y, radius, mPaint);
					}
				}
				canvas.restore();
			} else {
				canvas.save();
				canvas.translate(0, getScrollY());
				canvas.translate(getScrollX(), 0);
				float start_x = 4f * dip, start_y = getHeight() / 2f, space = 7f * dip, width;
				float radius = 2 * dip;
				width = space * (1 - getChildCount() % 2);
				for (int i = 0; i < getChildCount(); i++) {
					if (Screen == i) {
						mPaint.setStyle(Paint.Style.FILL);
						canvas.drawCircle(start_x, start_y + width + 14 * (i - 1) * dip, radius, mPaint);
						mPaint.setStyle(Paint.Style.STROKE);
					} else {
						canvas.drawCircle(start_x, start_y + width + 14 * (i - 1) * dip, radius, mPaint);
					}
				}
				canvas.restore();
			}
		}
	}

	private boolean first = true;

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mItems == null) {
			// The child at index 1 must be a GridView. Its listener is attached only on the first
			// intercepted touch, so state keeps its initial TOP until the grid scrolls.
			mItems = (GridView) getChildAt(1);
			mItems.setOnScrollListener(mOnScrollListener);
		}
		final int action = ev.getAction();
		// Reset on every event, so the field only carries this call's decision.
		this.intercept = false;
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			if (Direction == horizontal) {
				x1 = (int) (ev.getX() * k);
				y1 = (int) (ev.getY() * k);
			} else {
				x1 = (int) (ev.getY() * k);
				y1 = (int) (ev.getX() * k);
			}
			// A coordinate of -1 counts as unset and is taken from this move.
			if (x0 == -1)
				x0 = x1;
			if (y0 == -1)
				y0 = y1;
			if (Array == stack) {
				// Takes over only when travel along the paging axis exceeds travel across it and
				// is more than 1 half-scale pixel.
				if ((Math.abs(x1 - x0) <= Math.abs(y1 - y0)) || (Math.abs(x1 - x0) <= 1))
					break;
				this.intercept = true;
				// on the grid screen, only take over once the grid is scrolled to its edge
				if (Screen == 1 && state != OTHER) {
					if (x1 > x0 && state != TOP)
						this.intercept = false;
					if (x1 < x0 && state != BOTTOM)
						this.intercept = false;
				}
			}
			break;
		case MotionEvent.ACTION_DOWN:
			// A new touch stops any running snap, so the drag starts from where the content is
			// now.
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			if (Direction == horizontal) {
				x0 = (int) (ev.getX() * k);
				y0 = (int) (ev.getY() * k);
			} else {
				x0 = (int) (ev.getY() * k);
				y0 = (int) (ev.getX() * k);
			}
			break;
		}
		// When the workspace does not claim the gesture, the result of the base View touch
		// handling is returned instead.
		if (!this.intercept)
			this.intercept = super.onTouchEvent(ev);
		return this.intercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Tile mode never drags, and touches within 5 pixels of the left edge are declined.
		if (Array == tile || ev.getX() <= 5)
			return false;
		final int action = ev.getAction();
		acquireVelocityTrackerAndAddMovement(ev);
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_MOVE:
			if (Direction == horizontal) {
				x1 = (int) (ev.getX() * k);
				y1 = (int) (ev.getY() * k);
			} else {
				x1 = (int) (ev.getY() * k);
				y1 = (int) (ev.getX() * k);
			}
			if (Math.abs(x1 - x0) > Math.abs(y1 - y0)) {
				// The offset moves against the finger at half scale: mScrollX 0, x0 100 and x1 60
				// give 40.
				mScrollX_temp = mScrollX + x0 - x1;
				// ScreenRight is reported on every move that drags past the end offset of the
				// strip.
				if (mScrollX_temp > childsX[getChildCount()]) {
					if (mScreenChangedListener != null)
						mScreenChangedListener.ScreenRight();
				}
				// scrollTo and the callbacks are skipped when the offset has not changed since the
				// last applied move.
				if (mScrollX_temp_temp != mScrollX_temp) {
					enable = true;
				} else
					enable = false;
				if (enable) {
					if (Direction == horizontal) {
						scrollTo(mScrollX_temp, 0);
					} else {
						scrollTo(0, mScrollX_temp);
					}

					if (mScreenChangedListener != null)
						mScreenChangedListener.Scrollto(mScrollX_temp);

					invalidate();
					mScrollX_temp_temp = mScrollX_temp;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			process_event_up(true);
			break;

		// A cancelled gesture settles without velocity and jumps to the target instead of
		// animating.
		case MotionEvent.ACTION_CANCEL:
			process_event_up(false);
			break;
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			if (Direction == horizontal) {
				x0 = (int) (ev.getX() * k);
				y0 = (int) (ev.getY() * k);
			} else {
				x0 = (int) (ev.getY() * k);
				y0 = (int) (ev.getX() * k);
			}
			// Equal start and end points make a touch without movement skip the snapping in
			// process_event_up.
			x1 = x0;
			y1 = y0;
			break;
		}
		return true;
	}

	/**
	 * Turns a released drag into a snap target and then animates or jumps to it; nothing happens
	 * when the paging-axis point did not move.
	 */
	private void process_event_up(boolean animation) {
		VelocityTracker velocityTracker = mVelocityTracker;
		int velocityX = 0;
		if (animation) {
			if (Direction == horizontal) {
				velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
				velocityX = (int) velocityTracker.getXVelocity();
			} else {
				// The vertical cap is scaled by the view's height-to-width ratio.
				velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity * getHeight() / getWidth());
				velocityX = (int) velocityTracker.getYVelocity();
			}
			// Travel under 10 half-scale pixels counts as no fling.
			if (Math.abs(x1 - x0) < 10)
				velocityX = 0;
		}
		if (x0 != x1) {
			mScrollX = mScrollX_temp;
			// find the screen the current scroll position falls into
			int i, j = 0;
			// Finds the child whose range holds the dragged offset, or the next child when the
			// offset sits exactly on a boundary; outside all ranges, j stays 0.
			for (i = 0; i < getChildCount(); i++) {
				if (mScrollX >= childsX[i] && mScrollX < childsX[i + 1]) {
					j = i;
					break;
				} else if (mScrollX == childsX[i + 1]) {
					j = i + 1;
					break;
				}
			}
			i = j;
			onTouchActionUp(velocityX, i);
			// Screen becomes the index whose start equals the chosen target.
			for (j = 0; j < childsX.length; j++) {
				if (childsX[j] == mScrollX_temp) {
					Screen = j;
					break;
				}
			}
			if (mScrollX != mScrollX_temp) {
				if (animation) {
					int duration = 200;
					// A slow release gets a longer run over a longer distance: horizontally, width
					// 1000 and 300 pixels to go give 200 + 60 = 260 ms.
					if (Math.abs(velocityX) < MAXVX) {
						if (Direction == horizontal) {
							duration = 200 + Math.abs((mScrollX - childsX[Screen]) * 200 / getWidth());
						} else {
							duration = 100 + Math.abs((mScrollX - childsX[Screen]) * 100 / getHeight());
						}
					} else {
						if (Direction != horizontal) {
							duration = 100;
						}
					}
					if (Direction == horizontal) {
						mScroller.startScroll(mScrollX, 0, mScrollX_temp - mScrollX, 0, duration);
					} else {
						mScroller.startScroll(0, mScrollX, 0, mScrollX_temp - mScrollX, duration);
					}
					invalidate();
				} else {
					if (Direction == horizontal) {
						scrollTo(mScrollX_temp, 0);
					} else {
						scrollTo(0, mScrollX_temp);
					}
				}
				// The target becomes the committed offset at once, before the animation ends.
				mScrollX = mScrollX_temp;
				if (mScreenChangedListener != null)
					mScreenChangedListener.ScreenNumber(Screen);
			} else {
				// With no distance left, ScreenNumberFinish is sent only when no animation is
				// still running.
				if (mScreenChangedListener != null)
					if (mScroller.isFinished())
						mScreenChangedListener.ScreenNumberFinish(Screen);
			}
			return;
		}
	}

	/**
	 * Logs the current scroller velocity and reports whether the snap animation has ended.
	 */
	public boolean isScrollFinished() {
		Log.d("launcher", "getCurrVelocity:" + mScroller.getCurrVelocity());
		return mScroller.isFinished();
	}

	/**
	 * Picks the snap target in mScrollX_temp, starting from screen i. A slow forward release (x1
	 * <= x0) advances after 20% of a screen, and a slow backward one only after 80%: with width
	 * 1000, childsX[i] 0 and offset 250, forward goes to i+1 and backward settles on i. A fast
	 * release returns to i when the velocity is positive, and otherwise goes to the next start.
	 */
	private void onTouchActionUp(int velocityX, int i) {
		if (Math.abs(velocityX) < MAXVX) {
			if (x1 <= x0) {
				int dx = Math.abs(childsX[i] - mScrollX);
				if (Direction == horizontal) {
					if (dx >= getWidth() * 0.2)
						i++;
				} else {
					if (dx >= getHeight() * 0.2)
						i++;
				}
			} else {
				int dx = Math.abs(childsX[i] - mScrollX);
				if (Direction == horizontal) {
					if (dx >= getWidth() * 0.8)
						i++;
				} else {
					if (dx >= getHeight() * 0.8)
						i++;
				}
			}
			mScrollX_temp = childsX[i];
		} else {
			if (velocityX > 0)
				mScrollX_temp = childsX[i];
			else if (mScrollX_temp > childsX[getChildCount() - 1])
				mScrollX_temp = childsX[getChildCount() - 1];
			else {
				mScrollX_temp = childsX[i + 1] > childsX[getChildCount()] ? childsX[getChildCount()] : childsX[i + 1];
			}
		}
		// The clamps keep the target on a real child start, since i+1 may reach the trailing end
		// entry.
		if (mScrollX_temp >= childsX[getChildCount()])
			mScrollX_temp = childsX[getChildCount() - 1];
		if (mScrollX_temp < childsX[0])
			mScrollX_temp = childsX[0];
	}

	/**
	 * Accepts 0 through the child count inclusive; the new Init_Screen only moves the children at
	 * the next onLayout.
	 */
	public void setInitCurrentScreen(int currentScreen) {
		if (currentScreen < 0 || currentScreen > getChildCount())
			return;
		Init_Screen = currentScreen;
		Screen = currentScreen;
	}

	/**
	 * Jumps to a screen without animation after stopping any running snap; ignored before the
	 * first layout or for an index outside the children.
	 */
	public void setCurrentScreen(int currentScreen) {
		if (childsX == null || currentScreen < 0 || currentScreen >= getChildCount())
			return;
		if (!mScroller.isFinished()) {
			mScroller.abortAnimation();
		}
		mScrollX = childsX[currentScreen];
		mScrollX_temp = mScrollX;
		Screen = currentScreen;
		if (Direction == horizontal) {
			scrollTo(mScrollX, 0);
		} else {
			scrollTo(0, mScrollX);
		}
		invalidate();
	}

	public int GetScreen() {
		return Screen;
	}

	/**
	 * Clamps the index into range and returns if it is already current; otherwise it animates for
	 * 500 ms from mScrollX and updates the offsets and Screen at once, so a following drag starts
	 * from the target.
	 */
	public void SnapToScreen(int whichScreen) {
		if (childsX == null)
			return;
		if (whichScreen < 0)
			whichScreen = 0;
		else if (whichScreen >= getChildCount())
			whichScreen = getChildCount() - 1;
		if (whichScreen == Screen)
			return;
		int x = childsX[whichScreen];
		int t = 500;
		if (Direction == horizontal) {
			mScroller.startScroll(mScrollX, 0, x - mScrollX, 0, t);
		} else {
			mScroller.startScroll(0, mScrollX, 0, x - mScrollX, t);
		}
		invalidate();
		mScrollX = x;
		mScrollX_temp = mScrollX;
		Screen = whichScreen;
	}

	/**
	 * Starts a 500 ms scroller run of one full height; isDown makes repeated calls no-ops until
	 * SnapUp reverses it.
	 */
	public void SnapDown() {
		if (isDown)
			return;
		isDown = true;
		mScroller.startScroll(0, 0, 0, -getHeight(), 500);
	}

	public void SnapUp() {
		if (!isDown)
			return;
		isDown = false;
		mScroller.startScroll(0, -getHeight(), 0, getHeight(), 500);
	}

	public void SetScreenChangedListener(ScreenChangedListener mScreenChangedListener) {
		this.mScreenChangedListener = mScreenChangedListener;
	}

	@SuppressLint("Recycle")
	private void acquireVelocityTrackerAndAddMovement(MotionEvent ev) {
		if (mVelocityTracker == null)
			mVelocityTracker = VelocityTracker.obtain();
		mVelocityTracker.addMovement(ev);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		if (mScroller.computeScrollOffset()) {
			if (Direction == horizontal) {
				scrollTo(mScroller.getCurrX(), 0);
			} else {
				scrollTo(0, mScroller.getCurrY());
			}
			postInvalidate();
		}
	}

	/**
	 * Overshoot curve with tension 1.3: o(0) = 0 and o(1) = 1, while o(0.5) = 0.25 * (2.3 * -0.5 +
	 * 1.3) + 1 = 1.0375, so the content passes the target before it settles.
	 */
	private static class WorkspaceOvershootInterpolator implements Interpolator {
		private static final float DEFAULT_TENSION = 1.3f;
		private float mTension = DEFAULT_TENSION;

		public WorkspaceOvershootInterpolator() {
		}
		public void setDistance(int distance) {
			// Divides the tension by a positive distance; zero or a negative distance keeps the
			// default.
			mTension = distance > 0 ? DEFAULT_TENSION / distance : DEFAULT_TENSION;
		}

		public void disableSettle() {
			// At zero tension the curve is (t - 1)^3 + 1, an ease-out without overshoot.
			mTension = 0.f;
		}

		@Override
		public float getInterpolation(float t) {
			// _o(t) = t * t * ((tension + 1) * t + tension)
			// o(t) = _o(t - 1) + 1
			t -= 1.0f;
			return t * t * ((mTension + 1) * t + mTension) + 1.0f;
		}
	}
}
