/*
 * Part of the news server stand-in (see NewsServer): the classifieds. Public lists of real estate
 * (sales and rents), obituaries and legal notices with the two ad slots of "classified_ads", the
 * real estate filter, and adding a listing for a user. Listings live in the state's "real_estate",
 * "obituaries" and "legal_notices" arrays, each row owned by a user_id, in an edition type ("1" VI,
 * "2" Caribbean); the users' own lists read the same arrays.
 */
package com.prilavia.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ClassifiedRoutes {
    private static final Pattern BEDS = Pattern.compile("(\\d+)(\\+?) Beds?");

    private ClassifiedRoutes() {
    }

    static void register(NewsServer server) {
        JSONObject state = server.state;
        server.route("/api/real_estate_list", request -> realEstate(state, request, false));
        server.route("/api/real_estate_filter", request -> realEstate(state, request, true));
        server.route("/api/obituary_list", request -> publicList(state, "obituaries", "obituary_id", request));
        server.route("/api/legal_notices_list", request -> publicList(state, "legal_notices", "legal_notice_id", request));
        server.route("/api/add_real_estate", request -> add(state, "real_estate", "real_estate_id", request,
                "Your real estate listing has been added.", "title", "content", "price", "beds", "baths", "location", "kind"));
        server.route("/api/add_obituary", request -> add(state, "obituaries", "obituary_id", request,
                "Your obituary has been added.", "title", "content"));
        server.route("/api/add_legal_notices", request -> add(state, "legal_notices", "legal_notice_id", request,
                "Your legal notice has been added.", "title", "content"));
    }

    /** Listings of the request's edition (all if none is sent), newest first, as the public lists read them. */
    private static JSONArray rows(JSONObject state, String key, String idKey, NewsServer.Request request) throws Exception {
        JSONArray rows = state.getJSONArray(key);
        JSONArray out = new JSONArray();
        for (int i = rows.length() - 1; i >= 0; i--) {
            JSONObject row = rows.getJSONObject(i);
            if (request.get("type").isEmpty() || request.get("type").equals(row.getString("type"))) {
                out.put(new JSONObject(row.toString()).put("content_id", row.getString(idKey))
                        .put("author", row.optString("journalist")).put("is_ads", "0"));
            }
        }
        return out;
    }

    private static JSONObject withAds(JSONObject state, JSONObject reply) throws Exception {
        JSONArray ads = state.getJSONArray("classified_ads");
        for (int i = 0; i < ads.length(); i++) {
            reply.put(ads.getJSONObject(i).getString("location_type"), ads.getJSONObject(i));
        }
        return reply;
    }

    private static JSONObject publicList(JSONObject state, String key, String idKey, NewsServer.Request request) throws Exception {
        return withAds(state, NewsServer.reply("200", "Success").put("category_news", rows(state, key, idKey, request)));
    }

    /** Real estate split into sales and rents; the filter keeps the rows its request's labels allow. */
    private static JSONObject realEstate(JSONObject state, NewsServer.Request request, boolean filter) throws Exception {
        JSONArray rows = rows(state, "real_estate", "real_estate_id", request);
        JSONArray sales = new JSONArray();
        JSONArray rents = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (filter && !matches(row, request)) {
                continue;
            }
            (row.getString("kind").equals("rent") ? rents : sales).put(row);
        }
        if (filter && sales.length() == 0 && rents.length() == 0) {
            return NewsServer.reply("404", "No homes match your filter.");
        }
        return withAds(state, NewsServer.reply("200", "Success").put("sales", sales).put("rents", rents));
    }

    private static boolean matches(JSONObject row, NewsServer.Request request) throws Exception {
        double price = Double.parseDouble(row.getString("price"));
        String min = request.get("min_price");
        String max = request.get("max_price");
        return (min.isEmpty() || price >= amount(min)) && (max.isEmpty() || price <= amount(max))
                && count(row.getString("beds"), request.get("total_beds"))
                && count(row.getString("baths"), request.get("total_baths"))
                && row.getString("location").toLowerCase().contains(request.get("location").toLowerCase());
    }

    /** A price label: "150,000" or "1.5 Million". */
    private static double amount(String label) {
        String number = label.replace(",", "").replace("Million", "").trim();
        return Double.parseDouble(number) * (label.contains("Million") ? 1_000_000 : 1);
    }

    /** Whether a count of beds (or baths) fits a label: none or "Any Beds", "Studio", "2 Beds", "2+ Beds". */
    private static boolean count(String value, String label) {
        int n = Integer.parseInt(value);
        if (label.isEmpty() || label.startsWith("Any")) {
            return true;
        }
        if (label.equals("Studio")) {
            return n == 0;
        }
        Matcher m = BEDS.matcher(label);
        if (m.matches()) {
            int wanted = Integer.parseInt(m.group(1));
            return m.group(2).isEmpty() ? n == wanted : n >= wanted;
        }
        return n == amount(label);
    }

    /** Adds a row owned by the request's user, who must be given (and known, where the state has users). */
    private static JSONObject add(JSONObject state, String key, String idKey, NewsServer.Request request,
                                  String done, String... fields) throws Exception {
        String userId = request.get("user_id");
        JSONObject user = null;
        JSONArray users = state.optJSONArray("users");
        for (int i = 0; users != null && i < users.length(); i++) {
            if (users.getJSONObject(i).optString("user_id").equals(userId)) {
                user = users.getJSONObject(i);
            }
        }
        if (userId.isEmpty() || (users != null && user == null)) {
            return NewsServer.reply("401", "Please login first.");
        }
        String type = request.get("type");
        if (!type.equals("1") && !type.equals("2")) {
            return NewsServer.reply("400", "Please choose an edition.");
        }
        JSONObject row = new JSONObject().put("user_id", userId).put("type", type);
        for (String field : fields) {
            String value = request.get(field).trim();
            if (value.isEmpty() || (field.matches("price|beds|baths") && !value.matches("\\d+"))
                    || (field.equals("kind") && !value.matches("sale|rent"))) {
                return NewsServer.reply("400", "Please enter " + field + ".");
            }
            row.put(field, value);
        }
        JSONArray rows = state.getJSONArray(key);
        int id = 0;
        for (int i = 0; i < rows.length(); i++) {
            id = Math.max(id, Integer.parseInt(rows.getJSONObject(i).getString(idKey)));
        }
        rows.put(row.put(idKey, String.valueOf(id + 1)).put("journalist", user == null ? "" : user.optString("display_name"))
                .put("file_url", "").put("created_at", LocalDate.now().toString()));
        return NewsServer.reply("200", done);
    }
}
