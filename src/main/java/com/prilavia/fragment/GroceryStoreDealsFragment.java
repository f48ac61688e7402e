/*
 * Inflates the grocery store deals layout, keeps the host activity both as a Context and as a
 * HomeActivity, and passes the view to initViews before returning it.
 */
package com.prilavia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavia.R;
import com.prilavia.activity.HomeActivity;
import com.prilavia.utility.UtilMethod;

public class GroceryStoreDealsFragment extends BaseFragment implements View.OnClickListener {
    public String TAG = this.getClass().getName();
    Context mContext;
    HomeActivity homeActivity;

    public GroceryStoreDealsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_grocery_store_deals, container, false);
        mContext = getActivity();
        // The cast needs HomeActivity as the host; any other host throws ClassCastException here.
        homeActivity = (HomeActivity) getActivity();
        initViews(view);
        return view;
    }

    private void initViews(View view) {
    }

    @Override
    public void onClick(View view) {
        // Hides the soft keyboard for the tapped view first.
        UtilMethod.hideKeyBoard(mContext, view);
        int id = view.getId();
    }
}
