/*
 * Performs blocking OkHttp calls and returns the response as a string. Each of get, post,
 * postParams and posturlencoder builds a fresh client, routes the URL through pointAt, bypasses
 * the cache and executes synchronously, so callers must run it off the main thread, as AsyHandler
 * does. A 200 reply yields the body text. Any other status yields a short "Code" line with the
 * status and message instead of throwing, while network failures surface as IOException.
 */
package com.prilavia.restApi;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RestAPI {

    /**
     * The context is accepted but not kept; instances hold no state.
     */
    public RestAPI(Context mContext) {

    }

    /**
     * Builds a new client for every request, with five-minute connect, write and read timeouts. A
     * stalled server can therefore hold a background call for up to that long in each phase.
     */
    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES);
        return builder.build();
    }

    /**
     * The system property api.base (for example http://127.0.0.1:8089) sends every request to that
     * scheme, host and port, keeping the path and query. Unset, the URL stands.
     */
    private static String pointAt(String url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        HttpUrl to = HttpUrl.get(base);
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    public String get(String url) throws IOException {

        OkHttpClient client = getOkHttpClient();

        String res = null;
        if (client != null) {
            // FORCE_NETWORK makes OkHttp skip any cached response and go to the server.
            Request request = new Request.Builder()
                    .url(pointAt(url))
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .get()
                    .build();
            Response response = client.newCall(request).execute();
            // Only exactly 200 counts as success; 201 or 204 also take the error branch.
            if (response.code() == 200) {
                // string() reads the whole body into memory and closes it.
                res = response.body().string();

            } else {
                // Example: a 404 with message Not Found yields "Code: 404\nNot Found\n". The POST
                // methods omit ": " and give "Code404\nNot Found\n".
                res = "Code: " + String.valueOf(response.code()) + "" + "\n" + response.message() + "" + "\n";
                Log.e("Result", res);
                response.close();

            }
        }
        return res;
    }


    public String post(String json, String url) throws IOException {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        OkHttpClient client = getOkHttpClient();
        String res = null;
        if (client != null) {
            RequestBody body = RequestBody.create(JSON, json);
            Request request = new Request.Builder()
                    .url(pointAt(url))
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .post(body)
                    .build();
            Response response = client.newCall(request).execute();
            if (response.code() == 200) {
                res = response.body().string();

            } else {
                res = "Code" + String.valueOf(response.code()) + "" + "\n" + response.message() + "" + "\n";
                Log.e("Result", res);
                response.close();

            }
        }
        return res;
    }

    /**
     * Sends the caller's body as it is, so the body's own media type is used.
     */
    public String postParams(RequestBody body, String url) throws IOException {
        OkHttpClient client = getOkHttpClient();
        String res = null;
        if (client != null) {
            Request request = new Request.Builder()
                    .url(pointAt(url))
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .post(body)
                    .build();
            Response response = client.newCall(request).execute();
            if (response.code() == 200) {
                res = response.body().string();

            } else {
                res = "Code" + String.valueOf(response.code()) + "" + "\n" + response.message() + "" + "\n";
                Log.e("Result", res);
                response.close();

            }
        }
        return res;
    }

    public String posturlencoder(String form, String url) throws IOException {
        MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        OkHttpClient client = getOkHttpClient();
        String res = null;
        if (client != null) {
            // The form string must already be URL-encoded; it is sent verbatim under the form
            // media type.
            RequestBody body = RequestBody.create(FORM, form);
            Request request = new Request.Builder()
                    .url(pointAt(url))
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .post(body)
                    .build();
            Response response = client.newCall(request).execute();
            if (response.code() == 200) {
                res = response.body().string();

            } else {
                res = "Code" + String.valueOf(response.code()) + "" + "\n" + response.message() + "" + "\n";
                Log.e("Result", res);
                response.close();

            }
        }
        return res;
    }

}
