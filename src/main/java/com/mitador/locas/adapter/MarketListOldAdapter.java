/*
 * Renders market rows with the old row layout on top of MyBaseAdapter. For each row, setData fills
 * the name and image, sets the collect icon from the market's collect value, and sends taps on the
 * collect area to an optional listener. It also shows the distance from the app's stored location.
 * A letter header appears only on the first row of each sort-letter group, which
 * getSectionForPosition and getPositionForSection work out together.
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

public class MarketListOldAdapter extends MyBaseAdapter<Market,MarketListOldAdapter.ViewHolder> {

    /**
     * Receives the tapped Market. While it is null, taps on the collect area do nothing.
     */
    protected MarketChangeListener listener;
        public void setMarketChangeListener(MarketChangeListener listener ){
            this.listener = listener;
        }
        public interface MarketChangeListener{
            public void OnChangeListener(Market market);
        }

    public MarketListOldAdapter(Context context, List<Market> list) {
        super(context, list, R.layout.list_item_marketlist_old);
    }

    @Override
    protected void setData(ViewHolder viewHolder, int position, final Market item) {
        viewHolder.name.setText(item.getName());
        GlideUtils.Glide(context,item.getUrl()).into(viewHolder.image);
        // Only the exact string "2" counts as collected. Any other value, including null, shows
        // the normal icon.
        if("2".equals(item.getCollect())){
            viewHolder.collImage.setImageResource(R.drawable.my_market_select);
        }else{
            viewHolder.collImage.setImageResource(R.drawable.my_market_normal);
        }
        // A fresh listener is set on every bind, so a reused row reports the item it shows now and
        // not the one it showed before.
        viewHolder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.OnChangeListener(item);
                }
            }
        });

        BDLocation location = AppContext.getInstance().getLocation();
        // Distance is shown only for a GPS or network fix. No stored location, or any other
        // location type, hides it. Visibility is set on both paths because rows are reused.
        if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation)) {
            viewHolder.distance.setVisibility(View.VISIBLE);
            LatLng loction = new LatLng(location.getLatitude(), location.getLongitude());
            // Coordinates that do not parse as decimals give -1, which hides the label below.
            Double mydistance = BaiDuUtils.getDistance(loction, item);
            String distance = mydistance + "m";
            if (mydistance == -1) {
                viewHolder.distance.setVisibility(View.GONE);
            } else if (mydistance > 1000) {
                distance = (int) (mydistance / 1000) + "km";
            } else {
                distance = (int) (mydistance / 1) + "m";
            }
            viewHolder.distance.setText(distance);
        } else {
            viewHolder.distance.setVisibility(View.GONE);
        }
        int section = getSectionForPosition(position);

        // A row heads its group when it is the first row with its sort letter. With letters A, A,
        // B, rows 0 and 2 show headers and row 1 hides its header. Rows that share a letter must
        // sit next to each other, since a later run of the same letter gets no header.
        if (position == getPositionForSection(section)) {
            viewHolder.layout.setVisibility(View.VISIBLE);
            // The '@' letter shows the market's name as the header in place of the letter.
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
        @Bind(R.id.list_item_marketlist_name)
        protected TextView name;
        @Bind(R.id.list_item_marketlist_collImage)
        protected ImageView collImage;
        @Bind(R.id.list_item_marketlist_collect)
        protected LinearLayout collect;
        @Bind(R.id.list_item_marketlist_distance)
        protected TextView distance;
        @Bind(R.id.city_item_title)
        protected TextView title;
        @Bind(R.id.list_item_marketlist_image)
        protected ImageView image;
        @Bind(R.id.city_item_layout)
        protected LinearLayout layout;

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
     * Scans from index 0 and returns the first row whose sort letter's char code equals section,
     * or -1 when no row has it.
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
