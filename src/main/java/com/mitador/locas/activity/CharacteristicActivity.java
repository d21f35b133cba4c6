/*
 * Shows the stored tags for one sex type in a four-column grid and returns the tapped one to the
 * caller. initDate titles the screen from the sexType extra ("1" male, "2" female; other values
 * leave the title as laid out). It then queries the Tag rows whose type matches, and attaches the
 * adapter and its click listener only when some exist. A tap finishes the screen with result code
 * 201, carrying the tag's url, name and id.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.adapter.CharacteristicRecyclerViewAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.database.Tag;
import com.mitador.locas.utils.Database;

import java.util.List;

public class CharacteristicActivity extends BaseActivity {


    @Bind(R.id.changecharacteristic_back)
    protected LinearLayout back;
    @Bind(R.id.characteristic_recyclerView)
    protected RecyclerView recyclerView;
    List<Tag> tags;
    @Bind(R.id.changecharacteristic_title)
    protected TextView title;
    private String type;
    private Tag tag;
    CharacteristicRecyclerViewAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_changecharacteristic);
    }
    @Override
    protected void initDate() {
        type = getIntent().getStringExtra("sexType");
        if ("1".equals(type)) {
            title.setText("特征属性 (男)");
        } else if ("2".equals(type)) {
            title.setText("特征属性 (女)");
        }
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // escape single quotes so the extra cannot break out of the SQL literal
        tags = Database.getInstance().findAllByWhere(Tag.class,
                "type='" + String.valueOf(type).replace("'", "''") + "'");
        // The where clause goes through String.valueOf, so a missing extra queries type='null'
        // instead of failing; for "1" it reads type='1'. With no rows the grid gets no adapter and
        // only back works.
        if (tags.size() > 0) {
            adapter = new CharacteristicRecyclerViewAdapter(context, tags);
            recyclerView.setAdapter(adapter);

            adapter.setLitener(new CharacteristicRecyclerViewAdapter.OnItemClickLitener() {
                @Override
                public void OnItemClickListener(View view, int pos) {
                    // pos indexes the same list the adapter was built from, so the two stay in
                    // step as long as tags is not replaced.
                    tag = tags.get(pos);
                    Intent intent = new Intent();
                    intent.putExtra("url", tag.getUrl());
                    intent.putExtra("name", tag.getName());
                    intent.putExtra("id", tag.getTag_id());
                    setResult(201, intent);
                    finish();
                }
            });

        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }



}
