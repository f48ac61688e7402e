/*
 * Runs one HTTP call through RestAPI off the main thread and hands the response text to a
 * MethodManager on the UI thread. The constructor used fixes the call: a request string gives a
 * JSON or form POST, a RequestBody gives a prebuilt POST, and neither gives a GET.
 */
package com.prilavia.restApi;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyHandler extends AsyncTask<Void, String, String> {
    Context mContext;
    /**
     * Null unless the second constructor sets it. A non-null value selects one of the two string
     * POSTs in doInBackground.
     */
    String request = null;
    MethodManager methodManager;
    RestAPI restAPI;

    String url;
    String TAG = getClass().getName();
    /**
     * Read only when request is non-null: true posts the string as JSON, false posts it as
     * URL-encoded form data.
     */
    boolean sendJson;
    RequestBody requestBody = null;


    public AsyHandler(Context mContext, String url, MethodManager methodManager) {
        this.mContext = mContext;
        this.url = url;
        this.methodManager = methodManager;
        restAPI = new RestAPI(mContext);
    }

    public AsyHandler(Context mContext, String url, String request, boolean sendJson, MethodManager methodManager) {
        this.mContext = mContext;
        this.url = url;
        this.request = request;
        this.methodManager = methodManager;
        this.sendJson = sendJson;
        restAPI = new RestAPI(mContext);
    }

    public AsyHandler(Context mContext, String url, RequestBody requestBody, MethodManager methodManager) {
        this.mContext = mContext;
        this.url = url;
        this.requestBody = requestBody;
        this.methodManager = methodManager;
        restAPI = new RestAPI(mContext);

    }

    /**
     * The branch depends on the constructor used: request picks JSON or form POST by sendJson,
     * then requestBody, else GET. Any exception becomes its toString() text, so callers always get
     * a string, never an exception.
     */
    protected String doInBackground(Void... parametros) {
        try {
            if (request != null) {
                if (sendJson) {
                    return restAPI.post(request, url);
                } else {
                    return restAPI.posturlencoder(request, url);
                }
            } else if (requestBody != null) {
                return restAPI.postParams(requestBody, url);
            } else {
                return restAPI.get(url);
            }
        } catch (Exception err) {
            Log.e(TAG, "" + err.toString());
            return err.toString();
        }

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // The caller's onResponse gets every result, JSON or not, including an HTTP status line or
        // exception text. The check only picks the log tag.
        if (isJSONValid(result)) {
            methodManager.onResponse(result);
            Log.e(TAG, result);
        } else {
            methodManager.onResponse(result);
            Log.e(TAG + " Error", result);
        }
    }

    /**
     * Accepts text that parses as a JSON object or, failing that, as an array. "[1,2]" fails the
     * object parse and passes the array one, while "Code: 404\nNot Found\n" fails both and gives
     * false.
     */
    public boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }
}
