package com.prilavia.adapter;

import android.content.Context;

import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;

import java.util.ArrayList;

/**
 * The front page's politics rows: rows as CommunityCenterListAdapter shows them; a row tap reports code 1 with
 * its position.
 */
public class PoliticsListAdapter extends CommunityCenterListAdapter {

    public PoliticsListAdapter(Context mContext, ArrayList<HomeItemBean> myList, ClickEvent listener) {
        super(mContext, myList, listener);
    }
}
