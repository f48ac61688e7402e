/*
 * Concrete binding for content_home. On construction it walks the inflated tree once into a
 * 45-slot array, casts each slot into the matching ContentHomeBinding field, and schedules a first
 * binding pass. The layout evaluates no expressions of its own, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's dirty bits
 * and then delegate to layOneFour. mDirtyFlags is the only mutable state, and every read and write
 * of it happens under the instance lock.
 */
package com.prilavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilavia.R;
import com.prilavia.fragment.HomeFragment;

public class ContentHomeBindingImpl extends ContentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 45 equals the array size given to mapBindings: slots 0 and 1 come from
        // binding tags, slot 11 from the include, and the other 42 from the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        // Slot 1 (layVI) holds one include: item_one_four_row_list goes into slot 11, which the
        // constructor casts to ItemOneFourRowListBinding, so slot 11 holds a binding, not a view.
        sIncludes.setIncludes(1, 
            new String[] {"item_one_four_row_list"},
            new int[] {11},
            new int[] {R.layout.item_one_four_row_list});
        // Maps view ids to array slots. For example, the view with id swipeToRefresh lands in slot
        // 12, and the constructor passes bindings[12] as the swipeToRefresh field. An id missing
        // from the tree leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layCommunityCenter, 2);
        sViewsWithIds.put(R.id.layOpinions, 3);
        sViewsWithIds.put(R.id.layHomeVideos, 4);
        sViewsWithIds.put(R.id.layPreciousPearls, 5);
        sViewsWithIds.put(R.id.layUsviPort, 6);
        sViewsWithIds.put(R.id.layEntertainment, 7);
        sViewsWithIds.put(R.id.layCaribbeanMain, 8);
        sViewsWithIds.put(R.id.layPolitics, 9);
        sViewsWithIds.put(R.id.layTopStories, 10);
        sViewsWithIds.put(R.id.swipeToRefresh, 12);
        sViewsWithIds.put(R.id.scroll, 13);
        sViewsWithIds.put(R.id.tvImportantText, 14);
        sViewsWithIds.put(R.id.tvImportantBlinkText, 15);
        sViewsWithIds.put(R.id.webViewFacebookVideo, 16);
        sViewsWithIds.put(R.id.youtube_player_view, 17);
        sViewsWithIds.put(R.id.video_layout, 18);
        sViewsWithIds.put(R.id.videoView, 19);
        sViewsWithIds.put(R.id.media_controller, 20);
        sViewsWithIds.put(R.id.layNewsHeader, 21);
        sViewsWithIds.put(R.id.iv_image, 22);
        sViewsWithIds.put(R.id.tv_name, 23);
        sViewsWithIds.put(R.id.recyclerLeftMain, 24);
        sViewsWithIds.put(R.id.recyclerLeftOthers, 25);
        sViewsWithIds.put(R.id.recyclerViewCenterMain, 26);
        sViewsWithIds.put(R.id.recyclerViewCenterOther, 27);
        sViewsWithIds.put(R.id.ivHomeEntertainmentBefore, 28);
        sViewsWithIds.put(R.id.adViewHomeEntertainmentBefore, 29);
        sViewsWithIds.put(R.id.ivHomeEntertainment1, 30);
        sViewsWithIds.put(R.id.ivHomeEntertainment2, 31);
        sViewsWithIds.put(R.id.ivHomePreciousPearlsBefore, 32);
        sViewsWithIds.put(R.id.adViewHomeEntertainment1, 33);
        sViewsWithIds.put(R.id.adViewHomeEntertainment2, 34);
        sViewsWithIds.put(R.id.adViewHomePreciousPearlsBefore, 35);
        sViewsWithIds.put(R.id.ivHomePreciousPearls1, 36);
        sViewsWithIds.put(R.id.ivHomePreciousPearls2, 37);
        sViewsWithIds.put(R.id.ivHomeBusiness1, 38);
        sViewsWithIds.put(R.id.adViewHomePreciousPearls1, 39);
        sViewsWithIds.put(R.id.adViewHomePreciousPearls2, 40);
        sViewsWithIds.put(R.id.adViewHomeBusiness1, 41);
        sViewsWithIds.put(R.id.layCategory, 42);
        sViewsWithIds.put(R.id.recyclerCategoryFragment, 43);
        sViewsWithIds.put(R.id.tvNoRecordFound, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ContentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill the array before the private constructor runs, because Java
        // requires the this(...) call to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ContentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with the static tables; for example, bindings[41] is the view
        // registered under adViewHomeBusiness1. The local field count is 1: one observed slot, id
        // 0, which onFieldChange routes to layOneFour.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[41]
            , (com.google.android.gms.ads.AdView) bindings[33]
            , (com.google.android.gms.ads.AdView) bindings[34]
            , (com.google.android.gms.ads.AdView) bindings[29]
            , (com.google.android.gms.ads.AdView) bindings[39]
            , (com.google.android.gms.ads.AdView) bindings[40]
            , (com.google.android.gms.ads.AdView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[42]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.prilavia.databinding.ItemOneFourRowListBinding) bindings[11]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.universalvideoview.UniversalMediaController) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (com.prilavia.customView.TextViewBold) bindings[15]
            , (com.prilavia.customView.TextViewBold) bindings[14]
            , (com.prilavia.customView.TextViewBold) bindings[23]
            , (com.prilavia.customView.TextViewRegular) bindings[44]
            , (android.widget.FrameLayout) bindings[18]
            , (com.universalvideoview.UniversalVideoView) bindings[19]
            , (android.webkit.WebView) bindings[16]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[17]
            );
        // Clears the binding tags on layVI and the root once mapping is done. setRootTag then
        // stores this binding on the root, so DataBindingUtil.getBinding on that view returns this
        // object.
        this.layVI.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layOneFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layOneFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.prilavia.BR.homeFragment == variableId) {
            setHomeFragment((HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: no dirty bit is set and no rebind is requested, and
     * executeBindings never reads it.
     */
    public void setHomeFragment(@Nullable HomeFragment HomeFragment) {
        this.mHomeFragment = HomeFragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layOneFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayOneFour((com.prilavia.databinding.ItemOneFourRowListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true, which tells ViewDataBinding to schedule a rebind;
     * any other field id is ignored.
     */
    private boolean onChangeLayOneFour(com.prilavia.databinding.ItemOneFourRowListBinding LayOneFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layOneFour);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
