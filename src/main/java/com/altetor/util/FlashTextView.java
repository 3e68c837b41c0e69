/*
 * Hands out one shared instance, created on the first getInstance call. Its timer overrides one
 * schedule overload to call start instead of queuing the task.
 */
package com.altetor.util;

import android.os.Handler;
import android.widget.TextView;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class FlashTextView {
	
	private static FlashTextView flash;
	
	private FlashTextView(Handler handler,TextView text,String str){
	}
	public static FlashTextView getInstance(Handler hander,TextView text,String str){
		// Arguments from later calls are ignored once the instance exists.
		if(flash == null){
			flash = new FlashTextView(hander,text,str);
		}
		
		return flash;
	}
	
	public Timer getTimer(){
		return new flashTimer();
	}
	
	
	class flashTimer extends Timer{
		
		@Override
		public void schedule(TimerTask task, Date when, long period) {
			FlashTextView.this.start();
		}
	}
	
	
	public void start(){
		
	}
}
