package com.altetor.bean.data;

/**
 * 热门品牌类型
 */
public class TYPELIST {
	
	
	/**
	 * Kept as a string, not a boolean.
	 */
	public String isView;//客户端是否展示
	
	public String name;//品牌分类名称
	
	public String typeId;//品牌分类id
	
	public int typeType; //品牌分类type
}
