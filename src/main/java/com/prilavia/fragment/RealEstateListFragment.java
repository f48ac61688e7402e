/*
 * Shows real estate listings in two vertical lists, one for sale and one for rent, with two
 * advertisement images above them. When the view is created, the lists come either from the
 * fragment arguments or from a server request whose JSON reply is parsed into CategoryItemBean
 * lists and two AdvertisementBean objects. Both paths end in setAllAdapter, which stores the ad
 * beans in fields, attaches new adapters and loads the ad pictures. A tap on an ad reads those
 * stored beans, records the tap with a second request and opens the redirect URL in
 * WebViewActivity. The floating button opens AddRealEsateActivity.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilavia.R;
import com.prilavia.activity.AddRealEsateActivity;
import com.prilavia.activity.HomeActivity;
import com.prilavia.activity.SplashActivity;
import com.prilavia.activity.WebViewActivity;
import com.prilavia.adapter.RealEstateListAdapter;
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

/**
 * The fragment is its own click listener for the add button and both ad images, and onClick tells
 * them apart by view id.
 */
public class RealEstateListFragment extends BaseFragment implements View.OnClickListener {
    public String TAG = getClass().getName();
    //RecyclerView
    RecyclerView mRecyclerViewForSale, mRecyclerViewForRent;
    /**
     * Both adapters are rebuilt on every setAllAdapter call rather than updated in place.
     */
    RealEstateListAdapter realEstateSalesListAdapter, realEstateRentListAdapter;
    ImageView ivAdvertisement1, ivAdvertisement2;
    Context mContext;
    HomeActivity homeActivity;
    FloatingActionButton fabAdd;
    /**
     * These fields are assigned only in setAllAdapter, so a click on an ad uses the redirect URL
     * and id from the most recent argument bundle or list response.
     */
    AdvertisementBean advertisementBean1, advertisementBean2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves it to the fragment manager to add the view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_real_estate_list, container, false);
        mContext = getActivity();
        // The cast requires the host to be HomeActivity; any other host throws ClassCastException
        // here.
        homeActivity = (HomeActivity) getActivity();
        // initViews has to run before either loading path, because setAllAdapter uses the
        // RecyclerViews and ImageViews it looks up.
        initViews(view);
        // Filter results (HomeActivity passes them as arguments) are shown as given. Otherwise the
        // lists load on every onCreateView, so coming back from the back stack reloads both lists
        // and both ads.
        Bundle b = getArguments();
        // Only the "sales" key chooses this branch, and the other three values are read without
        // their own check, so a caller passing arguments must supply all four.
        if (b != null && b.containsKey("sales")) {
            // These are unchecked casts from Serializable; the caller must store exactly these
            // types under these keys.
            setAllAdapter((ArrayList<CategoryItemBean>) b.getSerializable("sales"), (ArrayList<CategoryItemBean>) b.getSerializable("rents"),
                    (AdvertisementBean) b.getSerializable("ads1"), (AdvertisementBean) b.getSerializable("ads2"));
        } else {
            // The request runs asynchronously, so both lists have no adapter until the response
            // callback calls setAllAdapter.
            getRealEstateList("1");
        }
        return view;
    }

    private void initViews(View view) {
        fabAdd = view.findViewById(R.id.fabAdd);
        ivAdvertisement1 = view.findViewById(R.id.ivAdvertisement1);
        ivAdvertisement2 = view.findViewById(R.id.ivAdvertisement2);
        mRecyclerViewForRent = view.findViewById(R.id.mRecyclerViewForRent);
        // A fixed size lets RecyclerView skip a full relayout of itself when its items change.
        mRecyclerViewForRent.setHasFixedSize(true);
        // Each RecyclerView gets its own LayoutManager, because a LayoutManager can be attached to
        // only one RecyclerView.
        RecyclerView.LayoutManager mLayoutManagerRecyclerView = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerViewForRent.setLayoutManager(mLayoutManagerRecyclerView);

        mRecyclerViewForSale = view.findViewById(R.id.mRecyclerViewForSale);
        mRecyclerViewForSale.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManagerRecyclerView2 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerViewForSale.setLayoutManager(mLayoutManagerRecyclerView2);

        fabAdd.setOnClickListener(this);
        ivAdvertisement1.setOnClickListener(this);
        ivAdvertisement2.setOnClickListener(this);
    }

    /**
     * Posts {"type": type} to the listing endpoint. When there is no network it shows the error
     * and returns before showProgress, so that path has nothing to hide.
     */
    private void getRealEstateList(String type) {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            // Every path after this point calls hideProgress: both error callbacks, the response
            // callback, and the outer catch if building or starting the request throws.
            showProgress(mContext);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            // The callbacks run when execute() completes the request, and the body is the JSON
            // text built above.
            GlobalValues.getMethodManagerObj(mContext,
                    "https://api.newsdesk.example/api/real_estate_list",
                    jsonObject.toString(),
                    true,
                    new MethodManager() {
                        @Override
                        public void onError(String errorType) {
                            // On either error overload only the progress is hidden, and the lists
                            // keep whatever they showed before.
                            hideProgress();
                        }

                        @Override
                        public void onError() {
                            hideProgress();
                        }

                        @Override
                        public void onResponse(String response) {
                            JSONObject jsonObject;
                            // Progress is hidden before parsing, so it is dismissed even when the
                            // body is not JSON or the code is not "200".
                            hideProgress();
                            try {
                                jsonObject = new JSONObject(response);
                                // optString returns "" for a missing key, so a reply without
                                // responseCode counts as a failure and shows its message as a
                                // toast.
                                String responseCode = jsonObject.optString("responseCode");
                                String message_ = jsonObject.optString("message");
                                if (!responseCode.equals("200")) {
                                    UtilMethod.showToast(message_, mContext);
                                    return;
                                }
                            } catch (Exception e) {
                                // A body that is not JSON is only logged, and the callback ends
                                // without touching the screen.
                                Log.e(TAG, e.toString());
                                return;
                            }

                            // Any exception while building the lists is logged by the catch below,
                            // and setAllAdapter is then skipped, so the screen keeps its earlier
                            // content.
                            try {
                                // A "sales" value that is missing or not an array leaves salesList
                                // empty instead of throwing, and the rents and ads are still read.
                                Object ob = jsonObject.opt("sales");
                                ArrayList<CategoryItemBean> salesList = new ArrayList<>();
                                JSONArray jsonArray;
                                if (ob instanceof JSONArray) {
                                    jsonArray = jsonObject.getJSONArray("sales");
                                    Log.e("JSONArray", "" + jsonArray);
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            CategoryItemBean categoryItemBean = new CategoryItemBean();
                                            // If any element is not a JSON object, getJSONObject
                                            // throws and the whole parse is abandoned, not just
                                            // this item.
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            categoryItemBean.setJournalist(jsonObject1.optString("author"));
                                            // advertisement_pic and file_url are both filled from
                                            // the same "file_url" key.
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

                                //for rents
                                ArrayList<CategoryItemBean> rentsList = new ArrayList<>();
                                // This uses the same guard as "sales": a missing or non-array
                                // "rents" gives an empty list.
                                if (jsonObject.opt("rents") instanceof JSONArray) {
                                    jsonArray = jsonObject.getJSONArray("rents");
                                    Log.e("JSONArray", "" + jsonArray);
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            CategoryItemBean categoryItemBean = new CategoryItemBean();
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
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
                                            rentsList.add(categoryItemBean);
                                        }
                                    }
                                }
                                // for advertisement
                                AdvertisementBean advertisementBean1 = new AdvertisementBean();
                                AdvertisementBean advertisementBean2 = new AdvertisementBean();
                                JSONObject jsonObject2;
                                //for advertisement ads1
                                if (jsonObject.opt("ads1") instanceof JSONObject) {
                                    jsonObject2 = jsonObject.optJSONObject("ads1");
                                    advertisementBean1.setAdvertisement_id(jsonObject2.optString("advertisement_id"));
                                    advertisementBean1.setRedirect_url(jsonObject2.optString("redirect_url"));
                                    advertisementBean1.setAdvertisement_pic(jsonObject2.optString("advertisement_pic"));
                                    advertisementBean1.setAdvertisement_script(jsonObject2.optString("advertisement_script"));
                                    advertisementBean1.setLocation_type(jsonObject2.optString("location_type"));
                                }

                                // for advertisement ads2
                                if (jsonObject.opt("ads2") instanceof JSONObject) {
                                    jsonObject2 = jsonObject.optJSONObject("ads2");
                                    advertisementBean2.setAdvertisement_id(jsonObject2.optString("advertisement_id"));
                                    advertisementBean2.setRedirect_url(jsonObject2.optString("redirect_url"));
                                    advertisementBean2.setAdvertisement_pic(jsonObject2.optString("advertisement_pic"));
                                    advertisementBean2.setAdvertisement_script(jsonObject2.optString("advertisement_script"));
                                    advertisementBean2.setLocation_type(jsonObject2.optString("location_type"));
                                }
                                // Only a fully parsed reply reaches this call, with both lists and
                                // both ad beans built.
                                setAllAdapter(salesList, rentsList, advertisementBean1, advertisementBean2);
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

    /**
     * Stores both ad beans for onClick, replaces both adapters, and loads each ad picture only if
     * it is not blank. An ad without a picture leaves its ImageView as it was. Both beans must be
     * non-null, because their getters are called directly.
     */
    private void setAllAdapter(ArrayList<CategoryItemBean> salesList, ArrayList<CategoryItemBean> rentsList, AdvertisementBean advertisementBean1, AdvertisementBean advertisementBean2) {
        this.advertisementBean1 = advertisementBean1;
        this.advertisementBean2 = advertisementBean2;
        setRealEstateRentListAdapter(rentsList);
        setRealEstateSalesListAdapter(salesList);
        // Glide.with(mContext) ties the image load to the host activity's lifecycle.
        if (!UtilMethod.isStringNullOrBlank(this.advertisementBean1.getAdvertisement_pic()))
            Glide.with(mContext).load(this.advertisementBean1.getAdvertisement_pic()).into(ivAdvertisement1);

        if (!UtilMethod.isStringNullOrBlank(this.advertisementBean2.getAdvertisement_pic()))
            Glide.with(mContext).load(this.advertisementBean2.getAdvertisement_pic()).into(ivAdvertisement2);
    }

    private void setRealEstateSalesListAdapter(ArrayList<CategoryItemBean> updateList) {
        // A new adapter is created on every call and replaces the one set earlier on this
        // RecyclerView.
        realEstateSalesListAdapter = new RealEstateListAdapter(mContext, updateList, new ClickEvent() {
            @Override
            public void onClick(int tag, int pos, Context mContext) {

            }
        });
        mRecyclerViewForSale.setAdapter(realEstateSalesListAdapter);
    }

    private void setRealEstateRentListAdapter(ArrayList<CategoryItemBean> updateList) {
        // The rent list follows the same steps as the sale list, with its own adapter and
        // RecyclerView.
        realEstateRentListAdapter = new RealEstateListAdapter(mContext, updateList, new ClickEvent() {
            @Override
            public void onClick(int tag, int pos, Context mContext) {

            }
        });
        mRecyclerViewForRent.setAdapter(realEstateRentListAdapter);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first on every click, before any action starts.
        UtilMethod.hideKeyBoard(mContext, v);
        switch (v.getId()) {
            case R.id.fabAdd:
                startActivity(new Intent(mContext, AddRealEsateActivity.class));
                break;

            case R.id.ivAdvertisement1:
                // With no redirect URL a toast is shown and nothing is sent or opened.
                if (UtilMethod.isStringNullOrBlank(advertisementBean1.getRedirect_url())) {
                    UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                } else {
                    // The tap is recorded asynchronously, so opening the web view does not wait
                    // for that request to finish or succeed.
                    advertisementAction(advertisementBean1.getAdvertisement_id());
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", advertisementBean1.getRedirect_url());
                    startActivity(intent);
                }
                break;
            case R.id.ivAdvertisement2:

                // The second ad image follows the same rules as the first, using
                // advertisementBean2.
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
     * Sends a tap report with the ad id, the user id stored under "UserID", and the country code
     * and IP address held in static SplashActivity fields. No progress is shown, and both error
     * callbacks do nothing.
     */
    private void advertisementAction(String advertisementId) {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }

            String userId = SessionManager.getSharedPreferences(mContext, "UserID");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("country_code", SplashActivity.countryCodeStr);
            jsonObject.put("advertisement_id", advertisementId);
            jsonObject.put("user_id", userId);
            jsonObject.put("ip_address", SplashActivity.ipAddress);

            GlobalValues.getMethodManagerObj(mContext,
                    "https://api.newsdesk.example/api/advertisement_action",
                    jsonObject.toString(),
                    true,
                    new MethodManager() {
                        @Override
                        public void onError(String errorType) {

                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String responseCode = jsonObject.optString("responseCode");
                                String message_ = jsonObject.optString("message");
                                // A success reply shows nothing; only a non-"200" reply shows the
                                // server message as a toast.
                                if (!responseCode.equals("200")) {
                                    UtilMethod.showToast(message_, mContext);
                                }
                            } catch (Exception e) {
                                Log.e(TAG, e.toString());
                            }
                        }
                    }).execute();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
