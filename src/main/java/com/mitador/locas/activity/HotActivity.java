package com.mitador.locas.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.base.BaseViewPagerFragment;
import com.mitador.locas.fragment.FavorFragment;
import com.mitador.locas.fragment.HotFrament;

/**
 * 商场热门: the mall's "热门" and "优惠" tabs (HotFrament, FavorFragment) for the "muid" extra.
 */
public class HotActivity extends BaseActivity {

	private BaseViewPagerFragment hot, favor;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_hot);
	}

	@Override
	protected void initDate() {
		String muid = getIntent().getStringExtra("muid");
		// After recreation the restored tabs are reused as they were shown.
		hot = (BaseViewPagerFragment) getSupportFragmentManager().findFragmentByTag("hot");
		favor = (BaseViewPagerFragment) getSupportFragmentManager().findFragmentByTag("favor");
		if (hot == null) {
			hot = new HotFrament(muid);
			favor = new FavorFragment(muid);
			getSupportFragmentManager().beginTransaction().add(R.id.aty_hot_content, hot, "hot")
					.add(R.id.aty_hot_content, favor, "favor").hide(favor).commit();
		}
		findViewById(R.id.aty_hot_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		View.OnClickListener tab = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show(v.getId() == R.id.aty_hot_tab_hot);
			}
		};
		findViewById(R.id.aty_hot_tab_hot).setOnClickListener(tab);
		findViewById(R.id.aty_hot_tab_favor).setOnClickListener(tab);
	}

	/** Shows one tab and reloads its first page (a tab loads once when first made). */
	private void show(boolean isHot) {
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		t.show(isHot ? hot : favor).hide(isHot ? favor : hot).commit();
		(isHot ? hot : favor).selectFragmnet();
	}

}
