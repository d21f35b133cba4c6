/*
 * Pager-fragment base with two empty hooks that subclasses can override.
 */
package com.mitador.locas.base;

public abstract class BaseViewPagerFragment extends BaseFragment{
    public void selectFragmnet() {

    }

    public void selectFragmentPos() {

    }
    
}
