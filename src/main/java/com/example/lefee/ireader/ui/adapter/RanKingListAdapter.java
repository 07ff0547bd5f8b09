/*
 * Fills WholeAdapter's rows from CollBookBean getters, showing majorCate unchanged, and adds a
 * listener on the category view that reports the same bind-time position as the row listener.
 */
package com.example.lefee.ireader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.lefee.ireader.R;
import com.example.lefee.ireader.model.bean.CollBookBean;
import com.example.lefee.ireader.widget.adapter.WholeAdapter;

/**
 * Book rows: title, author and category; the category can be tapped on its own.
 */
public class RanKingListAdapter extends WholeAdapter<CollBookBean> {
    /**
     * Must be set before any category is tapped.
     */
    private OnItemCategoryClickListener mCategoryListener;

    public RanKingListAdapter(Context context, Options options, String id, boolean flag) {
        super(options);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_ranking;
    }

    @Override
    protected void bindItem(View row, CollBookBean book, int pos) {
        ((TextView) row.findViewById(R.id.ranking_tv_title)).setText(book.getTitle());
        ((TextView) row.findViewById(R.id.ranking_tv_author)).setText(book.getAuthor());
        TextView category = row.findViewById(R.id.ranking_tv_category);
        category.setText(book.getMajorCate());
        // A tap on the category reaches only this listener, not the row listener WholeAdapter puts
        // on itemView, since a clickable child handles its own touches.
        category.setOnClickListener(view -> mCategoryListener.onItemClick(view, pos));
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener listener) {
        mCategoryListener = listener;
    }

    public interface OnItemCategoryClickListener {
        void onItemClick(View view, int pos);
    }
}
