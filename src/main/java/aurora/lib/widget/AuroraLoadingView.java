/*
 * Shows three dots that a single HeaderAnimator, built in initView, drives with a staggered
 * animation. The dots start hidden and at zero scale. startLoading makes them visible and starts
 * the animator unless it is already running. Detaching from the window stops the animation but
 * leaves the dots visible, and onAttachedToWindow treats that visibility as the sign to resume.
 * Every constructor runs initView, so the point fields and animator exist before any other method
 * uses them.
 */
package aurora.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.LayoutIds;

public class AuroraLoadingView extends LinearLayout {

	private LayoutInflater inflater;
	private View point1;
	private View point2;
	private View point3;
	private HeaderAnimator animator;

	public AuroraLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AuroraLoadingView(Context context) {
		super(context);
		initView(context);
	}

	public AuroraLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context){
	    inflater = LayoutInflater.from(context);
	    // attachToRoot is true, so the layout's children are added to this view and the
	    // findViewById calls below can find the dots.
	    inflater.inflate(LayoutIds.aurora_loading_view_layout, this, true);
	    setOrientation(LinearLayout.HORIZONTAL);
	    
	    point1 = findViewById(AuroraIds.aurora_loading_point1);
	    point2 = findViewById(AuroraIds.aurora_loading_point2);
	    point3 = findViewById(AuroraIds.aurora_loading_point3);
	    
	    // Each dot is hidden and collapsed to zero scale, so nothing shows before startLoading.
	    point1.setVisibility(View.INVISIBLE);
	    point1.setScaleX(0);
	    point1.setScaleY(0);
	    
	    point2.setVisibility(View.INVISIBLE);
	    point2.setScaleX(0);
	    point2.setScaleY(0);
	    
	    point3.setVisibility(View.INVISIBLE);
	    point3.setScaleX(0);
	    point3.setScaleY(0);
	    
	    animator = new HeaderAnimator();
	    
	    setBackgroundColor(Color.TRANSPARENT);
	    
	    animator.setAnimatorSet(animator.createStaggeredAnimator(point1, point2, point3));
	}
	
	public void startLoading(){
		point1.setVisibility(View.VISIBLE);
		point2.setVisibility(View.VISIBLE);
		point3.setVisibility(View.VISIBLE);
		// The check keeps repeated calls from restarting an animation that is already running.
		if(!animator.isRunning()){
			animator.startAnimation();
		}
	}

	/** The looping animation ends with the window; a view attached again while loading resumes it. */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (point1.getVisibility() == View.VISIBLE) {
			startLoading();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Only the animation stops; the dots keep their visibility, which onAttachedToWindow
		// reads.
		animator.stopAnimation();
	}
}
