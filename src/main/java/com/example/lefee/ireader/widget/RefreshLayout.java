/*
 * Adds the views of view_refresh_states after the content when inflated, then switches state by
 * making exactly one of the four visible; showFinish returns to the content only from loading, and
 * a tap on the error view calls the listener's onReload.
 */
package com.example.lefee.ireader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.example.lefee.ireader.R;

/**
 * Wraps its one child, the content, and shows either it or the loading, empty or error view.
 */
public class RefreshLayout extends FrameLayout {
    private View mContent;
    private View mLoading;
    private View mEmpty;
    private View mError;
    private OnReloadingListener mListener;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Taken before the state views are inflated in; the layout must declare the content as
        // this view's first child.
        mContent = getChildAt(0);
        inflate(getContext(), R.layout.view_refresh_states, this);
        mLoading = findViewById(R.id.refresh_loading);
        mEmpty = findViewById(R.id.refresh_empty);
        mError = findViewById(R.id.refresh_error);
        mError.setOnClickListener(view -> mListener.onReload());
        show(mContent);
    }

    public void showLoading() {
        show(mLoading);
    }

    public void showEmpty() {
        show(mEmpty);
    }

    public void showError() {
        show(mError);
    }

    /**
     * Ends loading; an empty or error state set before stays.
     */
    public void showFinish() {
        // Example: showLoading, showEmpty, then showFinish keeps the empty view, since loading is
        // already GONE.
        if (mLoading.getVisibility() == VISIBLE) {
            show(mContent);
        }
    }

    private void show(View shown) {
        for (View view : new View[]{mContent, mLoading, mEmpty, mError}) {
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
    }

    public void setOnReloadingListener(OnReloadingListener listener) {
        mListener = listener;
    }

    public interface OnReloadingListener {
        void onReload();
    }
}
