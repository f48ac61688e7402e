/*
 * Concrete binding for fragment_home, one level above ContentHomeBindingImpl. It maps a two-slot
 * array, with the root FrameLayout in slot 0 and the included content_home binding in slot 1. It
 * then forwards invalidation, pending checks, the lifecycle owner and execution to that child. Its
 * own dirty bits only record that a pass is due: executeBindings clears them and runs the child's
 * pending work.
 */
package com.prilavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilavia.R;
import com.prilavia.fragment.HomeFragment;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the include declared on slot 0 (the root) is placed in slot 1, so bindings[1]
        // holds a ContentHomeBinding, not a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_home"},
            new int[] {1},
            new int[] {R.layout.content_home});
        // No views are looked up by id; only the root and the include are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.prilavia.databinding.ContentHomeBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared, because the root is both tag holder and include parent;
        // setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a pending pass, and the content_home child is invalidated in turn,
                // which for ContentHomeBindingImpl also invalidates its row binding.
                mDirtyFlags = 0x4L;
        }
        layContentHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layContentHome.hasPendingBindings()) {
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

    public void setHomeFragment(@Nullable HomeFragment HomeFragment) {
        // Stores only: the value is not forwarded to layContentHome and does not trigger a rebind.
        this.mHomeFragment = HomeFragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layContentHome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayContentHome((com.prilavia.databinding.ContentHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayContentHome(com.prilavia.databinding.ContentHomeBinding LayContentHome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 of the child marks bit 0x1, and returning true asks
                    // ViewDataBinding for a rebind.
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
        executeBindingsOn(layContentHome);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
