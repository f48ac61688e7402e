/*
 * Turns a layout resource id and its inflated root view into the matching binding object, and
 * answers the reverse lookups from root tag to layout id and from variable id to variable name.
 * getDataBinder first maps the resource id to a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root's tag before building the binding. getLayoutId
 * reads TAG_LOOKUP and convertBrIdToString reads BR_LOOKUP. The static block fills all three
 * tables once, and nothing in this class writes to them afterwards.
 */
package com.prilavia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilavia.databinding.ContentHomeBindingImpl;
import com.prilavia.databinding.FragmentHomeBindingImpl;
import com.prilavia.databinding.FragmentVicRegionalBindingImpl;
import com.prilavia.databinding.ItemOneFourRowListBindingImpl;

import java.util.HashMap;

/**
 * Maps the app's data-binding layouts to their checked-in *BindingImpl classes, as the
 * data-binding compiler would generate it. Each layout's root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder reads 0 as a layout that is not one of these four.
     */
    private static final int LAYOUT_CONTENTHOME = 1;
    private static final int LAYOUT_FRAGMENTHOME = 2;
    private static final int LAYOUT_ITEMONEFOURROWLIST = 3;
    private static final int LAYOUT_FRAGMENTVICREGIONAL = 4;

    /**
     * The capacity of 4 is only a starting size and matches the four layouts put in below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);
    /**
     * Maps a root view's tag string to the layout resource id for getLayoutId.
     */
    private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<>();
    /**
     * Maps the BR variable ids to their names, keyed by the BR constants so the two stay in step.
     */
    private static final SparseArray<String> BR_LOOKUP = new SparseArray<>();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_home, LAYOUT_CONTENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_one_four_row_list, LAYOUT_ITEMONEFOURROWLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vic_regional, LAYOUT_FRAGMENTVICREGIONAL);
        TAG_LOOKUP.put("layout/content_home_0", R.layout.content_home);
        TAG_LOOKUP.put("layout/fragment_home_0", R.layout.fragment_home);
        TAG_LOOKUP.put("layout/item_one_four_row_list_0", R.layout.item_one_four_row_list);
        TAG_LOOKUP.put("layout/fragment_vic_regional_0", R.layout.fragment_vic_regional);
        BR_LOOKUP.put(BR._all, "_all");
        BR_LOOKUP.put(BR.homeFragment, "homeFragment");
        BR_LOOKUP.put(BR.fragment, "fragment");
    }

    /**
     * Example: R.layout.fragment_home maps to 2, and a root tagged "layout/fragment_home_0" yields
     * a FragmentHomeBindingImpl; any other resource id maps to 0, skips the switch and returns
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // For a known layout, a root with no tag throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_CONTENTHOME:
                    // The literal's equals also rejects a tag that is not a String, so such a tag
                    // reaches the IllegalArgumentException below.
                    if ("layout/content_home_0".equals(tag)) {
                        return new ContentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTHOME:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case LAYOUT_ITEMONEFOURROWLIST:
                    if ("layout/item_one_four_row_list_0".equals(tag)) {
                        return new ItemOneFourRowListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_one_four_row_list is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTVICREGIONAL:
                    if ("layout/fragment_vic_regional_0".equals(tag)) {
                        return new FragmentVicRegionalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vic_regional is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * None of the four layouts is bound from several roots, so every input, empty or not, returns
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return null;
    }

    /**
     * A null or unknown tag gives 0, the same "not found" value the layout table uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = TAG_LOOKUP.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * An id that is not in BR_LOOKUP gives null, which is SparseArray.get's default.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BR_LOOKUP.get(localId);
    }
}
