/*
 * Backs a contact list view: each row shows a member's icon, name and optional button, plus a
 * header when it is the first row carrying its sort letter. Sections are keyed by the sort
 * letter's char value rather than a small index, so getSectionForPosition and
 * getPositionForSection map between rows and letters, the latter by linear scan. Inflated rows are
 * reused through a ViewHolder kept as the view's tag.
 */
package com.dravoto.library.ui.contact;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dravoto.library.R;

import java.util.List;

public class SortGroupMemberAdapter extends ArrayAdapter<GroupMemberBean> implements SectionIndexer{
	private Context context;
	private int resource;
	private ItemButtonListener buttonListener; 
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public SortGroupMemberAdapter(Context context, int resource, List<GroupMemberBean> objects) {
		// ArrayAdapter.addAll needs API 11, which the TargetApi annotation covers; each element of
		// objects is added to the adapter's own list.
		super(context,resource);
		this.context = context;
		this.resource = resource;
		addAll(objects);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final GroupMemberBean content = getItem(position);
		ViewHolder viewHolder;
		
		if(convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(resource, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.contact_item_catalog);
			viewHolder.letter = (TextView) convertView.findViewById(R.id.contact_item_title);
			viewHolder.button = (ImageButton)convertView.findViewById(R.id.contact_item_button);
			viewHolder.icon = (ImageView)convertView.findViewById(R.id.contact_item_icon);
			
			//判空
			if((viewHolder.title == null) || (viewHolder.letter == null) || (viewHolder.button == null) || (viewHolder.icon == null)) {
				// Fails at once when the row layout lacks any of the four ids, instead of throwing
				// a NullPointerException later while binding.
				throw new IllegalStateException();
			}
			
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		//根据position来拿到对应的首字母的ASCII码
		int section = getSectionForPosition(position);
		
		//如果当前的position等于该分类首字母的Char的位置，则显示catalog
		if(position == (getPositionForSection(section))) {
			viewHolder.letter.setVisibility(View.VISIBLE);
			// Rows with letter '@' show their title as the header; any other row shows its letter,
			// so 'B' gives the header text "B".
			String currentStr = content.getSortLetters()=='@' ? content.getTitle() : 
				new StringBuilder().append(content.getSortLetters()).toString();
			
			viewHolder.letter.setText(currentStr);
		}else {
			viewHolder.letter.setVisibility(View.GONE);
		}
		
		viewHolder.icon.setImageDrawable(context.getResources().getDrawable(content.getIcon()));
		viewHolder.title.setText(content.getName());
		if(content.hasButton()) {
			viewHolder.button.setVisibility(View.VISIBLE);
			viewHolder.button.setImageDrawable(context.getResources().getDrawable(content.getButtonStyle()));
		}else {
			// INVISIBLE, not GONE, keeps the button's space so rows with and without a button stay
			// aligned.
			viewHolder.button.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
	
	@Override
	public Object[] getSections() {
		return null;
	}
	
	/**
     * 根据当前position，获得对应分类Char的ASCII码
     */
	@Override
	public int getSectionForPosition(int position) {
		// The char widens to an int, so a member sorted under 'A' is in section 65.
		return getItem(position).getSortLetters();
	}

	
	/**
     * 根据char的ASCII码获得该分类的第一个char的位置
     */
	@Override
	public int getPositionForSection(int sectionIndex) {
		// Returns the first row with that letter, or -1 if none; headers land correctly only when
		// rows sharing a letter are contiguous.
		for(int i=0; i<getCount(); i++) {
			char firstChar = getItem(i).getSortLetters();
			if(firstChar == sectionIndex) {
				return i;
			}
		}
		
		return -1;
	}
	
	/**
     * 提取首字母
     */
    private String getAlpha(String str) {   
		// Uppercases the first character after trimming: "zhang" gives "Z", a non-Latin first
		// character gives "#", and an empty or blank string throws
		// StringIndexOutOfBoundsException.
		String  sortStr = str.trim().substring(0, 1).toUpperCase();   
		// 正则表达式，判断首字母是否是英文字母
		if (sortStr.matches("[A-Z]")) {   
		    return sortStr;   
		} else {   
		    return "#";   
		}   
    }
    
    /**
     * 设置按键监听
     */
    public interface ItemButtonListener{
    	void OnItemButtonClickListener(GroupMemberBean item);
    	
    }
    
    public void setOnButtonListener(ItemButtonListener buttonListener) {
    	this.buttonListener = buttonListener;
    }
    
	static final class ViewHolder{
		TextView title;
		TextView letter;
		ImageButton button;
		ImageView icon;
	}
	
}
