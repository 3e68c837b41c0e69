/*
 * Runs a synthesis session step by step: a() acts on the state held in e_2, moving from init
 * through start to waitresult, and super.a() runs after every step. b() records the outcome and
 * tells the listener m. Received chunks are grouped by text index and passed to m with a progress
 * percentage.
 */
package com.iflytek.msc.e;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.iflytek.msc.a.e;
import com.iflytek.msc.a.h;
import com.iflytek.msc.c.c;
import com.iflytek.speech.SpeechError;

import java.util.ArrayList;

public class b extends c {
	
	// upstream / downstream flow reported by the last session
	public static int i=0;
	public static int j=0;
	
	// text to synthesize
	private String k	= "";
	
	// synthesis session
	private com.iflytek.msc.e.a l = null;
	
	private com.iflytek.speech.a m = null;
	
	// audio chunks not yet passed to the listener
	private ArrayList<byte[]> n = null;
	
	// text index of the last received chunk
	private int	o = 0;
	
	// text index already passed to the listener
	private int p = 0;
	
	// time of the last received chunk
	private long q = 0;

	public b(Context context) {
		super(context);
		
		l = new com.iflytek.msc.e.a();	
		n = new ArrayList<byte[]>();
	}
	
	@Override
	protected void a()
			throws Exception {
		
		if (c.a.init == e_2) {
            if (!com.iflytek.b.c.a(f())) {
                com.iflytek.msc.a.c.a(c_3);
            }
            com.iflytek.msc.e.a.a(c_3, com.iflytek.speech.c.d().getInitParam());
			
			q = SystemClock.elapsedRealtime();
			
			a(c.a.start);
		}else if (c.a.start == e_2) {

			if (l.a(c_3,f(),"gb2312")) {
				
				// The text is sent as GB2312 bytes, the same charset named to l.a just above. An
				// encoding failure propagates out of a(), which declares throws Exception.
				byte[] txt = k.getBytes("gb2312");
				l.a(txt);
				
				a(c.a.waitresult);					
			} else {
				Thread.sleep(50);
				a(q, g);
			}	
		} else if (c.a.waitresult == e_2)
		{
			if (l.e()==false) {
				byte[] chunk = l.c();
				if (null != chunk  && null != m) {
					// curindex is l.d()/2 - 1, so 40 gives 19. When it differs from o, the chunks
					// buffered for o go to m with percent o*100/k.length(); for example, o of 19
					// on a 50-character text gives 38. p then catches up to o. While o is 0,
					// nothing is flushed.
					int curindex = l.d()/2 - 1;
					if(0 != o && curindex != o){
						
						if(n.size() > 0){	
							int percent = o*100/k.length();
							m.a(n, percent, p, o);
							n = new ArrayList<byte[]>();
							p = o;
						}
					}
					q = SystemClock.elapsedRealtime();
					o = curindex;
					n.add(chunk);
					e.b();
				} 
				
				a(q, g);
				Thread.sleep(50);
			} else {
				if (null != m) {					
					m.a(n, 100, p, k.length());
					d();
				}
			}
		}
		
		super.a();
	}
	
	public void a(String text, String param,com.iflytek.speech.a listener) {
		
		this.k  = text;
		a(param);
		this.m = listener;
		
		// Null or empty text is reported to the listener as SpeechError(13, 30000), and g() is not
		// called.
		if (null == this.k || TextUtils.isEmpty(this.k)) {
			this.m.a(new SpeechError(13,30000));
			
		} else {
			g();
		}
	}

	@Override
	protected void b() {
		
		i = l.b("upflow");
		j = l.b("downflow");
		
		if (null == m) {			
			l.a("user abort");
		} else if (null != h_3) {			
			l.a("error" + h_3.getErrorCode());
            h.a("QTts Error Code = "+h_3.getErrorCode());
		} else {			
			l.a("success");
		}
				
		super.b();		
		
		if(null != m)
		{
			if (d) {
                h.a("MscSynthesizer#onCancel");
				m.a();
			} else {
				h.a("MscSynthesizer#onEnd");
				m.a(h_3);
			}
		}
	}
	
	
}
