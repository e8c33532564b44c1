// Stand-in for the app's web API, which cannot be had here: one small in-memory store of JSON
// collections (loaded from data.json or given by a test) that lists, pages, gets, updates and
// adds for real. Started on a free loopback port by the tests and the start command.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiServer implements HttpHandler {

	private final JSONObject data;

	private HttpServer server;

	private int nextId = 1000;

	public ApiServer(JSONObject data) {
		this.data = data;
	}

	public static ApiServer load(File file) throws IOException, JSONException {
		return new ApiServer(new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
	}

	/** Starts on a free loopback port and returns the base address, ending in "/". */
	public String start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
		return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	/** The live collection, created empty when missing. */
	public synchronized JSONArray collection(String name) throws JSONException {
		if (!data.has(name)) {
			data.put(name, new JSONArray());
		}
		return data.getJSONArray(name);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		int status = 200;
		String body;
		try {
			Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
			params.putAll(parse(read(exchange.getRequestBody())));
			JSONObject answer = path.length == 3 ? answer(path[1], path[2], params) : null;
			if (answer == null) {
				status = 404;
				body = "not found";
			} else {
				body = answer.toString();
			}
		} catch (JSONException e) {
			status = 500;
			body = e.toString();
		}
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private synchronized JSONObject answer(String action, String name, Map<String, String> params)
			throws JSONException {
		String failMsg = params.remove("fail_msg");
		boolean desc = "desc".equals(params.remove("order"));
		int page = params.containsKey("page") ? Integer.parseInt(params.remove("page")) : 1;
		int size = params.containsKey("size") ? Integer.parseInt(params.remove("size")) : Integer.MAX_VALUE;
		Map<String, String> sets = new LinkedHashMap<String, String>();
		for (String key : params.keySet().toArray(new String[0])) {
			if (key.startsWith("set_")) {
				sets.put(key.substring(4), params.remove(key));
			}
		}
		JSONArray items = collection(name);
		JSONArray matches = new JSONArray();
		for (int i = 0; i < items.length(); i++) {
			if (matches(items.getJSONObject(i), params)) {
				matches.put(items.getJSONObject(i));
			}
		}
		if (desc) {
			// order=desc: the newest (last added) first
			JSONArray reversed = new JSONArray();
			for (int i = matches.length() - 1; i >= 0; i--) {
				reversed.put(matches.get(i));
			}
			matches = reversed;
		}
		JSONObject answer = new JSONObject().put("code", 0).put("msg", "操作成功");
		if (action.equals("list")) {
			JSONArray pageItems = new JSONArray();
			for (long i = (long) (page - 1) * size; i < matches.length() && pageItems.length() < size; i++) {
				pageItems.put(matches.get((int) i));
			}
			return answer.put("data", pageItems).put("total", matches.length());
		} else if (action.equals("add")) {
			JSONObject item = new JSONObject();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				item.put(entry.getKey(), entry.getValue());
			}
			if (!item.has("id")) {
				item.put("id", String.valueOf(nextId++));
			}
			items.put(item);
			return answer.put("data", item).put("total", 1);
		} else if (!action.equals("get") && !action.equals("update")) {
			return null;
		}
		if (matches.length() == 0) {
			return new JSONObject().put("code", 1).put("msg", failMsg != null ? failMsg : "not found");
		}
		if (action.equals("update")) {
			for (int i = 0; i < matches.length(); i++) {
				for (Map.Entry<String, String> entry : sets.entrySet()) {
					matches.getJSONObject(i).put(entry.getKey(), entry.getValue());
				}
			}
		}
		return answer.put("data", matches.get(0)).put("total", matches.length());
	}

	private static boolean matches(JSONObject item, Map<String, String> filters) {
		for (Map.Entry<String, String> filter : filters.entrySet()) {
			Object value = item.opt(filter.getKey());
			if (value == null || !String.valueOf(value).equals(filter.getValue())) {
				return false;
			}
		}
		return true;
	}

	private static Map<String, String> parse(String form) throws IOException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		if (form == null || form.isEmpty()) {
			return params;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}
}
