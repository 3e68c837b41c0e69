/*
 * Builds the editAndDeleteAddress request for one saved address, with the int type picking the
 * payload. Types 0 and 1 send the edited fields with DA set to "0". Type 2 sends DA "1" with blank
 * fields. Any other type sends only the user's identity keys. getJson wraps ARGS under a FAVOUR
 * header from the literal command editAndDeleteAddress.
 */
package com.altetor.action;

import com.altetor.bean.data.ADDRESSLIST;
import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class editAndDeleteAddressAction extends Action {

	private String adressName;
	private String adressPh;
	private String postCode;
	private String CityName;
	private String adressS;

	/**
	 * getARGS reads the user's phone, IMEI, name and uid through this reference instead of the
	 * inherited fields, which is why it is kept.
	 */
	UserInfoAction userInfo;
	ADDRESSLIST address;
	int type;

	public editAndDeleteAddressAction(int type, UserInfoAction userInfoAction,
			ADDRESSLIST address, String adressName, String adressPone,
			String postCode, String cityName, String adressS) {
		super(userInfoAction);
		userInfo = userInfoAction;
		this.address = address;
		this.type = type;
		this.adressName = adressName;
		this.adressPh = adressPone;
		this.postCode = postCode;
		this.CityName = cityName;
		this.adressS = adressS;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.editAndDeleteAddressAction;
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
					getFavour("editAndDeleteAddress", NetData.version));
			json.put(NetData.ARGS, getARGS());
			data = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	public JSONObject getARGS() {
		JSONObject json;
		try {
			json = new JSONObject();
			json.put(NetData.PHONENO, userInfo.getPhoneno());
			json.put(NetData.IMEI, userInfo.getImei());
			json.put(NetData.FROM, NetData.from);
			json.put("USERNAME", userInfo.getName());
			json.put("UID", userInfo.getUid());
			switch (type) {
			// Types 0 and 1 build the same payload. Province code, province name, city code and
			// TEL come from address, while city name, street, contact name, mobile and postcode
			// come from the constructor arguments.
			case 0:
			case 1:
				json.put("ADDRESSID", address.getAddRessid());
				json.put("PC", address.getProvinceCode());
				json.put("PN", address.getProvinceName());
				json.put("CC", address.getCityCode());
				json.put("CN", CityName);
				json.put("ADDRESS", adressS);
				json.put("NAME", adressName);
				json.put("MOBILE", adressPh);
				json.put("TEL", address.getTel());
				json.put("POSTCODE", postCode);
				json.put("DA", "0");
				break;
			// Type 2 keeps only ADDRESSID, sets the other address keys to empty strings without
			// any MOBILE key, and flags DA as "1".
			case 2:
				json.put("ADDRESSID", address.getAddRessid());
				json.put("PC", "");
				json.put("PN", "");
				json.put("CC", "");
				json.put("CN", "");
				json.put("ADDRESS", "");
				json.put("NAME", "");
				json.put("TEL", "");
				json.put("POSTCODE", "");
				json.put("DA", "1");
				break;
			default:
				break;
			}
		} catch (Exception e) {
			// A null address for types 0 to 2 throws inside a getter call, and this catch then
			// returns null.
			e.printStackTrace();
			json = null;
		}
		return json;
	}
}
