/*
 * Lists the signed-in user's own real estate entries in a vertical list, in two groups chosen with
 * the tvCaribbean and tvVI tabs, and lets the user delete one. onCreateView wires the views and
 * calls realEstateList, which posts the user id with the current group and, on a 200 reply, maps
 * the category_news array into HomeItemBean rows for setCategoryAdb. That method builds a new
 * adapter whose delete click reaches deleteRealEstate, and a successful delete calls
 * realEstateList again with callStatus. The tab clicks, the first load and that reload all share
 * callStatus.
 */
package com.prilavia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.R;
import com.prilavia.activity.AfterLoginMenuActivity;
import com.prilavia.adapter.MenuRealEstateListingAdapter;
import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyRealEstateInformationFragment extends BaseFragment implements View.OnClickListener {
    public String TAG = this.getClass().getName();
    Context mContext;
    AfterLoginMenuActivity homeActivity;
    RecyclerView mRecyclerView;
    MenuRealEstateListingAdapter realEstateListingAdapter;
    TextView tvCaribbean, tvVI;
    /**
     * Group value posted as "type"; "1" at start and after a tvVI tap, "2" after a tvCaribbean
     * tap, and reused unchanged by the reload after a delete.
     */
    String callStatus="1";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_real_estate_information, container, false);
        // Assigned before initViews because the LinearLayoutManager and the requests need a
        // context.
        mContext = getActivity();
        // Throws ClassCastException when the fragment sits in any activity other than
        // AfterLoginMenuActivity.
        homeActivity = (AfterLoginMenuActivity) getActivity();
        initViews(view);
      // Runs after initViews so mRecyclerView already exists when the reply reaches
      // setCategoryAdb.
      realEstateList(callStatus);
        return view;
    }

    @Override
    public void onClick(View v) {
        UtilMethod.hideKeyBoard(mContext,v);

        // The tapped tab gets the solid red background with white text while the other gets the
        // rounded red rectangle with red text; the group is then set and the list fetched again,
        // even if that tab was already selected.
        if(v.getId() == R.id.tvCaribbean){
            tvVI.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_rectangle));
            tvCaribbean.setBackground(getResources().getDrawable(R.color.red_color));
            tvVI.setTextColor(getResources().getColor(R.color.red_color));
            tvCaribbean.setTextColor(getResources().getColor(R.color.white));
            callStatus="2";
            realEstateList(callStatus);
        }else if(v.getId()==R.id.tvVI){
            tvVI.setBackground(getResources().getDrawable(R.color.red_color));
            tvCaribbean.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_rectangle));
            tvVI.setTextColor(getResources().getColor(R.color.white));
            tvCaribbean.setTextColor(getResources().getColor(R.color.red_color));
            callStatus="1";
            realEstateList(callStatus);
        }
    }
    private void initViews(View view) {
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // Content changes from the adapter do not resize the RecyclerView, so it can skip
        // remeasuring on updates.
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        tvCaribbean = view.findViewById(R.id.tvCaribbean);
        tvVI = view.findViewById(R.id.tvVI);

        // Clicks on either tab come back to this fragment's onClick.
        tvCaribbean.setOnClickListener(this);
        tvVI.setOnClickListener(this);
    }

    /**
     * Without network it shows the error and stops before showProgress; past that point each path
     * ends by hiding the progress, either in a callback or in the catch.
     */
    private void realEstateList(String type) {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress(mContext);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionManager.getSharedPreferences(mContext, "UserID"));
            // For example, with callStatus "2" the body holds the stored user id and type "2".
            jsonObject.put("type", type);


            GlobalValues.getMethodManagerObj(mContext,"https://newsportal.example/api/user_real_estate_list",jsonObject.toString(),true, new MethodManager() {
                @Override
                public void onResponse(String response) {
                    // Closed first so a parse failure, which the catch below only logs, cannot
                    // leave the progress open.
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("responseCode");
                        String message = jsonObject.optString("message");
                        // A missing responseCode reads as an empty string and is treated like any
                        // other non-200 code.
                        if (responseCode.equals("200")) {

                            ArrayList<HomeItemBean> mList = new ArrayList<>();
                            // If category_news is absent, null or not an array, mList stays empty
                            // and the screen is cleared by the empty adapter.
                            if (jsonObject.opt("category_news") instanceof JSONArray) {
                                JSONArray jsonArray = jsonObject.getJSONArray("category_news");
                                Log.e("JSONArray", "" + jsonArray);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        HomeItemBean mBean = new HomeItemBean();
                                        JSONObject mJsonObject = jsonArray.getJSONObject(i);
                                        mBean.setFile_url(mJsonObject.optString("file_url"));
                                        // real_estate_id goes into the content_id slot; the delete
                                        // click later reads it with getContent_id.
                                        mBean.setContent_id(mJsonObject.optString("real_estate_id"));
                                        mBean.setCategory_id(mJsonObject.optString("category_id"));
                                        mBean.setCategory_name(mJsonObject.optString("category_name"));
                                        mBean.setJournalist(mJsonObject.optString("journalist"));
                                        mBean.setTitle(mJsonObject.optString("title"));
                                        mBean.setSlug(mJsonObject.optString("slug"));
                                        mBean.setContent(mJsonObject.optString("content"));
                                        mBean.setCreated_at(mJsonObject.optString("created_at"));
                                        mBean.setTotal_comment(mJsonObject.optString("total_comment"));
                                        mBean.setTags(mJsonObject.optString("tags"));
                                        mBean.setIs_featured(mJsonObject.optString("is_featured"));
                                        mBean.setIs_breaking_news(mJsonObject.optString("is_breaking_news"));
                                        mBean.setType(mJsonObject.optString("type"));
                                        mList.add(mBean);
                                    }
                                }
                            }
                            setCategoryAdb(mList);
                        } else {
                            // Rows already on screen are kept when the server answers with a
                            // non-200 code.
                            UtilMethod.showToast(message, mContext);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }

                // Failures just close the progress and leave the list as it was.
                @Override
                public void onError() {
                    hideProgress();
                }

                @Override
                public void onError(String message) {
                    hideProgress();
                }
            }).execute();

        } catch (Exception e) {
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }
    private void setCategoryAdb(ArrayList<HomeItemBean> mList) {
        // A new adapter is made on every load; its listener holds this load's mList, so pos
        // indexes the list now shown and must be within it.
        realEstateListingAdapter = new MenuRealEstateListingAdapter(mContext, mList, new ClickEvent() {
            @Override
            public void onClick(int type, int pos, Context mContext) {
                // type 2 is the delete action
                if (type==2){
                  String real_estate_id=  mList.get(pos).getContent_id();
                  deleteRealEstate(real_estate_id,pos);

                }

            }
        });
        mRecyclerView.setAdapter(realEstateListingAdapter);
    }
    /**
     * Posts the user id and the entry's id, and on success refreshes the whole list for the
     * current group rather than dropping one row.
     */
    private void deleteRealEstate(String real_estate_id,int pos) {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress(mContext);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionManager.getSharedPreferences(mContext, "UserID"));
            jsonObject.put("real_estate_id", real_estate_id);


            GlobalValues.getMethodManagerObj(mContext,"https://newsportal.example/api/delete_real_estate",jsonObject.toString(),true, new MethodManager() {
                @Override
                public void onResponse(String response) {
                    // The progress closes here before the reload shows it again for the next
                    // request.
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("responseCode");
                        String message = jsonObject.optString("message");
                        if (responseCode.equals("200")) {
                              realEstateList(callStatus);
                        } else {
                            // A delete the server refuses only toasts its message; the entry
                            // remains listed.
                            UtilMethod.showToast(message, mContext);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }

                @Override
                public void onError() {
                    hideProgress();
                }

                @Override
                public void onError(String message) {
                    hideProgress();
                }
            }).execute();

        } catch (Exception e) {
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }
}
