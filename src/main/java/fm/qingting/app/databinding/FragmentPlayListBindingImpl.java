/*
 * Binds the play-list fragment layout to a PlayViewModel. The order toggle's text and left
 * drawable follow the view model's curReverse LiveData, and clicks on the toggle go to
 * onClickPlayOrder. Setters and the observer callback only set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings then takes and clears those bits in one step
 * and refreshes only the views whose bits are set. Bit 0x1 marks a curReverse change, 0x2 a new
 * view model and 0x4 a full refresh; the full refresh is the only case that attaches the click
 * listener.
 */
package fm.qingting.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.tvradio.R;

public class FragmentPlayListBindingImpl extends FragmentPlayListBinding implements fm.qingting.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No layouts are included. The two recycler views are found by resource id into binding
        // slots 2 and 3, while slots 0 and 1 come from the layout's tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_tabs, 2);
        sViewsWithIds.put(R.id.recycler_content, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentPlayListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 is the root FrameLayout, 1 the order TextView,
        // and 2 and 3 the recycler views. The private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPlayListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; its single slot, 0, holds curReverse.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (fm.qingting.widget.MetroRecyclerView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.chkOrder.setTag(null);
        this.flMenu.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new fm.qingting.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with the full-refresh bit 0x4, so the first
        // executeBindings sets the text, the drawable and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id this binding uses for playVM, the same one passed to notifyPropertyChanged.
        // Any other id returns false, so the caller knows the variable was not taken.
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
        // The field is written before the dirty bit. executeBindings reads mPlayVM only after
        // taking the bits, so it sees the new model.
        this.mPlayVM = PlayVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field: the curReverse LiveData registered in
                // executeBindings.
                return onChangePlayVMCurReverse((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayVMCurReverse(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> PlayVMCurReverse, int fieldId) {
        // Only a whole-object change marks bit 0x1. Returning true is what makes the base binding
        // schedule a rebind; false leaves the views as they are.
        if (fieldId == fm.qingting.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock. A change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean playVMCurReverseGet = null;
        java.lang.String chkOrderTextChecked = null;
        android.graphics.drawable.Drawable chkOrderButtonDrawableGet = null;
        fm.qingting.viewmodel.PlayViewModel playVM = mPlayVM;
        boolean playVMCurReverseGetBoolean = false;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> playVMCurReverse = null;

        // Any of the three bits recomputes the toggle: a new model, a curReverse change or a full
        // refresh.
        if ((dirtyFlags & 0x7L) != 0) {



                if (playVM != null) {
                    // read playVM.curReverse
                    playVMCurReverse = playVM.getCurReverse();
                }
                // Slot 0 is re-registered on the current LiveData on each pass, so swapping the
                // model moves the observer. A null model leaves nothing observed.
                updateLiveDataRegistration(0, playVMCurReverse);


                if (playVMCurReverse != null) {
                    // read playVM.curReverse.get()
                    playVMCurReverseGet = playVMCurReverse.getValue();
                }


                // read safeUnbox(playVM.curReverse.get())
                playVMCurReverseGetBoolean = android.databinding.ViewDataBinding.safeUnbox(playVMCurReverseGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(playVMCurReverseGetBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(playVM.curReverse.get()) ? "倒序" : "正序"
                chkOrderTextChecked = ((playVMCurReverseGetBoolean) ? ("倒序") : ("正序"));
                // read safeUnbox(playVM.curReverse.get()) ? @drawable/ic_order_desc : @drawable/ic_order_asc
                chkOrderButtonDrawableGet = ((playVMCurReverseGetBoolean) ? (getDrawableFromResource(chkOrder, fm.qingting.app.R.drawable.ic_order_desc)) : (getDrawableFromResource(chkOrder, fm.qingting.app.R.drawable.ic_order_asc)));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null model or a null value into false, so the toggle then shows
            // the forward-order text with ic_order_asc. A value of true gives the reverse-order
            // text with ic_order_desc.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.chkOrder, chkOrderButtonDrawableGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.chkOrder, chkOrderTextChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full refresh. The listener reads mPlayVM at click time, so a later
            // model change needs no new listener.
            this.chkOrder.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // playVM != null
        boolean playVMJavaLangObjectNull = false;
        // playVM
        fm.qingting.viewmodel.PlayViewModel playVM = mPlayVM;


        // A click with no model set does nothing. sourceId is not checked because this binding has
        // only one callback.
        playVMJavaLangObjectNull = (playVM) != (null);
        if (playVMJavaLangObjectNull) {




            playVM.onClickPlayOrder(callbackArg_0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
