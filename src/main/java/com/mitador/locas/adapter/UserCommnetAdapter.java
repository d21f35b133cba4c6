/*
 * Fills one list row per UserComment with its text fields, the head image, a click hook on that
 * image and a one-to-five star rating. The row layout item_write_commnet goes to MyBaseAdapter.
 * getViewHolder wraps a row view in a ViewHolder whose constructor binds its fields through
 * ButterKnife, and setData writes one item and its position into such a holder. Head-image taps
 * reach the caller only through the OnItemClickLitener set on the adapter.
 */
package com.mitador.locas.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravoto.library.view.CircleImageView;
import com.mitador.locas.R;
import com.mitador.locas.bean.UserComment;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

/**
 * The generic arguments tie the base adapter's item type to UserComment and its holder type to the
 * ViewHolder below.
 */
public class UserCommnetAdapter extends MyBaseAdapter<UserComment, UserCommnetAdapter.ViewHolder> {
    private Activity context;
    private int count;
    private int allHeight;

    /**
     * The Activity is kept for the Glide image loads and for building measuring TextViews.
     */
    public UserCommnetAdapter(Activity context, List<UserComment> data) {
        super(context, data, R.layout.item_write_commnet);
        this.context = context;
    }

    /**
     * Stays null until setOnItemClickLitener is called, and until then taps on the head image are
     * ignored.
     */
    protected OnItemClickLitener listener = null;

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.listener = listener;
    }

    /**
     * The single callback receives the tapped row's item and the position it was bound at.
     */
    public interface OnItemClickLitener {
        void OnItemClickHeadImgListener(UserComment userComment, int position);
    }

    //    ————————————————————————————————————————方法区———————————————————————————————————————————————
    @Override
    protected UserCommnetAdapter.ViewHolder getViewHolder(View view) {
        // Each call creates a new holder, which binds its views while it is being constructed.
        return new UserCommnetAdapter.ViewHolder(view);
    }

    //获取文本框的高度
    private int measureTextViewHeight(String text, int textSize, int deviceWidth) {
        // Measures a detached TextView whose width is capped at deviceWidth with AT_MOST and whose
        // height is unbounded. textSize is read as pixels, so the result is the pixel height the
        // text needs when it wraps at that width.
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }


    @Override
    protected void setData(final ViewHolder viewHolder, final int position, final UserComment item) {
        String comment = item.getComment_content();
        // Concatenating "" turns a null content into the text "null" instead of passing null to
        // setText, and the same holds for the name and time below.
        viewHolder.content.setText(comment + "");
        String heaImgUrl = item.getHead_img_url();
        // An empty URL clears the pending load and the image, so a recycled row shows no old image. A
        // null URL still goes to GlideUtils, because "".equals(null) is false.
        if (!"".equals(heaImgUrl)) {
            GlideUtils.Glide(context, heaImgUrl).into(viewHolder.comment);
        } else {
            Glide.clear(viewHolder.comment);
            viewHolder.comment.setImageDrawable(null);
        }
        String name = item.getNick_name();
        viewHolder.name.setText(name + "");  //用户名字
        String time = item.getRecord_time();
        viewHolder.time.setText(time + "");  //评论时间
        item.getMy_comment();
        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so the captured item and position are those of the row as it is bound now.
        viewHolder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClickHeadImgListener(item, position);
                }

            }
        });

        // The score string "1" to "5" is the number of star images shown. "0" hides the whole
        // grade container. An empty string or any other value also hides the grade container.
        String score = item.getScore();  //根据返回的数提示用户打分信息
        // The container is hidden up front, so every path where no branch below runs, a null score
        // included, leaves it hidden.
        viewHolder.grade.setVisibility(View.GONE);
        if (!"".equals(score)) {
            if ("0".equals(score)) {
                viewHolder.grade.setVisibility(View.GONE);
                viewHolder.grade.setVisibility(View.GONE);
                viewHolder.grade1.setVisibility(View.GONE);
                viewHolder.grade2.setVisibility(View.GONE);
                viewHolder.grade3.setVisibility(View.GONE);
                viewHolder.grade4.setVisibility(View.GONE);
                viewHolder.grade5.setVisibility(View.GONE);
            } else if ("1".equals(score)) {
                // Each nonzero branch sets all five stars, not only the shown ones. For "3",
                // grade1 to grade3 become VISIBLE and grade4 and grade5 become GONE, so a holder
                // last used for a "5" row keeps no extra stars.
                viewHolder.grade.setVisibility(View.VISIBLE);
                viewHolder.grade1.setVisibility(View.VISIBLE);
                viewHolder.grade2.setVisibility(View.GONE);
                viewHolder.grade3.setVisibility(View.GONE);
                viewHolder.grade4.setVisibility(View.GONE);
                viewHolder.grade5.setVisibility(View.GONE);
            } else if ("2".equals(score)) {
                viewHolder.grade.setVisibility(View.VISIBLE);
                viewHolder.grade1.setVisibility(View.VISIBLE);
                viewHolder.grade2.setVisibility(View.VISIBLE);
                viewHolder.grade3.setVisibility(View.GONE);
                viewHolder.grade4.setVisibility(View.GONE);
                viewHolder.grade5.setVisibility(View.GONE);
            } else if ("3".equals(score)) {
                viewHolder.grade.setVisibility(View.VISIBLE);
                viewHolder.grade1.setVisibility(View.VISIBLE);
                viewHolder.grade2.setVisibility(View.VISIBLE);
                viewHolder.grade3.setVisibility(View.VISIBLE);
                viewHolder.grade4.setVisibility(View.GONE);
                viewHolder.grade5.setVisibility(View.GONE);
            } else if ("4".equals(score)) {
                viewHolder.grade.setVisibility(View.VISIBLE);
                viewHolder.grade1.setVisibility(View.VISIBLE);
                viewHolder.grade2.setVisibility(View.VISIBLE);
                viewHolder.grade3.setVisibility(View.VISIBLE);
                viewHolder.grade4.setVisibility(View.VISIBLE);
                viewHolder.grade5.setVisibility(View.GONE);
            } else if ("5".equals(score)) {
                viewHolder.grade.setVisibility(View.VISIBLE);
                viewHolder.grade1.setVisibility(View.VISIBLE);
                viewHolder.grade2.setVisibility(View.VISIBLE);
                viewHolder.grade3.setVisibility(View.VISIBLE);
                viewHolder.grade4.setVisibility(View.VISIBLE);
                viewHolder.grade5.setVisibility(View.VISIBLE);
            }
        }
    }

    //    ———————————————————————————————————Holder区————————————————————————————————————————————————
    class ViewHolder {

        @Bind(R.id.iv_head_user_comment)
        protected CircleImageView comment;
        @Bind(R.id.ll_item)
        protected LinearLayout ll_item;
        @Bind(R.id.rel)
        protected RelativeLayout rel;
        @Bind(R.id.list_item_comment_close)
        protected TextView close;
        @Bind(R.id.tv_user_comment_name)
        protected TextView name;
        @Bind(R.id.tv_user_comment_time)
        protected TextView time;
        @Bind(R.id.tv_user_comment_content)
        protected TextView content;
        @Bind(R.id.list_item_comment_open)
        protected TextView open;
        @Bind(R.id.list_item_comment_click)
        protected RelativeLayout click;
        @Bind(R.id.ll_comment_delete)
        protected LinearLayout delete;
        @Bind(R.id.ll_scale_grade)
        protected LinearLayout grade;
        @Bind(R.id.iv_scale_grade1)
        protected ImageView grade1;
        @Bind(R.id.iv_scale_grade2)
        protected ImageView grade2;
        @Bind(R.id.iv_scale_grade3)
        protected ImageView grade3;
        @Bind(R.id.iv_scale_grade4)
        protected ImageView grade4;
        @Bind(R.id.iv_scale_grade5)
        protected ImageView grade5;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
