package backend;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Backend stand-in: coupons (details, download to a phone, card bag, favourites, passes for the
 * wallet check) and seckills (state from their dates, sign-up, grabbing the stock, winners). A
 * seckill's dates are kept in the seed as minutes from the stand-in's start.
 */
class Coupons {

	static void register() {
		ShopServer.COMMANDS.put("getCouponInfoDetail.action", Coupons::coupon);
		ShopServer.COMMANDS.put("downCouponInfo", Coupons::download);
		ShopServer.COMMANDS.put("addCouponCard", c -> keep(c, "cardBag", "卡包中已有此优惠券", "已放入卡包"));
		ShopServer.COMMANDS.put("favoriteCoupon", c -> keep(c, "favourites", "您已经收藏过此优惠券", "收藏成功"));
		ShopServer.COMMANDS.put("addPass", Coupons::pass);
		ShopServer.COMMANDS.put("getLimitById", Coupons::seckill);
		ShopServer.COMMANDS.put("limitApply", Coupons::signUp);
		ShopServer.COMMANDS.put("limit", Coupons::grab);
	}

	static JSONObject coupon(Call c, Object id) {
		return c.server.find("coupons", "couponId", id);
	}

	/** A coupon, with its malls and their distance from X,Y. */
	static void coupon(Call c) throws Exception {
		JSONObject k = coupon(c, c.arg("CID"));
		if (k == null) {
			c.fail("该优惠券不存在");
			return;
		}
		JSONObject info = new JSONObject();
		for (String f : new String[] { "couponId", "couponName", "couponContent", "couponType", "strDate", "endDate",
				"curCount", "imageId", "imgUrl", "typeFlag", "review" }) {
			info.put(f, k.get(f).toString());
		}
		double x = c.args.optDouble("X", 0), y = c.args.optDouble("Y", 0);
		JSONArray malls = new JSONArray();
		JSONArray ids = k.getJSONArray("merchants");
		for (int i = 0; i < ids.length(); i++) {
			JSONObject m = c.server.find("malls", "merchantId", ids.get(i));
			double km = Math.hypot(m.getDouble("x") - x, m.getDouble("y") - y) * 100;
			malls.put(new JSONObject().put("merchantId", m.getInt("merchantId")).put("name", m.getString("name"))
					.put("address", m.getString("address")).put("distance", String.format("%.1fkm", km))
					.put("x", "" + m.getDouble("x")).put("y", "" + m.getDouble("y")));
		}
		c.put("COUPONINFO", info).put("MERCHANTLIST", malls);
	}

	/** Sends the coupon to a phone, one per phone, while the stock lasts. */
	static void download(Call c) throws Exception {
		JSONObject k = coupon(c, c.arg("CID"));
		String phone = c.arg("PHONE");
		if (k == null) {
			c.fail("该优惠券不存在");
			return;
		}
		if (!phone.matches("1\\d{10}")) {
			c.fail("请输入正确的手机号码");
			return;
		}
		JSONArray downloads = c.server.list("downloads");
		for (int i = 0; i < downloads.length(); i++) {
			JSONObject d = downloads.getJSONObject(i);
			if (d.getString("phone").equals(phone) && d.getInt("couponId") == k.getInt("couponId")) {
				c.fail("该手机号已下载过此优惠券");
				return;
			}
		}
		if (k.getInt("curCount") <= 0) {
			c.fail("很遗憾，优惠券已经发完了");
			return;
		}
		k.put("curCount", k.getInt("curCount") - 1).put("count", k.getInt("count") + 1);
		String code = String.format("%06d", (k.getInt("couponId") * 7919 + downloads.length() * 104729) % 1000000);
		downloads.put(new JSONObject().put("uid", c.arg("UID")).put("phone", phone).put("couponId", k.getInt("couponId"))
				.put("code", code).put("date", Accounts.today()));
		c.ok("下载成功").put("MSG", "优惠券已发送到" + phone + "，验证码" + code);
	}

	/** Puts the coupon in the user's card bag or favourites, once. */
	static void keep(Call c, String list, String twice, String done) throws Exception {
		JSONObject k = coupon(c, c.arg("CID"));
		if (c.user() == null) {
			c.fail("请先登录");
			return;
		}
		if (k == null) {
			c.fail("该优惠券不存在");
			return;
		}
		JSONArray kept = c.server.list(list);
		for (int i = 0; i < kept.length(); i++) {
			JSONObject e = kept.getJSONObject(i);
			if (e.getString("uid").equals(c.arg("UID")) && e.getInt("couponId") == k.getInt("couponId")) {
				c.fail(twice);
				return;
			}
		}
		kept.put(new JSONObject().put("uid", c.arg("UID")).put("couponId", k.getInt("couponId")));
		c.ok(done);
	}

	/** A pass for checking the coupon with the wallet device. */
	static void pass(Call c) throws Exception {
		JSONObject k = coupon(c, c.arg("COUPONID"));
		if (c.server.find("users", "uid", c.arg("USERID")) == null) {
			c.fail("请先登录");
			return;
		}
		if (k == null || k.getInt("curCount") <= 0) {
			c.fail("很遗憾，优惠券已经发完了");
			return;
		}
		String id = String.format("AS%04d%04d%02d", k.getInt("couponId"), Integer.parseInt(c.arg("USERID")),
				c.server.list("passes").length() + 1);
		c.server.list("passes").put(new JSONObject().put("passId", id).put("uid", c.arg("USERID"))
				.put("couponId", k.getInt("couponId")));
		c.ok("通行证已生成").put("PASSID", id);
	}

	// ---- seckills ----

	static long minutes(Call c, JSONObject s, String field) throws Exception {
		JSONObject data = c.server.data;
		if (!data.has("clockStart")) {
			data.put("clockStart", System.currentTimeMillis());
		}
		return data.optLong("clockStart") + s.optLong(field) * 60000L;
	}

	static long start(Call c, JSONObject s) throws Exception {
		return minutes(c, s, "startInMinutes");
	}

	static long end(Call c, JSONObject s) throws Exception {
		return start(c, s) + s.optLong("lengthMinutes") * 60000L;
	}

	/** 1 not yet started, 3 running, 4 over. */
	static int state(Call c, JSONObject s) throws Exception {
		long now = System.currentTimeMillis();
		return now < start(c, s) ? 1 : now < end(c, s) ? 3 : 4;
	}

	/** "距开始2小时5分9秒": the time to the start (or end) as the screens parse it. */
	static String left(Call c, JSONObject s) throws Exception {
		int state = state(c, s);
		if (state == 4) {
			return "已结束";
		}
		long secs = ((state == 1 ? start(c, s) : end(c, s)) - System.currentTimeMillis()) / 1000;
		return (state == 1 ? "距开始" : "距结束") + secs / 3600 + "小时" + secs % 3600 / 60 + "分" + secs % 60 + "秒";
	}

	static String date(long t) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
	}

	/** LIMITLIST of the feed: the seckills not over yet. */
	static JSONArray currentSeckills(Call c) throws Exception {
		JSONArray list = new JSONArray();
		JSONArray all = c.server.list("seckills");
		for (int i = 0; i < all.length(); i++) {
			JSONObject s = all.getJSONObject(i);
			if (state(c, s) != 4) {
				list.put(new JSONObject().put("limitID", "" + s.getInt("limitID")).put("limitName", s.getString("limitName"))
						.put("logo", s.getString("newImgUrl1")).put("lastStrDate", left(c, s))
						.put("curCount", "" + s.getInt("curCount")));
			}
		}
		return list;
	}

	static JSONObject signUp(Call c, JSONObject s, String uid) throws Exception {
		JSONArray all = c.server.list("seckillSignups");
		for (int i = 0; i < all.length(); i++) {
			JSONObject e = all.getJSONObject(i);
			if (e.getInt("limitID") == s.getInt("limitID") && e.getString("uid").equals(uid)) {
				return e;
			}
		}
		return null;
	}

	static JSONObject seckill(Call c, String lid) {
		return c.server.find("seckills", "limitID", lid);
	}

	/** A seckill with its state, the user's sign-up, its question and its winners. */
	static void seckill(Call c) throws Exception {
		JSONObject s = seckill(c, c.arg("LID"));
		if (s == null) {
			c.fail("该秒杀不存在");
			return;
		}
		JSONArray signups = c.server.list("seckillSignups");
		JSONArray winners = new JSONArray();
		int applied = 0;
		for (int i = 0; i < signups.length(); i++) {
			JSONObject e = signups.getJSONObject(i);
			if (e.getInt("limitID") == s.getInt("limitID")) {
				applied++;
				if ("1".equals(e.getString("state"))) {
					String p = e.getString("phoneno");
					winners.put(new JSONObject().put("phoneno", p.substring(0, 3) + "****" + p.substring(7)));
				}
			}
		}
		JSONObject info = new JSONObject();
		for (String f : new String[] { "limitID", "limitName", "merchantId", "merchantName", "count", "curCount",
				"newImgUrl1", "recommendTitle", "regulations", "mobileContent", "vipingEtral", "useringEtral" }) {
			info.put(f, s.get(f).toString());
		}
		info.put("acount", "" + applied).put("state", "" + state(c, s)).put("strDate", date(start(c, s)))
				.put("endDate", date(end(c, s))).put("lastStrDate", left(c, s));
		JSONObject mine = signUp(c, s, c.arg("UID"));
		String none = Discover.EMPTY;
		c.put("LIMITINFO", info).put("QUESTIONINFO", s.getJSONObject("question")).put("TIPINFO", s.getJSONObject("tip"))
				.put("LIMITSUCCESSLIST", winners)
				.put("LIMITAPPLYINFO", new JSONObject().put("id", mine == null ? none : mine.optString("limitID"))
						.put("limitMobileId", none).put("webUserId", mine == null ? none : mine.getString("uid"))
						.put("recDate", mine == null ? none : mine.optString("recDate", none))
						.put("limitState", mine == null ? none : mine.getString("state"))
						.put("limitDate", mine == null ? none : mine.optString("limitDate", none))
						.put("message", mine == null ? "您没有报名此次秒杀" : none));
	}

	/** Signs the user up for a seckill that has not started. */
	static void signUp(Call c) throws Exception {
		JSONObject s = seckill(c, c.arg("LID"));
		String uid = c.arg("USER_ID");
		JSONObject u = c.server.find("users", "uid", uid);
		if (s == null || u == null) {
			c.fail(s == null ? "该秒杀不存在" : "请先登录");
			return;
		}
		if (state(c, s) != 1) {
			c.fail("报名已经结束");
			return;
		}
		if (signUp(c, s, uid) != null) {
			c.fail("您已经报过名了");
			return;
		}
		c.server.list("seckillSignups").put(new JSONObject().put("limitID", s.getInt("limitID")).put("uid", uid)
				.put("phoneno", u.getString("phoneno")).put("state", "0").put("recDate", date(System.currentTimeMillis())));
		c.ok("报名成功").put("TIPINFO", s.getJSONObject("tip"));
	}

	/** Grabs one item of a running seckill for a signed-up user while the stock lasts. */
	static void grab(Call c) throws Exception {
		JSONObject s = seckill(c, c.arg("LID"));
		JSONObject mine = s == null ? null : signUp(c, s, c.arg("UID"));
		if (s == null || state(c, s) != 3) {
			c.fail("秒杀未开始或已经结束");
		} else if (mine == null) {
			c.fail("您没有报名此次秒杀");
		} else if ("1".equals(mine.getString("state"))) {
			c.fail("您已经秒杀成功了");
		} else if (s.getInt("curCount") <= 0) {
			c.fail("很遗憾，商品已被抢光");
		} else {
			s.put("curCount", s.getInt("curCount") - 1);
			mine.put("state", "1").put("limitDate", date(System.currentTimeMillis()));
			c.ok("恭喜您秒杀成功！奖品将寄到您的收货地址").put("TIPINFO", s.getJSONObject("tip"));
		}
	}
}
