/*
 * Adapts a list of Pop entries to rows that show a name and, in the filtered mode, a type icon.
 * The constructor hands the list and the row layout to MyBaseAdapter. getViewHolder wraps a row
 * view in a ViewHolder whose fields ButterKnife binds, and setData fills that holder from one Pop.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.database.Pop;

import java.util.List;

public class HomePopAdapter extends MyBaseAdapter<Pop, HomePopAdapter.ViewHolder> {

    // 是否是筛选TYPE
    protected boolean isSift = false;

    public HomePopAdapter(Context c, List<Pop> list, boolean isSift) {
        super(c, list, R.layout.list_item_home_pop);
        this.isSift = isSift;
    }

    /**
     * Passes false, so callers using this constructor never get type icons.
     */
    public HomePopAdapter(Context c, List<Pop> list) {
        this(c, list, false);
    }

    @Override
    protected void setData(ViewHolder viewHolder, int position, Pop t) {
        // Type strings map to icons; for example, type "3" sets more_nearby as the image
        // background. Type "10", or any other value, leaves the background as it was. When isSift
        // is false, the icon is not touched at all.
        if (isSift) {
            String type = t.getType();
            if ("1".equals(type))// 分类信息
                viewHolder.image.setBackgroundResource(R.drawable.more_collect);
            else if ("2".equals(type))// 二维码
                viewHolder.image.setBackgroundResource(R.drawable.more_code);
            else if ("3".equals(type))// 附近的人
                viewHolder.image.setBackgroundResource(R.drawable.more_nearby);
            else if ("4".equals(type))// 查看位置，地图查看
                viewHolder.image.setBackgroundResource(R.drawable.more_map);
            else if ("5".equals(type))// 连接网络
                viewHolder.image.setBackgroundResource(R.drawable.more_wifi);
            else if ("10".equals(type))// 清空记录
            ;
        }
        // The name is set in both modes, whatever the type.
        viewHolder.name.setText(t.getName());

    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder {
        @Bind(R.id.item_home_pop_name)
        protected TextView name;
        @Bind(R.id.item_home_pop_image)
        protected ImageView image;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
