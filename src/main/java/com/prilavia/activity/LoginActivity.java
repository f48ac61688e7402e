/*
 * Signs a user in with email and password. A login tap is delayed 220 ms; then the fields are
 * checked in a fixed order, and userLogin posts a JSON body that includes the Firebase device
 * token through GlobalValues.getMethodManagerObj. A "200" responseCode stores the mobile number,
 * email, user id and display name in SessionManager under fixed keys and opens HomeActivity in a
 * cleared task; any other code shows the server message. The forgot-password and register links
 * open their screens and finish this one.
 */
package com.prilavia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.prilavia.R;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    String TAG = getClass().getName();

    EditText et_email, et_password;
    Context mContext;
    TextView tv_forgot_password, tv_login, tv_register;
    ImageView ivFacebook, ivGoogle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
    }

    private void initViews() {
        tv_login = findViewById(R.id.tv_login);
        tv_register = findViewById(R.id.tv_register);
        tv_forgot_password = findViewById(R.id.tv_forgot_password);
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        ivFacebook = findViewById(R.id.ivFacebook);
        ivGoogle = findViewById(R.id.ivGoogle);

        tv_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_forgot_password.setOnClickListener(this);
        ivFacebook.setOnClickListener(this);
        ivGoogle.setOnClickListener(this);
    }

    private void userLogin() {
        String url = "https://portal.example/api/signin";
        // The network check comes before any field is read, so a tap while offline shows only the
        // network toast.
        if (UtilMethod.isNetworkAvailable(mContext)) {
            try {
                showProgress();
                String user_device_token =  FirebaseInstanceId.getInstance().getToken();
                Log.e("user_device_token", "" + user_device_token);

                String email = et_email.getText().toString();
                String password = et_password.getText().toString();

                JSONObject jsonBody = new JSONObject();
                // The same typed text is sent as both username and email.
                jsonBody.put("username", email);
                jsonBody.put("email", email);
                jsonBody.put("device_type", "android");
                jsonBody.put("device_token", "Direct");
                // If the token is still null, JSONObject.put removes the key, so the request then
                // carries no android_device_token.
                jsonBody.put("android_device_token", user_device_token);
                jsonBody.put("password", password);
                jsonBody.put("certificate_type", "");

                GlobalValues.getMethodManagerObj(mContext, url, jsonBody.toString(), true, new MethodManager() {
                    @Override
                    public void onError() {
                        hideProgress();
                    }

                    @Override
                    public void onError(String msg) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String res) {
                        hideProgress();
                        try {
                            JSONObject json = new JSONObject(res);
                            // Keys here are lowercase, unlike the forgot-password response. A
                            // missing responseCode reads as "", so the message toast is shown.
                            String response_code = json.optString("responseCode");
                            String message = json.optString("message");
                            if (response_code.equals("200")) {
                                String user_id = json.optString("user_id");
                                String u_name = json.optString("display_name");
                                String u_e_mail = json.optString("email");
                                String mobile_no = json.optString("mobile_no");
                                // Each value is stored as a string; a field missing from the
                                // response is stored as "" because optString returns "" for it.
                                SessionManager.setSharedPreference(mContext, "Mobile", mobile_no);
                                SessionManager.setSharedPreference(mContext, "Email", u_e_mail);
                                SessionManager.setSharedPreference(mContext, "UserID", user_id);
                                SessionManager.setSharedPreference(mContext, "FullName", u_name);
                                Intent intent = new Intent(mContext, HomeActivity.class);
                                // Clears the task so that back from HomeActivity cannot return to
                                // the login form.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                UtilMethod.showToast(message, mContext);
                            }

                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                        }
                    }
                }).execute();
            } catch (Exception e) {
                // If building the request throws, the progress indicator is hidden and the error
                // is only logged.
                hideProgress();
                Log.e(TAG, e.toString());
            }
        } else {
            UtilMethod.showToast(getResources().getString(R.string.network_error_message), mContext);
        }
    }

    @Override
    public void onClick(View view) {
        UtilMethod.hideKeyBoard(mContext, view);
        switch (view.getId()) {
            case R.id.tv_forgot_password:
                // Each link disables itself at once, so a double tap cannot open the screen twice
                // during the 220 ms delay.
                tv_forgot_password.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mContext, ForgotPasswordActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen; ForgotPasswordActivity's back
                        // handler opens it again.
                        finish();
                        UtilMethod.enable_view(tv_forgot_password, 1000);
                    }
                }, 220);
                break;
            case R.id.tv_register:
                tv_register.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mContext, RegisterActivity.class);
                        startActivity(intent);
                        finish();
                        UtilMethod.enable_view(tv_register, 1000);
                    }
                }, 220);
                break;
            case R.id.tv_login:
                tv_login.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String email = et_email.getText().toString();
                        String password = et_password.getText().toString();

                        // Checks stop at the first failure, in this order: blank or malformed
                        // email, then blank password, then a password shorter than 6 characters.
                        // For example, "abc12" (5 characters) fails and "abc123" passes. Both
                        // email cases show the same message.
                        if (UtilMethod.isStringNullOrBlank(email)) {
                            UtilMethod.showToast(getResources().getString(R.string.email_not_macth_error), mContext);
                        } else if (!UtilMethod.isValidEmail(email)) {
                            UtilMethod.showToast(getResources().getString(R.string.email_not_macth_error), mContext);
                        } else if (UtilMethod.isStringNullOrBlank(password)) {
                            // Focus moves to the password field only for password errors.
                            et_password.requestFocus();
                            UtilMethod.showToast(getResources().getString(R.string.password_blank_error), mContext);
                        } else if (password.length() < 6) {
                            et_password.requestFocus();
                            UtilMethod.showToast(getResources().getString(R.string.password_not_macth_error), mContext);
                        } else {
                            userLogin();
                        }
                        // Runs whether or not validation passed.
                        UtilMethod.enable_view(tv_login, 1000);
                    }
                }, 220);

                break;
        }
    }
}
