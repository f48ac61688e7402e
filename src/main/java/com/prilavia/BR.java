package com.prilavia;

/**
 * Binding variable ids, as the data-binding compiler would generate them. The values are the ones
 * the checked-in *BindingImpl.setVariable methods compare against.
 */
public class BR {
    public static final int _all = 0;

    public static final int homeFragment = 1;

    public static final int fragment = 2;
}
