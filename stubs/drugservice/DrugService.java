/*
 * Stand-in for the drug service, the app maker's server, which can't be had: serves the drugs of
 * yaopin.json beside this file over com.sun.net.httpserver, filtering and paging them for real.
 */
package drugservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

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
	static final int PAGE_SIZE = 2;

	/** The requests served, oldest first: path and query. */
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private static HttpServer server;
	private static JSONArray drugs;

	/** Starts the service at the host and port of serverUrl, once per process. */
	public static synchronized void start(String serverUrl) throws Exception {
		if (server == null) {
			drugs = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/drugservice/yaopin.json")), StandardCharsets.UTF_8));
			URI uri = URI.create(serverUrl);
			server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
			server.createContext("/", DrugService::handle);
			server.start();
		}
	}

	public static synchronized void stop() {
		server.stop(0);
		server = null;
	}

	private static void handle(HttpExchange exchange) throws java.io.IOException {
		URI uri = exchange.getRequestURI();
		requests.add(uri.toString());
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : String.valueOf(uri.getRawQuery()).split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		String path = uri.getPath(), body = null;
		try {
			if (path.equals("/yaopinlist")) {
				body = list(query.get("jibing"), query.get("flag"), Integer.parseInt(query.get("page"))).toString();
			} else if (path.equals("/yaopindetail")) {
				for (int i = 0; i < drugs.length(); i++) {
					if (drugs.getJSONObject(i).getString("id").equals(query.get("did"))) {
						body = drugs.getJSONObject(i).toString();
					}
				}
			} else if (path.equals("/report") && query.containsKey("deviceid")) {
				body = "1";
			}
		} catch (Exception e) {
			body = null;
		}
		byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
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
}
