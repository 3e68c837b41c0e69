package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Backend stand-in: accounts (log in, register, SMS codes, activation, password reset, binding a
 * phone) and the mailing address.
 */
class Accounts {
	private static final Random RANDOM = new Random();

	static void register() {
		ShopServer.COMMANDS.put("userLogin", Accounts::login);
		ShopServer.COMMANDS.put("userReg", Accounts::reg);
		ShopServer.COMMANDS.put("getBackPwd1", c -> sendCode(c, true));
		ShopServer.COMMANDS.put("getRegCode", c -> sendCode(c, false));
		ShopServer.COMMANDS.put("getBackPwd2", Accounts::resetPassword);
		ShopServer.COMMANDS.put("addPhone", Accounts::addPhone);
		ShopServer.COMMANDS.put("actAcct", Accounts::activate);
		ShopServer.COMMANDS.put("editAndDeleteAddress", Accounts::address);
	}

	/** The user whose phone or e-mail is the login. */
	static JSONObject byLogin(Call c, String login) {
		if (login.isEmpty()) {
			return null;
		}
		JSONObject u = c.server.find("users", "phoneno", login);
		return u != null ? u : c.server.find("users", "email", login);
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** USERINFO as the client reads it. */
	static JSONObject userInfo(JSONObject u) throws Exception {
		JSONObject info = new JSONObject();
		for (String k : new String[] { "uid", "phoneno", "email", "name", "headImg", "birthday", "sex",
				"imei", "integral", "status", "vip", "endTime" }) {
			info.put(k, u.optString(k, ""));
		}
		return info;
	}

	static JSONArray addresses(Call c, String uid) throws Exception {
		JSONArray mine = new JSONArray();
		JSONArray all = c.server.list("addresses");
		for (int i = 0; i < all.length(); i++) {
			if (uid.equals(all.getJSONObject(i).getString("uid"))) {
				mine.put(all.getJSONObject(i));
			}
		}
		return mine;
	}

	static void login(Call c) throws Exception {
		JSONObject u = byLogin(c, c.arg("PHONENO"));
		if (u == null || !u.getString("passwd").equals(c.arg("PASSWD"))) {
			c.fail("用户名或密码错误");
			return;
		}
		c.ok("登录成功").put("USERINFO", userInfo(u)).put("ADDRESSLIST", addresses(c, u.getString("uid")))
				.put("ISSIGN", today().equals(u.optString("signDate")) ? 1 : 0)
				.put("TESTERLIST", giftStrip(c));
	}

	/** The points gifts shown in my centre. */
	static JSONArray giftStrip(Call c) throws Exception {
		JSONArray strip = new JSONArray();
		JSONArray all = c.server.list("testers");
		for (int i = 0; i < all.length(); i++) {
			JSONObject t = all.getJSONObject(i);
			strip.put(new JSONObject().put("testerID", t.getInt("testerId")).put("testerName", t.getString("testerName"))
					.put("img", t.getString("testerLogo")));
		}
		return strip;
	}

	static void reg(Call c) throws Exception {
		String phone = c.arg("PHONENO");
		if (c.server.find("users", "phoneno", phone) != null) {
			c.fail("该手机号已注册");
			return;
		}
		JSONObject u = new JSONObject().put("uid", "" + c.server.nextId("users", "uid")).put("phoneno", phone)
				.put("email", "").put("passwd", c.arg("PASSWD")).put("name", phone).put("headImg", "")
				.put("birthday", "").put("sex", "1").put("imei", c.arg("IMEI")).put("integral", "0")
				.put("status", "0").put("vip", "0");
		c.server.list("users").put(u);
		JSONObject info = userInfo(u).put("passWd", c.arg("PASSWD"));
		c.ok("注册成功").put("USERINFO", info);
	}

	/** Issues an SMS code to the phone: for a registered phone, or for one not yet bound. */
	static void sendCode(Call c, boolean registered) throws Exception {
		String phone = c.arg("PHONENO");
		boolean known = c.server.find("users", "phoneno", phone) != null;
		if (known != registered) {
			c.fail(registered ? "该手机号未注册" : "该手机号已被使用");
			return;
		}
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		c.server.data.getJSONObject("smsCodes").put(phone, code);
		c.ok("验证码已发送到" + phone).put("REG_CODE", code);
	}

	static boolean codeOk(Call c, String code) throws Exception {
		return !code.isEmpty() && code.equals(c.server.data.getJSONObject("smsCodes").optString(c.arg("PHONENO")));
	}

	static void resetPassword(Call c) throws Exception {
		JSONObject u = c.server.find("users", "phoneno", c.arg("PHONENO"));
		if (u == null || !codeOk(c, c.arg("PWCODE"))) {
			c.fail("验证码错误");
			return;
		}
		u.put("passwd", c.arg("PASSWORD"));
		c.server.data.getJSONObject("smsCodes").remove(c.arg("PHONENO"));
		c.ok("密码修改成功");
	}

	static void addPhone(Call c) throws Exception {
		JSONObject u = byLogin(c, c.arg("EMAIL"));
		if (u == null || !codeOk(c, c.arg("REG_CODE"))) {
			c.fail("验证码错误");
			return;
		}
		u.put("phoneno", c.arg("PHONENO"));
		c.server.data.getJSONObject("smsCodes").remove(c.arg("PHONENO"));
		c.ok("绑定成功");
	}

	static void activate(Call c) throws Exception {
		JSONObject u = c.user() != null ? c.user() : c.server.find("users", "phoneno", c.arg("PHONENO"));
		if (u == null) {
			c.fail("该手机号未注册");
			return;
		}
		u.put("status", "1");
		c.ok("激活成功");
	}

	/** DA "1" deletes the address, else ADDRESSID "0" adds one and any other id edits it. */
	static void address(Call c) throws Exception {
		JSONObject u = c.user();
		if (u == null) {
			c.fail("请先登录");
			return;
		}
		JSONArray all = c.server.list("addresses");
		JSONObject a = c.server.find("addresses", "addressid", c.arg("ADDRESSID"));
		if (a != null && !a.getString("uid").equals(u.getString("uid"))) {
			a = null;
		}
		if ("1".equals(c.arg("DA"))) {
			for (int i = 0; a != null && i < all.length(); i++) {
				if (all.getJSONObject(i) == a) {
					all.remove(i);
				}
			}
			c.ok("删除成功").put("ADDRESSLIST", addresses(c, u.getString("uid")));
			return;
		}
		if (a == null) {
			a = new JSONObject().put("uid", u.getString("uid")).put("addressid", "" + c.server.nextId("addresses", "addressid"))
					.put("defaultAddress", "0");
			all.put(a);
		}
		a.put("provinceCode", c.arg("PC")).put("provinceName", c.arg("PN")).put("cityName", c.arg("CN"))
				.put("address", c.arg("ADDRESS")).put("name", c.arg("NAME")).put("mobile", c.arg("MOBILE"))
				.put("tel", c.arg("TEL")).put("postCode", c.arg("POSTCODE"));
		c.ok("保存成功").put("ADDRESSLIST", addresses(c, u.getString("uid")));
	}
}
