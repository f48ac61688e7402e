/*
 * Binds a list of home news items into rows showing title, HTML description, date, journalist, a
 * summed comment count and a breaking-news label, and fills a two-slot ad area in two rows. The
 * four advertisement beans are read from the HomeBean once in the constructor. The fourth row
 * shows the two top ads and the last row shows the left and right ads, each slot as a Glide
 * picture or an AdMob banner. Taps reach the shared ClickEvent as code 1 (row), code 2 (ad area,
 * with position) or code 3 (ad picture, with advertisement id, after a WebViewActivity opens).
 */
package com.prilavia.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.prilavia.R;
import com.prilavia.activity.WebViewActivity;
import com.prilavia.bean.AdvertisementBean;
import com.prilavia.bean.HomeBean;
import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class LeftOthersListAdapter extends RecyclerView.Adapter<LeftOthersListAdapter.ViewHolder> {
    ArrayList<HomeItemBean> mList;
    ClickEvent myClickListener;
    Context mContext;
    /**
     * Ads for the two slots: homeTop1 and homeTop2 fill ivHomeTop1/adView1 and ivHomeTop2/adView2
     * in the fourth row, and homeTopLeft and homeTopRight fill the same two views in the last row.
     */
    AdvertisementBean homeTop1, homeTop2, homeTopLeft, homeTopRight;

    /**
     * The HomeBean must be non-null, because its four ad getters are called here; only the
     * returned ad beans are kept. Those beans must also be non-null for the fourth and last rows,
     * whose getters are called without a check.
     */
    public LeftOthersListAdapter(Context mContext, ArrayList<HomeItemBean> mList, HomeBean bean, ClickEvent myClickListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.myClickListener = myClickListener;
        homeTop1 = bean.getHome_top_1();
        homeTop2 = bean.getHome_top_2();
        homeTopLeft = bean.getHome_top_left();
        homeTopRight = bean.getHome_top_right();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left_others_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Starts Mobile Ads SDK initialization before any AdView in this row is given a request;
        // the completion callback is empty, so binding does not wait for it.
        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // One request is built per bind and passed to whichever of adView1 and adView2 loads a
        // banner below.
        AdRequest adRequest = new AdRequest.Builder().build();

        holder.tvTitle.setText(mList.get(position).getTitle());
        // FROM_HTML_MODE_LEGACY is passed from API 24 (N) on, where the one-argument fromHtml is
        // deprecated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent()));
        }
        holder.tvDate.setText(mList.get(position).getCreated_at());
        holder.tvStaff.setText(mList.get(position).getJournalist());

        // Null or blank counts fall back to "0", so parseInt below gets numeric text for missing
        // values; any other non-numeric text makes parseInt throw NumberFormatException.
        String commentCount = "0";
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getTotal_comment())) {
            commentCount = mList.get(position).getTotal_comment();
        }

        String disqusCount = "0";
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getTotal_disqus_counter())) {
            disqusCount = mList.get(position).getTotal_disqus_counter();
        }
        // Example: total_comment "4" and a blank total_disqus_counter give 4 + 0 = 4, so the badge
        // reads "4"; both blank give 0 and the badge is hidden.
        int count = Integer.parseInt(commentCount) + Integer.parseInt(disqusCount);

        // Visibility is set in both branches, so a recycled holder never keeps the badge of an
        // earlier row.
        if (count > 0) {
            holder.tvCommentCount.setVisibility(View.VISIBLE);
            holder.tvCommentCount.setText(count + "");
        } else {
            holder.tvCommentCount.setVisibility(View.GONE);
        }


        // Only the exact string "1" marks breaking news. The blank check keeps equals from being
        // called on null. The label is hidden first, as the holder may have shown a breaking row.
        holder.tvBreakingNews.setVisibility(View.GONE);
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getIs_breaking_news())) {
            if (mList.get(position).getIs_breaking_news().equals("1")) {
                holder.tvBreakingNews.setVisibility(View.VISIBLE);
            }
        }

        // Ad slots are shown after the fourth item and after the last item
        if (position == 3) {
            // Position 3 is the fourth row. In a list of exactly four items it is also the last
            // row, and this branch is checked first, so that row shows only homeTop1 and homeTop2.
            holder.layAdvertisement.setVisibility(View.VISIBLE);
            // Each slot prefers the picture. A non-blank advertisement_pic is loaded with Glide
            // and the banner is hidden. With no picture but a non-blank advertisement_script, the
            // AdView loads the shared request; only the presence of the script is checked, not its
            // text. With neither, both views are hidden.
            if (UtilMethod.isStringNullOrBlank(homeTop1.getAdvertisement_pic())) {
                if (!UtilMethod.isStringNullOrBlank(homeTop1.getAdvertisement_script())) {
                    holder.ivHomeTop1.setVisibility(View.GONE);
                    holder.adView1.loadAd(adRequest);
                    holder.adView1.setVisibility(View.VISIBLE);
                } else {
                    holder.ivHomeTop1.setVisibility(View.GONE);
                    holder.adView1.setVisibility(View.GONE);
                }
            } else {
                holder.ivHomeTop1.setVisibility(View.VISIBLE);
                holder.adView1.setVisibility(View.GONE);
                Glide.with(mContext).load(homeTop1.getAdvertisement_pic()).into(holder.ivHomeTop1);
                // The listener reads homeTop1 at tap time. A blank redirect URL only shows a
                // toast; otherwise WebViewActivity starts with the URL in the "url" extra, and
                // then code 3 is reported.
                holder.ivHomeTop1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UtilMethod.isStringNullOrBlank(homeTop1.getRedirect_url())) {
                            UtilMethod.showToast(mContext.getResources().getString(R.string.details_not_available), mContext);
                        } else {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("url", homeTop1.getRedirect_url());
                            mContext.startActivity(intent);
                            // advertisement_id is turned into an Integer with Integer.valueOf, so
                            // it must be numeric text for this call to succeed.
                            myClickListener.onClick(3, Integer.valueOf(homeTop1.getAdvertisement_id()), mContext);
                        }
                    }
                });

            }

            // Same picture, then banner, then nothing choice for the second slot, using ivHomeTop2
            // and adView2.
            if (UtilMethod.isStringNullOrBlank(homeTop2.getAdvertisement_pic())) {
                if (!UtilMethod.isStringNullOrBlank(homeTop2.getAdvertisement_script())) {
                    holder.ivHomeTop2.setVisibility(View.GONE);
                    holder.adView2.loadAd(adRequest);
                    holder.adView2.setVisibility(View.VISIBLE);
                } else {
                    holder.ivHomeTop2.setVisibility(View.GONE);
                    holder.adView2.setVisibility(View.GONE);
                }
            } else {
                holder.ivHomeTop2.setVisibility(View.VISIBLE);
                holder.adView2.setVisibility(View.GONE);
                Glide.with(mContext).load(homeTop2.getAdvertisement_pic()).into(holder.ivHomeTop2);
                holder.ivHomeTop2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UtilMethod.isStringNullOrBlank(homeTop2.getRedirect_url())) {
                            UtilMethod.showToast(mContext.getResources().getString(R.string.details_not_available), mContext);
                        } else {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("url", homeTop2.getRedirect_url());
                            mContext.startActivity(intent);
                            myClickListener.onClick(3, Integer.valueOf(homeTop2.getAdvertisement_id()), mContext);
                        }
                    }
                });

            }
        } else if (position == mList.size() - 1) {
            // The last row has index size - 1, for example 9 in a ten-item list. homeTopLeft fills
            // slot 1 and homeTopRight fills slot 2 in the same views the fourth row uses.
            holder.layAdvertisement.setVisibility(View.VISIBLE);
            // Same precedence as in the fourth row: picture first, then banner if a script is
            // present, else both hidden.
            if (UtilMethod.isStringNullOrBlank(homeTopLeft.getAdvertisement_pic())) {
                if (!UtilMethod.isStringNullOrBlank(homeTopLeft.getAdvertisement_script())) {
                    holder.ivHomeTop1.setVisibility(View.GONE);
                    holder.adView1.loadAd(adRequest);
                    holder.adView1.setVisibility(View.VISIBLE);
                } else {
                    holder.ivHomeTop1.setVisibility(View.GONE);
                    holder.adView1.setVisibility(View.GONE);
                }
            } else {
                holder.ivHomeTop1.setVisibility(View.VISIBLE);
                holder.adView1.setVisibility(View.GONE);
                Glide.with(mContext).load(homeTopLeft.getAdvertisement_pic()).into(holder.ivHomeTop1);
                // Reads homeTopLeft when tapped and reports its id with code 3 after opening the
                // redirect URL, as in the fourth row.
                holder.ivHomeTop1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UtilMethod.isStringNullOrBlank(homeTopLeft.getRedirect_url())) {
                            UtilMethod.showToast(mContext.getResources().getString(R.string.details_not_available), mContext);
                        } else {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("url", homeTopLeft.getRedirect_url());
                            mContext.startActivity(intent);
                            myClickListener.onClick(3, Integer.valueOf(homeTopLeft.getAdvertisement_id()), mContext);
                        }
                    }
                });

            }

            // The right ad goes into slot 2 by the same rules.
            if (UtilMethod.isStringNullOrBlank(homeTopRight.getAdvertisement_pic())) {
                if (!UtilMethod.isStringNullOrBlank(homeTopRight.getAdvertisement_script())) {
                    holder.ivHomeTop2.setVisibility(View.GONE);
                    holder.adView2.setVisibility(View.VISIBLE);
                    holder.adView2.loadAd(adRequest);
                    holder.adView2.setVisibility(View.VISIBLE);
                } else {
                    holder.ivHomeTop2.setVisibility(View.GONE);
                    holder.adView2.setVisibility(View.GONE);
                }
            } else {
                holder.ivHomeTop2.setVisibility(View.VISIBLE);
                holder.adView2.setVisibility(View.GONE);
                Glide.with(mContext).load(homeTopRight.getAdvertisement_pic()).into(holder.ivHomeTop2);
                holder.ivHomeTop2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UtilMethod.isStringNullOrBlank(homeTopRight.getRedirect_url())) {
                            UtilMethod.showToast(mContext.getResources().getString(R.string.details_not_available), mContext);
                        } else {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("url", homeTopRight.getRedirect_url());
                            mContext.startActivity(intent);
                            myClickListener.onClick(3, Integer.valueOf(homeTopRight.getAdvertisement_id()), mContext);
                        }
                    }
                });

            }
        } else {
            // Every other row hides the ad area, which also removes it from a recycled holder that
            // last showed the fourth or last row.
            holder.layAdvertisement.setVisibility(View.GONE);
        }

        // Code 1 carries the position captured when this row was bound.
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1, position, mContext);
            }
        });

        // Code 2 comes from taps on the ad area. A tap on an ad picture that has its own listener
        // goes to that listener, and so to code 3, instead.
        holder.layAdvertisement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(2, position, mContext);
            }
        });
    }

    /**
     * Looks up the row's views once per inflated item_left_others_list layout, so binding does not
     * search the view tree again; the casts require these ids to have these view types.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvBreakingNews, tvStaff, tvDate, tvDescription, tvCommentCount;
        LinearLayout layMain, layAdvertisement;
        ImageView ivHomeTop1, ivHomeTop2;
        /**
         * The two banners take the same slots as ivHomeTop1 and ivHomeTop2, and the binding code
         * shows at most one view of each pair.
         */
        com.google.android.gms.ads.AdView adView1,adView2;

        public ViewHolder(View itemView) {
            super(itemView);
            adView1 = (com.google.android.gms.ads.AdView) itemView.findViewById(R.id.adView1);
            adView2 = (com.google.android.gms.ads.AdView) itemView.findViewById(R.id.adView2);
            layMain = (LinearLayout) itemView.findViewById(R.id.layMain);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvBreakingNews = (TextView) itemView.findViewById(R.id.tvBreakingNews);
            tvStaff = (TextView) itemView.findViewById(R.id.tvStaff);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            layAdvertisement = (LinearLayout) itemView.findViewById(R.id.layAdvertisement);
            ivHomeTop1 = (ImageView) itemView.findViewById(R.id.ivHomeTop1);
            ivHomeTop2 = (ImageView) itemView.findViewById(R.id.ivHomeTop2);
            tvCommentCount = (TextView) itemView.findViewById(R.id.tvCommentCount);
        }
    }
}
