package com.framework.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: inflates getContentViewId() when a subclass gives one, and offers
 * its host activity and a main-thread handler.
 */
public class BaseFragment extends Fragment {

    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Return a layout id to inflate; 0 means the fragment has no view.
     */
    public int getContentViewId() {
        return 0;
    }

    public BaseActivity getBaseActivity() {
        // Null when detached; throws ClassCastException if the host is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int id = getContentViewId();
        return id == 0 ? null : inflater.inflate(id, container, false);
    }
}
