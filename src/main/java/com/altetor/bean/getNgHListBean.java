/*
 * Wraps one NGHLIST list whose getter creates an empty list when none is set, so the getter never
 * returns null.
 */
package com.altetor.bean;

import java.util.ArrayList;

public class getNgHListBean {

	private ArrayList<NGHLIST> LIST;

	public ArrayList<NGHLIST> getLIST() {
		if (LIST==null) {
			LIST= new ArrayList<NGHLIST>();
		}
		return LIST;
	}

	public void setLIST(ArrayList<NGHLIST> lIST) {
		LIST = lIST;
	}
	
	
}
