/*
 * Lists Market items grouped under letter headers, each row with a name, an image, a collect icon
 * and the distance from the current location. setData fills a row and decides whether that row
 * opens a group. getSectionForPosition reads the row's sort letter and getPositionForSection finds
 * the first index with that letter, so items must already be ordered with equal letters next to
 * each other to get one header per group. Collect taps are only forwarded to MarketChangeListener.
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

public class MarketListAdapter extends MyBaseAdapter<Market, MarketListAdapter.ViewHolder> {

    /**
     * Receives collect taps; it stays null, and taps are ignored, until setMarketChangeListener is
     * called.
     */
    protected MarketChangeListener listener;

    public static interface MarketChangeListener {
        void OnChangeListener(Market market);
    }

    public void setMarketChangeListener(MarketChangeListener listener) {
        this.listener = listener;
    }

    public MarketListAdapter(Context context, List<Market> list) {
        super(context, list, R.layout.list_item_marketlist);
    }

    @Override
    protected void setData(ViewHolder viewHolder, int position, final Market market) {
        viewHolder.name.setText(market.getName());
        GlideUtils.Glide(context, market.getUrl()).into(viewHolder.image);

        // Only "2" shows the selected icon; any other value, null included, shows the normal one.
        if ("2".equals(market.getCollect())) {
            viewHolder.collImage.setImageResource(R.drawable.my_market_select);
        } else {
            viewHolder.collImage.setImageResource(R.drawable.my_market_normal);
        }

        // The click changes no data or icon here; it only passes the row's market to the listener.
        viewHolder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnChangeListener(market);
                }
            }
        });

        // Without a location, or with a location type other than GPS or network, the distance
        // label is hidden.
        BDLocation bdLocation = AppContext.getInstance().getLocation();
        if (null != bdLocation && (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation)) {// 定位成功并且是GPS或者网络定位的点
            viewHolder.distance.setVisibility(View.VISIBLE);
            LatLng p1 = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // Market coordinates must parse as doubles. A null or non-numeric value gives -1, which
            // hides the label.
            Double distances = BaiDuUtils.getDistance(p1, market);
            // Distances above 1000 metres become whole kilometres by truncation: 2500.0 shows
            // "2km", while 1000.0 stays "1000m" and 850.7 shows "850m".
            String strDistance = distances + "m";
            if (distances == -1.0) {
                viewHolder.distance.setVisibility(View.GONE);
            } else if (distances > 1000) {
                strDistance = (int) (distances / 1000) + "km";
            } else {
                strDistance = (int) (distances / 1) + "m";
            }
            viewHolder.distance.setText(strDistance);
        }else {
            viewHolder.distance.setVisibility(View.GONE);
        }


        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.layout.setVisibility(View.VISIBLE);
            // A sort letter of '@' puts the market's name in the header instead of the letter.
            viewHolder.title.setText(market.getSortLetters() == '@' ? market.getName() : market.getSortLetters() + "");
        } else {
            viewHolder.layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Returns the row's sort letter widened to int, so 'B' gives 66; getPositionForSection
     * compares this value against each item's char.
     */
    public int getSectionForPosition(int position) {
        if (getCount() >= position) {
            return getItem(position).getSortLetters();
        } else {
            return getItem(getCount()).getSortLetters();
        }
    }

    /**
     * Scans from index 0 and returns the first match, or -1 when no item has that letter. The cost
     * grows with the list length on every row that is bound.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            char firstChar = getItem(i).getSortLetters();
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder {
        @Bind(R.id.city_item_title)
        protected TextView title;
        @Bind(R.id.city_item_layout)
        protected LinearLayout layout;

        @Bind(R.id.list_item_marketlist_image)
        protected ImageView image;
        @Bind(R.id.list_item_marketlist_name)
        protected TextView name;
        @Bind(R.id.list_item_marketlist_distance)
        protected TextView distance;
        @Bind(R.id.list_item_marketlist_collImage)
        protected ImageView collImage;
        @Bind(R.id.list_item_marketlist_collect)
        protected LinearLayout collect;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
