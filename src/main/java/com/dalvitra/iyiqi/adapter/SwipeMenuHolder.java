/*
 * Puts a content view and a menu view in a FrameLayout, where the content slides sideways to
 * uncover the menu behind it, and exposes that layout as a RecyclerView holder. Everything is
 * built in the constructor: SwipeLayout creates its ViewDragHelper, the direction is applied, the
 * views are attached, and the wrapping holder is created, which calls initViews. Swipes run
 * through ViewDragHelper. Opening and closing animate with smoothSlideViewTo, driven frame by
 * frame from computeScroll. openState is shared by the drag callback, openMenu, closeMenu and
 * isMenuOpen, and records the state being moved toward.
 */
package com.dalvitra.iyiqi.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Abstract class for menu holder
 */
public abstract class SwipeMenuHolder {

	/**
	 * These alias SwipeLayout's values for the five-argument constructor. LEFT puts the menu at
	 * the start and slides the content right; RIGHT puts it at the end and slides the content
	 * left.
	 */
	public static final int DIRECTION_LEFT = SwipeLayout.DIRECTION_LEFT;
	public static final int DIRECTION_RIGHT = SwipeLayout.DIRECTION_RIGHT;

	/**
	 * 1 enables swiping; any other value uses NoDragCallback, so the menu moves only through
	 * openMenu and closeMenu.
	 */
	private int dragMode = 1;
	private int direction = DIRECTION_RIGHT;
	protected SwipeLayout swipeLayout;
	private View menuView;
	private View contentView;
	private Context context;
	private SwipeMenuViewHolder wrapperHolder;

	public SwipeMenuHolder(Context context, View menuView, View contentView) {
		this.menuView = menuView;
		this.contentView = contentView;
		this.context = context;
		setupLayout();
	}

	public SwipeMenuHolder(Context context, View menuView, View contentView, int direction, int dragMode) {
		this.direction = direction;
		this.menuView = menuView;
		this.contentView = contentView;
		this.context = context;
		this.dragMode = dragMode;
		setupLayout();
	}

	/**
	 * setDirection must run before attachViews, because wrapMenu reads direction to pick the
	 * menu's gravity. The SwipeLayout constructor has already set edge tracking for the default
	 * right direction, and setDirection resets it.
	 */
	private void setupLayout() {
		swipeLayout = new SwipeLayout(context, dragMode);
		ViewGroup.LayoutParams params =
			new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		swipeLayout.setLayoutParams(params);
		swipeLayout.setDirection(direction);
		swipeLayout.attachViews(contentView, menuView);
		// initViews runs here, inside the SwipeMenuHolder constructor, so a subclass's own fields
		// are not yet assigned when it is called.
		wrapperHolder = new SwipeMenuViewHolder(this, swipeLayout);
	}

	public void closeMenu() {
		swipeLayout.closeMenu();
	}

	public void openMenu() {
		swipeLayout.openMenu();
	}

	/**
	 * openState changes as soon as an animation starts, so this is already true while the menu is
	 * still sliding open.
	 */
	public boolean isMenuOpen() {
		return swipeLayout.openState == SwipeLayout.OPEN_STATE_OPEN;
	}

	public SwipeMenuViewHolder getWrapperHolder() {
		return wrapperHolder;
	}

	public abstract void initViews(View view);

	class SwipeMenuViewHolder extends RecyclerView.ViewHolder {

		public SwipeMenuHolder swipeMenu;

		public SwipeMenuViewHolder(SwipeMenuHolder swipeMenu, View itemView) {
			super(itemView);
			this.swipeMenu = swipeMenu;
			initViews(itemView);
		}
	}

	/**
	 * Only holders returned by getWrapperHolder work here; any other ViewHolder fails the cast
	 * with a ClassCastException.
	 */
	public static SwipeMenuHolder fromViewHolder(RecyclerView.ViewHolder holder) {
		SwipeMenuViewHolder swipeHolder = (SwipeMenuViewHolder) holder;
		return swipeHolder.swipeMenu;
	}


	private class SwipeLayout extends FrameLayout {

		protected static final int DIRECTION_LEFT = 1;
		protected static final int DIRECTION_RIGHT = 2;

		protected static final int OPEN_STATE_OPEN = 1;
		protected static final int OPEN_STATE_CLOSE = 2;

		private int menuWidth;

		private int direction = DIRECTION_RIGHT;
		private ViewDragHelper dragHelper;

		private View menuView;
		private View contentView;
		private int closedOffset;

		protected int openState = OPEN_STATE_CLOSE;
		private float openRatio = 0.2f;

		public SwipeLayout(Context context, int dragMode) {
			super(context);
			initDragHelper(dragMode);
		}

		public SwipeLayout(Context context, AttributeSet attrs) {
			super(context, attrs);
			initDragHelper(1);
		}

		public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);
			initDragHelper(1);
		}


		public void attachViews(View contentView, View menuView) {
			this.contentView = contentView;
			this.menuView = menuView;
			this.closedOffset = 0;
			// The menu is added first so it is drawn beneath the content, which covers it until
			// slid away.
			addView(wrapMenu(menuView));
			addView(contentView);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			final boolean hasMeasureSpecs = widthMeasureSpec != 0;
			if (hasMeasureSpecs) {
				// getWidth gives the width from the latest layout, so before the first layout
				// menuWidth is 0 and opening slides nowhere.
				menuWidth = menuView.getWidth();
			}
		}

		private View wrapMenu(View menuView) {
			LinearLayout wrapper = new LinearLayout(getContext());
			wrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
			wrapper.setGravity(direction == DIRECTION_RIGHT ? Gravity.END : Gravity.START);
			wrapper.addView(menuView);
			return wrapper;
		}

		private NoDragCallback noDragCallback = new NoDragCallback();

		// drag mode 1 lets the content be swiped; any other mode disables dragging
		private void initDragHelper(int dragMode) {
			if (dragMode == 1) {
				dragHelper = ViewDragHelper.create(this, 1.f, new ContentDragCallback());
			} else {
				dragHelper = ViewDragHelper.create(this, 1.f, noDragCallback);
			}
			// The tracked edge is the side the menu sits on: the right edge for DIRECTION_RIGHT,
			// otherwise the left.
			dragHelper.setEdgeTrackingEnabled(!(direction == DIRECTION_RIGHT) ? ViewDragHelper.EDGE_LEFT : ViewDragHelper.EDGE_RIGHT);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			if (openState == OPEN_STATE_CLOSE) {
				// Each gesture on a closed row starts with the menu hidden; onViewPositionChanged
				// shows it once the content leaves closedOffset.
				menuView.setVisibility(View.GONE);
			}
			return dragHelper.shouldInterceptTouchEvent(event);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			dragHelper.processTouchEvent(event);
			// Returning true keeps the rest of the gesture coming to the drag helper.
			return true;
		}

		@Override
		public void computeScroll() {
			super.computeScroll();

			// Advances a smoothSlideViewTo animation by one frame and asks for another frame until
			// it settles.
			if (dragHelper.continueSettling(true)) {
				ViewCompat.postInvalidateOnAnimation(this);
			}
		}

		public void setDirection(int direction) {
			this.direction = direction;
			dragHelper.setEdgeTrackingEnabled(!(direction == DIRECTION_RIGHT) ?
				ViewDragHelper.EDGE_LEFT : ViewDragHelper.EDGE_RIGHT);
		}

		public void openMenu() {
			// Example: menuWidth 200 gives 200 for DIRECTION_LEFT (content moves right) and -200
			// for DIRECTION_RIGHT.
			final int menuOffset = direction == DIRECTION_LEFT ? menuWidth : menuWidth * -1;
			openState = OPEN_STATE_OPEN;
			// A touch hides the closed menu and only the drag-mode-1 callback shows it again, so it
			// is shown here.
			menuView.setVisibility(View.VISIBLE);
			final boolean settling = dragHelper.smoothSlideViewTo(contentView,
				menuOffset,
				0);
			if (settling) {
				ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
			}
			invalidate();
		}

		public void closeMenu() {
			openState = OPEN_STATE_CLOSE;
			final boolean settling = dragHelper.smoothSlideViewTo(contentView,
				closedOffset,
				0);
			if (settling) {
				ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
			}
			invalidate();
		}

		private class ContentDragCallback extends ViewDragHelper.Callback {

			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				return child == contentView;
			}

			@Override
			public void onEdgeDragStarted(int edgeFlags, int pointerId) {
				dragHelper.captureChildView(contentView, pointerId);

				// Skipped while menuWidth is still 0. Otherwise the menu starts hidden and
				// onViewPositionChanged shows it once the content moves.
				if (menuWidth != 0) {
					menuView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onViewPositionChanged(View changedView,
											  int left, int top,
											  int dx, int dy) {
				if (left != closedOffset && (menuView.getVisibility() == View.GONE)) {
					menuView.setVisibility(View.VISIBLE);
				} else if (left == closedOffset && (menuView.getVisibility() == View.VISIBLE)) {
					menuView.setVisibility(View.GONE);
				}

				invalidate();
			}

			@Override
			public void onViewReleased(View releasedChild, float xvel, float yvel) {
				super.onViewReleased(releasedChild, xvel, yvel);

				if (releasedChild == contentView) {
					boolean isFullSettled = true;
					int finalPosition;

					// A release opens the menu only if the row was closed and was dragged at least
					// openRatio of menuWidth; a release while open always closes it. Example for
					// DIRECTION_RIGHT with menuWidth 200: the threshold is 40, so left -50 opens
					// to -200 and left -30 snaps back to 0.
					if (direction == DIRECTION_LEFT) {
						if (contentView.getLeft() >= (int) (menuWidth * openRatio)
							&& openState != OPEN_STATE_OPEN) {
							finalPosition = menuWidth;
							openState = OPEN_STATE_OPEN;
						} else {
							finalPosition = closedOffset;
							openState = OPEN_STATE_CLOSE;
						}
					} else {
						if (contentView.getLeft() <= -(int) (menuWidth * openRatio)
							&& openState != OPEN_STATE_OPEN) {
							finalPosition = menuWidth * -1;
							openState = OPEN_STATE_OPEN;
						} else {
							finalPosition = closedOffset;
							openState = OPEN_STATE_CLOSE;
						}
					}

					isFullSettled = dragHelper.smoothSlideViewTo(contentView,
						finalPosition,
						0);
					if (isFullSettled) {
						ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
					}
					invalidate();
				}
			}

			@Override
			public int clampViewPositionHorizontal(View child, int left, int dx) {
				int newLeft;
				if (direction == DIRECTION_LEFT) {
					// Bounds apply only while moving further out. Example for DIRECTION_RIGHT with
					// menuWidth 200: left -230 with dx -10 becomes -200, but with dx 5 it stays
					// -230.
					if (left > menuWidth && dx > 0) newLeft = menuWidth;
					else if (left < 0 && dx < 0) newLeft = 0;
					else newLeft = left;
				} else {
					if (left > 0 && dx > 0) newLeft = 0;
					else if (left < -menuWidth && dx < 0) newLeft = -menuWidth;
					else newLeft = left;
				}
				return newLeft;
			}

			@Override
			public int getViewHorizontalDragRange(View child) {
				// A non-zero range lets ViewDragHelper start a drag over the content even when its
				// children take clicks.
				return contentView == child ? child.getWidth() : 0;
			}

			@Override
			public int getViewVerticalDragRange(View child) {
				// A non-zero vertical range lets vertical movement count toward the touch slop.
				// The content still never moves vertically, because clampViewPositionVertical
				// keeps its default of 0.
				return contentView == child ? child.getHeight() : 0;
			}
		}
	}

}
