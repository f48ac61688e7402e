/*
 * Runs the sign-up screen. Tapping register checks the name, email, password and confirmation
 * fields in a fixed order and stops at the first failure with a toast. When every check passes,
 * registerAPI posts a JSON sign-up request that carries the Firebase messaging token. A "200"
 * reply saves the returned user id and replaces the task with LoginActivity. Any other reply shows
 * the server's message, and the login link jumps straight to LoginActivity without any request.
 */
package com.prilavia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.prilavia.R;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    EditText et_name, et_email, et_password, et_conf_password;
    TextView tv_register, tv_login;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call has to come
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        mContext = this;
        // The click listeners below dereference the view fields, so initView must run before they
        // are attached.
        initView();

        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilMethod.hideKeyBoard(mContext, view);
                String name   = et_name.getText().toString();
                String email = et_email.getText().toString();
                String password = et_password.getText().toString();
                String conf_password = et_conf_password.getText().toString();

                // Each branch in this chain is tried only if all earlier ones passed, so the user
                // sees exactly one error per tap. For example, a filled name with the email "a@b"
                // shows the email error, and the password is never examined.
                if(UtilMethod.isStringNullOrBlank(name)){
                    UtilMethod.showToast(getResources().getString(R.string.name_blank_error),mContext);
                }  else if(UtilMethod.isStringNullOrBlank(email)){
                    // A blank email and a malformed email deliberately show the same message, so
                    // the toast cannot tell the user which case failed.
                    UtilMethod.showToast(getResources().getString(R.string.email_not_macth_error),mContext);
                }  else if(!UtilMethod.isValidEmail(email)){
                    UtilMethod.showToast(getResources().getString(R.string.email_not_macth_error),mContext);
                } else if(UtilMethod.isStringNullOrBlank(password)){
                    UtilMethod.showToast(getResources().getString(R.string.password_blank_error),mContext);
                } else if(password.length()<6){
                    UtilMethod.showToast(getResources().getString(R.string.password_not_macth_error),mContext);
                } else if(UtilMethod.isStringNullOrBlank(conf_password)){
                    UtilMethod.showToast(getResources().getString(R.string.c_password_blank_error),mContext);
                } else if(!password.equals(conf_password)){
                    UtilMethod.showToast(getResources().getString(R.string.password_cpassword_notmatch_error),mContext);
                } else {
                    // Reached only when every field passed. registerAPI reads the fields again
                    // instead of taking these locals, and the confirmation is never sent.
                    registerAPI();
                }
            }
        });

        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilMethod.hideKeyBoard(mContext,view);
                Intent mIntent = new Intent(RegisterActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the login
                // screen does not return here. finish() is called as well.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mIntent);
                finish();
            }
        });
    }

    public void initView()
    {
        et_name = (EditText)findViewById(R.id.et_name);
        et_email = (EditText)findViewById(R.id.et_email);
        et_password = (EditText)findViewById(R.id.et_password);
        et_conf_password = (EditText)findViewById(R.id.et_conf_password);
        tv_register = (TextView)findViewById(R.id.tv_register);
        tv_login = (TextView)findViewById(R.id.tv_login);
    }

    /**
     * Builds the sign-up body from the current field text and sends it asynchronously only when a
     * network is available; otherwise it shows the network error. The progress indicator is shown
     * before the request, and every callback path hides it again.
     */
    private void registerAPI() {
        try {
            if (UtilMethod.isNetworkAvailable(mContext)) {
                showProgress();
                // getToken returns null until Firebase has generated a token. Putting a null value
                // into a JSONObject removes the key, so the request then has no
                // "android_device_token".
                String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                String name = et_name.getText().toString();
                String email = et_email.getText().toString();
                String password = et_password.getText().toString();

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", name);
                jsonObject.put("email", email);
                jsonObject.put("device_type", "android");
                jsonObject.put("device_token", "Direct");
                jsonObject.put("android_device_token", refreshedToken);
                jsonObject.put("password", password);
                jsonObject.put("certificate_type", "");

                // The call returns at once after execute(). The anonymous MethodManager receives
                // exactly one of the callbacks once the request finishes.
                GlobalValues.getMethodManagerObj(mContext, "https://news.example/api/signup", jsonObject.toString(), true, new MethodManager() {

                    @Override
                    public void onError() {
                        // Both error callbacks only dismiss the progress indicator. The user gets
                        // no message, and the form keeps its input for another try.
                        hideProgress();
                    }

                    @Override
                    public void onError(String errorCode) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response) {
                        // Progress is hidden before parsing, so a malformed body that throws into
                        // the catch below still leaves the screen usable.
                        hideProgress();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String responseCode = jsonObject.optString("responseCode");
                            String message = jsonObject.optString("message");

                            // optString turns a numeric 200 in the JSON into "200", so both the
                            // string and number forms match. A missing key yields "" and falls to
                            // the else branch, which toasts the message (possibly empty).
                            if (responseCode.equals("200")) {

                                String userId =  jsonObject.optString("user_id");
                                // The user id is saved under "UserID", the key that other screens
                                // read, before moving on to login rather than home.
                                SessionManager.setSharedPreference(mContext,"UserID",userId);
                                Intent mIntent = new Intent(RegisterActivity.this, LoginActivity.class);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mIntent);
                                finish();
                            } else {
                                UtilMethod.showToast(message, mContext);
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
            // Catches failures while building the JSON or starting the request. The progress may
            // already be showing at that point, so it is hidden here.
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void onClick(View view) {
        // Used for this activity's own clicks. It only hides the keyboard and does not run any
        // form logic.
        UtilMethod.hideKeyBoard(mContext, view);
    }
}
