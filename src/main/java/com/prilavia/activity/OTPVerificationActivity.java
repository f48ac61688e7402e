/*
 * Verifies a one-time code for the phone number kept in the session, then moves the user on.
 * onCreate wires both buttons and reads the "from" extra. That value picks both the endpoint and
 * the next screen, so it must be present before a verify click. A verify click checks for a
 * non-blank code and a network connection, shows the spinner and posts the code. A resend click
 * posts the stored number to a separate endpoint and only toasts the reply.
 */
package com.prilavia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavia.R;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import org.json.JSONArray;
import org.json.JSONObject;

public class OTPVerificationActivity extends BaseActivity implements View.OnClickListener {
    EditText et_otp;
    TextView btn_verify,btn_resendOTP;
    /**
     * Set from the launching intent's "from" extra; the value "forgot" selects the password-reset
     * flow, any other value the sign-up flow.
     */
    String from;
    Context mContext;
    /**
     * Runtime class name, used as the log tag inside the response callbacks.
     */
    String TAG = this.getClass().getName();
    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        // Kept as a field so the anonymous callbacks and helper calls can reach the activity as a
        // Context.
        mContext = OTPVerificationActivity.this;
        init();

        from = getIntent().getStringExtra("from");
    }

    private void init(){
        et_otp = findViewById(R.id.et_otp);
        btn_verify = findViewById(R.id.tv_verify);
        btn_resendOTP = findViewById(R.id.btn_resendOTP);
        btn_resendOTP.setText(Html.fromHtml("<u>Resend</u>"));
        btn_resendOTP.setOnClickListener(this);
        btn_verify.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any branch, so it closes even when validation or the
        // network check fails.
        UtilMethod.hideKeyBoard(mContext, view);
        switch (view.getId()) {
            case R.id.btn_resendOTP:
                if (UtilMethod.isNetworkAvailable(mContext)) {
                    showProgress();
                    callResendOTPAPI();
                } else {
                    UtilMethod.showNetworkError(mContext);
                }
                break;
            case R.id.tv_verify:
                // The text is trimmed first, so a code of only spaces counts as blank and shows
                // the error toast without sending a request.
                if (UtilMethod.isStringNullOrBlank(et_otp.getText().toString().trim())){
                    UtilMethod.showToast(getResources().getString(R.string.otp_blank_error),mContext);
                }else {
                    if (UtilMethod.isNetworkAvailable(mContext)) {
                        // The spinner goes up before the request starts; every callback below and
                        // the catch block take it down again.
                        showProgress();
                        callOTPVerificationAPI();
                    } else {
                        UtilMethod.showNetworkError(mContext);
                    }
                }
                break;
        }
    }

    /**
     * Posts the entered code with the stored phone number and fixed source and device fields, then
     * reads the ResponseCode and Message reply to decide where to go.
     */
    private void callOTPVerificationAPI(){
        try {
            // The phone number stored under "Mobile" is sent as the account key.
            String phoneNumber = SessionManager.getSharedPreferences(mContext, "Mobile");
            String otp_code = et_otp.getText().toString().trim();

            JSONObject params = new JSONObject();

            String URL;
            // "forgot" goes to the token check used for password reset; everything else goes to
            // the sign-up phone check.
            if(from.equals("forgot")) {
                URL = "https://portal.example/api/login/verifyToken";
            }else {
                URL = "https://portal.example/api/signup/verifyPhoneNumber";
            }
            params.put("PhoneNumber", phoneNumber);
            params.put("OTP", otp_code);
            params.put("Source", "Direct");
            params.put("DeviceType", "android");



            GlobalValues.getMethodManagerObj(mContext, URL, params.toString(), true, new MethodManager() {
                @Override
                public void onResponse(String response) {
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("ResponseCode");
                        String message = jsonObject.optString("Message");

                        // optString turns a numeric 200 in the JSON into "200" as well, so both
                        // forms pass this check.
                        if(responseCode.equals("200")){
                            Object object = jsonObject.opt("Data");
                            JSONArray jsonArray;
                            JSONObject jsonObj;

                            // Data may arrive as an array or an object; only the object form
                            // yields a user id to save, and an array is just logged.
                            if (object instanceof JSONArray) {
                                jsonArray = jsonObject.getJSONArray("Data");
                                Log.e("JSONArray", "" + jsonArray);
                            } else if (object instanceof JSONObject) {
                                jsonObj = jsonObject.getJSONObject("Data");
                                Log.e("JSONArray", "" + jsonObj);

                                String userID = jsonObject.getJSONObject("Data").optString("user_id");

                                // Stored under "UserID" before navigating, so the next screen can
                                // read it from the session.
                                SessionManager.setSharedPreference(OTPVerificationActivity.this.mContext, "UserID",userID);
                            }

                            // Navigation needs this exact message as well as the 200 code; a 200
                            // with any other message stays on this screen with no toast.
                            if (message.equals("Successfully verified.")) {

                                if(from.equals("forgot")){
                                    Intent intent = new Intent(OTPVerificationActivity.this,SetNewPasswordActivity.class);
                                    // The reset screen receives the verified code as its "otp"
                                    // extra.
                                    intent.putExtra("otp", otp_code);
                                    // NEW_TASK with CLEAR_TASK drops every activity below, so back
                                    // cannot return to this screen or the ones before it.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    OTPVerificationActivity.this.finish();
                                }else {
                                    Intent intent = new Intent(OTPVerificationActivity.this, HomeActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    OTPVerificationActivity.this.finish();
                                }
                            }
                        }else {
                            UtilMethod.showToast(message,mContext);
                        }
                    } catch (Exception e) {
                        // A reply that is not valid JSON is only logged; the spinner is already
                        // hidden.
                        Log.e(TAG, e.toString());
                    }
                }

                @Override
                public void onError() {
                    // Both error callbacks only hide the spinner; no message is shown to the user.
                    hideProgress();
                }

                @Override
                public void onError(String error) {
                    hideProgress();
                }
            }).execute();


        } catch (Exception e) {
            // Reached if building the parameters or starting the request throws; hides the spinner
            // shown by onClick.
            Log.e("Exception", e.toString());
            hideProgress();
        }
    }

    /**
     * Asks the server to send a new code to the stored number, sent here under the key "Username".
     */
    private void callResendOTPAPI(){
        try {
            String phoneNumber = SessionManager.getSharedPreferences(mContext, "Mobile");

            JSONObject params = new JSONObject();

            String URL = "https://portal.example/api/signup/resendverify";
            params.put("Username", phoneNumber);


            GlobalValues.getMethodManagerObj(mContext, URL, params.toString(), true, new MethodManager() {
                @Override
                public void onResponse(String response) {
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("ResponseCode");
                        String message = jsonObject.optString("Message");

                        // Both outcomes show the server's message, so success and failure differ
                        // only in its wording.
                        if(responseCode.equals("200")){
                            UtilMethod.showToast(message,mContext);
                        }else {
                            UtilMethod.showToast(message,mContext);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }

                @Override
                public void onError() {
                    hideProgress();
                }

                @Override
                public void onError(String error) {
                    hideProgress();
                }
            }).execute();


        } catch (Exception e) {
            Log.e("Exception", e.toString());
            hideProgress();
        }
    }
}
