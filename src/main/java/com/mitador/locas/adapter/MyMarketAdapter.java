/*
 * Renders a market list with the list_item_marketlist layout on top of MyBaseAdapter. setData
 * fills the name and image and always shows the selected collect icon. It passes collect-area taps
 * to an optional listener and shows the distance from the app's stored location. Sort-letter
 * headers appear only on the first row of each group, found by comparing the row's position with
 * the first position that has its letter.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.Market;
import com.mitador.locas.utils.BaiDuUtils;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class MyMarketAdapter extends MyBaseAdapter<Market, MyMarketAdapter.ViewHolder> {

    /**
     * Gets the Market whose collect area was tapped. With no listener set, taps are ignored.
     */
    protected MarketChangeListener listener;
    public void setMarketChangeListener(MarketChangeListener listener) {
        this.listener = listener;
    }

    public interface MarketChangeListener {
        public void OnChangeListener(Market market);
    }

    public MyMarketAdapter(Context context, List<Market> list) {
        super(context, list, R.layout.list_item_marketlist);
    }

    @Override
    protected void setData(ViewHolder viewHolder, int position, final Market item) {
        viewHolder.name.setText(item.getName());
        GlideUtils.Glide(context,item.getUrl()).into(viewHolder.image);
        // The icon here does not depend on the item: every row gets the selected image.
        viewHolder.collImage.setImageResource(R.drawable.my_market_select);

        // The click listener is replaced on every bind so that a reused row passes its current
        // item.
        viewHolder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.OnChangeListener(item);
                }
            }
        });
        BDLocation location = AppContext.getInstance().getLocation();
        // Only a GPS or network fix produces a distance; otherwise the label is hidden. Setting
        // VISIBLE first undoes an earlier GONE on a reused row.
        if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation)) {
            viewHolder.distance.setVisibility(View.VISIBLE);
            LatLng loction = new LatLng(location.getLatitude(), location.getLongitude());
            // Coordinates that do not parse as decimals give -1, which hides the label.
            Double mydistance = BaiDuUtils.getDistance(loction, item);
            String distance = mydistance + "m";
            if (mydistance == -1) {
                viewHolder.distance.setVisibility(View.GONE);
            } else if (mydistance > 1000) {
                // Values above 1000 are cut down to whole kilometres, for example 1999.9 gives
                // "1km". Values up to and including 1000 are cut down to whole metres, for example
                // 12.8 gives "12m".
                distance = (int) (mydistance / 1000) + "km";
            } else {
                distance = (int) (mydistance / 1) + "m";
            }
            viewHolder.distance.setText(distance);
        } else {
            viewHolder.distance.setVisibility(View.GONE);
        }
        int section = getSectionForPosition(position);

        // The header shows only when this row is the first one carrying its sort letter. For
        // letters B, C, C, rows 0 and 1 show headers and row 2 hides its header. The same letter
        // must not reappear after a different one, or that later run gets no header.
        if (position == getPositionForSection(section)) {
            viewHolder.layout.setVisibility(View.VISIBLE);
            // An '@' letter uses the market's name as the header text.
            if (item.getSortLetters() == '@') {
                viewHolder.title.setText(item.getName());
            } else {
                viewHolder.title.setText(item.getSortLetters() + "");
            }
        } else {
            viewHolder.layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder {
        @Bind(R.id.list_item_marketlist_collImage)
        protected ImageView collImage;
        @Bind(R.id.list_item_marketlist_name)
        protected TextView name;
        @Bind(R.id.list_item_marketlist_image)
        protected ImageView image;
        @Bind(R.id.list_item_marketlist_distance)
        protected TextView distance;
        @Bind(R.id.city_item_title)
        protected TextView title;
        @Bind(R.id.city_item_layout)
        protected LinearLayout layout;
        @Bind(R.id.list_item_marketlist_collect)
        protected LinearLayout collect;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public int getSectionForPosition(int position) {
        Market mContent;
        if (getCount() >= position) {
            mContent = getItem(position);
        } else {
            mContent = getItem(getCount());
        }
        return mContent.getSortLetters();
    }

    /**
     * Linear scan that returns the index of the first item whose sort letter's char code equals
     * section, or -1 when none matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            char sortStr = getItem(i).getSortLetters();
            if ((int) sortStr == section) {
                return i;
            }
        }
        return -1;
    }
}
