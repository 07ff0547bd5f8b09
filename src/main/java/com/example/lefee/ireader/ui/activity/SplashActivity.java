/*
 * Runs consent at launch through RxBus events rather than activity results: it subscribes, then
 * opens the first prompt; code 2 opens the second prompt, code 0 opens the featured list and
 * finishes, and AppExitMessage just finishes.
 */
package com.example.lefee.ireader.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.lefee.ireader.R;
import com.example.lefee.ireader.RxBus;
import com.example.lefee.ireader.event.AppExitMessage;
import com.example.lefee.ireader.event.SplashXieYiSuccesstMessage;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The launcher: asks for consent with the two prompts, then opens the featured list.
 */
public class SplashActivity extends AppCompatActivity {
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDisposable.add(RxBus.getInstance().toObservable(SplashXieYiSuccesstMessage.class).subscribe(message -> {
            if (message.code == 2) {
                SplashXieYiDialogTwoActivity.startActivity(this);
            } else if (message.code == 0) {
                UserBookjListActivity.startActivity(this, getString(R.string.featured_title),
                        getString(R.string.featured_id), getResources().getInteger(R.integer.featured_type));
                finish();
            }
        }));
        mDisposable.add(RxBus.getInstance().toObservable(AppExitMessage.class).subscribe(message -> finish()));
        // Subscribing first means an answer posted by a prompt can't be missed, as PublishSubject
        // doesn't replay earlier events.
        SplashXieYiDialogActivity.startActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RxBus is a singleton, so undisposed subscriptions would keep this finished activity
        // reacting to later answers.
        mDisposable.dispose();
    }
}
