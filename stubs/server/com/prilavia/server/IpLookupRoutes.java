/*
 * Part of the news server stand-in (see NewsServer): the IP lookup the splash screen posts to
 * (/json). It answers the caller's address and the country that the state's "locations" give
 * for it; an address no location covers fails, as a lookup of a private range does.
 */
package com.prilavia.server;

import org.json.JSONArray;
import org.json.JSONObject;

final class IpLookupRoutes {
    private IpLookupRoutes() {
    }

    static void register(NewsServer server) {
        server.route("/json", request -> {
            JSONArray locations = server.state.getJSONArray("locations");
            for (int i = 0; i < locations.length(); i++) {
                JSONObject location = locations.getJSONObject(i);
                if (request.address.startsWith(location.getString("prefix"))) {
                    return new JSONObject().put("status", "success")
                            .put("country", location.getString("country"))
                            .put("countryCode", location.getString("countryCode"))
                            .put("query", request.address);
                }
            }
            return new JSONObject().put("status", "fail").put("message", "reserved range").put("query", request.address);
        });
    }
}
