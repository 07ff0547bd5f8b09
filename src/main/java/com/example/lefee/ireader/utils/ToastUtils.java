/*
 * Shows a short toast through App's context, so callers need no Context.
 */
package com.example.lefee.ireader.utils;

import android.widget.Toast;

import com.example.lefee.ireader.App;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
