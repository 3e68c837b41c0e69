/*
 * Base for the payloads NetManager sends: the constructor copies imei, phone and uid from
 * UserInfoAction, and subclasses supply the address, the JSON body, a cached reply and whether
 * that cache may be used.
 */
package com.altetor.network;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;

import org.json.JSONObject;

public abstract class Action {

    protected final String tag = getClass().getSimpleName();

    public String type = "POST";

    protected String imei;
    protected String phone;
    protected String uid;

    /**
     * 属性的字段
     */
    protected static JSONObject getFavour(String cmd, String version) {
        // Holds the command and version under NetData's key names; a failing put is printed and
        // the partly filled object is still returned.
        JSONObject favour = new JSONObject();
        try {
            favour.put(NetData.CMD, cmd);
            favour.put(NetData.VERSION, version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return favour;
    }


    public Action(UserInfoAction user) {
        this.imei = user.getImei();
        this.phone = user.getPhoneno();
        this.uid = user.getUid();
    }

    /**
     * 获得请求地址
     *
     * @return
     */
    public abstract String getAddress();

    public abstract String getJson();

    public abstract String getCache();

    /**
     * whether this request can be served from the cache
     */
    public abstract boolean canCache();

    /**
     * Returns an empty string here, which NetManager treats like a missing reply.
     */
    public String postToService() {
        return "";
    }
}
