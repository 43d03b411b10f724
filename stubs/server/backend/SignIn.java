// Stand-in for the sign-in service (IDP), used for local runs and tests only: an e-mail authorize page that
// redirects to the app's token URL with an id_token and a code (PKCE S256), the token endpoint (code or
// refresh token) and /userProfile (marketing consent). Part of the backend stand-in (see Backend.java).
package backend;

import com.google.gson.*;

import java.security.MessageDigest;
import java.util.*;
import java.util.regex.Pattern;

import static backend.Backend.*;
import static java.nio.charset.StandardCharsets.UTF_8;

final class SignIn implements Backend.Route {
  static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
  /** Issued codes: code -> {member, challenge, exp}. */
  final Map<String, JsonObject> codes = new HashMap<>();

  @Override public void reset(JsonObject state) { codes.clear(); }

  @Override public boolean handle(Http x) throws Exception {
    if (x.path.equals("/idp/authorize")) authorize(x);
    else if (x.match("POST", "/idp/token") != null) token(x);
    else if (x.path.equals("/userProfile")) profile(x);
    else if (x.match("GET", "/idp/(callback|cancel)") != null) x.html(200, "Sign-in finished", "<p>You can return to the app.</p>");
    else return false;
    return true;
  }

  /** The e-mail page; with a valid e-mail it signs the member in (creating it) and redirects with id_token and code. */
  void authorize(Http x) throws Exception {
    Map<String, String> p = new LinkedHashMap<>(x.query);
    if (x.method.equals("POST")) p.putAll(x.form());
    String email = p.getOrDefault("email", "").trim(), challenge = p.getOrDefault("code_challenge", "");
    if (challenge.isEmpty() || !"S256".equals(p.get("code_challenge_method"))) {
      x.html(400, "Sign-in error", "<p>code_challenge and code_challenge_method=S256 are required.</p>");
      return;
    }
    String note = "";
    if (!email.isEmpty()) {
      if (EMAIL.matcher(email).matches()) {
        JsonObject m = memberFor(email);
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, o("member", str(m, "id"), "challenge", challenge,
            "exp", System.currentTimeMillis() + 1000L * num(settings(), "codeSeconds")));
        x.redirect(baseUrl() + "/idp/callback#id_token=" + str(tokens(m), "id_token") + "&code=" + code);
        return;
      }
      note = note("Please enter a valid e-mail address.");
    }
    p.remove("email");
    x.html(200, "Sign in to the club", note + form("/idp/authorize", p, "/idp/cancel", "email", "E-mail", email));
  }

  void token(Http x) throws Exception {
    Map<String, String> f = x.form();
    String grant = f.getOrDefault("grant_type", "");
    JsonObject m;
    if (grant.equals("authorization_code")) {
      String code = f.getOrDefault("code", "");
      JsonObject c = codes.get(code);
      if (c == null || c.get("exp").getAsLong() < System.currentTimeMillis()) { oauthError(x, "invalid_grant", "Unknown or expired code"); return; }
      if (!s256(f.getOrDefault("code_verifier", "")).equals(str(c, "challenge"))) { oauthError(x, "invalid_grant", "PKCE verification failed"); return; }
      codes.remove(code);
      m = find(arr("members"), "id", str(c, "member"));
    } else if (grant.equals("refresh_token")) {
      JsonObject c = claims(f.getOrDefault("refresh_token", ""));
      m = c == null || !"refresh".equals(str(c, "typ")) || c.get("exp").getAsLong() * 1000 < System.currentTimeMillis()
          ? null : find(arr("members"), "id", str(c, "appUserId"));
      if (m != null && num(c, "lc") < num(m, "logoutCounter")) m = null;
    } else {
      oauthError(x, "unsupported_grant_type", "grant_type must be authorization_code or refresh_token");
      return;
    }
    if (m == null) oauthError(x, "invalid_grant", "Unknown, expired or revoked grant");
    else x.ok(tokens(m));
  }

  static void oauthError(Http x, String error, String description) {
    x.json(400, o("error", error, "error_description", description));
  }

  /** GET answers the profile with userData; POST merges the JSON body into userData. */
  void profile(Http x) throws Exception {
    JsonObject m = user(x, true);
    if (x.method.equals("POST")) {
      merge(map(m, "userData"), x.json());
      x.ok(o("statusCode", 200));
    } else if (x.method.equals("GET")) {
      x.ok(o("UID", uid(m), "profile", o("email", str(m, "email"), "firstName", str(m, "firstName"), "lastName", str(m, "lastName")),
          "userData", map(m, "userData")));
    } else throw fail(405, "MethodNotAllowedError", x.method);
  }

  static void merge(JsonObject into, JsonObject from) {
    for (Map.Entry<String, JsonElement> e : from.entrySet()) {
      if (e.getValue().isJsonObject() && into.has(e.getKey()) && into.get(e.getKey()).isJsonObject())
        merge(into.getAsJsonObject(e.getKey()), e.getValue().getAsJsonObject());
      else into.add(e.getKey(), e.getValue().deepCopy());
    }
  }

  static String s256(String verifier) throws Exception {
    return b64(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(UTF_8)));
  }

  static String uid(JsonObject m) { return str(m, "gigyaUid").isEmpty() ? str(m, "id") : str(m, "gigyaUid"); }

  /** The member with this e-mail, created (with a new membership number) when there is none. */
  static JsonObject memberFor(String email) {
    JsonObject m = member(email);
    return m != null ? m : create(email, "");
  }

  static JsonObject create(String email, String phone) {
    String local = email.contains("@") ? email.substring(0, email.indexOf('@')) : "";
    JsonObject m = o("id", newId("u-"), "gigyaUid", newId("g-"), "email", email, "phone", phone,
        "firstName", local.isEmpty() ? "" : Character.toUpperCase(local.charAt(0)) + local.substring(1), "lastName", "",
        "gender", "", "dateOfBirth", "", "membershipId", newId("ms-"),
        "membershipNumber", String.valueOf(2900000000000L + new Random().nextInt(1_000_000_000)), "logoutCounter", 0,
        "userData", JsonParser.parseString("{\"preferences\":{\"dk\":{\"salling\":{\"newsletter_clubsalling\":{\"isConsentGranted\":false}}}}}"));
    arr("members").add(m);
    return m;
  }

  /** New tokens (signed JWTs; the app reads sub and exp of the id_token, the server reads appUserId, typ, lc). */
  static JsonObject tokens(JsonObject m) {
    long t = System.currentTimeMillis() / 1000;
    JsonObject s = settings();
    JsonObject id = o("iss", baseUrl() + "/idp", "sub", uid(m), "appUserId", str(m, "id"), "lc", num(m, "logoutCounter"), "iat", t,
        "typ", "id", "email", str(m, "email"), "given_name", str(m, "firstName"), "family_name", str(m, "lastName"),
        "exp", t + num(s, "idTokenSeconds"));
    JsonObject access = id.deepCopy(), refresh = id.deepCopy();
    access.addProperty("typ", "access");
    access.addProperty("exp", t + num(s, "accessTokenSeconds"));
    access.addProperty("jti", UUID.randomUUID().toString());
    refresh.addProperty("typ", "refresh");
    refresh.addProperty("exp", t + num(s, "refreshTokenSeconds"));
    refresh.addProperty("jti", UUID.randomUUID().toString());
    return o("access_token", jwt(access), "id_token", jwt(id), "refresh_token", jwt(refresh),
        "token_type", "Bearer", "expires_in", num(s, "accessTokenSeconds"));
  }
}
