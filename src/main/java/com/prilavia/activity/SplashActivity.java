/*
 * Runs the launch screen. onCreate starts an asynchronous IP-based location lookup and then
 * immediately calls startActivity. That method writes the "type" preference and replaces the
 * splash with HomeActivity. When the lookup reply arrives, it fills the static countryCodeStr and
 * ipAddress fields, so until then other code reading them sees empty strings. checkVersion
 * compares a fetched version name with a fixed string and either opens the next screen after 3000
 * ms or shows an update alert.
 */
package com.prilavia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.prilavia.R;
import com.prilavia.domain.ServerRespondingListner;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;
import com.prilavia.utility.VersionChecker;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    Context mContext;
    /**
     * Static, so it survives this activity being finished. It holds the "query" value from the
     * lookup reply once a successful response is parsed.
     */
    public static String ipAddress = "";

    public static String countryCodeStr = "";
    String mLatestVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext = this;

        // The lookup is only started here. Its callback can run after startActivity has finished
        // this activity, which is why results go into static fields.
        getCountyName();

        startActivity();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void startActivity() {

        // Sets "type" to "1" on every launch; SearchListActivity sends this value with each
        // search.
        SessionManager.setSharedPreference(mContext,"type","1");

        Intent intent = null;
        String mobile = SessionManager.getSharedPreferences(mContext, "Mobile");
        String UserID = SessionManager.getSharedPreferences(mContext, "UserID");
        // Either branch builds an intent for HomeActivity, so the saved mobile and user ID do not
        // change the destination.
        if (UtilMethod.isStringNullOrBlank(mobile) || UtilMethod.isStringNullOrBlank(UserID)) {
            intent = new Intent(mContext, HomeActivity.class);
        } else {
            intent = new Intent(mContext, HomeActivity.class);
        }
        startActivity(intent);
        finish();
    }

    private void getCountyName() {
        try {
            if (UtilMethod.isNetworkAvailable(mContext)) {

                JSONObject jsonObject = new JSONObject();
                GlobalValues.getMethodManagerObj(mContext, "http://ip-api.com/json", jsonObject.toString(), true, new MethodManager() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onError(String errorCode) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            String status = jsonObject.optString("status");
                            // Fields are read only when the reply's "status" is "success". Only
                            // countryCode and query are kept, in the static fields.
                            if (status.equals("success")) {

                                String country = jsonObject.optString("country");
                                countryCodeStr = jsonObject.optString("countryCode");
                                String region = jsonObject.optString("region");
                                String regionName = jsonObject.optString("regionName");
                                String city = jsonObject.optString("city");
                                String zip = jsonObject.optString("zip");
                                String lat = jsonObject.optString("lat");
                                String lon = jsonObject.optString("lon");
                                String timezone = jsonObject.optString("timezone");
                                String isp = jsonObject.optString("isp");
                                String org = jsonObject.optString("org");
                                String query = jsonObject.optString("query");

                                ipAddress = query;

                            }
                        } catch (Exception e) {

                            Log.e(TAG, e.toString());
                        }
                    }
                }).execute();
            } else {
                UtilMethod.showNetworkError(mContext);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Starts an asynchronous VersionChecker request. The listener stores the returned name in
     * mLatestVersionName before comparing it.
     */
    private void checkVersion() {
        super.onResume();
        VersionChecker versionChecker = new VersionChecker(new ServerRespondingListner<String>() {
            @Override
            public void getResponse(String response) {
                try {
                    mLatestVersionName = response;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The comparison ignores case and puts the literal first, so a null response
                // simply takes the update-alert branch.
                if ("15.0".equalsIgnoreCase(mLatestVersionName)) {

                    Handler handler = new Handler();
                    // A match delays startActivity by 3000 ms on the main thread's Handler,
                    // keeping the splash visible for that time.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            startActivity();
                        }
                    }, 3000);

                } else {
                    // The alert title joins the fetched version name, two spaces and the update
                    // string, so a null name appears in it as "null".
                    UtilMethod.showUpdateAlert(SplashActivity.this, mLatestVersionName + "  " + getString(R.string.update), getString(R.string.version_code_mag));
                }
            }

            @Override
            public void onError(String Error) {
            }
        });

        versionChecker.execute();
    }
}
