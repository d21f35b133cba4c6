/*
 * Shows each SearchKey as one text row in the filter list. The constructor gives MyBaseAdapter the
 * item_search_listview row layout, getViewHolder wraps the row in a ButterKnife-bound holder, and
 * setData writes the key into the holder's only TextView.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.SearchKey;

import java.util.List;

/**
 * 搜索筛选的适配器
 *
 */
public class SearchSiftListAdapter extends MyBaseAdapter<SearchKey, SearchSiftListAdapter.ViewHolder> {

    public SearchSiftListAdapter(Context context, List<SearchKey> list) {
        super(context, list, R.layout.item_search_listview);
    }

    @Override
    protected void setData(ViewHolder holder, int pos, SearchKey data) {
        // Adding an empty string turns the key into text, so a null reference shows as null.
        holder.tv.setText(data.getKey()+"");
    }

    @Override
    protected ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder {

        @Bind(R.id.item_search_listview_tv)
        protected TextView tv;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
