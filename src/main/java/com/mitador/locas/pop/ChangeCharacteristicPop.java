/*
 * Shows a pop-up grid of tags of one type, read from the database, and reports the tapped tag to a
 * listener. The constructor uses view and recyclerView right after super returns, so those fields
 * must be set by then. Tapping an item or the background view closes the window.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.adapter.CharacteristicRecyclerViewAdapter;
import com.mitador.locas.bean.database.Tag;
import com.mitador.locas.utils.Database;

import java.util.List;

public class ChangeCharacteristicPop extends BasePop {

    protected ChangeCharacteristicListener changeCharacteristicListener;
    @Bind(R.id.view)
    protected View view;

    @Bind(R.id.characteristic_recyclerView)
    protected RecyclerView recyclerView;

    CharacteristicRecyclerViewAdapter adapter;
    List<Tag> tags;
    protected String type = "";

    private String TAG = "ChangeCharacteristicPop";
    public void setChangeCharacteristicListener(ChangeCharacteristicListener changeCharacteristicListener) {
        this.changeCharacteristicListener = changeCharacteristicListener;
    }

    public ChangeCharacteristicPop(Activity context, String type) {
        super(context, R.layout.changecharacteristic_pop);
        // type is stored and then used in the query below. String.valueOf turns a null type into
        // the text null, and a quote is doubled, so it's becomes type='it''s'.
        this.type = type;
        // Four columns, filled vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // 转义单引号，避免拼接出错误的查询条件
        tags = Database.getInstance().findAllByWhere(Tag.class, "type=" + "'" + String.valueOf(type).replace("'", "''") + "'");

        // With no tags of this type, this class sets no adapter and registers no click listeners,
        // so the grid stays empty and onClick is never reached through the background view.
        if (tags.size() > 0) {
            adapter = new CharacteristicRecyclerViewAdapter(context, tags);
            recyclerView.setAdapter(adapter);
            view.setOnClickListener(this);
            adapter.setLitener(new CharacteristicRecyclerViewAdapter.OnItemClickLitener() {
                @Override
                public void OnItemClickListener(View view, int pos) {
                    if (changeCharacteristicListener != null) {
                        // pos indexes the same tags list handed to the adapter, so it maps
                        // straight to the tapped Tag.
                        Tag tag = tags.get(pos);
                        Log.i(TAG, "tag=" + tag);
                        changeCharacteristicListener.OnChangeCharacteristic(tag);
                    }
                    // Closes even when no listener is set.
                    popupWindow.dismiss();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the background view id is handled; any other id is ignored.
            case R.id.view:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Receives the Tag the user picked from the grid.
     */
    public interface ChangeCharacteristicListener {
        public void OnChangeCharacteristic(Tag tag);
    }
}
