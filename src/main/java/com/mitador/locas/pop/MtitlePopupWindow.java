/*
 * Shows a dropdown popup that lists Pop items through a HomePopAdapter and reports the tapped item
 * to a registered listener. The constructor inflates the layout and wires the list once.
 * changeData later swaps the data the adapter shows. The listener is read at click time, so
 * setOnPopupWindowClickListener can be called before or after the popup is shown.
 */
package com.mitador.locas.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mitador.locas.R;
import com.mitador.locas.adapter.HomePopAdapter;
import com.mitador.locas.bean.database.Pop;

import java.util.ArrayList;
import java.util.List;

public class MtitlePopupWindow extends PopupWindow {

	/**
	 * Starts empty so the adapter has a list before any changeData call.
	 */
	private List<Pop> list = new ArrayList<>();
	private HomePopAdapter adapter;

	private int width = 0;

	private Context mContext;
	private OnPopupWindowClickListener listener;


	public MtitlePopupWindow(Context context) {
		super(context);
		mContext = context;
		initView();
	}


	private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent because the popup window provides its own container.
		View popupView = inflater.inflate(R.layout.pop_more, null);		
		setContentView(popupView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setAnimationStyle(R.style.popwin_anim_style);
		setFocusable(true);
		// A fully transparent background, together with the outside-touchable and focusable
		// settings, lets a tap outside or the back key close the popup.
		setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		setOutsideTouchable(true);
		ListView listView = (ListView) popupView
				.findViewById(R.id.pop_more_listView);
		adapter = new HomePopAdapter(mContext,list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The window closes on every item tap, even when no listener is set.
				dismiss();
				if (null != listener) {
					// The item is read from the list view's own adapter, so it reflects the data
					// last passed to changeData.
					Pop object = (Pop) (parent.getAdapter()).getItem(position);
					listener.onPopupWindowItemClick(object);
				}
			}
		});
	}

	/*
	 * 监听ITEM点击接口
	 */
	public interface OnPopupWindowClickListener {
		public void onPopupWindowItemClick(Pop object);
	}

	public void setOnPopupWindowClickListener(
			OnPopupWindowClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Replaces the held list reference and makes the adapter redraw; the previous list is no
	 * longer held here.
	 */
	public void changeData(List<Pop> mList){
		this.list = mList;
		adapter.setData(this.list);
		adapter.notifyDataSetChanged();
	}
}
