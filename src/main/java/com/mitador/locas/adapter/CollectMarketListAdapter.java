/*
 * Fills each row of a market list with a market's name, its image and its distance from the
 * device's last known location. The constructor gives the base adapter the row layout,
 * getViewHolder wraps a row view in a ViewHolder whose fields ButterKnife fills, and setData
 * writes one Market into those fields. The distance label shows only when a GPS or network fix is
 * held and the market's coordinates yield a distance.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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

public class CollectMarketListAdapter extends MyBaseAdapter<Market, CollectMarketListAdapter.ViewHolder> {

    protected MarketChangeListener listener;

    public void setMarketChangeListener(MarketChangeListener listener) {
        this.listener = listener;
    }

    public CollectMarketListAdapter(Context context, List<Market> list) {
        super(context, list, R.layout.list_item_marketlist_new);
    }


    @Override
    protected void setData(ViewHolder holder, final int position, final Market data) {
        holder.name.setText(data.getName());

        GlideUtils.Glide(context, data.getUrl()).into(holder.image);

        BDLocation location = AppContext.getInstance().getLocation();
        // Only the GPS and network fix types count; a null location or any other fix type hides
        // the label.
        if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation)) {
            // The label is made visible before the checks, because a reused holder that an earlier
            // row hid would otherwise stay hidden.
            holder.distance.setVisibility(View.VISIBLE);
            LatLng locationLL = new LatLng(location.getLatitude(),
                    location.getLongitude());
            // Market coordinates are stored as strings. Null or non-numeric text gives -1, so such
            // a row hides the label.
            Double mDist = BaiDuUtils.getDistance(locationLL, data);

            String mDistance = (mDist + "m");

            if (mDist == -1)
                holder.distance.setVisibility(View.GONE);
            else if (mDist > 1000) {
                mDistance = ((int) (mDist / 1000) + "km");
            } else {
                mDistance = ((int) (mDist / 1) + "m");
            }
            holder.distance.setText(mDistance);
        } else {
            holder.distance.setVisibility(View.GONE);
        }

    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public interface MarketChangeListener {
        void OnChangeListener(Market market);
    }

    class ViewHolder {
        @Bind(R.id.list_item_marketlist_name_new)
        protected TextView name;
        @Bind(R.id.list_item_marketlist_distance_new)
        protected TextView distance;
        @Bind(R.id.list_item_marketlist_image_new)
        protected ImageView image;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
