/*
 * Serializable holder for one list entry with the same brand, merchant, date and image fields as
 * the detail record, plus a second compressed image URL with its own width and height, and
 * nikeName. Values are stored exactly as set: the four sizes are ints that default to 0, and every
 * other field is a string that defaults to null. No method checks or converts anything, so callers
 * own the consistency between the fields.
 */
package com.altetor.bean.data;

import java.io.Serializable;

/**
 * 晒单列表
 */
public class SHARELIST implements Serializable {

	/**
	 * A fixed value keeps instances serialized earlier readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * assistCount is text, so callers that want a number must parse it and handle a null or
	 * non-numeric value themselves.
	 */
	private String assistCount;
	private String brandId;
	private String brandName;
	/**
	 * compressHight and compressWidth go with compressImgurl, and the S-suffixed trio goes with
	 * compressImgurlS, but only by name: nothing links the values, so callers must set each URL
	 * together with its own width and height.
	 */
	private int compressHight;
	private int compressHightS;
	private String compressImgurl;
	private String compressImgurlS;
	private int compressWidth;
	private int compressWidthS;
	private String createDate;
	private String imgInfo;
	private String imgUrl;
	private String merchantId;
	private String merchantName;
	private String nikeName;
	private String shareId;

	public String getAssistCount() {
		return assistCount;
	}

	public void setAssistCount(String assistCount) {
		this.assistCount = assistCount;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public int getCompressHight() {
		return compressHight;
	}

	public void setCompressHight(int compressHight) {
		this.compressHight = compressHight;
	}

	public void setCompressHightS(int compressHightS) {
		this.compressHightS = compressHightS;
	}

	public String getCompressImgurl() {
		return compressImgurl;
	}

	public void setCompressImgurl(String compressImgurl) {
		this.compressImgurl = compressImgurl;
	}

	public String getCompressImgurlS() {
		return compressImgurlS;
	}

	public void setCompressImgurlS(String compressImgurlS) {
		this.compressImgurlS = compressImgurlS;
	}

	public int getCompressWidth() {
		return compressWidth;
	}

	public void setCompressWidth(int compressWidth) {
		this.compressWidth = compressWidth;
	}

	public void setCompressWidthS(int compressWidthS) {
		this.compressWidthS = compressWidthS;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getImgInfo() {
		return imgInfo;
	}

	public void setImgInfo(String imgInfo) {
		this.imgInfo = imgInfo;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getNikeName() {
		return nikeName;
	}

	public void setNikeName(String nikeName) {
		this.nikeName = nikeName;
	}

	public String getShareId() {
		return shareId;
	}

	public void setShareId(String shareId) {
		this.shareId = shareId;
	}

}
