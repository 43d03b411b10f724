// Stand-in for the cookie-consent server of the consents SDK (com.cookieinformation.mobileconsents), used for local runs and
// tests only: the latest consent solution for a solution id and saving a user's consents, for clients named in the
// seed (HTTP Basic clientId:clientSecret). Part of the backend stand-in (see Backend.java); seed key "consents".
package backend;

import com.google.gson.*;

import java.util.*;

import static backend.Backend.*;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Consents implements Backend.Route {
  @Override public boolean handle(Http x) throws Exception {
    String[] m = x.match("GET", "/consents/v1/solutions/([^/]+)/latest");
    if (m != null) {
      client(x);
      x.ok(solution(m[1]));
    } else if (x.match("POST", "/consents/v1/consents") != null) save(x);
    else return false;
    return true;
  }

  static JsonObject seed() { return map(state(), "consents"); }

  /** 401 unless the Basic credentials name a seeded client. */
  static void client(Http x) {
    String a = x.header("Authorization"), cred = "";
    if (a != null && a.startsWith("Basic "))
      try { cred = new String(Base64.getDecoder().decode(a.substring(6).trim()), UTF_8); } catch (IllegalArgumentException e) { }
    int i = cred.indexOf(':');
    JsonObject c = i < 0 ? null : find(list(seed(), "clients"), "clientId", cred.substring(0, i));
    if (c == null || !str(c, "clientSecret").equals(cred.substring(i + 1))) throw fail(401, "UnauthorizedError", "Unknown consent client");
  }

  static JsonObject solution(String id) {
    JsonObject s = find(list(seed(), "solutions"), "id", id);
    if (s == null) throw fail(404, "NotFoundError", "No consent solution " + id);
    return s;
  }

  /** Takes one answer for every item of the solution (required ones accepted) and records it as "consents". */
  static void save(Http x) throws Exception {
    client(x);
    JsonObject b = x.json(), s = solution(str(b, "solutionId"));
    if (str(b, "userId").isEmpty()) throw fail(400, "ValidationError", "userId is required");
    Map<String, Boolean> answers = new HashMap<>();
    for (JsonElement e : list(b, "consents")) answers.put(str(e.getAsJsonObject(), "id"), flag(e.getAsJsonObject(), "accepted"));
    for (JsonElement e : list(s, "items")) {
      JsonObject item = e.getAsJsonObject();
      Boolean a = answers.remove(str(item, "id"));
      if (a == null) throw fail(400, "ValidationError", "No answer for item " + str(item, "id"));
      if (!a && flag(item, "required")) throw fail(400, "ValidationError", "Required item " + str(item, "id") + " declined");
    }
    if (!answers.isEmpty()) throw fail(400, "ValidationError", "Unknown items " + answers.keySet());
    JsonObject saved = b.deepCopy();
    saved.addProperty("id", newId("consent-"));
    record("consents", saved);
    x.json(201, saved);
  }
}
