/*
 * Fetches the featured list or a user's bookshelf and passes either to the same view callbacks;
 * load runs the request on the io scheduler, delivers on the main thread and registers the
 * subscription so detachView cancels it.
 */
package com.example.lefee.ireader.presenter;

import com.example.lefee.ireader.model.bean.CollBookBean;
import com.example.lefee.ireader.model.remote.RemoteRepository;
import com.example.lefee.ireader.presenter.contract.UserBookListContract;
import com.example.lefee.ireader.ui.base.RxPresenter;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserBookListPresenter extends RxPresenter<UserBookListContract.View> implements UserBookListContract.Presenter {

    @Override
    public void getCarefullyMore(String id, int type) {
        load(RemoteRepository.getApi().getCarefullyMore(id, type));
    }

    @Override
    public void getSyncBookshelf(String id) {
        load(RemoteRepository.getApi().getSyncBookshelf(id));
    }

    private void load(Single<List<CollBookBean>> books) {
        addDisposable(books.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Both requests report through finishSyncBookshelf, whichever endpoint ran.
                    mView.finishSyncBookshelf(list);
                    mView.complete();
                }, e -> mView.showError()));
    }
}
