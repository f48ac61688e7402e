/*
 * Part of the news server stand-in (see NewsServer): the readers' tips (/api/send_us_tips). A tip
 * with a name, an e-mail and a message is added to the state's "tips"; one missing a field is
 * refused.
 */
package com.prilavia.server;

import org.json.JSONArray;
import org.json.JSONObject;

final class TipRoutes {
    private TipRoutes() {
    }

    static void register(NewsServer server) {
        server.route("/api/send_us_tips", request -> {
            if (request.get("name").trim().isEmpty() || request.get("email").trim().isEmpty()
                    || request.get("message").trim().isEmpty()) {
                return NewsServer.reply("201", "Name, email and message are required.");
            }
            JSONArray tips = server.state.getJSONArray("tips");
            tips.put(new JSONObject().put("tip_id", String.valueOf(tips.length() + 1))
                    .put("name", request.get("name"))
                    .put("email", request.get("email"))
                    .put("message", request.get("message")));
            return NewsServer.reply("200", "Thank you for your tip.");
        });
    }
}
