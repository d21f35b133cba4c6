/*
 * A list footer that inflates a single row and reports taps on it through MarketFootListener; taps
 * before a listener is set, or after it is set to null, are ignored.
 */
package com.mitador.locas.framelayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mitador.locas.R;

public class MarketFoot extends FrameLayout{

    private MarketFootListener marketFootListener;
    private Context context;
    public MarketFoot(Context context) {
        super(context);
        // Stored before initview runs because inflation reads this field.
        this.context=context;
        initview();
    }

    private void initview() {
        View view= LayoutInflater.from(context).inflate(R.layout.item_market_foot,null);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (marketFootListener!=null){
                    marketFootListener.onClick();
                }
            }
        });
        addView(view);
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setMarketFootListener(MarketFootListener marketFootListener){
        this.marketFootListener = marketFootListener;
    }
    public interface MarketFootListener {
        void onClick();
    }
}
