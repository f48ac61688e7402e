/*
 * Fetches the store page off the main thread, takes the first version-like number after the words
 * Current Version, and reports back on the main thread: the version through getResponse, otherwise
 * the stored error text through onError.
 */
package com.prilavia.utility;

import android.os.AsyncTask;

import com.prilavia.domain.ServerRespondingListner;
import com.prilavia.restApi.RestAPI;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the version name published on the app's store page and hands it to the listener, or an
 * error text when it can't be had.
 */
public class VersionChecker extends AsyncTask<String, String, String> {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.prilavia&hl=en";
    /**
     * Example: in "Current Version</div><span>1.4.2</span>" the lazy .*? stops at the first >
     * followed by digits, giving "1.4.2"; DOTALL lets the gap span line breaks.
     */
    private static final Pattern VERSION = Pattern.compile("Current Version.*?>([0-9][0-9.]*)<", Pattern.DOTALL);

    private final ServerRespondingListner<String> listener;
    private String error;

    public VersionChecker(ServerRespondingListner<String> listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            String page = new RestAPI(null).get(STORE_URL);
            // A null page is matched as an empty string, so it ends as the no-version error.
            Matcher matcher = VERSION.matcher(page == null ? "" : page);
            if (matcher.find()) {
                return matcher.group(1);
            }
            error = "No version on the store page";
        } catch (Exception e) {
            error = e.toString();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String versionName) {
        if (versionName != null) {
            listener.getResponse(versionName);
        } else {
            listener.onError(error);
        }
    }
}
