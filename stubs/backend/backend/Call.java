package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One request to the backend stand-in: its command, ARGS and img field, and the reply the
 * command builds (FAVOUR res "0" unless the command fails it).
 */
public class Call {
	/** Items per page of a paged list. */
	public static final int PAGE_SIZE = 5;

	public final ShopServer server;
	public final String cmd;
	public final JSONObject args;
	public final String img;
	public final JSONObject reply = new JSONObject();

	Call(ShopServer server, String cmd, JSONObject args, String img) throws Exception {
		this.server = server;
		this.cmd = cmd;
		this.args = args == null ? new JSONObject() : args;
		this.img = img;
		ok("成功");
	}

	/** The argument as text, "" when absent. */
	public String arg(String name) {
		return args.optString(name, "");
	}

	public int argInt(String name) {
		return args.optInt(name, 0);
	}

	public Call ok(String text) throws Exception {
		reply.put("FAVOUR", new JSONObject().put("res", "0").put("resText", text));
		return this;
	}

	public Call fail(String text) throws Exception {
		reply.put("FAVOUR", new JSONObject().put("res", "1").put("resText", text));
		return this;
	}

	public Call put(String name, Object value) throws Exception {
		reply.put(name, value);
		return this;
	}

	/** Puts the page that the PAGE argument asks for under name, with PAGE and TOTALPAGE. */
	public Call page(String name, JSONArray items) throws Exception {
		int total = Math.max(1, (items.length() + PAGE_SIZE - 1) / PAGE_SIZE);
		int page = Math.min(Math.max(1, argInt("PAGE")), total);
		JSONArray part = new JSONArray();
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.length(), page * PAGE_SIZE); i++) {
			part.put(items.get(i));
		}
		return put(name, part).put("PAGE", "" + page).put("TOTALPAGE", "" + total);
	}

	/** The user the UID argument names, or null. */
	public JSONObject user() {
		return server.find("users", "uid", arg("UID"));
	}
}
