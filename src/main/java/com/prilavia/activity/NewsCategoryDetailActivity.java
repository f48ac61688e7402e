/*
 * Shows the detail screen for one news item whose id comes from the launching intent. The id and
 * the user type are posted to a news-details endpoint. The JSON reply fills the title, dates,
 * journalist, category, an HTML body WebView, two single ad slots and a vertical ad list. A second
 * WebView loads a comment page keyed by the stored user id and the same content id, and it exposes
 * a JavaScript bridge that opens a plain-text share. Pulling the swipe layout repeats the request.
 * Tapping an ad that has a redirect URL first reports the click and then opens the URL in
 * WebViewActivity.
 */
package com.prilavia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.prilavia.R;
import com.prilavia.adapter.AdvertisementListAdapter;
import com.prilavia.bean.AdvertisementBean;
import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsCategoryDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built from the runtime class, so a subclass would log under its own name.
     */
    private String TAG = getClass().getName();
    private TextView tvJournalList, tvDate, tvTitle, tvCategoryName;
    private ImageButton btnBack;
    private TextView tvBreakingNews, toolbar_title;
    private WebView tvHTML, wvComment;
    private RecyclerView recyclerAdvertisement;
    private AdvertisementListAdapter advertisementListAdapter;
    /**
     * Set once in onCreate and reused by the refresh listener and the comment-page URL. If the
     * extra is absent it is null, so the request omits the key and the URL holds the text null.
     */
    String content_id;
    private Context mContext;
    private AdView adViewAdvertisement1, adViewAdvertisement2;
    private ImageView ivAdvertisement1, ivAdvertisement2;
    SwipeRefreshLayout swipeToRefresh;
    private TextView tvTwoDate;
    /**
     * Request code that doSocialShare passes along with the activity picker.
     */
    int REQUEST_CODE_MY_PICK = 10001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_category_detail);
        mContext = this;
        // Views must exist before the request starts, because every callback touches
        // swipeToRefresh and the result views.
        initViews();
        setHeader();
        // Read before getCategoryNews and openWebView, since both depend on this field.
        content_id = getIntent().getStringExtra("content_id");
        getCategoryNews(content_id);
        openWebView();
        setGoogleAdv();
        
        // A refresh reuses the same content_id, so it re-renders the same item and rebuilds the ad
        // list adapter.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each callback of the request, and the no-network return, clears this flag again.
                swipeToRefresh.setRefreshing(true);
                getCategoryNews(content_id);
            }
        });
    }

    private void setGoogleAdv() {
        // Starts the Mobile Ads SDK. The completion listener does nothing, and no code here waits
        // for it before setData calls loadAd.
        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private void initViews() {
        adViewAdvertisement1 = findViewById(R.id.adViewAdvertisement1);
        adViewAdvertisement2 = findViewById(R.id.adViewAdvertisement2);
        swipeToRefresh = findViewById(R.id.swipeToRefresh);
        swipeToRefresh.setColorSchemeResources(R.color.colorAccent);
        ivAdvertisement1 = findViewById(R.id.ivAdvertisement1);
        ivAdvertisement2 = findViewById(R.id.ivAdvertisement2);
        wvComment = findViewById(R.id.wvComment);
        // JavaScript and the bridge are set up here, before openWebView loads the comment page, so
        // page scripts can reach the bridge.
        wvComment.getSettings().setJavaScriptEnabled(true);
        wvComment.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page script sees this object as window.Android, so a call like
        // Android.startNewActivity(url) lands in WebAppInterface.
        wvComment.addJavascriptInterface(new WebAppInterface(mContext), "Android");

        tvHTML = findViewById(R.id.tvHTML);
        // JavaScript is enabled so that scripts embedded in the server's htm markup run when
        // setData loads it.
        tvHTML.getSettings().setJavaScriptEnabled(true);
        tvHTML.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        tvTitle = findViewById(R.id.tvTitle);
        tvBreakingNews = findViewById(R.id.tvBreakingNews);
        tvCategoryName = findViewById(R.id.tvCategoryName);
        tvJournalList = findViewById(R.id.tvJournalList);
        tvDate = findViewById(R.id.tvDate);
        tvTwoDate = findViewById(R.id.tvTwoDate);

        //*******************Advertisement*************//*
        recyclerAdvertisement = findViewById(R.id.recyclerAdvertisement);
        // The ad list's size does not depend on its contents, so the RecyclerView can skip
        // re-measuring on item changes.
        recyclerAdvertisement.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerAdvertisement.setLayoutManager(linearLayoutManager);

    }

    private void setHeader() {
        // Any failure here, such as a missing view, is only printed. The screen stays open without
        // a working back button or title.
        try {
            btnBack = findViewById(R.id.btnBack);
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText(R.string.detail);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void getCategoryNews(String content_id) {
        try {
            // With no network the spinner is cleared right away and no request is built.
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                swipeToRefresh.setRefreshing(false);
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress();
            // User type comes from a static field on HomeActivity. A null or blank value is sent
            // as an empty string rather than left out.
            String userType = HomeActivity.typeStatus;
            if (UtilMethod.isStringNullOrBlank(userType)) {
                userType = "";
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content_id", content_id);
            jsonObject.put("type", userType);

            // Every outcome clears the pull-to-refresh spinner and the progress indicator, so
            // neither stays shown after a reply or an error.
            GlobalValues.getMethodManagerObj(mContext, "https://portal.example/api/news_details", jsonObject.toString(), true, new MethodManager() {
                @Override
                public void onError() {
                    swipeToRefresh.setRefreshing(false);
                    hideProgress();
                }

                @Override
                public void onError(String error) {
                    swipeToRefresh.setRefreshing(false);
                    hideProgress();
                }

                @Override
                public void onResponse(String response) {
                    swipeToRefresh.setRefreshing(false);
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("responseCode");
                        String message = jsonObject.optString("message");
                        // Only a responseCode that reads as "200" is rendered. optString turns a
                        // numeric 200 into "200" too. Any other code toasts the server's message
                        // and keeps the current contents.
                        if (responseCode.equals("200")) {
                            ArrayList<AdvertisementBean> adsList = new ArrayList<>();
                            HomeItemBean homeItemBean = new HomeItemBean();
                            // The instanceof check guards against a missing, null or non-array
                            // "ads". In those cases adsList stays empty and setData still installs
                            // an empty list adapter.
                            if (jsonObject.opt("ads") instanceof JSONArray) {
                                JSONArray jsonArrayAdd = jsonObject.getJSONArray("ads");
                                Log.e("JSONArray", "" + jsonArrayAdd);
                                if (jsonArrayAdd.length() > 0) {
                                    for (int i = 0; i < jsonArrayAdd.length(); i++) {
                                        AdvertisementBean bean = new AdvertisementBean();
                                        JSONObject adsObject = jsonArrayAdd.getJSONObject(i);
                                        bean.setAdvertisement_id(adsObject.optString("advertisement_id"));
                                        bean.setRedirect_url(adsObject.optString("redirect_url"));
                                        bean.setAdvertisement_pic(adsObject.optString("advertisement_pic"));
                                        bean.setAdvertisement_script(adsObject.optString("advertisement_script"));
                                        bean.setLocation_type(adsObject.optString("location_type"));
                                        adsList.add(bean);
                                    }
                                }
                            }
                            String htm = jsonObject.optString("htm");
                            // When "news_row" is not an object, homeItemBean keeps its unset
                            // fields and setData writes those into the text views.
                            if (jsonObject.opt("news_row") instanceof JSONObject) {
                                JSONObject newsRowObj = jsonObject.optJSONObject("news_row");
                                homeItemBean.setFile_url(newsRowObj.optString("file_url"));
                                homeItemBean.setContent_id(newsRowObj.optString("content_id"));
                                homeItemBean.setCategory_id(newsRowObj.optString("category_id"));
                                homeItemBean.setCategory_name(newsRowObj.optString("category_name"));
                                homeItemBean.setJournalist(newsRowObj.optString("journalist"));
                                homeItemBean.setTitle(newsRowObj.optString("title"));
                                homeItemBean.setSlug(newsRowObj.optString("slug"));
                                homeItemBean.setContent(newsRowObj.optString("content"));
                                homeItemBean.setCreated_at(newsRowObj.optString("created_at"));
                                homeItemBean.setTotal_comment(newsRowObj.optString("total_comment"));
                                homeItemBean.setTags(newsRowObj.optString("tags"));
                                homeItemBean.setIs_featured(newsRowObj.optString("is_featured"));
                                homeItemBean.setIs_breaking_news(newsRowObj.optString("is_breaking_news"));
                                homeItemBean.setType(newsRowObj.optString("type"));
                            }

                            // Both beans are always created, so setData can call their getters
                            // even when "ads1" or "ads2" is absent from the reply.
                            AdvertisementBean adds1 = new AdvertisementBean();
                            AdvertisementBean adds2 = new AdvertisementBean();

                            if (jsonObject.opt("ads1") instanceof JSONObject) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("ads1");
                                adds1.setAdvertisement_id(jsonObject1.optString("advertisement_id"));
                                adds1.setRedirect_url(jsonObject1.optString("redirect_url"));
                                adds1.setAdvertisement_pic(jsonObject1.optString("advertisement_pic"));
                                adds1.setAdvertisement_script(jsonObject1.optString("advertisement_script"));
                                adds1.setLocation_type(jsonObject1.optString("location_type"));

                            }

                            if (jsonObject.opt("ads2") instanceof JSONObject) {
                                JSONObject jsonObject2 = jsonObject.optJSONObject("ads2");
                                adds2.setAdvertisement_id(jsonObject2.optString("advertisement_id"));
                                adds2.setRedirect_url(jsonObject2.optString("redirect_url"));
                                adds2.setAdvertisement_pic(jsonObject2.optString("advertisement_pic"));
                                adds2.setAdvertisement_script(jsonObject2.optString("advertisement_script"));
                                adds2.setLocation_type(jsonObject2.optString("location_type"));

                            }
                            setData(adsList, homeItemBean, htm, adds1, adds2);
                        } else {
                            UtilMethod.showToast(message, mContext);
                        }
                    } catch (Exception exception) {
                        Log.e(TAG, exception.toString());
                    }
                }
            }).execute();
        } catch (Exception exception) {
            swipeToRefresh.setRefreshing(false);
            hideProgress();
            Log.e(TAG, exception.toString());
        }
    }

    /**
     * Renders a parsed reply into the views. Each of the two ad slots shows either an image, an
     * AdMob banner or nothing. Each slot's click opens its redirect URL after reporting the click.
     * A new list adapter replaces the old one on every call.
     */
    private void setData(ArrayList<AdvertisementBean> adsList, HomeItemBean homeItemBean, String htm, final AdvertisementBean adds1, final AdvertisementBean adds2) {

        // A picture takes priority over a script. For example, pic "" with a non-blank script
        // shows the banner, while a non-blank pic shows the image whatever the script holds.
        // Neither being set hides both views.
        if (!UtilMethod.isStringNullOrBlank(adds1.getAdvertisement_pic())) {
            adViewAdvertisement1.setVisibility(View.GONE);
            ivAdvertisement1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(adds1.getAdvertisement_pic()).into(ivAdvertisement1);
        } else if (!UtilMethod.isStringNullOrBlank(adds1.getAdvertisement_script())) {
            ivAdvertisement1.setVisibility(View.GONE);
            // The script text is only tested for presence. The banner loads a generic AdRequest
            // with none of the bean's data.
            AdRequest adRequest = new AdRequest.Builder().build();
            adViewAdvertisement1.loadAd(adRequest);
            adViewAdvertisement1.setVisibility(View.VISIBLE);
        } else {
            adViewAdvertisement1.setVisibility(View.GONE);
            ivAdvertisement1.setVisibility(View.GONE);
        }

        // The listener is attached even when the image is hidden, and it captures this response's
        // adds1. A later refresh replaces it.
        ivAdvertisement1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilMethod.isStringNullOrBlank(adds1.getRedirect_url())) {
                    UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                } else {
                    // The report is posted before the browser opens, and the navigation does not
                    // wait for it or depend on its result, even when there is no network.
                    advertisementAction(adds1.getAdvertisement_id());
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", adds1.getRedirect_url());
                    startActivity(intent);
                }
            }
        });

        // Same flow as the first slot, for adds2.
        ivAdvertisement2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilMethod.isStringNullOrBlank(adds2.getRedirect_url())) {
                    UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                } else {
                    advertisementAction(adds2.getAdvertisement_id());
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", adds2.getRedirect_url());
                    startActivity(intent);
                }
            }
        });

        if (!UtilMethod.isStringNullOrBlank(adds2.getAdvertisement_pic())) {
            adViewAdvertisement2.setVisibility(View.GONE);
            ivAdvertisement2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(adds2.getAdvertisement_pic()).into(ivAdvertisement2);
        } else if (!UtilMethod.isStringNullOrBlank(adds2.getAdvertisement_script())) {
            ivAdvertisement2.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adViewAdvertisement2.loadAd(adRequest);
            adViewAdvertisement2.setVisibility(View.VISIBLE);
        } else {
            adViewAdvertisement2.setVisibility(View.GONE);
            ivAdvertisement2.setVisibility(View.GONE);
        }

        tvTitle.setText(homeItemBean.getTitle());
        // Shows the Published_On label, a space, and then created_at exactly as the server sent
        // it. tvTwoDate gets the raw value alone.
        tvDate.setText(getResources().getString(R.string.Published_On) + " " + homeItemBean.getCreated_at());
        tvTwoDate.setText(homeItemBean.getCreated_at());
        tvJournalList.setText(homeItemBean.getJournalist());
        tvCategoryName.setText(homeItemBean.getCategory_name());
        // A null base URL means relative links in htm have no origin to resolve against. The
        // markup is treated as UTF-8 HTML.
        tvHTML.loadDataWithBaseURL(null, htm, "text/html", "UTF-8", null);

        advertisementListAdapter = new AdvertisementListAdapter(mContext,
                adsList,
                new ClickEvent() {
                    @Override
                    public void onClick(int pos, int adapterPosition, Context context) {
                        // Only event code 1 acts. adapterPosition indexes adsList directly, so it
                        // must be a valid position in the list this adapter was built with.
                        if (pos == 1) {
                            if (UtilMethod.isStringNullOrBlank(adsList.get(adapterPosition).getRedirect_url())) {
                                UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                            } else {
                                advertisementAction(adsList.get(adapterPosition).getAdvertisement_id());
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                intent.putExtra("url", adsList.get(adapterPosition).getRedirect_url());
                                startActivity(intent);
                            }
                        }
                    }
                });
        recyclerAdvertisement.setAdapter(advertisementListAdapter);
    }

    private class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /** Share the given text from the web page */
        @JavascriptInterface
        public void startNewActivity(String url) {
            Log.e("LOGIN::", "Clicked "+url);
            shareIntent(url);
        }
    }
    private void shareIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the share start as its own task. The call arrives on a WebView-owned
        // thread rather than through a normal UI click.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,url);
        startActivity(intent);
    }

    private void openWebView() {
        // A user with no stored id is sent as "0". For example, user 42 viewing content 7 gives
        // u=42&content_id=7 in the query.
        String userId = SessionManager.getSharedPreferences(mContext, "UserID");
        if (UtilMethod.isStringNullOrBlank(userId)) {
            userId = "0";
        }
        String url = "https://portal.example/home/test?u="+userId+"&content_id="+content_id;
        Log.e("detail = ",url);
        wvComment.loadUrl(url);
        // These settings repeat what initViews already applied to wvComment. They run after
        // loadUrl has been issued.
        WebSettings webSetting = wvComment.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

    }

    /**
     * Required by View.OnClickListener, but no view registers this activity as its listener; the
     * back button uses its own anonymous listener.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Builds a plain-text ACTION_SEND and lists every activity that can handle it. It makes one
     * package-targeted send intent per match and opens an activity picker with the base intent
     * plus those as initial choices. If nothing resolves, no picker is launched.
     */
    private void doSocialShare(String subject, String body, String url) {
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TITLE, subject);
        share.putExtra(Intent.EXTRA_TEXT, url);
        share.putExtra(Intent.EXTRA_TEXT, body);
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                Intent targetedShare = new Intent(Intent.ACTION_SEND);
                targetedShare.setType("text/plain");
                // The package name is lower-cased before being set as the explicit target.
                targetedShare.setPackage(info.activityInfo.packageName.toLowerCase());
                targetedShareIntents.add(targetedShare);
            }
            Intent chooserIntent = new Intent();
            chooserIntent.setAction(Intent.ACTION_PICK_ACTIVITY);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, subject);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, share);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray());
            // The picker result comes back under REQUEST_CODE_MY_PICK.
            startActivityForResult(chooserIntent, REQUEST_CODE_MY_PICK);
        }
    }

    /**
     * Reports an ad click to the advertisement-action endpoint, sending the country code and IP
     * address that SplashActivity holds statically. Error callbacks do nothing. A reply with a
     * code other than "200" toasts the server's message.
     */
    private void advertisementAction(String advertisementId) {
        try {
            // Without a network the report is dropped after an error toast, but the caller still
            // goes on to open the ad's URL.
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            // The user id is sent exactly as read, with no "0" default like the one openWebView
            // applies.
            String userId = SessionManager.getSharedPreferences(mContext, "UserID");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("country_code", SplashActivity.countryCodeStr);
            jsonObject.put("advertisement_id", advertisementId);
            jsonObject.put("user_id", userId);
            jsonObject.put("ip_address", SplashActivity.ipAddress);


            GlobalValues.getMethodManagerObj(mContext, "https://portal.example/api/advertisement_action", jsonObject.toString(), true, new MethodManager() {
                @Override
                public void onError() {
                }

                @Override
                public void onError(String error) {
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("responseCode");
                        String message = jsonObject.optString("message");
                        if (!responseCode.equals("200")) {
                            UtilMethod.showToast(message, mContext);
                        }
                    } catch (Exception exception) {
                        Log.e(TAG, exception.toString());
                    }
                }
            }).execute();
        } catch (Exception exception) {
            // JSON building or request start-up failures are only logged, so a failed report never
            // interrupts opening the ad.
            Log.e(TAG, exception.toString());
        }
    }
}
