// Stand-in for the club backend (the endpoints of HeimdalClubSallingService), used for local runs and tests only;
// also the card provider's add-card page, the web shop's launch and the canary /version.txt. Every answer is
// computed from the in-memory state (see Backend.java) and the request.
package backend;

import com.google.gson.*;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.TimeUnit;

import static backend.Backend.*;

/**
 * Serves the club app's HTTP routes from the shared in-memory JSON state in Backend: handle first
 * matches the exact method and path, then tries the regex routes in its default branch, and
 * returns false when nothing matches so the request can fall through to another route. Errors are
 * thrown as the exception fail builds from a status and an error name. The member-facing answers
 * are built from deep copies of the state, while actions such as activating, booking, redeeming or
 * adding cards change the member's JSON in place. Some flows depend on call order: addcardurl
 * opens the session that the add-card page needs, authorize stores the phone that verify consumes,
 * and cards added on that page stay unlinked and unlisted until addExisting links them. reset
 * clears the counters and the session and login maps, stamps seededAt and rebuilds the seeded
 * members' receipts without earning points.
 */
final class ClubApi implements Backend.Route {
  static final String AALBORG = "00000000-0000-4000-0000-000000000001", AARHUS = "00000000-0000-4000-0000-000000000002";
  static final String C = "/api/clubSalling/";
  int pings, generated;
  final Map<String, String> cardSessions = new HashMap<>(); // add-card page session -> member id
  final Map<String, String> smsLogins = new HashMap<>();    // tempUuid -> phone

  @Override public void reset(JsonObject state) {
    pings = generated = 0;
    cardSessions.clear();
    smsLogins.clear();
    state.addProperty("seededAt", ts(now()));
    for (JsonElement m : arr("members")) {
      JsonArray rs = list((JsonObject) m, "receipts");
      for (int i = 0; i < rs.size(); i++) rs.set(i, receipt((JsonObject) m, rs.get(i).getAsJsonObject(), false));
    }
  }

  @Override public boolean handle(Http x) throws Exception {
    String[] g;
    switch (x.method + " " + x.path) {
      case "GET /version.txt" -> version(x);
      case "GET /cards/add", "POST /cards/add" -> addCardPage(x);
      case "POST /shop" -> shop(x);
      case "GET /shop/done" -> x.html(200, "Web shop", "<p>Welcome to the web shop.</p>");
      case "GET /api/dbPing" -> x.ok(o("status", "OK", "successes", ++pings));
      // content
      case "GET /api/featureToggle" -> x.ok(copies(arr("features")));
      case "GET " + C + "generalContent" -> generalContent(x);
      case "GET " + C + "benefitPeriod" -> benefitPeriods(x);
      case "GET " + C + "myDayPeriod" -> myDayPeriods(x);
      case "GET " + C + "mySurprise" -> surprises(x);
      case "GET " + C + "store" -> stores(x);
      case "GET " + C + "storeSelection" -> x.ok(arr("storeSelection").deepCopy());
      case "GET " + C + "informationCard" -> cards(x, "infoCards");
      case "GET " + C + "eventOffers" -> cards(x, "events");
      case "GET " + C + "brandCards" -> cards(x, "brandCards");
      case "GET " + C + "giftOffers/active" -> brands(x);
      case "GET " + C + "genericBrand" -> genericBrand(x);
      case "GET /api/common/systemInfo" -> x.ok(state.get("systemInfo").deepCopy());
      case "GET /api/common/zendeskWorkingHours" -> x.ok(o("workingHours", state.get("zendeskWorkingHours")));
      case "GET /api/common/triggerError" -> throw fail(500, "TriggeredError", "Error triggered on request");
      // member actions (more in default)
      case "POST " + C + "usedBenefit" -> useBenefit(x);
      case "POST " + C + "myDayBooking" -> book(x);
      case "GET " + C + "receipt" -> receipts(x);
      case "POST " + C + "appInstalled" -> { record("appInstalled", x.json()); x.done(); }
      case "POST " + C + "appUser/ensureOnStellar" -> { user(x, true).addProperty("onStellar", true); x.done(); }
      // account
      case "GET /api/identity/checkToken" -> { user(x, true); x.ok(o("status", "OK")); }
      case "POST /api/identity/authorize", "POST /api/identity/verify" -> sms(x, x.path.endsWith("verify"));
      case "GET /api/settings/logoutCounter" -> logoutCounter(x);
      case "PUT /api/appUser" -> x.ok(userInfo(user(x, true)));
      case "PATCH /api/appUser/userData" -> userData(x);
      case "GET /api/appUser/getScreens" -> screens(x);
      case "GET /api/appUser/membershipNumber" -> membership(x);
      case "POST /api/appUser/memberId" -> { user(x, true).addProperty("storeboxLinked", true); x.done(); }
      // payment cards
      case "GET /api/user/cards" -> paymentCards(x);
      case "GET /api/user/cards/showScreen" -> { user(x, true); x.ok(o("showScreen", str(settings(), "cardsShowScreen"))); }
      case "POST /api/user/cards/addExisting" -> linkCards(x);
      case "GET /api/user/addcardurl" -> addCardUrl(x);
      // time machine, events received
      case "GET /api/timeMachine" -> x.ok(o("datetime", ts(now())));
      case "POST /api/timeMachine" -> setTime(x);
      case "POST /api/emarsys/triggerEvent" -> { JsonObject e = x.json(); e.addProperty("appUserId", uid(x)); record("emarsys", e); x.done(); }
      case "POST /api/cp/sendUserEvent" -> analytics(x, GSON.toJsonTree(x.query), x.json());
      case "POST /api/sendUserEvent" -> analytics(x, new JsonObject(), GSON.toJsonTree(x.form()));
      default -> {
        if ((g = x.match("POST", C + "myBenefit/([^/]*)/_(activate|deactivate)")) != null) benefit(x, g[1], g[2].equals("activate"));
        else if ((g = x.match("POST", C + "(mySurprise|punchCards)/([^/]*)/_(activate|deactivate)")) != null) surprise(x, g[1], g[2], g[3].equals("activate"));
        else if ((g = x.match("DELETE", C + "myDayBooking/([^/]+)")) != null) cancelBooking(x, g[1]);
        else if ((g = x.match("POST", C + "giftOffers/([^/]+)/redeem")) != null) redeem(x, g[1]);
        else if ((g = x.match(x.method, "/api/appUser/([^/]+)")) != null) appUser(x, g[1]);
        else if ((g = x.match(x.method, "/api/user/cards/([^/]+)")) != null) paymentCard(x, g[1]);
        else if ((g = x.match(x.method, "/api/devSupport/(\\w+)")) != null) devSupport(x, g[1]);
        else if ((g = x.match("GET", "/page/(infoCards|events|brandCards)/([^/]+)")) != null) itemPage(x, g[1], g[2]);
        else if (x.method.equals("GET") && map(state, "pages").has(x.path)) {
          JsonObject p = map(state, "pages").getAsJsonObject(x.path);
          x.html(200, str(p, "title"), "<p>" + esc(str(p, "text")) + "</p>");
        }
        else return false;
      }
    }
    return true;
  }

  // --- helpers

  /** Adds the fields the app's models need non-null. */
  static JsonObject ensure(JsonObject c) {
    for (String k : new String[]{"textContent", "imageContent", "metaContent"}) if (!(c.get(k) instanceof JsonObject)) c.add(k, new JsonObject());
    for (String k : new String[]{"createdAt", "updatedAt"}) if (!c.has(k)) c.add(k, state.get("seededAt"));
    return c;
  }

  static JsonArray copies(JsonArray a) {
    JsonArray out = new JsonArray();
    for (JsonElement e : a) out.add(ensure(e.getAsJsonObject().deepCopy()));
    return out;
  }

  /** start <= now <= end, an absent bound being open; a bare day as end lasts to its end. */
  static boolean within(JsonObject o, String start, String end) {
    long s = o.has(start) ? ms(str(o, start)) : Long.MIN_VALUE, e = o.has(end) ? ms(str(o, end)) : Long.MAX_VALUE;
    if (str(o, end).length() == 10) e = addDays(e, 1) - 1;
    return s <= now() && now() <= e;
  }

  static JsonObject entry(JsonArray a, String periodId, String benefitId) {
    for (JsonElement e : a) if (str((JsonObject) e, "benefitPeriodId").equals(periodId) && str((JsonObject) e, "benefitId").equals(benefitId)) return (JsonObject) e;
    return null;
  }

  static JsonArray inPeriod(JsonArray a, String periodId) {
    JsonArray out = new JsonArray();
    for (JsonElement e : a) if (str((JsonObject) e, "benefitPeriodId").equals(periodId)) out.add(e.deepCopy());
    return out;
  }

  /** The member's reservations (activated benefits), the expired ones dropped. */
  static JsonArray reservations(JsonObject m) {
    JsonArray r = list(m, "reserved");
    for (int i = r.size() - 1; i >= 0; i--) if (ms(str(r.get(i).getAsJsonObject(), "expirationTime")) < now()) r.remove(i);
    return r;
  }

  static JsonObject validUntil(String date) {
    String d = new SimpleDateFormat("dd.MM.yyyy").format(new Date(ms(date)));
    return o("uk", "Valid until " + d, "dk", "Gyldig til " + d);
  }

  static boolean canary(Http x) { return "true".equalsIgnoreCase(x.header("X-Canary-Enrolled")); }
  static String uid(Http x) { return str(user(x, false), "id"); }

  // --- content

  void generalContent(Http x) {
    JsonObject c = state.getAsJsonObject("generalContent").deepCopy();
    c.keySet().forEach(k -> ensure(c.getAsJsonObject(k)));
    x.ok(o("content", c));
  }

  /** Periods (q=active: current ones) with the member's used and reserved benefits when asked for. */
  void benefitPeriods(Http x) {
    JsonObject m = user(x, false);
    JsonArray out = new JsonArray();
    for (JsonElement e : arr("benefitPeriods")) {
      JsonObject p = e.getAsJsonObject(), c = ensure(p.deepCopy());
      String pid = str(p, "id");
      if ("active".equals(x.q("q")) && !within(p, "startDate", "endDate")) continue;
      JsonArray used = m == null ? new JsonArray() : inPeriod(list(m, "used"), pid), res = m == null ? new JsonArray() : inPeriod(reservations(m), pid);
      JsonArray benefits = list(c, "benefits");
      if (!"true".equals(x.q("includeBenefits"))) benefits = new JsonArray();
      for (JsonElement b : benefits) {
        JsonObject bc = ensure(b.getAsJsonObject());
        bc.addProperty("benefitPeriodId", pid);
        bc.addProperty("appUserId", str(m, "id"));
        bc.addProperty("activated", entry(res, pid, str(bc, "id")) != null);
        if (!bc.has("expiryTxt")) bc.add("expiryTxt", validUntil(str(p, "endDate")));
      }
      c.add("benefits", benefits);
      c.add("usedBenefits", "true".equals(x.q("includeUsedBenefits")) ? used : new JsonArray());
      c.add("reservedBenefits", "true".equals(x.q("includeReservedBenefits")) ? res : new JsonArray());
      c.addProperty("maxExceeded", used.size() + res.size() >= num(p, "maxAllowed"));
      out.add(c);
    }
    x.ok(out);
  }

  void myDayPeriods(Http x) {
    JsonObject m = "true".equals(x.q("includeBookedMyDays")) ? user(x, false) : null;
    JsonArray out = new JsonArray();
    for (JsonElement e : arr("myDayPeriods")) {
      JsonObject p = e.getAsJsonObject();
      if ("active".equals(x.q("q")) && ("hidden".equalsIgnoreCase(str(p, "status"))
          || !within(p, "visibilityStart", p.has("visibilityEnd") ? "visibilityEnd" : "periodEnd"))) continue;
      JsonObject c = ensure(p.deepCopy()), bk = m == null ? null : find(list(m, "bookings"), "myDayPeriodId", str(p, "id"));
      c.add("myDayBooking", bk == null ? JsonNull.INSTANCE : booking(m, bk));
      c.addProperty("activated", bk != null);
      out.add(c);
    }
    x.ok(out);
  }

  static JsonObject booking(JsonObject m, JsonObject b) {
    JsonObject c = b.deepCopy();
    c.add("updatedAt", b.has("updatedAt") ? b.get("updatedAt") : b.get("createdAt"));
    c.addProperty("appUserId", str(m, "id"));
    c.addProperty("tenantId", 1);
    return c;
  }

  /** Current surprises with the member's activation and punches. */
  void surprises(Http x) {
    JsonObject m = user(x, false);
    JsonArray out = new JsonArray();
    for (JsonElement e : arr("surprises")) {
      JsonObject s = e.getAsJsonObject(), c = ensure(s.deepCopy()), until = validUntil(str(s, "endTime"));
      String id = str(s, "id");
      if ((x.q("status") != null && !x.q("status").equals(str(s, "status"))) || !within(s, "startTime", "endTime")) continue;
      int required = num(s, "punchesRequired"), got = m == null ? 0 : Math.min(required, num(map(m, "punches"), id));
      c.addProperty("activated", m != null && list(m, "surprises").contains(new JsonPrimitive(id)));
      c.addProperty("punchesCollected", got);
      c.addProperty("punchesCollectionStatus", required > 0 && got >= required);
      for (String k : new String[]{"showButton", "showTerms"}) if (!c.has(k)) c.addProperty(k, true);
      c.add("expiryTxt", until);
      c.getAsJsonObject("textContent").add("expiryTxt", until);
      out.add(c);
    }
    x.ok(out);
  }

  /** Stores with opening hours of the next 7 days from their weekly hours. */
  void stores(Http x) {
    JsonArray out = copies(arr("stores"));
    for (JsonElement e : out) {
      JsonObject hours = e.getAsJsonObject().remove("hours").getAsJsonObject();
      JsonArray dates = new JsonArray();
      for (int i = 0; i < 7; i++) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(addDays(dayStart(now()), i));
        int iso = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        JsonArray h = hours.get(String.valueOf(iso)) instanceof JsonArray ? hours.getAsJsonArray(String.valueOf(iso)) : null;
        dates.add(o("date", day(cal.getTimeInMillis()), "open", h == null ? "00:00" : h.get(0), "close", h == null ? "00:00" : h.get(1),
            "isoWeekday", iso, "closed", h == null));
      }
      map(map(e.getAsJsonObject(), "metaContent"), "storeData").add("dates", dates);
    }
    x.ok(out);
  }

  /** Info cards, events, brand cards: active and current; members-only ones for members, testing ones for canary users. */
  void cards(Http x, String kind) {
    JsonObject m = user(x, false);
    JsonArray out = new JsonArray();
    for (JsonElement e : copies(arr(kind))) {
      JsonObject c = e.getAsJsonObject();
      boolean current = kind.equals("events") ? ms(str(c, "endTime")) >= now() - 86_400_000L : within(c, "startTime", "endTime");
      if ("active".equals(str(c, "status")) && current && (m != null || !flag(c, "loggedInOnly")) && (canary(x) || !flag(c, "testing"))) out.add(c);
    }
    x.ok(out);
  }

  /** Active gift offers with the member's points. */
  void brands(Http x) {
    JsonObject m = user(x, false);
    JsonArray out = new JsonArray();
    for (JsonElement e : copies(arr("brands"))) {
      JsonObject c = e.getAsJsonObject();
      if (!"active".equals(str(c, "status")) || !within(c, "startDate", "endDate")) continue;
      c.addProperty("points", m == null ? 0 : num(map(m, "points"), str(c, "id")));
      if (m != null && map(m, "lastReceipt").has(str(c, "id"))) c.add("lastReceipt", map(m, "lastReceipt").get(str(c, "id")));
      out.add(c);
    }
    x.ok(out);
  }

  void genericBrand(Http x) {
    JsonObject g = state.getAsJsonObject("genericBrand");
    if (x.q("q") != null && !x.q("q").equals(str(g, "status"))) throw fail(404, "NotFoundError", "No " + x.q("q") + " generic brand");
    x.ok(ensure(g.deepCopy()));
  }

  /** key=value lines; the canary version for requests with X-Canary-Enrolled: true. */
  void version(Http x) {
    StringBuilder t = new StringBuilder();
    state.getAsJsonObject("version").getAsJsonObject(canary(x) ? "canary" : "stable").entrySet()
        .forEach(e -> t.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('\n'));
    x.send(200, "text/plain; charset=utf-8", t.toString());
  }

  // --- benefits, surprises, MyDay, gifts

  /** {period, benefit} by the benefit's pmrId, else by its id. */
  static JsonObject[] findBenefit(String pmrId, String benefitId) {
    for (String key : new String[]{"pmrId", "id"})
      for (JsonElement e : arr("benefitPeriods")) {
        JsonObject b = find(list(e.getAsJsonObject(), "benefits"), key, key.equals("id") ? benefitId : pmrId.isEmpty() ? null : pmrId);
        if (b != null) return new JsonObject[]{e.getAsJsonObject(), b};
      }
    throw fail(404, "NotFoundError", "No benefit " + pmrId + " " + benefitId);
  }

  /** Activation reserves the benefit (to the period's end, or reservationMinutes for reservation types); deactivation frees it. */
  void benefit(Http x, String pmrId, boolean on) throws Exception {
    JsonObject m = user(x, true), req = x.json();
    JsonObject[] pb = findBenefit(pmrId, str(req, "benefitId"));
    JsonObject p = pb[0], b = pb[1];
    String pid = str(p, "id"), bid = str(b, "id"), type = str(b, "type"), storeId = str(req, "storeId"), storeName = "";
    JsonArray res = reservations(m), used = list(m, "used");
    JsonObject mine = entry(res, pid, bid);
    if (!on) {
      if (mine == null) throw fail(404, "NotFoundError", "Benefit " + bid + " is not activated");
      res.remove(mine);
    } else if (mine == null) {
      if (!within(p, "startDate", "endDate")) throw fail(400, "BenefitPeriodNotActiveError", "The period is not active");
      if (entry(used, pid, bid) != null) throw fail(400, "BenefitAlreadyUsedError", "Benefit " + bid + " is already used");
      if ("soldout".equals(str(b, "status"))) throw fail(400, "BenefitSoldOutError", "Benefit " + bid + " is sold out");
      if (!flag(b, "offerExceedingMaxRedemption") && inPeriod(used, pid).size() + inPeriod(res, pid).size() >= num(p, "maxAllowed"))
        throw fail(400, "MaxBenefitsExceededError", "No benefits left in this period");
      long end = ms(str(p, "endDate"));
      if (type.startsWith("withReservation")) end = Math.min(end, now() + 60_000L * num(settings(), "reservationMinutes"));
      if (type.equals("withReservationByStore")) {
        JsonObject st = find(arr("stores"), "id", storeId);
        if (st == null || !flag(b, storeId.equals(AALBORG) ? "isAvailableAalborg" : storeId.equals(AARHUS) ? "isAvailableAarhus" : "-"))
          throw fail(400, "StoreNotAvailableError", "Benefit " + bid + " cannot be reserved in store " + storeId);
        storeName = str(st, "name");
      }
      res.add(o("tenantId", 1, "benefitPeriodId", pid, "appUserId", str(m, "id"), "benefitId", bid, "storeId", storeId,
          "expirationTime", ts(end), "storeName", storeName));
    }
    x.done();
  }

  /** The benefit is used (redeemed at the till). */
  void useBenefit(Http x) throws Exception {
    JsonObject m = user(x, true), req = x.json();
    JsonObject[] pb = findBenefit("", str(req, "benefitId"));
    String pid = str(pb[0], "id"), bid = str(pb[1], "id");
    if (!pid.equals(str(req, "benefitPeriodId"))) throw fail(404, "NotFoundError", "No benefit " + bid + " in " + str(req, "benefitPeriodId"));
    reservations(m).remove(entry(reservations(m), pid, bid));
    if (entry(list(m, "used"), pid, bid) == null) list(m, "used").add(o("benefitPeriodId", pid, "benefitId", bid));
    x.done();
  }

  /** kind "punchCards" is for gameReward surprises (activation needs all punches), "mySurprise" for the others. */
  void surprise(Http x, String kind, String pmrId, boolean on) {
    JsonObject m = user(x, true), s = null;
    for (JsonElement e : arr("surprises")) {
      JsonObject c = e.getAsJsonObject();
      if ((str(c, "pmrId").equals(pmrId) || str(c, "id").equals(pmrId)) && within(c, "startTime", "endTime")
          && "gameReward".equals(str(c, "type")) == kind.equals("punchCards")) s = c;
    }
    if (s == null) throw fail(404, "NotFoundError", "No current " + kind + " " + pmrId);
    JsonArray mine = list(m, "surprises");
    JsonPrimitive id = new JsonPrimitive(str(s, "id"));
    if (on && !mine.contains(id)) {
      if (num(s, "punchesRequired") > num(map(m, "punches"), id.getAsString()))
        throw fail(400, "PunchCardNotCompletedError", "Collect all punches first");
      mine.add(id);
    } else if (!on && !mine.remove(id)) throw fail(404, "NotFoundError", "Surprise " + id.getAsString() + " is not activated");
    x.done();
  }

  /** One booking per period, on an allowed day at least leadTime days ahead (days counted as the app does). */
  void book(Http x) throws Exception {
    JsonObject m = user(x, true), req = x.json(), p = find(arr("myDayPeriods"), "id", str(req, "myDayPeriodId"));
    if (p == null) throw fail(404, "NotFoundError", "No MyDay period " + str(req, "myDayPeriodId"));
    String pid = str(p, "id");
    long d = ms(str(req, "selectedDate"));
    boolean allowed = false;
    for (JsonElement a : list(p, "allowedDays")) allowed |= d >= 0 && day(ms(a.getAsString())).equals(day(d));
    if (!"active".equalsIgnoreCase(str(p, "status"))) throw fail(400, "PeriodNotOpenError", "The period is not open for booking");
    if (!allowed) throw fail(400, "DayNotAllowedError", "The day cannot be booked in this period");
    if (TimeUnit.MILLISECONDS.toDays(dayStart(d) - now()) < num(p, "leadTime"))
      throw fail(400, "LeadTimeError", "Book at least " + num(p, "leadTime") + " days ahead");
    if (find(list(m, "bookings"), "myDayPeriodId", pid) != null) throw fail(400, "AlreadyBookedError", "A day is already booked in this period");
    JsonObject bk = o("id", newId("bk-"), "myDayPeriodId", pid, "selectedDate", day(d), "createdAt", ts(now()));
    list(m, "bookings").add(bk);
    x.ok(booking(m, bk));
  }

  /** id: the period id (as the app sends it) or the booking id; a day that has begun cannot be cancelled. */
  void cancelBooking(Http x, String id) {
    JsonObject m = user(x, true), bk = null;
    String sel = x.q("selectedDate");
    for (JsonElement e : list(m, "bookings")) {
      JsonObject b = e.getAsJsonObject();
      if ((id.equals(str(b, "myDayPeriodId")) || id.equals(str(b, "id"))) && (sel == null || day(ms(sel)).equals(str(b, "selectedDate")))) bk = b;
    }
    if (bk == null) throw fail(404, "NotFoundError", "No booking " + id + (sel == null ? "" : " on " + sel));
    if (ms(str(bk, "selectedDate")) <= now()) throw fail(400, "CancelTooLateError", "The day has begun");
    list(m, "bookings").remove(bk);
    x.done();
  }

  /** Redeeming a gift uses threshold points. */
  void redeem(Http x, String id) {
    JsonObject m = user(x, true), b = find(arr("brands"), "id", id), points = map(m, "points");
    if (b == null || !"active".equals(str(b, "status"))) throw fail(404, "NotFoundError", "No gift offer " + id);
    if (num(points, id) < num(b, "threshold")) throw fail(400, "NotEnoughPointsError", "Not enough points for " + str(b, "brandName"));
    points.addProperty(id, num(points, id) - num(b, "threshold"));
    list(m, "giftsRedeemed").add(o("brandId", id, "at", ts(now())));
    x.done();
  }

  // --- receipts

  /** A receipt from {store, at, items: [[product index, quantity]...], staffDiscount}; products' prices are per unit in øre, a line's are times its quantity; earn adds 100 brand points (the app shows hundreds) per unit. */
  JsonObject receipt(JsonObject m, JsonObject spec, boolean earn) {
    JsonObject sd = find(arr("stores"), "id", str(spec, "store")).getAsJsonObject("metaContent").getAsJsonObject("storeData");
    JsonObject card = list(m, "cards").size() > 0 ? list(m, "cards").get(0).getAsJsonObject() : null, pts = map(m, "points"), last = map(m, "lastReceipt");
    long at = spec.has("at") ? ms(str(spec, "at")) : now();
    JsonArray items = new JsonArray();
    for (JsonElement it : list(spec, "items")) {
      JsonObject prod = arr("products").get(it.getAsJsonArray().get(0).getAsInt()).getAsJsonObject();
      int qty = it.getAsJsonArray().get(1).getAsInt();
      String brand = str(prod, "brand");
      items.add(o("itemName", str(prod, "itemName"), "itemType", str(prod, "itemType"), "articleNo", str(prod, "articleNo"),
          "basePrice", qty * num(prod, "basePrice"), "vat", qty * num(prod, "vat"), "quantity", qty, "sequenceNumber", items.size() + 1));
      if (earn && !brand.isEmpty()) {
        pts.addProperty(brand, num(pts, brand) + 100 * qty);
        if (ms(str(last, brand)) < at) last.addProperty(brand, ts(at));
      }
    }
    String ref = String.valueOf(100_000_000L + new Random().nextInt(900_000_000));
    return o("id", newId("rc-"), "appUserId", str(m, "id"), "timeOfPurchase", ts(at), "timeOfProcessing", ts(at + 60_000),
        "storeName", str(sd, "name"), "storeAddress", str(sd, "address"), "barcode", "0300" + ref, "paymentReference", "PR" + ref,
        "cardType", str(card, "name"), "cardNumber", str(card, "cardNumber"), "staffDiscount", num(spec, "staffDiscount"), "receiptItems", items);
  }

  void receipts(Http x) {
    List<JsonElement> r = new ArrayList<>(list(user(x, true), "receipts").deepCopy().asList());
    r.sort(Comparator.comparingLong((JsonElement e) -> ms(str(e.getAsJsonObject(), "timeOfPurchase"))).reversed());
    x.ok(GSON.toJsonTree(r));
  }

  void devSupport(Http x, String op) {
    JsonObject m = user(x, true);
    JsonArray receipts = list(m, "receipts");
    switch (x.method + " " + op) {
      case "POST generateReceipt":
        int n = generated++, ps = arr("products").size();
        JsonArray items = JsonParser.parseString("[[" + n % ps + "," + (1 + n % 2) + "],[" + (n + 2) % ps + ",1],[" + (n + 3) % ps + ",2]]").getAsJsonArray();
        receipts.add(receipt(m, o("store", str(arr("stores").get(n % arr("stores").size()).getAsJsonObject(), "id"), "items", items), true));
        break;
      case "POST generatePredefinedReceipts":
        for (JsonElement e : arr("predefinedReceipts")) receipts.add(receipt(m, e.getAsJsonObject(), true));
        break;
      case "DELETE removeReceipts": m.add("receipts", new JsonArray()); break;
      case "DELETE deleteAllBenefits": m.add("used", new JsonArray()); m.add("reserved", new JsonArray()); break;
      default: throw fail(404, "NotFoundError", "No developer support call " + x.method + " " + op);
    }
    x.done();
  }

  // --- account

  static JsonObject userInfo(JsonObject m) {
    JsonObject sel = find(arr("storeSelection"), "id", str(m, "storeSelectionId"));
    return o("id", str(m, "id"), "idpUserId", SignIn.uid(m), "verified", true, "phone", str(m, "phone"),
        "email", str(m, "email"), "firstName", str(m, "firstName"), "lastName", str(m, "lastName"), "gigyaUid", str(m, "gigyaUid"),
        "membershipId", str(m, "membershipId"), "membershipNumber", str(m, "membershipNumber"),
        "storeSelection", sel == null ? "" : str(sel.getAsJsonObject("label"), "uk"), "storeSelectionId", str(m, "storeSelectionId"),
        "gender", str(m, "gender"), "dateOfBirth", str(m, "dateOfBirth"));
  }

  /** GET, PATCH (non-blank UserInfoChangeRequest fields) or DELETE the signed-in member, by its id or gigyaUid. */
  void appUser(Http x, String id) throws Exception {
    JsonObject m = user(x, true);
    if (!id.equals(str(m, "id")) && !id.equals(str(m, "gigyaUid"))) throw fail(404, "NotFoundError", "No app user " + id);
    if (x.method.equals("GET")) { x.ok(userInfo(m)); return; }
    if (x.method.equals("DELETE")) arr("members").remove(m);
    else if (!x.method.equals("PATCH")) throw fail(405, "MethodNotAllowedError", x.method);
    else for (String k : List.of("email", "firstName", "lastName", "phone", "gigyaUid")) if (!str(x.json(), k).isBlank()) m.add(k, x.json().get(k));
    x.done();
  }

  /** The after-login form (dateOfBirth, gender; also storeSelectionId) is stored on the member and recorded. */
  void userData(Http x) throws Exception {
    JsonObject m = user(x, true);
    Map<String, String> f = x.form();
    for (String k : new String[]{"dateOfBirth", "gender", "storeSelectionId"}) if (f.containsKey(k)) m.addProperty(k, f.get(k));
    record("userData", o("appUserId", str(m, "id"), "fields", GSON.toJsonTree(f)));
    x.done();
  }

  void screens(Http x) {
    JsonObject m = user(x, true);
    x.ok(o("screens", o("favoriteStore", flag(settings(), "collectFavoriteStore") && str(m, "storeSelectionId").isEmpty(),
        "dateOfBirth", str(m, "dateOfBirth").isEmpty(), "gender", str(m, "gender").isEmpty())));
  }

  void membership(Http x) {
    JsonObject m = user(x, true);
    x.ok(o("membershipId", str(m, "membershipId"), "membershipNumber", str(m, "membershipNumber"), "gigyaUid", str(m, "gigyaUid")));
  }

  /** 403 once the member's logout counter is above the one its token was issued with. */
  void logoutCounter(Http x) {
    JsonObject m = user(x, true);
    if (num(x.claims, "lc") < num(m, "logoutCounter")) throw fail(403, "LoggedOutError", "Signed out on all devices");
    x.ok(o("logoutCounter", num(m, "logoutCounter")));
  }

  /** The older SMS login: authorize takes the phone, verify checks the code (settings.smsCode) and signs the member in. */
  void sms(Http x, boolean verify) throws Exception {
    JsonObject req = x.json(), data = map(req, "data");
    String phone = verify ? smsLogins.remove(str(req, "tempUuid")) : str(data, "phone");
    if (phone == null || phone.isBlank()) throw fail(400, verify ? "UnknownLoginError" : "InvalidPhoneError", "Phone number or login unknown");
    if (!verify) { smsLogins.put(str(req, "tempUuid"), phone); x.done(); return; }
    if (!str(data, "verificationCode").equals(str(settings(), "smsCode"))) {
      smsLogins.put(str(req, "tempUuid"), phone);
      throw fail(400, "InvalidVerificationCodeError", "Wrong code");
    }
    JsonObject m = find(arr("members"), "phone", phone);
    if (m == null) m = SignIn.create(str(data, "email"), phone);
    x.ok(o("appUserId", str(m, "id"), "token", str(SignIn.tokens(m), "id_token")));
  }

  // --- payment cards

  void paymentCards(Http x) {
    JsonArray out = new JsonArray();
    for (JsonElement e : list(user(x, true), "cards").deepCopy())
      if (flag(e.getAsJsonObject(), "linked")) { e.getAsJsonObject().remove("linked"); out.add(e); }
    x.ok(out);
  }

  /** addExisting links the cards the add-card page stored. */
  void linkCards(Http x) {
    JsonObject m = user(x, true);
    int n = 0;
    for (JsonElement e : list(m, "cards")) if (!flag(e.getAsJsonObject(), "linked")) { e.getAsJsonObject().addProperty("linked", true); n++; }
    record("cardsSynced", o("appUserId", str(m, "id"), "linked", n));
    x.done();
  }

  void paymentCard(Http x, String id) {
    JsonObject m = user(x, true), c = find(list(m, "cards"), "id", id);
    if (c == null) throw fail(404, "NotFoundError", "No card " + id);
    if (x.method.equals("DELETE")) list(m, "cards").remove(c);
    else if (x.method.equals("POST")) { c.addProperty("blacklisted", false); c.addProperty("updatedAt", ts(now())); }
    else throw fail(405, "MethodNotAllowedError", x.method);
    x.done();
  }

  void addCardUrl(Http x) {
    String session = UUID.randomUUID().toString().replace("-", "");
    cardSessions.put(session, str(user(x, true), "id"));
    x.ok(o("url", baseUrl() + "/cards/add?session=" + session));
  }

  /** The card provider's page: a valid new card is stored (unlinked until addExisting), a known one updated, and it redirects to the app's stop URL. */
  void addCardPage(Http x) throws Exception {
    Map<String, String> f = new HashMap<>(x.query);
    if (x.method.equals("POST")) f.putAll(x.form());
    String session = f.getOrDefault("session", ""), exp = f.getOrDefault("expiry", ""), holder = f.getOrDefault("holder", "");
    String pan = f.getOrDefault("cardNumber", "").replaceAll("[\\s-]", ""), note = "";
    JsonObject m = find(arr("members"), "id", cardSessions.get(session));
    if (m == null) { x.html(404, "Session expired", "<p>Start adding the card again from the app.</p>"); return; }
    if (f.containsKey("cardNumber")) {
      if (pan.matches("\\d{12,19}") && exp.matches("(0[1-9]|1[0-2])/\\d\\d")) {
        String masked = pan.substring(0, 6) + "X".repeat(pan.length() - 10) + pan.substring(pan.length() - 4);
        int type = pan.startsWith("4") ? 1 : pan.startsWith("5") ? 2 : 3;
        JsonObject card = o("id", newId("card-"), "name", new String[]{"Visa", "Mastercard", "Dankort"}[type - 1], "cardNumber", masked,
            "expiryMonth", Integer.parseInt(exp.substring(0, 2)), "expiryYear", Integer.parseInt(exp.substring(3)),
            "cardTypeId", type, "cardHolderName", holder, "blacklisted", false, "linked", false);
        JsonObject same = find(list(m, "cards"), "cardNumber", masked); // a card the member has: its details change, no copy
        if (same == null) list(m, "cards").add(card);
        else for (String k : new String[]{"expiryMonth", "expiryYear", "cardHolderName"}) same.add(k, card.get(k));
        cardSessions.remove(session);
        x.redirect("http://localhost/cardCreateStatus?cardno=" + masked);
        return;
      }
      note = note("Check the card number and the expiry date (MM/YY).");
    }
    x.html(200, "Add payment card", note + form("/cards/add", Map.of("session", session), null,
        "cardNumber", "Card number", pan, "expiry", "Expiry (MM/YY)", exp, "holder", "Name on card", holder));
  }

  /** The page a card's web view opens: the item's own texts under its web view title. */
  void itemPage(Http x, String kind, String id) {
    JsonObject c = find(arr(kind), "id", id);
    if (c == null) throw fail(404, "NotFoundError", "No " + kind + " " + id);
    StringBuilder texts = new StringBuilder();
    for (Map.Entry<String, JsonElement> t : map(c, "textContent").entrySet()) texts.append("<p>").append(esc(str(t.getValue().getAsJsonObject(), "uk"))).append("</p>");
    x.html(200, str(c, "webviewTitle"), texts.toString());
  }

  // --- web shop

  /** The shop's launch: the app posts the member's login (ShopInitData) as a form; the member is signed in to the shop and sent on to redirectUrl. */
  void shop(Http x) throws Exception {
    Map<String, String> f = x.form();
    JsonObject c = claims(f.getOrDefault("token", "")), m = c == null ? null : find(arr("members"), "id", str(c, "appUserId"));
    if (m == null) { x.html(401, "Web shop", "<p>Sign in to the app to shop.</p>"); return; }
    record("shop", o("appUserId", str(m, "id"), "uid", f.get("uid"), "redirectUrl", f.get("redirectUrl")));
    x.redirect(f.getOrDefault("redirectUrl", "/shop/done"));
  }

  // --- time machine, events received

  void setTime(Http x) throws Exception {
    long t = ms(str(x.json(), "datetime"));
    if (t < 0) throw fail(400, "InvalidDateError", "datetime is not a date");
    Backend.setTime(t);
    x.ok(o("datetime", ts(now())));
  }

  void analytics(Http x, JsonElement query, JsonElement data) {
    record("analytics", o("endpoint", x.path.substring(5), "query", query, "data", data, "appUserId", uid(x)));
    x.done();
  }
}
