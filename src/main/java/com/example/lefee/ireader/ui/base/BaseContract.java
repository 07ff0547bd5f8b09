/*
 * Presenters attach and detach a view; views report an error or completion.
 */
package com.example.lefee.ireader.ui.base;

public interface BaseContract {

    interface BasePresenter<T> {
        void attachView(T view);

        void detachView();
    }

    interface BaseView {
        void showError();

        void complete();
    }
}
