/*
 * Shows each NameIdBean's name in a single-TextView row. A tap on that text is reported to the
 * ClickEvent as code 1 with the row's position.
 */
package com.prilavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.R;
import com.prilavia.bean.NameIdBean;
import com.prilavia.domain.ClickEvent;

import java.util.ArrayList;

public class NameIdListAdapter extends RecyclerView.Adapter<NameIdListAdapter.ViewHolder> {
    Context mContext;
    /**
     * The list is kept by reference, and getItemCount and onBindViewHolder read it directly, so
     * the caller must notify the adapter after changing it.
     */
    ArrayList<NameIdBean> countrylist;
    ClickEvent myClickListener;

    public NameIdListAdapter(Context con, ArrayList<NameIdBean> countrylist, ClickEvent myClickListener) {
        this.mContext = con;
        this.countrylist = countrylist;
        this.myClickListener = myClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_country, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NameIdListAdapter.ViewHolder holder, final int position) {
        holder.countryname.setText(countrylist.get(position).getName());

        // The listener is attached to countryname alone, so a tap is reported only if it lands on
        // that view. The position sent is the one captured at this bind.
        holder.countryname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1, position, mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        return countrylist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView countryname;

        public ViewHolder(View itemView) {
            super(itemView);
            countryname = itemView.findViewById(R.id.countryname);
        }
    }

}
