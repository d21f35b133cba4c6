/*
 * Fills list rows for FindModle posts with the author, mall name, time, first article image, text,
 * up to two comments, counters and collect state, and turns taps on parts of the row into calls on
 * an AdapterCilckListener. MyBaseAdapter receives the row layout, and this class overrides
 * getViewHolder and setData to make a holder and fill it for an item. Rows are recycled, so
 * setData sets visibility in both branches of each check and puts placeholders into the avatar and
 * article image before loading. Images load asynchronously through one shared ImageLoader, which
 * pauses while the list scrolls.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.utils.L;
import com.dravoto.library.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.mitador.locas.R;
import com.mitador.locas.bean.FindModle;

import java.util.List;

public class FindLocAdapter extends MyBaseAdapter<FindModle, FindLocAdapter.ViewHolder> {
    /**
     * ImageLoader.getInstance returns the library's single shared loader. The same instance goes
     * to the scroll listener, so pausing there also pauses the displayImage calls made in setData.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * The PullToRefreshListView is used only for its context and to attach the scroll listener.
     * The two true flags pause image loading both while the user drags and during a fling.
     */
    public FindLocAdapter(PullToRefreshListView view, List<FindModle> list) {
        super(view.getContext(), list, R.layout.list_item_find_loc);
        view.setOnScrollListener(
                new PauseOnScrollListener(imageLoader, true, true));
    }

    /**
     * May stay null. Every click handler reads this field at click time and does nothing while it
     * is null, so the listener can also be set after rows are bound.
     */
    protected FindLocAdapter.AdapterCilckListener adapterCilckListener;

    public void setAdapterCilckListener(FindLocAdapter.AdapterCilckListener adapterCilckListener) {
        this.adapterCilckListener = adapterCilckListener;
    }


    @Override
    protected FindLocAdapter.ViewHolder getViewHolder(View convertView) {
        return new FindLocAdapter.ViewHolder(convertView);
    }

    /**
     * Order matters for recycled rows: a placeholder is set before each displayImage, so an old
     * picture never shows while the new one loads. position and item are final because the
     * anonymous click listeners below capture them.
     */
    @Override
    protected void setData(FindLocAdapter.ViewHolder holder, final int position, final FindModle item) {
        holder.head.setImageResource(R.drawable.avatar);
        imageLoader.displayImage(item.getHeadUrl(), new ImageViewAware(holder.head, false));
        holder.name.setText(item.getNickName());
        holder.mName.setText(item.getMallName());
        holder.sendTime.setText(item.getRecTime());
        // The progress bar and the delete label replace each other, so exactly one of them is
        // visible, chosen by the item's isProgressBar flag.
        if(item.isProgressBar()){
            holder.pb_view.setVisibility(View.VISIBLE);
            holder.tv_delete_loc.setVisibility(View.GONE);
        }else{
            holder.pb_view.setVisibility(View.GONE);
            holder.tv_delete_loc.setVisibility(View.VISIBLE);

        }
        // Only "1" shows the cancel area. "0", null, empty or any other value hides it.
        holder.rl_cancle_find.setVisibility("1".equals(item.getMine()) ? View.VISIBLE : View.GONE);
        List<FindModle.Article> articles = item.getArticles();
        // An empty list prints as "[]", so this is an emptiness check. articles must not be null.
        // When it is empty, conImage is reset to the default image, and only the first article's
        // image is ever shown.
        if (!"[]".equals(articles.toString())) {
            holder.conImage.setImageResource(R.drawable.rectangle_default);
            imageLoader.displayImage(articles.get(0).getImage(), new ImageViewAware(holder.conImage, false));
        } else {
            // Cancelling matters on a recycled row. A load started for the previous item could
            // still finish and cover this item's default image with an unrelated picture.
            imageLoader.cancelDisplayTask(holder.conImage);
            holder.conImage.setImageResource(R.drawable.rectangle_default);
        }
        String content = item.getContent();
        // Only the exact empty string hides the text. A null content fails the equals check and
        // takes the visible branch.
        if("".equals(content)){
            holder.content.setVisibility(View.GONE);
        }else{
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(content);
        }
        L.e("onActivityResult14", "item=" + item.toString());
        final List<FindModle.Comment> comments = item.getComments();
        // Shows at most two comments. With three comments, indexes 0 and 1 fill the two slots and
        // the third is ignored. With one comment, commentTwo stays hidden from the line above.
        if (comments != null && comments.size() > 0) {
            holder.commentOne.setVisibility(View.VISIBLE);
            holder.commentTwo.setVisibility(View.GONE);
            FindModle.Comment comment = comments.get(0);
            imageLoader.displayImage(comment.getHead_image(), new ImageViewAware(holder.oneHead, false));
            holder.oneName.setText(comment.getNickName());
            holder.oneCon.setText(comment.getContent());
            holder.oneTime.setText(comment.getTime());
            if (comments.size() > 1) {
                holder.commentTwo.setVisibility(View.VISIBLE);
                FindModle.Comment comment1 = comments.get(1);
                imageLoader.displayImage(comment1.getHead_image(), new ImageViewAware(holder.twoHead, false));
                holder.twoName.setText(comment1.getNickName());
                holder.twoCon.setText(comment1.getContent());
                holder.twoTime.setText(comment1.getTime());
            }
        } else if (comments == null) {
            holder.commentOne.setVisibility(View.GONE);
            holder.commentTwo.setVisibility(View.GONE);
        } else {
            holder.commentOne.setVisibility(View.GONE);
            holder.commentTwo.setVisibility(View.GONE);
        }
        holder.comNum.setText(item.getComment_count());
        holder.collectNum.setText(item.getCollect_count());
        holder.checkNum.setText(item.getClick_count());
        //设置是否收藏
        String isCollect = item.getIsCollect();
        // Only "1" marks the post as collected; null or any other value shows the normal icon.
        if ("1".equals(isCollect)) {
            holder.collectImage.setImageResource(R.drawable.my_market_select);
        } else {
            holder.collectImage.setImageResource(R.drawable.my_market_normal);
        }

        // A new listener is set on every bind, so it captures this call's item and position and
        // replaces the one left from the item this row showed before.
        holder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterCilckListener != null) {
                    adapterCilckListener.onClickCollect(item, position);
                }
            }
        });
        holder.rl_cancle_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterCilckListener != null) {
                    adapterCilckListener.onClickDelete(item, position);
                }
            }
        });

        holder.ll_find_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterCilckListener != null) {
                    adapterCilckListener.onClickFindComment(item, position);
                }
            }
        });

        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterCilckListener != null) {
                    adapterCilckListener.onClickFaHead(item, position);
                }
            }
        });
        holder.oneHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterCilckListener != null) {
                    adapterCilckListener.onClickHead(item, position);
                }
            }
        });
        holder.twoHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterCilckListener != null) {
                    adapterCilckListener.onClickSecondHead(item, position);
                }
            }
        });

        // With comments null, the comment area and the image area get empty listeners instead of
        // none. This overwrites any active listeners a recycled row may still carry from an
        // earlier item. An empty but non-null list takes the else branch and stays clickable.
        if (comments == null) {
            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            holder.ll_image_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } else {
            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterCilckListener != null) {
                        adapterCilckListener.onClickComment(item, position);
                    }
                }
            });
            holder.ll_image_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterCilckListener != null) {
                        // Unlike the other callbacks, this one receives the adapter's list
                        // together with the position, not the single item.
                        adapterCilckListener.onClickImage(list, position);
                    }
                }
            });
        }
    }

    class ViewHolder {
        @Bind(R.id.list_item_find_commentTwo)
        protected LinearLayout commentTwo;
        @Bind(R.id.list_item_find_oneTime)
        protected TextView oneTime;
        @Bind(R.id.list_item_find_comNum)
        protected TextView comNum;
        @Bind(R.id.list_item_find_commentOne)
        protected LinearLayout commentOne;
        @Bind(R.id.list_item_find_oneCon)
        protected TextView oneCon;
        @Bind(R.id.list_item_find_comment)
        protected LinearLayout comment;
        @Bind(R.id.tv_delete_loc)
        protected TextView tv_delete_loc;
        @Bind(R.id.ll_image_content)
        protected LinearLayout ll_image_content;
        @Bind(R.id.list_item_find_twoName)
        protected TextView twoName;
        @Bind(R.id.list_item_find_name)
        protected TextView name;
        @Bind(R.id.ll_find_comment_loc)
        protected LinearLayout ll_find_comment;
        @Bind(R.id.list_item_find_collect)
        protected LinearLayout collect;
        @Bind(R.id.pb_view)
        protected ProgressBar pb_view;
        @Bind(R.id.list_item_find_head)
        protected CircleImageView head;
        @Bind(R.id.list_item_find_checkNum)
        protected TextView checkNum;
        @Bind(R.id.list_item_find_oneName)
        protected TextView oneName;
        @Bind(R.id.list_item_find_mName)
        protected TextView mName;
        @Bind(R.id.list_item_find_context)
        protected TextView content;
        @Bind(R.id.list_item_find_oneHead)
        protected CircleImageView oneHead;
        @Bind(R.id.list_item_find_collectNum)
        protected TextView collectNum;
        @Bind(R.id.list_item_find_collectImage)
        protected ImageView collectImage;
        @Bind(R.id.list_item_find_twoCon)
        protected TextView twoCon;
        @Bind(R.id.list_item_find_conImage)
        protected ImageView conImage;
        @Bind(R.id.rl_cancle_find)
        protected RelativeLayout rl_cancle_find;
        @Bind(R.id.list_item_find_twoTime)
        protected TextView twoTime;
        @Bind(R.id.list_item_find_twoHead)
        protected CircleImageView twoHead;
        @Bind(R.id.list_item_find_sendTime)
        protected TextView sendTime;

        /**
         * Binding runs once per holder, so setData can read the fields directly. A missing or
         * mistyped view fails here, not in setData.
         */
        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Callbacks for taps inside a row. Most receive the row's item and its position. The two that
     * take a List get the whole list and a position instead.
     */
    public interface AdapterCilckListener {
        //点击收藏
        public void onClickCollect(FindModle findModle, int position);

        //点击删除
        public void onClickDelete(FindModle findModle, int position);

        //点击一级评论
        public void onClickComment(FindModle findModle, int position);

        //点击评论
        public void onClickFindComment(FindModle findModle, int position);

        //点击发现头像
        public void onClickFaHead(FindModle findModle, int position);

        /**
         * Fired by a tap on the first shown comment's avatar. onClickSecondHead below is fired by
         * a tap on the second comment's avatar.
         */
        public void onClickHead(FindModle findModle, int position);

        public void onClickSecondHead(FindModle findModle, int position);

        public void onClickImage(List<FindModle> list, int currentPosition);

        public void onClickDescribe(List<FindModle> list, int position);


    }

}
