/*
 * Builds the login request. The constructor keeps the phone number and password, and getARGS puts
 * them in the argument object with the inherited imei and NetData.from. getJson wraps that object
 * with the getFavour header for NetData.CMDuserLogin. Caching is off, so each login goes to
 * NetData.userLoginAction.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

/**
 * 用户登陆请求
 *
 */
public class userLoginAction extends Action {

    private String PASSWORD;// 密码

    private String USERNAME;
    public userLoginAction(UserInfoAction userInfoAction, String phone, String password) {
        super(userInfoAction);
        PASSWORD = password;
        USERNAME = phone;
    }

    @Override
    public boolean canCache() {
        return false;
    }

    @Override
    public String getAddress() {
        return NetData.userLoginAction;
    }

    @Override
    public String getCache() {
        return null;
    }

    @Override
    public String getJson() {
        // Remains null when building fails, and callers then receive null instead of a request
        // body.
        String jsonString = null;
        try {
            JSONObject obj = new JSONObject();
            obj.put(NetData.FAVOUR,
                    getFavour(NetData.CMDuserLogin, NetData.version));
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
            // The phone given to the constructor is sent as PHONENO, not the inherited phone
            // field.
            object.put(NetData.PHONENO, USERNAME);
            object.put(NetData.IMEI, imei);
            object.put(NetData.FROM, NetData.from);
            object.put("PASSWD", PASSWORD);
        } catch (Exception e) {
            e.printStackTrace();
            object = null;
        }
        return object;
    }

}
