/*
 * Binds the media button layout to a PlayViewModel. The row's click handler is a fixed callback
 * created once in the constructor. On each click it reads the current mPlayVM and calls
 * onClickMiniPlayer when it is non-null, so swapping the view model needs no new listener.
 * executeBindings only installs that callback, and only on a full invalidate.
 */
package fm.qingting.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.tvradio.R;

public class FragmentMediaButtonBindingImpl extends FragmentMediaButtonBinding implements fm.qingting.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three inner views are found by id in slots 2 to 4; the root and the row are found
        // through binding tags.
        sViewsWithIds.put(R.id.iv_anim, 2);
        sViewsWithIds.put(R.id.iv_media, 3);
        sViewsWithIds.put(R.id.tv_media, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public FragmentMediaButtonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 for the root frame, 1 for the row, and 2 to 4 for the views
        // registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMediaButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (fm.qingting.widget.MarqueeTextView) bindings[4]
            );
        this.llBtnMedia.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new fm.qingting.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setPlayVM((fm.qingting.viewmodel.PlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayVM(@Nullable fm.qingting.viewmodel.PlayViewModel PlayVM) {
        this.mPlayVM = PlayVM;
        synchronized(this) {
            // 0x1 is outside the 0x2 mask, so a new view model does not reinstall the listener;
            // the callback reads mPlayVM on each click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.qingting.viewmodel.PlayViewModel playVM = mPlayVM;
        if ((dirtyFlags & 0x2L) != 0) {

            // The same callback object is installed each time, so rebinding never creates a new
            // listener.
            this.llBtnMedia.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // playVM
        fm.qingting.viewmodel.PlayViewModel playVM = mPlayVM;
        // playVM != null
        boolean playVMJavaLangObjectNull = false;



        // With no view model set, the click is ignored.
        playVMJavaLangObjectNull = (playVM) != (null);
        if (playVMJavaLangObjectNull) {




            playVM.onClickMiniPlayer(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playVM
        flag 1 (0x2L): null
    flag mapping end*/
}
