/*
 * Shows a list of CollectOther entries, one row each with a title, a second line of text and an
 * image from the entry's image URL. getViewHolder binds a row view's fields through ButterKnife,
 * and setData then copies one entry into them.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.database.CollectOther;

import java.util.List;

public class CollectOtherAdapter extends MyBaseAdapter<CollectOther, CollectOtherAdapter.ViewHolder> {


    public CollectOtherAdapter(Context context, List<CollectOther> list) {
        super(context, list, R.layout.list_collect_other_item);
    }

    @Override
    protected void setData(ViewHolder mHolder, int position, CollectOther data) {

        mHolder.title.setText(data.getmName());
        mHolder.remission.setText(data.getName());
        loadImage(mHolder.image, data.getImg_url());

    }

    @Override
    protected ViewHolder getViewHolder(View view) {

        return new ViewHolder(view);
    }

    class ViewHolder {
        @Bind(R.id.collect_other_item_title)
        protected TextView title;
        @Bind(R.id.collect_other_item_left_image)
        protected ImageView image;
        @Bind(R.id.collect_other_item_remission)
        protected TextView remission;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Every row reports itself as enabled, so the list view treats all of them as selectable and
     * clickable and has no disabled separators.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

}
