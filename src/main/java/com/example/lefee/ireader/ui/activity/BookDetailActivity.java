/*
 * startActivity puts the book id and flag under the public EXTRA_ keys, so the started screen and
 * tests read the same names.
 */
package com.example.lefee.ireader.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class BookDetailActivity extends AppCompatActivity {
    public static final String EXTRA_BOOK_ID = "extra_book_id";
    public static final String EXTRA_FLAG = "extra_flag";

    public static void startActivity(Context context, String bookId, boolean flag) {
        context.startActivity(new Intent(context, BookDetailActivity.class).putExtra(EXTRA_BOOK_ID, bookId).putExtra(EXTRA_FLAG, flag));
    }
}
