/*
 * Wires the detail screen's `MyScrollView`: a scroll listener that only logs before deferring to
 * the default up/down handling, and a touch listener that marks the view as touched and calls
 * `showAction` on each press. `setScroll` looks the view up in the activity held by `context`, so
 * it must run after that layout is set.
 */
package cn.dratalix.android;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.altetor.util.Log;
import com.altetor.view.MyScrollView;
import com.altetor.view.OnScrollChangedListener;

public class ScrollViewDetail extends DetailsBaseActivity{
	MyScrollView scrollView;
	public void setScroll(){
		scrollView = (MyScrollView) ((Activity)context).findViewById(R.id.myScrollView);
		scrollView.setOnScrollChangedListener(new OnScrollChangedListener() {
			@Override
			public void down() {
				Log.i("Scroll 滚动  =  down");
				super.down();
			}
			@Override
			public void up() {
				Log.i("Scroll 滚动  =  up");
				
				super.up();
			}
		});
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(
					View v, MotionEvent event) {
				
				if(event.getAction()==MotionEvent.ACTION_UP){ 
					Log.i("--------------------ScrollViewDetail---------------UP");
				
	             }else if(event.getAction()==MotionEvent.ACTION_DOWN){ 
	            	// Set on every `ACTION_DOWN` before `showAction`; nothing here clears it
	            	// again.
	            	scrollView.istouch = true;
	            	showAction();
	            	
	          	    Log.i("----------------------ScrollViewDetail-------------ACTION_DOWN");
	            }else if(event.getAction()==MotionEvent.ACTION_MOVE){ 
	          	  Log.i("---------------------ScrollViewDetail--------------ACTION_MOVE");
	            }
				// Returning false leaves the event unconsumed, so the scroll view still handles
				// the touch and scrolls normally.
				return false;
			}

			
		});
			
		
	}

}
