/*
 * Builds the JSON body for the getAttentionList request, which asks for one page of a list. The
 * constructor's type and page are stored, and getARGS sends them as TYPE and the PAGE key next to
 * the user's phone, IMEI, source and uid. getJson wraps these under a FAVOUR header from
 * getAttentionListCMD.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

/**
 * 获取关注列表
 */
public class GetAttentionListAction extends Action {

	private int TYPE;
	private int PAGE;

	public GetAttentionListAction(UserInfoAction uer, int type, int page) {
		super(uer);
		this.TYPE = type;
		this.PAGE = page;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getAttentionList;
	}

	@Override
	public String getCache() {
		return null;
	}

	@Override
	public String getJson() {
		JSONObject json;
		String data = null;
		try {
			json = new JSONObject();
			json.put(NetData.FAVOUR,
					getFavour(NetData.getAttentionListCMD, NetData.version));
			json.put(NetData.ARGS, getARGS());
			data = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	public JSONObject getARGS() {
		JSONObject args;
		try {
			args = new JSONObject();
			args.put(NetData.PHONENO, phone);
			args.put(NetData.IMEI, imei);
			args.put(NetData.FROM, NetData.from);
			// TYPE and PAGE are ints here, so they serialize as JSON numbers, while the add and
			// cancel actions send TYPE as a string.
			args.put("TYPE", TYPE);
			args.put("UID", uid);
			args.put(NetData.PAGE, PAGE);
		} catch (Exception e) {
			args = null;
			e.printStackTrace();
		}
		return args;
	}

}
