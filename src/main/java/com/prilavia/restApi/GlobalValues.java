/*
 * Factory methods that log the URL and payload and return an AsyHandler. If the static asyHandler
 * is set, they return it whatever their arguments are; otherwise they build a new handler from
 * those arguments.
 */
package com.prilavia.restApi;

import android.content.Context;
import android.util.Log;

import com.prilavia.utility.UtilMethod;

import okhttp3.RequestBody;

public class GlobalValues {
    public static AsyHandler asyHandler;

    public static AsyHandler getMethodManagerObj(Context mContext, String url, String request, boolean sendJson, MethodManager methodManager) {
        Log.e("URL  ", url);
        Log.e("Encrypted Request  ", request);
        if (asyHandler != null) {
            return asyHandler;
        } else {
            return new AsyHandler(mContext, url, request, sendJson, methodManager);
        }
    }

    public static AsyHandler getMethodManagerObj(Context mContext, String url, MethodManager methodManager) {
        Log.e("URL  ", url);
        if (asyHandler != null) {
            return asyHandler;
        } else {
            return new AsyHandler(mContext, url, methodManager);
        }
    }


    public static AsyHandler getMethodManagerObj(Context mContext, String url, RequestBody requestBody, MethodManager methodManager) {
        Log.e("URL  ", url);
        // The body is turned into text only for this log line; the handler still receives the
        // original RequestBody object.
        Log.e("Param  ", UtilMethod.bodyToString(requestBody));
        if (asyHandler != null) {
            return asyHandler;
        } else {
            return new AsyHandler(mContext, url, requestBody, methodManager);
        }
    }
}
