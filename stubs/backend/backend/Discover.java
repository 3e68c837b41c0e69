package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Backend stand-in: the home feed, malls by area and order, brands by category, search, the mall
 * and brand pages with their promotions, promotion details and following malls and brands.
 */
class Discover {
	/** The user-visible "empty" marker of the protocol. */
	static final String EMPTY = "　";

	static void register() {
		ShopServer.COMMANDS.put("getCommendActivityList", Discover::feed);
		ShopServer.COMMANDS.put("getMerchantList", Discover::malls);
		ShopServer.COMMANDS.put("getAreaList", Discover::areas);
		ShopServer.COMMANDS.put("getBrandTypeList", Discover::brandTypes);
		ShopServer.COMMANDS.put("getAllBrands", Discover::brands);
		ShopServer.COMMANDS.put("getHot", Discover::hot);
		ShopServer.COMMANDS.put("getLike", Discover::like);
		ShopServer.COMMANDS.put("search", Discover::search);
		ShopServer.COMMANDS.put("getMerchantDetail", Discover::mallPage);
		ShopServer.COMMANDS.put("getBrandById", Discover::brandPage);
		ShopServer.COMMANDS.put("getCouponDetail", Discover::promotion);
		ShopServer.COMMANDS.put("attentionMAndB", c -> follow(c, true));
		ShopServer.COMMANDS.put("cancelAttentionMAndB", c -> follow(c, false));
	}

	static List<JSONObject> all(Call c, String list) throws Exception {
		List<JSONObject> items = new ArrayList<JSONObject>();
		JSONArray a = c.server.list(list);
		for (int i = 0; i < a.length(); i++) {
			items.add(a.getJSONObject(i));
		}
		return items;
	}

	static JSONArray array(List<?> items) {
		return new JSONArray(items);
	}

	static boolean contains(JSONArray ids, Object id) throws Exception {
		for (int i = 0; i < ids.length(); i++) {
			if (String.valueOf(ids.get(i)).equals(String.valueOf(id))) {
				return true;
			}
		}
		return false;
	}

	/** The promotions of a kind (0 mall-wide, 1 brand, -1 both) that a mall or a brand takes part in. */
	static List<JSONObject> promotions(Call c, String field, Object id, int kind) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject p : all(c, "promotions")) {
			if ((kind < 0 || p.getInt("kind") == kind) && contains(p.getJSONArray(field), id)) {
				found.add(p);
			}
		}
		return found;
	}

	static String areaName(Call c, int areaId) throws Exception {
		JSONObject a = c.server.find("areas", "areaId", areaId);
		return a == null ? "" : a.getString("name");
	}

	static String typeName(Call c, String typeId) throws Exception {
		JSONObject t = c.server.find("brandTypes", "typeId", typeId);
		return t == null ? "" : t.getString("typeName");
	}

	/** The coupon id of a mall or brand, "　" when it has none. */
	static String cid(JSONObject owner) throws Exception {
		String cid = owner.optString("cid");
		return cid.isEmpty() ? EMPTY : cid;
	}

	static boolean following(Call c, String type, Object id) throws Exception {
		for (JSONObject f : all(c, "follows")) {
			if (f.getString("uid").equals(c.arg("UID")) && f.getString("type").equals(type)
					&& f.getString("id").equals(String.valueOf(id))) {
				return true;
			}
		}
		return false;
	}

	static JSONObject mallRow(Call c, JSONObject m) throws Exception {
		return new JSONObject().put("merchantId", m.getInt("merchantId")).put("name", m.getString("name"))
				.put("logoUrl", m.getString("logoUrl")).put("tname", m.getString("tname"))
				.put("aname", areaName(c, m.getInt("areaId")))
				.put("couponCount", "" + promotions(c, "merchants", m.get("merchantId"), -1).size())
				.put("flag", "" + m.getInt("flag")).put("fcag", cid(m).equals(EMPTY) ? "1" : "0")
				.put("hotGrade", "" + m.getInt("hotGrade"));
	}

	static JSONObject brandRow(Call c, JSONObject b) throws Exception {
		return new JSONObject().put("brandId", "" + b.getInt("brandId")).put("name", b.getString("name"))
				.put("imgUrl", b.getString("imgUrl")).put("typeId", b.getString("typeId"))
				.put("typeName", typeName(c, b.getString("typeId"))).put("intro", b.getString("intro"))
				.put("rank", "" + b.getInt("brandId"))
				.put("couponCount", "" + promotions(c, "brands", b.get("brandId"), -1).size())
				.put("flag", "" + b.getInt("flag")).put("fcag", cid(b).equals(EMPTY) ? "1" : "0")
				.put("hotGrade", "" + b.getInt("hotGrade"));
	}

	/** The recommended promotions (paged), the banner and the seckills not yet over. */
	static void feed(Call c) throws Exception {
		JSONObject feed = c.server.data.getJSONObject("feed");
		JSONArray ids = feed.getJSONArray("promotions");
		JSONArray items = new JSONArray();
		for (int i = 0; i < ids.length(); i++) {
			JSONObject p = c.server.find("promotions", "id", ids.get(i));
			JSONObject mall = c.server.find("malls", "merchantId", p.getJSONArray("merchants").get(0));
			items.put(new JSONObject().put("id", i + 1).put("title", p.getString("title"))
					.put("itemID", "" + p.getInt("id")).put("itemType", "" + (p.getInt("kind") + 1))
					.put("review", p.getString("recTitle")).put("icon", p.getString("icon"))
					.put("logo", p.getString("icon")).put("startDate", p.getString("strDate"))
					.put("endDate", p.getString("endDate")).put("remainTime", "")
					.put("firstMName", mall.getString("name")).put("coupon", "").put("orderNum", "" + (i + 1))
					.put("hotGrade", mall.getInt("hotGrade")));
		}
		c.page("TUIJIANLIST", items).put("ADVERTIS", feed.getJSONObject("banner"))
				.put("LIMITLIST", Coupons.currentSeckills(c));
	}

	/** The malls of an area (0 all), by distance (1), popularity (2) or promotions (3). */
	static void malls(Call c) throws Exception {
		int area = c.argInt("AREAID");
		double x = c.args.optDouble("POX", 0), y = c.args.optDouble("POY", 0);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject m : all(c, "malls")) {
			if (area == 0 || m.getInt("areaId") == area) {
				rows.add(mallRow(c, m).put("d", Math.hypot(m.getDouble("x") - x, m.getDouble("y") - y)));
			}
		}
		switch (c.argInt("ORDERTYPE")) {
		case 2:
			rows.sort(Comparator.comparingInt((JSONObject r) -> -r.optInt("hotGrade")));
			break;
		case 3:
			rows.sort(Comparator.comparingInt((JSONObject r) -> -r.optInt("couponCount")));
			break;
		default:
			rows.sort(Comparator.comparingDouble((JSONObject r) -> r.optDouble("d")));
		}
		rows.forEach(r -> r.remove("d"));
		c.page("MERCHANTLIST", array(rows));
	}

	static void areas(Call c) throws Exception {
		c.put("AREALIST", c.server.list("areas"));
	}

	/** The categories, each with its three most popular brands. */
	static void brandTypes(Call c) throws Exception {
		JSONArray types = new JSONArray();
		for (JSONObject t : all(c, "brandTypes")) {
			List<JSONObject> brands = new ArrayList<JSONObject>();
			for (JSONObject b : all(c, "brands")) {
				if (b.getString("typeId").equals(t.getString("typeId"))) {
					brands.add(b);
				}
			}
			brands.sort(Comparator.comparingInt((JSONObject b) -> -b.optInt("hotGrade")));
			JSONArray top = new JSONArray();
			for (JSONObject b : brands.subList(0, Math.min(3, brands.size()))) {
				top.put(new JSONObject().put("name", b.getString("name")).put("brandId", "" + b.getInt("brandId"))
						.put("imgUrl", b.getString("imgUrl")));
			}
			types.put(new JSONObject(t.toString()).put("brandList", top));
		}
		c.put("BRANDTYPELIST", types);
	}

	/** The brands of one category, paged. */
	static void brands(Call c) throws Exception {
		JSONArray rows = new JSONArray();
		for (JSONObject b : all(c, "brands")) {
			if (b.getString("typeId").equals(c.arg("TYPE"))) {
				rows.put(brandRow(c, b));
			}
		}
		c.page("BRANDS", rows);
	}

	/** The popular malls and brands. */
	static void hot(Call c) throws Exception {
		JSONArray malls = new JSONArray(), brands = new JSONArray();
		for (JSONObject m : all(c, "malls")) {
			if (m.getInt("hotGrade") >= 3) {
				malls.put(new JSONObject().put("merchantId", m.getInt("merchantId")).put("name", m.getString("name")));
			}
		}
		for (JSONObject b : all(c, "brands")) {
			if (b.getInt("hotGrade") >= 3) {
				brands.put(new JSONObject().put("brandId", "" + b.getInt("brandId")).put("name", b.getString("name")));
			}
		}
		c.put("MERCHANTLIST", malls).put("BRANDLIST", brands);
	}

	static boolean matches(JSONObject item, String key) throws Exception {
		return !key.isEmpty() && item.getString("name").toLowerCase().contains(key.toLowerCase());
	}

	/** Names of malls (type 1) and, unless TYPE is 1, brands (type 2) holding the text. */
	static void like(Call c) throws Exception {
		JSONArray rows = new JSONArray();
		for (JSONObject m : all(c, "malls")) {
			if (matches(m, c.arg("STR"))) {
				rows.put(new JSONObject().put("id", m.getInt("merchantId")).put("name", m.getString("name")).put("type", "1"));
			}
		}
		for (JSONObject b : all(c, "brands")) {
			if (c.argInt("TYPE") != 1 && matches(b, c.arg("STR"))) {
				rows.put(new JSONObject().put("id", b.getInt("brandId")).put("name", b.getString("name")).put("type", "2"));
			}
		}
		c.put("LIKELIST", rows);
	}

	/** Malls (SEARCH_TYPE 1) or brands (2) whose name holds the key word, paged. */
	static void search(Call c) throws Exception {
		String key = c.arg("KEY_WORD").trim(), type = c.arg("SEARCH_TYPE");
		boolean malls = "1".equals(type);
		JSONArray rows = new JSONArray();
		for (JSONObject item : all(c, malls ? "malls" : "brands")) {
			if (matches(item, key)) {
				rows.put(malls ? mallRow(c, item) : brandRow(c, item));
			}
		}
		if (rows.length() == 0) {
			c.fail("没有找到与“" + key + "”相关的" + (malls ? "商场" : "品牌"));
			return;
		}
		c.page(malls ? "MERCHANTLIST" : "BRANDLIST", rows).put("KEYWORD", key).put("SERACHTYPE", type);
	}

	static JSONObject activityRow(JSONObject p) throws Exception {
		return new JSONObject().put("id", "" + p.getInt("id")).put("title", p.getString("title"))
				.put("recTitle", p.getString("recTitle")).put("icon", p.getString("icon"))
				.put("strDate", p.getString("strDate")).put("endDate", p.getString("endDate")).put("endDays", "");
	}

	/** A mall, and its mall-wide (COUPON_TYPE 0) or brand (1) promotions, paged. */
	static void mallPage(Call c) throws Exception {
		JSONObject m = c.server.find("malls", "merchantId", c.argInt("MERCHANTID"));
		if (m == null) {
			c.fail("该商场不存在");
			return;
		}
		Object id = m.get("merchantId");
		JSONObject coupon = c.server.find("coupons", "couponId", m.optString("cid"));
		JSONObject info = new JSONObject().put("name", m.getString("name")).put("merchantId", "" + id)
				.put("tname", m.getString("tname")).put("logoUrl", m.getString("logoUrl"))
				.put("openTime", m.getString("openTime")).put("intro", m.getString("intro"))
				.put("address", m.getString("address")).put("tel", m.getString("tel")).put("childCount", "0")
				.put("chainId", "").put("cid", cid(m)).put("cname", coupon == null ? EMPTY : coupon.getString("couponName"))
				.put("mcnum", "" + promotions(c, "merchants", id, 0).size())
				.put("mbcnum", "" + promotions(c, "merchants", id, 1).size()).put("x", "" + m.getDouble("x"))
				.put("y", "" + m.getDouble("y")).put("attention", following(c, "8", id) ? 0 : 1);
		JSONArray rows = new JSONArray();
		for (JSONObject p : promotions(c, "merchants", id, c.argInt("COUPON_TYPE"))) {
			rows.put(activityRow(p));
		}
		c.put("MERCHANTINFO", info).page("COUPONLIST", rows);
	}

	/** A brand, and its brand (COUPON_TYPE 1) or mall-wide (0) promotions, paged. */
	static void brandPage(Call c) throws Exception {
		JSONObject b = c.server.find("brands", "brandId", c.arg("BRAND_ID"));
		if (b == null) {
			c.fail("该品牌不存在");
			return;
		}
		Object id = b.get("brandId");
		JSONObject coupon = c.server.find("coupons", "couponId", b.optString("cid"));
		JSONObject info = new JSONObject().put("name", b.getString("name")).put("imgUrl", b.getString("imgUrl"))
				.put("intro", b.getString("intro")).put("typeName", typeName(c, b.getString("typeId")))
				.put("attention", following(c, "9", id) ? 0 : 1)
				.put("bcount", "" + promotions(c, "brands", id, 1).size())
				.put("mcount", "" + promotions(c, "brands", id, 0).size());
		JSONArray rows = new JSONArray();
		for (JSONObject p : promotions(c, "brands", id, c.argInt("COUPON_TYPE"))) {
			JSONObject mall = c.server.find("malls", "merchantId", p.getJSONArray("merchants").get(0));
			rows.put(activityRow(p).put("firstMName", mall.getString("name")));
		}
		c.put("BRANDINFO", info).put("COUPONINFO", new JSONObject().put("couponId", cid(b))
				.put("couponName", coupon == null ? EMPTY : coupon.getString("couponName")))
				.page("COUPONLIST", rows);
	}

	/** A promotion (COUPON_TYPE 1 mall-wide, 2 brand) with its malls and brands. */
	static void promotion(Call c) throws Exception {
		JSONObject p = c.server.find("promotions", "id", c.argInt("COUPON_ID"));
		if (p == null || p.getInt("kind") != c.argInt("COUPON_TYPE") - 1) {
			c.fail("该活动不存在或已结束");
			return;
		}
		JSONArray malls = new JSONArray(), brands = new JSONArray();
		JSONArray ids = p.getJSONArray("merchants");
		for (int i = 0; i < ids.length(); i++) {
			JSONObject m = c.server.find("malls", "merchantId", ids.get(i));
			malls.put(new JSONObject().put("merchantId", m.getInt("merchantId")).put("name", m.getString("name"))
					.put("address", m.getString("address")));
		}
		ids = p.getJSONArray("brands");
		for (int i = 0; i < ids.length(); i++) {
			JSONObject b = c.server.find("brands", "brandId", ids.get(i));
			brands.put(new JSONObject().put("brandId", "" + b.getInt("brandId")).put("name", b.getString("name"))
					.put("imgUrl", b.getString("imgUrl")));
		}
		c.put("COUPONINFO", new JSONObject().put("id", "" + p.getInt("id")).put("title", p.getString("title"))
				.put("strDate", p.getString("strDate")).put("endDate", p.getString("endDate"))
				.put("content", p.getString("content")).put("imgUrl", p.getString("imgUrl")))
				.put("MERCHANTLIST", malls).put("BRANDLIST", brands);
	}

	/** The user follows (TYPE 8 a mall, 9 a brand) or stops following. */
	static void follow(Call c, boolean on) throws Exception {
		if (c.user() == null) {
			c.fail("请先登录");
			return;
		}
		String type = c.arg("TYPE"), id = c.arg("ID");
		if (c.server.find("8".equals(type) ? "malls" : "brands", "8".equals(type) ? "merchantId" : "brandId", id) == null) {
			c.fail("关注的对象不存在");
			return;
		}
		JSONArray follows = c.server.list("follows");
		if (following(c, type, id) == on) {
			c.fail(on ? "您已经关注过了" : "您还没有关注");
			return;
		}
		if (on) {
			follows.put(new JSONObject().put("uid", c.arg("UID")).put("type", type).put("id", id));
			c.ok("关注成功");
			return;
		}
		for (int i = follows.length() - 1; i >= 0; i--) {
			JSONObject f = follows.getJSONObject(i);
			if (f.getString("uid").equals(c.arg("UID")) && f.getString("type").equals(type) && f.getString("id").equals(id)) {
				follows.remove(i);
			}
		}
		c.ok("已取消关注");
	}
}
