/*
 * Part of the news server stand-in (see NewsServer): the VI Regional screen's videos
 * (/api/get_vi_videos), the state's "articles" of the VI edition (type "1") in the video category
 * "19", as rows with the keys of a category_news row.
 */
package com.prilavia.server;

import org.json.JSONArray;
import org.json.JSONObject;

final class ViVideoRoutes {
    private static final String[] KEYS = {"content_id", "category_id", "category_name", "journalist", "title",
            "slug", "content", "created_at", "total_comment", "tags", "is_featured", "is_breaking_news", "type", "file_url"};

    private ViVideoRoutes() {
    }

    static void register(NewsServer server) {
        server.route("/api/get_vi_videos", request -> {
            JSONArray articles = server.state.getJSONArray("articles");
            JSONArray videos = new JSONArray();
            for (int i = 0; i < articles.length(); i++) {
                JSONObject article = articles.getJSONObject(i);
                if (article.optString("type").equals("1") && article.optString("category_id").equals("19")) {
                    JSONObject row = new JSONObject();
                    for (String key : KEYS) {
                        row.put(key, article.optString(key));
                    }
                    videos.put(row);
                }
            }
            return NewsServer.reply("200", videos.length() + " videos").put("vi_videos", videos);
        });
    }
}
