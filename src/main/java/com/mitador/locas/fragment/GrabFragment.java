/*
 * Fragment page that only inflates fragment_grab: initData is empty, and selecting the page just
 * writes a log line with an empty tag.
 */
package com.mitador.locas.fragment;

import android.os.Bundle;
import android.view.View;

import com.dravoto.library.utils.L;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseViewPagerFragment;

/**
 * @title:抢购
 */
public class GrabFragment extends BaseViewPagerFragment {

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_grab);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void selectFragmnet() {
        L.e("","GrabFragment");
    }
}
