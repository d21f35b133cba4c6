/*
 * Shows another user's profile card: background and round avatar, name, sex and relationship, a
 * signature, a tag badge and a horizontal strip of photo thumbnails. initView inflates and binds
 * the layout once and attaches the photo adapter to the recycler. setData then fills every view
 * from one UserInfoOther, parses the tag and photo-wall fields as JSON arrays, and installs click
 * handlers. Avatar clicks are passed to an optional OtherLayoutListener, while a photo click opens
 * the photo screen for that user.
 */
package com.mitador.locas.framelayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.activity.ShowPhotoActivity;
import com.mitador.locas.adapter.MyRecyclerAdapter;
import com.mitador.locas.bean.Photo;
import com.mitador.locas.bean.database.UserInfoOther;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.widget.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherDatumLayout extends FrameLayout {
    private MyRecyclerAdapter adapter;
    @Bind(R.id.layout_other_datum_imageBg)
    protected ImageView imageBg;
    @Bind(R.id.layout_other_datum_userid)
    protected TextView userid;
    @Bind(R.id.layout_other_datum_imageTrait)
    protected ImageView imageTrait;
    @Bind(R.id.layout_other_datum_recyclerView)
    protected RecyclerView recyclerView;
    @Bind(R.id.layout_other_datum_tvTrait)
    protected TextView tvTrait;
    @Bind(R.id.layout_other_datum_name)
    protected TextView name;
    @Bind(R.id.layout_other_datum_imageSex)
    protected ImageView imageSex;
    @Bind(R.id.layout_other_datum_tvFeel)
    protected TextView tvFeel;
    @Bind(R.id.layout_other_datum_headImage)
    protected ImageView headImage;
    @Bind(R.id.layout_other_datum_sign)
    protected TextView sign;
    /**
     * Thumbnail list handed to the adapter in initView; setData refills it in place and then
     * notifies the adapter.
     */
    private List<Photo> photos = new ArrayList<Photo>();
    private OtherLayoutListener otherLayoutListener;

    public OtherDatumLayout(Context context) {
        this(context, null);
    }

    public OtherDatumLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtherDatumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Relationship state "3", "2" and "1" map to three fixed labels for tvFeel; any other value
     * leaves the text empty.
     */
    public void setData(final UserInfoOther userInfo) {
        // 设置用户ID
        String userName = userInfo.getUserid().substring(userInfo.getUserid().indexOf("_") + 1,
                userInfo.getUserid().length());
        // The ID shown is the text after the first underscore of getUserid(): "abc_123" gives
        // "123". With no underscore, indexOf returns -1, the start becomes 0 and the whole id is
        // shown.
        userid.setText("乐逛街ID:" + userName);
        GlideUtils.Glide(getContext(), userInfo.getHead_img_background())
                .placeholder(R.drawable.rectangle_default)
                .error(R.drawable.rectangle_default)
                .centerCrop()
                .into(imageBg);

        GlideUtils.Glide(getContext(), userInfo.getHead_img())
                .bitmapTransform(new CropCircleTransformation(getContext()))
                .into(headImage);

        name.setText(userInfo.getNickname());
        // Only "1" picks the male icon; any other value, null included, shows the female one.
        imageSex.setImageResource("1".equals(userInfo.getSex()) ? R.drawable.sex_man : R.drawable.sex_women);
        GlideUtils.Glide(getContext(), userInfo.getReg_tag_name())
                .bitmapTransform(new CropCircleTransformation(getContext()))
                .into(imageTrait);

        //情感状态
        tvFeel.setText("3".equals(userInfo.getAffective_state()) ? "已婚" : "2".equals(userInfo.getAffective_state()) ? "热恋" : "1".equals(userInfo.getAffective_state()) ? "单身" : "");

        sign.setText(userInfo.getContent());
        // 设置标签
        try {
            // The first tag object's typeUrl replaces the trait image and its name fills tvTrait.
            // An empty array changes neither, and any parse failure is only logged.
            JSONArray jsonArray = new JSONArray(userInfo.getReg_tag_name());
            if (jsonArray != null & jsonArray.length() > 0) {
                JSONObject object = jsonArray.getJSONObject(0);
                GlideUtils.Glide(getContext(), object.optString("typeUrl", ""))
                        .placeholder(R.drawable.default_square)
                        .error(R.drawable.default_square)
                        .into(imageTrait);
                tvTrait.setText(object.optString("name", ""));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Each photo-wall entry becomes a Photo with its thumbnail_url and type "0". The list
            // is cleared only when the new array has entries, so an empty or unparsable value
            // keeps the previous photos.
            JSONArray photo = new JSONArray(userInfo.getPhoto_wall_img_url());
            if (photo != null & photo.length() > 0) {
                photos.clear();
                for (int i = 0, t = photo.length(); i < t; i++) {
                    JSONObject object = photo.getJSONObject(i);
                    Photo p = new Photo();
                    p.setUri(object.optString("thumbnail_url", ""));
                    p.setType("0");
                    photos.add(p);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        adapter.notifyDataSetChanged();
        // The strip is hidden when there are no photos, so it takes no space in the card.
        if (photos.size() == 0) {
            recyclerView.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
        }
        // The listeners are replaced on every setData call so they capture the current userInfo.
        headImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener gets a one-item list holding the avatar URL and start position 0;
                // nothing happens when no listener is set.
                ArrayList<String> urls = new ArrayList<String>();
                urls.add(userInfo.getHead_img());
                if (otherLayoutListener != null) {
                    otherLayoutListener.headClick(v, urls, 0);
                }
            }
        });

        adapter.setOnItemClickLitener(new MyRecyclerAdapter.OnItemClickLitener() {

            @Override
            public void OnItemClickListener(View view, int position) {
                // Any photo position opens the same screen; only the user's uid is passed, not the
                // tapped index.
                Intent intent = new Intent(getContext(), ShowPhotoActivity.class);
                intent.putExtra("uid", userInfo.getUid());
                getContext().startActivity(intent);
            }
        });
    }

    public void setOtherLayoutListener(OtherLayoutListener otherLayoutListener) {
        this.otherLayoutListener = otherLayoutListener;
    }

    /**
     * Receives avatar taps with the clicked view, the image URLs and the index to start at.
     */
    public interface OtherLayoutListener {
        void headClick(View view, ArrayList<String> headUrls, int pos);
    }

    @SuppressLint("InflateParams")
    private void initView() {
        // The view is inflated without a parent, so the layout's root params are not applied; this
        // view's own params are set below instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_other_datum, null);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        addView(view);
        // Binding has to come before the recycler setup below, which uses the bound recyclerView
        // field.
        ButterKnife.bind(this, view);
        adapter = new MyRecyclerAdapter(getContext(), photos);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setAdapter(adapter);
    }
}
