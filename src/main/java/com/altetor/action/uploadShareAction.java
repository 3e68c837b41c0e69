/*
 * Builds the request that publishes a share post. The constructor stores the post's text, an
 * optional image, and the merchant, brand and type. getJson puts the getARGS object under
 * NetData.ARGS next to a header from the inherited getFavour for NetData.uploadShareCMD. The
 * caller's phone, imei and uid come from inherited fields filled from the UserInfoAction. canCache
 * returns false and getCache returns null, so each send goes to NetData.uploadShareAction.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

/**
 * 发布动态的请求
 *
 */

public class uploadShareAction extends Action {
    private String shareInfo;// 分享信息
    private int merchantId;// 商家ID
    private int brandId;// 品牌Id
    private int shareType;// 分享类型
    private String shareImage;

    public uploadShareAction(UserInfoAction userInfoAction, String shareInfo,
                             String shareImage, int merchantId, int brandId, int shareType) {
        super(userInfoAction);
        this.shareImage = shareImage;
        this.shareInfo = shareInfo;
        this.shareType = shareType;
        this.merchantId = merchantId;
        this.brandId = brandId;
    }

    @Override
    public String getJson() {
        // Stays null if building the JSON throws, and that null is what getJson returns.
        String jsonString = null;
        try {
            JSONObject obj = new JSONObject();
            obj.put(NetData.FAVOUR,
                    getFavour(NetData.uploadShareCMD, NetData.version));
            obj.put(NetData.ARGS, getARGS());
            jsonString = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    @Override
    public boolean canCache() {
        return false;
    }

    @Override
    public String getAddress() {
        return NetData.uploadShareAction;
    }

    @Override
    public String getCache() {
        return null;
    }

    public JSONObject getARGS() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put(NetData.PHONENO, phone);
            object.put(NetData.IMEI, imei);
            object.put(NetData.FROM, NetData.from);
            object.put("UID", uid);
            object.put("SHAREINFO", shareInfo);
            // With no image, the SHAREIMG key is left out rather than sent.
            if(shareImage!=null){
                object.put("SHAREIMG", shareImage);
            }
            object.put("MERCHANTID", merchantId);
            object.put("BRANDID", brandId);
            object.put("SHARETYPE", shareType);
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the partly filled object is dropped and null is returned.
            object = null;
        }
        return object;
    }

}
