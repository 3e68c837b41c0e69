package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Backend stand-in: the "more" menu's commands, the magazine subscription (per user and edition)
 * and the points help text.
 */
class More {

	static void register() {
		ShopServer.COMMANDS.put("magSubscription", More::subscribe);
		ShopServer.COMMANDS.put("getIntegralHelp", c -> c.put("INTEGRAL_HELP", c.server.data.getString("integralHelp")));
	}

	/** STATE 1 subscribes (or updates) the MAG_TYPE edition, 1 by e-mail, 2 in print; STATE 0 cancels it. */
	static void subscribe(Call c) throws Exception {
		if (c.user() == null) {
			c.fail("请先登录");
			return;
		}
		String uid = c.arg("UID");
		int type = c.argInt("MAG_TYPE");
		JSONArray all = c.server.list("magSubscriptions");
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject s = all.getJSONObject(i);
			if (uid.equals(s.getString("uid")) && type == s.getInt("magType")) {
				all.remove(i);
			}
		}
		if (c.argInt("STATE") == 0) {
			c.ok("已取消订阅");
			return;
		}
		if (type == 1 ? c.arg("EMAIL").isEmpty()
				: c.arg("NAME").isEmpty() || c.arg("ADDRESS").isEmpty() || c.arg("PHONENO").isEmpty()) {
			c.fail(type == 1 ? "请填写email地址" : "请填写完整的收件信息");
			return;
		}
		all.put(new JSONObject().put("uid", uid).put("magType", type).put("email", c.arg("EMAIL"))
				.put("name", c.arg("NAME")).put("address", c.arg("ADDRESS")).put("phone", c.arg("PHONENO")));
		c.ok("订阅成功");
	}
}
