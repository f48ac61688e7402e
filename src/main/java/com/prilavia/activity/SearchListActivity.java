/*
 * Searches news articles from a text box and lists the results. Pressing the keyboard's Done
 * action or tapping the search icon runs the same blank-check and then getSearchNews. That method
 * posts the search text together with the "type" preference, which SplashActivity sets. A "200"
 * reply whose "category_news" is an array is turned into HomeItemBean objects.
 * setSearchListAdapter then puts them in a fresh adapter, or a no-records label is shown when the
 * array is empty. Tapping a result with event id 1 opens NewsCategoryDetailActivity for that
 * item's content_id.
 */
package com.prilavia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.R;
import com.prilavia.adapter.SearchListAdapter;
import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchListActivity extends BaseActivity implements View.OnClickListener {

    ImageButton ibBack;
    TextView toolbar_title;
    Context mContext;

    RecyclerView recyclerSearch;
    SearchListAdapter searchListAdapter;
    EditText etSearch;
    ImageView ivSearch;
    TextView tvNoRecordFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be requested before setContentView, as Android requires window features before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        mContext = this;
        // setHeader and initViews both assign view fields and register this activity as a click
        // listener, so they run before the editor listener below, which uses etSearch.
        setHeader();
        initViews();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action is consumed (the listener returns true). Other actions such
                // as Next or Search return false and fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String searchText = etSearch.getText().toString();
                    if (UtilMethod.isStringNullOrBlank(searchText)) {
                        UtilMethod.showToast("Please enter search text", mContext);
                    } else {
                        UtilMethod.hideKeyBoard(mContext, v);
                        getSearchNews(searchText);
                    }
                    // Marked as handled even when the text is blank, so the keyboard's default
                    // Done behaviour is suppressed and the toast is all the user sees.
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void setHeader() {
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setVisibility(View.VISIBLE);
        toolbar_title.setText(mContext.getResources().getString(R.string.Search));

        ibBack =  findViewById(R.id.btnBack);
        ibBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click before dispatching, including Back. The icon path
        // therefore needs no hide call of its own, unlike the editor path.
        UtilMethod.hideKeyBoard(mContext, v);
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.ivSearch:
                String searchText = etSearch.getText().toString();
                // Same blank check as the Done action, so both entry points reject empty input in
                // the same way.
                if (UtilMethod.isStringNullOrBlank(searchText)) {
                    UtilMethod.showToast("Please enter search text", mContext);
                } else {
                    getSearchNews(searchText);
                }
                break;
        }
    }
    private void initViews() {
        etSearch = (EditText) findViewById(R.id.etSearch);
        ivSearch = (ImageView) findViewById(R.id.ivSearch);
        ivSearch.setOnClickListener(this);
        tvNoRecordFound = (TextView) findViewById(R.id.tvNoRecordFound);

        recyclerSearch = (RecyclerView) findViewById(R.id.recyclerSearch);
        // The list's own size does not depend on its contents, which lets RecyclerView skip
        // re-measuring when a new adapter is set.
        recyclerSearch.setHasFixedSize(true);
        recyclerSearch.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Sends one search request when a network is available, otherwise shows the network error.
     * Each call replaces the visible results only if the reply carries an array. The progress
     * indicator is hidden in every callback and in the outer catch.
     */
    private void getSearchNews(String searchText) {
        try {
            if (UtilMethod.isNetworkAvailable(mContext)) {
                showProgress();

                // The category type comes from shared preferences; SplashActivity writes "1" to
                // this key at startup.
                String type = SessionManager.getSharedPreferences(mContext,"type");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", type);
                jsonObject.put("search", searchText);

                GlobalValues.getMethodManagerObj(mContext, "https://news.example/api/search_news", jsonObject.toString(), true, new MethodManager() {

                    @Override
                    public void onError() {
                        hideProgress();
                    }

                    @Override
                    public void onError(String errorCode) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response) {
                        hideProgress();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String responseCode = jsonObject.optString("responseCode");
                            String message = jsonObject.optString("message");

                            // On "200", the list is updated only when "category_news" really is a
                            // JSONArray. If it is missing or an object, nothing changes and the
                            // previous results stay on screen.
                            if (responseCode.equals("200")) {
                                ArrayList<HomeItemBean> mList = new ArrayList<>();
                                Object objCategoryNews = jsonObject.opt("category_news");
                                if (objCategoryNews instanceof JSONArray) {

                                    JSONArray jsonArray = jsonObject.getJSONArray("category_news");
                                    Log.e("JSONArray", jsonArray + "");

                                    // An empty array hides the list and shows the no-record label.
                                    // The old adapter is left attached, just hidden.
                                    if (jsonArray.length() > 0) {

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            // Every bean field is read with optString, so a
                                            // missing key becomes "" rather than throwing. A
                                            // non-object element makes getJSONObject throw, which
                                            // drops the whole result set into the catch below.
                                            HomeItemBean itemBean = new HomeItemBean();
                                            JSONObject jsonElement = jsonArray.getJSONObject(i);
                                            itemBean.setFile_url(jsonElement.optString("image_file"));
                                            itemBean.setContent_id(jsonElement.optString("content_id"));
                                            itemBean.setCategory_id(jsonElement.optString("category_id"));
                                            itemBean.setCategory_name(jsonElement.optString("category_name"));
                                            itemBean.setJournalist(jsonElement.optString("journalist"));
                                            itemBean.setTitle(jsonElement.optString("title"));
                                            itemBean.setSlug(jsonElement.optString("slug"));
                                            itemBean.setContent(jsonElement.optString("content"));
                                            itemBean.setCreated_at(jsonElement.optString("created_at"));
                                            itemBean.setTotal_comment(jsonElement.optString("total_comment"));
                                            itemBean.setTags(jsonElement.optString("tags"));
                                            itemBean.setIs_featured(jsonElement.optString("is_featured"));
                                            itemBean.setIs_breaking_news(jsonElement.optString("is_breaking_news"));
                                            itemBean.setType(jsonElement.optString("type"));
                                            mList.add(itemBean);
                                        }
                                        // The visibility is switched back here because an earlier
                                        // empty search may have hidden the list and shown the
                                        // label.
                                        recyclerSearch.setVisibility(View.VISIBLE);
                                        tvNoRecordFound.setVisibility(View.GONE);
                                        setSearchListAdapter(mList);
                                    } else {
                                        recyclerSearch.setVisibility(View.GONE);
                                        tvNoRecordFound.setVisibility(View.VISIBLE);
                                        tvNoRecordFound.setText(getResources().getString(R.string.no_record_found));
                                    }
                                }
                            } else {
                                UtilMethod.showToast(message, mContext);
                            }

                        } catch (Exception e) {

                            Log.e(TAG, e.toString());
                        }
                    }
                }).execute();
            } else {
                UtilMethod.showNetworkError(mContext);
            }
        } catch (Exception e) {
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }

    /**
     * A new adapter is built for every search. The click callback captures this particular mList,
     * so positions always index the list that adapter is showing.
     */
    private void setSearchListAdapter(final ArrayList<HomeItemBean> mList) {

        searchListAdapter = new SearchListAdapter(mContext, mList, new ClickEvent() {
            @Override
            public void onClick(int eventId, int position, Context context) {

                // Only event id 1 opens the detail screen. Any other id from the adapter is
                // ignored.
                if (eventId == 1) {
                    Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                    intent.putExtra("content_id",mList.get(position).getContent_id());
                    startActivity(intent);
                }
            }
        });

        recyclerSearch.setAdapter(searchListAdapter);
    }
}
