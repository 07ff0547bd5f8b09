/*
 * The androidx divider, fixed to vertical lists, so callers pass only a Context.
 */
package com.example.lefee.ireader.widget.itemdecoration;

import android.content.Context;

public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
