/*
 * Abstract search-and-select screen that pages results from SelectTask into a pull-to-refresh
 * list. initDate reads the muid extra, sets the title and hint, takes the location, and maps
 * setType to a type code. It then wires the search box and the list and loads page 1. Searching
 * resets page to 1, while pulling from the end moves to the next page. handlerCallback merges
 * results into selects and steps page back when a later page brings nothing. Subclasses give the
 * title, hint, type and item-click action.
 */
package com.mitador.locas.base;

import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.view.ClearEditText;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.SelectAdapter;
import com.mitador.locas.bean.Select;
import com.mitador.locas.task.SelectTask;
import com.mitador.locas.utils.BaiDuUtils;
import com.mitador.locas.view.PullUtils;
import com.mitador.locas.widget.ProgressHUD;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectActivity extends BaseActivity {
    @Bind(R.id.aty_base_select_clearEdit)
    protected ClearEditText clearEdit;
    @Bind(R.id.aty_base_select_title)
    protected TextView title;
    @Bind(R.id.aty_base_select_listView)
    protected PullToRefreshListView listView;

    protected SelectAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place, so the adapter keeps the same
     * reference.
     */
    protected List<Select> selects = new ArrayList<Select>();
    protected String muid = "";
    protected String key = "";
    protected LatLng latlng;
    protected ProgressHUD mProgressHUD;
    protected String type;
    /**
     * One-based page number; 1 means a fresh query whose results replace the list.
     */
    protected int page = 1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_base_select);
    }

    @Override
    protected void initDate() {
        // A missing or empty extra is normalized to "", so SelectTask never receives null for
        // muid.
        muid = getIntent().getStringExtra("muid");
        if (TextUtils.isEmpty(muid)) {
            muid = "";
        }
        title.setText(setTitle());
        clearEdit.setHint(setClearHint());
        PullUtils.init(listView);
        // Only pull-up from the end is enabled, and that loads the next page; pull-down refresh is
        // off.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Taken once here, so every later page and search uses the same coordinates.
        latlng = initLatLng();
        // Brand maps to type "2" and Market to "1"; any non-Brand value also becomes "1".
        if (setType() == Type.Brand) {
            type = "2";
        } else {
            type = "1";
        }
        initEdit();
        initListView();
        getData();
    }

    private void initListView() {
        adapter = new SelectAdapter(context, selects);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances before fetching. For example page 2 becomes 3 and requests page 3, and
                // handlerCallback undoes this if page 3 is empty.
                page++;
                getData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item through the list's adapter, so a position offset by any header
                // views still resolves to the right Select.
                Select select = (Select) parent.getAdapter().getItem(position);
                BaseSelectActivity.this.onItemClick(select);
            }
        });
    }

    private void initEdit() {
        clearEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard Search action runs a query. Returning true consumes it; any
                // other action returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) clearEdit.getContext().getSystemService(
                            INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // A new trimmed keyword starts again from page 1, so its results replace the
                    // old list.
                    key = clearEdit.getText().toString().trim();
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shows the loading HUD only for page 1, so loading more pages happens without a blocking
     * dialog. The task gets its arguments in this order: longitude, latitude, type, muid, key,
     * page.
     */
    public void getData() {
        if (page == 1) {
            showProgressHUD();
        }
        new SelectTask(mHandler).execute(String.valueOf(latlng.longitude), String.valueOf(latlng.latitude), type, muid,
                key, String.valueOf(page));
    }

    @Override
    protected boolean handlerCallback(Message msg) {
        // Clearing happens before the switch, so on page 1 any reply, success or failure, drops
        // the old entries first.
        if (page == 1) {
            selects.clear();
        }
        switch (msg.what) {
            // 1000 appends the List<Select> in obj. 1001 appends nothing and refreshes only when
            // the list was just cleared. A later page that fails or comes back empty steps back.
            case 1000:
                List<Select> selectsObj = (List<Select>) msg.obj;
                selects.addAll(selectsObj);
                adapter.notifyDataSetChanged();
                // If page 3 returns an empty list, page falls back to 2, so the next pull asks for
                // page 3 again.
                if (selectsObj.isEmpty() && page > 1) {
                    page--;
                }
                break;
            case 1001:
                if (page == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    page--;
                }
                break;
        }
        // Every reply ends the refresh spinner and dismisses the HUD, whatever the outcome.
        if (listView != null) {
            listView.onRefreshComplete();
        }
        hintProgressHUD();
        return super.handlerCallback(msg);
    }

    public void showProgressHUD() {
        // Dismisses any HUD already shown before creating a new one, so repeated page-1 loads
        // never stack dialogs.
        hintProgressHUD();
        mProgressHUD = ProgressHUD.show(context, "正在加载...", true);
    }

    public void hintProgressHUD() {
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
    }

    /**
     * Same fallback as elsewhere: the last known location through BaiDuUtils.isLatLng, or (0, 0)
     * when there is none.
     */
    protected LatLng initLatLng() {
        BDLocation location = AppContext.getInstance().getLocation();
        LatLng latlng = null;
        if (location != null) {
            latlng = new LatLng(BaiDuUtils.isLatLng(location.getLatitude()), BaiDuUtils.isLatLng(location.getLongitude()));
        } else {
            latlng = new LatLng(0, 0);
        }
        return latlng;
    }

    public abstract String setTitle();

    public abstract String setClearHint();

    public abstract Type setType();

    public abstract void onItemClick(Select select);

    public enum Type {
        Market,Brand
    }
    
    @Override
    @OnClick(R.id.aty_base_select_back)
    public void back(View view) {
        finish();
    }

}
