/*
 * Lets a signed-in user change their password from three text fields. A tap on submit runs local
 * checks in a fixed order, and the first failing check shows a toast and stops. When all checks
 * pass, changePassword sends the stored user id together with the old, new and confirmation
 * values. The server message is shown as a toast on success and failure alike, and the fields are
 * left as they are.
 */
package com.prilavia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilavia.R;
import com.prilavia.activity.AfterLoginMenuActivity;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import org.json.JSONObject;

public class ResetPasswordFragment extends BaseFragment implements View.OnClickListener {
    public String TAG = getClass().getName();
    Context mContext;
    AfterLoginMenuActivity homeActivity;
    TextView tvSubmit;
    EditText et_current_password, et_new_password, et_conf_password;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rest_password, container, false);
        mContext = getActivity();
        // The cast requires the host to be AfterLoginMenuActivity; any other host throws
        // ClassCastException.
        homeActivity = (AfterLoginMenuActivity) getActivity();
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        et_current_password = view.findViewById(R.id.et_current_password);
        et_new_password = view.findViewById(R.id.et_new_password);
        et_conf_password = view.findViewById(R.id.et_conf_password);
        tvSubmit = view.findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        UtilMethod.hideKeyBoard(mContext, v);
        switch (v.getId()) {
            case R.id.tvSubmit:
                validation();
                break;
        }
    }

    /**
     * Old and new passwords must each be at least six characters, and the confirmation must equal
     * the new password exactly, case included. For example, old "abc12" has only 5 characters and
     * fails before the new password is checked, while "Secret1" against "secret1" fails at the
     * equality check.
     */
    private void validation() {
        String oldpassword = et_current_password.getText().toString();
        String newpassword = et_new_password.getText().toString();
        String confpasswaord = et_conf_password.getText().toString();

        if (UtilMethod.isStringNullOrBlank(oldpassword)) {
            UtilMethod.showToast(getResources().getString(R.string.password_blank_error), mContext);
        } else if (oldpassword.length() < 6) {
            UtilMethod.showToast(getResources().getString(R.string.password_not_macth_error), mContext);
        } else if (UtilMethod.isStringNullOrBlank(newpassword)) {
            UtilMethod.showToast(getResources().getString(R.string.c_password_blank_error), mContext);
        } else if (newpassword.length() < 6) {
            UtilMethod.showToast(getResources().getString(R.string.password_not_macth_error), mContext);
        } else if (!newpassword.equals(confpasswaord)) {
            UtilMethod.showToast(getResources().getString(R.string.password_cpassword_notmatch_error), mContext);
        } else {
            changePassword();
        }
    }

    /**
     * The fields are read again here; because validation calls this method directly, they still
     * hold the text that was just checked.
     */
    private void changePassword() {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            // Progress is shown only after the network check, and it is hidden in both error
            // callbacks, in the response callback, and in the catch below.
            showProgress(mContext);
            String oldpassword = et_current_password.getText().toString();
            String newpassword = et_new_password.getText().toString();
            String confpasswaord = et_conf_password.getText().toString();

            JSONObject jsonObject = new JSONObject();
            // The user id is the value SessionManager stored under "UserID"; the server matches
            // the old password against that user.
            jsonObject.put("user_id", SessionManager.getSharedPreferences(mContext, "UserID"));
            jsonObject.put("oldPassword", oldpassword);
            jsonObject.put("newPassword", newpassword);
            jsonObject.put("confirmPassword", confpasswaord);

            GlobalValues.getMethodManagerObj(mContext,
                    "https://api.newsdesk.example/api/change_password",
                    jsonObject.toString(),
                    true,
                    new MethodManager() {
                        @Override
                        public void onError(String errorType) {
                            hideProgress();
                        }

                        @Override
                        public void onError() {
                            hideProgress();
                        }

                        @Override
                        public void onResponse(String response) {
                            // Progress is hidden before parsing, so a body that is not JSON still
                            // dismisses it.
                            hideProgress();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String responseCode = jsonObject.optString("responseCode");
                                String message_ = jsonObject.optString("message");
                                // Both branches show the server message, so the user sees the same
                                // kind of feedback whatever the response code.
                                if (responseCode.equals("200")) {
                                    UtilMethod.showToast(message_, mContext);
                                } else {
                                    UtilMethod.showToast(message_, mContext);
                                }
                            } catch (Exception e) {
                                Log.e(TAG, e.toString());
                            }
                        }
                    }).execute();

        } catch (Exception e) {
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }
}
