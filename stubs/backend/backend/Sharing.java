package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Backend stand-in: the photo wall (posts with their picture, mall and brand, likes counted once
 * per user), my posts, posting, and the brands of a mall for the brand picker (the nearby malls
 * and the malls by name are Discover's getMerchantList and getLike).
 */
class Sharing {

	static void register() {
		ShopServer.COMMANDS.put("recShareList", Sharing::wall);
		ShopServer.COMMANDS.put("getShareById", Sharing::post);
		ShopServer.COMMANDS.put("updAssist", Sharing::like);
		ShopServer.COMMANDS.put("uploadShare", Sharing::upload);
		ShopServer.COMMANDS.put("getmyShareList", Sharing::mine);
		ShopServer.COMMANDS.put("recBrandList", Sharing::brands);
		ShopServer.COMMANDS.put("recMerchantList", Sharing::malls);
	}

	/** A post as the lists show it: newest first. */
	static JSONObject item(Call c, JSONObject s) throws Exception {
		JSONObject u = c.server.find("users", "uid", s.getString("uid"));
		JSONObject o = new JSONObject();
		for (String k : new String[] { "shareId", "imgUrl", "imgInfo", "merchantId", "merchantName", "brandId",
				"brandName", "createDate", "compressImgurl", "compressWidth", "compressHight" }) {
			o.put(k, s.get(k));
		}
		return o.put("assistCount", "" + s.getJSONArray("likers").length()).put("nikeName", u.getString("name"))
				.put("compressImgurlS", s.get("compressImgurl")).put("compressWidthS", s.get("compressWidth"))
				.put("compressHightS", s.get("compressHight"));
	}

	static JSONArray posts(Call c, String uid) throws Exception {
		JSONArray all = c.server.list("shares"), out = new JSONArray();
		for (int i = all.length() - 1; i >= 0; i--) {
			if (uid == null || uid.equals(all.getJSONObject(i).getString("uid"))) {
				out.put(item(c, all.getJSONObject(i)));
			}
		}
		return out;
	}

	static boolean has(JSONArray list, String value) throws Exception {
		for (int i = 0; i < list.length(); i++) {
			if (list.getString(i).equals(value)) {
				return true;
			}
		}
		return false;
	}

	static void wall(Call c) throws Exception {
		c.page("SHARELIST", posts(c, null));
	}

	static void mine(Call c) throws Exception {
		JSONObject u = c.user();
		if (u == null) {
			c.fail("请先登录");
			return;
		}
		c.put("SHARELIST", posts(c, u.getString("uid"))).put("USERINFO", Accounts.userInfo(u));
	}

	static void post(Call c) throws Exception {
		JSONObject s = c.server.find("shares", "shareId", c.arg("SHAREID"));
		if (s == null) {
			c.fail("晒单不存在");
			return;
		}
		JSONObject u = c.server.find("users", "uid", s.getString("uid"));
		JSONArray likers = new JSONArray();
		for (int i = 0; i < s.getJSONArray("likers").length(); i++) {
			String uid = s.getJSONArray("likers").getString(i);
			likers.put(new JSONObject().put("uid", uid).put("name", c.server.find("users", "uid", uid).getString("name")));
		}
		c.put("USERINFO", new JSONObject().put("name", u.getString("name")).put("headImg", u.getString("headImg")))
				.put("SHAREINFO", item(c, s)).put("USERLIST", likers);
	}

	static void like(Call c) throws Exception {
		JSONObject u = c.user();
		JSONObject s = c.server.find("shares", "shareId", c.arg("SHAREID"));
		if (u == null || s == null) {
			c.fail(u == null ? "请先登录" : "晒单不存在");
			return;
		}
		JSONArray likers = s.getJSONArray("likers");
		if (has(likers, u.getString("uid"))) {
			c.fail("您已经赞过了");
			return;
		}
		likers.put(u.getString("uid"));
		c.ok("赞成功");
	}

	/** The picture comes Base64 in the img field; MERCHANTID 0 is "other mall", -1 none chosen. */
	static void upload(Call c) throws Exception {
		JSONObject u = c.user();
		if (u == null) {
			c.fail("请先登录");
			return;
		}
		byte[] picture = Base64.getMimeDecoder().decode(c.img == null ? "" : c.img);
		BufferedImage image = picture.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(picture));
		if (image == null) {
			c.fail("请选择图片");
			return;
		}
		String id = "" + c.server.nextId("shares", "shareId");
		String url = "http://int.shop.example/img/share" + id + ".jpg";
		c.server.images.put("/img/share" + id + ".jpg", picture);
		int mall = c.argInt("MERCHANTID"), brand = c.argInt("BRANDID");
		JSONObject m = c.server.find("malls", "merchantId", mall);
		JSONObject b = c.server.find("brands", "brandId", brand);
		c.server.list("shares").put(new JSONObject().put("shareId", id).put("uid", u.getString("uid"))
				.put("imgUrl", url).put("compressImgurl", url).put("imgInfo", c.arg("SHAREINFO"))
				.put("merchantId", "" + mall).put("merchantName", m != null ? m.getString("name") : mall == 0 ? "其他商场" : "")
				.put("brandId", "" + brand).put("brandName", b != null ? b.getString("name") : mall == 0 ? "其他品牌" : "")
				.put("createDate", Accounts.today()).put("shareType", c.argInt("SHARETYPE"))
				.put("compressWidth", image.getWidth()).put("compressHight", image.getHeight())
				.put("likers", new JSONArray()));
		c.ok("晒单成功");
	}

	/** The brands of the mall MERCHANTID, or all brands. */
	static void brands(Call c) throws Exception {
		JSONObject m = c.server.find("malls", "merchantId", c.argInt("MERCHANTID"));
		JSONArray all = c.server.list("brands"), out = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject b = all.getJSONObject(i);
			if (!c.args.has("MERCHANTID") || m != null && has(m.getJSONArray("brandIds"), b.getString("brandId"))) {
				out.put(new JSONObject().put("brandId", b.getInt("brandId")).put("name", b.getString("name")));
			}
		}
		c.put("BRANDLIST", out);
	}

	static void malls(Call c) throws Exception {
		JSONArray all = c.server.list("malls"), out = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			out.put(new JSONObject().put("merchantId", all.getJSONObject(i).getInt("merchantId")).put("name",
					all.getJSONObject(i).getString("name")));
		}
		c.put("MERCHANTLIST", out);
	}
}
