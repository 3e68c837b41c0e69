/*
 * Mutable holder for one record made of brand and merchant IDs and names, a creation date, image
 * text and URLs, a compressed image URL with its pixel size, and a share ID. Each value passes
 * through its setter unchanged, and unlike the list class it does not implement Serializable.
 */
package com.altetor.bean.data;

/**
 * 晒单详情
 */
public class SHAREINFO {

	/**
	 * assistCount is a string, so a count arrives and stays as text rather than as a number.
	 */
	private String assistCount;
	private String brandId;
	private String brandName;
	/**
	 * compressHight and compressWidth are plain ints that read as 0 until set; nothing checks that
	 * they are positive or that they match the image behind compressImgurl.
	 */
	private int compressHight;
	private String compressImgurl;
	private int compressWidth;
	private String createDate;
	private String imgInfo;
	private String imgUrl;
	private String merchantId;
	private String merchantName;
	private String shareId;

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

	public void setCompressImgurl(String compressImgurl) {
		this.compressImgurl = compressImgurl;
	}

	public int getCompressWidth() {
		return compressWidth;
	}

	public void setCompressWidth(int compressWidth) {
		this.compressWidth = compressWidth;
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

	public String getImgUrl() {
		return imgUrl;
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

	public void setShareId(String shareId) {
		this.shareId = shareId;
	}

}
