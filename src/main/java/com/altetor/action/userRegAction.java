/*
 * Builds the registration request. The constructor keeps the phone, verification code, password
 * and invite code. getARGS turns these into the argument object along with the device imei, source
 * and app version. getJson wraps that object with a getFavour header for the literal command
 * "userReg". Caching is off and the request goes to NetData.userRegAction.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

/**
 * 用户注册请求
 *
 */
public class userRegAction extends Action {
    /**
     * This field hides the inherited phone, so getARGS sends the number entered for registration.
     */
    private String phone;
    private String reCode;
    private String passwd;
    private String INVITE_CODE;

    public userRegAction(UserInfoAction userInfoAction, String phone,
                         String reCode, String passwd,String INVITE_CODE) {
        super(userInfoAction);
        this.phone = phone;
        this.reCode = reCode;
        this.passwd = passwd;
        this.INVITE_CODE = INVITE_CODE;
    }

    @Override
    public boolean canCache() {
        return false;
    }

    @Override
    public String getAddress() {
        return NetData.userRegAction;
    }

    @Override
    public String getCache() {
        return null;
    }

    @Override
    public String getJson() {
        String jsonString = null;
        try {
            JSONObject obj = new JSONObject();
            obj.put(NetData.FAVOUR,
                    getFavour("userReg", NetData.version));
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
            // The app version is sent inside ARGS as well as in the getFavour header.
            object.put(NetData.VERSION, NetData.version);
            object.put("PASSWD", passwd);
            object.put(NetData.REGCODE, reCode);
            object.put("INVITE_CODE", INVITE_CODE);

        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the partly filled object is dropped and null is returned.
            object = null;
        }
        return object;
    }

}
