/*
 * Groups one brand category's ID and name with its list of BRANDLIST entries, all reached through
 * getters and setters. The list getter creates an empty list on demand, so callers can add to it
 * without a null check.
 */
package com.altetor.bean.data;

import java.util.ArrayList;

/**
 * 热门品牌分类列表
 */
public class BRANDTYPELIST {

	private String typeIdString;//品牌分类ID
	private String typeNameString;//品牌分类名称
	
	private ArrayList<BRANDLIST> brandlists; //某个类型的热门品牌品牌列表

	public String getTypeIdString() {
		return typeIdString;
	}

	public void setTypeIdString(String typeIdString) {
		this.typeIdString = typeIdString;
	}

	public String getTypeNameString() {
		return typeNameString;
	}

	public void setTypeNameString(String typeNameString) {
		this.typeNameString = typeNameString;
	}

	public ArrayList<BRANDLIST> getBrandlists() {
		// Because the list is created only when first needed, a bean whose list was never set
		// returns a fresh empty list. Later calls return that same instance, so changes made to it
		// are kept in the bean.
		if (brandlists==null) {
			brandlists = new ArrayList<BRANDLIST>();
		}
		return brandlists;
	}

	/**
	 * Accepts null; the next getBrandlists call then replaces it with a new empty list.
	 */
	public void setBrandlists(ArrayList<BRANDLIST> brandlists) {
		this.brandlists = brandlists;
	}

}
