package com.mitador.locas.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.eventbus.EventKey;
import com.mitador.locas.fragment.SeachFragment;
import com.mitador.locas.widget.MyTextWatcher;
import com.mitador.locas.fragment.SearchResultFragment;

import de.greenrobot.event.EventBus;

/**
 * 搜索: a search box over SeachFragment (recommended keys and history) and SearchResultFragment.
 * A key, typed here or tapped in SeachFragment, travels as EventKey: SearchResultFragment runs the
 * search and this screen switches to it. Cancel, back or an emptied box returns to SeachFragment.
 */
public class SearchSiftActivity extends BaseActivity {

	private EditText key;
	private SeachFragment seachFragment;
	private SearchResultFragment resultFragment;
	private boolean isResult = false;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_search_sift);
	}

	@Override
	protected void initDate() {
		EventBus.getDefault().register(this);
		key = (EditText) findViewById(R.id.aty_search_sift_key);
		// Both fragments are added at once so the result fragment is registered for EventKey
		// before the first key is posted. After recreation the restored pair is reused as shown.
		seachFragment = (SeachFragment) getSupportFragmentManager().findFragmentByTag("seach");
		resultFragment = (SearchResultFragment) getSupportFragmentManager().findFragmentByTag("result");
		if (seachFragment == null) {
			seachFragment = new SeachFragment();
			resultFragment = new SearchResultFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.aty_search_sift_content, seachFragment, "seach")
					.add(R.id.aty_search_sift_content, resultFragment, "result")
					.hide(resultFragment).commit();
		} else {
			isResult = !resultFragment.isHidden();
		}
		key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String str = key.getText().toString().trim();
					if (!TextUtils.isEmpty(str)) {
						closeInput();
						EventBus.getDefault().post(new EventKey(str, 0));
					}
					return true;
				}
				return false;
			}
		});
		key.addTextChangedListener(new MyTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() == 0)
					showSearch();
			}
		});
		findViewById(R.id.aty_search_sift_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * 关键字有变化: show the results for a non-empty key.
	 */
	public void onEventMainThread(EventKey event) {
		if (TextUtils.isEmpty(event.getKey()))
			return;
		if (!event.getKey().equals(key.getText().toString())) {
			key.setText(event.getKey());
			key.setSelection(key.length());
		}
		if (!isResult) {
			isResult = true;
			getSupportFragmentManager().beginTransaction().hide(seachFragment)
					.show(resultFragment).commitAllowingStateLoss();
		}
	}

	/**
	 * Back to the search page; the empty key clears the old results.
	 */
	private void showSearch() {
		if (isResult) {
			isResult = false;
			EventBus.getDefault().post(new EventKey("", 0));
			getSupportFragmentManager().beginTransaction().hide(resultFragment)
					.show(seachFragment).commitAllowingStateLoss();
		}
	}

	@Override
	public void onBackPressed() {
		if (isResult) {
			key.setText("");
			showSearch();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
