/*
 * initDate drives everything. It reads the limit and the preselected paths, scans and sorts the
 * files into images, then wires the commit, back and grid listeners. images and selected are
 * shared between the grid click handler and ImageAdapter. Each toggle changes selected, then
 * refreshes the commit label and the grid so the checkboxes follow the list.
 */
package com.mitador.locas.multiimageselector;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.dravoto.library.utils.T;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Multi-image picker. Lists the image files in the public Pictures folder (subfolders included,
 * newest first). A tap toggles a picture, up to "max_select_count"; "default_list" is preselected.
 * The commit button returns RESULT_OK with the chosen paths in "select_result"; back returns
 * RESULT_CANCELED. "show_camera" and "select_count_mode" are not read.
 */
public class MultiImageSelectorActivity extends BaseActivity {

	/**
	 * Absolute paths in display order. An index here is the grid position.
	 */
	private final List<String> images = new ArrayList<String>();
	/**
	 * Chosen paths in tap order, preselected ones first. Preselected paths are not checked against
	 * images, and they count toward maxCount.
	 */
	private final ArrayList<String> selected = new ArrayList<String>();
	private int maxCount;
	private Button commit;
	private BaseAdapter adapter;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.multi_image_selector);
	}

	@Override
	protected void initDate() {
		// 9 when the caller gives no limit. A longer default_list is kept whole, so with 10
		// defaults the label reads 完成(10/9) and new taps are refused until some are removed.
		maxCount = getIntent().getIntExtra("max_select_count", 9);
		ArrayList<String> defaults = getIntent().getStringArrayListExtra("default_list");
		if (defaults != null) {
			selected.addAll(defaults);
		}
		// A missing or unreadable Pictures folder leaves files empty, and the empty-state view is
		// shown below.
		List<File> files = new ArrayList<File>();
		collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
		Collections.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				// b before a sorts by descending modification time, so the newest file comes
				// first.
				return Long.compare(b.lastModified(), a.lastModified());
			}
		});
		for (File f : files) {
			images.add(f.getAbsolutePath());
		}
		findViewById(R.id.mis_empty).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);

		commit = (Button) findViewById(R.id.mis_commit);
		// Must come after commit is assigned, because updateCommit writes to that button.
		updateCommit();
		commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putStringArrayListExtra("select_result", selected);
				setResult(RESULT_OK, data);
				finish();
			}
		});
		findViewById(R.id.mis_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		adapter = new ImageAdapter();
		GridView grid = (GridView) findViewById(R.id.mis_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = images.get(position);
				// Removing is always allowed, even above the limit; only adding checks maxCount.
				// At 9/9 a tap on a new picture shows the toast and changes nothing.
				if (selected.contains(path)) {
					selected.remove(path);
				} else if (selected.size() >= maxCount) {
					T.showShort(context, "最多只能选择" + maxCount + "张图片");
					return;
				} else {
					selected.add(path);
				}
				updateCommit();
				// Redraws every cell so each CheckBox is reset from selected.
				adapter.notifyDataSetChanged();
			}
		});
	}

	/** Adds the image files under dir (recursively) to out. */
	private void collect(File dir, List<File> out) {
		// listFiles gives null for a missing folder, a plain file or an I/O error, and those are
		// skipped without notice.
		File[] list = dir == null ? null : dir.listFiles();
		if (list == null) {
			return;
		}
		for (File f : list) {
			// Lower-casing makes the extension test case-insensitive, so IMG.JPG matches.
			String name = f.getName().toLowerCase();
			if (f.isDirectory()) {
				collect(f, out);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
					|| name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp")) {
				out.add(f);
			}
		}
	}

	private void updateCommit() {
		// With 3 picked out of 9 the label reads 完成(3/9).
		commit.setText("完成(" + selected.size() + "/" + maxCount + ")");
	}

	private class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object getItem(int position) {
			return images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A recycled cell is reused as it is. Its picture and check state are both set
				// again below, so nothing from its old position stays visible.
				convertView = getLayoutInflater().inflate(R.layout.multi_image_selector_item, parent, false);
			}
			String path = images.get(position);
			ImageLoader.getInstance().displayImage("file://" + path,
					(ImageView) convertView.findViewById(R.id.mis_item_image));
			((CheckBox) convertView.findViewById(R.id.mis_item_check)).setChecked(selected.contains(path));
			return convertView;
		}
	}
}
