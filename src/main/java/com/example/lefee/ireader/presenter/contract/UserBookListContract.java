/*
 * Pairs the book-list screen with its presenter: the presenter fetches featured lists by id and
 * type or a bookshelf by id, and the view receives books through finishSyncBookshelf.
 */
package com.example.lefee.ireader.presenter.contract;

import com.example.lefee.ireader.model.bean.CollBookBean;
import com.example.lefee.ireader.ui.base.BaseContract;

import java.util.List;

public interface UserBookListContract {

    interface View extends BaseContract.BaseView {
        void finishSyncBookshelf(List<CollBookBean> data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCarefullyMore(String id, int type);

        void getSyncBookshelf(String id);
    }
}
