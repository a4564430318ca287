package com.framework.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment whose content view is a data binding layout; the binding is handed to
 * onBindingCreated before the view is returned.
 */
public abstract class BindingFragment<B extends ViewDataBinding> extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getContentViewId must name a data binding layout; the base class's 0 is not one.
        B binding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false);
        // Called before the root is returned, so subclasses set variables before the view is
        // attached.
        onBindingCreated(binding, savedInstanceState);
        return binding.getRoot();
    }

    public void onBindingCreated(B binding, Bundle savedInstanceState) {
    }
}
