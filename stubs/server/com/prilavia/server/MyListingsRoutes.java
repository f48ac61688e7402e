/*
 * Part of the news server stand-in (see NewsServer): what a signed-in user keeps. The saved
 * articles ("saved_news": user_id and content_id of an entry in "articles") and the user's own
 * listings ("real_estate", "obituaries", "legal_notices", each row with its owner's user_id and its
 * edition type, "1" VI or "2" Caribbean), listed per edition and deleted by their owner.
 */
package com.prilavia.server;

import org.json.JSONArray;
import org.json.JSONObject;

final class MyListingsRoutes {
    private MyListingsRoutes() {
    }

    static void register(NewsServer server) {
        JSONObject state = server.state;
        server.route("/api/save_news", request -> savedNews(state, request));
        server.route("/api/bookmark_news", request -> removeSaved(state, request));
        server.route("/api/user_real_estate_list", request -> mine(state, "real_estate", request));
        server.route("/api/user_obituary_list", request -> mine(state, "obituaries", request));
        server.route("/api/user_legal_notices_list", request -> mine(state, "legal_notices", request));
        server.route("/api/delete_real_estate", request -> delete(state, "real_estate", "real_estate_id", request));
        server.route("/api/delete_obituary", request -> delete(state, "obituaries", "obituary_id", request));
        server.route("/api/delete_legal_notice", request -> delete(state, "legal_notices", "legal_notice_id", request));
    }

    /** The user's saved articles, the latest saved first. */
    private static JSONObject savedNews(JSONObject state, NewsServer.Request request) throws Exception {
        JSONArray saved = state.getJSONArray("saved_news");
        JSONArray articles = state.getJSONArray("articles");
        JSONArray rows = new JSONArray();
        for (int i = saved.length() - 1; i >= 0; i--) {
            JSONObject entry = saved.getJSONObject(i);
            if (!entry.getString("user_id").equals(request.get("user_id"))) {
                continue;
            }
            for (int j = 0; j < articles.length(); j++) {
                if (articles.getJSONObject(j).getString("content_id").equals(entry.getString("content_id"))) {
                    rows.put(articles.getJSONObject(j));
                }
            }
        }
        return NewsServer.reply("200", rows.length() + " saved items.").put("category_news", rows);
    }

    private static JSONObject removeSaved(JSONObject state, NewsServer.Request request) throws Exception {
        JSONArray saved = state.getJSONArray("saved_news");
        for (int i = 0; i < saved.length(); i++) {
            JSONObject entry = saved.getJSONObject(i);
            if (entry.getString("user_id").equals(request.get("user_id"))
                    && entry.getString("content_id").equals(request.get("content_id"))) {
                saved.remove(i);
                return NewsServer.reply("200", "Removed from saved items.");
            }
        }
        return NewsServer.reply("201", "Record not found.");
    }

    private static JSONObject mine(JSONObject state, String listings, NewsServer.Request request) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray all = state.getJSONArray(listings);
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            if (row.getString("user_id").equals(request.get("user_id")) && row.getString("type").equals(request.get("type"))) {
                rows.put(row);
            }
        }
        return NewsServer.reply("200", rows.length() + " records.").put("category_news", rows);
    }

    private static JSONObject delete(JSONObject state, String listings, String idKey, NewsServer.Request request) throws Exception {
        JSONArray all = state.getJSONArray(listings);
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            if (row.getString(idKey).equals(request.get(idKey)) && row.getString("user_id").equals(request.get("user_id"))) {
                all.remove(i);
                return NewsServer.reply("200", "Deleted successfully.");
            }
        }
        return NewsServer.reply("201", "Record not found.");
    }
}
