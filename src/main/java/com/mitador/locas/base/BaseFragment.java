/*
 * Abstract fragment base that fixes the view-creation order. onCreateView saves the inflater and
 * container, asks the subclass for its view, binds ButterKnife fields on it, then calls initData.
 * initData can therefore use bound views. getLayoutById only works once onCreateView has stored
 * the inflater.
 */
package com.mitador.locas.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dravoto.library.ui.SkipActivity;

/**
 * Fragment父类
 * 
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Helper shared by subclasses; it is created eagerly with each fragment instance.
     */
    protected SkipActivity skip = new SkipActivity();
    protected View baseView;
    private LayoutInflater inflater;
    private ViewGroup container;
    protected Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before loadViewLayout runs, because getLayoutById inside it reads these two
        // fields; calling getLayoutById earlier would dereference a null inflater.
        this.inflater = inflater;
        this.container = container;
        context = getActivity();
        baseView = loadViewLayout(savedInstanceState);
        // Binding comes after the layout exists and before initData, so the subclass's @Bind
        // fields are filled when initData reads them.
        ButterKnife.bind(this, baseView);
        initData();
        return baseView;
    }

    protected abstract View loadViewLayout(Bundle savedInstanceState);

    protected abstract void initData();

    protected View getLayoutById(int id) {
        // Uses the container only for layout params; attachToRoot is false because the fragment
        // manager attaches the returned view itself.
        return inflater.inflate(id, container, false);
    }

    protected View getLayoutFromId(int id) {
        // Inflates with no parent, so the root element's layout_* attributes are not applied; it
        // needs an attached activity.
        return LayoutInflater.from(getActivity()).inflate(id, null);
    }

    /** 销毁时解除视图绑定 */
    @Override
    public void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

}
