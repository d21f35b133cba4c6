/*
 * A list header that shows one mall's cover image, name, distance and article count, and opens
 * that mall's home screen when its name area is tapped. The one-argument constructor inflates the
 * header layout and binds its views through the generated binder; setData then copies a
 * MarketFindHead into those views and installs the click handler.
 */
package com.mitador.locas.framelayout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.activity.MarketHomeActcity;
import com.mitador.locas.bean.MarketFindHead;
import com.mitador.locas.utils.GlideUtils;

public class MarketFindHeadLayout extends FrameLayout{

    @Bind(R.id.market_find_head_name)
    protected TextView name;
    @Bind(R.id.market_find_head_distance)
    protected TextView distance;
    @Bind(R.id.market_find_head_image)
    protected ImageView image;
    @Bind(R.id.market_find_head_nameBg)
    protected LinearLayout nameBg;
    @Bind(R.id.market_find_head_count)
    protected TextView count;

    private void initView() {
        // AbsListView parameters let the header be added to a list as a full-width row whose
        // height follows its content.
        this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
        this.setBackgroundResource(R.color.background_color);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.frament_market_find_head,null);
        this.addView(view);
        ButterKnife.bind(this,view);
    }

    public void setData(MarketFindHead event) {
        // A header whose muid is empty or null is hidden entirely.
        if (TextUtils.isEmpty(event.getMuid())){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
        }
        // With no cover image nothing is loaded, so the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(event.getCoverImage())){
            GlideUtils.Glide(getContext(),event.getCoverImage()).into(image);
        }
        name.setText(event.getName());
        if (TextUtils.isEmpty(event.getDistance())) {
            distance.setVisibility(GONE);
        }else{
            distance.setVisibility(VISIBLE);
        }
        // The text is set even when the view is hidden, so an empty distance leaves it blank.
        distance.setText(event.getDistance());
        // For an article count of 5 the label reads 本商场共有5条发现.
        count.setText("本商场共有"+event.getArticleCount() +"条发现");
        // The muid is copied into a final local so the listener opens the mall from this call;
        // each call replaces the previous listener.
        final String muid=event.getMuid();
        nameBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(getContext(),MarketHomeActcity.class);
                intent.putExtra("muid",muid);
                getContext().startActivity(intent);
            }
        });
    }


    public MarketFindHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketFindHeadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only this constructor inflates and binds the child views, and setData relies on those bound
     * fields.
     */
    public MarketFindHeadLayout(Context context) {
        super(context);
        initView();
    }
}
