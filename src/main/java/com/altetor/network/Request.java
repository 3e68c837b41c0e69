/*
 * Pairs an Action to send with the Response it fills; type names the request kind for duplicate
 * checks and observer callbacks, and code is set on error carriers.
 */
package com.altetor.network;

public class Request {

    private Action action;

    private Response response;

    private int type;

    private int code;

    public Request(Action action, Response response, int type) {
        this.action = action;
        this.response = response;
        this.type = type;
    }

    public Action getAction() {
        return action;
    }

    public Response getResponse() {
        // Links the response back to this request on each call; throws when response is null, as
        // in ErrorRequest.
        response.setRequest(this);
        return response;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return response.toString();
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setType(int type) {
        this.type = type;
    }
}
