/*
 * Holds the view between attachView and detachView and collects subscriptions so detachView
 * cancels all of them.
 */
package com.example.lefee.ireader.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {
    protected T mView;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        mDisposable.add(disposable);
    }

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Once disposed, the CompositeDisposable disposes later additions at once, so a detached
        // presenter can't load again.
        mDisposable.dispose();
        mView = null;
    }
}
