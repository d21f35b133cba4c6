/*
 * Adapts a list of BrandSearch results to rows inflated from item_search_result, through
 * MyBaseAdapter's getViewHolder and setData hooks. Each row shows the name, the store image, and
 * an address line with its location icon. The address line is hidden when the address is the empty
 * string.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.BrandSearch;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class BrandSearchResultAdapter extends MyBaseAdapter<BrandSearch,BrandSearchResultAdapter.ViewHolder> {

	/**
	 * Holds one row's views; the bind call in the constructor fills the four annotated fields by
	 * their layout ids.
	 */
	class ViewHolder{
		public ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
		@Bind(R.id.iv_brand_search_img)
		protected ImageView brand_search_img;
		@Bind(R.id.tv_brand_search_name)
		protected TextView brand_search_name;
		@Bind(R.id.iv_search_location)
		protected ImageView iv_search_location;
		@Bind(R.id.tv_search_locationname)
		protected TextView search_locationname;
	}
	
	protected AtteChangeListener atteChangeListener;
	public void setAtteChangeListener(AtteChangeListener atteChangeListener) {
		this.atteChangeListener = atteChangeListener;
	}
	
	public BrandSearchResultAdapter(Context context, List<BrandSearch> list) {
		super(context, list, R.layout.item_search_result);
	}
	
	@Override
	protected void setData(ViewHolder viewHolder, int position, BrandSearch item) {
        // Appending an empty string turns a null name into the text "null" rather than passing
        // null to setText.
        viewHolder.brand_search_name.setText( item.getName() + "" );
        // Only an exact empty string hides the address; a null address is not equal to "" and
        // takes the visible branch. Both branches set visibility because a recycled row may still
        // carry the other state from an earlier item.
        if(!"".equals(item.getAddr())){ 
        	viewHolder.search_locationname.setVisibility(View.VISIBLE);
        	viewHolder.iv_search_location.setVisibility(View.VISIBLE);
        	viewHolder.search_locationname.setText(item.getAddr());
        }else{
        	viewHolder.search_locationname.setVisibility(View.GONE);
        	viewHolder.iv_search_location.setVisibility(View.GONE);
        }
        // Loads the store image into the row's image view through GlideUtils with the adapter's
        // context.
        GlideUtils.Glide(context, item.getStore_img()).into(viewHolder.brand_search_img);
	}
	
	@Override
	protected ViewHolder getViewHolder(View view) {
		return new ViewHolder(view);
	}
	
	public interface AtteChangeListener{
		
	}

}
