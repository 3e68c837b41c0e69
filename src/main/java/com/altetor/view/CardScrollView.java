/*
 * A ScrollView that keeps its last height in the public height field and logs the size of each
 * vertical scroll step.
 */
package com.altetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.altetor.util.Log;

public class CardScrollView extends ScrollView implements ViewTreeObserver.OnScrollChangedListener {
	public int height=0;
	public CardScrollView(Context context, AttributeSet attrs){
		super(context,attrs);
	}
	

	@Override
	public void onScrollChanged() {
		
	}
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		int res;
		// res is the absolute vertical change: for example, t=120 and oldt=150 gives 30.
		if (t > oldt) {
			res=t-oldt;
		}else {
			res=oldt-t;
		}
		Log.i("---------------->执行了么CARDsCROLLvIEW"+res);
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		Log.i("oldH = "+oldh+"        oldW = "+oldw+"   h="+h+" w="+w+"---------------->执行了么onSizeChanged"+w);
		// Updated before the superclass is notified, so height always reflects the newest h.
		height=h;
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
}
