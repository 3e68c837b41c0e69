package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/** Backend stand-in: push messages, each handed once to each device that polls. */
class Push {

	static void register() {
		ShopServer.COMMANDS.put("getPushForAndroidB", Push::next);
	}

	static void next(Call c) throws Exception {
		JSONArray all = c.server.list("pushes");
		String device = c.arg("IMEI") + "/" + c.arg("UID");
		for (int i = 0; i < all.length(); i++) {
			JSONObject p = all.getJSONObject(i);
			JSONArray sent = p.optJSONArray("sentTo");
			if (sent == null) {
				p.put("sentTo", sent = new JSONArray());
			}
			if (!sent.toString().contains(JSONObject.quote(device))) {
				sent.put(device);
				c.put("CLIENTPUSHINFO", new JSONObject(p, new String[] { "id", "pushType", "itemType", "itemid",
						"itemLink", "endDate", "title" }));
				return;
			}
		}
		c.fail("没有新消息");
	}
}
