package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitador.locas.R;
import com.mitador.locas.adapter.GalleyRecyclerAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.run.UploadPicturesBackgroundGalleryOldRun;
import com.mitador.locas.task.GetGalleyTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Default profile backgrounds from the server (GetGalleyTask). A tap saves the chosen url as the
 * user's background (UploadPicturesBackgroundGalleryOldRun, on its own thread) and returns result
 * 501 with "img_url"; MyDatumActivity only shows it, the way ClipBackgroundActivity starts its own
 * upload before returning 111.
 */
public class GetImageFromGalleryActivity extends BaseActivity {

	private final List<String> list = new ArrayList<String>();
	private GalleyRecyclerAdapter adapter;
	private TextView state;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.get_image_from_gallery);
	}

	@Override
	protected void initDate() {
		state = (TextView) findViewById(R.id.gig_state);
		findViewById(R.id.gig_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.gig_recycler);
		recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
		adapter = new GalleyRecyclerAdapter(context, list);
		// Set before any row is bound: the adapter attaches clicks only when a listener exists.
		adapter.setOnItemClickLitener(new GalleyRecyclerAdapter.OnItemClickLitener() {
			@Override
			public void OnItemClickListener(View view, int position) {
				if (position < 0 || position >= list.size()) {
					return;
				}
				String url = list.get(position);
				new Thread(new UploadPicturesBackgroundGalleryOldRun(url)).start();
				Intent intent = new Intent();
				intent.putExtra("img_url", url);
				setResult(501, intent);
				finish();
			}
		});
		recyclerView.setAdapter(adapter);
		new GetGalleyTask(mHandler).execute();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected boolean handlerCallback(Message msg) {
		switch (msg.what) {
		case 1000:
			list.clear();
			list.addAll((List<String>) msg.obj);
			state.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
			return true;
		case 1001:
			state.setText("加载失败");
			return true;
		default:
			return super.handlerCallback(msg);
		}
	}
}
