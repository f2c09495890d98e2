/*
 * Generic RecyclerView adapter base that owns the item list and hands view holder creation and
 * binding to the two abstract methods. Data changes go through refreshList, appendToList or clear,
 * each ending in notifyDataSetChanged. showPage and showPageFailure wrap these for paged loading
 * with a RefreshLayout and a no-data view. The caller keeps the page number: page 1 means refresh,
 * and higher pages mean load more.
 */
package com.ixvera.haidao.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类。数据保存在自己的列表里；点击事件由子类自己分发给 mOnItemClickListener。
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected Context mContext;
    protected Activity mActivity;
    protected LayoutInflater mInflater;
    protected OnItemClickListener<T> mOnItemClickListener;
    /**
     * Private and final so the adapter always reads the same list. getList exposes it, and edits
     * made through it show only after a notify call.
     */
    private final List<T> mList = new ArrayList<>();

    public AFinalRecyclerViewAdapter(Activity activity) {
        this((Context) activity);
    }

    public AFinalRecyclerViewAdapter(Context context) {
        mContext = context;
        // Stays null when built from a context that is not an activity, so subclasses must
        // null-check it.
        mActivity = context instanceof Activity ? (Activity) context : null;
        mInflater = LayoutInflater.from(context);
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    /**
     * 当前数据列表本身 (不是副本)
     */
    public List<T> getList() {
        return mList;
    }

    /**
     * 用 list 的内容替换当前数据；null 时清空
     */
    public void refreshList(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void appendToList(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * 分页列表的一页：第一页替换数据 (空时显示 noData)，之后的页追加，空页表示没有更多
     */
    public void showPage(int page, List<T> list, RefreshLayout refreshLayout, View noData) {
        boolean empty = list == null || list.isEmpty();
        // Page 1 ends the pull-to-refresh and replaces the list; page 1 with no items shows noData
        // and leaves the list empty.
        if (page == 1) {
            refreshLayout.finishRefresh();
            noData.setVisibility(empty ? View.VISIBLE : View.GONE);
            refreshList(list);
        } else if (empty) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
            appendToList(list);
        }
    }

    /**
     * 分页请求失败：第一页同空列表；之后的页只停止加载。返回调用方应保留的页码 (失败的页下次重新请求)
     */
    public int showPageFailure(int page, RefreshLayout refreshLayout, View noData) {
        if (page == 1) {
            noData.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            clear();
        } else {
            refreshLayout.finishLoadMore();
            // Steps the page back so a caller that keeps the return value asks for the same page
            // again; failing on page 3 returns 2.
            page--;
        }
        return page;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View v, int position, T item);

        void onItemLongClick(View v, int position, T item);
    }
}
