// Stand-in for the club backend ("Heimdal" API) and the sign-in service (IDP), used for local runs and tests
// only: a small in-memory HTTP server seeded from backend-data.json. This file: server, routing, state, tokens,
// test-support API. Start: java -cp gson-2.10.1.jar:<classes> backend.Backend [port] [data file]
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.text.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Backend {
  public static final int DEFAULT_PORT = 8765;

  /** A group of endpoints (handle: true when the request was its own; reset: after the seed is loaded). See register. */
  public interface Route {
    boolean handle(Http x) throws Exception;
    default void reset(JsonObject state) {}
  }

  static final Object LOCK = new Object();
  static final Gson GSON = new Gson();
  static final List<Route> ROUTES = new ArrayList<>(List.of(new Consents(), new SignIn(), new ClubApi()));
  static final List<String[]> FAILURES = new ArrayList<>();
  static JsonObject state = new JsonObject();
  static long shift;
  static int port = DEFAULT_PORT;
  static HttpServer server;
  static boolean verbose;

  public static void main(String[] args) throws Exception {
    verbose = true;
    if (args.length > 1) System.setProperty("backend.data", args[1]);
    start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    System.out.println("Backend stand-in listening on " + baseUrl());
  }

  // --- test-support API (all calls lock the state)

  /** Starts (or restarts) on the port, 0 = a free one, with the seed loaded; returns the port. */
  public static int start(int p) throws IOException {
    synchronized (LOCK) {
      stop();
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), p), 0);
      server.createContext("/", Backend::serve);
      server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
      server.start();
      port = server.getAddress().getPort();
      reset();
      return port;
    }
  }

  public static void stop() { synchronized (LOCK) { if (server != null) server.stop(0); server = null; } }

  public static String baseUrl() { return "http://localhost:" + port; }

  /** Back to the seed: state, time machine, injected failures and everything received. */
  public static void reset() {
    synchronized (LOCK) {
      shift = 0;
      FAILURES.clear();
      try { state = seed(); } catch (IOException e) { throw new UncheckedIOException(e); }
      for (Route r : ROUTES) r.reset(state);
    }
  }

  /** Adds a group of endpoints (e.g. the consent server) in front of the others. */
  public static void register(Route r) { synchronized (LOCK) { ROUTES.add(0, r); r.reset(state); } }

  /** The live state (JSON as in backend-data.json, resolved); change it only inside synchronized (lock()). */
  public static JsonObject state() { return state; }
  public static Object lock() { return LOCK; }

  /** A member (live object) by id or e-mail, or null. */
  public static JsonObject member(String idOrEmail) {
    synchronized (LOCK) {
      for (JsonElement e : arr("members"))
        if (str((JsonObject) e, "id").equals(idOrEmail) || str((JsonObject) e, "email").equalsIgnoreCase(idOrEmail)) return (JsonObject) e;
      return null;
    }
  }

  public static void setFeature(String name, boolean enabled) {
    synchronized (LOCK) {
      JsonObject f = find(arr("features"), "name", name);
      if (f == null) arr("features").add(f = o("name", name));
      f.addProperty("isEnabledForAndroid", enabled);
      f.addProperty("isEnabledForIos", enabled);
      f.addProperty("updatedAt", ts(now()));
    }
  }

  public static void setMinVersion(String minAndroidVersion) {
    synchronized (LOCK) { state.getAsJsonObject("systemInfo").addProperty("minAndroidVersion", minAndroidVersion); }
  }

  /** A counter above the one in the member's tokens makes logoutCounter answer 403 and refresh fail. */
  public static void setLogoutCounter(String member, int counter) {
    synchronized (LOCK) { member(member).addProperty("logoutCounter", counter); }
  }

  /** Time machine: the server's "now" (epoch ms); reset() goes back to the real time. */
  public static void setTime(long epochMillis) { synchronized (LOCK) { shift = epochMillis - System.currentTimeMillis(); } }
  public static long time() { return now(); }

  /** The next request with this method (null = any) whose path contains pathPart fails with status and an ApiError. */
  public static void failNext(String method, String pathPart, int status, String errorName) {
    synchronized (LOCK) { FAILURES.add(new String[]{method, pathPart, String.valueOf(status), errorName}); }
  }

  /** Copies of what was received: "analytics", "emarsys", "userData", "appInstalled", "cardsSynced", "shop". */
  public static List<JsonObject> received(String kind) {
    synchronized (LOCK) {
      List<JsonObject> out = new ArrayList<>();
      for (JsonElement e : list(map(state, "received"), kind)) out.add(e.getAsJsonObject().deepCopy());
      return out;
    }
  }

  /** Signs a member in without the web page (creating it when new): access_token, id_token, refresh_token. */
  public static JsonObject tokensFor(String email) { synchronized (LOCK) { return SignIn.tokens(SignIn.memberFor(email)); } }

  // --- HTTP

  static void serve(HttpExchange ex) {
    Http x = new Http(ex);
    try {
      synchronized (LOCK) {
        for (Iterator<String[]> it = FAILURES.iterator(); it.hasNext(); ) {
          String[] f = it.next();
          if ((f[0] == null || f[0].equalsIgnoreCase(x.method)) && x.path.contains(f[1])) {
            it.remove();
            throw fail(Integer.parseInt(f[2]), f[3], "Injected failure");
          }
        }
        boolean done = false;
        for (Route r : ROUTES) if (done = r.handle(x)) break;
        if (!done) throw fail(404, "NotFoundError", "No endpoint " + x.method + " " + x.path);
      }
    } catch (Fail f) {
      x.error(f.status, f.name, f.getMessage());
    } catch (Exception e) {
      e.printStackTrace();
      x.error(500, "InternalServerError", String.valueOf(e));
    } finally {
      if (verbose) System.out.println(x.method + " " + ex.getRequestURI() + " -> " + x.status);
      ex.close();
    }
  }

  @SuppressWarnings("serial")
  public static final class Fail extends RuntimeException {
    final int status; final String name;
    Fail(int status, String name, String msg) { super(msg); this.status = status; this.name = name; }
  }

  public static Fail fail(int status, String name, String msg) { return new Fail(status, name, msg); }

  /** One request and its reply. path starts at "/api/" when it contains that (a base URL path is dropped). */
  public static final class Http {
    public final HttpExchange ex;
    public final String method, path;
    public final Map<String, String> query;
    String body;
    int status;
    JsonObject claims;

    Http(HttpExchange ex) {
      this.ex = ex;
      method = ex.getRequestMethod();
      String p = ex.getRequestURI().getRawPath();
      path = p.indexOf("/api/") > 0 ? p.substring(p.indexOf("/api/")) : p;
      query = parseForm(ex.getRequestURI().getRawQuery());
    }

    public String q(String k) { return query.get(k); }
    public String header(String k) { return ex.getRequestHeaders().getFirst(k); }

    public String body() throws IOException {
      if (body == null) body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
      return body;
    }

    public JsonObject json() throws IOException {
      return body().isBlank() ? new JsonObject() : JsonParser.parseString(body()).getAsJsonObject();
    }

    public Map<String, String> form() throws IOException { return parseForm(body()); }

    /** The decoded groups when method and path match regex, else null. */
    public String[] match(String m, String regex) {
      Matcher mt = Pattern.compile(regex).matcher(path);
      if (!method.equals(m) || !mt.matches()) return null;
      String[] g = new String[mt.groupCount() + 1];
      for (int i = 0; i < g.length; i++) g[i] = URLDecoder.decode(mt.group(i), UTF_8);
      return g;
    }

    public void send(int code, String type, String text) {
      if (status != 0) return;
      status = code;
      try {
        byte[] b = text == null ? new byte[0] : text.getBytes(UTF_8);
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
      } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void json(int code, JsonElement e) { send(code, "application/json; charset=utf-8", e.toString()); }
    public void ok(JsonElement e) { json(200, e); }
    public void done() { send(204, null, null); }

    public void html(int code, String title, String content) {
      send(code, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
          + "<title>" + esc(title) + "</title></head><body style='font-family:sans-serif;margin:24px'><h2>" + esc(title) + "</h2>" + content + "</body></html>");
    }

    public void redirect(String url) {
      ex.getResponseHeaders().set("Location", url);
      send(302, null, null);
    }

    /** The app's ApiError body; errorTraceId is what the token interceptors read. */
    public void error(int code, String name, String message) {
      String trace = header("X-ClientTraceId"), id = UUID.randomUUID().toString();
      json(code, o("errorCode", String.valueOf(code), "errorName", name, "message", message,
          "traceId", trace == null ? "" : trace, "uniqueId", id, "errorTraceId", id));
    }
  }

  static Map<String, String> parseForm(String s) {
    Map<String, String> m = new LinkedHashMap<>();
    if (s != null) for (String kv : s.split("&")) {
      int i = kv.indexOf('=');
      if (!kv.isEmpty()) m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
    }
    return m;
  }

  /** An HTML form (posted to action): hidden fields, inputs given as name, label, value, a submit button and a cancel link (if any). */
  static String form(String action, Map<String, String> hidden, String cancel, String... inputs) {
    StringBuilder b = new StringBuilder("<form method='post' action='" + action + "'>");
    hidden.forEach((k, v) -> b.append("<input type='hidden' name='").append(esc(k)).append("' value='").append(esc(v)).append("'>"));
    for (int i = 0; i < inputs.length; i += 3) b.append("<p><label>").append(inputs[i + 1]).append("<br><input id='").append(inputs[i])
        .append("' name='").append(inputs[i]).append("' value='").append(esc(inputs[i + 2])).append("'></label></p>");
    b.append("<p><button id='submit' type='submit'>OK</button>");
    return b.append(cancel == null ? "" : " <a id='cancel' href='" + cancel + "'>Cancel</a>").append("</p></form>").toString();
  }

  static String note(String error) { return "<p id='error' style='color:#b00020'>" + error + "</p>"; }

  static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace("'", "&#39;").replace("\"", "&quot;"); }

  // --- auth

  /** The member named by the bearer token (access token or id token); null for a guest call unless required. */
  static JsonObject user(Http x, boolean required) {
    String a = x.header("Authorization");
    if (a == null || !a.startsWith("Bearer ") || a.substring(7).isBlank()) {
      if (required) throw fail(401, "UnauthorizedError", "Missing bearer token");
      return null;
    }
    JsonObject c = claims(a.substring(7).trim()), m = c == null ? null : find(arr("members"), "id", str(c, "appUserId"));
    if (c == null || "refresh".equals(str(c, "typ"))) throw fail(401, "UnauthorizedError", "Unknown token");
    if (c.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) throw fail(401, "AuthTokenExpiredError", "Token expired");
    if (m == null) throw fail(401, "UnauthorizedError", "Unknown user");
    String idt = x.header("x-id_token");
    JsonObject ic = idt != null && idt.startsWith("Bearer ") ? claims(idt.substring(7).trim()) : null;
    if (ic != null && !str(ic, "appUserId").equals(str(m, "id")))
      throw fail(401, "AuthAndIdpTokensMismatchError", "Access token and id token name different users");
    x.claims = c;
    return m;
  }

  static String jwt(JsonObject claims) {
    String hp = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(UTF_8)) + "." + b64(claims.toString().getBytes(UTF_8));
    return hp + "." + b64(hmac(hp));
  }

  /** The claims of a token this server signed, else null. */
  static JsonObject claims(String token) {
    String[] s = token.split("\\.");
    if (s.length != 3 || !MessageDigest.isEqual(b64(hmac(s[0] + "." + s[1])).getBytes(UTF_8), s[2].getBytes(UTF_8))) return null;
    try {
      return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(s[1]), UTF_8)).getAsJsonObject();
    } catch (RuntimeException e) { return null; }
  }

  static byte[] hmac(String s) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(str(settings(), "jwtSecret").getBytes(UTF_8), "HmacSHA256"));
      return mac.doFinal(s.getBytes(UTF_8));
    } catch (Exception e) { throw new IllegalStateException(e); }
  }

  static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

  // --- JSON state helpers

  static JsonObject settings() { return state.getAsJsonObject("settings"); }
  static JsonArray arr(String k) { return state.getAsJsonArray(k); }

  /** The array o[k], created when missing. */
  static JsonArray list(JsonObject o, String k) {
    if (!(o.get(k) instanceof JsonArray)) o.add(k, new JsonArray());
    return o.getAsJsonArray(k);
  }

  /** The object o[k], created when missing. */
  static JsonObject map(JsonObject o, String k) {
    if (!(o.get(k) instanceof JsonObject)) o.add(k, new JsonObject());
    return o.getAsJsonObject(k);
  }

  static JsonObject find(JsonArray a, String key, String value) {
    if (a != null && value != null) for (JsonElement e : a)
      if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
    return null;
  }

  static String str(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static int num(JsonObject o, String k) { return str(o, k).isEmpty() ? 0 : o.get(k).getAsInt(); }
  static boolean flag(JsonObject o, String k) { return str(o, k).equals("true"); }

  /** A JSON object from key/value pairs (values: JsonElement, String, Number, Boolean or null). */
  static JsonObject o(Object... kv) {
    JsonObject j = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
    return j;
  }

  static void record(String kind, JsonObject entry) {
    entry.addProperty("receivedAt", ts(now()));
    list(map(state, "received"), kind).add(entry);
  }

  static String newId(String prefix) { return prefix + UUID.randomUUID().toString().substring(0, 8); }

  // --- time

  static long now() { return System.currentTimeMillis() + shift; }

  /** A timestamp in UTC as the app's DateTimeConverter reads it. */
  static String ts(long ms) { return fmt("yyyy-MM-dd'T'HH:mm:ss'Z'", true).format(new Date(ms)); }

  /** A calendar day in the local zone (the app reads and sends days so). */
  static String day(long ms) { return fmt("yyyy-MM-dd", false).format(new Date(ms)); }

  /** Parses a timestamp (UTC 'Z' or local) or a local day; -1 when unreadable. */
  static long ms(String s) {
    for (String f : new String[]{"yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"}) {
      ParsePosition pp = new ParsePosition(0);
      Date d = fmt(f, f.endsWith("'Z'")).parse(s, pp);
      if (d != null && pp.getIndex() == s.length()) return d.getTime();
    }
    return -1;
  }

  static SimpleDateFormat fmt(String pattern, boolean utc) {
    SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
    f.setLenient(false);
    if (utc) f.setTimeZone(TimeZone.getTimeZone("UTC"));
    return f;
  }

  static long dayStart(long ms) { return ms(day(ms)); }

  static long addDays(long ms, int n) {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(ms);
    c.add(Calendar.DAY_OF_MONTH, n);
    return c.getTimeInMillis();
  }

  // --- seed

  static JsonObject seed() throws IOException {
    JsonObject s = JsonParser.parseString(readSeed()).getAsJsonObject(), defs = s.getAsJsonObject("textDefaults");
    for (String k : new String[]{"benefitPeriods", "myDayPeriods", "surprises", "brands"})
      for (JsonElement e : s.getAsJsonArray(k)) {
        texts(e.getAsJsonObject(), defs.get(k.substring(0, k.length() - 1)));
        if (k.equals("benefitPeriods")) for (JsonElement b : list(e.getAsJsonObject(), "benefits")) texts(b.getAsJsonObject(), defs.get("benefit"));
      }
    s.remove("textDefaults");
    return resolve(s, "").getAsJsonObject();
  }

  static String readSeed() throws IOException {
    for (String p : new String[]{System.getProperty("backend.data", ""), "stubs/server/backend-data.json", "backend-data.json"})
      if (!p.isEmpty() && Files.exists(Path.of(p))) return Files.readString(Path.of(p));
    try (InputStream in = Backend.class.getResourceAsStream("/backend-data.json")) {
      if (in != null) return new String(in.readAllBytes(), UTF_8);
    }
    throw new FileNotFoundException("backend-data.json (give -Dbackend.data=<path>)");
  }

  /** The item's textContent over the defaults of its kind. */
  static void texts(JsonObject item, JsonElement defaults) {
    JsonObject t = defaults == null ? new JsonObject() : defaults.getAsJsonObject().deepCopy();
    map(item, "textContent").entrySet().forEach(en -> t.add(en.getKey(), en.getValue()));
    item.add("textContent", t);
  }

  static final Pattern WHEN = Pattern.compile("@([dteMY])([+-]\\d+)([dhm]?)");

  /** Resolves "@..." dates ("@M+n"/"@Y+n": month/2-digit year n months on) and "{base}"; flat textContent texts become {"uk": text}. */
  static JsonElement resolve(JsonElement e, String key) {
    if (e instanceof JsonObject) {
      JsonObject o = (JsonObject) e;
      for (String k : new ArrayList<>(o.keySet())) o.add(k, resolve(o.get(k), k));
      if (key.equals("textContent")) for (String k : new ArrayList<>(o.keySet()))
        if (o.get(k).isJsonPrimitive()) o.add(k, o("uk", o.get(k).getAsString()));
      return o;
    }
    if (e instanceof JsonArray) {
      JsonArray a = (JsonArray) e;
      for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i), key));
      return a;
    }
    if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return e;
    String s = e.getAsString().replace("{base}", baseUrl());
    Matcher m = WHEN.matcher(s);
    if (!m.matches()) return new JsonPrimitive(s);
    int n = Integer.parseInt(m.group(2));
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(now());
    c.add(Calendar.MONTH, n);
    if (m.group(1).equals("M") || m.group(1).equals("Y")) return new JsonPrimitive(m.group(1).equals("M") ? c.get(Calendar.MONTH) + 1 : c.get(Calendar.YEAR) % 100);
    long unit = m.group(3).equals("h") ? 3_600_000L : m.group(3).equals("m") ? 60_000L : 86_400_000L, today = dayStart(now());
    return new JsonPrimitive(m.group(1).equals("d") ? day(addDays(today, n))
        : m.group(1).equals("e") ? ts(addDays(today, n + 1) - 1000) : ts(now() + n * unit));
  }
}
