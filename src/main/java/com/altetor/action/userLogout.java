/*
 * Builds the logout request from the inherited phone, imei, type and uid of the UserInfoAction
 * passed in; it takes no other arguments. getJson nests the getARGS object under NetData.ARGS
 * beside a getFavour header built from NetData.attentionCouponListCMD. getAddress returns
 * NetData.attentionCouponList, and caching is disabled.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

/**
 * 退出登陆请求
 *
 */
public class userLogout extends Action {

    public userLogout(UserInfoAction userInfoAction) {
        super(userInfoAction);
    }

    @Override
    public boolean canCache() {
        return false;
    }

    @Override
    public String getAddress() {
        return NetData.attentionCouponList;
    }

    @Override
    public String getCache() {
        return null;
    }

    @Override
    public String getJson() {
        // jsonString remains null when building fails, and that null is returned.
        String jsonString = null;
        try {
            JSONObject obj = new JSONObject();
            obj.put(NetData.FAVOUR,
                    getFavour(NetData.attentionCouponListCMD, NetData.version));
            obj.put(NetData.ARGS, getARGS());
            jsonString = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    public JSONObject getARGS() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put(NetData.PHONENO, phone);
            object.put(NetData.IMEI, imei);
            object.put(NetData.FROM, NetData.from);
            // TYPE and UID come from inherited fields filled from the UserInfoAction given to the
            // constructor.
            object.put("TYPE", type);
            object.put("UID", uid);
        } catch (Exception e) {
            e.printStackTrace();
            object = null;
        }
        return object;
    }

}
