/*
 * A list view whose first row is an inflated header, hidden above the list by a negative top
 * padding equal to its measured height, which a vertical drag from the top of the list pulls into
 * view. A touch records a start point only while the first visible item is 0. Each later move then
 * shifts the header's top padding by the vertical distance dragged, clamped between fully hidden
 * and the padding the layout inflated with. onScroll tracks the first visible item that gates
 * this, and up or cancel ends the pull. The refresh listener is only stored.
 */
package com.quatetix.note.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import aurora.lib.widget.AuroraListView;

import cc.skdogier.qaoisdfg.R;

/**
 * 利用ListView的HeaderView来实现下拉刷新功能
 * 
 */
public class PullToRefreshListview extends AuroraListView implements
		AbsListView.OnScrollListener {

	/**
	 * Both rotations turn 180 degrees about the view's centre over 100 ms and keep their end
	 * state; neither is started in this class.
	 */
	private RotateAnimation rotateUpAnimation;
	private RotateAnimation rotateDownAnimation;

	/**
	 * Becomes true when a pull reaches the fully revealed limit and false when the header is
	 * pushed back to fully hidden.
	 */
	private boolean readyToRefresh = false;// 刷新前准备动作
	private boolean canMoveHeadView = true;// 是否可移动头指针
	public OnRefreshListener refreshListener; // 获取数据的监听器 
	private LinearLayout headView;// headerView LinearLayout

	/**
	 * keep tracking whether you are currently pulling the head
	 */
	private boolean pulling;

	private LayoutInflater inflater;
	/**
	 * headView width
	 */
	private int headWidth;

	/**
	 * moveHead does nothing while this is 2; up and cancel set it to 3.
	 */
	private int touchState;

	/**
	 * Updated by onScroll; a pull can start only while this is 0, that is, while the header row is
	 * the first visible item.
	 */
	private int firstVisibleItem;
	private int scrollState;
	private int headHeight;
	/**
	 *  padding top of the head view as inflated, used as the fully pulled limit
	 */
	private int initialPaddingTop;

	/**
	 * padding top of the head view when the current pull started
	 */
	private int startPaddingTop;
	private int downY;
	private int downX;

	private boolean headerTouched;


	public PullToRefreshListview(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PullToRefreshListview(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * 初始化View
	 * 
	 * @param context
	 */
	private void initView(Context context) {

		rotateUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setInterpolator(new LinearInterpolator());
		rotateUpAnimation.setDuration(100);
		rotateUpAnimation.setFillAfter(true);

		rotateDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setInterpolator(new LinearInterpolator());
		rotateDownAnimation.setDuration(100);
		rotateDownAnimation.setFillAfter(true);

		inflater = LayoutInflater.from(context);
		headView = (LinearLayout) inflater.inflate(
                   R.layout.note_main_search_view, null);
		
		// Read before the padding is overwritten below, so it keeps the layout's own top padding
		// as the fully pulled limit.
		initialPaddingTop=headView.getPaddingTop();
		// Measuring before the header is attached makes its height known here; for example, a 120
		// px header gets a top padding of -120, which moves its content fully out of view.
		measureView(headView);
		headHeight = headView.getMeasuredHeight();
		headWidth = headView.getMeasuredWidth();
		Log.i("PullToRefreshListView","刷新init-TopPad："+initialPaddingTop);
		// hide the head view above the list
		headView.setPadding(headView.getPaddingLeft(), -1 *headHeight, headView.getPaddingRight(), headView.getPaddingBottom());
		headView.invalidate();

		// 增加headerView
		addHeaderView(headView);

		setOnScrollListener(this);
	}
	
	/**
	 * The offset is added to the padding at pull start: with a start of -120 and a limit of 0, an
	 * offset of 50 gives -70. An offset of 150 gives 30, which is clamped to 0 and sets
	 * readyToRefresh. From -120, an offset of -10 is clamped to -120. Either clamp ends the pull,
	 * so the next move begins a new one from the current padding.
	 */
	private void moveHead(int offset) {
		if (touchState != 2 && pulling == true) {
		int paddingTop = startPaddingTop + offset;
		if (paddingTop >= initialPaddingTop) {
			paddingTop = initialPaddingTop;
			readyToRefresh = true;
			pulling = false;
		} else if (paddingTop <= -1 * headHeight) {
			paddingTop = -1 * headHeight;
			readyToRefresh = false;
			pulling = false;
		}
		headView.setPadding(headView.getPaddingLeft(), paddingTop,headView.getPaddingRight(), headView.getPaddingBottom());
		headView.invalidate();	
	}}

	/**
	 * The height is measured unbounded unless the layout params give a fixed positive height, so
	 * headHeight is the content's natural height.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int childHeightSpec = p.height > 0 ? MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		
		child.measure(childWidthSpec, childHeightSpec);
	}
	
	public View getHeadView() {
		return headView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		Log.i("pull", "the firstItemIndex=" + firstVisibleItem);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN : {
				// when u first scroll the head view , u should remember the x
				// and y
				if (firstVisibleItem == 0 && pulling == false) {
					downX = (int) ev.getX();
					downY = (int) ev.getY();
					startPaddingTop = headView.getPaddingTop();
					pulling = true;
				}
				break;
			}
			case MotionEvent.ACTION_MOVE : {
				int moveX = (int) ev.getX();
				int moveY = (int) ev.getY();
				if (canMoveHeadView) {// 是否可移动小喇叭指针
					// 首次moveHead时,需要设置pulling为true
					// 如果不是第一次接收到move消息，那么之前采取更新downY的策略，只有再次down的时候才更新下拉的起点
					// 那么,如果此时不在第一个item，那么就没有机会设置为true
					// 首次刷新时，必须确保pulling为true，由首次down或者move来保证，down的时候不一定在第一个item，至于move，就看这里了
					if (pulling == false) {
						if (firstVisibleItem == 0) {
							pulling = true;
							downY = moveY;
							downX = moveX;
							startPaddingTop = headView.getPaddingTop();
						}
					}
					// Mostly horizontal drags are ignored: with dx 20 and dy 30, 34 >= 30 skips
					// the move, while dy 40 would move the header.
					if (Math.abs(moveX - downX) * 1.7 >= Math
							.abs(moveY - downY)) {
						break;
					}

					int offset = moveY - downY;

					moveHead(offset);
				}
				break;
			}
			case MotionEvent.ACTION_CANCEL :
			// The pull ends but the padding is left unchanged, so the header stays where it was
			// released.
			case MotionEvent.ACTION_UP : {
				touchState = 3;
				pulling = false;
				headerTouched = false;

				break;
			}
		}
		// Every event still goes to the superclass, so normal list scrolling and clicks happen
		// alongside the pull.
		return super.onTouchEvent(ev);
	}

    /**
     * With false, move events no longer change the header, but down events still record the start
     * point.
     */
    public void setCanMoveHeadView(boolean canMoveHeadView ){
    	this.canMoveHeadView=canMoveHeadView;
    }
    
    public void setTipsTextViewColor(int resId) {
	}
	/**
	 * 为listview 设置刷新获取监听器
	 * 
	 * @param refreshListener
	 *            the described refreshListener
	 */
	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

}
