/*
 * Shows a list of obituaries fetched from a remote JSON endpoint, along with two advertisement
 * banners. onCreateView wires the views through initViews and then calls getObituariesList. On a
 * "200" response, that method parses the items and two advertisement objects and passes them to
 * setAllAdapter. setAllAdapter stores the ads in fields, binds a new adapter and loads the banner
 * images. onClick reads those stored ad fields, so the banner taps depend on a prior successful
 * response. A banner tap first reports the ad through advertisementAction and then opens its
 * redirect URL in WebViewActivity.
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
import com.prilavia.activity.AddObituaryActivity;
import com.prilavia.activity.HomeActivity;
import com.prilavia.activity.SplashActivity;
import com.prilavia.activity.WebViewActivity;
import com.prilavia.adapter.ObituariesListAdapter;
import com.prilavia.bean.AdvertisementBean;
import com.prilavia.bean.CategoryItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ObituariesListFragment extends BaseFragment implements View.OnClickListener {
    public String TAG = getClass().getName();
    HomeActivity homeActivity;
    Context mContext;
    RecyclerView mRecyclerView;
    ObituariesListAdapter obituariesListAdapter;
    FloatingActionButton fabAdd;
    ImageView ivAdvertisement1, ivAdvertisement2;

    /**
     * Assigned only in setAllAdapter, so both stay null until a response with code "200" has been
     * parsed; onClick reads their redirect URL and id.
     */
    AdvertisementBean advertisementBean1, advertisementBean2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mLayout = inflater.inflate(R.layout.fragment_obituaries_list, container, false);
        mContext = getActivity();
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // HomeActivity.
        homeActivity = (HomeActivity) getActivity();
        initViews(mLayout);
        // The list request is sent every time the view is created, so returning to this fragment
        // refetches the list and rebuilds the adapter.
        getObituariesList("1");
        return mLayout;
    }

    private void initViews(View mLayout) {
        fabAdd = mLayout.findViewById(R.id.fabAdd);
        ivAdvertisement1 = mLayout.findViewById(R.id.ivAdvertisement1);
        ivAdvertisement2 = mLayout.findViewById(R.id.ivAdvertisement2);

        mRecyclerView = mLayout.findViewById(R.id.mRecyclerView);
        // Declares that the RecyclerView's own size does not change with adapter content, letting
        // it skip a full relayout when items change.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        // The fragment itself is the listener for all three views, and onClick tells them apart by
        // view id.
        fabAdd.setOnClickListener(this);
        ivAdvertisement1.setOnClickListener(this);
        ivAdvertisement2.setOnClickListener(this);
    }

    private void getObituariesList(String type) {
        try {
            // When offline, no request is sent and no progress indicator is shown; the user only
            // sees the network error.
            if (UtilMethod.isNetworkAvailable(mContext)) {
                showProgress(mContext);
                JSONObject mainObject = new JSONObject();
                // The request body is the JSON text, for example {"type":"1"} for the initial
                // load.
                mainObject.put("type", type);

                GlobalValues.getMethodManagerObj(mContext, "https://news-portal.example/api/obituary_list",
                        mainObject.toString(), true, new MethodManager() {
                    @Override
                    public void onError(String error) {
                        // Both error callbacks only hide the progress indicator, so no adapter is
                        // set and the banners and ad fields are left unchanged.
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response) {
                        hideProgress();
                        try {
                            JSONObject mainObj = new JSONObject(response);
                            String responseCode = mainObj.optString("responseCode");
                            String responseStr = mainObj.optString("message");

                            // optString turns an absent key into "" and a numeric 200 into "200",
                            // so both a string and a number code take the success branch.
                            if (responseCode.equals("200")) {
                                // Using opt with an instanceof check means a missing, null or
                                // non-array "category_news" yields an empty list instead of an
                                // exception, and that empty list is still bound to the
                                // RecyclerView.
                                Object object = mainObj.opt("category_news");
                                ArrayList<CategoryItemBean> categoryItemBeanArrayList = new ArrayList<>();
                                if (object instanceof JSONArray) {
                                    JSONArray category_news = mainObj.getJSONArray("category_news");
                                    Log.e("JSONArray", "" + category_news);
                                    if (category_news.length() > 0) {
                                        for (int i = 0; i < category_news.length(); i++) {
                                            CategoryItemBean categoryItemBean = new CategoryItemBean();
                                            JSONObject object1 = category_news.getJSONObject(i);

                                            categoryItemBean.setJournalist(object1.optString("author"));
                                            // advertisement_pic is filled from "file_url" here and
                                            // set again from "advertisement_pic" further down, so
                                            // the later value is the one kept; "file_url" also
                                            // goes into its own field.
                                            categoryItemBean.setAdvertisement_pic(object1.optString("file_url"));
                                            categoryItemBean.setContent(object1.optString("content"));
                                            categoryItemBean.setFile_url(object1.optString("file_url"));
                                            categoryItemBean.setContent_id(object1.optString("content_id"));
                                            categoryItemBean.setCategory_id(object1.optString("category_id"));
                                            categoryItemBean.setCategory_name(object1.optString("category_name"));
                                            categoryItemBean.setTitle(object1.optString("title"));
                                            categoryItemBean.setSlug(object1.optString("slug"));
                                            categoryItemBean.setCreated_at(object1.optString("created_at"));
                                            categoryItemBean.setTotal_comment(object1.optString("total_comment"));
                                            categoryItemBean.setTags(object1.optString("tags"));
                                            categoryItemBean.setIs_featured(object1.optString("is_featured"));
                                            categoryItemBean.setIs_breaking_news(object1.optString("is_breaking_news"));
                                            categoryItemBean.setType(object1.optString("type"));
                                            categoryItemBean.setIs_ads(object1.optString("is_ads"));
                                            categoryItemBean.setAdvertisement_id(object1.optString("advertisement_id"));
                                            categoryItemBean.setRedirect_url(object1.optString("redirect_url"));
                                            categoryItemBean.setAdvertisement_pic(object1.optString("advertisement_pic"));

                                            categoryItemBeanArrayList.add(categoryItemBean);
                                        }
                                    }
                                }

                                // These locals shadow the fields and are always non-null, even
                                // when "ads1" or "ads2" is absent, so setAllAdapter can call their
                                // getters without a null check.
                                AdvertisementBean advertisementBean1 = new AdvertisementBean();
                                AdvertisementBean advertisementBean2 = new AdvertisementBean();

                                // An absent "ads1" key, or one holding anything other than an
                                // object, leaves advertisementBean1 as a freshly constructed,
                                // unfilled bean.
                                if (mainObj.opt("ads1") instanceof JSONObject) {
                                    JSONObject ads1 = mainObj.optJSONObject("ads1");
                                    advertisementBean1.setAdvertisement_id(ads1.optString("advertisement_id"));
                                    advertisementBean1.setRedirect_url(ads1.optString("redirect_url"));
                                    advertisementBean1.setAdvertisement_pic(ads1.optString("advertisement_pic"));
                                    advertisementBean1.setAdvertisement_script(ads1.optString("advertisement_script"));
                                    advertisementBean1.setLocation_type(ads1.optString("location_type"));
                                }

                                if (mainObj.opt("ads2") instanceof JSONObject) {
                                    JSONObject ads2 = mainObj.optJSONObject("ads2");
                                    advertisementBean2.setAdvertisement_id(ads2.optString("advertisement_id"));
                                    advertisementBean2.setRedirect_url(ads2.optString("redirect_url"));
                                    advertisementBean2.setAdvertisement_pic(ads2.optString("advertisement_pic"));
                                    advertisementBean2.setAdvertisement_script(ads2.optString("advertisement_script"));
                                    advertisementBean2.setLocation_type(ads2.optString("location_type"));
                                }

                                // Each successful response replaces both stored ads and the whole
                                // adapter rather than appending to them.
                                setAllAdapter(categoryItemBeanArrayList, advertisementBean1, advertisementBean2);
                            } else {
                                // A non-200 code only shows the server's message, and the list and
                                // banners keep whatever they showed before.
                                UtilMethod.showToast(responseStr, mContext);
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged; the progress indicator was already
                            // hidden at the top of this callback, so it is not left showing.
                            Log.e(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError() {
                        hideProgress();
                    }
                }).execute();
            } else {
                UtilMethod.showNetworkError(mContext);
            }
        } catch (Exception e) {
            // Covers failures from the JSON put and request setup, and hides progress in case
            // showProgress had already run.
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }

    /**
     * The ad fields are stored before anything else so that onClick sees the same beans whose
     * images are shown. A banner whose picture URL is null or blank is not reloaded and keeps its
     * previous image.
     */
    private void setAllAdapter(ArrayList<CategoryItemBean> categoryItemBeanArrayList, AdvertisementBean advertisementBean1, AdvertisementBean advertisementBean2) {
        this.advertisementBean1 = advertisementBean1;
        this.advertisementBean2 = advertisementBean2;
        setObituariesListAdapter(categoryItemBeanArrayList);
        if (!UtilMethod.isStringNullOrBlank(this.advertisementBean1.getAdvertisement_pic())) {
            Glide.with(mContext).load(this.advertisementBean1.getAdvertisement_pic()).into(ivAdvertisement1);
        }
        if (!UtilMethod.isStringNullOrBlank(this.advertisementBean2.getAdvertisement_pic())) {
            Glide.with(mContext).load(this.advertisementBean2.getAdvertisement_pic()).into(ivAdvertisement2);
        }
    }

    private void setObituariesListAdapter(ArrayList<CategoryItemBean> categoryItemBeanArrayList) {
        // The ClickEvent given to the adapter has an empty body, so any event the adapter reports
        // through it has no effect here.
        obituariesListAdapter = new ObituariesListAdapter(mContext, categoryItemBeanArrayList, new ClickEvent() {
            @Override
            public void onClick(int tag, int pos, Context context) {
            }
        });
        mRecyclerView.setAdapter(obituariesListAdapter);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before dispatching, for every clicked view.
        UtilMethod.hideKeyBoard(mContext, v);
        switch (v.getId()) {
            case R.id.fabAdd:
                startActivity(new Intent(mContext, AddObituaryActivity.class));
                break;
            case R.id.ivAdvertisement1:
                // A null or blank redirect URL shows a "details not available" toast, and in that
                // case neither the tracking call nor the navigation happens.
                if (UtilMethod.isStringNullOrBlank(advertisementBean1.getRedirect_url())) {
                    UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                } else {
                    // The tracking request is started before the WebView opens, and its result
                    // does not affect the navigation.
                    advertisementAction(advertisementBean1.getAdvertisement_id());

                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", advertisementBean1.getRedirect_url());
                    startActivity(intent);
                }
                break;
            case R.id.ivAdvertisement2:
                if (UtilMethod.isStringNullOrBlank(advertisementBean2.getRedirect_url())) {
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
     * Reports an advertisement interaction. The request carries the country code, the ad id, the
     * stored user id and the IP address, and no progress indicator is shown. Only a parsed non-200
     * response reaches the user, as a toast of its message; both error callbacks do nothing.
     */
    private void advertisementAction(String advertisement_id) {
        try {
            if (UtilMethod.isNetworkAvailable(mContext)) {
                // The user id comes from the session store under the key "UserID".
                String UserId = SessionManager.getSharedPreferences(mContext, "UserID");
                JSONObject mainObject = new JSONObject();
                // Both values come from static fields on SplashActivity; with org.json, putting a
                // null value removes the key, so a null country code or IP is simply left out of
                // the body.
                mainObject.put("country_code", SplashActivity.countryCodeStr);
                mainObject.put("advertisement_id", advertisement_id);
                mainObject.put("user_id", UserId);
                mainObject.put("ip_address", SplashActivity.ipAddress);

                GlobalValues.getMethodManagerObj(mContext, "https://news-portal.example/api/advertisement_action",
                        mainObject.toString(), true, new MethodManager() {
                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject mainObj = new JSONObject(response);
                            String responseCode = mainObj.optString("responseCode");
                            String responseStr = mainObj.optString("message");

                            // A "200" response is accepted silently, with no feedback to the user.
                            if (!responseCode.equals("200")) {
                                UtilMethod.showToast(responseStr, mContext);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onError() {

                    }
                }).execute();
            } else {
                UtilMethod.showNetworkError(mContext);
            }
        } catch (Exception e) {
            // Failures in building or starting the request are only logged, and the caller has
            // already committed to opening the WebView regardless.
            Log.e(TAG, e.toString());
        }
    }
}
