/*
 * Concrete binding for the one-to-four row list item. A static table gives each of the 26 views
 * with ids a slot from 1 to 26. mapBindings walks the inflated tree into a 27-slot array, and the
 * private constructor casts each slot into the matching base-class field. The root is then tagged,
 * all bindings are invalidated, and the homeFragment variable can be set. executeBindings only
 * clears the dirty flags, so the stored fragment drives no view updates.
 */
package com.prilavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilavia.R;
import com.prilavia.fragment.HomeFragment;

public class ItemOneFourRowListBindingImpl extends ItemOneFourRowListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order the views appear in the layout and are the indexes the
        // constructor reads. Changing one here needs the same change in the constructor casts.
        sViewsWithIds.put(R.id.layOneThree, 1);
        sViewsWithIds.put(R.id.layOne, 2);
        sViewsWithIds.put(R.id.wvOneFacebookVideo, 3);
        sViewsWithIds.put(R.id.vvOneVideo, 4);
        sViewsWithIds.put(R.id.layOneImage, 5);
        sViewsWithIds.put(R.id.ivOne, 6);
        sViewsWithIds.put(R.id.ivOneVideo, 7);
        sViewsWithIds.put(R.id.layThree, 8);
        sViewsWithIds.put(R.id.wvThreeFacebookVideo, 9);
        sViewsWithIds.put(R.id.vvThreeVideo, 10);
        sViewsWithIds.put(R.id.layThreeImage, 11);
        sViewsWithIds.put(R.id.ivThree, 12);
        sViewsWithIds.put(R.id.ivThreeVideo, 13);
        sViewsWithIds.put(R.id.layTwoFour, 14);
        sViewsWithIds.put(R.id.layTwo, 15);
        sViewsWithIds.put(R.id.wvTwoFacebookVideo, 16);
        sViewsWithIds.put(R.id.vvTwoVideo, 17);
        sViewsWithIds.put(R.id.layTwoImage, 18);
        sViewsWithIds.put(R.id.ivTwo, 19);
        sViewsWithIds.put(R.id.ivTwoVideo, 20);
        sViewsWithIds.put(R.id.layFour, 21);
        sViewsWithIds.put(R.id.wvFourFacebookVideo, 22);
        sViewsWithIds.put(R.id.vvFourVideo, 23);
        sViewsWithIds.put(R.id.layFourImage, 24);
        sViewsWithIds.put(R.id.ivFour, 25);
        sViewsWithIds.put(R.id.ivFourVideo, 26);
    }

    private long mDirtyFlags = -1L;

    public ItemOneFourRowListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is slot 0 for the root plus the 26 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemOneFourRowListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. The first parameter
        // is ivFour, registered above as slot 25, so bindings[25] comes first. The root
        // LinearLayout in slot 0 becomes layOneFourMain.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.VideoView) bindings[23]
            , (android.widget.VideoView) bindings[4]
            , (android.widget.VideoView) bindings[10]
            , (android.widget.VideoView) bindings[17]
            , (android.webkit.WebView) bindings[22]
            , (android.webkit.WebView) bindings[3]
            , (android.webkit.WebView) bindings[9]
            , (android.webkit.WebView) bindings[16]
            );
        // Clears the tag the library used to find the root during mapping; setRootTag then records
        // this binding on the root view.
        this.layOneFourMain.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules a rebind, so executeBindings runs later and resets
        // the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // zeroes it.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the homeFragment id is accepted and other ids return false. A value of another type
        // passed under this id fails the cast.
        if (com.prilavia.BR.homeFragment == variableId) {
            setHomeFragment((HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeFragment(@Nullable HomeFragment HomeFragment) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.mHomeFragment = HomeFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0, so every change
        // report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and the reset share one lock, so an invalidateAll arriving between them
            // cannot be wiped out unseen.
            mDirtyFlags = 0;
        }
    }
}
