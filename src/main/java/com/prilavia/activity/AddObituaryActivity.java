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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form for a new obituary of the signed-in user, in the chosen edition: a title and its text. The
 * server's message is shown; on success the screen closes. AddLegalNoticesActivity is the same
 * form with its own title and path, and AddRealEsateActivity the same with its own fields.
 */
public class AddObituaryActivity extends BaseActivity implements View.OnClickListener {
    Context mContext;
    ImageButton btnBack;
    TextView toolbar_title, tvSubmit;
    RadioButton rbCaribbean;
    int layoutId = R.layout.activity_add_obituary;
    int titleId = R.string.Add_Obituary;
    String addUrl = WebService.add_obituary;
    /**
     * The form's text fields in the order they are checked: view id, the key the field is posted
     * under, and the message shown when it is blank.
     */
    int[] fieldIds = {R.id.etTitle, R.id.etText};
    String[] fieldKeys = {"title", "content"};
    int[] blankMessages = {R.string.title_blank_error, R.string.text_blank_error};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        mContext = this;
        initViews();
    }

    private void initViews() {
        btnBack = findViewById(R.id.btnBack);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(titleId);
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
                for (int i = 0; i < fieldIds.length; i++) {
                    if (isBlank((EditText) findViewById(fieldIds[i]), blankMessages[i])) {
                        return;
                    }
                }
                add();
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

    /**
     * The form's choices beside its text fields: here the edition ("1" VI, "2" Caribbean).
     */
    protected void putChoices(JSONObject jsonObject) throws JSONException {
        jsonObject.put("type", rbCaribbean.isChecked() ? "2" : "1");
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
            putChoices(jsonObject);
            for (int i = 0; i < fieldIds.length; i++) {
                jsonObject.put(fieldKeys[i], ((EditText) findViewById(fieldIds[i])).getText().toString().trim());
            }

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
