/*
 * Fills each row of a feed list from a FindModle and wires the row's taps. setData sets the
 * avatar, names, time, text, collect state and count, comment count, badge and delete button. It
 * then shows zero, one or many images, sizing a single image with handlerOneImage and passing
 * several to the nine-grid. Image taps go through enter to SpaceImageDetailActivity, while delete
 * and collect taps reach the optional AdapterCilckListener. A collect tap first changes the
 * FindModle in place and redraws the row through setCollect, and only then notifies the listener,
 * so the model already holds the new state when collectClick runs.
 */
package com.mitador.locas.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.utils.T;
import com.dravoto.library.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.MarketFindActivity;
import com.mitador.locas.activity.OtherDatumActivity;
import com.mitador.locas.bean.FindModle;
import com.mitador.locas.bean.Image;
import com.mitador.locas.smooth.SpaceImageDetailActivity;
import com.mitador.locas.utils.ScreenTools;
import com.mitador.locas.view.CustomImageView;
import com.mitador.locas.view.NineGridlayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FindAdapter extends MyBaseAdapter<FindModle, FindAdapter.ViewHolder> {

    /**
     * May stay null. Delete taps then do nothing, and collect taps still toggle the row locally
     * but send no analytics event and no callback.
     */
    protected AdapterCilckListener adapterCilckListener;

    public void setAdapterCilckListener( AdapterCilckListener adapterCilckListener) {
        this.adapterCilckListener = adapterCilckListener;
    }

    /**
     * The list view is used only for its Context, and each row is inflated from list_item_find.
     */
    public FindAdapter(PullToRefreshListView listView, List<FindModle> modles) {
        super(listView.getContext(), modles, R.layout.list_item_find);
    }

    /**
     * Each visibility and clickability is set on both branches of its condition, so the row's look
     * depends only on find and not on what the holder showed before.
     */
    @Override
    protected void setData(final FindAdapter.ViewHolder holder, final int position, final FindModle find) {

        //头像
        ImageLoader.getInstance().displayImage(find.getHeadImage(), holder.head, new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.avatar)
                .showImageOnFail(R.drawable.avatar)
                .showImageForEmptyUri(R.drawable.avatar)
                .build());

        //昵称
        holder.name.setText(find.getNickName());
        //发布时间
        holder.sendTime.setText(find.getRecordTime());
        //推荐
        setVisibilityByGone(holder.recommend,find.getOptState(),"0");
        //类容
        setText(holder.context, find.getContent());
        //收藏
        if ("0".equals(find.getIsCollect())) {
            // Only "0" counts as not collected. Any other value, including null, shows the
            // selected image, and the collect tap follows the same rule.
            holder.collectImage.setImageResource(R.drawable.find_collect_normal);
        } else {
            holder.collectImage.setImageResource(R.drawable.find_collect_select);
        }
        //收藏数量
        holder.collectNumber.setText(find.getCollectCount());

        //内容链接
        if (TextUtils.isEmpty(find.getArticleCount())) {
            // An empty article count shows the mall name in grey and without a click action.
            // Clearing the listener and clickable together is needed because the else branch's
            // setOnClickListener makes the view clickable again.
            holder.nameImage.setImageResource(R.drawable.market_find_loction);
            holder.mName.setText(Html.fromHtml("<font color=\"#666666\">" + find.getMallName() + "</font>"));
            holder.mName.setOnClickListener(null);
            holder.mName.setClickable(false);
        } else {
            holder.nameImage.setImageResource(R.drawable.find_loction);
            holder.mName.setText(Html.fromHtml("<font color=\"#ff6600\">" + find.getMallName() + "</font>"));

            holder.mName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty tId makes the tap show a please-wait toast instead of opening
                    // MarketFindActivity with the post's mUid.
                    if (TextUtils.isEmpty(find.gettId())){
                        T.showShort(context, "正在提交，请稍候");
                    }else {
                        MobclickAgent.onEvent(context,"click46");
                        Intent intent = new Intent(context, MarketFindActivity.class);
                        intent.putExtra("muid", find.getmUid());
                        context.startActivity(intent);
                    }
                }
            });
        }

        //评论数量
        holder.commentEdit.setText(find.getCommentCount());

        //获取图片张数
        if (find.getArticleImage() == null || find.getArticleImage().size() == 0) {
            holder.customImageView.setVisibility(View.GONE);
            holder.nineGridlayout.setVisibility(View.GONE);
        } else if (find.getArticleImage().size() == 1) {
            holder.customImageView.setVisibility(View.VISIBLE);
            holder.nineGridlayout.setVisibility(View.GONE);
            Image image = find.getArticleImage().get(0);
            handlerOneImage(holder, image);
        } else {
            holder.customImageView.setVisibility(View.GONE);
            holder.nineGridlayout.setVisibility(View.VISIBLE);
            holder.nineGridlayout.setImagesData(find.getArticleImage());
        }

        // Set even when the grid is hidden. The URL list is rebuilt from find on each tap, and
        // position is the index of the tapped grid image.
        holder.nineGridlayout.setImageListener(new NineGridlayout.ImageListener() {
            @Override
            public void OnClick(int position,View view) {
                MobclickAgent.onEvent(context,"click47");
                ArrayList<String> imageUrl = new ArrayList<>();
                int size = find.getArticleImage().size();
                for (int i = 0; i < size; i++) {
                    imageUrl.add(find.getArticleImage().get(i).getImg_path());
                }
                enter(view,imageUrl, position);
            }
        });

        // A single image always opens the detail screen at index 0.
        holder.customImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"click47");
                ArrayList<String> imageUrl = new ArrayList<>();
                int size = find.getArticleImage().size();
                for (int i = 0; i < size; i++) {
                    imageUrl.add(find.getArticleImage().get(i).getImg_path());
                }
                enter(v,imageUrl, 0);
            }
        });

        //认证
        if ("4".equals(find.getUseType())) {
            holder.aut.setVisibility(View.VISIBLE);
            holder.aut.setImageResource(R.drawable.find_aut);
        } else {
            holder.aut.setVisibility(View.GONE);
        }

        //用户头像
        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when logged out, and tapping one's own avatar also does nothing.
                if (AppContext.login()) {
                    if (!AppContext.user.getUid().equals(find.getUid())){
                        Intent intent = new Intent(context, OtherDatumActivity.class);
                        intent.putExtra("uid", find.getUid());
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Only getMine() equal to "1" shows the delete button.
        if ("1".equals(find.getMine())) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                if (adapterCilckListener != null) {
                    adapterCilckListener.onDelete(find, position);
                }
            }
        });

        //收藏的监听
        holder.collectBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap needs a non-empty tId and a login, and otherwise changes nothing. For
                // example, a count of "5" with isCollect "0" becomes "1" and "6", and a second tap
                // returns it to "0" and "5". getCollectCount must be a decimal integer string for
                // parseInt.
                if (TextUtils.isEmpty(find.gettId())){
                    T.showShort(context, "正在提交，请稍候");
                }else {
                    if (AppContext.login()) {
                        int number = Integer.parseInt(find.getCollectCount());
                        if ("0".equals(find.getIsCollect())) {
                            find.setIsCollect("1");
                            number = number + 1;
                        } else {
                            find.setIsCollect("0");
                            number = number - 1;
                        }
                        find.setCollectCount(number + "");
                        setCollect(holder, find);

                        if (adapterCilckListener != null) {
                            MobclickAgent.onEvent(context,"click44");
                            adapterCilckListener.collectClick(find);
                        }
                    }
                }
            }
        });
    }

    /**
     * Draws the same icon and count as setData but plays dianzan_anim. It is called only after a
     * tap, so binding a row never animates.
     */
    private void setCollect(ViewHolder holder, FindModle find) {
        if ("0".equals(find.getIsCollect())) {
            holder.collectImage.setImageResource(R.drawable.find_collect_normal);
            holder.collectImage.startAnimation(AnimationUtils.loadAnimation(context,R.anim.dianzan_anim));
        } else {
            holder.collectImage.setImageResource(R.drawable.find_collect_select);
            holder.collectImage.startAnimation(AnimationUtils.loadAnimation(context,R.anim.dianzan_anim));
        }
        holder.collectNumber.setText(find.getCollectCount());
    }

    /**
     * Puts the tapped view's screen position and size into the Intent together with the URLs and
     * start index. overridePendingTransition(0, 0) removes the default window animation, and the
     * cast requires the adapter's context to be an Activity.
     */
    public void enter(View view, ArrayList<String> imagePath, int position) {
        Intent intent = new Intent(context, SpaceImageDetailActivity.class);
        intent.putStringArrayListExtra("images", imagePath);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);
        intent.putExtra("position", position);
        intent.putExtra("width", view.getWidth());
        intent.putExtra("height", view.getHeight());
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * Called with a row view to create the holder that setData then fills.
     */
    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder {
        @Bind(R.id.list_item_find_collectImage)
        protected ImageView collectImage;
        @Bind(R.id.list_item_find_collectNumber)
        protected TextView collectNumber;
        @Bind(R.id.list_item_find_sendTime)
        protected TextView sendTime;
        /**
         * Inside setData's listeners, the bare name context means the adapter's Context, while
         * this TextView is always reached as holder.context.
         */
        @Bind(R.id.list_item_find_context)
        protected TextView context;
        @Bind(R.id.list_item_find_customImageView)
        protected CustomImageView customImageView;
        @Bind(R.id.list_item_find_name)
        protected TextView name;
        @Bind(R.id.list_item_find_delete)
        protected TextView delete;
        @Bind(R.id.list_item_find_nineGridlayout)
        protected NineGridlayout nineGridlayout;
        @Bind(R.id.list_item_find_mName)
        protected TextView mName;
        @Bind(R.id.list_item_find_collectBg)
        protected RelativeLayout collectBg;
        @Bind(R.id.list_item_find_head)
        protected CircleImageView head;
        @Bind(R.id.list_item_find_aut)
        protected ImageView aut;
        @Bind(R.id.list_item_find_recommend)
        protected ImageView recommend;
        @Bind(R.id.list_item_find_commentEdit)
        protected TextView commentEdit;
        @Bind(R.id.list_item_find_nameImage)
        protected ImageView nameImage;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * 如果是一张图片,通过图片的屏幕宽高进行适配
     * <p>
     * 较长的边超过可用宽度时,按比例缩小
     */
    private void handlerOneImage(ViewHolder holder, Image image) {
        // Converts the image's size with dip2px and shrinks its longer side to the screen width
        // less dip2px(20), keeping the aspect ratio with integer division. For example, with 1080
        // px of screen, dip2px(20) = 60 and the image converting to 600 x 1200, the height of 1200
        // exceeds 1020, so the height becomes 1020 and the width becomes 1020 * 600 / 1200 = 510.
        // Scaling divides only by the longer side, which is nonzero whenever scaling happens.
        ScreenTools screenTools = ScreenTools.instance(context);

        int imageWidth;
        int imageHeight;
        int screenWidth = screenTools.getScreenWidth() - screenTools.dip2px(20);

        imageWidth = screenTools.dip2px(image.getWidth());
        imageHeight = screenTools.dip2px(image.getHeight());

        if (image.getWidth() <= image.getHeight()) {

            if (imageHeight > screenWidth) {
                imageHeight = screenWidth;
                imageWidth = imageHeight * image.getWidth() / image.getHeight();
            }

        } else {
            if (imageWidth > screenWidth) {
                imageWidth = screenWidth;
                imageHeight = imageWidth * image.getHeight() / image.getWidth();
            }
        }

        // The computed size goes into the view's existing layout params before the URL is loaded,
        // so the image is drawn at that size.
        ViewGroup.LayoutParams para = holder.customImageView.getLayoutParams();
        para.height = imageHeight;
        para.width = imageWidth;
        holder.customImageView.setLayoutParams(para);
        holder.customImageView.setClickable(true);
        holder.customImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        holder.customImageView.setImageUrl(image.getImg_path(), true);

    }

    /**
     * Receives delete taps with the item and its bound position, and collect taps after the item's
     * state and count were already toggled.
     */
    public interface AdapterCilckListener {
        void onDelete(FindModle find, int position);

        void collectClick(FindModle find);
    }
}
