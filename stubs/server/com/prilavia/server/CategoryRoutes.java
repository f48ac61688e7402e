/*
 * Part of the news server stand-in (see NewsServer): categories and editions. sidebar_category
 * answers the state's "categories" and "caribbean_news_types"; category_news lists an edition's
 * articles of one category with the edition's "category_list" advertisement as a row after the
 * first five; caribbean_city_news lists the articles of one Caribbean news type.
 */
package com.prilavia.server;

import org.json.JSONArray;
import org.json.JSONObject;

final class CategoryRoutes {
    private CategoryRoutes() {
    }

    /** An article row of a list, marked as no advertisement. */
    private static JSONObject articleRow(JSONObject article) throws Exception {
        return FrontPageRoutes.row(article).put("is_ads", "0").put("advertisement_id", "")
                .put("redirect_url", "").put("advertisement_pic", "");
    }

    static void register(NewsServer server) {
        server.route("/api/sidebar_category", request -> {
            String edition = request.get("type");
            if (!edition.equals("1") && !edition.equals("2")) {
                return NewsServer.reply("201", "Unknown edition.");
            }
            return NewsServer.reply("200", "Categories.").put("categories", server.state.getJSONArray("categories"))
                    .put("caribbean_categories", server.state.getJSONArray("caribbean_news_types"));
        });
        server.route("/api/category_news", request -> {
            String type = request.get("type");
            String categoryId = request.get("category_id");
            if (!type.equals("2") && !type.equals("5")) {
                return NewsServer.reply("201", "Unknown type.");
            }
            if (FrontPageRoutes.find(server.state.getJSONArray("categories"), "category_id", categoryId) == null) {
                return NewsServer.reply("201", "Unknown category.");
            }
            String edition = type.equals("2") ? "2" : "1";
            JSONArray rows = new JSONArray();
            JSONArray articles = server.state.getJSONArray("articles");
            for (int i = 0; i < articles.length(); i++) {
                JSONObject article = articles.getJSONObject(i);
                if (article.getString("type").equals(edition) && article.getString("category_id").equals(categoryId)) {
                    rows.put(articleRow(article));
                }
            }
            int total = rows.length();
            JSONArray ads = server.state.getJSONArray("ads");
            for (int i = 0; i < ads.length(); i++) {
                JSONObject ad = ads.getJSONObject(i);
                if (ad.getString("type").equals(edition) && ad.getString("location_type").equals("category_list")) {
                    JSONObject adRow = new JSONObject().put("is_ads", "1").put("content_id", "").put("title", "")
                            .put("advertisement_id", ad.getString("advertisement_id")).put("redirect_url", ad.getString("redirect_url"))
                            .put("advertisement_pic", ad.getString("advertisement_pic"));
                    for (int at = rows.length(); at > Math.min(5, total); at--) {
                        rows.put(at, rows.get(at - 1));
                    }
                    rows.put(Math.min(5, total), adRow);
                }
            }
            return NewsServer.reply("200", "Category news.").put("total_news", String.valueOf(total)).put("category_news", rows);
        });
        server.route("/api/caribbean_city_news", request -> {
            String newsTypeId = request.get("news_type_id");
            if (FrontPageRoutes.find(server.state.getJSONArray("caribbean_news_types"), "news_type_id", newsTypeId) == null) {
                return NewsServer.reply("201", "Unknown news type.");
            }
            JSONArray rows = new JSONArray();
            JSONArray articles = server.state.getJSONArray("articles");
            for (int i = 0; i < articles.length(); i++) {
                if (articles.getJSONObject(i).getString("news_type_id").equals(newsTypeId)) {
                    rows.put(articleRow(articles.getJSONObject(i)));
                }
            }
            return NewsServer.reply("200", "Caribbean news.").put("category_news", rows);
        });
    }
}
