/*
 * Shows payment history rows from a list of TransactionHistoryBean entries, one row per entry.
 * Each row shows the transaction id, payment status, content category, title, gross amount and
 * creation date. Each getter's value goes straight into its TextView with no formatting here.
 * RecyclerView inflates item_menu_transaction_history_list per holder and rebinds by position. A
 * tap on a row's main layout passes that position to the ClickEvent from the constructor.
 */
package com.prilavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.R;
import com.prilavia.bean.TransactionHistoryBean;
import com.prilavia.domain.ClickEvent;

import java.util.ArrayList;

public class TransactionHistoryListAdapter extends RecyclerView.Adapter<TransactionHistoryListAdapter.ViewHolder> {

    ArrayList<TransactionHistoryBean> mList;
    Context mContext;
    ClickEvent myClickListener;

    /**
     * Keeps references to the six text fields and the tappable root layout, found once per
     * inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layMain;
        TextView tvTransactionId, tvPaymentStatus, tvCategory, tvTitle, tvPaymentAmount, tvPaymentDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

             layMain = itemView.findViewById(R.id.layMain);
             tvCategory = itemView.findViewById(R.id.tvCategory);
             tvTransactionId = itemView.findViewById(R.id.tvTransactionId);
             tvTitle = itemView.findViewById(R.id.tvTitle);
             tvPaymentAmount = itemView.findViewById(R.id.tvPaymentAmount);
             tvPaymentStatus = itemView.findViewById(R.id.tvPaymentStatus);
             tvPaymentDate = itemView.findViewById(R.id.tvPaymentDate);

        }
    }

    public TransactionHistoryListAdapter(Context mContext, ArrayList<TransactionHistoryBean> mList, ClickEvent myClickListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.myClickListener = myClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public TransactionHistoryListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu_transaction_history_list, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHistoryListAdapter.ViewHolder holder, final int position) {

                // All six fields are overwritten on every bind, so a recycled row never shows
                // values left from a previous entry.
                holder.tvTransactionId.setText(mList.get(position).getTxn_id());
                holder.tvPaymentStatus.setText(mList.get(position).getPayment_status());
                holder.tvCategory.setText(mList.get(position).getContent_category());
                holder.tvTitle.setText(mList.get(position).getTitle());
                holder.tvPaymentAmount.setText(mList.get(position).getPayment_gross());
                holder.tvPaymentDate.setText(mList.get(position).getCreated_at());

                // The callback gets action code 1, the bound position and the adapter's context.
                // The caller maps the position back to its own list.
                holder.layMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myClickListener.onClick(1,position, mContext);
                    }
                });
    }

}
