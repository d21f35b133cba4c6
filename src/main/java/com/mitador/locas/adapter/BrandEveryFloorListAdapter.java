/*
 * Lists stores as rows showing an image, a name and an address beside a location icon.
 * MyBaseAdapter receives the item_brand layout. getViewHolder binds a row's views into a
 * MyViewHolder, and setData fills it from one Store.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.Store;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class BrandEveryFloorListAdapter extends MyBaseAdapter<Store,BrandEveryFloorListAdapter.MyViewHolder> {
    protected LayoutInflater mInflater;
    protected List<Store> list;

    public BrandEveryFloorListAdapter(Context context, List<Store> list) {
        super(context,list,R.layout.item_brand);
    }

    @Override
    protected void setData(MyViewHolder holder, int position, Store item) {
        // Glide shows default_square while the image loads and keeps it if the load fails.
        GlideUtils.Glide(context,item.getStore_img())
                .placeholder(R.drawable.default_square)
                .error(R.drawable.default_square)
                .into(holder.img);

        String name =  item.getName();
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        holder.name.setText(name+"");

        holder.tv_locationname.setText(item.getAddr()+"");

        // TextUtils.isEmpty treats null and "" alike, so the icon is hidden for both, while the
        // text above still shows "null" for a null address. Setting visibility in each branch
        // keeps a reused row from carrying the previous store's icon state.
        if (TextUtils.isEmpty(item.getAddr())){
            holder.location .setVisibility(View.GONE);
        }else{
            holder.location .setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected MyViewHolder getViewHolder(View convertView) {
        return new MyViewHolder(convertView);
    }

    public class MyViewHolder{
        @Bind(R.id.tv_locationname)  protected TextView tv_locationname;
        @Bind(R.id.tv_brand_name)  protected TextView name;
        @Bind(R.id.iv_brand_img)  protected ImageView img;
        @Bind(R.id.iv_location)  protected ImageView location;
        @Bind(R.id.ll_all_content)  protected LinearLayout ll_all_content;
        @Bind(R.id.view)  protected View view;

        public MyViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

}
