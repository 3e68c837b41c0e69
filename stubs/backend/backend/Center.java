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
		ShopServer.COMMANDS.put("getCouponCardList", Center::cardBag);
		ShopServer.COMMANDS.put("delCouponCard", Center::dropCard);
		ShopServer.COMMANDS.put("getCouponListByUser", Center::downloads);
		ShopServer.COMMANDS.put("getLimistListByUser", Center::seckills);
		ShopServer.COMMANDS.put("getAttentionList", Center::follows);
		ShopServer.COMMANDS.put("attentionCouponList", Center::news);
	}

	/** The entries of a list that belong to the user. */
	static JSONArray mine(Call c, String list, JSONObject u) throws Exception {
		JSONArray all = c.server.list(list), out = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("uid").equals(u.getString("uid"))) {
				out.put(all.getJSONObject(i));
			}
		}
		return out;
	}

	/** The coupons in the user's card bag. */
	static void cardBag(Call c) throws Exception {
		JSONObject u = user(c);
		if (u == null) {
			return;
		}
		JSONArray cards = new JSONArray(), bag = mine(c, "cardBag", u);
		for (int i = 0; i < bag.length(); i++) {
			JSONObject k = c.server.find("coupons", "couponId", bag.getJSONObject(i).get("couponId"));
			cards.put(new JSONObject().put("couponId", "" + k.getInt("couponId")).put("couponName", k.getString("couponName"))
					.put("typeFlag", k.getString("typeFlag")).put("isExpired", k.getString("endDate").compareTo(Accounts.today()) < 0 ? 1 : 0));
		}
		c.put("CARDLIST", cards);
	}

	/** Takes a coupon out of the card bag. */
	static void dropCard(Call c) throws Exception {
		JSONArray bag = c.server.list("cardBag");
		for (int i = bag.length() - 1; i >= 0; i--) {
			JSONObject e = bag.getJSONObject(i);
			if (e.getString("uid").equals(c.arg("UID")) && e.get("couponId").toString().equals(c.arg("CID"))) {
				bag.remove(i);
				c.put("MESSAGE", "删除成功");
				return;
			}
		}
		c.fail("卡包中没有此优惠券");
	}

	/** The coupons the user downloaded, newest first. */
	static void downloads(Call c) throws Exception {
		JSONObject u = user(c);
		if (u == null) {
			return;
		}
		JSONArray rows = new JSONArray(), got = mine(c, "downloads", u);
		for (int i = got.length() - 1; i >= 0; i--) {
			JSONObject k = c.server.find("coupons", "couponId", got.getJSONObject(i).get("couponId"));
			JSONObject row = new JSONObject().put("couponLogo", k.getString("imgUrl"));
			for (String f : new String[] { "couponContent", "couponCount", "couponId", "couponName", "couponType", "curCount",
					"endDate", "strDate" }) {
				row.put(f, k.get(f).toString());
			}
			rows.put(row);
		}
		c.page("COUPONLIST", rows);
	}

	/** The seckills the user signed up for, with their state. */
	static void seckills(Call c) throws Exception {
		JSONObject u = user(c);
		if (u == null) {
			return;
		}
		JSONArray rows = new JSONArray(), signed = mine(c, "seckillSignups", u);
		for (int i = signed.length() - 1; i >= 0; i--) {
			JSONObject s = Coupons.seckill(c, signed.getJSONObject(i).get("limitID").toString());
			JSONObject row = new JSONObject().put("acount", "").put("state", Coupons.state(c, s))
					.put("strDate", Coupons.date(Coupons.start(c, s))).put("endDate", Coupons.date(Coupons.end(c, s)))
					.put("lastStrDate", Coupons.left(c, s));
			for (String f : new String[] { "count", "curCount", "limitID", "limitName", "merchantId", "merchantName",
					"newImgUrl1", "recommendTitle", "regulations" }) {
				row.put(f, s.get(f).toString());
			}
			rows.put(row);
		}
		c.page("LIMITLIST", rows);
	}

	/** The malls (TYPE 8) or brands (9) the user follows. */
	static void follows(Call c) throws Exception {
		JSONObject u = user(c);
		if (u == null) {
			return;
		}
		boolean malls = "8".equals(c.arg("TYPE"));
		JSONArray rows = new JSONArray(), followed = mine(c, "follows", u);
		for (int i = 0; i < followed.length(); i++) {
			JSONObject f = followed.getJSONObject(i);
			if (f.getString("type").equals(c.arg("TYPE"))) {
				JSONObject o = c.server.find(malls ? "malls" : "brands", malls ? "merchantId" : "brandId", f.getString("id"));
				rows.put(new JSONObject().put("id", f.getInt("id")).put("type", f.getInt("type")).put("title", o.getString("name"))
						.put("icon", o.getString(malls ? "logoUrl" : "imgUrl"))
						.put("remark", malls ? o.getString("address") : Discover.typeName(c, o.getString("typeId"))));
			}
		}
		c.page("ATTENTIONLIST", rows);
	}

	static boolean holds(JSONArray ids, String id) throws Exception {
		for (int i = 0; i < ids.length(); i++) {
			if (ids.get(i).toString().equals(id)) {
				return true;
			}
		}
		return false;
	}

	/** The promotions of the followed malls (type 8, mall-wide) and brands (type 9, brand). */
	static void news(Call c) throws Exception {
		JSONObject u = user(c);
		if (u == null) {
			return;
		}
		JSONArray rows = new JSONArray(), followed = mine(c, "follows", u), all = c.server.list("promotions");
		for (int i = 0; i < followed.length(); i++) {
			JSONObject f = followed.getJSONObject(i);
			boolean mall = "8".equals(f.getString("type"));
			for (int j = 0; j < all.length(); j++) {
				JSONObject p = all.getJSONObject(j);
				if (p.getInt("kind") == (mall ? 0 : 1) && holds(p.getJSONArray(mall ? "merchants" : "brands"), f.getString("id"))) {
					rows.put(new JSONObject().put("id", rows.length() + 1).put("couponid", p.getInt("id"))
							.put("title", p.getString("title")).put("img", p.getString("icon"))
							.put("strattime", p.getString("strDate")).put("endtime", p.getString("endDate"))
							.put("type", f.getInt("type")));
				}
			}
		}
		c.put("COUPONLIST", rows);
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
