package fm.qingting.base;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The base module's mapper: the module has no binding layouts of its own (its BR ids are the app's,
 * which the app's mapper names).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null for every layout id: this mapper binds nothing.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 for every tag, as no layout of this module is named by one.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
