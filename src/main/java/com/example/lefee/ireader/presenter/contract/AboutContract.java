/*
 * Pairs the about screen with its presenter: the view takes an AboutVersion in AboutResult; the
 * presenter adds nothing.
 */
package com.example.lefee.ireader.presenter.contract;

import com.example.lefee.ireader.model.bean.AboutVersion;
import com.example.lefee.ireader.ui.base.BaseContract;

public interface AboutContract {

    interface View extends BaseContract.BaseView {
        void AboutResult(AboutVersion aboutVersion);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
