/*
 * Callback contract that passes a tap's action tag, row position and context.
 */
package com.prilavia.domain;

import android.content.Context;

public interface ClickEvent {
    void onClick(int tag, int pos, Context context);
}
