/*
 * Shows the user's list of liked items and keeps it in step with a detail screen. initDate sets
 * the empty-state hint, registers with EventBus, attaches an adapter over the shared collects list
 * and starts a CollectOtherTask for the current page. Results come back through handlerCallback,
 * which refills collects and refreshes the adapter. Tapping an item opens FindDetailsActivity for
 * a result, and a result code of 100 reloads from page 1. The EventBus registration made in
 * initDate is undone in onDestroy.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dravoto.library.ui.swipemenulistview.SwipeMenu;
import com.mitador.locas.R;
import com.mitador.locas.adapter.CollectOtherAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.database.CollectOther;
import com.mitador.locas.eventbus.EventCollectFindDelete;
import com.mitador.locas.eventbus.EventCommentNumber;
import com.mitador.locas.task.CollectDeleteTask;
import com.mitador.locas.task.CollectOtherTask;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyLikeActivity extends BaseActivity {

    @Bind(R.id.tv_no_data_tv)
    protected TextView tv_no_data_tv;
    @Bind(R.id.lv_my_like)
    protected ListView lv_my_like;
    @Bind(R.id.tab_no_data_find)
    protected RelativeLayout tab_no_data;
    @Bind(R.id.iv_no_data_img)
    protected ImageView iv_no_data_img;

    /**
     * The adapter is built over this same list instance, so changes made here show once
     * notifyDataSetChanged is called.
     */
    protected List<CollectOther> collects = new ArrayList<CollectOther>();
    protected CollectOtherAdapter adapter;

    /**
     * Page number sent to the task; handlerCallback clears the list before adding only when this
     * is 1.
     */
    private int page = 1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_like);
    }

    private void initHint() {
        iv_no_data_img.setImageResource(R.drawable.no_data_my_like);
        tv_no_data_tv.setText("您还没有点过赞");
    }

    @Override
    protected void initDate() {
        initHint();
        EventBus.getDefault().register(this);
        adapter = new CollectOtherAdapter(context, collects);
        lv_my_like.setAdapter(adapter);

        task(page);
    }

    private void task(int page) {
        // The page number is sent as a string, so 1 becomes "1"; the task is given mHandler.
        new CollectOtherTask(mHandler).execute(page+"");
    }

    @OnItemClick(R.id.lv_my_like)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CollectOther collect = (CollectOther) parent.getAdapter().getItem(position);
        Intent intent = new Intent(context, FindDetailsActivity.class);
        intent.putExtra("articleId", collect.getCid());
        intent.putExtra("m_uid", collect.getM_uid());
        startActivityForResult(intent, 1000);
    }

    @Override
    @OnClick(R.id.activity_my_like_back)
    public void back(View v) {
        finish();
    }

    public void onEventMainThread(EventCommentNumber event) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1000 matches the one used in onItemClick, and only result code 100 from
        // that screen triggers a reload from page 1.
        if(requestCode == 1000 && resultCode == 100){
            page = 1;
            task(page);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean handlerCallback(Message msg) {
        switch (msg.what) {
            case 1000:
                lv_my_like.setVisibility(View.VISIBLE);
                tab_no_data.setVisibility(View.GONE);

                // Case 1000 expects msg.obj to hold the fetched list.
                List<CollectOther> coms = (List<CollectOther>) msg.obj;

                // On page 1 the old entries are cleared first, so a reload replaces the list
                // rather than appending to it.
                if(page == 1){
                    collects.clear();
                }

                collects.addAll(coms);
                adapter.notifyDataSetChanged();
                break;
            default:
                lv_my_like.setVisibility(View.VISIBLE);
                tab_no_data.setVisibility(View.VISIBLE);
                if(page == 1){
                    collects.clear();
                }
                adapter.notifyDataSetChanged();
                break;
        }
        return super.handlerCallback(msg);
    }


    /**
     * Starts a CollectDeleteTask with the entry's type and id, posts EventCollectFindDelete so
     * other subscribers can drop the same article, then removes the entry locally; position must
     * be valid in collects.
     */
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        CollectOther collect = collects.get(position);

        new CollectDeleteTask(null).execute(collect.getType(), collect.getCid());

        EventCollectFindDelete delete = new EventCollectFindDelete();
        delete.setArticleId(collect.getCid());
        EventBus.getDefault().post(delete);

        collects.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
