package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Backend stand-in: my centre (daily check-in, nickname, portrait, profile, password, points
 * history, tasks, points gifts and redemptions).
 */
class Center {

	static void register() {
		ShopServer.COMMANDS.put("userSignIn", Center::signIn);
		ShopServer.COMMANDS.put("updNickName", c -> profile(c, "name", c.arg("NICKNAME")));
		ShopServer.COMMANDS.put("updPortrait", Center::portrait);
		ShopServer.COMMANDS.put("updPerInfo", Center::personInfo);
		ShopServer.COMMANDS.put("updatePwd", Center::password);
		ShopServer.COMMANDS.put("getUserIntegralItem", Center::points);
		ShopServer.COMMANDS.put("missoncenter", Center::missions);
		ShopServer.COMMANDS.put("missonapply", Center::claimMission);
		ShopServer.COMMANDS.put("getTesters", c -> c.page("TESTERLIST", c.server.list("testers")));
		ShopServer.COMMANDS.put("getTesterDetail", c -> c.put("TESTERINFO", c.server.find("testers", "testerId", c.arg("TID"))));
		ShopServer.COMMANDS.put("tester", Center::redeem);
		ShopServer.COMMANDS.put("getTestListByUser", Center::redemptions);
	}

	/** The user of the UID argument; fails the call when there is none. */
	static JSONObject user(Call c) throws Exception {
		JSONObject u = c.user();
		if (u == null) {
			c.fail("请先登录");
		}
		return u;
	}

	/** Adds (isFlag 0) or takes (isFlag 1) points, with a line in the user's points history. */
	static void points(Call c, JSONObject u, int count, String from, int isFlag) throws Exception {
		u.put("integral", "" + (Integer.parseInt(u.getString("integral")) + (isFlag == 0 ? count : -count)));
		c.server.list("integralItems").put(new JSONObject().put("id", c.server.nextId("integralItems", "id"))
				.put("userid", u.getInt("uid")).put("fromFlag", 0).put("comForm", from).put("integralCount", count)
				.put("recDate", Accounts.today()).put("isFlag", isFlag));
	}

	static void signIn(Call c) throws Exception {
		JSONObject u = user(c);
		if (u == null) {
			return;
		}
		if (Accounts.today().equals(u.optString("signDate"))) {
			c.fail("今天已经签到过了");
			return;
		}
		int count = c.server.data.getInt("signInPoints");
		u.put("signDate", Accounts.today());
		points(c, u, count, "每日签到", 0);
		c.ok("签到成功").put("INTEGRAL", "" + count);
	}

	static void profile(Call c, String field, String value) throws Exception {
		JSONObject u = user(c);
		if (u == null) {
			return;
		}
		if (value.isEmpty()) {
			c.fail("昵称不能为空");
			return;
		}
		u.put(field, value);
		c.ok("修改成功");
	}

	/** Keeps the uploaded picture; the user's headImg then names it. */
	static void portrait(Call c) throws Exception {
		JSONObject u = user(c);
		if (u == null) {
			return;
		}
		String name = "/img/upload/head" + u.getString("uid") + "-" + System.currentTimeMillis() + ".jpg";
		c.server.images.put(name, java.util.Base64.getMimeDecoder().decode(c.img));
		u.put("headImg", "http://int.shop.example" + name);
		c.ok("头像上传成功");
	}

	static void personInfo(Call c) throws Exception {
		JSONObject u = user(c);
		if (u == null) {
			return;
		}
		u.put("sex", c.arg("SEX")).put("birthday", c.arg("BIRTHDAY"));
		if (!c.arg("NIKENAME").isEmpty()) {
			u.put("name", c.arg("NIKENAME"));
		}
		c.ok("保存成功");
	}

	static void password(Call c) throws Exception {
		JSONObject u = user(c);
		if (u == null) {
			return;
		}
		if (!u.getString("passwd").equals(c.arg("OLD_PWD"))) {
			c.fail("原密码错误");
			return;
		}
		u.put("passwd", c.arg("NEW_PWD"));
		c.ok("密码修改成功");
	}

	static void points(Call c) throws Exception {
		JSONObject u = user(c);
		if (u == null) {
			return;
		}
		JSONArray mine = new JSONArray();
		JSONArray all = c.server.list("integralItems");
		for (int i = all.length() - 1; i >= 0; i--) {
			if (all.getJSONObject(i).getInt("userid") == u.getInt("uid")) {
				mine.put(all.getJSONObject(i));
			}
		}
		c.page("INTEGRALITEMLIST", mine).put("TOTALINTEGER", u.getString("integral"));
	}

	static void missions(Call c) throws Exception {
		c.put("MISSIONLIST", c.server.list("missions"));
	}

	/** Each task's points are given once to a user. */
	static void claimMission(Call c) throws Exception {
		JSONObject u = user(c);
		JSONObject m = c.server.find("missions", "missionid", c.arg("MISSIONID"));
		if (u == null) {
			return;
		}
		if (m == null) {
			c.fail("没有这个任务");
			return;
		}
		JSONArray done = u.has("missionsDone") ? u.getJSONArray("missionsDone") : new JSONArray();
		for (int i = 0; i < done.length(); i++) {
			if (done.getString(i).equals(m.getString("missionid"))) {
				c.fail("该任务的积分已经领取过了");
				return;
			}
		}
		u.put("missionsDone", done.put(m.getString("missionid")));
		points(c, u, m.getInt("miss_integral"), m.getString("title"), 0);
		c.ok("领取成功，获得" + m.getString("miss_integral") + "积分");
	}

	/** Takes the gift's points (VIP price for VIPs) and one of its stock. */
	static void redeem(Call c) throws Exception {
		JSONObject u = user(c);
		JSONObject t = c.server.find("testers", "testerId", c.arg("TID"));
		if (u == null) {
			return;
		}
		if (t == null || t.getInt("curCount") <= 0) {
			c.fail("礼品已经兑换完了");
			return;
		}
		int cost = t.getInt("1".equals(u.optString("vip")) ? "vipIntegral" : "userIntegral");
		if (Integer.parseInt(u.getString("integral")) < cost) {
			c.fail("您的积分不足");
			return;
		}
		points(c, u, cost, "兑换" + t.getString("testerName"), 1);
		t.put("curCount", "" + (t.getInt("curCount") - 1)).put("count", "" + (t.getInt("count") + 1));
		c.server.list("redemptions").put(new JSONObject().put("uid", u.getString("uid")).put("testerId", t.getString("testerId")));
		c.ok("兑换成功，我们会尽快为您寄出");
	}

	static void redemptions(Call c) throws Exception {
		JSONObject u = user(c);
		if (u == null) {
			return;
		}
		JSONArray mine = new JSONArray();
		JSONArray all = c.server.list("redemptions");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("uid").equals(u.getString("uid"))) {
				mine.put(c.server.find("testers", "testerId", all.getJSONObject(i).getString("testerId")));
			}
		}
		c.page("TESTERLIST", mine);
	}
}
