/*
 * Fragment page that only inflates fragment_guessing; initData and the selection hook
 * selectFragmnet are both empty.
 */
package com.mitador.locas.fragment;

import android.os.Bundle;
import android.view.View;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseViewPagerFragment;

/**
 * @title:猜你喜欢
 */
public class GuessingFragment extends BaseViewPagerFragment {

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_guessing);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void selectFragmnet() {

    }

}
