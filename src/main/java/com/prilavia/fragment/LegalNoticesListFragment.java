/*
 * Loads legal notices of type "1" from a remote endpoint as soon as the view is created, and shows
 * them in a vertical RecyclerView with two advertisement images. The response handler parses the
 * category_news array into CategoryItemBean rows and the ads1 and ads2 objects into
 * AdvertisementBean values. setAllAdapter then stores the ads in fields, binds a new adapter and
 * loads the ad pictures with Glide. Those ad fields are the state shared with onClick: tapping an
 * ad sends a tracking call through advertisementAction and opens the ad's redirect URL in
 * WebViewActivity, while the add button opens AddLegalNoticesActivity.
 */
package com.prilavia.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilavia.R;
import com.prilavia.activity.AddLegalNoticesActivity;
import com.prilavia.activity.HomeActivity;
import com.prilavia.activity.SplashActivity;
import com.prilavia.activity.WebViewActivity;
import com.prilavia.adapter.LegalNoticesListAdapter;
import com.prilavia.bean.AdvertisementBean;
import com.prilavia.bean.CategoryItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.restApi.AsyHandler;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LegalNoticesListFragment extends BaseFragment implements View.OnClickListener {
    public String TAG = this.getClass().getName();
    Context mContext;
    HomeActivity homeActivity;
    FloatingActionButton fabAdd;
    RecyclerView mRecyclerView;
    LegalNoticesListAdapter legalNoticesListAdapter;
    /**
     * Set only by setAllAdapter after a 200 reply, so they stay null until then, which onClick
     * checks.
     */
    AdvertisementBean advertisementBean1, advertisementBean2;
    ImageView ivAdvertisement1, ivAdvertisement2;

    public LegalNoticesListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_legal_notice_list, container, false);
        mContext = getActivity();
        // Any host other than HomeActivity makes this cast throw ClassCastException.
        homeActivity = (HomeActivity) getActivity();
        initViews(view);
        // Runs after initViews because the response handler writes into mRecyclerView and the two
        // ad image views.
        getLegalNoticesList("1");
        return view;
    }

    private void initViews(View view) {
        fabAdd = view.findViewById(R.id.fabAdd);
        ivAdvertisement1 = view.findViewById(R.id.ivAdvertisement1);
        ivAdvertisement2 = view.findViewById(R.id.ivAdvertisement2);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // Tells the RecyclerView that adapter content changes do not change its own size.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        fabAdd.setOnClickListener(this);
        ivAdvertisement1.setOnClickListener(this);
        ivAdvertisement2.setOnClickListener(this);
    }

    /**
     * Posts {"type": type} to the legal notices list endpoint and fills the screen from the reply.
     * Without network it shows an error and returns before any progress appears; once showProgress
     * runs, the reply, both error callbacks and the outer catch each hide it again.
     */
    private void getLegalNoticesList(String type) {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress(mContext);
            JSONObject jsonobj = new JSONObject();
            jsonobj.put("type", type);

            // The anonymous MethodManager receives the reply, with onResponse getting the raw body
            // as a string.
            AsyHandler methodManagerObj = GlobalValues.getMethodManagerObj(mContext, "https://api-host.example/api/legal_notices_list", jsonobj.toString(), true, new MethodManager() {
                @Override
                public void onResponse(String responseInString) {
                    // Hidden before parsing, so a malformed body that throws below still leaves no
                    // progress on screen.
                    hideProgress();
                    try {
                        JSONObject Object = new JSONObject(responseInString);

                        // optString yields an empty string for a missing key, so a reply without
                        // responseCode fails the "200" test and takes the toast branch, possibly
                        // with an empty message.
                        String responseCode = Object.optString("responseCode");
                        String message = Object.optString("message");

                        if (responseCode.equals("200")) {


                            // opt returns null for a missing key, so the instanceof test below
                            // covers both a missing and a non-array category_news; either way
                            // mList stays empty and the empty list is still bound.
                            Object category_news = Object.opt("category_news");

                            ArrayList<CategoryItemBean> mList = new ArrayList<>();
                            if (category_news instanceof JSONArray) {
                                JSONArray jsonArray = Object.getJSONArray("category_news");
                                Log.e("JSONArray", "" + jsonArray);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        CategoryItemBean categoryItemBean = new CategoryItemBean();
                                        JSONObject categoryObject = jsonArray.getJSONObject(i);

                                        // The author key fills the journalist slot; every field
                                        // uses optString, so absent keys become empty strings
                                        // rather than errors.
                                        categoryItemBean.setJournalist(categoryObject.optString("author"));
                                        categoryItemBean.setAdvertisement_pic(categoryObject.optString("file_url"));
                                        categoryItemBean.setContent(categoryObject.optString("content"));
                                        categoryItemBean.setFile_url(categoryObject.optString("file_url"));
                                        categoryItemBean.setContent_id(categoryObject.optString("content_id"));
                                        categoryItemBean.setCategory_id(categoryObject.optString("category_id"));
                                        categoryItemBean.setCategory_name(categoryObject.optString("category_name"));
                                        categoryItemBean.setTitle(categoryObject.optString("title"));
                                        categoryItemBean.setSlug(categoryObject.optString("slug"));
                                        categoryItemBean.setCreated_at(categoryObject.optString("created_at"));
                                        categoryItemBean.setTotal_comment(categoryObject.optString("total_comment"));
                                        categoryItemBean.setTags(categoryObject.optString("tags"));
                                        categoryItemBean.setIs_featured(categoryObject.optString("is_featured"));
                                        categoryItemBean.setIs_breaking_news(categoryObject.optString("is_breaking_news"));
                                        categoryItemBean.setType(categoryObject.optString("type"));
                                        categoryItemBean.setIs_ads(categoryObject.optString("is_ads"));
                                        categoryItemBean.setAdvertisement_id(categoryObject.optString("advertisement_id"));
                                        categoryItemBean.setRedirect_url(categoryObject.optString("redirect_url"));
                                        // Replaces the file_url value given to this field earlier,
                                        // so each row keeps the advertisement_pic key's value, or
                                        // an empty string.
                                        categoryItemBean.setAdvertisement_pic(categoryObject.optString("advertisement_pic"));
                                        mList.add(categoryItemBean);
                                    }
                                }
                            }
                            // These locals shadow the fields of the same names. Both are built
                            // even when the ads keys are absent, so after any 200 reply onClick
                            // sees non-null beans, and only a present ad gets its fields filled.
                            AdvertisementBean advertisementBean1 = new AdvertisementBean();
                            AdvertisementBean advertisementBean2 = new AdvertisementBean();
                            // opt plus instanceof skips a missing, null or non-object ads1 without
                            // throwing.
                            if (Object.opt("ads1") instanceof JSONObject) {

                                JSONObject jsonAds1Obj = Object.optJSONObject("ads1");

                                advertisementBean1.setAdvertisement_id(jsonAds1Obj.optString("advertisement_id"));
                                advertisementBean1.setRedirect_url(jsonAds1Obj.optString("redirect_url"));
                                advertisementBean1.setAdvertisement_pic(jsonAds1Obj.optString("advertisement_pic"));
                                advertisementBean1.setAdvertisement_script(jsonAds1Obj.optString("advertisement_script"));
                                advertisementBean1.setLocation_type(jsonAds1Obj.optString("location_type"));
                            }

                            if (Object.opt("ads2") instanceof JSONObject) {
                                JSONObject jsonAds2Obj = Object.optJSONObject("ads2");

                                advertisementBean2.setAdvertisement_id(jsonAds2Obj.optString("advertisement_id"));
                                advertisementBean2.setRedirect_url(jsonAds2Obj.optString("redirect_url"));
                                advertisementBean2.setAdvertisement_pic(jsonAds2Obj.optString("advertisement_pic"));
                                advertisementBean2.setAdvertisement_script(jsonAds2Obj.optString("advertisement_script"));
                                advertisementBean2.setLocation_type(jsonAds2Obj.optString("location_type"));
                            }


                            setAllAdapter(mList, advertisementBean1, advertisementBean2);

                        } else {
                            // Any other code shows the server's message and leaves the current
                            // list and ads untouched.
                            UtilMethod.showToast(message, mContext);
                        }
                    } catch (Exception e) {
                        // Parse failures are only logged; the user sees no message and the
                        // previous screen state stays.
                        Log.e(TAG, e.toString());
                    }
                }

                // Both error overloads only hide the progress; no message reaches the user and the
                // screen keeps its earlier content.
                @Override
                public void onError() {
                    hideProgress();
                }

                @Override
                public void onError(String error) {
                    hideProgress();
                }
            });
            methodManagerObj.execute();

        } catch (Exception e) {
            // Reached on a JSONException from put or a failure while building the request; the
            // progress shown above is hidden here.
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Stores the ads in fields for onClick before binding, then loads each ad picture only when
     * its URL is not null or blank. Example: ads1 with advertisement_pic "" leaves
     * ivAdvertisement1 as it was, while ads2 with a URL gets that image loaded by Glide.
     */
    private void setAllAdapter(ArrayList<CategoryItemBean> mList, AdvertisementBean advertisementBean1, AdvertisementBean advertisementBean2) {

        this.advertisementBean1 = advertisementBean1;
        this.advertisementBean2 = advertisementBean2;
        setLegalNoticesListAdapter(mList);

        if (!UtilMethod.isStringNullOrBlank(this.advertisementBean1.getAdvertisement_pic()))
            Glide.with(mContext).load(this.advertisementBean1.getAdvertisement_pic()).into(ivAdvertisement1);

        if (!UtilMethod.isStringNullOrBlank(this.advertisementBean2.getAdvertisement_pic()))
            Glide.with(mContext).load(this.advertisementBean2.getAdvertisement_pic()).into(ivAdvertisement2);
    }

    /**
     * A new adapter is created for each reply and replaces the previous one; its ClickEvent
     * callback does nothing with row taps.
     */
    private void setLegalNoticesListAdapter(ArrayList<CategoryItemBean> mList) {
        legalNoticesListAdapter = new LegalNoticesListAdapter(mContext, mList, new ClickEvent() {
            @Override
            public void onClick(int TAG, int pos_val, Context context) {

            }
        });
        mRecyclerView.setAdapter(legalNoticesListAdapter);
    }

    /**
     * Hides the keyboard, then dispatches on the view id; both ad branches follow the same steps
     * with their own bean.
     */
    @Override
    public void onClick(View view) {
        UtilMethod.hideKeyBoard(mContext, view);
        int id = view.getId();
        switch (id) {
            case R.id.fabAdd:
                startActivity(new Intent(mContext, AddLegalNoticesActivity.class));
                break;
            case R.id.ivAdvertisement1:
                // A null bean means no 200 reply has arrived yet, and a blank redirect_url means
                // the ad has no target. Either case shows the details-not-available toast and
                // sends no tracking call.
                if (advertisementBean1 == null || UtilMethod.isStringNullOrBlank(advertisementBean1.getRedirect_url())) {
                    UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                } else {
                    // The tracking call comes before opening the web view; its callbacks play no
                    // part in whether the web view opens.
                    advertisementAction(advertisementBean1.getAdvertisement_id());
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // The redirect URL travels to WebViewActivity under the extra key "url".
                    intent.putExtra("url", advertisementBean1.getRedirect_url());
                    startActivity(intent);
                }
                break;
            case R.id.ivAdvertisement2:
                if (advertisementBean2 == null || UtilMethod.isStringNullOrBlank(advertisementBean2.getRedirect_url())) {
                    UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                } else {
                    advertisementAction(advertisementBean2.getAdvertisement_id());
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", advertisementBean2.getRedirect_url());
                    startActivity(intent);
                }
                break;
        }

    }


    /**
     * Reports an ad tap to the advertisement action endpoint with country code, ad id, stored user
     * id and IP address. It shows no progress; only a non-200 reply is surfaced, as a toast.
     */
    private void advertisementAction(String advertisement_id) {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            // The user id is read from SessionManager under the key "UserID".
            String UserID = SessionManager.getSharedPreferences(mContext, "UserID");

            JSONObject jsonobj = new JSONObject();

            // Country code and IP address come from SplashActivity's static fields as they stand
            // at the moment of the tap.
            jsonobj.put("country_code", SplashActivity.countryCodeStr);
            jsonobj.put("advertisement_id", advertisement_id);
            jsonobj.put("user_id", UserID);
            jsonobj.put("ip_address", SplashActivity.ipAddress);

            AsyHandler methodManagerObj = GlobalValues.getMethodManagerObj(mContext, "https://api-host.example/api/advertisement_action", jsonobj.toString(), true, new MethodManager() {
                @Override
                public void onResponse(String responseInString) {
                    try {
                        JSONObject Object = new JSONObject(responseInString);

                        String responseCode = Object.optString("responseCode");
                        String message = Object.optString("message");

                        // A 200 reply is silent; any other code shows the server message.
                        if (!responseCode.equals("200")) {
                            UtilMethod.showToast(message, mContext);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }

                // Transport errors of the tracking call are ignored, and nothing on screen depends
                // on them.
                @Override
                public void onError() {

                }

                @Override
                public void onError(String error) {

                }
            });
            methodManagerObj.execute();
        } catch (Exception e) {
            // A failure building the tracking request is only logged; onClick still goes on to
            // open the web view.
            Log.e(TAG, e.toString());
        }

    }
}
