package com.prilavia.activity;

import android.widget.RadioButton;

import com.prilavia.R;
import com.prilavia.restApi.WebService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form for a new real-estate listing of the signed-in user, in the chosen edition, for sale or for
 * rent: the obituary form with its own fields, posting to add_real_estate.
 */
public class AddRealEsateActivity extends AddObituaryActivity {

    public AddRealEsateActivity() {
        layoutId = R.layout.activity_add_real_estate;
        titleId = R.string.Add_Real_Estate;
        addUrl = WebService.add_real_estate;
        fieldIds = new int[]{R.id.etTitle, R.id.etDescription, R.id.etPrice, R.id.etBeds, R.id.etBaths, R.id.etLocation};
        fieldKeys = new String[]{"title", "content", "price", "beds", "baths", "location"};
        blankMessages = new int[]{R.string.title_blank_error, R.string.description_blank_error, R.string.price_blank_error,
                R.string.beds_blank_error, R.string.baths_blank_error, R.string.location_blank_error};
    }

    @Override
    protected void putChoices(JSONObject jsonObject) throws JSONException {
        super.putChoices(jsonObject);
        jsonObject.put("kind", ((RadioButton) findViewById(R.id.rbRent)).isChecked() ? "rent" : "sale");
    }
}
