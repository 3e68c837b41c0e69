/*
 * Holds a reply's JSON and the request it answers; setReposon stores the JSON and then calls the
 * subclass's JsonToObject, which reads reposonJson.
 */
package com.altetor.network;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class Response implements Serializable {

    private static final long serialVersionUID = 690908020360101717L;

    private Request r;

    protected String tag = getClass().getSimpleName();

    public void setReposon(JSONObject reposon) {
        // Assigned first so JsonToObject sees the new JSON.
        this.reposonJson = reposon;
        this.JsonToObject();
    }

    public JSONObject getJSONObject() {
        return this.reposonJson;
    }

    protected abstract void JsonToObject();

    protected JSONObject reposonJson;

    public Request getRequest() {
        return r;
    }

    public void setRequest(Request r) {
        this.r = r;
    }
}
