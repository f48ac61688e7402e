/*
 * Hosts the signed-in user's account screens: a horizontal RecyclerView of eight fixed menu
 * entries built from NameIdBean pairs, and a content frame that displayView fills with one
 * fragment for each numeric status. onCreate must build the menu list and the fragment manager
 * before the adapter is attached and the first view is shown, and it opens status 1 (the profile
 * fragment) straight away. A tap on an entry goes through the ClickEvent callback to displayView,
 * except entry "8", which clears session preferences and restarts HomeActivity. The back button
 * and system back both leave for HomeActivity in a fresh task.
 */
package com.prilavia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.R;
import com.prilavia.adapter.AfterLoginMenuListAdapter;
import com.prilavia.bean.NameIdBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.fragment.MyLegalNoticeInformationFragment;
import com.prilavia.fragment.MyObituaryInformationFragment;
import com.prilavia.fragment.MyRealEstateInformationFragment;
import com.prilavia.fragment.MySavedItemsFragment;
import com.prilavia.fragment.ResetPasswordFragment;
import com.prilavia.fragment.TranslationHistoryFragment;
import com.prilavia.fragment.UserProfileFragment;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class AfterLoginMenuActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView mRecycler;
    AfterLoginMenuListAdapter afterLoginMenuListAdapter;
    ArrayList<NameIdBean> menuList;
    /**
     * Holds the status most recently passed to displayView, including a status that matched no
     * case.
     */
    int currentViewId;
    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * Set to the status of each fragment that is actually committed; an unmatched status leaves it
     * unchanged.
     */
    int currentActiveState;
    TextView toolbar_title;
    ImageButton btnBack;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_login_menu);

        mContext = AfterLoginMenuActivity.this;
        initView();
        createLoginMenuList();
        fragmentManager = getSupportFragmentManager();
        // Needs mRecycler from initView and menuList from createLoginMenuList, so it must run
        // after both.
        setMenuAdb();
        // Runs last because displayView uses the fragmentManager and toolbar_title set up above.
        displayView(1, null);
    }


    public void initView() {
        mRecycler = findViewById(R.id.mRecycler);
        mRecycler.setHasFixedSize(true);
        // Entries scroll sideways, in the order createLoginMenuList adds them.
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        toolbar_title = findViewById(R.id.toolbar_title);
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Hides the soft keyboard for every click, before the switch below runs.
        UtilMethod.hideKeyBoard(mContext, view);
        switch (view.getId()) {
            case R.id.btnBack:
                Intent goHome = new Intent(mContext, HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so
                // HomeActivity becomes the only screen and back cannot return here.
                goHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(goHome);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Maps status 1 to 7 to a new fragment and its toolbar title, puts that fragment in
     * content_frame in place of the current one, and records the change on the back stack. Any
     * other status matches no case and leaves fragment null, so nothing is committed and the
     * screen and title stay as they were. Exceptions are only printed.
     */
    public void displayView(int status, Bundle b) {
        try {
            // Cleared on each call so that the null check below can tell whether a case matched.
            fragment = null;
            fragmentTransaction = fragmentManager.beginTransaction();
            currentViewId = status;
            switch (status) {
                case 1:
                    fragment = new UserProfileFragment();
                    toolbar_title.setText(getResources().getString(R.string.Update_Personal_Information));
                    break;
                case 2:
                    fragment = new ResetPasswordFragment();
                    toolbar_title.setText(getResources().getString(R.string.Reset_Password));
                    break;
                case 3:
                    fragment = new TranslationHistoryFragment();
                    toolbar_title.setText(getResources().getString(R.string.Transaction_History));
                    break;
                case 4:
                    fragment = new MySavedItemsFragment();
                    toolbar_title.setText(getResources().getString(R.string.My_Saved_Items));
                    break;
                case 5:
                    fragment = new MyRealEstateInformationFragment();
                    toolbar_title.setText(getResources().getString(R.string.My_Real_Estate_Information));
                    break;
                case 6:
                    fragment = new MyObituaryInformationFragment();
                    toolbar_title.setText(getResources().getString(R.string.My_Obituary_Information));
                    break;
                case 7:
                    fragment = new MyLegalNoticeInformationFragment();
                    toolbar_title.setText(getResources().getString(R.string.My_Legal_Notice_Information));
                    break;

            }

            if (fragment != null) {
                // Arguments are set only for a bundle that is non-null and non-empty; every call
                // in this class passes null, so these fragments start without arguments.
                if (b != null && !b.isEmpty())
                    fragment.setArguments(b);


                // The tag and the back-stack name are the status as text, so status 4 gives "4"
                // and that fragment can be found by the tag "4".
                fragmentTransaction.replace(R.id.content_frame, fragment, status + "");
                fragmentTransaction.addToBackStack(status + "");

                currentActiveState = status;
                if (currentActiveState != status) {
                    fragmentTransaction.addToBackStack(status + "");
                    currentActiveState = status;
                }
                fragmentTransaction.commit();

            }

        } catch (Exception e) {
            // A failure is only printed, and the previous fragment stays on screen.
            e.printStackTrace();
        }
    }

    private void setMenuAdb() {
        afterLoginMenuListAdapter = new AfterLoginMenuListAdapter(mContext, menuList, new ClickEvent() {
            @Override
            public void onClick(int outerClickType, int innerClickType, Context mContext) {

                // innerClickType is used as a position in menuList. Dispatch goes by the bean's
                // id, not by that position.
                switch (menuList.get(innerClickType).getId()) {
                    case "1":
                        displayView(1, null);
                        break;
                    case "2":
                        displayView(2, null);
                        break;
                    case "3":
                        displayView(3, null);
                        break;
                    case "4":
                        displayView(4, null);
                        break;
                    case "5":
                        displayView(5, null);
                        break;
                    case "6":
                        displayView(6, null);
                        break;
                    case "7":
                        displayView(7, null);
                        break;
                    case "8":
                        // The logout path clears SessionManager's stored preferences, then
                        // restarts HomeActivity in a new task the same way the back button does.
                        SessionManager.clearPrefData(mContext);
                        Intent goHome = new Intent(mContext, HomeActivity.class);
                        goHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(goHome);
                        finish();
                        break;
                }
            }
        });
        mRecycler.setAdapter(afterLoginMenuListAdapter);

    }

    /**
     * Builds the eight entries in display order. Each id is the string the click callback switches
     * on: ids "1" to "7" match displayView's status numbers and "8" means logout. The titles use
     * the same string resources that displayView puts in the toolbar.
     */
    private void createLoginMenuList() {
        menuList = new ArrayList<>();

        menuList.add(new NameIdBean(getResources().getString(R.string.Update_Personal_Information), "1"));
        menuList.add(new NameIdBean(getResources().getString(R.string.Reset_Password), "2"));
        menuList.add(new NameIdBean(getResources().getString(R.string.Transaction_History), "3"));
        menuList.add(new NameIdBean(getResources().getString(R.string.My_Saved_Items), "4"));
        menuList.add(new NameIdBean(getResources().getString(R.string.My_Real_Estate_Information), "5"));
        menuList.add(new NameIdBean(getResources().getString(R.string.My_Obituary_Information), "6"));
        menuList.add(new NameIdBean(getResources().getString(R.string.My_Legal_Notice_Information), "7"));
        menuList.add(new NameIdBean(getResources().getString(R.string.Logout), "8"));

    }


    @Override
    public void onBackPressed() {
        // Lets the base handling run first, then always starts HomeActivity in a cleared task and
        // finishes, so back leaves this screen instead of stepping through earlier menu fragments.
        super.onBackPressed();
        Intent goHome = new Intent(mContext, HomeActivity.class);
        goHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(goHome);
        finish();
    }

}
