/*
 * Builds the sign-in request for the current user. getARGS gathers the inherited phone, imei and
 * uid, the app version and the device position held in Constants. getJson wraps that object with
 * the getFavour header for NetData.userSignInCMD. Nothing is cached, so each sign-in goes to
 * NetData.userSignInAction.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.Constants;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

/**
 * 签到请求
 *
 */
public class userSignInAction extends Action {

    public userSignInAction(UserInfoAction userInfoAction) {
        super(userInfoAction);
    }

    @Override
    public boolean canCache() {
        return false;
    }

    @Override
    public String getAddress() {
        return NetData.userSignInAction;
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
                    getFavour(NetData.userSignInCMD, NetData.version));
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
            object.put(NetData.VERSION, NetData.version);
            object.put("UID", uid);
            // Y carries Constants.mLatitude and X carries Constants.mLongitude, read when getARGS
            // runs. The position must be updated before the request is built if it is to be
            // current.
            object.put("Y", Constants.mLatitude);
            object.put("X", Constants.mLongitude);
        } catch (Exception e) {
            e.printStackTrace();
            object = null;
        }
        return object;
    }

}
