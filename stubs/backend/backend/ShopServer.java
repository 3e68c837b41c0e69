package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the shop backend (the real server cannot be had). One HTTP server on port 80 of
 * the address that stubs/hosts gives int.shop.example. It takes the form field "client",
 * decrypts it with the shared DES key, dispatches on FAVOUR.CMD to the commands registered by
 * the area classes beside it, works on the data loaded from seed.json, and answers encrypted
 * {"FAVOUR":{"res":"0","resText":...}, ...}. GET /img/... answers a plain placeholder image.
 */
public class ShopServer {

	/** One backend command. */
	public interface Command {
		void run(Call call) throws Exception;
	}

	static final Map<String, Command> COMMANDS = new HashMap<String, Command>();

	static {
		Accounts.register();
		Center.register();
		Push.register();
		Sharing.register();
		Discover.register();
		Coupons.register();
		More.register();
	}

	/** The data: seed.json as loaded, changed by the commands. */
	public final JSONObject data;
	/** Pictures posted to the backend, by path; other /img/ paths answer a placeholder. */
	public final Map<String, byte[]> images = new HashMap<String, byte[]>();
	/** Answers gzip-compressed when the request accepts it, as a server may; off unless a test sets it. */
	public boolean compress;
	private final String key;
	private HttpServer server;

	public ShopServer(File seed) throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
		key = data.getString("desKey");
	}

	/**
	 * Starts on port 80 of the address that the hosts file gives int.shop.example: the app's
	 * (-Djdk.net.hosts.file) when this JVM has one, else stubs/hosts.
	 */
	public static ShopServer start(File dir) throws Exception {
		ShopServer s = new ShopServer(new File(dir, "backend/seed.json"));
		File hosts = new File(System.getProperty("jdk.net.hosts.file", new File(dir, "hosts").getPath()));
		s.server = HttpServer.create(new InetSocketAddress(hostAddress(hosts), 80), 0);
		s.server.createContext("/", s::handle);
		s.server.start();
		return s;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		start(new File(args.length > 0 ? args[0] : "stubs"));
		System.out.println("backend stand-in listening; Ctrl-C stops it");
	}

	private static InetAddress hostAddress(File hosts) throws Exception {
		for (String line : Files.readAllLines(hosts.toPath())) {
			String[] f = line.trim().split("\\s+");
			if (f.length > 1 && f[1].equals("int.shop.example")) {
				return InetAddress.getByName(f[0]);
			}
		}
		throw new IllegalStateException("int.shop.example is not in " + hosts);
	}

	private void handle(HttpExchange ex) {
		try {
			byte[] body;
			String type;
			if (ex.getRequestURI().getPath().startsWith("/img/")) {
				body = images.containsKey(ex.getRequestURI().getPath()) ? images.get(ex.getRequestURI().getPath())
						: image(ex.getRequestURI().getPath());
				// The app reads pictures with URL.getContent(), which on a JVM makes an image/* reply an
				// image producer instead of the stream an Android phone gives.
				type = "application/octet-stream";
			} else {
				Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				body = des(Cipher.ENCRYPT_MODE, answer(form).toString().getBytes(StandardCharsets.UTF_8));
				body = Base64.getEncoder().encode(body);
				type = "text/plain; charset=utf-8";
				if (compress && String.valueOf(ex.getRequestHeaders().getFirst("Accept-Encoding")).contains("gzip")) {
					ByteArrayOutputStream zipped = new ByteArrayOutputStream();
					try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
						out.write(body);
					}
					body = zipped.toByteArray();
					ex.getResponseHeaders().set("Content-Encoding", "gzip");
				}
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			ex.close();
		}
	}

	synchronized JSONObject answer(Map<String, String> form) throws Exception {
		byte[] plain = des(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(form.get("client")));
		JSONObject request = new JSONObject(new String(plain, StandardCharsets.UTF_8));
		String cmd = request.getJSONObject("FAVOUR").getString("CMD");
		Call call = new Call(this, cmd, request.optJSONObject("ARGS"), form.get("img"));
		Command command = COMMANDS.get(cmd);
		if (command == null) {
			call.fail("未知的请求 " + cmd);
		} else {
			command.run(call);
		}
		return call.reply;
	}

	private static Map<String, String> form(String body) throws Exception {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				form.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"),
						URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		return form;
	}

	private byte[] des(int mode, byte[] in) throws Exception {
		byte[] k = key.getBytes(StandardCharsets.UTF_8);
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)),
				new IvParameterSpec(k, 0, 8));
		return cipher.doFinal(in);
	}

	/** A plain solid square whose colour follows the name. */
	private static byte[] image(String path) throws Exception {
		BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
		Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
		for (int x = 0; x < 120; x++) {
			for (int y = 0; y < 120; y++) {
				img.setRGB(x, y, color.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** The list of the data under this name. */
	public JSONArray list(String name) {
		return data.optJSONArray(name);
	}

	/** The first item of the list whose field has this value, or null. */
	public JSONObject find(String list, String field, Object value) {
		JSONArray all = list(list);
		for (int i = 0; i < all.length(); i++) {
			if (String.valueOf(value).equals(all.optJSONObject(i).optString(field))) {
				return all.optJSONObject(i);
			}
		}
		return null;
	}

	/** The next id of a list: one more than the highest value of its field. */
	public int nextId(String list, String field) {
		int max = 0;
		JSONArray all = list(list);
		for (int i = 0; i < all.length(); i++) {
			max = Math.max(max, all.optJSONObject(i).optInt(field));
		}
		return max + 1;
	}
}
