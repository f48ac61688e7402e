package com.prilavia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.prilavia.adapter.NameIdListAdapter;
import com.prilavia.bean.NameIdBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.fragment.GroceryStoreDealsFragment;
import com.prilavia.fragment.HomeFragment;
import com.prilavia.fragment.MoreFragment;
import com.prilavia.fragment.SendUsTipsFragment;
import com.prilavia.fragment.VICRegionalFragment;
import com.prilavia.restApi.WebService;
import com.prilavia.utility.Constant;
import com.prilavia.utility.UtilMethod;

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
    public static int catSelectPos = -1;

    Context mContext;
    DrawerLayout drawerLayout;
    TextView toolbar_title;
    TextView btnMenu;
    RecyclerView recyclerScreens;
    ArrayList<NameIdBean> screenList;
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
        initViews();
        createScreenList();
        displayView(Constant.HOME, homeArguments("0", null));
    }

    /**
     * The arguments HomeFragment reads: its "type" ("0" the VI front page while checkStatus is
     * "1") and the "category_id" it lists.
     */
    private Bundle homeArguments(String type, String categoryId) {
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
        recyclerScreens = findViewById(R.id.recyclerScreens);
        recyclerScreens.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onClick(View view) {
        UtilMethod.hideKeyBoard(mContext, view);
        switch (view.getId()) {
            case R.id.btnMenu:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            default:
                break;
        }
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
                int status = Integer.parseInt(screenList.get(pos).getId());
                displayView(status, status == Constant.HOME ? homeArguments("0", null) : null);
            }
        }));
    }

    /**
     * Shows screen `status` (a Constant screen number) in content_frame with the side panel's name
     * as the title. A screen with no fragment leaves the current one.
     */
    public void displayView(int status, Bundle b) {
        fragment = null;
        switch (status) {
            case Constant.HOME:
                fragment = new HomeFragment();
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
            if (b != null && !b.isEmpty())
                fragment.setArguments(b);
            for (NameIdBean screen : screenList) {
                if (screen.getId().equals(String.valueOf(status))) {
                    toolbar_title.setText(screen.getName());
                }
            }
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, fragment, status + "");
            fragmentTransaction.addToBackStack(status + "");
            fragmentTransaction.commit();
        }
    }
}
