/*
 * Runs one of four request kinds (login, upload, download or search) as a step machine on top of
 * c. Each public a(...) overload stores its inputs, passes param to a(param), sets j to its kind
 * and calls g(). a() then moves from init to start and runs the request through o, or through the
 * static b.a for login. If a listener is set, it gets any result through onData, and then d() is
 * called. b() calls onEnd(h_3) unless d is set.
 */
package com.iflytek.msc.f;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.msc.c.c;
import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SpeechListener;

public class a extends c {
	
    enum a_2 {
        login,
        upload,
        download,
        search
    }
    
	// search condition
	private String i = "";
    // kind of request
    private a_2 j = a_2.upload;
    // data to upload
    private byte[] k = null;
    // upload name
    private String l = "";
    // login user and password
    private String m = "";
    private String n = "";
    private b o = new b();
    private SpeechListener p = null;
    
	public a(Context context) {
		super(context);
	}

    @Override
    protected void a() throws Exception {        
        if(e_2 == c.a.init) {
            a(c.a.start);
        }else if (e_2 == c.a.start) {
         	
        	byte[] result = null;
        	if (j==a_2.login){
        		b.a(c_3, m, n, f());
        	}else if(j==a_2.upload ){
        		// Upload needs non-empty data and search needs a non-empty condition; otherwise
        		// SpeechError(13, 30000) is thrown before any request is made.
        		if (null==k || k.length<=0) {
        			throw new SpeechError(13, 30000);
        		}

        		result = o.a(c_3, l, k, f());
        	}else if(j==a_2.download ){
        		result = o.a(c_3, f());
        	}else if(j==a_2.search ){
        		if (TextUtils.isEmpty(i)) {
        			throw new SpeechError(13, 30000);
        		}
        		result = o.a(c_3, f(), i);
        	}  
        	
        	// Login produces no result. The other kinds treat a null result as SpeechError(5,
        	// 30000), which skips onData.
        	if (j!=a_2.login) {
        		if (null==result) {
        			throw new SpeechError(5,30000);
        		}
        		if(null != p)
	        	{
	        		p.onData(result);
	        	}
        	}
        	
        	d();
        }
        super.a();
    }

    public void a(SpeechListener listener,String param) {
    	this.p = listener;
    	a(param);
    	j = a_2.download;    	
    	g();  
    }
    
    public void a(SpeechListener listener,String param,String condition) {
    	this.p = listener;
    	a(param);
    	j = a_2.search; 
    	i = condition;
    	g();   
    }

    public void a(SpeechListener listener, String user, String psw, com.iflytek.b.b param) {
    	m = user;
    	n = psw;
        this.p = listener;
        j = a_2.login;
        
        // Unlike the other overloads, this one takes a com.iflytek.b.b param, and a(param) runs
        // only after j is set.
        a(param);
        g();
    }
        
    public void a(SpeechListener listener,String filename,String param,byte[] adata) {
    	this.p = listener;
        a(param);
    	l = filename;
    	k = adata;
    	j = a_2.upload;
    	g();
    }

	@Override
    protected void b() {
    	super.b();
    	
    	if(null != p && !d)
    	{
    		 p.onEnd(h_3);
    	}
    }
}
