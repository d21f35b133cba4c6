/*
 * Builds and sends a "find" post: up to nine photos, a market, a brand within that market, a
 * description and a yes/no photo-wall sync flag. initDate starts DefaultMarketBrandTask, and
 * handlerCallback fills the default market and brand when message 2003 arrives. Two lists are kept
 * in step: mSelectPath holds chosen file paths, and list holds the grid items plus a trailing
 * placeholder of type "2" that opens the picker. send checks the inputs, starts a SendRun upload
 * thread, posts a local preview through EventBus and opens HomeActivity.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.SendFindImageAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.FindModle;
import com.mitador.locas.bean.GPhoto;
import com.mitador.locas.bean.Image;
import com.mitador.locas.bean.MarketBrand;
import com.mitador.locas.eventbus.EventSendFind;
import com.mitador.locas.multiimageselector.MultiImageSelectorActivity;
import com.mitador.locas.run.SendRun;
import com.mitador.locas.task.DefaultMarketBrandTask;
import com.mitador.locas.view.MyGridView;
import com.mitador.locas.widget.ConfirmDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendFindActivity extends BaseActivity {

    @Bind(R.id.activity_send_find_new_des)
    protected EditText des;
    @Bind(R.id.tv_true)
    protected TextView tv_true;
    @Bind(R.id.activity_send_find_new_gridview)
    protected MyGridView gridview;

    @Bind(R.id.tv_market_name)
    protected TextView MarketName;

    @Bind(R.id.tv_brand_name)
    protected TextView brandName;

    private static final int REQUEST_IMAGE = 2;
    /**
     * Grid items: one deletable type "1" item per chosen photo, plus at most one type "2"
     * placeholder at the end while fewer than nine photos are chosen.
     */
    private List<GPhoto> list = new ArrayList<GPhoto>();
    /**
     * Paths returned by the image picker. The whole list is replaced on each picker result and
     * handed back as default_list so earlier picks stay selected.
     */
    private ArrayList<String> mSelectPath = new ArrayList<String>();

    private SendFindImageAdapter adapter;
    private String m_name;
    /**
     * Market id. It must be set before a brand can be picked or the post sent. store_id is the
     * brand id and is cleared whenever the market changes.
     */
    private String m_uid;
    private List<MarketBrand> marketBrands = new ArrayList<MarketBrand>();
    private String store_id;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_send_find_new);
    }

    @Override
    protected void initDate() {
        adapter = new SendFindImageAdapter(context, list);
        gridview.setAdapter(adapter);

        // 获取默认商圈和品牌
        new DefaultMarketBrandTask(mHandler).execute();
        // The grid starts with only the placeholder cell.
        addPhoto("", false);

        adapter.setClickLitener(new SendFindImageAdapter.OnAdapterClickLitener() {

            @Override
            public void OnItemClickDeleteListener(GPhoto item) {
                for (String string : mSelectPath) {
                    if (item.getSmall_img().contains(string)) {
                        mSelectPath.remove(string);
                        break;
                    }
                }

                // Matches by identity, so only the exact item the adapter reported is removed.
                for (GPhoto tempItem : list) {
                    if (tempItem == item) {
                        list.remove(tempItem);
                        break;
                    }
                }
                // A size of 8 after a deletion means nine photos had filled the grid with no
                // placeholder. If all eight are real photos, the placeholder is added back.
                // Example: 9 photos, delete 1, leaves 8 deletable items, then the placeholder
                // makes 9 cells.
                if (list.size() == 8) {
                    boolean isadd = true;
                    for (GPhoto bean : list) {
                        if (!bean.isDelete()) {
                            isadd = false;
                        }
                    }
                    if (isadd) {
                        addPhoto("", false);
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    @OnClick(R.id.activity_send_find_new_back)
    public void back(View v) {
        // Asks for confirmation and finishes only on confirm. v is unused and may be null when
        // called from onBackPressed.
        final ConfirmDialog confirm = new ConfirmDialog(context);
        confirm.show();
        confirm.setOnDialogListener(new ConfirmDialog.onDialogListener() {
            @Override
            public void confirmOnClick() {
                finish();
            }
        });

    }

    @OnClick(R.id.activity_send_find_new_market)
    public void selectMarket(View v) {
        Intent intent = new Intent(context, SelectMarketActivity.class);
        // Market and brand pickers share request code 200; onActivityResult tells them apart by
        // result code 101 (market) or 104 (brand).
        startActivityForResult(intent, 200);
    }

    @OnClick(R.id.activity_send_find_new_brand)
    public void selectBrand(View v) {
        // The brand list is scoped to the chosen market, whose id is passed as "muid"; without
        // one, a toast asks the user to pick a market first.
        if (!TextUtils.isEmpty(m_uid)) {
            Intent intent = new Intent(context, SelectBrandActivity.class);
            intent.putExtra("muid", m_uid);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else {
            T.showShort(context, "请先选择所属商场");

        }
    }

    @OnClick(R.id.ll_sync_to_photos)
    public void toPhotos(View v) {
        String syncLabel = tv_true.getText().toString().trim();
        // The label text itself is the sync state: it flips between "是" and "否", and send reads it
        // back.
        tv_true.setText("是".equals(syncLabel) ? "否" : "是");

    }

    @OnClick(R.id.activity_send_find_new_send)
    public void send(View v) {
        // Checks photos, then market, then brand; the first one missing shows a toast and nothing
        // is sent.
        if (mSelectPath.size() == 0) {
            T.showShort(context, "请添加照片");
        } else if (TextUtils.isEmpty(m_uid)) {
            T.showShort(context, "请选择所属商场");

        } else if (TextUtils.isEmpty(store_id)) {
            T.showShort(context, "请选择所属品牌");

        } else {

            String syncLabel = tv_true.getText().toString().trim();
            String syncToPhotoWall = "";
            // Only the exact label "是" maps to "1"; any other text sends "0".
            if ("是".equals(syncLabel)) {
                syncToPhotoWall = "1";
            } else {
                syncToPhotoWall = "0";
            }
            if (mSelectPath.size() > 0) {
                List<File> files = new ArrayList<File>();
                int size = mSelectPath.size();
                for (int i = 0; i < size; i++) {
                    File file = new File(mSelectPath.get(i));
                    files.add(file);
                }

                // The upload runs on its own thread, and this method continues without waiting for
                // it.
                new SendRun(files, m_uid, des.getText().toString(), true,
                        store_id, syncToPhotoWall).start();

                FindModle model = new FindModle();
                List<Image> image = new ArrayList<Image>();
                int size2 = mSelectPath.size();
                for (int i = 0; i < size2; i++) {
                    Image img = new Image("file://" + mSelectPath.get(i),
                            "file://" + mSelectPath.get(i));
                    image.add(img);
                }

                model.setArticleImage(image);
                model.setArticleCount("");
                model.setCollectCount("");
                model.setCommentCount("");
                model.setContent(des.getText().toString());
                // Requires AppContext.user to be non-null.
                model.setHeadImage(AppContext.user.getHead_img_url());
                model.setImageCount(mSelectPath.size() + "");
                model.setIsCollect("0");
                model.setMallName(m_name);
                model.setMine("1");
                model.setmUid(m_uid);
                model.setNickName(AppContext.user.getNickname());
                model.setOptState("0");
                model.setRecordTime("正在上传...");
                model.settId("");
                model.setUid(AppContext.user.getUid());
                model.setUseType("0");

                EventBus.getDefault().post(new EventSendFind(model));
                Intent intent = new Intent(context, HomeActivity.class);
                startActivity(intent);

            }

        }
    }

    // 查询默认商圈和品牌后返回
    @Override
    protected boolean handlerCallback(Message msg) {
        // Message 2003 carries the List<MarketBrand> from DefaultMarketBrandTask. Only the first
        // entry is used, so the list must hold at least one.
        switch (msg.what) {
            case 2003:
                marketBrands = (List<MarketBrand>) msg.obj;
                m_uid = marketBrands.get(0).getM_uid();
                m_name = marketBrands.get(0).getName();
                store_id = marketBrands.get(0).getStore_id();
                try {
                    MarketName.setText(marketBrands.get(0).getName() + "");
                    MarketName.setTextColor(Color.rgb(255, 102, 0));
                    brandName
                            .setText(marketBrands.get(0).getStore_name() + "");
                    brandName.setTextColor(Color.rgb(255, 102, 0));
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
        // Every message, handled or not, is still passed to the base class.
        return super.handlerCallback(msg);
    }

    /**
     * Opens the multi-image picker with the camera shown, at most 9 photos and mode 1.
     */
    private void choosePhoto() {
        int selectedMode = 1;
        boolean showCamera = true;// 显示相机
        int maxNum = 9;// 最多照片
        Intent intent = new Intent(context,
                MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera",
                showCamera);
        // 最大图片选择数量
        intent.putExtra("max_select_count",
                maxNum);
        // 设置模式
        intent.putExtra(
                "select_count_mode",
                selectedMode);
        // 默认选择
        if (mSelectPath != null && mSelectPath.size() > 0) {
            // Passing the current paths pre-selects them, so the picker returns the full new
            // selection, which onActivityResult uses to rebuild the grid.
            intent.putExtra("default_list",
                    mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);

    }

    /**
     * 添加照片
     *
     * @param path
     */
    private void addPhoto(String path, boolean status) {
        GPhoto photo = new GPhoto();
        if (status) {
            photo.setSmall_img("file://" + path);
            photo.setBig_img("file://" + path);
            photo.setType("1");
        } else {
            photo.setSmall_img("drawable://2130837678");
            photo.setBig_img("drawable://2130837678");
            photo.setType("2");
        }
        photo.setDelete(status);
        photo.setPress(false);

        list.add(photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The grid is rebuilt from the returned paths. Example: 3 paths give 3 type "1" items
            // plus the placeholder, 4 cells; 9 paths give 9 items and no placeholder.
            mSelectPath = data
                    .getStringArrayListExtra("select_result");
            list.clear();
            for (int i = 0; i < mSelectPath.size(); i++) {
                addPhoto(mSelectPath.get(i), true);

            }
            if (mSelectPath.size() != 9) {
                addPhoto("", false);
            }
            adapter.notifyDataSetChanged();
        }
        // The image result check above does not return, so request code 200 is then dispatched on
        // result code: 101 sets the market and 104 sets the brand.
        if (requestCode == 200 && resultCode == 101) {
            m_name = data.getStringExtra("m_name");
            m_uid = data.getStringExtra("m_uid");
            MarketName.setText(m_name + "");
            MarketName.setTextColor(Color.rgb(255, 102, 0));
            // A new market clears the brand.
            brandName.setText("");
            // With store_id cleared, send will refuse until a brand in the new market is picked.
            store_id = null;
        } else if (requestCode == 200 && resultCode == 104) {
            String b_name = data.getStringExtra("b_name");
            store_id = data.getStringExtra("store_id");
            brandName.setText(b_name + "");
            brandName.setTextColor(Color.rgb(255, 102, 0));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnItemClick(R.id.activity_send_find_new_gridview)
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Only the placeholder (type "2") opens the picker; taps on photo cells do nothing here.
        GPhoto item = (GPhoto) parent.getAdapter().getItem(position);
        if (item != null && "2".equals(item.getType())) {
            choosePhoto();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same confirmation dialog as the on-screen back button.
        this.back(null);
    }

}
