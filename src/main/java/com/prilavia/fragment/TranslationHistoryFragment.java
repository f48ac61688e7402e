/*
 * Shows the signed-in user's payment transactions as a vertical list. onCreateView sets up the
 * RecyclerView first and then calls transactionHistory, which checks connectivity, shows a
 * progress indicator and posts the stored user id as JSON through
 * GlobalValues.getMethodManagerObj. The response callback hides the progress indicator, turns each
 * element of the "transaction_history" array into a TransactionHistoryBean and passes the list to
 * setCategoryAdb, which installs a new adapter. A response code other than "200" shows the
 * server's message as a toast instead.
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
import com.prilavia.adapter.TransactionHistoryListAdapter;
import com.prilavia.bean.TransactionHistoryBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslationHistoryFragment extends BaseFragment {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    public String TAG = this.getClass().getName();
    Context mContext;
    RecyclerView mRecyclerView;
    AfterLoginMenuActivity homeActivity;
    TransactionHistoryListAdapter transactionHistoryListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        mContext = getActivity();
        // The cast requires this fragment to be hosted by AfterLoginMenuActivity; any other host
        // throws ClassCastException here.
        homeActivity = (AfterLoginMenuActivity) getActivity();
        // initViews must run before the request, because the response callback calls setAdapter on
        // mRecyclerView.
        initViews(view);
        transactionHistory();
        return view;

    }

    private void initViews(View view) {
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // The list's own size does not change with the number of rows, so RecyclerView can skip
        // re-measuring itself when the data changes.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void transactionHistory() {
        try {
            // Returning before showProgress means no progress indicator is left open when the
            // device is offline.
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress(mContext);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionManager.getSharedPreferences(mContext, "UserID"));

            GlobalValues.getMethodManagerObj(mContext, "https://service.example/api/transaction_history", jsonObject.toString(), true,
                    new MethodManager() {
                        @Override
                        public void onResponse(String response) {
                            // The progress indicator is hidden first, so it closes even if parsing
                            // below throws.
                            hideProgress();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String responseCode = jsonObject.optString("responseCode");
                                String message = jsonObject.optString("message");

                                // optString returns an empty string for a missing key, so a
                                // response without "responseCode" takes the toast branch.
                                if (responseCode.equals("200")) {
                                    ArrayList<TransactionHistoryBean> transactionHistoryList = new ArrayList<>();

                                    // When "transaction_history" is missing or is not an array,
                                    // the list stays empty and is still handed to the adapter, so
                                    // the screen shows no rows instead of an error.
                                    if (jsonObject.opt("transaction_history") instanceof JSONArray) {
                                        JSONArray transactionArray = jsonObject.getJSONArray("transaction_history");
                                        Log.e("JSONArray", "" + transactionArray);
                                        if (transactionArray.length() > 0) {
                                            for (int i = 0; i < transactionArray.length(); i++) {
                                                TransactionHistoryBean transactionHistoryBean = new TransactionHistoryBean();
                                                JSONObject transactionObj = transactionArray.getJSONObject(i);
                                                // Each field uses optString, so a missing field
                                                // becomes an empty string rather than aborting the
                                                // whole list.
                                                transactionHistoryBean.setContent_category(transactionObj.optString("content_category"));
                                                transactionHistoryBean.setTxn_id(transactionObj.optString("txn_id"));
                                                transactionHistoryBean.setPayment_gross(transactionObj.optString("payment_gross"));
                                                transactionHistoryBean.setPayment_status(transactionObj.optString("payment_status"));
                                                transactionHistoryBean.setPayment_id(transactionObj.optString("payment_id"));
                                                transactionHistoryBean.setTitle(transactionObj.optString("title"));
                                                transactionHistoryBean.setCreated_at(transactionObj.optString("created_at"));

                                                transactionHistoryList.add(transactionHistoryBean);
                                            }
                                        }
                                    }
                                    setCategoryAdb(transactionHistoryList);
                                } else {
                                    UtilMethod.showToast(message, mContext);
                                }
                            } catch (Exception e) {
                                // Malformed JSON is only logged; the progress indicator was
                                // already hidden above, so the screen is simply left without data.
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
            // This catch covers failures after showProgress, such as building the request JSON, so
            // the indicator is closed on those paths too.
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Each call builds a fresh adapter over the given list and replaces the previous one; the row
     * click callback does nothing.
     */
    private void setCategoryAdb(ArrayList<TransactionHistoryBean> transactionHistoryBeans) {
        transactionHistoryListAdapter = new TransactionHistoryListAdapter(mContext, transactionHistoryBeans, new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context mContext) {

            }
        });
        mRecyclerView.setAdapter(transactionHistoryListAdapter);
    }
}
