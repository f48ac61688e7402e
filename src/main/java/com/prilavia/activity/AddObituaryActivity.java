package com.prilavia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prilavia.R;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.restApi.WebService;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import org.json.JSONObject;

/**
 * Form for a new obituary of the signed-in user, in the chosen edition: a title and its text. The
 * server's message is shown; on success the screen closes. AddLegalNoticesActivity is the same
 * form with its own title and path.
 */
public class AddObituaryActivity extends BaseActivity implements View.OnClickListener {
    Context mContext;
    ImageButton btnBack;
    TextView toolbar_title, tvSubmit;
    EditText etTitle, etText;
    RadioButton rbCaribbean;
    int titleId = R.string.Add_Obituary;
    String addUrl = WebService.add_obituary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_obituary);
        mContext = this;
        initViews();
    }

    private void initViews() {
        btnBack = findViewById(R.id.btnBack);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(titleId);
        etTitle = findViewById(R.id.etTitle);
        etText = findViewById(R.id.etText);
        rbCaribbean = findViewById(R.id.rbCaribbean);
        tvSubmit = findViewById(R.id.tvSubmit);
        btnBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        UtilMethod.hideKeyBoard(mContext, view);
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tvSubmit:
                if (!isBlank(etTitle, R.string.title_blank_error) && !isBlank(etText, R.string.text_blank_error)) {
                    add();
                }
                break;
        }
    }

    /**
     * Shows the message and returns true when the field is blank.
     */
    private boolean isBlank(EditText editText, int message) {
        if (UtilMethod.isStringNullOrBlank(editText.getText().toString())) {
            UtilMethod.showToast(getString(message), mContext);
            return true;
        }
        return false;
    }

    private void add() {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionManager.getSharedPreferences(mContext, "UserID"));
            jsonObject.put("type", rbCaribbean.isChecked() ? "2" : "1");
            jsonObject.put("title", etTitle.getText().toString().trim());
            jsonObject.put("content", etText.getText().toString().trim());

            GlobalValues.getMethodManagerObj(mContext, addUrl, jsonObject.toString(), true, new MethodManager() {
                @Override
                public void onResponse(String response) {
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        UtilMethod.showToast(jsonObject.optString("message"), mContext);
                        if (jsonObject.optString("responseCode").equals("200")) {
                            finish();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }

                @Override
                public void onError(String error) {
                    hideProgress();
                }

                @Override
                public void onError() {
                    hideProgress();
                }
            }).execute();
        } catch (Exception e) {
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }
}
