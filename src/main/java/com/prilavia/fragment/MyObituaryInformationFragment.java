/*
 * Shows the signed-in user's own obituary entries in a vertical list, split into two groups picked
 * by the tvCaribbean and tvVI tabs, and lets the user delete an entry. onCreateView sets up the
 * views, then userObituaryList posts the user id and the current group to the list endpoint. A 200
 * reply is turned into HomeItemBean rows, and setCategoryAdb shows them through a fresh adapter. A
 * delete click from that adapter goes to deleteObituary, whose success reloads with the same
 * callStatus, so the chosen group stays on screen.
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
import com.prilavia.adapter.MenuObituaryListingListAdapter;
import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyObituaryInformationFragment extends BaseFragment implements View.OnClickListener {
    public String TAG = this.getClass().getName();
    Context mContext;
    AfterLoginMenuActivity homeActivity;
    RecyclerView mRecyclerView;
    MenuObituaryListingListAdapter menuObituaryListingListAdapter;
    TextView tvCaribbean, tvVI;
    /**
     * Group value sent as "type" in every list request; the tab clicks set it to "1" or "2", and a
     * successful delete reloads with whatever it holds at that moment. It starts at "1", the same
     * value a tvVI tap sets.
     */
    String callStatus="1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_obituary_information, container, false);
        // mContext has to be set before initViews, because the layout manager and every request
        // below use it.
        mContext = getActivity();
        // The cast throws ClassCastException if the host activity is not an
        // AfterLoginMenuActivity.
        homeActivity = (AfterLoginMenuActivity) getActivity();
        initViews(view);
        // The first load runs only after initViews, since setCategoryAdb writes into
        // mRecyclerView.
        userObituaryList(callStatus);
        return view;
    }

    private void initViews(View view) {
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // Lets RecyclerView skip a full relayout when adapter contents change, because the view's
        // own size does not depend on them.
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        tvCaribbean = view.findViewById(R.id.tvCaribbean);
        tvVI = view.findViewById(R.id.tvVI);

        // Both tabs route to this fragment's onClick, which tells them apart by view id.
        tvCaribbean.setOnClickListener(this);
        tvVI.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        UtilMethod.hideKeyBoard(mContext,v);

        // A tvCaribbean tap gives it the solid red background and white text, puts tvVI on the
        // rounded red rectangle with red text, and asks for group "2"; tvVI does the mirror image
        // with "1". Tapping the tab already chosen still sends a new request.
        if(v.getId() == R.id.tvCaribbean){
            tvVI.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_rectangle));
            tvCaribbean.setBackground(getResources().getDrawable(R.color.red_color));
            tvVI.setTextColor(getResources().getColor(R.color.red_color));
            tvCaribbean.setTextColor(getResources().getColor(R.color.white));
            callStatus="2";
            userObituaryList(callStatus);
        }else if(v.getId()==R.id.tvVI){
            tvVI.setBackground(getResources().getDrawable(R.color.red_color));
            tvCaribbean.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_rectangle));
            tvVI.setTextColor(getResources().getColor(R.color.white));
            tvCaribbean.setTextColor(getResources().getColor(R.color.red_color));
            callStatus="1";
            userObituaryList(callStatus);
        }
    }
    /**
     * With no network it shows the error and returns before showProgress, so there is nothing to
     * hide; otherwise the progress shown here is closed by whichever callback or catch ends the
     * call.
     */
    private void userObituaryList(String type) {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress(mContext);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionManager.getSharedPreferences(mContext, "UserID"));
            // After a tvCaribbean tap the body pairs the user id kept in shared preferences with
            // type "2".
            jsonObject.put("type", type);


            GlobalValues.getMethodManagerObj(mContext,"https://newsportal.example/api/user_obituary_list",jsonObject.toString(),true, new MethodManager() {
                @Override
                public void onResponse(String response) {
                    // Progress is hidden before parsing, so it closes even when the reply fails to
                    // parse and the catch only logs.
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optString gives an empty string for a missing key, so a reply without
                        // responseCode falls to the else branch and toasts message, which can
                        // itself be empty.
                        String responseCode = jsonObject.optString("responseCode");
                        String message = jsonObject.optString("message");
                        if (responseCode.equals("200")) {

                            ArrayList<HomeItemBean> mList = new ArrayList<>();
                            // A missing, null or non-array category_news leaves mList empty, and
                            // that empty list still replaces the rows on screen.
                            if (jsonObject.opt("category_news") instanceof JSONArray) {
                                JSONArray jsonArray = jsonObject.getJSONArray("category_news");
                                Log.e("JSONArray", "" + jsonArray);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        HomeItemBean mBean = new HomeItemBean();
                                        JSONObject mJsonObject = jsonArray.getJSONObject(i);
                                        mBean.setFile_url(mJsonObject.optString("file_url"));
                                        // The obituary id is kept in the content_id slot, and the
                                        // delete click reads it back through getContent_id.
                                        mBean.setContent_id(mJsonObject.optString("obituary_id"));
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
                            // On a non-200 reply the rows already shown stay as they were.
                            UtilMethod.showToast(message, mContext);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }

                // Both failure callbacks only close the progress; the list and the tabs are left
                // unchanged.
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
        // Each load builds a new adapter, and its listener captures this call's mList, so after a
        // reload a click position is looked up in the newest list; pos has to be a valid index
        // into it.
        menuObituaryListingListAdapter = new MenuObituaryListingListAdapter(mContext, mList, new ClickEvent() {
            @Override
            public void onClick(int type, int pos, Context mContext) {
                // type 2 is the delete action
                if (type==2){
                    String obituary_id=mList.get(pos).getContent_id();
                    deleteObituary(obituary_id,pos);
                }

            }
        });
        mRecyclerView.setAdapter(menuObituaryListingListAdapter);
    }
    /**
     * Success reloads the whole list through userObituaryList with the current callStatus instead
     * of removing a single row in place.
     */
    private void deleteObituary(String obituary_id,int pos) {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress(mContext);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionManager.getSharedPreferences(mContext, "UserID"));
            jsonObject.put("obituary_id", obituary_id);


            GlobalValues.getMethodManagerObj(mContext,"https://newsportal.example/api/delete_obituary",jsonObject.toString(),true, new MethodManager() {
                @Override
                public void onResponse(String response) {
                    // Progress closes here and the reload then opens it again for its own request.
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("responseCode");
                        String message = jsonObject.optString("message");
                        if (responseCode.equals("200")) {
                          userObituaryList(callStatus);
                        } else {
                            // A refused delete only toasts the server message, and the row stays
                            // in the list.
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
