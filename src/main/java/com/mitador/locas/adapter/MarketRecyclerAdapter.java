/*
 * RecyclerView adapter over a list of MarketRe beans, with one row per list entry.
 * onCreateViewHolder inflates a view and wraps it in MyViewHolder, whose constructor runs
 * ButterKnife binding on it. onBindViewHolder only sets the holder's type to 1 and reads nothing
 * from the list.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.mitador.locas.bean.MarketRe;

import java.util.List;

public class MarketRecyclerAdapter extends RecyclerView.Adapter<MarketRecyclerAdapter.MyViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<MarketRe> markets;

    public MarketRecyclerAdapter(Context context, List<MarketRe> markets) {
        this.markets = markets;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // Reads the size of the same list object that was passed to the constructor, so later
        // changes to that list change the count.
        return markets.size();
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.type = 1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = null;

        View view = mInflater.inflate(-1, null);
        viewHolder = new MyViewHolder(view);
        return viewHolder;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        protected int type;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
