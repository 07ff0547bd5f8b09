/*
 * Fixes the setup order for screens in onCreate: layout, initData, view binding, optional toolbar,
 * then the initWidget, initClick and processLogic hooks.
 */
package com.example.lefee.ireader.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.example.lefee.ireader.R;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getContentId();

    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Called only where the layout has a Toolbar with id toolbar.
     */
    protected String setUpToolbar(Toolbar toolbar) {
        return null;
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }

    protected void processLogic() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        initData(savedInstanceState);
        // initData runs before this bind, so @BindView fields are still null there; view work
        // belongs in initWidget or later.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setUpToolbar(toolbar);
        }
        initWidget();
        initClick();
        // BaseMVPActivity attaches its presenter here, so the presenter isn't ready during
        // initWidget or initClick.
        processLogic();
    }
}
