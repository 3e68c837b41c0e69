/*
 * Parses the required SHARELIST array into SHARELIST beans and offers two integer helpers for
 * sizing images.
 */
package com.altetor.json.response;

import com.altetor.bean.data.SHARELIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *@description 猜你喜欢
 */
public class recShareListResponse extends Favour {
	private static final long serialVersionUID = 1L;
	public ArrayList<SHARELIST> list = new ArrayList<SHARELIST>();

	@Override
	public void getData() throws Exception {
		JSONArray ar = new JSONArray(reposonJson.getString("SHARELIST"));
		for (int i = 0; i < ar.length(); i++) {

			JSONObject aJson = ar.getJSONObject(i);
			SHARELIST sl = new SHARELIST();
			sl.setNikeName(aJson.getString("nikeName"));
			sl.setImgInfo(aJson.getString("imgInfo"));
            sl.setMerchantId(aJson.getString("merchantId"));
			sl.setMerchantName(aJson.getString("merchantName"));
			sl.setBrandId(aJson.getString("brandId"));
			sl.setAssistCount(aJson.getString("assistCount"));
			sl.setBrandName(aJson.getString("brandName"));
			sl.setImgUrl(aJson.getString("imgUrl"));
			sl.setShareId(aJson.getString("shareId"));
			// The compressed height and width are read as strings and then parsed, so a
			// non-numeric value throws NumberFormatException.
			sl.setCompressHight(Integer.parseInt(aJson.getString("compressHight")));
			sl.setCompressWidth(Integer.parseInt(aJson.getString("compressWidth")));
			sl.setCompressImgurl(aJson.getString("compressImgurl"));
		list.add(sl);
		}
	}

	// 计算按百分比后的宽度
	public int getBitmapWidth(int baifenW, int ScreenWidth) {
		// Multiplies before dividing, so integer division drops only the final fraction. For
		// example, ScreenWidth 720 with baifenW 50 gives 720*50/100 = 360.
		return ScreenWidth * baifenW / 100;
	}

	// 计算压缩后图片的高、宽
	public int getBitmapHeight(int bitmapH, int bitmapW_1, int Bitmap_D) {
		// Scales bitmapH by bitmapW_1 over Bitmap_D. For example, 400*360/480 = 300. A Bitmap_D of
		// 0 throws ArithmeticException.
		return bitmapH * bitmapW_1 / Bitmap_D;
	}
}
