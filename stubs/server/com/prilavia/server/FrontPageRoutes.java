/*
 * Part of the news server stand-in (see NewsServer): the front page. home_news builds an edition's
 * front page from the state's "articles" (by their "section"), "ads" (by "location_type") and
 * "data_show"; user_device_data keeps "devices"; advertisement_action adds to "ad_clicks".
 */
package com.prilavia.server;

import org.json.JSONArray;
import org.json.JSONObject;

final class FrontPageRoutes {
    static final String[] SECTIONS = {"left_main", "left_others", "center_main", "center_other", "community_center",
            "opinions", "videos", "entertainment", "precious_pearls", "usvi_port", "caribbean_main", "politics", "top_stories"};
    static final String[] AD_SLOTS = {"home_top_1", "home_top_2", "home_top_left", "home_top_right", "home_under_opinion_1",
            "home_under_opinion_2", "home_entertainment_before", "home_entertainment_1", "home_entertainment_2",
            "home_precious_pearls_before", "home_precious_pearls_1", "home_precious_pearls_2", "home_bussiness_1"};

    private FrontPageRoutes() {
    }

    /** An article as the app reads it: its "type" is the media kind ("news" or "video"). */
    static JSONObject row(JSONObject article) throws Exception {
        JSONObject row = new JSONObject(article.toString());
        row.put("type", article.getString("media"));
        row.remove("media");
        row.remove("section");
        return row;
    }

    static JSONObject find(JSONArray list, String key, String value) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optString(key).equals(value)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    static void register(NewsServer server) {
        server.route("/api/home_news", request -> {
            String edition = request.get("type");
            JSONArray articles = server.state.getJSONArray("articles");
            JSONObject first = null;
            JSONObject important = new JSONObject();
            JSONObject reply = NewsServer.reply("200", "Home news.");
            for (String section : SECTIONS) {
                reply.put(section, new JSONArray());
            }
            for (int i = 0; i < articles.length(); i++) {
                JSONObject article = articles.getJSONObject(i);
                if (!article.getString("type").equals(edition)) {
                    continue;
                }
                if (first == null && article.getString("is_featured").equals("1")) {
                    first = article;
                }
                if (important.length() == 0 && (article.getString("mark_as_massive").equals("1") || article.getString("mark_as_live").equals("1"))) {
                    important = row(article);
                }
                if (reply.has(article.getString("section"))) {
                    reply.getJSONArray(article.getString("section")).put(row(article));
                }
            }
            if (first == null) {
                return NewsServer.reply("201", "No news for this edition.");
            }
            JSONObject ads = new JSONObject();
            for (String slot : AD_SLOTS) {
                JSONObject ad = null;
                JSONArray all = server.state.getJSONArray("ads");
                for (int i = 0; i < all.length() && ad == null; i++) {
                    JSONObject a = all.getJSONObject(i);
                    if (a.getString("type").equals(edition) && a.getString("location_type").equals(slot)) {
                        ad = a;
                    }
                }
                ads.put(slot, ad != null ? ad : new JSONObject().put("advertisement_id", "").put("redirect_url", "")
                        .put("advertisement_pic", "").put("advertisement_script", "").put("location_type", slot));
            }
            JSONObject dataShow = find(server.state.getJSONArray("data_show"), "type", edition);
            return reply.put("first_news", row(first)).put("important", important).put("ads", ads)
                    .put("data_show", dataShow != null ? dataShow : new JSONObject());
        });
        server.route("/api/user_device_data", request -> {
            String deviceId = request.get("device_id");
            if (deviceId.isEmpty()) {
                return NewsServer.reply("201", "Device id is required.");
            }
            JSONArray devices = server.state.getJSONArray("devices");
            JSONObject device = find(devices, "device_id", deviceId);
            if (device == null) {
                device = new JSONObject().put("device_id", deviceId);
                devices.put(device);
            }
            device.put("device_type", request.get("device_type")).put("device_token", request.get("device_token"))
                    .put("last_seen", String.valueOf(System.currentTimeMillis()));
            return NewsServer.reply("200", "Device saved.");
        });
        server.route("/api/advertisement_action", request -> {
            String id = request.get("advertisement_id");
            if (find(server.state.getJSONArray("ads"), "advertisement_id", id) == null) {
                return NewsServer.reply("201", "Advertisement not found.");
            }
            server.state.getJSONArray("ad_clicks").put(new JSONObject().put("advertisement_id", id)
                    .put("user_id", request.get("user_id")).put("ip_address", request.get("ip_address"))
                    .put("country_code", request.get("country_code")).put("time", String.valueOf(System.currentTimeMillis())));
            return NewsServer.reply("200", "Advertisement action saved.");
        });
    }
}
