/*
 * Main screen: a drawer of screens and categories, a horizontal category strip, and content_frame,
 * where one screen fragment at a time is shown. onCreate builds the views and the screen list,
 * shows the VI front page, and then requests the categories; the response fills the strip, the
 * side panel and the Caribbean list. Taps on the strip, the side panel and the screen list all
 * pass through displayView, which swaps the fragment, sets the toolbar title and pushes a
 * back-stack entry. The public static selection fields outlive any one instance and are set here
 * on each tap.
 */
package com.prilavia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.R;
import com.prilavia.adapter.CaribbeanCategoryListAdapter;
import com.prilavia.adapter.CategoryListAdapter;
import com.prilavia.adapter.NameIdListAdapter;
import com.prilavia.adapter.SidePanelCategoryListAdapter;
import com.prilavia.bean.CaribbeanCategoryBean;
import com.prilavia.bean.CategoryBean;
import com.prilavia.bean.NameIdBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.fragment.GroceryStoreDealsFragment;
import com.prilavia.fragment.HomeFragment;
import com.prilavia.fragment.LegalNoticesListFragment;
import com.prilavia.fragment.MoreFragment;
import com.prilavia.fragment.ObituariesListFragment;
import com.prilavia.fragment.RealEstateListFragment;
import com.prilavia.fragment.SendUsTipsFragment;
import com.prilavia.fragment.VICRegionalFragment;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.restApi.WebService;
import com.prilavia.utility.Constant;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The main screen. Hosts the screens numbered in Constant in content_frame and switches between
 * them from the side panel.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Edition: "1" VI, "2" Caribbean.
     */
    public static String typeStatus = "1";
    /**
     * "1" while the VI front page is chosen.
     */
    public static String checkStatus = "1";
    /**
     * "1": the category strip highlights the row tapped in it; otherwise row catSelectPos + 2.
     */
    public static String catSelectStatus = "1";
    /**
     * Starts at -1. A side-panel tap sets it to that row's index, and a Caribbean-type tap sets it
     * to -2. It is used only while catSelectStatus is not "1".
     */
    public static int catSelectPos = -1;

    Context mContext;
    DrawerLayout drawerLayout;
    TextView toolbar_title;
    TextView btnMenu;
    TextView tvFilter;
    TextView btnAccount;
    RecyclerView recyclerScreens, recyclerCategory, recyclerSideCategory, recyclerCaribbeanCategory;
    TextView tvMore;
    ArrayList<NameIdBean> screenList;
    /**
     * categoryList holds the two edition rows followed by the same category beans that
     * sideCategoryList holds.
     */
    ArrayList<CategoryBean> categoryList, sideCategoryList;
    ArrayList<CaribbeanCategoryBean> caribbeanCategoryList;
    /**
     * Null until the sidebar_category response has been handled; the side-panel and Caribbean tap
     * handlers redraw it to move the highlight.
     */
    CategoryListAdapter categoryListAdapter;
    SidePanelCategoryListAdapter sidePanelCategoryListAdapter;
    /**
     * Reassigned on every displayView call; it holds only the most recently created screen.
     */
    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mContext = HomeActivity.this;
        fragmentManager = getSupportFragmentManager();
        // initViews must run first, because createScreenList and displayView use recyclerScreens,
        // tvFilter and toolbar_title.
        initViews();
        // The screen list must exist before displayView, which looks up the toolbar title in
        // screenList.
        createScreenList();
        displayView(Constant.HOME, homeArguments("0", null));
        // The front page is committed before the category request is sent, so it does not wait for
        // the network.
        getSidebarCategory();
    }

    /**
     * The arguments HomeFragment reads: its "type" ("0" the VI front page while checkStatus is
     * "1") and the "category_id" it lists.
     */
    private Bundle homeArguments(String type, String categoryId) {
        // Both keys are always put, even when categoryId is null, so the bundle is never empty and
        // displayView always attaches it.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("category_id", categoryId);
        return bundle;
    }

    private void initViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        toolbar_title = findViewById(R.id.toolbar_title);
        btnMenu = findViewById(R.id.btnMenu);
        btnMenu.setOnClickListener(this);
        findViewById(R.id.btnSearch).setOnClickListener(this);
        tvFilter = findViewById(R.id.tvFilter);
        tvFilter.setOnClickListener(this);
        btnAccount = findViewById(R.id.btnAccount);
        btnAccount.setOnClickListener(this);
        recyclerScreens = findViewById(R.id.recyclerScreens);
        recyclerScreens.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerCategory = findViewById(R.id.recyclerCategory);
        // The strip scrolls horizontally; the three side-panel lists scroll vertically.
        recyclerCategory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerSideCategory = findViewById(R.id.recyclerSideCategory);
        recyclerSideCategory.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerCaribbeanCategory = findViewById(R.id.recyclerCaribbeanCategory);
        recyclerCaribbeanCategory.setLayoutManager(new LinearLayoutManager(mContext));
        tvMore = findViewById(R.id.tvMore);
        tvMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        UtilMethod.hideKeyBoard(mContext, view);
        switch (view.getId()) {
            case R.id.btnMenu:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.btnSearch:
                startActivity(new Intent(mContext, SearchListActivity.class));
                break;
            case R.id.tvFilter:
                // The result comes back to onActivityResult under the same request code,
                // Constant.RealEsate.
                startActivityForResult(new Intent(mContext, RealEsateFilterActivity.class), Constant.RealEsate);
                break;
            case R.id.btnAccount:
                // Signed out (no UserID) it leads to sign-in, signed in to the account screens.
                if (UtilMethod.isStringNullOrBlank(SessionManager.getSharedPreferences(mContext, "UserID"))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, AfterLoginMenuActivity.class));
                }
                break;
            case R.id.tvMore:
                // Flipping callStatus and redrawing changes how many rows the side panel shows;
                // the label then names the opposite action.
                sidePanelCategoryListAdapter.callStatus = !sidePanelCategoryListAdapter.callStatus;
                sidePanelCategoryListAdapter.notifyDataSetChanged();
                tvMore.setText(sidePanelCategoryListAdapter.callStatus ? R.string.Show_less : R.string.Show_more);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the categories and the Caribbean news types for the category strip and the side panel.
     */
    private void getSidebarCategory() {
        try {
            // With no network it returns without a message or a retry, so the strip and the side
            // panel stay empty.
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                return;
            }
            JSONObject params = new JSONObject();
            // typeStatus is read when the request is built; because the field is static, a value
            // set by an earlier instance carries over.
            params.put("type", typeStatus);
            GlobalValues.getMethodManagerObj(mContext, WebService.sidebar_category, params.toString(), true, new MethodManager() {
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
                        // getJSONArray throws when a key is missing; the catch below logs it. So a
                        // response without caribbean_categories still fills the strip and side
                        // panel but not the Caribbean list.
                        if (jsonObject.optString("responseCode").equals("200")) {
                            setCategories(jsonObject.getJSONArray("categories"));
                            setCaribbeanCategories(jsonObject.getJSONArray("caribbean_categories"));
                        } else {
                            UtilMethod.showToast(jsonObject.optString("message"), mContext);
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                }
            }).execute();
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }

    /**
     * The strip lists the two editions and then the categories (so category i is row i + 2); the
     * side panel lists the categories, eleven until "more" is tapped.
     */
    private void setCategories(JSONArray categories) {
        categoryList = new ArrayList<>();
        sideCategoryList = new ArrayList<>();
        // The edition rows get only a name, no category id; the strip handler catches positions 0
        // and 1 before any id is read.
        for (String edition : new String[]{getString(R.string.VI), getString(R.string.Caribbean)}) {
            CategoryBean bean = new CategoryBean();
            bean.setCategory_name(edition);
            categoryList.add(bean);
        }
        for (int i = 0; i < categories.length(); i++) {
            JSONObject object = categories.optJSONObject(i);
            CategoryBean bean = new CategoryBean();
            bean.setCategory_id(object.optString("category_id"));
            bean.setCategory_name(object.optString("category_name"));
            bean.setIcons(object.optString("icons"));
            sideCategoryList.add(bean);
        }
        categoryList.addAll(sideCategoryList);
        categoryListAdapter = new CategoryListAdapter(mContext, categoryList, new ClickEvent() {
            @Override
            public void onClick(int tag, int pos, Context context) {
                // Back to highlighting the tapped strip row itself.
                catSelectStatus = "1";
                // Position 0 resets both statics to VI and shows the front page (type "0").
                // Position 1 switches the edition to Caribbean but leaves checkStatus as it was.
                if (pos == 0) {
                    typeStatus = "1";
                    checkStatus = "1";
                    displayView(Constant.HOME, homeArguments("0", null));
                } else if (pos == 1) {
                    typeStatus = "2";
                    displayView(Constant.HOME, homeArguments("2", null));
                } else {
                    // From position 2 on, the row is a category: position 2 is
                    // sideCategoryList[0], because of the two edition rows before it.
                    displayView(Constant.HOME, homeArguments("1", categoryList.get(pos).getCategory_id()));
                }
            }
        });
        recyclerCategory.setAdapter(categoryListAdapter);
        sidePanelCategoryListAdapter = new SidePanelCategoryListAdapter(mContext, sideCategoryList, new ClickEvent() {
            @Override
            public void onClick(int tag, int pos, Context context) {
                drawerLayout.closeDrawer(GravityCompat.START);
                catSelectStatus = "0";
                // With catSelectStatus "0", a tap on side row 0 highlights strip row 2, the same
                // category; notifyDataSetChanged below redraws the strip to show it.
                catSelectPos = pos;
                categoryListAdapter.notifyDataSetChanged();
                displayView(Constant.HOME, homeArguments("1", sideCategoryList.get(pos).getCategory_id()));
            }
        });
        recyclerSideCategory.setAdapter(sidePanelCategoryListAdapter);
        // Shown only with more than eleven categories; with exactly eleven there is nothing more
        // to reveal.
        tvMore.setVisibility(sideCategoryList.size() > 11 ? View.VISIBLE : View.GONE);
    }

    /**
     * The side panel's Caribbean news types; a tap lists that type's news (HomeFragment type "3").
     */
    private void setCaribbeanCategories(JSONArray types) {
        caribbeanCategoryList = new ArrayList<>();
        for (int i = 0; i < types.length(); i++) {
            JSONObject object = types.optJSONObject(i);
            CaribbeanCategoryBean bean = new CaribbeanCategoryBean();
            bean.setNews_type_id(object.optString("news_type_id"));
            bean.setNews_type(object.optString("news_type"));
            bean.setNews_type_url(object.optString("news_type_url"));
            bean.setIcons(object.optString("icons"));
            caribbeanCategoryList.add(bean);
        }
        recyclerCaribbeanCategory.setAdapter(new CaribbeanCategoryListAdapter(mContext, caribbeanCategoryList, new ClickEvent() {
            @Override
            public void onClick(int tag, int pos, Context context) {
                drawerLayout.closeDrawer(GravityCompat.START);
                catSelectStatus = "0";
                // Set to -2 rather than a row index, because the tapped news type has no row in
                // the strip's category list.
                catSelectPos = -2;
                categoryListAdapter.notifyDataSetChanged();
                // The news type id is passed in the "category_id" slot, with type "3" telling
                // HomeFragment to treat it as a news type.
                displayView(Constant.HOME, homeArguments("3", caribbeanCategoryList.get(pos).getNews_type_id()));
            }
        }));
    }

    /**
     * The side panel's screens, each id a Constant screen number.
     */
    private void createScreenList() {
        screenList = new ArrayList<>();
        screenList.add(new NameIdBean(getString(R.string.Home), String.valueOf(Constant.HOME)));
        screenList.add(new NameIdBean(getString(R.string.Real_Estate), String.valueOf(Constant.RealEsate)));
        screenList.add(new NameIdBean(getString(R.string.Legal_Notices), String.valueOf(Constant.LegalNotices)));
        screenList.add(new NameIdBean(getString(R.string.Obituaries), String.valueOf(Constant.Obituaries)));
        screenList.add(new NameIdBean(getString(R.string.Contact_Us), String.valueOf(Constant.ContactUs)));
        screenList.add(new NameIdBean(getString(R.string.Send_Us_Tips), String.valueOf(Constant.SendUsTips)));
        screenList.add(new NameIdBean(getString(R.string.Grocery_Store_Deals), String.valueOf(Constant.GroceryStoreDeals)));
        screenList.add(new NameIdBean(getString(R.string.More), String.valueOf(Constant.More)));
        screenList.add(new NameIdBean(getString(R.string.VI_Regional), String.valueOf(Constant.VICRegional)));
        recyclerScreens.setAdapter(new NameIdListAdapter(mContext, screenList, new ClickEvent() {
            @Override
            public void onClick(int tag, int pos, Context context) {
                drawerLayout.closeDrawer(GravityCompat.START);
                // The id was stored as text in createScreenList, so parsing it gives back the
                // Constant number.
                int status = Integer.parseInt(screenList.get(pos).getId());
                // Only Home gets arguments, the VI front page. Other screens get null, and Contact
                // Us opens a WebViewActivity instead of a fragment.
                displayView(status, status == Constant.HOME ? homeArguments("0", null) : null);
            }
        }));
    }

    /**
     * Shows screen `status` (a Constant screen number) in content_frame with the side panel's name
     * as the title. A screen with no fragment leaves the current one.
     */
    public void displayView(int status, Bundle b) {
        // Cleared first so that Contact Us or an unknown number leaves it null and no transaction
        // runs.
        fragment = null;
        switch (status) {
            case Constant.HOME:
                fragment = new HomeFragment();
                break;
            case Constant.RealEsate:
                fragment = new RealEstateListFragment();
                break;
            case Constant.LegalNotices:
                fragment = new LegalNoticesListFragment();
                break;
            case Constant.Obituaries:
                fragment = new ObituariesListFragment();
                break;
            case Constant.ContactUs:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", WebService.contact_us));
                break;
            case Constant.SendUsTips:
                fragment = new SendUsTipsFragment();
                break;
            case Constant.GroceryStoreDeals:
                fragment = new GroceryStoreDealsFragment();
                break;
            case Constant.More:
                fragment = new MoreFragment();
                break;
            case Constant.VICRegional:
                fragment = new VICRegionalFragment();
                break;
        }
        if (fragment != null) {
            // Null or empty bundles are skipped; for example, filter results whose intent had no
            // extras arrive as null.
            if (b != null && !b.isEmpty())
                fragment.setArguments(b);
            // The filter button appears only on the real estate screen, since its result is
            // handled only as a real estate screen.
            tvFilter.setVisibility(status == Constant.RealEsate ? View.VISIBLE : View.GONE);
            // Screen ids are unique within screenList, so at most one entry matches; a number with
            // no entry keeps the previous title.
            for (NameIdBean screen : screenList) {
                if (screen.getId().equals(String.valueOf(status))) {
                    toolbar_title.setText(screen.getName());
                }
            }
            fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes whatever fragment content_frame held; the fragment tag and the
            // back-stack name are both the screen number as text.
            fragmentTransaction.replace(R.id.content_frame, fragment, status + "");
            // Every switch is pushed, so Back steps back through the screens shown before.
            fragmentTransaction.addToBackStack(status + "");
            fragmentTransaction.commit();
        }
    }

    /**
     * The real estate filter's results (its sales, rents and ads) open the real estate screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter, or a result without data, leaves the current screen as it is.
        if (requestCode == Constant.RealEsate && resultCode == RESULT_OK && data != null) {
            displayView(Constant.RealEsate, data.getExtras());
        }
    }
}
