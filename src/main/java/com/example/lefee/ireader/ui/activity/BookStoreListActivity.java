/*
 * startActivity puts an int category id and the book type string under the public EXTRA_ keys;
 * tests read them back with getIntExtra and getStringExtra.
 */
package com.example.lefee.ireader.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class BookStoreListActivity extends AppCompatActivity {
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_BOOK_TYPE = "extra_book_type";

    public static void startActivity(Context context, int id, String bookType) {
        context.startActivity(new Intent(context, BookStoreListActivity.class).putExtra(EXTRA_ID, id).putExtra(EXTRA_BOOK_TYPE, bookType));
    }
}
