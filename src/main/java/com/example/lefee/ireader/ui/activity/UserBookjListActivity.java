/*
 * Shows a refreshable list of books for one id, loaded in one of two modes. initData reads title,
 * ID and type from the saved state or the launch intent, and initWidget builds the RecyclerView
 * adapter. processLogic, or a reload, then asks the presenter for getCarefullyMore(ID, type) when
 * a type was given, and otherwise for getSyncBookshelf(ID). The view callbacks
 * finishSyncBookshelf, showError and complete move RefreshLayout between its loading, empty, error
 * and finished states. Tapping a row opens the book's detail page, and tapping its category opens
 * a store list for that category.
 */
package com.example.lefee.ireader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lefee.ireader.R;
import com.example.lefee.ireader.model.bean.CollBookBean;
import com.example.lefee.ireader.presenter.UserBookListPresenter;
import com.example.lefee.ireader.presenter.contract.UserBookListContract;
import com.example.lefee.ireader.ui.adapter.RanKingListAdapter;
import com.example.lefee.ireader.ui.base.BaseMVPActivity;
import com.example.lefee.ireader.utils.StringUtils;
import com.example.lefee.ireader.widget.RefreshLayout;
import com.example.lefee.ireader.widget.adapter.WholeAdapter;
import com.example.lefee.ireader.widget.itemdecoration.DividerItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class UserBookjListActivity extends BaseMVPActivity<UserBookListContract.Presenter> implements UserBookListContract.View {
    /**
     * Keys shared by the launch intent and the saved-state bundle, so both branches of initData
     * read them the same way.
     */
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_TYPE = "EXTRA_TYPE";

    @BindView(R.id.ranking_refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.ranking_refresh_rv_content)
    RecyclerView mRvContent;

    private RanKingListAdapter mDetailAdapter;
    /**
     * Identifier sent to the presenter and to the adapter; initData must set it before
     * setUpAdapter passes it on.
     */
    private String ID;
    private String title;
    /**
     * -1 means no type was given and selects the getSyncBookshelf request; any other value selects
     * getCarefullyMore.
     */
    int type = -1;
    private int start = 0;
    public boolean isLoadMore = true;

    @Override
    protected int getContentId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Switches RefreshLayout to loading before the request; finishSyncBookshelf, showError or
        // complete move it on from there.
        mRefreshLayout.showLoading();
        if (type != -1) {
            mPresenter.getCarefullyMore(ID, type);
        } else {
            mPresenter.getSyncBookshelf(ID);
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        // Uses mDetailAdapter, so initWidget must already have built it; a row tap opens
        // BookDetailActivity with that row's _id and false.
        mDetailAdapter.setOnItemClickListener((view, pos) ->
                BookDetailActivity.startActivity(this, mDetailAdapter.getItem(pos).get_id(), false)
        );

        //书籍类型
        mDetailAdapter.setOnItemCategoryClickListener(new RanKingListAdapter.OnItemCategoryClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                try {
                    // majorCate may hold several names joined by |, and only the first is kept:
                    // "A|B" gives "A", while a value with no | is used whole.
                    String bookType = mDetailAdapter.getItem(pos).getMajorCate();
                    try {
                        // A null majorCate throws here; the inner catch keeps bookType as read
                        // above, and the handler carries on to ratenum.
                        String[] bookTypeList = mDetailAdapter.getItem(pos).getMajorCate().split("\\|");
                        if (bookTypeList.length > 1) {
                            bookType = bookTypeList[0];
                        }
                    } catch (Exception e) {

                    }
                    // ratenum is split on | and its second part is parsed as the category id:
                    // "x|12" gives 12, while fewer than two parts ends the handler without
                    // navigating.
                    String[] bookId = mDetailAdapter.getItem(pos).getRatenum().split("\\|");
                    if (bookId == null || bookId.length <= 1) return;
                    // A non-numeric second part throws NumberFormatException, which the outer
                    // catch absorbs, so that tap opens nothing.
                    BookStoreListActivity.startActivity(UserBookjListActivity.this, Integer.parseInt(bookId[1]), bookType);
                } catch (Exception e) {

                }

            }
        });

        // Reload repeats the branch in processLogic, so the two must change together if the choice
        // of request changes.
        mRefreshLayout.setOnReloadingListener(new RefreshLayout.OnReloadingListener() {
            @Override
            public void onReload() {
                mRefreshLayout.showLoading();
                if (type != -1) {
                    mPresenter.getCarefullyMore(ID, type);
                } else {
                    mPresenter.getSyncBookshelf(ID);
                }
            }
        });
    }

    private void setUpAdapter() {
        // The adapter receives ID at construction, so initData must have run first.
        mDetailAdapter = new RanKingListAdapter(this, new WholeAdapter.Options(), ID, false);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.addItemDecoration(new DividerItemDecoration(this));
        mRvContent.setAdapter(mDetailAdapter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setUpAdapter();
    }

    @Override
    protected String setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        // The same StringUtils.setTextLangage(title) text is set on the action bar and returned to
        // the base class.
        getSupportActionBar().setTitle(StringUtils.setTextLangage(title));
        return StringUtils.setTextLangage(title);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving all three fields lets initData restore the same mode, id and title after the
        // activity is recreated.
        outState.putString(EXTRA_NAME, title);
        outState.putString(EXTRA_ID, ID);
        outState.putInt(EXTRA_TYPE, type);
    }

    /**
     * Leaves EXTRA_TYPE out, so initData falls back to -1 and the getSyncBookshelf request is
     * used.
     */
    public static void startActivity(Context context, String title, String rankingId) {
        Intent intent = new Intent(context, UserBookjListActivity.class);
        intent.putExtra(EXTRA_NAME, title);
        intent.putExtra(EXTRA_ID, rankingId);
        context.startActivity(intent);
    }

    /**
     * Passing a type selects getCarefullyMore; passing -1 behaves exactly like the three-argument
     * overload.
     */
    public static void startActivity(Context context, String title, String id, int type) {
        Intent intent = new Intent(context, UserBookjListActivity.class);
        intent.putExtra(EXTRA_NAME, title);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so a recreated activity keeps what
        // onSaveInstanceState stored.
        if (null != savedInstanceState) {
            title = savedInstanceState.getString(EXTRA_NAME);
            ID = savedInstanceState.getString(EXTRA_ID);
            type = savedInstanceState.getInt(EXTRA_TYPE);
        } else {
            title = getIntent().getStringExtra(EXTRA_NAME);
            ID = getIntent().getStringExtra(EXTRA_ID);
            type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        }
    }

    @Override
    protected UserBookListContract.Presenter bindPresenter() {
        return new UserBookListPresenter();
    }

    @Override
    public void showError() {
        mRefreshLayout.showError();
    }

    @Override
    public void complete() {
        mRefreshLayout.showFinish();
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void finishSyncBookshelf(List<CollBookBean> data) {
        // Null and empty results both switch to the empty state; any data goes to refreshItems,
        // and the adapter is then marked with setNoMore.
        if (data == null || data.size() == 0) {
            mRefreshLayout.showEmpty();
        } else {
            mDetailAdapter.refreshItems(data);
            mDetailAdapter.setNoMore();
        }
    }
}
