/*
 * Shows the head of a post detail screen: the author, text, pictures, mall link and collect count,
 * plus a grid of avatars backed by the comments list. The constructors inflate the head layout,
 * bind its views and create the grid adapter. setData then fills the views from a FindDetails and
 * registers the click handlers. A collect tap flips the flag and count in find, adds or removes
 * the current user's entry in comments, and posts an EventFindCollect. Taps on pictures, avatars
 * and the mall name open other activities.
 */
package com.mitador.locas.framelayout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.infiniteindicator.slideview.BaseSliderView;
import com.dravoto.library.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.AllPhotoViewpagerActivity;
import com.mitador.locas.activity.MarketFindActivity;
import com.mitador.locas.activity.OtherDatumActivity;
import com.mitador.locas.adapter.MyBaseAdapter;
import com.mitador.locas.bean.FindDetails;
import com.mitador.locas.bean.FindDetails.Article;
import com.mitador.locas.bean.FindDetails.Comments;
import com.mitador.locas.bean.Image;
import com.mitador.locas.eventbus.EventFindCollect;
import com.mitador.locas.smooth.SpaceImageDetailActivity;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.utils.ScreenTools;
import com.mitador.locas.view.CustomImageView;
import com.mitador.locas.view.GrapeGridview;
import com.mitador.locas.view.NineGridlayout;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现详情界面
 */
public class FindDetailsLayout extends FrameLayout implements BaseSliderView.OnSliderClickListener,
		AdapterView.OnItemClickListener, View.OnClickListener {

	@Bind(R.id.frament_details_customImageView)
	protected CustomImageView custom;
	@Bind(R.id.frament_details_delete)
	protected TextView delete;
	@Bind(R.id.frament_details_recommend)
	protected ImageView recommend;
	@Bind(R.id.frament_details_collectbg)
	protected LinearLayout collectbg;
	@Bind(R.id.frament_details_sendTime)
	protected TextView sendTime;
	@Bind(R.id.frament_details_mName)
	protected TextView mName;
	@Bind(R.id.frament_details_recLayout)
	protected LinearLayout recLayout;
	@Bind(R.id.frament_details_nineGridlayout)
	protected NineGridlayout ninegrid;

	/**
	 * Created in initView over the comments list below, so the adapter reads that same list
	 * object; call adapterChange after comments changes.
	 */
	protected GridViewAdapter adapter;
	/**
	 * Backs the avatar grid. setData appends to it, and changeCollectNumber inserts the current
	 * user's entry at the front or removes it.
	 */
	protected List<Comments> comments = new ArrayList<>();
	@Bind(R.id.frament_details_gridview)
	protected GrapeGridview gridview;
	@Bind(R.id.frament_details_name)
	protected TextView name;
	@Bind(R.id.frament_details_noGridview)
	protected TextView noData;
	@Bind(R.id.frament_details_context)
	protected TextView content;
	@Bind(R.id.frament_details_aut)
	protected ImageView aut;
	@Bind(R.id.frament_details_recNumber)
	protected TextView recNumber;
	@Bind(R.id.frament_details_collectNumber)
	protected TextView collectNumber;
	@Bind(R.id.frament_details_head)
	protected CircleImageView head;
	@Bind(R.id.frament_details_collectImage)
	protected ImageView collectImage;

	/**
	 * Set by setData and read by the click handlers; collect taps change its isCollect and collect
	 * count in place.
	 */
	protected FindDetails find;
	protected String articleId;
	private DeleteClickListener deleteClickListener;
	private HeadViewClickListener headViewClickListener;

	public FindDetailsLayout(Context context) {
		this(context, null);
	}

	public FindDetailsLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Every constructor ends here, so the views and the adapter exist before any setter runs.
	 */
	public FindDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
		this.deleteClickListener = deleteClickListener;
	}

	/**
	 * Status fields are strings compared with literals. isCollect "0" shows the unselected icon
	 * and any other value the selected one; mine "1" shows delete; useType "4" shows aut; optState
	 * "0" hides recommend.
	 */
	public void setData(FindDetails find, String articleId) {
		this.articleId = articleId;
		this.find = find;
		if ("0".equals(find.getIsCollect())) {
			collectImage.setImageResource(R.drawable.find_collect_normal);
		} else {
			collectImage.setImageResource(R.drawable.find_collect_select);
		}
		if ("1".equals(find.getMine())) {
			delete.setVisibility(View.VISIBLE);
		} else {
			delete.setVisibility(View.GONE);
		}
		// The avatar is loaded only for a non-empty URL; otherwise head keeps what the layout
		// gives it.
		if (!TextUtils.isEmpty(find.getHeadUrl())) {
			GlideUtils.Glide(getContext(), find.getHeadUrl()).into(head);
		}
		name.setText(find.getNickName());
		sendTime.setText(find.getRecTime());
		content.setText(find.getContent());
		// Shows the mall name in orange, two non-breaking spaces, then the article count in grey;
		// a count of 8 ends in 共有8条.
		mName.setText(Html.fromHtml("<font color=\"#ff6600\">" + find.getMallName()
				+ "</font>&nbsp;&nbsp;<font color=\"#666666\">共有" + find.getArticleCount() + "条</font>"));
		if ("4".equals(find.getUseType())) {
			aut.setVisibility(View.VISIBLE);
			aut.setImageResource(R.drawable.find_aut);
		} else {
			aut.setVisibility(View.GONE);
		}
		if ("0".equals(find.getOptState())) {
			recommend.setVisibility(View.GONE);
		} else {
			recommend.setVisibility(View.VISIBLE);
		}
		collectNumber.setText(find.getCollect_count());
		// The order matters here. Comments are filled before adapterChange refreshes the grid and
		// the empty hint, and click listeners are wired only now, after find is set.
		comments.addAll(find.getComments());
		adapterChange();
		initViewPager(find.getArticles());
		initClick();
	}

	/**
	 * Shows noData when the list is empty, then makes the grid redraw from the shared list.
	 */
	public void adapterChange() {
		if (comments.size() == 0) {
			noData.setVisibility(View.VISIBLE);
		} else {
			noData.setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Article image URLs handed to the full-screen viewer by enter; index i matches nine-grid
	 * position i.
	 */
	ArrayList<String> imageArray = new ArrayList<>();

	/**
	 * Chooses a display by picture count. None hides both image views, exactly one goes to custom
	 * sized by handlerOneImage, and two or more go to the nine-grid.
	 */
	private void initViewPager(List<Article> articles) {
		List<Image> images = new ArrayList<Image>();
		int length = articles.size();
		for (int i = 0; i < length; i++) {
			Image image = new Image(articles.get(i).getImage(), articles.get(i).getImage());
			imageArray.add(articles.get(i).getImage());
			images.add(image);
		}
		if (images.size() == 0) {
			ninegrid.setVisibility(View.GONE);
			custom.setVisibility(View.GONE);
		} else if (images.size() == 1) {
			ninegrid.setVisibility(View.GONE);
			custom.setVisibility(View.VISIBLE);
			handlerOneImage(custom, images.get(0));
		} else {
			ninegrid.setVisibility(View.VISIBLE);
			custom.setVisibility(View.GONE);
			ninegrid.setImagesData(images);
		}
		// The single picture always opens the viewer at position 0.
		custom.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				enter(view, imageArray, 0);
			}
		});
		ninegrid.setImageListener(new NineGridlayout.ImageListener() {

			@Override
			public void OnClick(int i, View view) {
				enter(view, imageArray, i);
			}
		});
		// Delete only forwards articleId to the listener when one is set; nothing is removed here.
		delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (deleteClickListener != null) {
					deleteClickListener.DeleteClick(articleId);
				}
			}
		});
	}

	private void initClick() {
		gridview.setOnItemClickListener(this);
		collectbg.setOnClickListener(this);
		head.setOnClickListener(this);
		mName.setOnClickListener(this);
	}

	/**
	 * Zero hides the whole count row, but the text is still set; 5 gives "(5)".
	 */
	public void setCommentNumber(int number) {
		if (number == 0) {
			recLayout.setVisibility(View.GONE);
		} else {
			recLayout.setVisibility(View.VISIBLE);
		}
		recNumber.setText("(" + number + ")");
	}

	@SuppressLint("InflateParams")
	private void initView() {
		// AbsListView params let this layout sit inside a list, full width and as tall as its
		// content.
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setBackgroundResource(R.color.background_color);
		// The layout is inflated without a parent and then added, so the root's layout attributes
		// from XML are not applied.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.frament_find_details_head, null);
		addView(view);
		// Views must be bound before setAdapter, because gridview is null until then.
		ButterKnife.bind(this, view);
		adapter = new GridViewAdapter(getContext(), comments);
		gridview.setAdapter(adapter);
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		// Opens the photo pager at the slider's pos. It passes that article's image and all images
		// joined by commas, so a, b and c become "a,b,c".
		int pos = slider.getBundle().getInt("pos");
		List<Article> articles = find.getArticles();
		Article article = articles.get(pos);
		String image = article.getImage();
		String images = "";
		for (int i = 0; i < articles.size(); i++) {
			String small_img = articles.get(i).getImage();
			if (i != 0) {
				images = images + "," + small_img;
			} else {
				images = small_img;
			}
		}
		Intent intent = new Intent(getContext(), AllPhotoViewpagerActivity.class);
		intent.putExtra("image", image);
		intent.putExtra("images", images);
		getContext().startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each grid item is a Comments, and its uid picks the profile to open.
		Comments comments = (Comments) ((Adapter) parent.getAdapter()).getItem(position);
		skipByUid(comments.getUid());
	}

	/**
	 * Opens another user's profile only when uid differs from the logged-in user's uid; tapping
	 * your own entry does nothing.
	 */
	public void skipByUid(String uid) {
		if (!AppContext.user.getUid().equals(uid)) {
			Intent intent = new Intent(getContext(), OtherDatumActivity.class);
			intent.putExtra("uid", uid);
			getContext().startActivity(intent);
		}
	}

	class GridViewAdapter extends MyBaseAdapter<Comments, GridViewAdapter.ViewHolder> {

		public GridViewAdapter(Context context, List<Comments> list) {
			super(context, list, R.layout.gridview_find_head);
		}

		@Override
		protected void setData(ViewHolder viewHolder, int position, Comments item) {
			// The placeholder avatar is set first, so the cell shows it rather than an earlier
			// picture while ImageLoader fetches the new URL.
			viewHolder.head.setImageResource(R.drawable.avatar);
			ImageLoader.getInstance().displayImage(item.getHead_img_url(), viewHolder.head);
		}

		@Override
		protected ViewHolder getViewHolder(View view) {
			return new ViewHolder(view);
		}

		public class ViewHolder {
			@Bind(R.id.gridview_find_head)
			protected CircleImageView head;

			public ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}

	}

	/**
	 * Runs after onClick has flipped isCollect, so it shows the new state and plays dianzan_anim
	 * in either case.
	 */
	private void setCollect() {
		if ("0".equals(find.getIsCollect())) {
			collectImage.setImageResource(R.drawable.find_collect_normal);
			collectImage.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dianzan_anim));
		} else {
			collectImage.setImageResource(R.drawable.find_collect_select);
			collectImage.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dianzan_anim));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The collect toggle flips isCollect between "0" and "1" and updates the icon and count.
		// It then animates and notifies headViewClickListener, after the local state has changed.
		case R.id.frament_details_collectbg:
			MobclickAgent.onEvent(getContext(), "click49");
			if ("0".equals(find.getIsCollect())) {
				find.setIsCollect("1");
				collectImage.setImageResource(R.drawable.find_collect_select);
				changeCollectNumber(true);
			} else {
				find.setIsCollect("0");
				collectImage.setImageResource(R.drawable.find_collect_normal);
				changeCollectNumber(false);
			}
			setCollect();
			if (headViewClickListener != null) {
				headViewClickListener.CollectClick();
			}
			break;
		// Opens the author's profile, using the same own-uid check as grid taps.
		case R.id.frament_details_head:
			if (find != null) {
				skipByUid(find.getUid());
			}
			break;
		// Opens the mall's page with its muid.
		case R.id.frament_details_mName:
			Intent intent = new Intent(getContext(), MarketFindActivity.class);
			intent.putExtra("muid", find.getMuid());
			getContext().startActivity(intent);
			break;
		}
	}

	/**
	 * The count is parsed from a string and written back as one; "12" becomes "13" on add and "11"
	 * on remove.
	 */
	private void changeCollectNumber(boolean isAdd) {
		int number = Integer.parseInt(find.getCollect_count());
		if (isAdd) {
			number++;
		} else {
			number--;
		}
		if (!isAdd) {
			// Removes the first entry carrying the current user's uid. The break is needed because
			// continuing a for-each after remove would throw ConcurrentModificationException.
			for (Comments comment: comments) {
				if (comment.getUid().equals(AppContext.user.getUid())) {
					comments.remove(comment);
					break;
				}
			}
		} else {
			// A new entry with the current user's avatar and uid goes to index 0, so it shows
			// first; the local name hides the field, hence this.comments.
			Comments comments = find.new Comments();
			comments.setHead_img_url(AppContext.user.getHead_img_url());
			comments.setUid(AppContext.user.getUid());
			this.comments.add(0, comments);
		}
		find.setCollect_count(number + "");
		collectNumber.setText(find.getCollect_count());
		adapterChange();
		// Posted on the default EventBus with the article id, the new count and "1" or "0" for the
		// new collect state.
		EventFindCollect event = new EventFindCollect();
		event.setArticleId(articleId);
		event.setCollectNumber(find.getCollect_count());
		event.setIsCollect(isAdd ? "1" : "0");
		EventBus.getDefault().post(event);
	}

	/**
	 * 当只有一张图的时候处理
	 */
	private void handlerOneImage(CustomImageView custom, Image image) {
		// Fits one picture inside the screen width less 20dp, keeping its aspect ratio: the longer
		// side is capped and the other is scaled with integer division. At 3 px per dp on a 1080
		// px screen the limit is 1020. A 400x600 picture becomes 1200x1800 px; its height is
		// capped to 1020 and its width becomes 1020*400/600 = 680.
		ScreenTools screenTools = ScreenTools.instance(getContext());
		int totalWidth = screenTools.getScreenWidth() - screenTools.dip2px(20);
		int imageWidth = screenTools.dip2px(image.getWidth());
		int imageHeight = screenTools.dip2px(image.getHeight());

		// Square and tall pictures cap the height; wide ones cap the width.
		if (image.getWidth() <= image.getHeight()) {
			if (imageHeight > totalWidth) {
				imageHeight = totalWidth;
				imageWidth = imageHeight * image.getWidth() / image.getHeight();
			}
		} else {
			if (imageWidth > totalWidth) {
				imageWidth = totalWidth;
				imageHeight = imageWidth * image.getHeight() / image.getWidth();
			}
		}

		ViewGroup.LayoutParams layoutParams = custom.getLayoutParams();
		layoutParams.height = imageHeight;
		layoutParams.width = imageWidth;
		custom.setLayoutParams(layoutParams);
		// CENTER_INSIDE keeps the whole picture visible inside the computed box.
		custom.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		custom.setImageUrl(image.getImg_path(), true);
	}

	/**
	 * Passes the image list, the start position, and the tapped view's screen location and size to
	 * SpaceImageDetailActivity, then turns off the default transition. getContext() must be an
	 * Activity or the cast fails.
	 */
	public void enter(View view, ArrayList<String> url, int pos) {
		MobclickAgent.onEvent(getContext(), "click50");
		Intent intent = new Intent(getContext(), SpaceImageDetailActivity.class);
		intent.putStringArrayListExtra("images", url);
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		intent.putExtra("locationX", location[0]);
		intent.putExtra("locationY", location[1]);
		intent.putExtra("position", pos);
		intent.putExtra("width", view.getWidth());
		intent.putExtra("height", view.getHeight());
		getContext().startActivity(intent);
		((Activity) getContext()).overridePendingTransition(0, 0);
	}

	public void setHeadViewClickListener(HeadViewClickListener headViewClickListener) {
		this.headViewClickListener = headViewClickListener;
	}

	/**
	 * Called after a collect tap has already updated the local state.
	 */
	public interface HeadViewClickListener {
		void CollectClick();
	}

	public interface DeleteClickListener {
		void DeleteClick(String articleId);
	}
}
