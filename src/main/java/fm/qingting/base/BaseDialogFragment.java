/*
 * Base dialog fragment whose onCreateView inflates the layout id a subclass returns from
 * getContentViewId, without attaching it, or returns null when that id is null. getBaseActivity
 * casts the host activity: it gives null before attach and throws ClassCastException for a host
 * that is not a BaseActivity.
 */
package fm.qingting.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.framework.base.BaseActivity;

/**
 * Base of the app's popups: inflates getContentViewId() when a subclass gives one.
 */
public class BaseDialogFragment extends DialogFragment {

    public Integer getContentViewId() {
        return null;
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Integer id = getContentViewId();
        return id == null ? null : inflater.inflate(id, container, false);
    }
}
