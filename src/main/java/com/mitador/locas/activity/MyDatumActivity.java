/*
 * Shows the signed-in user's profile page: name, id, avatar, background, sex, relationship status,
 * signature, first self tag, merchant details and a horizontal photo wall. initDate wires click
 * handlers, registers upload broadcast receivers, seeds the photo wall with one add tile and fills
 * the views from the locally stored UserInfo for the current uid. Later updates arrive in three
 * ways: Message callbacks on mHandler, where a UserInfo under what 1000 goes through setInfo
 * again; activity results from the editing and image-picking screens; and upload success or
 * failure broadcasts. userInfo holds the last profile shown and is read again when the avatar is
 * tapped or an avatar upload fails.
 */
package com.mitador.locas.activity;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.utils.L;
import com.dravoto.library.utils.T;
import com.dravoto.library.view.CircleImageView;
import com.dravoto.library.view.ElaScrollView;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.PersonRecyclerAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.Photo;
import com.mitador.locas.bean.database.UserInfo;
import com.mitador.locas.pop.ChangeBackgroudPop;
import com.mitador.locas.run.UploadPicturesHeadImgRun;
import com.mitador.locas.run.UploadPicturesRun;
import com.mitador.locas.smooth.SpaceImageDetailActivity;
import com.mitador.locas.task.FileUploadTask;
import com.mitador.locas.task.MyDatumTask;
import com.mitador.locas.utils.BitmapUtil;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.GlideUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料页面
 *
 */
public class MyDatumActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.my_data_back)
    protected LinearLayout back;
    @Bind(R.id.my_data_head_img)
    protected CircleImageView headImage;
    @Bind(R.id.my_data_name)
    protected TextView nameTv;
    @Bind(R.id.my_data_sex_img)
    protected ImageView ivSex;
    @Bind(R.id.my_data_locas_id)
    protected TextView locas_id;
    @Bind(R.id.my_data_sign_tv)
    protected TextView sginName;
    @Bind(R.id.my_data_nature_civ)
    protected CircleImageView tagIm;
    @Bind(R.id.my_data_emotion_tv)
    protected TextView my_data_emotion_tv;
    @Bind(R.id.my_data_nature_tv)
    protected TextView tagName;
    @Bind(R.id.my_data_bg_img)
    protected ImageView bgImage;
    @Bind(R.id.my_data_edit)
    protected RelativeLayout my_data_edit;
    /**
     * Log tag, used for the photo wall size log in initPhotoWall.
     */
    private String TAG = "MyDatumActivity";
    @Bind(R.id.my_data_recyclerView)
    protected RecyclerView recyclerView;

    @Bind(R.id.esv)
    protected ElaScrollView esv;
    protected PersonRecyclerAdapter adapter;

    @Bind(R.id.my_data_auth_brand)
    protected TextView my_data_auth_brand;
    @Bind(R.id.my_data_auth_market)
    protected TextView my_data_auth_market;
    @Bind(R.id.rl_auth)
    protected RelativeLayout rl_auth;
    @Bind(R.id.my_data_is_auth)
    protected ImageView my_data_is_auth;
    /**
     * Set by setInfo to "1" when the profile's sex is "1" and to "2" for any other value; it stays
     * empty until a profile has been shown.
     */
    private String sexType = "";
    /**
     * Last profile shown, taken from the database in initDate or from a what 1000 message; it is
     * null until one of them arrives, which the avatar click and the failure receiver both check.
     */
    private UserInfo userInfo;

    private ChangeHeadImgBroadcastReceiver receiver;
    private ChangeHeadImgBroadcastReceiverFailure receiverOld;
    public static String startName;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_data);
    }

    @Override
    protected void initDate() {
        // initPhotoWall must run before setInfo below, because setInfo fills the photo wall through the
        // adapter that initPhotoWall creates.
        initReceiver();
        // Each FromPhoto method runs after its partner, so it finds the receiver already created
        // and registers that same instance under a second action.
        initReceiverFromPhoto();

        initReceiverOld();
        initReceiverFromPhotoOld();
        initClick();
        initPhotoWall();
        // Only the first stored row for the signed-in uid is shown; when none exists the views
        // keep their layout defaults until a what 1000 message delivers a profile.
        List<UserInfo> infos = Database.getInstance().findAllByWhere(UserInfo.class,
                "uid='" + AppContext.user.getUid() + "'");
        if (infos != null && infos.size() > 0) {// 数据库中存在数据，取数据库数据
            userInfo = infos.get(0);
            setInfo(userInfo);
        }
        // Nothing happens on tap before a profile with a non-empty head_img has been loaded;
        // otherwise the viewer opens on a one-element list at index 0.
        headImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 查看头像大图
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getHead_img())) {
                    ArrayList<String> urls = new ArrayList<String>();
                    urls.add(userInfo.getHead_img());
                    enter(v, urls, 0);
                }
            }
        });
    }

    /**
     * Opens SpaceImageDetailActivity on the url list starting at position, also passing the tapped
     * view's on-screen x and y and its width and height; overridePendingTransition(0, 0) right
     * after startActivity suppresses the default window animation.
     */
    public void enter(View items, ArrayList<String> urls, int position) {
        Intent i = new Intent(context, SpaceImageDetailActivity.class);
        i.putStringArrayListExtra("images", urls);
        // getLocationOnScreen fills loc with the view's left and top in screen pixels, for example
        // {40, 310}, which are sent as locationX and locationY.
        int[] loc = new int[2];
        items.getLocationOnScreen(loc);
        i.putExtra("locationX", loc[0]);
        i.putExtra("locationY", loc[1]);
        i.putExtra("position", position);
        i.putExtra("width", items.getWidth());
        i.putExtra("height", items.getHeight());
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    /**
     * Backing list for the photo wall adapter; setInfo clears and refills this same list, then
     * hands it back through adapter.setData.
     */
    private List<Photo> list2 = new ArrayList<Photo>();

    /**
     * Seeds list2 with one Photo of type "2" and an empty uri, the add tile, before the adapter is
     * built, so a user with no wall photos still sees one item.
     */
    private void initPhotoWall() {
        Photo xPhoto = new Photo();
        xPhoto.setUri("");
        xPhoto.setType("2");// 新增item
        list2.add(xPhoto);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false);
        recyclerView.setLayoutManager(linearLayoutManager);
        L.e(TAG, "list2=" + list2.size());
        adapter = new PersonRecyclerAdapter(context, list2);
        recyclerView.setAdapter(adapter);
        // 设置条目点击监听
        adapter.setOnItemClickLitener(new PersonRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                Intent intent = new Intent(context, AddPhotoActivity.class);
                startActivityForResult(intent, 2000);// 自拍照片墙
            }
        });
        // Removing focus from the RecyclerView and requesting it on esv keeps the initial focus on
        // the scroll view rather than on the horizontal list inside it.
        recyclerView.setFocusable(false);
        esv.setFocusable(true);
        esv.setFocusableInTouchMode(true);
        esv.requestFocus();
    }

    /**
     * 添加点击事件监听
     */

    private void initClick() {
        // Only these three views route to onClick below; headImage gets its own listener in
        // initDate and the photo wall uses the adapter's listener.
        back.setOnClickListener(this);
        bgImage.setOnClickListener(this);
        my_data_edit.setOnClickListener(this);
    }

    /**
     * 实现点击监听的点击事件
     */
    @Override
    public void onClick(View v) {
        // The edit row starts PersonalDataActivity under request code 102, whose result codes 101
        // to 105 each update a single view in onActivityResult.
        switch (v.getId()) {
            case R.id.my_data_bg_img:// 编辑个人中心的背景图片
                ChangeBackgroudPop changeBackgroudPop = new ChangeBackgroudPop(context);
                changeBackgroudPop.show();
                break;
            case R.id.my_data_back:// 返回
                finish();
                break;
            case R.id.my_data_edit:// 编辑个人资料页
                Intent intent = new Intent(context, PersonalDataActivity.class);
                startActivityForResult(intent, 102);
                break;
            default:
                break;
        }
    }

    public void showNickName(String s) {
        nameTv.setText(s);
    }

    @Override
    protected boolean handlerCallback(Message msg) {
        // what 1000 carries a UserInfo in obj and redraws the whole page through setInfo. 2000 and
        // 2001 both start MyDatumTask for the current uid on mHandler to fetch a fresh profile and
        // differ only in their toast. 1002 and 1003 only show a toast. Every message, handled or
        // not, is still passed on to the base class.
        switch (msg.what) {
            case 1000:
                userInfo = (UserInfo) msg.obj;
                L.e("array_photo555", "000000000");
                setInfo(userInfo);
                break;
            case 1002:
                T.showShort(context, "修改成功");
                break;
            case 2000:
                new MyDatumTask(mHandler).execute(AppContext.user.getUid());
                T.showShort(context, "不能多次修改");
                break;
            case 2001:
                new MyDatumTask(mHandler).execute(AppContext.user.getUid());
                T.showShort(context, "属性修改成功");
                break;
            case 1003:
                T.showShort(context, "修改失败");
                break;
            default:
                break;
        }
        return super.handlerCallback(msg);
    }

    /**
     * Decodes the image named by data through getBitmap, shows it in iv and returns it; iv is
     * given null when decoding failed.
     */
    protected Bitmap getDataBitmap(Intent data, ImageView iv) {
        // 获取到已经剪切好的图片
        Bitmap photo = getBitmap(data);
        iv.setImageBitmap(photo);// 得到了剪切后的图片
        return photo;
    }

    /**
     * 获取图片
     *
     * @param data
     * @return
     */
    protected Bitmap getBitmap(Intent data) {
        // The picked Uri's stream is decoded in full, written to a file by BitmapUtil.saveBitmap
        // and reloaded from that file's path through BitmapUtil.getSmallBitmap, which supplies the
        // returned bitmap. On IOException, including FileNotFoundException from openInputStream,
        // the trace is printed and photo is returned as it stood, which is null if opening failed.
        Bitmap photo = null;
        try {

            Uri selectedImage1 = data.getData();
            InputStream inputStream = getContentResolver().openInputStream(selectedImage1);
            try {
                photo = BitmapFactory.decodeStream(inputStream);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            // 生成缩略图之前
            File file = BitmapUtil.saveBitmap(photo);
            photo = BitmapUtil.getSmallBitmap(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return photo;
    }

    JSONArray array_photo = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 handles a picked background image. Its Uri becomes a file path that is passed
        // to ClipBackgroundActivity under request 400; the clipped result comes back with result
        // code 111 and is loaded into bgImage further down.
        switch (requestCode) {
            case 2:// 上传用户背景图片剪切
                if (resultCode == RESULT_OK) {
                    Uri imageUri = data.getData();
                    String imagePath = null;
                    // 判断URI类型
                    String uriType = imageUri.toString();
                    if (uriType.startsWith("content")) {
                        ContentResolver contentResolver = this.getContentResolver();
                        Cursor cursor = contentResolver.query(imageUri, new String[]{MediaStore.Images.Media.DATA},
                                null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                if (columnIndex >= 0) {
                                    imagePath = cursor.getString(columnIndex);
                                }
                            }
                            cursor.close();
                        }
                        L.e("smallBitmap", "imagePath=" + imagePath);
                        if (imagePath != null) {
                            Intent cip = new Intent(context, ClipBackgroundActivity.class);
                            cip.putExtra("imagePath", imagePath);
                            startActivityForResult(cip, 400);
                        }
                    } else if (uriType.startsWith("file")) {
                        imagePath = imageUri.getPath();
                        Intent cip = new Intent(context, ClipBackgroundActivity.class);
                        cip.putExtra("imagePath", imagePath);
                        startActivityForResult(cip, 400);
                    }

                }
                break;
        }
        // The request 102 branches tell the edited field apart by resultCode and update only that
        // view from the returned extras, without reloading the profile; the leading "" + turns a
        // missing extra into the text "null" instead of passing null.
        if (requestCode == 102 && resultCode == 101) { // 个人资料修改昵称后返回
            String nickName = data.getStringExtra("nickName");
            nameTv.setText("" + nickName);
        } else if (requestCode == 102 && resultCode == 102) { // 个人资料修改签名后返回
            String content = data.getStringExtra("content");
            if (!"".equals(content)) {
                sginName.setText("" + content);
            } else {
                sginName.setText("暂无签名");
            }
        } else if (requestCode == 102 && resultCode == 103) { // 个人资料修改头像后返回
            String absolutePath = data.getStringExtra("absolutePath");
            GlideUtils.Glide(context, "file://" + absolutePath).into(headImage);

        } else if (requestCode == 102 && resultCode == 104) { // 个人资料修改情感状态后返回
            String emotion_statue = data.getStringExtra("emotion_statue");
            my_data_emotion_tv.setText("" + emotion_statue);
        } else if (requestCode == 102 && resultCode == 105) { // 个人资料修改自我标签后返回
            String urlTag = data.getStringExtra("urlTag");
            String nameTag = data.getStringExtra("nameTag");
            GlideUtils.Glide(context, urlTag).into(tagIm);
            tagName.setText("" + nameTag);
        } else if (resultCode == 111 && requestCode == 400) { // 个人中心选取背景返回
            String absolutePath = data.getStringExtra("absolutePath");
            // 使用Glide加载图片
            GlideUtils.Glide(context, "file://" + absolutePath).into(bgImage);

        } else if (resultCode == 501 && requestCode == 113) { // 个人中心选取新版背景返回
            GlideUtils.Glide(context, data.getExtras().get("img_url").toString()).into(
                    bgImage);
        } else if (resultCode == 4023 && requestCode == 2000) { // 添加自拍照片墙
            // 返回
            new MyDatumTask(mHandler).execute(AppContext.user.getUid());
        }

    }

    /**
     * Starts UploadPicturesRun on a new background thread for a non-null file; a null file is
     * ignored.
     */
    private void upHead(File file) {
        if (file != null) {
            new Thread(new UploadPicturesRun(file)).start();
        }

    }

    /**
     * Overwrites the profile views from usInfo and may run several times: from initDate with the
     * stored row and from handlerCallback on what 1000. getUser_id, getHead_img and
     * getHead_img_background are dereferenced without checks, so they must be non-null.
     */
    private void setInfo(UserInfo usInfo) {
        // Only user_type "4" shows the rl_auth row with the store and mall names; any other value
        // hides it.
        if ("4".equals(usInfo.getUser_type())) {//商户
            rl_auth.setVisibility(View.VISIBLE);
            my_data_is_auth.setImageResource(R.drawable.find_aut);
            my_data_auth_brand.setText(usInfo.getStore_name());
            my_data_auth_market.setText(usInfo.getMall_name());
        } else {
            rl_auth.setVisibility(View.GONE);
        }
        nameTv.setText(usInfo.getNickname());// 设置显示名字
        // The shown id is the text after the first underscore. For "abc_1024", indexOf gives 3 and
        // substring starts at 4, so "1024" is shown. With no underscore, indexOf is -1, the start
        // becomes 0 and the whole id is shown.
        String user_id = usInfo.getUser_id().substring(usInfo.getUser_id().indexOf("_") + 1,
                usInfo.getUser_id().length());
        locas_id.setText("乐逛街ID:" + user_id);
        // A non-empty head_img is also stored on AppContext.user as the head image url; an empty
        // one leaves both that and headImage unchanged.
        if (usInfo.getHead_img().length() > 0) {
            AppContext.user.setHead_img_url(usInfo.getHead_img());
            GlideUtils.Glide(context, usInfo.getHead_img()).into(headImage);
        }
        if (usInfo.getHead_img_background().length() > 0) {
            // 使用Glide加载图片
            GlideUtils.Glide(context, usInfo.getHead_img_background()).into(bgImage);
        }
        // Any value other than "1", including null, selects the women drawable and sexType "2".
        if ("1".equals(usInfo.getSex())) {
            sexType = "1";
            ivSex.setBackgroundResource(R.drawable.sex_man2);
        } else {
            ivSex.setBackgroundResource(R.drawable.sex_women2);
            sexType = "2";
        }

        // affective_state "1", "2" and "3" pick the single, in-love and married labels; every
        // other value, including null, shows the undisclosed label.
        if ("3".equals(usInfo.getAffective_state())) {
            my_data_emotion_tv.setText("已婚");
        } else if ("1".equals(usInfo.getAffective_state())) {
            my_data_emotion_tv.setText("单身");
        } else if ("2".equals(usInfo.getAffective_state())) {
            my_data_emotion_tv.setText("热恋");
        } else {
            my_data_emotion_tv.setText("保密");
        }
        // Any content other than "" and the literal text "null" is shown as the signature. ""
        // shows the placeholder, and "null" leaves sginName with the text it already had.
        boolean contentNull = (!"".equals(usInfo.getContent()));
        boolean nullStr = (!"null".equals(usInfo.getContent()));
        if (contentNull & nullStr) {
            sginName.setText(usInfo.getContent());
        } else if ("".equals(usInfo.getContent())) {
            sginName.setText("暂无签名");
        }

        try {
            // Only the first object of the reg_tag_name array is used, with typeUrl for the tag
            // icon and name for the label; a parse failure or a missing key is caught and printed,
            // and setInfo carries on with the photo wall.
            JSONArray array = new JSONArray(usInfo.getReg_tag_name());
            if ((array != null) & (array.length() > 0)) {
                JSONObject jsonObject = array.getJSONObject(0);
                GlideUtils.Glide(context, jsonObject.getString("typeUrl")).into(tagIm);
                tagName.setText(jsonObject.getString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String photo_wall_img_url = usInfo.getPhoto_wall_img_url();
        // A null or empty photo_wall_img_url skips the wall entirely and leaves list2 as it was.
        if (photo_wall_img_url != null && !"".equals(photo_wall_img_url)) {
            L.e("photo_wall_img_url", photo_wall_img_url + "-------");
            try {
                JSONArray arrayOld = new JSONArray(photo_wall_img_url);
                if ((arrayOld != null) & (arrayOld.length() > 0)) {
                    // Clearing also drops the add tile seeded in initPhotoWall, so a non-empty wall
                    // shows thumbnails only. An empty array keeps the current list.
                    list2.clear();
                    L.e("arrayOld", arrayOld.length() + "-----------");
                    // Each object's thumbnail_url becomes a Photo of type "0" in array order, so
                    // an array of two objects gives a two-item wall; setData followed by
                    // notifyDataSetChanged then redraws the RecyclerView.
                    for (int i = 0; i < arrayOld.length(); i++) {
                        JSONObject jsonObject = arrayOld.getJSONObject(i);
                        String small_url = jsonObject.getString("thumbnail_url");
                        Photo xPhoto = new Photo();
                        xPhoto.setUri(small_url);
                        xPhoto.setType("0");
                        list2.add(xPhoto);
                    }
                    adapter.setData(list2);
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Each receiver object was registered under two actions, and one unregisterReceiver call
        // per object removes all of its registrations; both objects are created in initDate, which
        // therefore has to have run.
        unregisterReceiver(receiver);
        unregisterReceiver(receiverOld);
        super.onDestroy();
    }

    /**
     * Registers the failure receiver for UploadPicturesHeadImgRun.TAGOld; initReceiverFromPhotoOld
     * adds FileUploadTask.TAGOld to the same instance.
     */
    private void initReceiverOld() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UploadPicturesHeadImgRun.TAGOld);
        receiverOld = new ChangeHeadImgBroadcastReceiverFailure();
        registerReceiver(receiverOld, filter);
    }

    private void initReceiverFromPhotoOld() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(FileUploadTask.TAGOld);
        // 复用同一个接收器，保证 onDestroy 中能全部注销
        if (receiverOld == null) {
            receiverOld = new ChangeHeadImgBroadcastReceiverFailure();
        }
        registerReceiver(receiverOld, filter);
    }

    /**
     * Registers the success receiver for UploadPicturesHeadImgRun.TAG; initReceiverFromPhoto adds
     * FileUploadTask.TAG to the same instance.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UploadPicturesHeadImgRun.TAG);
        receiver = new ChangeHeadImgBroadcastReceiver();
        registerReceiver(receiver, filter);
    }

    private void initReceiverFromPhoto() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(FileUploadTask.TAG);
        // 复用同一个接收器，保证 onDestroy 中能全部注销
        if (receiver == null) {
            receiver = new ChangeHeadImgBroadcastReceiver();
        }
        registerReceiver(receiver, filter);
    }

    /**
     * Both success actions show the same success toast; any other action is ignored.
     */
    class ChangeHeadImgBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UploadPicturesHeadImgRun.TAG.equals(action)) {
                T.showShort(context, "修改成功");
            } else if (FileUploadTask.TAG.equals(action)) {
                T.showShort(context, "修改成功");
            }
        }
    }

    /**
     * On either failure action, headImage is reloaded from the last profile's head_img url when
     * one is known, replacing whatever avatar was shown in the meantime, and then the failure
     * toast appears.
     */
    class ChangeHeadImgBroadcastReceiverFailure extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UploadPicturesHeadImgRun.TAGOld.equals(action)) {
                if (userInfo != null && userInfo.getHead_img().length() > 0) {
                    GlideUtils.Glide(context, userInfo.getHead_img()).into(headImage);
                }
                T.showShort(context, "头像修改失败");
            } else if (FileUploadTask.TAGOld.equals(action)) {
                if (userInfo != null && userInfo.getHead_img().length() > 0) {
                    GlideUtils.Glide(context, userInfo.getHead_img()).into(headImage);
                }
                T.showShort(context, "头像修改失败");
            }
        }
    }

}
