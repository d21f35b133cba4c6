/*
 * Adapter over a list of strings that inflates item_my_datum_image rows. Each row gets a
 * ViewHolder whose RoundImageView is bound by ButterKnife.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;

import java.util.List;

public class MyDatumAdapter extends MyBaseAdapter<String,MyDatumAdapter.ViewHolder> {

    public MyDatumAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_my_datum_image);
    }

    @Override
    protected void setData(ViewHolder viewHolder, int position, String item) {

    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder{
        @Bind(R.id.item_my_datum_image)
        RoundImageView image;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
