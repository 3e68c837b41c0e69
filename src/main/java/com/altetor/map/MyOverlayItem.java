/*
 * Map overlay item that carries a merchant ID string alongside its point, title and snippet, so a
 * focused marker can be traced back to its merchant.
 */
package com.altetor.map;

import android.os.Bundle;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;

public class MyOverlayItem extends OverlayItem{

	private String title;
	private String spnippet;
	private Bundle mBundle = null;
	/**
	 * Null until setMerchantID is called.
	 */
	private String merchantID=null ;
	public MyOverlayItem(GeoPoint point, String title, String snippet) {
		super(point, title, snippet);
		this.title = title;
		this.spnippet = snippet;
	}
	public MyOverlayItem(GeoPoint point, Bundle bundle){
		super(point, "", "");
		this.mBundle = bundle;
	}
	/**
	 * 设置label的ID
	 * @param merchantID
	 */
	public void setMerchantID(String merchantID){
		this.merchantID = merchantID;
	}
	public String getMerchantId(){
		return merchantID;
	}
	
}
