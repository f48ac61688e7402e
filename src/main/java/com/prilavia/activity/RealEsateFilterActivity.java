/*
 * Collects listing filters and returns matching sale and rent listings to the screen that started
 * it. Tapping a price or bed/bath field opens dialogView with a fixed list of labels. A row tap
 * copies the label into that field and into a matching string field, where it stays until submit.
 * getRealEstateFilterList then reads the location text and posts all filter fields as JSON. It
 * turns the "sales" and "rents" arrays into CategoryItemBean lists and the "ads1" and "ads2"
 * objects into AdvertisementBean instances, and hands all four back through setResult.
 */
package com.prilavia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.R;
import com.prilavia.adapter.NameIdListAdapter;
import com.prilavia.bean.AdvertisementBean;
import com.prilavia.bean.CategoryItemBean;
import com.prilavia.bean.NameIdBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Filter screen for property listings. Each field opens a picker dialog, and the button posts the
 * filter values to the server and hands the listings found back to the caller.
 */
public class RealEsateFilterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The activity itself, stored in onCreate for use by dialogs, toasts and the request helper.
     */
    Context mContext;
    /**
     * The four picker fields get text only from dialog rows; the location field is typed in and
     * read when the request is built.
     */
    EditText etMinPrice, etMaxPrice, etAnyBeds, etAnyBaths, etEnterLocation;
    TextView tvSeeAvailableHomes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_estate_filter);
        mContext = RealEsateFilterActivity.this;
        initViews();
    }

    private void initViews() {
        etMinPrice = findViewById(R.id.etMinPrice);
        etMaxPrice = findViewById(R.id.etMaxPrice);
        etAnyBeds = findViewById(R.id.etAnyBeds);
        etAnyBaths = findViewById(R.id.etAnyBaths);
        etEnterLocation = findViewById(R.id.etEnterLocation);
        tvSeeAvailableHomes = findViewById(R.id.tvSeeAvailableHomes);

        etMinPrice.setOnClickListener(this);
        etMaxPrice.setOnClickListener(this);
        etAnyBeds.setOnClickListener(this);
        etAnyBaths.setOnClickListener(this);
        etEnterLocation.setOnClickListener(this);
        tvSeeAvailableHomes.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard that tapping an EditText may raise, before a dialog opens over it.
        UtilMethod.hideKeyBoard(mContext, v);
        switch (v.getId()) {
            case R.id.etMinPrice:
                // The dialog title doubles as the key that tells the row callback which filter
                // value to update, so each call must pass the matching string resource.
                dialogView(createMinPriceList(), getResources().getString(R.string.Min_Price), etMinPrice);
                break;
            case R.id.etMaxPrice:
                dialogView(createMinPriceList(), getResources().getString(R.string.Max_Price), etMaxPrice);
                break;
            case R.id.etAnyBeds:
                // Beds and baths share one option list; only the title and target field differ.
                dialogView(createAnyBedsList(), getResources().getString(R.string.Any_Beds), etAnyBeds);
                break;
            case R.id.etAnyBaths:
                dialogView(createAnyBedsList(), getResources().getString(R.string.Any_Baths), etAnyBaths);
                break;
            case R.id.tvSeeAvailableHomes:
                getRealEstateFilterList();
                break;
        }
    }

    /**
     * Filter values shared between the dialog callbacks and the request builder. Each stays null
     * until assigned, and org.json's put removes a key when given null, so unassigned filters are
     * left out of the request body. For example, picking only "2 Beds" sends total_beds and
     * location with no price keys.
     */
    String type, offset, search, min_price, max_price, total_beds, total_baths, location, property_type,sell;

    /**
     * Builds 39 display labels from 100,000 up to 50 Million with empty ids; the label text itself
     * is what gets sent as the price.
     */
    private ArrayList<NameIdBean> createMinPriceList() {
        ArrayList<NameIdBean> mList = new ArrayList<>();
        mList.add(new NameIdBean("100,000", ""));
        mList.add(new NameIdBean("150,000", ""));
        mList.add(new NameIdBean("200,000", ""));
        mList.add(new NameIdBean("250,000", ""));
        mList.add(new NameIdBean("300,000", ""));
        mList.add(new NameIdBean("350,000", ""));
        mList.add(new NameIdBean("400,000", ""));
        mList.add(new NameIdBean("450,000", ""));
        mList.add(new NameIdBean("500,000", ""));
        mList.add(new NameIdBean("550,000", ""));
        mList.add(new NameIdBean("600,000", ""));
        mList.add(new NameIdBean("650,000", ""));
        mList.add(new NameIdBean("700,000", ""));
        mList.add(new NameIdBean("750,000", ""));
        mList.add(new NameIdBean("800,000", ""));
        mList.add(new NameIdBean("850,000", ""));
        mList.add(new NameIdBean("900,000", ""));
        mList.add(new NameIdBean("950,000", ""));
        mList.add(new NameIdBean("1 Million", ""));
        mList.add(new NameIdBean("1.1 Million", ""));
        mList.add(new NameIdBean("1.2 Million", ""));
        mList.add(new NameIdBean("1.3 Million", ""));
        mList.add(new NameIdBean("1.4 Million", ""));
        mList.add(new NameIdBean("1.5 Million", ""));
        mList.add(new NameIdBean("1.75 Million", ""));
        mList.add(new NameIdBean("2 Million", ""));
        mList.add(new NameIdBean("2.25 Million", ""));
        mList.add(new NameIdBean("2.50 Million", ""));
        mList.add(new NameIdBean("3 Million", ""));
        mList.add(new NameIdBean("3.5 Million", ""));
        mList.add(new NameIdBean("4 Million", ""));
        mList.add(new NameIdBean("4.5 Million", ""));
        mList.add(new NameIdBean("5 Million", ""));
        mList.add(new NameIdBean("7.5 Million", ""));
        mList.add(new NameIdBean("10 Million", ""));
        mList.add(new NameIdBean("20 Million", ""));
        mList.add(new NameIdBean("30 Million", ""));
        mList.add(new NameIdBean("40 Million", ""));
        mList.add(new NameIdBean("50 Million", ""));

        return mList;
    }

    /**
     * Builds 12 labels from "Any Beds" to "5+ Beds", each with an empty id; a fresh list is made
     * for every dialog.
     */
    private ArrayList<NameIdBean> createAnyBedsList() {
        ArrayList<NameIdBean> mList = new ArrayList<>();
        mList.add(new NameIdBean("Any Beds", ""));
        mList.add(new NameIdBean("Studio", ""));
        mList.add(new NameIdBean("1 Bed", ""));
        mList.add(new NameIdBean("1+ Beds", ""));
        mList.add(new NameIdBean("2 Beds", ""));
        mList.add(new NameIdBean("2+ Beds", ""));
        mList.add(new NameIdBean("3 Beds", ""));
        mList.add(new NameIdBean("3+ Beds", ""));
        mList.add(new NameIdBean("4 Beds", ""));
        mList.add(new NameIdBean("4+ Beds", ""));
        mList.add(new NameIdBean("5 Beds", ""));
        mList.add(new NameIdBean("5+ Beds", ""));
        return mList;
    }

    /**
     * Shows a titled list dialog for one filter. Selecting a row writes its label to the given
     * field and to the filter value chosen by title; the dialog stays up until cancel is tapped.
     */
    private void dialogView(ArrayList<NameIdBean> mList, String title, EditText editText) {
        final Dialog dialog = new Dialog(mContext);
        // Not cancelable, so back presses and outside touches leave it open; the cancel view is
        // the only way out.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view);

        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView table_title = dialog.findViewById(R.id.title_tv);
        table_title.setText(title);
        RecyclerView mRecyclerView = (RecyclerView) dialog.findViewById(R.id.mRecyclerView);
        // Lets the RecyclerView skip re-measuring on adapter changes; the list does not change
        // while the dialog is shown.
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);


        NameIdListAdapter mAdapter = new NameIdListAdapter(mContext, mList, new ClickEvent() {
            @Override
            public void onClick(int mposition, int Clickposition, Context mContext) {
                // Clickposition indexes the same list given to the adapter, so in the beds list
                // the third row, index 2, sets "1 Bed".
                editText.setText(mList.get(Clickposition).getName());
                // Titles are compared with the resource strings at click time; a title matching
                // none of the four updates only the visible text.
                if (title.equals(getResources().getString(R.string.Min_Price))) {
                    min_price = mList.get(Clickposition).getName();
                } else if (title.equals(getResources().getString(R.string.Max_Price))) {
                    max_price = mList.get(Clickposition).getName();
                } else if (title.equals(getResources().getString(R.string.Any_Beds))) {
                    total_beds = mList.get(Clickposition).getName();
                } else if (title.equals(getResources().getString(R.string.Any_Baths))) {
                    total_baths = mList.get(Clickposition).getName();
                }

            }
        });
        mRecyclerView.setAdapter(mAdapter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() dismisses the dialog; any value picked before stays in place.
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Sends the current filters and, on a 200 reply, returns the parsed listings to the caller.
     */
    private void getRealEstateFilterList() {
        try {
            // Without a connection it shows the network error and returns before any spinner or
            // request, so nothing needs hiding.
            if (UtilMethod.isNetworkAvailable(mContext)) {
                showProgress();
            } else {
                UtilMethod.showNetworkError(mContext);
                return;
            }

            JSONObject params = new JSONObject();
            String URL = "https://portal.example/api/real_estate_filter";

            // Location has no picker, so its typed text is read, trimmed, at submit time; an empty
            // field sends an empty string.
            location = etEnterLocation.getText().toString().trim();
            params.put("type", type);
            params.put("offset", offset);
            params.put("search", search);
            params.put("min_price", min_price);
            params.put("max_price", max_price);
            params.put("total_beds", total_beds);
            params.put("total_baths", total_baths);
            params.put("location", location);
            params.put("property_type", property_type);

            GlobalValues.getMethodManagerObj(mContext, URL, params.toString(), true, new MethodManager() {
                @Override
                public void onResponse(String response) {
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // This endpoint uses lowercase responseCode and message keys; a missing
                        // key gives "" and falls to the toast branch.
                        String responseCode = jsonObject.optString("responseCode");
                        String message = jsonObject.optString("message");

                        if (responseCode.equals("200")) {
                            // A missing or non-array "sales" value leaves salesList empty instead
                            // of failing.
                            Object object = jsonObject.opt("sales");
                            ArrayList<CategoryItemBean> salesList = new ArrayList<>();
                            JSONArray salesArray;
                            if (object instanceof JSONArray) {
                                salesArray = jsonObject.getJSONArray("sales");
                                Log.e("JSONArray", "" + salesArray);
                                // getJSONObject throws if an entry is not an object, which aborts
                                // parsing and skips setResult.
                                if (salesArray.length() > 0) {
                                    for (int i = 0; i < salesArray.length(); i++) {
                                        CategoryItemBean categoryItemBean = new CategoryItemBean();
                                        JSONObject jsonObject1 = salesArray.getJSONObject(i);
                                        // Each string field falls back to "" when absent; file_url
                                        // fills both the picture and the file URL.
                                        categoryItemBean.setJournalist(jsonObject1.optString("author"));
                                        categoryItemBean.setAdvertisement_pic(jsonObject1.optString("file_url"));
                                        categoryItemBean.setContent(jsonObject1.optString("content"));
                                        categoryItemBean.setFile_url(jsonObject1.optString("file_url"));
                                        categoryItemBean.setContent_id(jsonObject1.optString("content_id"));
                                        categoryItemBean.setCategory_id(jsonObject1.optString("category_id"));
                                        categoryItemBean.setCategory_name(jsonObject1.optString("category_name"));
                                        categoryItemBean.setTitle(jsonObject1.optString("title"));
                                        categoryItemBean.setSlug(jsonObject1.optString("slug"));
                                        categoryItemBean.setCreated_at(jsonObject1.optString("created_at"));
                                        categoryItemBean.setTotal_comment(jsonObject1.optString("total_comment"));
                                        categoryItemBean.setTags(jsonObject1.optString("tags"));
                                        categoryItemBean.setIs_featured(jsonObject1.optString("is_featured"));
                                        categoryItemBean.setIs_breaking_news(jsonObject1.optString("is_breaking_news"));
                                        categoryItemBean.setType(jsonObject1.optString("type"));
                                        categoryItemBean.setIs_ads(jsonObject1.optString("is_ads"));
                                        categoryItemBean.setAdvertisement_id(jsonObject1.optString("advertisement_id"));
                                        categoryItemBean.setRedirect_url(jsonObject1.optString("redirect_url"));
                                        salesList.add(categoryItemBean);
                                    }

                                }
                            }

                            // Rents are parsed with the same field mapping as sales, reusing the
                            // salesArray variable.
                            ArrayList<CategoryItemBean> rentList = new ArrayList<>();
                            object = jsonObject.opt("rents");
                            if (object instanceof JSONArray) {
                                salesArray = jsonObject.getJSONArray("rents");
                                Log.e("JSONArray", "" + salesArray);
                                if (salesArray.length() > 0) {
                                    for (int i = 0; i < salesArray.length(); i++) {
                                        CategoryItemBean categoryItemBean = new CategoryItemBean();
                                        JSONObject jsonObject1 = salesArray.getJSONObject(i);
                                        categoryItemBean.setFile_url(jsonObject1.optString("file_url"));
                                        categoryItemBean.setContent_id(jsonObject1.optString("content_id"));
                                        categoryItemBean.setCategory_id(jsonObject1.optString("category_id"));
                                        categoryItemBean.setCategory_name(jsonObject1.optString("category_name"));
                                        categoryItemBean.setTitle(jsonObject1.optString("title"));
                                        categoryItemBean.setSlug(jsonObject1.optString("slug"));
                                        categoryItemBean.setCreated_at(jsonObject1.optString("created_at"));
                                        categoryItemBean.setTotal_comment(jsonObject1.optString("total_comment"));
                                        categoryItemBean.setTags(jsonObject1.optString("tags"));
                                        categoryItemBean.setIs_featured(jsonObject1.optString("is_featured"));
                                        categoryItemBean.setIs_breaking_news(jsonObject1.optString("is_breaking_news"));
                                        categoryItemBean.setType(jsonObject1.optString("type"));
                                        categoryItemBean.setIs_ads(jsonObject1.optString("is_ads"));
                                        categoryItemBean.setAdvertisement_id(jsonObject1.optString("advertisement_id"));
                                        categoryItemBean.setRedirect_url(jsonObject1.optString("redirect_url"));
                                        categoryItemBean.setJournalist(jsonObject1.optString("author"));
                                        categoryItemBean.setAdvertisement_pic(jsonObject1.optString("file_url"));
                                        categoryItemBean.setContent(jsonObject1.optString("content"));
                                        rentList.add(categoryItemBean);
                                    }

                                }
                            }

                            // Both ad beans are created up front, so the result always carries
                            // ads1 and ads2, empty when the reply lacks them.
                            AdvertisementBean ads1Bean = new AdvertisementBean();
                            AdvertisementBean ads2Bean = new AdvertisementBean();

                            object = jsonObject.opt("ads1");
                            // Only a JSON object fills the bean; any other value leaves it with no
                            // fields set.
                            if (object instanceof JSONObject) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("ads1");
                                ads1Bean.setAdvertisement_id(jsonObject1.optString("advertisement_id"));
                                ads1Bean.setRedirect_url(jsonObject1.optString("redirect_url"));
                                ads1Bean.setAdvertisement_pic(jsonObject1.optString("advertisement_pic"));
                                ads1Bean.setAdvertisement_script(jsonObject1.optString("advertisement_script"));
                                ads1Bean.setLocation_type(jsonObject1.optString("location_type"));
                            }

                            object = jsonObject.opt("ads2");
                            // Same treatment as ads1 for the second ad slot.
                            if (object instanceof JSONObject) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("ads2");
                                ads2Bean.setAdvertisement_id(jsonObject1.optString("advertisement_id"));
                                ads2Bean.setRedirect_url(jsonObject1.optString("redirect_url"));
                                ads2Bean.setAdvertisement_pic(jsonObject1.optString("advertisement_pic"));
                                ads2Bean.setAdvertisement_script(jsonObject1.optString("advertisement_script"));
                                ads2Bean.setLocation_type(jsonObject1.optString("location_type"));
                            }


                            // The results go back to the real estate screen. The screen closes
                            // only when a 200 response parses without an exception. A parse
                            // failure leaves it open with the spinner already hidden.
                            setResult(RESULT_OK, new Intent().putExtra("sales", salesList).putExtra("rents", rentList)
                                    .putExtra("ads1", ads1Bean).putExtra("ads2", ads2Bean));
                            RealEsateFilterActivity.this.finish();
                        } else {
                            // Non-200 replies show the server message and keep the filter screen
                            // open for another try.
                            UtilMethod.showToast(message, mContext);
                        }

                    } catch (Exception e) {
                        // The spinner was hidden before parsing, so a failure here is only logged.
                        Log.e(TAG, e.toString());
                    }

                }

                @Override
                public void onError() {
                    // Network failures hide the spinner and leave the screen as it was, with no
                    // message.
                    hideProgress();
                }

                @Override
                public void onError(String error) {
                    hideProgress();
                }
            }).execute();

        } catch (Exception e) {
            // Catches JSON errors from building the parameters and failures starting the request,
            // taking down the spinner shown above.
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }
}
