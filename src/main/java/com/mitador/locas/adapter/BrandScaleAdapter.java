/*
 * Supplies a RecyclerView with rows inflated from the item_brand layout, one per list element. The
 * constructor keeps the context and the list and builds a LayoutInflater once. onCreateViewHolder
 * inflates a row, and MyViewHolder binds its views through ButterKnife.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.utils.T;
import com.mitador.locas.R;

import java.util.List;

public class BrandScaleAdapter extends RecyclerView.Adapter<BrandScaleAdapter.MyViewHolder> {
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<T> list;

    public BrandScaleAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read each time the RecyclerView asks for
        // the count.
        return list.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving it to the RecyclerView to attach the row.
        View view = mInflater.inflate(R.layout.item_brand, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    public  class MyViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_brand_name)   protected TextView brand_name;
        @Bind(R.id.iv_brand_img)   protected ImageView brand_img;
        @Bind(R.id.iv_location)    protected ImageView location;
        @Bind(R.id.view)    protected View view;

        /**
         * super(view) stores the row as itemView. ButterKnife.bind then fills the four fields, so
         * all four ids must be present in item_brand.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
