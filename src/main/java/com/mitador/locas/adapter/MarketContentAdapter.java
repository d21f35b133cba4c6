/*
 * Lists MarketList entries as cards with a name, a distance, a top-rounded image and a collect
 * toggle. MyBaseAdapter builds holders through getViewHolder and calls setData for each row with
 * its item. Tapping the collect area flips that item's isCollect between "0" and "1" and asks the
 * list to redraw. It then hands the market to MarketContentListener.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.bean.MarketList;
import com.mitador.locas.utils.DensityUtils;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.widget.RoundedCornersTransformation;

import java.util.List;

public class MarketContentAdapter extends MyBaseAdapter<MarketList, MarketContentAdapter.ViewHolder> {

    public static interface MarketContentListener {
        void collectCilck(MarketList market);
    }

    /**
     * Null until setMarketContentListener is called; while null, taps on the collect area do
     * nothing.
     */
    protected MarketContentListener marketContentListener;

    public void setMarketContentListener(MarketContentListener marketContentListener) {
        this.marketContentListener = marketContentListener;
    }

    public MarketContentAdapter(Context context, List<MarketList> list) {
        super(context, list, R.layout.item_market_nuloc);

    }

    @Override
    protected void setData(final ViewHolder viewHolder, final int pos, final MarketList market) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the distance label; the
        // text is still set below.
        if (TextUtils.isEmpty(market.getDistance())) {
            viewHolder.addess.setVisibility(View.GONE);
        } else {
            viewHolder.addess.setVisibility(View.VISIBLE);
        }
        viewHolder.addess.setText(market.getDistance());
        viewHolder.name.setText(market.getName());

        // The corner radius is 5 dp converted to pixels for this context, and it is applied only
        // to the top corners.
        GlideUtils.Glide(context,market.getImage()).error(R.drawable.rectangle_default).placeholder(R.drawable.rectangle_default)
                                                   .bitmapTransform(new RoundedCornersTransformation(context, DensityUtils.dip2px(context,5.0F), 0, RoundedCornersTransformation.CornerType.TOP))
                                                   .into(viewHolder.image);

        // Only the exact string "0" shows the normal icon; "1", null or any other value shows the
        // selected icon.
        if ("0".equals(market.getIsCollect())) {
            viewHolder.iv.setImageResource(R.drawable.market_mall_normal);
        } else {
            viewHolder.iv.setImageResource(R.drawable.market_mall_select);
        }

        viewHolder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap needs both a listener and a true AppContext.login(); otherwise the flag
                // stays unchanged.
                if (marketContentListener != null && AppContext.login()) {
                    if ("0".equals(market.getIsCollect())) {
                        list.get(pos).setIsCollect("1");
                    } else {
                        list.get(pos).setIsCollect("0");
                    }
                    // The flag is changed and the list is told to redraw before the callback, so
                    // the listener sees the new value in list.
                    notifyDataSetChanged();
                    marketContentListener.collectCilck(market);
                }
            }
        });
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    class ViewHolder {
        @Bind(R.id.item_market_image)
        protected ImageView image;
        @Bind(R.id.item_market_name)
        protected TextView name;
        @Bind(R.id.item_market_addess)
        protected TextView addess;
        @Bind(R.id.item_market_collect)
        protected LinearLayout collect;
        @Bind(R.id.item_market_collect_iv)
        protected ImageView iv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
