/*
 * Lists branches as rows with a name and an optional distance. The constructor passes the row
 * layout to MyBaseAdapter. getViewHolder binds a row's two TextViews, and setData fills them from
 * one SubbranchList, where a null name shows as "null" because of the appended "".
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.SubbranchList;

import java.util.List;

public class BrandHomePageAllSubbranchAdapter extends MyBaseAdapter<SubbranchList,BrandHomePageAllSubbranchAdapter.ViewHolder> {

    public  BrandHomePageAllSubbranchAdapter(Context context, List<SubbranchList> mList){

        super(context,mList,R.layout.item_brand_homepage_all_subbranch_listview);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void setData(ViewHolder viewHolder, int position, SubbranchList item) {
        //名字
        viewHolder.subbranch_name.setText(item.getName() + "");
        //距离
        if ("".equals(item.getDistance())){
            // Only an exactly empty distance hides the view. A null distance is not equal to "",
            // so it takes the visible branch and null is passed to setText.
            viewHolder.distance.setVisibility(View.GONE);
        }else{
            // Visibility is restored here because a row that was hidden for an earlier item may be
            // reused for this one.
            viewHolder.distance.setVisibility(View.VISIBLE);
            viewHolder.distance.setText(item.getDistance());
        }

    }

    class ViewHolder{
        //子品牌名字
        @Bind(R.id.tv_name_all)protected TextView subbranch_name;
        //距离
        @Bind(R.id.tv_distance_all)protected TextView distance;

        ViewHolder(View view){
            ButterKnife.bind(this,view);

        }
    }
}
