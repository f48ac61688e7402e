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
 * Form for a new real-estate listing of the signed-in user, in the chosen edition, for sale or for
 * rent. The server's message is shown; on success the screen closes.
 */
public class AddRealEsateActivity extends BaseActivity implements View.OnClickListener {
    Context mContext;
    ImageButton btnBack;
    TextView toolbar_title, tvSubmit;
    EditText etTitle, etDescription, etPrice, etBeds, etBaths, etLocation;
    RadioButton rbCaribbean, rbRent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_real_estate);
        mContext = AddRealEsateActivity.this;
        initViews();
    }

    private void initViews() {
        btnBack = findViewById(R.id.btnBack);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(R.string.Add_Real_Estate);
        etTitle = findViewById(R.id.etTitle);
        etDescription = findViewById(R.id.etDescription);
        etPrice = findViewById(R.id.etPrice);
        etBeds = findViewById(R.id.etBeds);
        etBaths = findViewById(R.id.etBaths);
        etLocation = findViewById(R.id.etLocation);
        rbCaribbean = findViewById(R.id.rbCaribbean);
        rbRent = findViewById(R.id.rbRent);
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
                if (!isBlank(etTitle, R.string.title_blank_error) && !isBlank(etDescription, R.string.description_blank_error)
                        && !isBlank(etPrice, R.string.price_blank_error) && !isBlank(etBeds, R.string.beds_blank_error)
                        && !isBlank(etBaths, R.string.baths_blank_error) && !isBlank(etLocation, R.string.location_blank_error)) {
                    addRealEstate();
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

    private void addRealEstate() {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionManager.getSharedPreferences(mContext, "UserID"));
            jsonObject.put("type", rbCaribbean.isChecked() ? "2" : "1");
            jsonObject.put("kind", rbRent.isChecked() ? "rent" : "sale");
            jsonObject.put("title", etTitle.getText().toString().trim());
            jsonObject.put("content", etDescription.getText().toString().trim());
            jsonObject.put("price", etPrice.getText().toString().trim());
            jsonObject.put("beds", etBeds.getText().toString().trim());
            jsonObject.put("baths", etBaths.getText().toString().trim());
            jsonObject.put("location", etLocation.getText().toString().trim());

            GlobalValues.getMethodManagerObj(mContext, WebService.add_real_estate, jsonObject.toString(), true, new MethodManager() {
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
