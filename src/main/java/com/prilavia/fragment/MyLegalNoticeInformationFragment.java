/*
 * Lists the logged-in user's own legal notices for one type at a time and lets a row delete its
 * notice. callStatus holds the selected type: "1" at start and after a tvVI tap, "2" after a
 * tvCaribbean tap, and each tap restyles both text views and reloads. legalNoticesList posts the
 * stored user id with that type, parses category_news into HomeItemBean rows and binds them
 * through setCategoryAdb, whose callback maps action tag 2 to deleteLegalNotice. A successful
 * delete reloads the list with the current callStatus, so the screen stays on the chosen type.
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
import com.prilavia.adapter.MenuLegalNoticeListAdapter;
import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.restApi.AsyHandler;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyLegalNoticeInformationFragment extends BaseFragment implements View.OnClickListener {
    public String TAG = this.getClass().getName();
    Context mContext;
    AfterLoginMenuActivity homeActivity;
    RecyclerView mRecyclerView;
    MenuLegalNoticeListAdapter menuLegalNoticeListAdapter;
    /**
     * Current notice type sent to the server; shared by the tab clicks, the first load and the
     * reload after a delete.
     */
    String callStatus = "1";
    TextView tvCaribbean, tvVI;

    public MyLegalNoticeInformationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_legal_notice_information, container, false);
        mContext = getActivity();
        // Any host other than AfterLoginMenuActivity makes this cast throw ClassCastException.
        homeActivity = (AfterLoginMenuActivity) getActivity();
        initViews(view);
        // The first load comes after initViews because the reply is bound into mRecyclerView.
        legalNoticesList(callStatus);
        return view;
    }

    private void initViews(View view) {
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        tvCaribbean = view.findViewById(R.id.tvCaribbean);
        tvVI = view.findViewById(R.id.tvVI);
        tvCaribbean.setOnClickListener(this);
        tvVI.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        UtilMethod.hideKeyBoard(mContext, view);
        int id = view.getId();
        switch (id) {
            case R.id.tvCaribbean:
                // Selecting this tab gives tvCaribbean the solid red color with white text and
                // gives tvVI the red outline drawable with red text; a color resource loaded with
                // getDrawable fills the view as a plain color.
                tvVI.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_rectangle));
                tvCaribbean.setBackground(getResources().getDrawable(R.color.red_color));
                tvVI.setTextColor(getResources().getColor(R.color.red_color));
                tvCaribbean.setTextColor(getResources().getColor(R.color.white));
                // The type is stored before reloading, so a later delete reloads this same type;
                // tapping the already selected tab still fetches again.
                callStatus = "2";
                legalNoticesList(callStatus);
                break;
            case R.id.tvVI:
                // Mirror of the branch above: tvVI takes the solid red and white text, tvCaribbean
                // the outline.
                tvVI.setBackground(getResources().getDrawable(R.color.red_color));
                tvCaribbean.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_rectangle));
                tvVI.setTextColor(getResources().getColor(R.color.white));
                tvCaribbean.setTextColor(getResources().getColor(R.color.red_color));
                callStatus = "1";
                legalNoticesList(callStatus);
                break;
        }
    }

    /**
     * The callback captures this mList, so pos indexes the same list the adapter shows, and a pos
     * outside its size makes get throw IndexOutOfBoundsException. Tags other than 2 are ignored.
     * Example: with pos 2, mList.get(2) supplies the third row's content_id, which holds that
     * notice's legal_notice_id.
     */
    private void setCategoryAdb(ArrayList<HomeItemBean> mList) {
        menuLegalNoticeListAdapter = new MenuLegalNoticeListAdapter(mContext, mList, new ClickEvent() {
            @Override
            public void onClick(int TAG, int pos, Context context) {
                // tag 2 is the delete action
                if (TAG == 2) {
                    String legalNoticeId = mList.get(pos).getContent_id();
                    deleteLegalNotice(legalNoticeId, pos);

                }
            }
        });
        mRecyclerView.setAdapter(menuLegalNoticeListAdapter);
    }

    /**
     * Posts the stored user id and the given type to the user notices list endpoint, then binds
     * the parsed rows. With no network it shows an error before any progress appears; after
     * showProgress, the reply, both error callbacks and the outer catch each hide it.
     */
    private void legalNoticesList(String type) {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress(mContext);
            JSONObject jsonobj = new JSONObject();
            jsonobj.put("user_id", SessionManager.getSharedPreferences(mContext, "UserID"));
            jsonobj.put("type", type);

            AsyHandler methodManagerObj = GlobalValues.getMethodManagerObj(mContext, "https://api-host.example/api/user_legal_notices_list", jsonobj.toString(), true, new MethodManager() {
                @Override
                public void onResponse(String responseInString) {
                    hideProgress();
                    try {
                        JSONObject Object = new JSONObject(responseInString);

                        String responseCode = Object.optString("responseCode");
                        String message = Object.optString("message");

                        if (responseCode.equals("200")) {

                            // A missing or non-array category_news leaves mList empty, and the
                            // empty list is still bound, clearing the rows shown for the previous
                            // type.
                            Object category_news = Object.opt("category_news");

                            ArrayList<HomeItemBean> mList = new ArrayList<>();
                            if (category_news instanceof JSONArray) {
                                JSONArray jsonArray = Object.getJSONArray("category_news");
                                Log.e("JSONArray", "" + jsonArray);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        HomeItemBean homeItemBean = new HomeItemBean();
                                        JSONObject categoryObject = jsonArray.getJSONObject(i);
                                        homeItemBean.setFile_url(categoryObject.optString("file_url"));
                                        // legal_notice_id is stored in the content_id slot; the
                                        // delete callback reads it back from there.
                                        homeItemBean.setContent_id(categoryObject.optString("legal_notice_id"));
                                        homeItemBean.setCategory_id(categoryObject.optString("category_id"));
                                        homeItemBean.setCategory_name(categoryObject.optString("category_name"));
                                        homeItemBean.setJournalist(categoryObject.optString("journalist"));
                                        homeItemBean.setTitle(categoryObject.optString("title"));
                                        homeItemBean.setSlug(categoryObject.optString("slug"));
                                        homeItemBean.setContent(categoryObject.optString("content"));
                                        homeItemBean.setCreated_at(categoryObject.optString("created_at"));
                                        homeItemBean.setTotal_comment(categoryObject.optString("total_comment"));
                                        homeItemBean.setTags(categoryObject.optString("tags"));
                                        homeItemBean.setIs_featured(categoryObject.optString("is_featured"));
                                        homeItemBean.setIs_breaking_news(categoryObject.optString("is_breaking_news"));
                                        homeItemBean.setType(categoryObject.optString("type"));
                                        mList.add(homeItemBean);
                                    }
                                }
                            }
                            // Each reply builds a fresh adapter, so the delete callback always
                            // works on the list of the latest load.
                            setCategoryAdb(mList);
                        } else {
                            // On a non-200 code only the server's message is shown; the previous
                            // rows stay.
                            UtilMethod.showToast(message, mContext);
                        }
                    } catch (Exception e) {
                        // Malformed JSON is only logged, after the progress was already hidden.
                        Log.e(TAG, e.toString());
                    }
                }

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
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Asks the server to delete one notice for the stored user. On success it reloads the whole
     * list instead of removing the row locally, so the rows and their positions come from a fresh
     * reply.
     */
    private void deleteLegalNotice(String legalNoticeId, int pos) {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress(mContext);
            JSONObject jsonobj = new JSONObject();
            jsonobj.put("user_id", SessionManager.getSharedPreferences(mContext, "UserID"));
            jsonobj.put("legal_notice_id", legalNoticeId);

            AsyHandler methodManagerObj = GlobalValues.getMethodManagerObj(mContext, "https://api-host.example/api/delete_legal_notice", jsonobj.toString(), true, new MethodManager() {
                @Override
                public void onResponse(String responseInString) {
                    // Progress is hidden here and, on success, shown again by the reload.
                    hideProgress();
                    try {
                        JSONObject Object = new JSONObject(responseInString);

                        String responseCode = Object.optString("responseCode");
                        String message = Object.optString("message");

                        if (responseCode.equals("200")) {

                            // Reloads with callStatus so the list keeps the type the user had
                            // selected.
                            legalNoticesList(callStatus);
                        } else {
                            // A failed delete shows the server's message and leaves the list as it
                            // was.
                            UtilMethod.showToast(message, mContext);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }

                // Transport errors only hide the progress; the row remains and no message is
                // shown.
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
            // A JSONException from put or a failure building the request is logged, and the
            // progress shown above is hidden.
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }
}
