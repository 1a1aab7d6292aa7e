/*
 * A GridView whose items can be long-pressed and dragged to a new place. On each ACTION_DOWN,
 * onInterceptTouchEvent installs a long-click listener bound to that press. When it fires, the
 * listener captures the item's bitmap and offsets and posts mLongClickRunnable, which hides the
 * item and adds a translucent floating ImageView through WindowManager. While dragging,
 * onTouchEvent moves that image, and onSwapItem animates the items between the old and new cell
 * one slot over, then calls the listener's exchange once the animation ends. mScrollRunnable
 * auto-scrolls near the edges, and ACTION_UP or ACTION_CANCEL removes the image. mOnDragListener
 * is called with no null check, so setOnDragListener must be called before the first long press.
 */
package com.nd.cloud.org.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

public class DragGridView extends GridView {
	/**
	 * DragGridView的item长按响应的时间， 默认是1000毫秒，也可以自行设置
	 */
	private long dragResponseMS = 1000;

	/**
	 * 正在拖拽的
	 */
	private boolean isDrag = false;

	/**
	 * The press point in the grid's own coordinates, taken from the copied down event.
	 */
	private int mDownX;
	private int mDownY;
	/**
	 * The latest drag point, written by onTouchEvent and also read by mScrollRunnable between
	 * moves.
	 */
	private int moveX;
	private int moveY;
	/**
	 * 正在拖拽的position
	 */
	private int mDragPosition;
	/**
	 * 刚开始拖拽的item对应的View
	 */
	private View mStartDragItemView = null;

	/**
	 * 用于拖拽的镜像，这里直接用一个ImageView
	 */
	private ImageView mDragImageView;

	/**
	 * 震动器
	 */
	private Vibrator mVibrator;

	private WindowManager mWindowManager;
	/**
	 * item镜像的布局参数
	 */
	private WindowManager.LayoutParams mWindowLayoutParams;

	/**
	 * 我们拖拽的item对应的Bitmap
	 */
	private Bitmap mDragBitmap;

	/**
	 * 按下的点到所在item的上边缘的距离
	 */
	private int mPoint2ItemTop;

	/**
	 * 按下的点到所在item的左边缘的距离
	 */
	private int mPoint2ItemLeft;

	/**
	 * DragGridView距离屏幕顶部的偏移量
	 */
	private int mOffset2Top;

	/**
	 * DragGridView距离屏幕左边的偏移量
	 */
	private int mOffset2Left;

	/**
	 * 状态栏的高度
	 */
	private int mStatusHeight;

	/**
	 * DragGridView自动向下滚动的边界值
	 */
	private int mDownScrollBorder;

	/**
	 * DragGridView自动向上滚动的边界值
	 */
	private int mUpScrollBorder;

	/**
	 * DragGridView自动滚动的速度
	 */
	private static final int speed = 20;

	private DragGridView.OnDragListener mOnDragListener;
	
	/**
	 * Used only to work out animation offsets; the GridView's own column setting is never read, so
	 * this must match the real column count.
	 */
	private int nColumns = 6; //列数  
	/**
	 * No code here changes this, so the floating image's y always has the status-bar height
	 * subtracted.
	 */
	private boolean isContainStatusHeight = true;

	public DragGridView(Context context) {
		this(context, null);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mVibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// getStatusHeight casts the context to Activity, so this view must be created with an
		// Activity context.
		mStatusHeight = getStatusHeight(context); // 获取状态栏的高度
	}
	
	/**
	 * 设置响应拖拽的毫秒数，默认是1000毫秒
	 * @param dragResponseMS
	 */
	public void setDragResponseMS(long dragResponseMS) {
		this.dragResponseMS = dragResponseMS;
	}
	
	/**
	 * Despite the name, this runs on every ACTION_DOWN: it replaces the long-click listener with
	 * one that remembers this press, then returns the default interception result.
	 */
	public boolean setOnItemLongClickListener(final MotionEvent ev) {
		// A copy is kept because the long click fires later than this event's dispatch; the copy
		// is recycled inside the listener once its values are read.
		final MotionEvent ev1 = MotionEvent.obtain(ev);
	
		super.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The listener can veto the drag; returning false leaves the long click unhandled
				// and nothing is captured.
				boolean isOnOK =mOnDragListener.dragAble(position);
				if(!isOnOK){
					return false;
				}
				Log.e("LOG", "int position="+position
						+"     long id="+id);
				
				Log.e("xxxxxxxxxx", String.format("x:%d, y:%d", (int)ev1.getX(), (int)ev1.getY()));
				mDownX = (int) ev1.getX();
				mDownY = (int) ev1.getY();
				// 可以得到我们点击的item的view
				mDragPosition = position;
				if (mDragPosition == INVALID_POSITION) {
					Log.e("tag====onItemLongClick", "INVALID_POSITION");
					return true;
				}
				// 获取我们手指点击的item触摸到的View
				mStartDragItemView = getChildAt(mDragPosition
						- getFirstVisiblePosition());

				// The finger's offset inside the item. For example, a press at y=250 on an item
				// whose top is 200 gives 50, so the floating image keeps the finger at the same
				// spot on the item.
				mPoint2ItemTop = mDownY - mStartDragItemView.getTop();
				mPoint2ItemLeft = mDownX - mStartDragItemView.getLeft();	
				// Raw minus local coordinates gives the grid's position on screen, which converts
				// grid coordinates into window coordinates.
				mOffset2Top = (int) (ev1.getRawY() - mDownY);
				mOffset2Left = (int) (ev1.getRawX() - mDownX);
				ev1.recycle();
				// Despite the names, mDownScrollBorder marks the top quarter and mUpScrollBorder
				// the bottom quarter. A height of 800 gives 200 and 600.
				mDownScrollBorder = getHeight() / 4;
				mUpScrollBorder = getHeight() * 3 / 4;

				// 开启mDragItemView绘图缓存
				mStartDragItemView.setDrawingCacheEnabled(true);
				// 获取mDragItemView在缓存中的Bitmap对象
				mDragBitmap = Bitmap.createBitmap(mStartDragItemView
						.getDrawingCache());
				// 这一步很关键，释放绘图缓存，避免出现重复的镜像
				mStartDragItemView.destroyDrawingCache();

				// Posting delays the drag start until the long-click callback has returned.
				mHandler.post(mLongClickRunnable);
				return false;
			}
		});
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only a press re-arms the long click; every other event takes the default path.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			Log.e("xxxxxxxxxx", String.format("x:%d, y:%d", (int)ev.getX(), (int)ev.getY()));
			return setOnItemLongClickListener(ev);			
		} else {
			return super.onInterceptTouchEvent(ev);
		}
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Once a drag is active with a floating image, every event is consumed here, so the grid
		// does not scroll or click by itself.
		if (isDrag && mDragImageView != null) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				onStopDrag();
				isDrag = false;
				// Both callbacks are removed because mScrollRunnable keeps re-posting itself while
				// the finger is in an edge zone.
				mHandler.removeCallbacks(mLongClickRunnable);
				mHandler.removeCallbacks(mScrollRunnable);
				break;
			case MotionEvent.ACTION_MOVE:
				moveX = (int) ev.getX();
				moveY = (int) ev.getY();			
				onDragItem(moveX, moveY);
				break;
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private Handler mHandler = new Handler();

	/**
	 * 是否移动
	 */
	private boolean isMoving = false;

	/**
	 * 长按的runnable
	 */
	private Runnable mLongClickRunnable = new Runnable() {

		@Override
		public void run() {
			// 设置可以拖拽
			isDrag = true;
			isMoving = false;
			// 震动一下提醒用户可以开始拖拽了
			mVibrator.vibrate(50);
			// 让要拖动的item不显示
			mStartDragItemView.setVisibility(View.INVISIBLE);
			// createDragImage tells the listener a drag has begun and hides the drop item before
			// it adds the image.
			createDragImage(mDragBitmap, mDownX, mDownY);
		}
	};

	/**
	 * 创建拖动的镜像
	 * 
	 * @param bitmap
	 * @param downX
	 *            按下的点相对父控件的X坐标
	 * @param downY
	 *            按下的点相对父控件的Y坐标
	 */
	private void createDragImage(Bitmap bitmap, int downX, int downY) {

		/*gridview移除对应的item*/
		mOnDragListener.beginDrag();
		mOnDragListener.showDropItem(false);
		mWindowLayoutParams = new WindowManager.LayoutParams();
		mWindowLayoutParams.format = PixelFormat.TRANSLUCENT; // 图片之外的其他地方透明
		mWindowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		// Puts the image's left edge where the item's left edge was on screen. For example,
		// downX=130, mPoint2ItemLeft=30 and mOffset2Left=0 give x=100.
		mWindowLayoutParams.x = downX - mPoint2ItemLeft + mOffset2Left;
		if(isContainStatusHeight){
			mWindowLayoutParams.y = downY - mPoint2ItemTop + mOffset2Top - mStatusHeight;
		}else{
			mWindowLayoutParams.y = downY - mPoint2ItemTop + mOffset2Top;
		}
		Log.e("tag",
				"mWindowLayoutParams   x=" + mWindowLayoutParams.x + "   y="
						+ mWindowLayoutParams.y);
		mWindowLayoutParams.alpha = 0.55f; // 透明度
		mWindowLayoutParams.width = LayoutParams.WRAP_CONTENT;
		mWindowLayoutParams.height = LayoutParams.WRAP_CONTENT;
		// The image neither takes focus nor takes touches, so move and up events keep going to the
		// grid.
		mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		mDragImageView = new ImageView(getContext());
		mDragImageView.setImageBitmap(bitmap);
		mWindowManager.addView(mDragImageView, mWindowLayoutParams);
	}

	// 移除拖动项的镜像
	private void removeDragImage() {
		// After the first call the field is null, so repeated calls do nothing.
		if (mDragImageView != null) {
			mWindowManager.removeView(mDragImageView);
			mDragImageView = null;
		}
	}

	/**
	 * 拖拽
	 * 
	 * @param moveX
	 * @param moveY
	 */
	private void onDragItem(int moveX, int moveY) {	
		// Uses the same formula as createDragImage, with the current finger point in place of the
		// down point.
		mWindowLayoutParams.x = moveX - mPoint2ItemLeft + mOffset2Left;
		if(isContainStatusHeight){
			mWindowLayoutParams.y = moveY - mPoint2ItemTop + mOffset2Top - mStatusHeight;
		}else{
			mWindowLayoutParams.y = moveY - mPoint2ItemTop + mOffset2Top;
		}
		mWindowManager.updateViewLayout(mDragImageView, mWindowLayoutParams);
		onSwapItem(moveX, moveY);

		// Removing before posting keeps at most one scroll task pending per move.
		mHandler.removeCallbacks(mScrollRunnable);
		mHandler.post(mScrollRunnable);
	}

	/**
	 * GridView的item根据手指所在的位置互换
	 * 
	 * @param moveX
	 * @param moveY
	 */
	private void onSwapItem(int moveX, int moveY) {
		// 获取我们手指移动到的那个item的position
		final int tempPosition = pointToPosition(moveX, moveY);

		// 假如tempPosition 改变了并且tempPosition不等于-1,则进行动画处理
		if (tempPosition != mDragPosition && tempPosition != INVALID_POSITION) {

			// While an earlier shift is still animating, the swap is skipped and mDragPosition is
			// kept, so the next move or scroll tick retries it.
			if (isMoving == false) {
				// Converted to child indices relative to the first visible item, as getChildAt
				// expects.
				final int dropPosition = tempPosition
						- getFirstVisiblePosition(); // in grid view 's index
				int dragPosition = mDragPosition
						- getFirstVisiblePosition(); // in grid view 's index
				final int startPosition = mDragPosition;
				final int endPosition = tempPosition;
				Log.i("log", "tempPosition===" + tempPosition
						+ "   dropPosition===" + dropPosition + "   dragPosition==="
						+ dragPosition);
				// The sign gives the direction and the size gives how many items each shift one
				// slot.
				int MoveNum = dropPosition - dragPosition;
				if (dragPosition == dropPosition) {
					MoveNum = 0;
				}
				if (MoveNum != 0) {
					final int itemMoveNum = Math.abs(MoveNum);
					Log.i("log", "itemMoveNum===" + itemMoveNum);
					final View[] movedViews = new View[itemMoveNum];
					for (int i = 0; i < itemMoveNum; i++) {
						Log.i("log", "i===" + i);
						// Steps one index at a time from the dragged cell toward the drop cell;
						// each item moves into the slot of its neighbour.
						int holdPosition = MoveNum > 0 ? dragPosition + 1
								: dragPosition - 1;

						// Offsets are in item sizes. Within a row an item moves one cell back.
						// Across a row boundary it jumps nColumns-1 cells and one row. With 6
						// columns, dragging from 5 to 6 checks 5/6=0 against 6/6=1, so item 6 gets
						// (5, -1) and lands in slot 5. Backward drags flip both signs.
						float Xoffset = (dragPosition / nColumns) == (holdPosition / nColumns) ? -1f
								: nColumns - 1;
						float yOffset = (dragPosition / nColumns) == (holdPosition / nColumns) ? 0
								: -1f;
						Xoffset = MoveNum > 0 ? Xoffset : -Xoffset;
						yOffset = MoveNum > 0 ? yOffset : -yOffset;
						Log.i("log", "holdPosition===" + holdPosition);
						final ViewGroup moveView = (ViewGroup) getChildAt(holdPosition);
						Animation animation = getMoveAnimation(Xoffset, yOffset);
						if (moveView != null) {
							moveView.startAnimation(animation);
						}
						movedViews[i] = moveView;
						dragPosition = holdPosition;
						isMoving = true;
						// Only after the last item's animation is scheduled, a single task runs
						// animDur+1 ms later. It clears every animation, calls exchange with
						// adapter positions and clears isMoving.
						if (i == itemMoveNum - 1) {
							// 动画结束后再通知交换
							handler.postDelayed(new Runnable() {
								
								@Override
								public void run() {
										for (View v : movedViews) {
											if (v != null) {
												v.clearAnimation();
											}
										}
										mOnDragListener.exchange(startPosition, endPosition);
										isMoving = false;
										Log.e("log", "isMoving=false====================================");
								}
							}, animDur+1);
						}
					}

				}

				// Advanced at once, while exchange runs later, so the model catches up only after
				// the delay.
				mDragPosition = tempPosition;
				Log.i("log", "success mDragPosition=" + mDragPosition
						+ "=====tempPosition=" + tempPosition);
			} else {
				Log.w("log", "failure mDragPosition=" + mDragPosition
						+ "=====tempPosition=" + tempPosition);
			}

		} else {
			Log.e("log", "tempPosition===" + tempPosition
					+ "      mDragPosition===" + mDragPosition);
		}

	}

	Handler handler = new Handler();
	int animDur = 100;

	/**
	 * 创建item移动的平移动画，偏移量以item自身尺寸为单位
	 */
	public Animation getMoveAnimation(float Xoffset, float Yoffset) {
		// RELATIVE_TO_SELF makes the offsets multiples of the item's own width and height.
		// Fill-after keeps each item shifted until the delayed task clears its animation.
		TranslateAnimation go = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				Xoffset, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, Yoffset);
		go.setFillAfter(true);
		go.setDuration(animDur);

		return go;
	}

	/**
	 * 当moveY的值大于向上滚动的边界值，触发GridView自动向上滚动 当moveY的值小于向下滚动的边界值，触犯GridView自动向下滚动
	 * 否则不进行滚动
	 */
	private Runnable mScrollRunnable = new Runnable() {

		@Override
		public void run() {
			int scrollY;
			// Repeats every 25 ms while the finger stays in an edge zone. Each tick also retries
			// the swap, because scrolling changes which item lies under the finger.
			if (moveY > mUpScrollBorder) {
				scrollY = speed;
				mHandler.postDelayed(mScrollRunnable, 25);
			} else if (moveY < mDownScrollBorder) {
				scrollY = -speed;
				mHandler.postDelayed(mScrollRunnable, 25);
			} else {
				scrollY = 0;
				mHandler.removeCallbacks(mScrollRunnable);
			}

			onSwapItem(moveX, moveY);

			// Scrolls the content by scrollY pixels over 10 ms; 0 leaves it in place.
			smoothScrollBy(scrollY, 10);
		}
	};

	public void OnMove(int dropPosition, int dragPosition) {
	}

	/**
	 * 停止拖拽我们将之前隐藏的item显示出来，并将镜像移除
	 */
	private void onStopDrag() {
		// The hidden item is shown and the listener is told the drag ended before the floating
		// image is removed.
		mOnDragListener.showDropItem(true);
		mOnDragListener.finishDrag();
		removeDragImage();
	}

	/**
	 * 获取状态栏的高度 * @param context * @return
	 */
	private static int getStatusHeight(Context context) {
		int statusHeight = 0;
		Rect frame = new Rect();
		((Activity) context).getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		// The top of the window's visible frame is used as the status-bar height. If it is 0, the
		// internal dimen id is read by reflection, and if that fails the value stays 0.
		statusHeight = frame.top;
		if (0 == statusHeight) {
			Class<?> dimenClass;
			try {
				dimenClass = Class.forName("com.android.internal.R$dimen");
				Object dimens = dimenClass.newInstance();
				int statusBarHeightId = Integer.parseInt(dimenClass
						.getField("status_bar_height").get(dimens)
						.toString());
				statusHeight = context.getResources().getDimensionPixelSize(statusBarHeightId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Log.e("log", "statusHeight===" + statusHeight);
		return statusHeight;
	}

	/**
	 * 设置拖动监听
	 * @param onDragListener 
	 */
	public void setOnDragListener(DragGridView.OnDragListener onDragListener) {	
		mOnDragListener = onDragListener;
	}
	

	/***********************拖动接口********************************/
	public interface OnDragListener{
		/**
		 * 设置drop的position位置（参考系大GridView）
		 * @param position
		 */
		public void setHidePosition(int position);
		/**
		 * 更新替换
		 * @param startPosition
		 * @param endPosition
		 */
		public void exchange(int startPosition , int endPosition);
		/**
		 * 判断是否能够移动
		 * @param position
		 * @return
		 */
		public boolean dragAble(int position);
		/**
		 * 开始拖动
		 */
		public void beginDrag();
		/**
		 * 拖动结束
		 */
		public void finishDrag();
		/**
		 * 显示之前隐藏的item
		 * @param isVisibility
		 */
		public void showDropItem(boolean isVisibility);
		
	}
}
