import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SDK's server (sign-in and orders), state in memory.
 * Run: java stubs/SdkServer.java PORT APPID APPKEY
 * GET /checkplatform, /register, /login, /order with URL-encoded query parameters;
 * plain-text replies.
 */
public class SdkServer {
	private static final Map<String, String[]> accounts = new HashMap<>(); // account -> password, uid
	private static final Map<String, String> sessions = new HashMap<>(); // uid -> token
	private static final SecureRandom random = new SecureRandom();
	private static int lastUid = 10000, lastOrder = 0;

	public static void main(String[] args) throws IOException {
		String appId = args[1], appKey = args[2];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> query = new HashMap<>();
				String raw = exchange.getRequestURI().getRawQuery();
				for (String pair : raw == null ? new String[0] : raw.split("&")) {
					String[] kv = pair.split("=", 2);
					query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
				byte[] body = reply(exchange.getRequestURI().getPath().substring(1), query, appId, appKey)
						.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
		});
		server.start();
		System.out.println("SdkServer on port " + args[0]);
	}

	private static synchronized String reply(String method, Map<String, String> q, String appId, String appKey) {
		String account = q.getOrDefault("account", ""), password = q.getOrDefault("password", "");
		switch (method) {
		case "checkplatform":
			return appId.equals(q.get("appid")) && appKey.equals(q.get("appkey")) ? "1" : "0";
		case "register":
			if (account.isEmpty() || password.isEmpty()) {
				return "0";
			}
			if (accounts.containsKey(account)) {
				return "2";
			}
			accounts.put(account, new String[] { password, String.valueOf(++lastUid) });
			return login(account);
		case "login":
			String[] known = accounts.get(account);
			return known != null && known[0].equals(password) ? login(account) : "0";
		case "order":
			String token = sessions.get(q.getOrDefault("uid", ""));
			return token != null && token.equals(q.get("token")) ? "1," + (++lastOrder) : "0";
		default:
			return "0";
		}
	}

	/** Opens a new session for the account: 1,UID,TOKEN */
	private static String login(String account) {
		String uid = accounts.get(account)[1];
		String token = Long.toHexString(random.nextLong());
		sessions.put(uid, token);
		return "1," + uid + "," + token;
	}
}
