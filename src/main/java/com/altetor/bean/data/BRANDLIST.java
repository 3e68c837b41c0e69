/*
 * Serializable holder for a brand's id, coupon count, image, name, type id and type name, all
 * strings.
 */
package com.altetor.bean.data;

import java.io.Serializable;

/**
 * 品牌列表
 */
public class BRANDLIST implements Serializable {

	/**
	 * Set explicitly, so adding or removing fields does not change the stream id, and older
	 * serialized forms still load with missing fields left null.
	 */
	private static final long serialVersionUID = 1L;
	private String brandId;
	private String couponCount;
	private String imgUrl;
	private String name;
	private String typeId;
	private String typeName;

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setCouponCount(String couponCount) {
		this.couponCount = couponCount;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

}
