package com.prilavia.adapter;

import android.content.Context;

import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;

import java.util.ArrayList;

/**
 * The front page's top stories rows: rows as CommunityCenterListAdapter shows them; a row tap reports code 1 with
 * its position.
 */
public class TopStoriesListAdapter extends CommunityCenterListAdapter {

    public TopStoriesListAdapter(Context mContext, ArrayList<HomeItemBean> myList, ClickEvent listener) {
        super(mContext, myList, listener);
    }
}
