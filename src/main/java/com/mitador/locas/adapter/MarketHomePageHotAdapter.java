/*
 * Shows MallMain.HotArray items as rows with an image and a name in the list_item_hot layout.
 * MyBaseAdapter gets a holder from getViewHolder and calls setData with each row's item.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.MallMain;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class MarketHomePageHotAdapter extends MyBaseAdapter<MallMain.HotArray, MarketHomePageHotAdapter.ViewHolder> {

    public MarketHomePageHotAdapter(Context context, List<MallMain.HotArray> list) {
        super(context, list, R.layout.list_item_hot);
    }

    @Override
    protected void setData(final ViewHolder viewHolder, int position, MallMain.HotArray hotArray) {

        // The image shows rectangle_default while loading and on failure. The name is written
        // after the request starts, whatever its outcome.
        GlideUtils.Glide(context, hotArray.getImg_url()).placeholder(R.drawable.rectangle_default)
                                                        .error(R.drawable.rectangle_default)
                                                        .into(viewHolder.image);
        viewHolder.tv.setText(hotArray.getName());
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    class ViewHolder {
        @Bind(R.id.list_item_hot_image)
        protected ImageView image;
        @Bind(R.id.list_item_hot_tv)
        protected TextView tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
