/*
 * Stand-in for the app's server (api.freightinfo.example and the update host app.updates.example),
 * which can't be had here. A small HTTP server on a loopback port that answers every request the
 * app makes. Users, sessions, SMS codes and favourites live in memory; the records (banners, news,
 * HS codes, countries, goods, companies, ports, manifests, transits, customs progress, the current
 * version, tax rates, the preset member) come from the data file /standin.json. Each answer is
 * computed from the request: filtering, paging, search by key, tax from the rates.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class StandInServer {
	/** Page size of the lists paged by "page" (news, company and commodity search). */
	private static final int PAGE_SIZE = 10;
	/** Manifest query fields and the record fields they match. */
	private static final String[][] MANIFEST_KEYS = { { "LieFlag", "I_E_FLAG" }, { "trafmode", "TRAF_MODE" },
			{ "port", "CUSTOMS_CODE" }, { "BillNo", "BILL_NO" }, { "VoyageNo", "VOYAGE_NO" }, { "ShipID", "SHIP_ID" } };
	private static final String[] INFO = { "username", "realname", "email", "companyname", "address" };

	private final HttpServer http;
	private final JSONObject db;
	private final List<JSONObject> users;
	/** HS code → node, in tree order, and HS code → rates (a node's own, else its nearest parent's). */
	private final Map<String, JSONObject> hsNodes = new LinkedHashMap<>();
	private final Map<String, JSONObject> hsRates = new HashMap<>();
	private final Map<String, JSONObject> sessions = new HashMap<>();
	private final Map<String, String> codes = new HashMap<>();
	/** "<userid>/<list>" → favourite id → item, oldest first. */
	private final Map<String, Map<String, JSONObject>> favors = new HashMap<>();
	private final Random random = new Random();
	private long versioncode;
	private long minversion;
	private int nextFavorId = 1;

	private StandInServer(int port) throws Exception {
		db = new JSONObject(new String(read(StandInServer.class.getResourceAsStream("/standin.json")),
				StandardCharsets.UTF_8));
		users = list(db.getJSONArray("users"));
		index(db.getJSONArray("hscodes"), null);
		versioncode = db.getJSONObject("version").getLong("versioncode");
		minversion = db.getJSONObject("version").getLong("minversion");
		// Bound to the loopback address only, so only this machine reaches it; with port 0 the
		// system picks a free port, which url() reads back.
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts a server on the given loopback port, 0 for a free one. */
	public static StandInServer start(int port) {
		try {
			return new StandInServer(port);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The code last "sent" by SMS to a phone, or null. */
	public synchronized String lastCode(String phone) {
		return codes.get(phone);
	}

	/** Sets the version the update check reports. */
	public synchronized void setVersion(long versioncode, long minversion) {
		this.versioncode = versioncode;
		this.minversion = minversion;
	}

	public static void main(String[] args) {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
	}

	/**
	 * Synchronized, so requests are handled one at a time and the shared maps and counters need no
	 * other locking.
	 */
	private synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath();
		if (path.matches("/img/\\w+\\.png")) {
			InputStream in = StandInServer.class.getResourceAsStream(path);
			if (in == null) {
				send(ex, 404, "image/png", new byte[0]);
			} else {
				send(ex, 200, "image/png", read(in));
			}
			return;
		}
		Map<String, String> p = params(ex.getRequestURI().getRawQuery());
		if ("POST".equals(ex.getRequestMethod())) {
			p.putAll(params(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8)));
		}
		String host = ex.getRequestHeaders().getFirst("Host");
		if (host == null) {
			host = url().substring("http://".length());
		}
		// Tokens never expire here; a missing or unknown WGUTOKEN header leaves member null, and
		// each action that needs a member then answers fail("nologin").
		JSONObject member = sessions.get(ex.getRequestHeaders().getFirst("WGUTOKEN"));
		// "/v2/<family>/<action>", case and a trailing "/" aside
		String[] parts = path.toLowerCase(Locale.ROOT).split("/");
		String family = parts.length > 2 ? parts[2] : "";
		String action = parts.length > 3 ? parts[3] : "";
		String body;
		int status = 200;
		try {
			JSONObject reply;
			switch (family) {
			case "user": reply = user(action, p, member); break;
			case "favor": case "favorcustoms": case "favornews": reply = favor(family, action, p, member, host); break;
			case "cabinorder": reply = cabinorder(action, p, member); break;
			case "progress": reply = progress(p); break;
			case "category": reply = category(action, p); break;
			case "company": reply = company(action, p); break;
			case "taxestimate": reply = tax(action, p); break;
			case "news": reply = news(action, p, host); break;
			case "util": reply = util(action, host); break;
			default: reply = null;
			}
			if (reply == null) {
				status = 404;
				reply = fail("no such request: " + path);
			}
			body = reply.toString();
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			body = "{\"result\":0,\"msg\":" + JSONObject.quote(String.valueOf(e)) + "}";
		}
		send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
	}

	private JSONObject user(String action, Map<String, String> p, JSONObject member) throws Exception {
		String phone = p.getOrDefault("user", "");
		String pwd = p.getOrDefault("pwd", "");
		JSONObject user = find(users, "user", phone);
		switch (action) {
		case "login":
			if (phone.isEmpty() || pwd.isEmpty()) {
				return fail("authorerror");
			}
			if (user == null) {
				return fail("usernameerror");
			}
			if (!pwd.equals(user.getString("pwd"))) {
				return fail("passworderror");
			}
			return ok(session(user).put("username", user.getString("username")));
		case "registercheck":
			if (!phone.matches("1\\d{10}")) {
				return fail("手机号码有误");
			}
			return user != null ? fail("该手机号已注册") : sendCode(phone);
		case "findpwd":
			return user == null ? fail("该手机号未注册") : sendCode(phone);
		case "register":
			if (user != null) {
				return fail("该手机号已注册");
			}
			if (!useCode(phone, p.get("code"))) {
				return fail("验证码错误");
			}
			// userid is the list size plus one (3 users give 4), and the new account is signed in
			// at once through session().
			user = new JSONObject().put("userid", users.size() + 1).put("user", phone).put("pwd", pwd)
					.put("username", phone);
			users.add(user);
			return ok(session(user));
		case "changepwd":
			if (user == null) {
				return fail("该手机号未注册");
			}
			if (!useCode(phone, p.get("code"))) {
				return fail("验证码错误");
			}
			user.put("pwd", pwd);
			return ok(session(user));
		case "getinfo":
			if (member == null) {
				return fail("nologin");
			}
			JSONObject info = new JSONObject();
			for (String key : INFO) {
				info.put(key, member.optString(key, ""));
			}
			return ok(info);
		case "changeinfo":
			if (member == null) {
				return fail("nologin");
			}
			for (String key : INFO) {
				if (p.containsKey(key)) {
					member.put(key, p.get(key));
				}
			}
			return ok(new JSONObject());
		default:
			return null;
		}
	}

	private JSONObject session(JSONObject user) throws Exception {
		String token = UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, user);
		return new JSONObject().put("userid", user.getLong("userid")).put("token", token);
	}

	/**
	 * No SMS leaves the host. The code, a random number below 1000000 padded to six digits (42
	 * gives "000042"), is printed and kept for lastCode, and a new request replaces the phone's
	 * earlier code.
	 */
	private JSONObject sendCode(String phone) throws Exception {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		System.out.println("SMS to " + phone + ": " + code);
		return ok(new JSONObject());
	}

	/**
	 * A code works once: a match removes it, so repeating register or changepwd with the same code
	 * fails, as does a request without one.
	 */
	private boolean useCode(String phone, String code) {
		return code != null && code.equals(codes.get(phone)) && codes.remove(phone) != null;
	}

	/** favor (k = category, company), favorcustoms (k = progress) and favornews (k = a column). */
	private JSONObject favor(String family, String action, Map<String, String> p, JSONObject member, String host)
			throws Exception {
		if (member == null) {
			return fail("nologin");
		}
		String k = p.getOrDefault("k", "");
		String id = p.getOrDefault("id", "");
		Map<String, JSONObject> list = favors(member, family.equals("favor") ? "favor/" + k : family);
		switch (action) {
		case "add":
			list.remove(id);
			list.put(id, favorItem(family, k, id, p, host));
			return ok(new JSONObject());
		case "rm":
			return list.remove(id) != null ? ok(new JSONObject()) : fail("未收藏");
		case "isfavor":
			return list.containsKey(id) ? ok(new JSONObject()) : fail("未收藏");
		case "l":
			// the app's server answers a member's empty list as a failure
			return list.isEmpty() ? fail("暂无内容") : ok(page(newestFirst(list), num(p, "start", 0), num(p, "size", 100)));
		default:
			return null;
		}
	}

	/** A favourite as its list shows it, from the record it names where there is one. */
	private JSONObject favorItem(String family, String k, String id, Map<String, String> p, String host)
			throws Exception {
		String title = p.getOrDefault("title", id);
		if (family.equals("favorcustoms")) {
			return new JSONObject().put("id", id).put("title", title).put("descr", p.getOrDefault("descr", ""))
					.put("date", p.getOrDefault("date", "")).put("finish", num(p, "finish", 0));
		}
		if (family.equals("favornews")) {
			JSONObject article = find(list(db.getJSONArray("articles")), "id", id);
			return article != null ? article(article, k, host)
					: new JSONObject().put("id", id).put("title", title).put("descr", p.getOrDefault("descr", "")).put("k", k);
		}
		if (k.equals("company")) {
			JSONObject company = find(list(db.getJSONArray("companies")), "hgbm", id);
			return company != null ? company
					: new JSONObject().put("qymc", title).put("hgbm", id).put("level", "").put("content", "");
		}
		JSONObject node = hsNodes.get(id);
		return new JSONObject().put("code", id).put("title", node != null ? node.getString("text") : title);
	}

	private static List<JSONObject> newestFirst(Map<String, JSONObject> favors) {
		List<JSONObject> items = new ArrayList<>(favors.values());
		Collections.reverse(items);
		return items;
	}

	private Map<String, JSONObject> favors(JSONObject member, String name) throws Exception {
		return favors.computeIfAbsent(member.getLong("userid") + "/" + name, key -> new LinkedHashMap<>());
	}

	/** Manifest and transit queries, customs ports, and the favourites of manifests and transits. */
	private JSONObject cabinorder(String action, Map<String, String> p, JSONObject member) throws Exception {
		switch (action) {
		case "manifest":
			return ok(records("manifests", MANIFEST_KEYS, p, member));
		case "transit":
			JSONObject transits = records("transits", new String[][] { { "PreNo", "PRE_NO" } }, p, member);
			return transits.getJSONArray("list").length() == 0 ? fail("未找到该转关单") : ok(transits);
		case "guanqu":
			return ok(new JSONObject().put("list", db.getJSONArray("ports")));
		default:
			break;
		}
		if (member == null) {
			return fail("nologin");
		}
		Map<String, JSONObject> list = favors(member, "cabinorder");
		switch (action) {
		case "addtofavorite":
			JSONObject item = cabinFavor(list, p);
			if (item == null) {
				item = new JSONObject().put("id", String.valueOf(nextFavorId++)).put("title", cabinTitle(p));
				list.put(item.getString("id"), item);
			}
			return ok(new JSONObject().put("id", item.getString("id")));
		case "delfromfavorite":
			return list.remove(p.getOrDefault("id", "")) != null ? ok(new JSONObject()) : fail("取消收藏失败");
		case "getfavor":
			List<JSONObject> items = newestFirst(list);
			int size = Math.max(1, num(p, "size", 20));
			// Here start counts pages, not items as in favor's "l". Start 2 with size 20 serves
			// items 40 to 59, and eof is true once 40 + 20 reaches the list's size.
			int start = num(p, "start", 0) * size;
			return ok(page(items, start, size).put("eof", start + size >= items.size()));
		default:
			return null;
		}
	}

	/** The rows of a record list whose fields equal the query's, and whether the member keeps the query. */
	private JSONObject records(String name, String[][] keys, Map<String, String> p, JSONObject member)
			throws Exception {
		JSONArray rows = new JSONArray();
		for (JSONObject row : list(db.getJSONArray(name))) {
			boolean match = true;
			for (String[] key : keys) {
				match &= row.getString(key[1]).equalsIgnoreCase(p.getOrDefault(key[0], "").trim());
			}
			if (match) {
				rows.put(row);
			}
		}
		JSONObject favor = member == null ? null : cabinFavor(favors(member, "cabinorder"), p);
		return new JSONObject().put("list", rows).put("isfavor", favor == null ? 0 : 1)
				.put("id", favor == null ? "" : favor.getString("id"));
	}

	/** What a manifest or transit favourite keeps: the PreNo, or the six manifest query fields. */
	private static JSONObject cabinTitle(Map<String, String> p) throws Exception {
		JSONObject title = new JSONObject();
		if (p.containsKey("PreNo")) {
			return title.put("PreNo", p.get("PreNo").trim());
		}
		for (String[] key : MANIFEST_KEYS) {
			title.put(key[0], p.getOrDefault(key[0], "").trim());
		}
		return title;
	}

	private static JSONObject cabinFavor(Map<String, JSONObject> list, Map<String, String> p) throws Exception {
		String title = cabinTitle(p).toString();
		for (JSONObject item : list.values()) {
			if (item.getJSONObject("title").toString().equalsIgnoreCase(title)) {
				return item;
			}
		}
		return null;
	}

	/** A customs declaration's steps, newest first; the record's time and memo are its last step's. */
	private JSONObject progress(Map<String, String> p) throws Exception {
		JSONObject record = find(list(db.getJSONArray("progress")), "id", p.getOrDefault("item", "").trim());
		JSONArray steps = record == null ? new JSONArray() : record.getJSONArray("list");
		JSONObject last = steps.length() > 0 ? steps.getJSONObject(0) : new JSONObject();
		return ok(new JSONObject().put("state", record == null ? 0 : record.getInt("state"))
				.put("finish", record == null ? 0 : record.getInt("finish")).put("time", last.optString("time"))
				.put("memo", last.optString("memo")).put("STEP_ID", last.optString("STEP_ID")).put("list", steps));
	}

	/** The HS-code catalogue, the commodity search and the commodity search of the tax form. */
	private JSONObject category(String action, Map<String, String> p) throws Exception {
		String key = p.getOrDefault("key", "").trim();
		JSONArray list = new JSONArray();
		switch (action) {
		case "gethscode":
			JSONObject parent = hsNodes.get(key);
			JSONArray nodes = key.isEmpty() ? db.getJSONArray("hscodes")
					: parent != null && parent.has("children") ? parent.getJSONArray("children") : new JSONArray();
			for (int i = 0; i < nodes.length(); i++) {
				JSONObject item = hsItem(nodes.getJSONObject(i));
				if (key.isEmpty()) {
					// the top level carries its children, which the app shows as the second level
					JSONArray children = new JSONArray();
					JSONArray below = nodes.getJSONObject(i).getJSONArray("children");
					for (int j = 0; j < below.length(); j++) {
						children.put(hsItem(below.getJSONObject(j)));
					}
					item.put("children", children);
				}
				list.put(item);
			}
			return ok(new JSONObject().put("list", list));
		case "search":
			List<JSONObject> found = new ArrayList<>();
			for (JSONObject node : hsNodes.values()) {
				if (matches(node, "text", "id", key)) {
					found.add(new JSONObject().put("code", node.getString("id")).put("title", node.getString("text")));
				}
			}
			return ok(page(found, (num(p, "page", 1) - 1) * PAGE_SIZE, PAGE_SIZE));
		case "searchhscode":
			for (JSONObject node : hsNodes.values()) {
				if (hsRates.containsKey(node.getString("id")) && matches(node, "text", "id", key)) {
					list.put(new JSONObject().put("id", node.getString("id")).put("text", node.getString("text")));
				}
			}
			return ok(new JSONObject().put("list", list));
		case "hot":
			return ok(new JSONObject().put("list", db.getJSONObject("hotwords").getJSONArray("category")));
		default:
			return null;
		}
	}

	private static JSONObject hsItem(JSONObject node) throws Exception {
		return new JSONObject().put("id", node.getString("id")).put("text", node.getString("text"))
				.put("haschildren", node.has("children") ? 1 : 0);
	}

	private void index(JSONArray nodes, JSONObject rates) throws Exception {
		for (int i = 0; i < nodes.length(); i++) {
			JSONObject node = nodes.getJSONObject(i);
			// A node without its own rates takes its parent's, so a leaf under a rated heading is
			// found by searchhscode and priced by calculategoodtax.
			JSONObject own = node.has("rates") ? node.getJSONObject("rates") : rates;
			hsNodes.put(node.getString("id"), node);
			if (own != null) {
				hsRates.put(node.getString("id"), own);
			}
			if (node.has("children")) {
				index(node.getJSONArray("children"), own);
			}
		}
	}

	private JSONObject company(String action, Map<String, String> p) throws Exception {
		switch (action) {
		case "search":
			List<JSONObject> found = new ArrayList<>();
			for (JSONObject company : list(db.getJSONArray("companies"))) {
				if (matches(company, "qymc", "hgbm", p.getOrDefault("key", "").trim())) {
					found.add(company);
				}
			}
			return ok(page(found, (num(p, "page", 1) - 1) * PAGE_SIZE, PAGE_SIZE));
		case "hot":
			return ok(new JSONObject().put("list", db.getJSONObject("hotwords").getJSONArray("company")));
		default:
			return null;
		}
	}

	private JSONObject tax(String action, Map<String, String> p) throws Exception {
		String hscode = p.getOrDefault("hscode", "").trim();
		switch (action) {
		case "getpersonalgoodsname":
			JSONArray list = new JSONArray();
			for (JSONObject goods : list(db.getJSONArray("goods"))) {
				if (matches(goods, "goodsname", "hscode", p.getOrDefault("key", "").trim())) {
					list.put(new JSONObject().put("hscode", goods.getString("hscode")).put("goodsname",
							goods.getString("goodsname")));
				}
			}
			return ok(new JSONObject().put("list", list));
		case "calculategoodtax": {
			// duty = price x the duty rate the origin country gets; VAT on price and duty
			JSONObject rates = hsRates.get(hscode);
			JSONObject country = find(list(db.getJSONArray("countries")), "id", p.getOrDefault("countrycode", ""));
			double price = amount(p.get("price"));
			if (rates == null) {
				return fail("无此商品编码");
			}
			if (country == null) {
				return fail("无此国家（地区）代码");
			}
			if (price < 0) {
				return fail("完税价格有误");
			}
			// The country's tariff field names a key of the rates, with mfn as the fallback. For
			// example, price 100, rate 0.1 and VAT 0.13 give duty 10.00, VAT 14.30 and a total of
			// 24.30.
			double duty = price * rates.optDouble(country.getString("tariff"), rates.getDouble("mfn"));
			double vat = (price + duty) * rates.getDouble("vat");
			return ok(new JSONObject().put("totaltax", money(duty + vat)).put("duty", money(duty)).put("vat", money(vat)));
		}
		case "calculatepersonaltax": {
			// duty = price x num x the goods' rate; a duty up to the exempt amount is not levied
			JSONObject goods = find(list(db.getJSONArray("goods")), "hscode", hscode);
			double price = amount(p.get("price"));
			double num = amount(p.get("num"));
			if (goods == null) {
				return fail("无此物品税号");
			}
			if (price < 0 || num < 0) {
				return fail("完税价格或数量有误");
			}
			double duty = price * num * goods.getDouble("rate");
			double exempt = db.getDouble("personalexempt");
			// A duty exactly equal to the exempt amount is still waived (dutytype 2).
			if (duty <= exempt) {
				return ok(new JSONObject().put("dutytype", "2").put("duty", money(duty)).put("description",
						"应征税额" + money(duty) + "元，在" + money(exempt) + "元（含）以下，予以免征"));
			}
			return ok(new JSONObject().put("dutytype", "1").put("duty", money(duty)).put("description", ""));
		}
		default:
			return null;
		}
	}

	private JSONObject news(String action, Map<String, String> p, String host) throws Exception {
		switch (action) {
		case "column":
			return ok(new JSONObject().put("list", db.getJSONArray("columns")));
		case "l":
			String type = p.getOrDefault("type", "");
			List<JSONObject> found = new ArrayList<>();
			for (JSONObject article : list(db.getJSONArray("articles"))) {
				if (article.getString("column").equals(type)) {
					found.add(article(article, type, host));
				}
			}
			return ok(page(found, (num(p, "page", 1) - 1) * PAGE_SIZE, PAGE_SIZE));
		default:
			return null;
		}
	}

	/** An article as the lists show it; url "" lets the app build the article page's address. */
	private static JSONObject article(JSONObject article, String k, String host) throws Exception {
		return new JSONObject().put("id", article.getString("id")).put("title", article.getString("title"))
				.put("descr", article.getString("descr")).put("time", article.getString("time"))
				.put("smallimg", "http://" + host + "/img/" + article.getString("img")).put("url", "").put("k", k);
	}

	private JSONObject util(String action, String host) throws Exception {
		JSONArray list = new JSONArray();
		switch (action) {
		case "banner":
			for (JSONObject banner : list(db.getJSONArray("banners"))) {
				list.put(new JSONObject(banner.toString()).put("pic", "http://" + host + "/img/" + banner.getString("pic")));
			}
			return ok(new JSONObject().put("list", list));
		case "getcountries":
			// grouped by pinyin initial, in the data file's order
			Map<String, JSONArray> groups = new LinkedHashMap<>();
			for (JSONObject country : list(db.getJSONArray("countries"))) {
				groups.computeIfAbsent(country.getString("pinyin"), key -> new JSONArray())
						.put(new JSONObject().put("id", country.getString("id")).put("name", country.getString("name")));
			}
			for (Map.Entry<String, JSONArray> group : groups.entrySet()) {
				list.put(new JSONObject().put("pinyin", group.getKey()).put("children", group.getValue()));
			}
			return ok(new JSONObject().put("list", list));
		case "version":
			// the version check reads its fields at the top level; versions are named 1.0, 1.1, ... by code
			JSONObject version = db.getJSONObject("version");
			// Reads the fields that setVersion changes, so a running host can alter what the
			// update check sees. Versioncode 3 gives versionname "1.2", and apkurl points at this
			// host.
			return new JSONObject().put("result", 1).put("msg", "ok")
					.put("apkurl", "http://" + host + version.getString("apk"))
					.put("versionname", "1." + (versioncode - 1)).put("versioncode", versioncode)
					.put("minversion", minversion).put("description", version.getString("description"));
		default:
			return null;
		}
	}

	/** One page of items: {list, pagenum}, pagenum being the number of pages of that size. */
	private static JSONObject page(List<JSONObject> items, int start, int size) throws Exception {
		size = Math.max(1, size);
		JSONArray list = new JSONArray();
		for (int i = Math.max(0, start); i < Math.min(start + size, items.size()); i++) {
			list.put(items.get(i));
		}
		// pagenum rounds up, so 23 items in pages of 10 give 3; a start past the end gives an
		// empty list, and a size below 1 counts as 1.
		return new JSONObject().put("list", list).put("pagenum", (items.size() + size - 1) / size);
	}

	private static boolean matches(JSONObject record, String name, String code, String key) throws Exception {
		// An empty key matches every record, since every string contains and starts with "".
		return record.getString(name).contains(key) || record.getString(code).startsWith(key);
	}

	private static JSONObject find(List<JSONObject> records, String field, String value) throws Exception {
		for (JSONObject record : records) {
			if (record.getString(field).equals(value)) {
				return record;
			}
		}
		return null;
	}

	private static List<JSONObject> list(JSONArray array) throws Exception {
		List<JSONObject> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getJSONObject(i));
		}
		return list;
	}

	private static int num(Map<String, String> p, String key, int otherwise) {
		try {
			return Integer.parseInt(p.get(key).trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	/** A non-negative amount, or -1 when the text is none. */
	private static double amount(String text) {
		try {
			double value = Double.parseDouble(text.trim());
			return value >= 0 ? value : -1;
		} catch (RuntimeException e) {
			return -1;
		}
	}

	private static String money(double value) {
		return String.format(Locale.ROOT, "%.2f", value);
	}

	private static JSONObject ok(JSONObject data) throws Exception {
		return new JSONObject().put("result", 1).put("msg", "ok").put("data", data);
	}

	private static JSONObject fail(String msg) throws Exception {
		return new JSONObject().put("result", 0).put("msg", msg);
	}

	/** Query or form params; values are decoded once (values the app sends raw stay as they are). */
	private static Map<String, String> params(String raw) {
		Map<String, String> params = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				String value = pair.substring(eq + 1);
				try {
					value = URLDecoder.decode(value, "UTF-8");
				} catch (Exception e) {
					// a raw "%" that is no escape: keep the value as sent
				}
				params.put(pair.substring(0, eq), value);
			}
		}
		return params;
	}

	private static byte[] read(InputStream in) throws IOException {
		try (InputStream input = in) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n = input.read(buffer); n > 0; n = input.read(buffer)) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toByteArray();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		// A length of -1 tells HttpServer there is no body, as for the empty 404 of a missing
		// image.
		ex.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
		ex.getResponseBody().write(body);
		ex.close();
	}
}
