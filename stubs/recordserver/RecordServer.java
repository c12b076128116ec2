// Stand-in for the game's record server (setting a5_user_record_info_report_url): keeps what the library posts
// and answers a download (type=5, keys=["k",...]) with the values the same user uploaded (type=4, pdata={"k":"v",...}).
package recordserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecordServer {
	public static final int PORT = 18080;
	// 收到的每个请求的表单字段 (data, jsonData), 按到达顺序
	public final List<Map<String, String>> posts = new CopyOnWriteArrayList<>();
	// 每个用户 (uid) 上传的数据: 键 -> 值 (JSON 字符串原文)
	private final Map<String, Map<String, String>> saved = new HashMap<>();
	private final HttpServer server;

	public RecordServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/record", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	// 等到 (最多 10 秒) 某个请求的 data 含有 part, 返回该 data; 没等到返回 null
	public String waitFor(String part) throws InterruptedException {
		for (int i = 0; i < 100; i++, Thread.sleep(100)) {
			for (Map<String, String> p : posts) {
				if (p.getOrDefault("data", "").contains(part)) {
					return p.get("data");
				}
			}
		}
		return null;
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String kv : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int e = kv.indexOf('=');
			if (e > 0) {
				form.put(kv.substring(0, e), URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
			}
		}
		posts.add(form);
		Map<String, String> f = fields(form.getOrDefault("data", ""));
		String answer = "{}";
		synchronized (saved) {
			Map<String, String> user = saved.computeIfAbsent(f.get("uid"), k -> new LinkedHashMap<>());
			if ("4".equals(f.get("type"))) {
				List<String> t = strings(f.getOrDefault("pdata", ""));
				for (int i = 0; i + 1 < t.size(); i += 2) {
					user.put(t.get(i), t.get(i + 1));
				}
			} else if ("5".equals(f.get("type"))) {
				StringBuilder b = new StringBuilder();
				for (String k : strings(f.getOrDefault("keys", ""))) {
					if (user.containsKey(k)) {
						b.append(b.length() > 0 ? "," : "").append('"').append(k).append("\":\"").append(user.get(k)).append('"');
					}
				}
				answer = "{" + b + "}";
			}
		}
		byte[] out = answer.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	// data = "k=v;k=v;...": pdata (上传的 JSON) 总在最后, 可含 ';' 与 '='
	private static Map<String, String> fields(String data) {
		Map<String, String> m = new HashMap<>();
		int p = data.indexOf("pdata=");
		if (p >= 0) {
			m.put("pdata", data.substring(p + 6, data.length() - 1));
			data = data.substring(0, p);
		}
		for (String kv : data.split(";")) {
			int e = kv.indexOf('=');
			if (e > 0) {
				m.put(kv.substring(0, e), kv.substring(e + 1));
			}
		}
		return m;
	}

	// JSON 里按顺序出现的各个字符串 (原文, 不去转义)
	private static List<String> strings(String json) {
		List<String> t = new ArrayList<>();
		for (int i = 0; i < json.length(); i++) {
			if (json.charAt(i) == '"') {
				int j = i + 1;
				while (json.charAt(j) != '"') {
					j += json.charAt(j) == '\\' ? 2 : 1;
				}
				t.add(json.substring(i + 1, j));
				i = j;
			}
		}
		return t;
	}
}
