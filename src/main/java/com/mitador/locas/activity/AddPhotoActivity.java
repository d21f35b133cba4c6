/*
 * Shows the user's photos in a four-column staggered grid whose list begins with an add tile of
 * type "2" from getList, followed by the photos. Photos come from GetAllPhotoTask as handler
 * message 1000. New images come from the camera (request 5) or the gallery (request 4): each is
 * loaded, saved, reduced, inserted after the add tile and sent with UploadPictureUsedTask. The
 * SendSuccess flag stops the add popup from opening while an image is in progress. The flag is
 * reset by message 1000 or 1007, by a failed load, or by the upload broadcast. A long press
 * toggles delete mode on one photo, and deleting removes it locally and starts DeletePhotoTask.
 */
package com.mitador.locas.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.utils.L;
import com.dravoto.library.utils.T;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.PhotoRecyclerAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.GPhoto;
import com.mitador.locas.pop.AddPhotoPop;
import com.mitador.locas.task.DeletePhotoTask;
import com.mitador.locas.task.GetAllPhotoTask;
import com.mitador.locas.task.UploadPictureUsedTask;
import com.mitador.locas.utils.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddPhotoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_number)
    protected TextView number;
    @Bind(R.id.my_datum_mask)
    protected RelativeLayout mask;
    @Bind(R.id.my_add_photo_back)
    protected LinearLayout back;
    @Bind(R.id.my_datum_recyclerView)
    protected RecyclerView recyclerView;
    /**
     * Index 0 holds the add tile and photos start at index 1, which is why the count text and the
     * pager index subtract one.
     */
    private List<GPhoto> list = new ArrayList<>();
    private PhotoRecyclerAdapter adapter;
    private SendPicturesBroadcastReceiver receiver;
    /**
     * False while an image is being prepared or uploaded; while false, tapping the add tile shows
     * a wait message instead of the popup.
     */
    private boolean SendSuccess = true;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_photo);
    }

    @Override
    protected void initDate() {
        // 注册广播
        initReceiver();
        back.setOnClickListener(this);
        getList();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4,
                StaggeredGridLayoutManager.VERTICAL));
        // The adapter receives the same list object that getList has just seeded with the add
        // tile.
        adapter = new PhotoRecyclerAdapter(context, list);
        recyclerView.setAdapter(adapter);

        // Results come back as message 1000 in handlerCallback.
        new GetAllPhotoTask(mHandler).execute(AppContext.user.getUid());
        initAdapter();
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        adapter.setOnItemClickLitener(new PhotoRecyclerAdapter.OnItemClickLitener() {

            @Override
            public void OnItemLongClickListener(final GPhoto gPhoto) {
                if (gPhoto.isDelete()) {
                    gPhoto.setDelete(false);
                } else {
                    gPhoto.setDelete(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnItemClickListener(GPhoto photo, int pos) {
                if ("2".equals(photo.getType())) {
                    if (SendSuccess) {
                        AddPhotoPop addPhotoPop = new AddPhotoPop(context);
                        addPhotoPop.show();
                    } else {
                        T.showShort(context, "图片上传中,请稍后...");
                    }
                } else {

                    // A tap on a photo already in delete mode only leaves delete mode and does not
                    // open the viewer.
                    if (photo.isDelete()) {
                        photo.setDelete(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        // The pager list starts at index 1 to skip the add tile, so position pos
                        // maps to page pos - 1; tapping the photo at position 1 opens page 0.
                        ArrayList<String> array = new ArrayList<String>();
                        for (int i = 1; i < list.size(); i++) {
                            array.add(list.get(i).getBig_img());
                        }
                        Intent intent = new Intent(context,
                                AllPhotoViewpagerActivity.class);
                        intent.putExtra("pos", pos - 1);
                        intent.putStringArrayListExtra("images", array);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void OnItemClickDeleteListener(final GPhoto gPhoto) {
                // Matches photos by small image URI and sends the server delete for the matched id
                // before removing the entry locally.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSmall_img()
                            .equals(gPhoto.getSmall_img())) {
                        new DeletePhotoTask(mHandler).execute(list.get(i)
                                .getId());
                        list.remove(i);
                        adapter.notifyDataSetChanged();
                        // The count leaves out the add tile: a list of the tile plus 3 photos
                        // shows "照片 (3)".
                        number.setText("照片 (" + (list.size() - 1) + ")");
                    }
                }
            }
        });
    }

    protected void getList() {
        // Resets the list to only the add tile; callers add photos after it.
        list.clear();
        GPhoto photo = new GPhoto();
        photo.setSmall_img("drawable://2130837564");
        photo.setBig_img("drawable://2130837564");
        photo.setType("2");
        photo.setDelete(false);
        photo.setPress(false);
        list.add(photo);
    }

    @Override
    protected boolean handlerCallback(Message msg) {
        switch (msg.what) {
            // The list is rebuilt as the add tile plus the fetched photos, so repeated fetches do
            // not duplicate entries.
            case 1000:
                SendSuccess = true;
                getList();
                List<GPhoto> li = (List<GPhoto>) msg.obj;
                list.addAll(li);
                number.setText("照片 (" + (list.size() - 1) + ")");
                adapter.setData(list);
                adapter.notifyDataSetChanged();
                break;
            // Clears the press flag that addPhoto sets on new entries, then refetches, and message
            // 1000 replaces the local entries with the server's list.
            case 1007:
                SendSuccess = true;
                for (int i = 0; i < list.size(); i++) {
                    GPhoto lb = list.get(i);
                    if (lb.isPress()) {
                        lb.setPress(false);
                        adapter.notifyDataSetChanged();
                    }
                }
                new GetAllPhotoTask(mHandler).execute(AppContext.user.getUid());
                break;

        }
        return super.handlerCallback(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the camera result the image path comes from BitmapUtil.getPath(), not from the
        // result intent.
        if (resultCode == this.RESULT_OK && requestCode == 5) {
            SendSuccess = false;
            addPhoto(BitmapUtil.getPath());
        }
        if (resultCode == this.RESULT_OK && requestCode == 4) {
            SendSuccess = false;
            Uri selectedImage = data.getData();
            String type = selectedImage.toString();
            String imagePath = null;
            // Content URIs are resolved to a file path through the MediaStore DATA column; file
            // URIs use their path directly.
            if (type.startsWith("content")) { // content://
                Cursor cursor = getContentResolver().query(selectedImage,
                        new String[]{MediaStore.Images.Media.DATA}, null,
                        null, null);
                try {
                    int idx = cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA);
                    if (cursor.moveToFirst() && idx >= 0) {
                        imagePath = cursor.getString(idx);
                    }
                } finally {
                    cursor.close();
                }
                if (imagePath != null) {
                    addPhoto(imagePath);
                } else {
                    // With no path no upload starts, so the flag is restored here or the add tile
                    // would stay blocked.
                    SendSuccess = true;
                }
            } else if (type.startsWith("file")) {
                SendSuccess = false;
                imagePath = selectedImage.getPath();
                addPhoto(imagePath);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_add_photo_back:
                // Result code 4023 is returned to the caller before closing.
                setResult(4023);
                finish();
                break;

            default:
                break;
        }

    }

    protected void addPhoto(String path) {
        L.e("path", path);
        ImageLoader.getInstance().loadImage("file://" + path,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri,
                                                  View view, Bitmap loadedImage) {


                        // The loaded bitmap is saved to a file, then a reduced copy made from that
                        // file is saved again; only the second path is used for both image URIs
                        // and the upload.
                        String p = BitmapUtil.saveBitmap(loadedImage)
                                .getAbsolutePath();
                        p = BitmapUtil.saveBitmap(BitmapUtil.getSmallBitmap(p)).getAbsolutePath();


                        GPhoto photo = new GPhoto();
                        photo.setSmall_img("file://" + p);
                        photo.setBig_img("file://" + p);
                        photo.setType("1");
                        photo.setDelete(false);
                        // Marks the entry as pending; message 1007 clears the flag.
                        photo.setPress(true);
                        // Inserting at 1 keeps the add tile first and puts the newest photo right
                        // after it.
                        list.add(1, photo);
                        adapter.setData(list);
                        number.setText("照片 (" + (list.size() - 1) + ")");
                        adapter.notifyDataSetChanged();

                        File file = new File(p);
                        new UploadPictureUsedTask(mHandler, file).execute();

                    }

                    @Override
                    public void onLoadingFailed(String imageUri,
                                                View view, FailReason failReason) {
                        // Nothing is uploaded after a failed load, so the add tile is unblocked
                        // here.
                        T.showShort(context, "添加失败");
                        SendSuccess = true;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the unregister call in case the receiver was never created.
        if (receiver != null) unregisterReceiver(receiver);
    }

    /**
     * 注册广播
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UploadPictureUsedTask.TAG);
        receiver = new SendPicturesBroadcastReceiver();
        registerReceiver(receiver, filter);
    }

    /**
     * Only re-enables the add tile when the UploadPictureUsedTask.TAG broadcast arrives; it does
     * not refresh the list.
     */
    class SendPicturesBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String Action = intent.getAction();
            if (UploadPictureUsedTask.TAG.equals(Action)) {
                SendSuccess = true;
            }
        }
    }

}
