/*
 * Serializable holder of an area's numeric ID and name, both public fields that callers read and
 * write directly.
 */
package com.altetor.bean.data;

import java.io.Serializable;

/**
 * 地区
 */
public class AREALIST implements Serializable {

	private static final long serialVersionUID = 1L;
	public int areaId;//地区ID
	public String name;//区域名称
}
