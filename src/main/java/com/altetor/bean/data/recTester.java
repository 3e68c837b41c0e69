/*
 * Serializable class with no fields, so its instances carry no state beyond their type.
 */
package com.altetor.bean.data;

import java.io.Serializable;

/**
 * 推荐体验类型
 */
public class recTester implements Serializable {
	
	
	private static final long serialVersionUID = 1L;

}
