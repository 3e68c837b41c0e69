/*
 * Base for response parsers. setJson stores the whole JSON object and reads the status block from
 * its FAVOUR entry. Only when the parsed res is 0 does it call the subclass's getData and then
 * read the paging values. Subclasses read their payload from reposonJson, so setJson must run
 * before getData.
 */
package com.altetor.json.response;

import org.json.JSONObject;

public abstract class Favour {

	private static final long serialVersionUID = 1L;

	protected JSONObject reposonJson;

	public String REG_CODE;
	public String MSG;
	public String MESSAGE;
	public String PASSID;
	public String COUNT;
	public String SHARECOUNT;
	public int res;
	protected String cmd;
	public String resText;
	public int page = 1;
	public int totlePage = 1;

	/**
	 * FAVOUR is a nested object encoded as a string, and inside it res and resText are required.
	 * The top-level MSG, MESSAGE, PASSID, COUNT and SHARECOUNT are read only when FAVOUR exists.
	 * Without FAVOUR, res keeps its default of 0, so getData still runs.
	 */
	public void getFavour(JSONObject json) throws Exception {
		if (json.has("FAVOUR")) {
			JSONObject FAVOUR = new JSONObject(json.getString("FAVOUR"));
			res = getRes(FAVOUR.getString("res"));
			resText = FAVOUR.getString("resText");
			if (FAVOUR.has("cmd")) {
				cmd = FAVOUR.getString("cmd");
			}
			if (json.has("MSG")) {
				MSG = json.getString("MSG");
			}
			if (json.has("MESSAGE")) {
				MESSAGE = json.getString("MESSAGE");
			}
			if (json.has("PASSID")) {
				PASSID = json.getString("PASSID");
			}
			if (json.has("COUNT")) {
				COUNT = json.getString("COUNT");
			}
			if (json.has("SHARECOUNT")) {
				SHARECOUNT = json.getString("SHARECOUNT");
			}
		}
	}

	public void setJson(JSONObject json) throws Exception {
		reposonJson = json;
		getFavour(json);
		if (res == 0) {
			getData();
			try {
				if (json.has("PAGE")) {
					page = Integer.parseInt(json.getString("PAGE"));
				}
				if (json.has("TOTALPAGE")) {
					totlePage = Integer.parseInt(json.getString("TOTALPAGE"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public abstract void getData() throws Exception;

	/**
	 * A non-numeric res throws NumberFormatException, which propagates out of setJson.
	 */
	public int getRes(String res) {
		return Integer.parseInt(res);
	}
}
