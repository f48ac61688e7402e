/*
 * Shows a list of NameIdBean entries as checkbox rows and keeps each entry's checked flag in step
 * with taps. The list is held in a static field. Creating an adapter therefore replaces the list
 * that every instance, and any outside reader of CustomBrandsCheckBoxAdapter.itemList, sees.
 */
package com.prilavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.R;
import com.prilavia.bean.NameIdBean;
import com.prilavia.domain.ClickEvent;

import java.util.ArrayList;

public class CustomBrandsCheckBoxAdapter extends RecyclerView.Adapter<CustomBrandsCheckBoxAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    public static ArrayList<NameIdBean> itemList;
    private Context ctx;
    ClickEvent myClickListener;

    public CustomBrandsCheckBoxAdapter(Context ctx, ArrayList<NameIdBean> itemList, ClickEvent listener) {

        inflater = LayoutInflater.from(ctx);
        CustomBrandsCheckBoxAdapter.itemList = itemList;
        this.ctx = ctx;
        this.myClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.popup_chack_box_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.checkBox.setChecked(itemList.get(position).isChecked());
        holder.sp_text.setText(itemList.get(position).getName());

        // The tag carries the position of the item now bound. The click handler belongs to a
        // holder that gets recycled, so it reads this tag to reach the current item rather than a
        // fixed one.
        holder.checkBox.setTag(position);

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer pos = (Integer) holder.checkBox.getTag();

                // Flips the bean's flag to match the checkbox, which toggles its own display. The
                // stored ClickEvent listener is not called here.
                if (itemList.get(pos).isChecked()) {
                    itemList.get(pos).setChecked(false);

                } else {
                    itemList.get(pos).setChecked(true);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Holds the label and checkbox, each found once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView sp_text;
        protected CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);

            sp_text = (TextView) itemView.findViewById(R.id.sp_text);
            checkBox = (CheckBox) itemView.findViewById(R.id.CheckBox);
        }
    }

}
