/*
 * Callback that AsyHandler invokes on the UI thread with each result string.
 */
package com.prilavia.restApi;

public interface MethodManager {
    public void onResponse(String response);

    public void onError(String error);

    public void onError();
}
