/*
 * The about screen's presenter, with only RxPresenter's attach, detach and disposal behaviour.
 */
package com.example.lefee.ireader.presenter;

import com.example.lefee.ireader.presenter.contract.AboutContract;
import com.example.lefee.ireader.ui.base.RxPresenter;

public class AboutVersionPresenter extends RxPresenter<AboutContract.View> implements AboutContract.Presenter {
}
