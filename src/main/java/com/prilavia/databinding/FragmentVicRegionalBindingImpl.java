/*
 * Binds the VIC regional fragment layout. The constructor maps the inflated view tree into a
 * three-slot array, hands the recycler view and the bold text view to the base class, tags the
 * root and marks the binding dirty. The fragment variable arrives through setVariable or
 * setFragment, which only store it. executeBindings then clears the dirty flags without touching
 * any view.
 */
package com.prilavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilavia.R;
import com.prilavia.fragment.VICRegionalFragment;

public class FragmentVicRegionalBindingImpl extends FragmentVicRegionalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the untagged root LinearLayout, so these two ids take slots 1 and 2, which
        // gives the array size of 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mRecyclerView, 1);
        sViewsWithIds.put(R.id.tvNoRecordFound, 2);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll call replaces this with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentVicRegionalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentVicRegionalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.prilavia.customView.TextViewBold) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (com.prilavia.BR.fragment == variableId) {
            setFragment((VICRegionalFragment) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout. An object of another type passed under the fragment id fails the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable VICRegionalFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing happen under the same lock that invalidateAll uses, so
            // afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
