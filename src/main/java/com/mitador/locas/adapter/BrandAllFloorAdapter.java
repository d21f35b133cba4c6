/*
 * Shows stores as square images whose side is half the usable screen width. The constructor works
 * out that side once from the display metrics. setData applies it to each holder's ImageView
 * before Glide loads the store image into it.
 */
package com.mitador.locas.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.Store;
import com.mitador.locas.utils.DensityUtils;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class BrandAllFloorAdapter extends MyBaseAdapter<Store,BrandAllFloorAdapter.MyViewHolder> {
    protected LayoutInflater mInflater;
    protected List<Store> list;

    private int screenWidth;

    public BrandAllFloorAdapter(Activity ctx, List<Store> list) {

        super(ctx,list,R.layout.item_brand_img);

        DisplayMetrics dm = new DisplayMetrics();
        ctx.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        int dp = DensityUtils.dip2px(ctx,43);

        // Subtracts 43dp of spacing from the screen width and halves the rest with integer
        // division. For example, a width of 1080 px with dip2px returning 129 gives (1080 - 129) /
        // 2 = 475 px per side.
        screenWidth = (screenWidth -dp) / 2;
    }

    @Override
    protected void setData(MyViewHolder holder, int position, Store item) {
        // Reuses the view's existing layout params and gives width and height the same value, so
        // every tile is square. setLayoutParams is what makes the view lay itself out again with
        // the new size.
        ViewGroup.LayoutParams para = holder.img.getLayoutParams();

        para.height = screenWidth;
        para.width = screenWidth;
        holder.img.setLayoutParams(para);

        // The default_square drawable shows while the image loads and stays if loading fails.
        GlideUtils.Glide(context,item.getStore_img())
                .placeholder(R.drawable.default_square)
                .error(R.drawable.default_square)
                .into(holder.img);
    }

    @Override
    protected MyViewHolder getViewHolder(View convertView) {
        return new MyViewHolder(convertView);
    }

    public class MyViewHolder{
        @Bind(R.id.iv_brand_allimg) protected  ImageView img;

        public MyViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

}
