/*
 * Keeps its own copy of the items and uses layout ids as view types, so onCreateViewHolder
 * inflates whatever getItemViewType returned: the subclass's row layout, or mOptions.noMoreId for
 * the trailing row. Only item rows get bound and a click listener.
 */
package com.example.lefee.ireader.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lefee.ireader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes its whole list at once, with an optional "no more" row after it. A row's view type is its layout.
 */
public abstract class WholeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> mList = new ArrayList<>();
    private final Options mOptions;
    /**
     * Nothing here clears it, so once set the list keeps its trailing row.
     */
    private boolean mNoMore;
    private OnItemClickListener mClickListener;

    public WholeAdapter(Options options) {
        mOptions = options;
    }

    protected abstract int getItemLayoutId();

    protected abstract void bindItem(View row, T item, int pos);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        // An empty anonymous subclass, since ViewHolder is abstract; rows are found by id in
        // bindItem.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (pos < mList.size()) {
            holder.itemView.setOnClickListener(view -> mClickListener.onItemClick(view, pos));
            bindItem(holder.itemView, mList.get(pos), pos);
        }
    }

    @Override
    public int getItemViewType(int pos) {
        // Example: three books after setNoMore give a count of 4, and position 3 gets noMoreId.
        return pos < mList.size() ? getItemLayoutId() : mOptions.noMoreId;
    }

    @Override
    public int getItemCount() {
        return mList.size() + (mNoMore ? 1 : 0);
    }

    /**
     * Valid only below the item count; the no-more row's position throws
     * IndexOutOfBoundsException.
     */
    public T getItem(int pos) {
        return mList.get(pos);
    }

    public void refreshItems(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setNoMore() {
        mNoMore = true;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public static class Options {
        public int noMoreId = R.layout.view_no_more;
    }
}
