/*
 * Lists Brand floors as rows of floor names, each colored by its bean's flag. setData writes the
 * name and the color into a ViewHolder built by getViewHolder. A listener can be stored through
 * setOnItemClickLitener.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.Brand;

import java.util.List;

public class BrandFloorListAdapter extends MyBaseAdapter<Brand,BrandFloorListAdapter.ViewHolder>{

    protected OnItemClickLitener listener = null;

    public interface OnItemClickLitener {
        // item删除的回调方法
        void OnItemClickDeleteListener(String val, int position);
    }

    public BrandFloorListAdapter(Context context, List<Brand> arrayList){
        super(context,arrayList,R.layout.item_floor);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.listener = listener;
    }
    @Override
    protected void setData(final ViewHolder viewHolder, final int position,final Brand bean) {
        //设置楼层名
        viewHolder.tv_floor.setText(bean.getFloor_name());

        // A true flag gives grey #999999 and false gives orange #ff6600. Both branches set a
        // color, so a reused row never keeps an old one.
        if (bean.isColor()){
            viewHolder.tv_floor.setTextColor(Color.parseColor("#999999"));
        }else {
            viewHolder.tv_floor.setTextColor(Color.parseColor("#ff6600"));
        }

    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    class ViewHolder{
        @Bind(R.id.tv_floor)
        TextView tv_floor;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }

    }
}
