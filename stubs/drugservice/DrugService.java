/*
 * Stand-in for the drug service, the app maker's server, which can't be had: serves the drugs of
 * yaopin.json beside this file over com.sun.net.httpserver, filtering and paging them for real.
 */
package drugservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugService {

	/** Drugs in one page of /yaopinlist. */
	public static final int PAGE_SIZE = 2;

	/** The requests served, oldest first: path and query. */
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private static HttpServer server;
	private static JSONArray drugs;

	/** Starts the service at the host and port of serverUrl, once per process. */
	public static synchronized void start(String serverUrl) throws Exception {
		if (server != null) {
			return;
		}
		drugs = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/drugservice/yaopin.json")), StandardCharsets.UTF_8));
		URI uri = URI.create(serverUrl);
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/", DrugService::handle);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		String path = exchange.getRequestURI().getPath();
		requests.add(exchange.getRequestURI().toString());
		int status = 200;
		String body;
		try {
			if (path.equals("/yaopinlist")) {
				body = list(query.get("jibing"), query.get("flag"), Integer.parseInt(query.get("page"))).toString();
			} else if (path.equals("/yaopindetail") && find(query.get("did")) != null) {
				body = find(query.get("did")).toString();
			} else if (path.equals("/report") && query.containsKey("deviceid")) {
				body = "1";
			} else {
				status = 404;
				body = "not found";
			}
		} catch (Exception e) {
			status = 400;
			body = "bad request";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	/** Flag "2": drugs whose name holds text; else drugs that treat the disease text. */
	static JSONArray list(String text, String flag, int page) throws Exception {
		JSONArray result = new JSONArray();
		int skip = (page - 1) * PAGE_SIZE;
		for (int i = 0; i < drugs.length() && result.length() < PAGE_SIZE; i++) {
			JSONObject drug = drugs.getJSONObject(i);
			boolean match = "2".equals(flag) ? drug.getString("name").contains(text)
					: Arrays.asList(drug.getString("zhuzhijibing").split("、")).contains(text);
			if (match && skip-- <= 0) {
				result.put(new JSONObject().put("id", drug.getString("id")).put("name", drug.getString("name")));
			}
		}
		return result;
	}

	private static JSONObject find(String id) throws Exception {
		for (int i = 0; i < drugs.length(); i++) {
			if (drugs.getJSONObject(i).getString("id").equals(id)) {
				return drugs.getJSONObject(i);
			}
		}
		return null;
	}
}
