/*
 * Sends a news tip made of a name, an email address and a message. A tap on send runs local checks
 * in a fixed order, and the first failure shows a toast and stops. When the checks pass and a
 * network is available, sendUsTips posts the name, email and message. A "200" reply clears all
 * four fields, and the server message is shown as a toast on every reply that parses. The
 * confirmation email is only used in the local check and is never sent.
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
import com.prilavia.activity.HomeActivity;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.UtilMethod;

import org.json.JSONObject;

public class SendUsTipsFragment extends BaseFragment implements View.OnClickListener {
    public String TAG = getClass().getName();
    Context mContext;
    HomeActivity homeActivity;
    EditText etName,etEmail,etConfirmEmail,etMessage;
    TextView tvSendMessage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_us_tips, container, false);
        mContext = getActivity();
        // The cast requires the host to be HomeActivity; any other host throws ClassCastException.
        homeActivity = (HomeActivity) getActivity();
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        etName = view.findViewById(R.id.etName);
        etEmail = view.findViewById(R.id.etEmail);
        etConfirmEmail = view.findViewById(R.id.etConfirmEmail);
        etMessage = view.findViewById(R.id.etMessage);
        tvSendMessage = view.findViewById(R.id.tvSendMessage);
        tvSendMessage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        UtilMethod.hideKeyBoard(mContext, v);
        switch (v.getId()) {
            case R.id.tvSendMessage:
                checkValidation();
                break;
        }
    }

    private void checkValidation() {
        String name = etName.getText().toString();
        String mesg = etMessage.getText().toString();
        String mail = etEmail.getText().toString();
        String confirmMail = etConfirmEmail.getText().toString();

        if(UtilMethod.isStringNullOrBlank(name)){
            UtilMethod.showToast(getResources().getString(R.string.name_blank_error), mContext);
        }else if(UtilMethod.isStringNullOrBlank(mail)){
            UtilMethod.showToast(getResources().getString(R.string.email_blank_error), mContext);
        } else if (!UtilMethod.isValidEmail(mail)) {
            UtilMethod.showToast(getResources().getString(R.string.email_not_macth_error), mContext);
        } else if(UtilMethod.isStringNullOrBlank(confirmMail)){
            UtilMethod.showToast(getResources().getString(R.string.c_email_blank_error), mContext);
        }else if (!UtilMethod.isValidEmail(confirmMail)) {
            UtilMethod.showToast(getResources().getString(R.string.email_not_macth_error), mContext);
        }else if (!mail.equals(confirmMail)) {
            UtilMethod.showToast(getResources().getString(R.string.password_c_password_blank_error), mContext);
        }else if(UtilMethod.isStringNullOrBlank(mesg)){
            UtilMethod.showToast(getResources().getString(R.string.message_blank_error), mContext);
        }else{
            sendUsTips();
        }

    }

    private void sendUsTips() {
        // The network check comes before the try, so progress is never shown when offline. The
        // toast uses network_error_message rather than showNetworkError.
        if(UtilMethod.isNetworkAvailable(mContext)){
            try{
                // Progress shown here is hidden in both error callbacks, in the response callback,
                // and in the catch below.
                showProgress(mContext);
                String name = etName.getText().toString();
                String mesg = etMessage.getText().toString();
                String mail = etEmail.getText().toString();

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", name);
                jsonObject.put("email", mail);
                // Only these three values are posted; etConfirmEmail is read in checkValidation
                // alone.
                jsonObject.put("message", mesg);


                GlobalValues.getMethodManagerObj(mContext,
                        "https://api.newsdesk.example/api/send_us_tips",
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
                                // Progress is hidden before parsing, so a body that is not JSON
                                // still dismisses it.
                                hideProgress();
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String responseCode = jsonObject.optString("responseCode");
                                    String message_ = jsonObject.optString("message");
                                    if (responseCode.equals("200")) {
                                        // The form is cleared only on "200", so after any other
                                        // code the user can correct the input and send again.
                                        clearData();
                                    }
                                    UtilMethod.showToast(message_, mContext);

                                } catch (Exception e) {
                                    Log.e(TAG, e.toString());
                                }
                            }
                        }).execute();
            } catch (Exception e) {
                hideProgress();
                Log.e(TAG, e.toString());
            }
        }else{
            UtilMethod.showToast(getResources().getString(R.string.network_error_message), mContext);
        }
    }

    /**
     * All four fields are cleared, including the confirmation email.
     */
    private void clearData() {
        etName.setText("");
        etEmail.setText("");
        etConfirmEmail.setText("");
        etMessage.setText("");
    }
}
