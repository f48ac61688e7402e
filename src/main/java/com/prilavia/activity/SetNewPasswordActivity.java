/*
 * Lets the user set a new password using a one-time code passed in as the "otp" intent extra.
 * Submit disables the button, waits 220 ms, then runs checkValidation, which applies the same
 * password rules as sign-up and checks the network. setPassword then posts the stored "Mobile"
 * number, both password entries and the code. The reply uses capitalised keys. On "200", an array
 * "Data" shows the message and goes to login only for one exact message text, while an object
 * "Data" saves "UserGUID" as the user id and goes to HomeActivity.
 */
package com.prilavia.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prilavia.R;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import org.json.JSONArray;
import org.json.JSONObject;

public class SetNewPasswordActivity extends BaseActivity {
    String TAG = getClass().getName();
    TextView btnSubmit;
    Context mContext;
    EditText et_password, et_conf_password;
    ProgressDialog progress;
    ImageView imgBack;
    String otp;

    ImageButton btnBack;
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_password);

        mContext = this;
        // Views and the submit listener are set up before otp is read. That is harmless because
        // otp is assigned within this same onCreate, before any tap can be delivered.
        initViews();
        setHeader();
        Intent intent = getIntent();
        // If the extra is absent, otp is null, and putting null into the JSON later removes the
        // "OTP" key from the request.
        otp = intent.getStringExtra("otp");
    }

    private void initViews() {
        et_password = findViewById(R.id.et_password);
        et_conf_password = findViewById(R.id.et_conf_password);
        btnSubmit = (TextView) findViewById(R.id.tv_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilMethod.hideKeyBoard(mContext, view);
                // The button is disabled immediately so repeated taps during the 220 ms delay
                // cannot queue more than one validation and request. enable_view is then given the
                // button with a 1000 ms value after validation runs.
                btnSubmit.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkValidation();
                        UtilMethod.enable_view(btnSubmit, 1000L);
                    }
                }, 220L);
            }
        });
    }

   private void setHeader() {
        try {
            toolbar_title = findViewById(R.id.toolbar_title);
            // The title is set inside a try so that a layout without toolbar_title logs the
            // exception instead of crashing onCreate.
            toolbar_title.setText("Set Password");
        } catch (Exception el) {
            el.printStackTrace();

        }
    }

    private void checkValidation() {
        try {
            String password = et_password.getText().toString();
            String confirm_password = et_conf_password.getText().toString();
            // Checks stop at the first failure, in this order: blank, shorter than 6 characters,
            // blank confirmation, mismatch. For example, "secret1" and "secret2" pass the first
            // three checks and fail on the mismatch.
            if (UtilMethod.isStringNullOrBlank(password)) {
                UtilMethod.showToast(getResources().getString(R.string.password_blank_error), mContext);
            } else if (password.length() < 6) {
                UtilMethod.showToast(getResources().getString(R.string.password_not_macth_error), mContext);
            } else if (UtilMethod.isStringNullOrBlank(confirm_password)) {
                UtilMethod.showToast(getResources().getString(R.string.c_password_blank_error), mContext);
            } else if (!password.equals(confirm_password)) {
                UtilMethod.showToast(getResources().getString(R.string.password_cpassword_notmatch_error), mContext);
            } else if (UtilMethod.isNetworkAvailable(mContext)) {
                setPassword();
            } else {
                UtilMethod.showNetworkError(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPassword() {
        // Progress is shown before the try block, so the catch at the end hides it if building the
        // JSON throws.
        showProgress();
        try {
            String Password = et_password.getText().toString();
            String ConfirmPassword = et_conf_password.getText().toString();
            // The phone number comes from shared preferences rather than from this screen, so it
            // must have been saved under "Mobile" beforehand.
            String mobile = SessionManager.getSharedPreferences(mContext, "Mobile");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("PhoneNumber", mobile);
            jsonObject.put("Password", Password);
            jsonObject.put("Retype", ConfirmPassword);
            jsonObject.put("OTP", otp);

            GlobalValues.getMethodManagerObj(mContext, "https://news.example/api/change_password", jsonObject.toString(), true, new MethodManager() {
                @Override
                public void onError() {
                    Log.e("error@login", "General Error");
                    hideProgress();
                }

                @Override
                public void onError(String errorCode) {
                    Log.e("error@login", errorCode + "");
                    // Only the coded error callback shows anything to the user; the general error
                    // callback logs and hides the progress.
                    Toast.makeText(mContext, errorCode, Toast.LENGTH_SHORT).show();
                    hideProgress();
                }

                @Override
                public void onResponse(String response) {
                    Log.e("response", response);
                    hideProgress();
                    try {

                        JSONObject mainObj = new JSONObject(response);

                        // This endpoint replies with "ResponseCode", "Message" and "Data", unlike
                        // the lower-case keys read on the other screens. Reading the wrong case
                        // would yield "" through optString.
                        String resCode = mainObj.optString("ResponseCode");
                        String resMsg = mainObj.optString("Message");

                        if (resCode.equals("200")) {
                            Object object = mainObj.opt("Data");
                            if (object instanceof JSONArray) {

                                Log.e("JSONArray", mainObj.getJSONArray("Data") + "");
                                UtilMethod.showToast(resMsg,mContext);
                                // Preferences are cleared and the user is sent to login only when
                                // the message matches this exact sentence. Any other text with an
                                // array "Data" just shows the toast and stays on this screen.
                                if(resMsg.equals("New password has been set, please login to get access your account.")){
                                    SessionManager.clearPrefData(mContext);
                                    Intent mIntent = new Intent(SetNewPasswordActivity.this, LoginActivity.class);
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(mIntent);
                                    finish();
                                }

                            } else if (object instanceof JSONObject) {
                                Log.e("JSONArray", object + "");

                                // An object "Data" is treated as a signed-in result. Its
                                // "UserGUID" is saved as "UserID", and the task is replaced with
                                // HomeActivity.
                                JSONObject dataObj = mainObj.getJSONObject("Data");
                                String UserGUID = dataObj.optString("UserGUID");
                                SessionManager.setSharedPreference(mContext,"UserID",UserGUID);

                                Intent mIntent = new Intent(SetNewPasswordActivity.this, HomeActivity.class);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mIntent);
                                finish();

                            } else {
                                UtilMethod.showToast(resMsg, mContext);
                            }
                        } else {

                            UtilMethod.showToast(resMsg, mContext);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }
            }).execute();
        } catch (Exception e) {
            hideProgress();
            e.printStackTrace();
        }
    }

}
