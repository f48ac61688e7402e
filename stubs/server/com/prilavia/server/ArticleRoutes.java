/*
 * Part of the news server stand-in (see NewsServer): an article's detail (/api/news_details), the
 * search (/api/search_news) and the record of advertisement taps (/api/advertisement_action).
 * Articles are the state's "articles"; the detail screen's ads are "detail_ads" (location_type
 * "detail_top" answers as ads1, "detail_bottom" as ads2, the others as the "ads" list); each tap
 * is appended to "ad_clicks".
 */
package com.prilavia.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

final class ArticleRoutes {
    private ArticleRoutes() {
    }

    static void register(NewsServer server) {
        server.route("/api/news_details", request -> {
            JSONArray articles = server.state.optJSONArray("articles");
            for (int i = 0; articles != null && i < articles.length(); i++) {
                JSONObject article = articles.getJSONObject(i);
                if (article.optString("content_id").equals(request.get("content_id"))) {
                    JSONObject reply = NewsServer.reply("200", "Success.").put("news_row", article)
                            .put("htm", article.optString("content")).put("ads", new JSONArray())
                            .put("ads1", emptyAd()).put("ads2", emptyAd());
                    JSONArray ads = server.state.optJSONArray("detail_ads");
                    for (int j = 0; ads != null && j < ads.length(); j++) {
                        JSONObject ad = ads.getJSONObject(j);
                        String slot = ad.optString("location_type");
                        if (slot.equals("detail_top")) {
                            reply.put("ads1", ad);
                        } else if (slot.equals("detail_bottom")) {
                            reply.put("ads2", ad);
                        } else {
                            reply.getJSONArray("ads").put(ad);
                        }
                    }
                    return reply;
                }
            }
            return NewsServer.reply("201", "News not found.");
        });

        server.route("/api/search_news", request -> {
            String text = request.get("search").toLowerCase(Locale.ROOT);
            String type = request.get("type");
            JSONArray found = new JSONArray();
            JSONArray articles = server.state.optJSONArray("articles");
            for (int i = 0; articles != null && i < articles.length(); i++) {
                JSONObject article = articles.getJSONObject(i);
                boolean edition = type.isEmpty() || type.equals(article.optString("type"));
                if (edition && (article.optString("title").toLowerCase(Locale.ROOT).contains(text)
                        || article.optString("content").toLowerCase(Locale.ROOT).contains(text))) {
                    found.put(new JSONObject(article.toString()).put("image_file", article.optString("file_url")));
                }
            }
            return NewsServer.reply("200", "Success.").put("category_news", found);
        });

        server.route("/api/advertisement_action", request -> {
            server.state.getJSONArray("ad_clicks").put(new JSONObject()
                    .put("advertisement_id", request.get("advertisement_id"))
                    .put("user_id", request.get("user_id"))
                    .put("ip_address", request.get("ip_address"))
                    .put("country_code", request.get("country_code"))
                    .put("created_at", String.valueOf(System.currentTimeMillis())));
            return NewsServer.reply("200", "Success.");
        });
    }

    /** An ad slot with no picture and no script: the app hides it. */
    private static JSONObject emptyAd() throws Exception {
        return new JSONObject().put("advertisement_id", "").put("redirect_url", "").put("advertisement_pic", "")
                .put("advertisement_script", "").put("location_type", "");
    }
}
