package com.example.lefee.ireader.ui.base;

/**
 * A screen with a presenter, bound and attached in processLogic before the subclass uses it.
 */
public abstract class BaseMVPActivity<T extends BaseContract.BasePresenter> extends BaseActivity {
    protected T mPresenter;

    protected abstract T bindPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void processLogic() {
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
