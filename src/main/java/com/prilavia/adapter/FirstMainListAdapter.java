package com.prilavia.adapter;

import android.content.Context;

import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;

import java.util.ArrayList;

/**
 * The front page's left_main tiles (two to a row in its grid): rows as CaribbeanMainListAdapter shows them; a row tap reports code 1 with
 * its position.
 */
public class FirstMainListAdapter extends CaribbeanMainListAdapter {

    public FirstMainListAdapter(Context mContext, ArrayList<HomeItemBean> myList, ClickEvent listener) {
        super(mContext, myList, listener);
    }
}
