/*
 * Lists the signed-in user's saved news items in a vertical list and lets the user remove one.
 * onCreateView prepares the list and calls getSavedNews, which posts only the user id, turns a 200
 * reply into HomeItemBean rows and hands them to setCategoryAdb. A remove click there calls
 * deleteSavedNews with the row's content id, its position and the list itself. On success that
 * list is edited in place and the adapter is told which rows moved, so no second fetch runs.
 */
package com.prilavia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.R;
import com.prilavia.activity.AfterLoginMenuActivity;
import com.prilavia.adapter.MySavedItemListAdapter;
import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MySavedItemsFragment extends BaseFragment {
    public String TAG = this.getClass().getName();
    Context mContext;
    AfterLoginMenuActivity homeActivity;
    RecyclerView mRecyclerView;
    MySavedItemListAdapter mySavedItemListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_saved_items, container, false);
        // Set before initViews, since the layout manager and the requests use it.
        mContext = getActivity();
        // The cast fails with ClassCastException under any host activity other than
        // AfterLoginMenuActivity.
        homeActivity = (AfterLoginMenuActivity) getActivity();

        initViews(view);
        // Called after initViews so mRecyclerView exists when the reply reaches setCategoryAdb.
        getSavedNews();
        return view;
    }

    private void initViews(View view) {
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // The list's own size does not follow its contents, so RecyclerView can skip remeasuring
        // when rows are removed.
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * With no network it shows the error and returns before showProgress; otherwise a callback or
     * the catch closes the progress.
     */
    private void getSavedNews() {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress(mContext);

            JSONObject jsonObject = new JSONObject();
            // Unlike the listing screens, the request has no type field, only the stored user id.
            jsonObject.put("user_id", SessionManager.getSharedPreferences(mContext, "UserID"));


            GlobalValues.getMethodManagerObj(mContext,"https://newsportal.example/api/save_news",jsonObject.toString(),true, new MethodManager() {
                @Override
                public void onResponse(String response) {
                    // Hidden before parsing so a bad reply, which the catch only logs, still
                    // closes the progress.
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply without responseCode reads as an empty string and goes to the
                        // toast branch.
                        String responseCode = jsonObject.optString("responseCode");
                        String message = jsonObject.optString("message");
                        if (responseCode.equals("200")) {

                            ArrayList<HomeItemBean> mList = new ArrayList<>();
                            // When category_news is missing, null or not an array, the list stays
                            // empty and replaces whatever was shown.
                            if (jsonObject.opt("category_news") instanceof JSONArray) {
                                JSONArray jsonArray = jsonObject.getJSONArray("category_news");
                                Log.e("JSONArray", "" + jsonArray);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        HomeItemBean mBean = new HomeItemBean();
                                        JSONObject mJsonObject = jsonArray.getJSONObject(i);
                                        mBean.setFile_url(mJsonObject.optString("file_url"));
                                        // content_id is both the row id here and the value the
                                        // remove request sends.
                                        mBean.setContent_id(mJsonObject.optString("content_id"));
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
                            // A non-200 reply leaves the current rows on screen.
                            UtilMethod.showToast(message, mContext);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }

                // Failures close the progress only; nothing on screen changes.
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
        // The listener holds the mList of this load, so pos indexes that list and must be in
        // range.
        mySavedItemListAdapter = new MySavedItemListAdapter(mContext, mList, new ClickEvent() {
            @Override
            public void onClick(int type, int pos, Context mContext) {
                // type 2 is the remove-bookmark action
                if (type==2){
                    String content_id=mList.get(pos).getContent_id();
                  // The list itself is passed on so a successful removal can edit the same list
                  // the adapter was built from.
                  deleteSavedNews(content_id,pos,mList);
                }

            }
        });
        mRecyclerView.setAdapter(mySavedItemListAdapter);
    }
    /**
     * The position is used only after a 200 reply, so a failed or refused request leaves the row
     * where it is.
     */
    private void deleteSavedNews(String content_id,int position,ArrayList<HomeItemBean> mList) {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress(mContext);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionManager.getSharedPreferences(mContext, "UserID"));
            jsonObject.put("content_id", content_id);


            // The same content_id goes to the bookmark endpoint, and a 200 from it is taken as the
            // item leaving the saved list.
            GlobalValues.getMethodManagerObj(mContext,"https://newsportal.example/api/bookmark_news",jsonObject.toString(),true, new MethodManager() {
                @Override
                public void onResponse(String response) {
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("responseCode");
                        String message = jsonObject.optString("message");
                        if (responseCode.equals("200")) {
                          // Unlike the two listing fragments, success does not fetch the list
                          // again. The row leaves the list, and the rows after it rebind to
                          // their new positions.
                          mList.remove(position);
                          mySavedItemListAdapter.notifyItemRemoved(position);
                          // With five rows and position 1, removal leaves four;
                          // notifyItemRemoved(1) takes the row out and the range call rebinds
                          // positions 1 to 3, a count of 4 - 1 = 3, so those rows are bound again
                          // at their new positions.
                          mySavedItemListAdapter.notifyItemRangeChanged(position, mList.size() - position);
                        } else {
                            // A refused removal toasts the server message and keeps the row.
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
            // Reached if building or sending the request throws after showProgress, so the
            // progress is closed here too.
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }
}
