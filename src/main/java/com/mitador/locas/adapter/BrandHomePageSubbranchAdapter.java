/*
 * Lists branches as rows with an image, a name and a distance next to a location icon.
 * MyBaseAdapter receives the row layout, and getViewHolder binds the four views. setData fills
 * them from one SubbranchList and then starts the image load, with no placeholder or error image.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.SubbranchList;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class BrandHomePageSubbranchAdapter extends MyBaseAdapter<SubbranchList,BrandHomePageSubbranchAdapter.ViewHolder>{

    public  BrandHomePageSubbranchAdapter(Context context, List<SubbranchList> mList){

        super(context,mList,R.layout.item_brand_homepage_subbranch_listview);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void setData(ViewHolder viewHolder, int position, SubbranchList item) {
        //子品牌名字
        viewHolder.subbranch_name.setText(item.getName() + "");
        //距离
        if ("".equals(item.getDistance())){
            // The location icon and the distance hide and show together. Only exactly "" hides
            // them, so a null distance stays visible and null is passed to setText.
            viewHolder.subbranch_location.setVisibility(View.GONE);
            viewHolder.distance.setVisibility(View.GONE);
        }else{
            // Both views are made visible again here in case this row was hidden for an earlier
            // item.
            viewHolder.subbranch_location.setVisibility(View.VISIBLE);
            viewHolder.distance.setVisibility(View.VISIBLE);
            viewHolder.distance.setText(item.getDistance());
        }
        //子品牌图片
        GlideUtils.Glide(context,item.getStore_img())
                .into(viewHolder.subbranch_img);

    }

    /**
     * ButterKnife.bind fills the four annotated fields from the row, so all four ids must exist in
     * the branch row layout.
     */
    class ViewHolder{
        //子品牌图片
        @Bind(R.id.iv_subbranch_img)protected ImageView subbranch_img;
        //位置图片
        @Bind(R.id.iv_subbranch_location)protected ImageView subbranch_location;
        //子品牌名字
        @Bind(R.id.tv_subbranch_name)protected TextView subbranch_name;
        //距离
        @Bind(R.id.tv_distance)protected TextView distance;

        ViewHolder(View view){
            ButterKnife.bind(this,view);

        }
    }
}
