/*
 * Lets a user ask for a password reset by mobile number. The submit tap is delayed 220 ms. Then
 * checkValidation checks the typed value and the network state, and forgotPassword posts the
 * number as JSON through GlobalValues.getMethodManagerObj with a MethodManager callback. Only a
 * 200 response whose Message matches one exact sentence stores the number under "Mobile" in
 * SessionManager and moves on to OTPVerificationActivity; every other outcome stays here, mostly
 * with a toast. Back always returns to LoginActivity.
 */
package com.prilavia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.prilavia.R;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseActivity {

    String TAG = getClass().getName();
    TextView btnSubmit, toolbar_title;
    ImageButton btnBack;
    EditText et_email;
    Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        mContext = this;
        initViews();
    }

    private void initViews() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.Forgot_Password));
        btnBack = toolbar.findViewById(R.id.btnBack);
        et_email = findViewById(R.id.et_email);
        btnSubmit = findViewById(R.id.tv_submit);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilMethod.hideKeyBoard(mContext, view);
                onBackPressed();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilMethod.hideKeyBoard(mContext, view);
                // Disabling the button at once means further taps are ignored while the delayed
                // check is pending.
                btnSubmit.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkValidation();
                        UtilMethod.enable_view(btnSubmit, 1000);
                    }
                }, 220);
            }
        });
    }

    private void checkValidation() {

        try {
            // Read from the field named et_email, but validated and sent as a mobile number.
            String mobile_number = et_email.getText().toString();

            if (UtilMethod.isStringNullOrBlank(mobile_number)) {
                UtilMethod.showToast(getResources().getString(R.string.mobile_number_blank_error), mContext);
            } else if (mobile_number.length() < 9) {
                UtilMethod.showToast(getResources().getString(R.string.mobile_number_blank_error), mContext);
            } else {

                // When offline, no request is made and only the network error is shown.
                if (UtilMethod.isNetworkAvailable(mContext)) {
                    forgotPassword(mobile_number);
                } else {
                    UtilMethod.showNetworkError(mContext);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Takes the place of the default back handling: it opens LoginActivity and finishes this
        // screen without calling super.
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        finish();
    }

    private void forgotPassword(final String mobile_number) {
        String url = "https://portal.example/api/forgot_password";
        // The progress indicator is shown before the request and hidden in each callback, and also
        // in the catch if building the request fails.
        showProgress();
        try {
            JSONObject jsonObject = new JSONObject();
            // The mobile number is sent under the "email" key.
            jsonObject.put("email", mobile_number);

            GlobalValues.getMethodManagerObj(mContext, url, jsonObject.toString(), true, new MethodManager() {
                @Override
                public void onError() {
                    Log.e("error@login", "General Error");
                    hideProgress();
                }

                @Override
                public void onError(String msg) {
                    Log.e("error@login", msg + "");
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    hideProgress();
                }

                @Override
                public void onResponse(String res) {
                    Log.e("response", res);
                    // Hidden before parsing, so a malformed body cannot leave the progress
                    // indicator on screen.
                    hideProgress();
                    try {
                        JSONObject json = new JSONObject(res);
                        // This endpoint's keys are capitalised. optString returns "" when a key is
                        // missing, so an absent code falls through to the final toast.
                        String res_code = json.optString("ResponseCode");
                        String msg = json.optString("Message");
                        if (res_code.equals("200")) {
                            // Moving on depends on the exact server text, so any change in that
                            // wording keeps the user on this screen even with a 200 code.
                            if (msg.equals("Please check your registered phone number for OTP.")) {
                                SessionManager.setSharedPreference(mContext, "Mobile", mobile_number);
                                Intent intent = new Intent(ForgotPasswordActivity.this, OTPVerificationActivity.class);
                                intent.putExtra("from", "forgot");
                                // Clearing the task removes this screen and any screen below it,
                                // so OTPVerificationActivity starts as the only activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                // opt returns the raw Data value and its type picks the branch. An
                                // array, a missing value or any other type shows Message as a
                                // toast; an object is only logged, with no toast.
                                Object Data = json.opt("Data");
                                if (Data instanceof JSONArray) {
                                    JSONArray jsonArray = json.getJSONArray("Data");
                                    Log.e("JSONArray", jsonArray + "");
                                    UtilMethod.showToast(msg, mContext);
                                } else if (Data instanceof JSONObject) {
                                    Log.e("JSONArray", Data + "");
                                    json.getJSONObject("Data");
                                } else {
                                    UtilMethod.showToast(msg, mContext);
                                }
                            }
                        } else {
                            UtilMethod.showToast(msg, mContext);
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged and the user gets no message.
                        Log.e(TAG, e.toString());
                    }
                }
            }).execute();
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
        }
    }
}
