/*
 * Shows one user's photos as a four-column staggered grid. initDate reads the "uid" extra,
 * attaches an adapter over the small-image list, shows a loading HUD and starts GetAllPhotoTask
 * with mHandler. The task's result arrives in handlerCallback, which fills two parallel lists
 * (small URLs for the grid, large URLs for the viewer), updates the count label and refreshes the
 * grid. Tapping a cell opens AllPhotoViewpagerActivity with the large-URL list and the tapped
 * position.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mitador.locas.R;
import com.mitador.locas.adapter.ShowPhotoRecyclerAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.GPhoto;
import com.mitador.locas.task.GetAllPhotoTask;
import com.mitador.locas.widget.ProgressHUD;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册
 */
public class ShowPhotoActivity extends BaseActivity {
    @Bind(R.id.tv_number)
    protected TextView number;
    private String uid;

    private ShowPhotoRecyclerAdapter adapter;
    @Bind(R.id.my_datum_recyclerView)
    protected RecyclerView recyclerView;
    protected ProgressHUD mProgressHUD;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_photo);
    }

    /**
     * imagesBig and imagesSim grow in step, one entry each per photo, so a grid position also
     * indexes the matching large image here.
     */
    ArrayList<String> imagesBig = new ArrayList<String>();
    ArrayList<String> imagesSim = new ArrayList<String>();
    @Override
    protected void initDate() {
        uid=getIntent().getStringExtra("uid");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL));
        // The adapter is given imagesSim, which handlerCallback appends to before calling
        // notifyDataSetChanged.
        adapter=new ShowPhotoRecyclerAdapter(context, imagesSim);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new ShowPhotoRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClickListener(List<String> images, int pos) {
                Intent intent = new Intent(context,AllPhotoViewpagerActivity.class);
                // The viewer gets imagesBig rather than the images argument, so it opens full-size
                // pictures at the tapped position.
                intent.putStringArrayListExtra("images", imagesBig);
                intent.putExtra("pos", pos);
                startActivity(intent);
            }
        });
        mProgressHUD = ProgressHUD.show(context, "正在加载...",
                true);
        // The HUD stays up until a message comes back through mHandler to handlerCallback.
        new GetAllPhotoTask(mHandler).execute(uid);
    }
    @SuppressWarnings("unchecked")
    @Override
    protected boolean handlerCallback(Message msg) {
        switch (msg.what) {
        // Message 1000 carries the photo list in msg.obj, and its entries are appended to whatever
        // the lists already hold rather than replacing them.
        case 1000:
        	List<GPhoto> photos=(List<GPhoto>) msg.obj;
        	for (GPhoto photo : photos) {
        		imagesSim.add(photo.getSmall_img());
				imagesBig.add(photo.getBig_img());
			}
        	// With 3 photos delivered, the label reads "照片 (3)".
        	number.setText("照片 ("+imagesBig.size()+")");
        	adapter.notifyDataSetChanged();
            break;

        default:
            break;
        }
        // The HUD is dismissed for every message id, not only 1000.
        if (mProgressHUD != null) {
			mProgressHUD.dismiss();
		}
        return super.handlerCallback(msg);
    }

    @Override
    @OnClick(R.id.my_add_photo_back)
    public void back(View v) {
        finish();
    }
}
