/*
 * Full-screen, untitled dialog listing the Tag rows whose type matches the given string in a
 * three-column vertical staggered grid. onCreate sets the layout, binds recyclerView and then
 * loads the rows, so the query runs when the dialog is created, not in the constructor. Tapping an
 * item hands that Tag to the optional listener and closes the dialog; the item's back action only
 * closes it.
 */
package com.mitador.locas.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.adapter.TagRecyclerViewAdapter;
import com.mitador.locas.bean.database.Tag;
import com.mitador.locas.utils.Database;

import java.util.List;

/**
 * @description 标签
 */
public class TagDialog extends Dialog
{

	@Bind(R.id.dialog_tag_recyclerView)
	protected RecyclerView recyclerView;
	protected Context context;
	protected String type;
	protected List<Tag> list;
	protected TagDialog.SelectLitener litener;

	/**
	 * @param litener the litener to set
	 */
	public void setLitener(SelectLitener litener)
	{
		this.litener = litener;
	}

	public interface SelectLitener
	{
		void OnItemClickListener(Tag tag);
	}

	public TagDialog(Context context, String type)
	{
		super(context, android.R.style.Theme_NoTitleBar);
		// Runs in the constructor, before onCreate; the transparent drawable replaces the theme's
		// window background.
		getWindow().setBackgroundDrawable(
				context.getResources().getDrawable(R.color.transparent));
		this.type = type;
		this.context = context;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_tag);
		ButterKnife.bind(this);

		initData();
	}

	private void initData()
	{
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,
				StaggeredGridLayoutManager.VERTICAL));
		// 转义单引号，防止SQL注入
		list = Database.getInstance().findAllByWhere(Tag.class,
				"type='" + String.valueOf(type).replace("'", "''") + "'");
		// For a type of O'Brien the doubled quote gives the condition type='O''Brien'; a null type
		// becomes the text "null". The click listener below indexes this same list with the
		// position the adapter reports.
		final TagRecyclerViewAdapter adapter = new TagRecyclerViewAdapter(context, list);
		recyclerView.setAdapter(adapter);
		adapter.setLitener(new TagRecyclerViewAdapter.OnItemClickLitener()
		{

			@Override
			public void OnItemClickListener(View view, int pos)
			{
				// The tag is looked up by the clicked position before dismissing; with no listener
				// set the click only closes the dialog.
				if (TagDialog.this.litener != null)
					TagDialog.this.litener.OnItemClickListener(list.get(pos));
				dismiss();

			}

			@Override
			public void OnItemBackClickListener(View view, int pos)
			{
				dismiss();
			}

		});

	}

}
