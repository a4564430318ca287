/*
 * Binds the play screen layout to six variables: a price, a program bean, an album bean and three
 * view models. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * Two LiveData fields, the paid state and the current duration, set their own bits through
 * onFieldChange. executeBindings later takes and clears those bits, recomputes only the values
 * whose mask they meet, and writes them to the views. Four click listeners route by source id into
 * _internalCallbackOnClick, which forwards each click to the view model held at click time.
 */
package fm.qingting.app.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.app.R;
import fm.qingting.app.generated.callback.OnClickListener;
import fm.qingting.bean.AlbumBean;
import fm.qingting.bean.AlbumProgramBean;
import fm.qingting.util.Fmt;
import fm.qingting.viewmodel.AlbumViewModel;
import fm.qingting.viewmodel.PaymentViewModel;
import fm.qingting.viewmodel.PlayViewModel;

public class ActivityPlayBindingImpl extends ActivityPlayBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 9 to 18 in the bindings
        // array. Slots 0 to 8 hold the root and the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.riv_cover, 9);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.miv_album, 10);
        sViewsWithIds.put(R.id.ll_description, 11);
        sViewsWithIds.put(R.id.ll_purchase, 12);
        sViewsWithIds.put(R.id.ll_buttons, 13);
        sViewsWithIds.put(R.id.fl_ctrl_play, 14);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.btn_ctrl_loading, 15);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.btn_ctrl_menu, 16);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.tv_progress, 17);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.tv_duration, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback10;

    public ActivityPlayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 19 is the size of the bindings array, one slot for each index 0 to 18 read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPlayBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the paid LiveData and slot 1
        // for the current-duration LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (fm.qingting.widget.MetroItemView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view has its tag reset to null once its reference is held; setRootTag then
        // links the root view to this binding.
        this.btnCtrlLeft.setTag(null);
        this.btnCtrlPlay.setTag(null);
        this.btnCtrlRight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekProgress.setTag(null);
        this.tvBuy.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleProgram.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 3);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x100 alone meets every mask in
                // executeBindings, so no other bit is needed for a full refresh.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after any setter or LiveData change, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its typed setter, and the cast throws ClassCastException if the
        // object has another type. An unknown id returns false, telling the caller that the
        // variable is not part of this layout.
        if (12 == variableId) {
            setPrice((Float) variable);
        }
        else if (7 == variableId) {
            setProgram((AlbumProgramBean) variable);
        }
        else if (11 == variableId) {
            setPlayVM((PlayViewModel) variable);
        }
        else if (19 == variableId) {
            setPaymentVM((PaymentViewModel) variable);
        }
        else if (5 == variableId) {
            setAlbumVM((AlbumViewModel) variable);
        }
        else if (17 == variableId) {
            setAlbum((AlbumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the value, set its dirty bit under the lock, notify
     * the same id used in setVariable, then request a rebind. The bits are 0x4 price, 0x8 program,
     * 0x10 playVM, 0x20 paymentVM, 0x40 albumVM and 0x80 album.
     */
    public void setPrice(@Nullable Float Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setProgram(@Nullable AlbumProgramBean Program) {
        this.mProgram = Program;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setPlayVM(@Nullable PlayViewModel PlayVM) {
        this.mPlayVM = PlayVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setPaymentVM(@Nullable PaymentViewModel PaymentVM) {
        this.mPaymentVM = PaymentVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings includes 0x40, so a new album view model changes no view. It is
     * read only when the description is clicked.
     */
    public void setAlbumVM(@Nullable AlbumViewModel AlbumVM) {
        this.mAlbumVM = AlbumVM;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setAlbum(@Nullable AlbumBean Album) {
        this.mAlbum = Album;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentVMIsPaid((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangePlayVMCurDuration((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentVMIsPaid(MutableLiveData<Boolean> PaymentVMIsPaid, int fieldId) {
        // A change to the LiveData value arrives with field id 0. Setting bit 0x1 makes the next
        // pass recompute the buy text, its alpha and its clickability.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayVMCurDuration(MutableLiveData<Integer> PlayVMCurDuration, int fieldId) {
        // Bit 0x2 makes the next pass reset the seek bar's maximum.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs after this adds
        // fresh bits and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float price = mPrice;
        fm.qingting.bean.AlbumProgramBean program = mProgram;
        fm.qingting.viewmodel.PlayViewModel playVM = mPlayVM;
        fm.qingting.viewmodel.PaymentViewModel paymentVM = mPaymentVM;
        fm.qingting.viewmodel.AlbumViewModel albumVM = mAlbumVM;
        fm.qingting.bean.AlbumBean album = mAlbum;
        java.lang.String programTitle = null;
        java.lang.String buyPrice = null;
        java.lang.Integer curDurationGet = null;
        java.lang.String tvDescString = null;
        java.lang.String buyString = null;
        java.lang.Boolean isPaidGet = null;
        java.lang.String tvDescDescription = null;
        boolean tvBuyCondition2 = false;
        int safeCurDurationGet = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> paymentVMIsPaid = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> playVMCurDuration = null;
        java.lang.String tvPrice = null;
        boolean isPaid = false;
        float tvBuyIsPaidTvBuyPureBooleanF01F03 = 0;

        // 0x108 means the program was set or a full refresh is due; a null program leaves the
        // title null.
        if ((dirtyFlags & 0x108L) != 0) {



                if (program != null) {
                    // read program.title
                    programTitle = program.getTitle();
                }
        }
        // 0x112 means playVM was replaced, its duration LiveData changed, or a full refresh is
        // due. The registration runs even when playVM is null, moving slot 1 to whatever LiveData
        // is current. safeUnbox turns a null value into 0, so with no duration the seek bar
        // maximum becomes 0.
        if ((dirtyFlags & 0x112L) != 0) {



                if (playVM != null) {
                    // read playVM.curDuration
                    playVMCurDuration = playVM.getCurDuration();
                }
                updateLiveDataRegistration(1, playVMCurDuration);


                if (playVMCurDuration != null) {
                    // read playVM.curDuration.getValue()
                    curDurationGet = playVMCurDuration.getValue();
                }


                // read ViewDataBinding.safeUnbox(playVM.curDuration.getValue())
                safeCurDurationGet = android.databinding.ViewDataBinding.safeUnbox(curDurationGet);
        }
        // 0x125 covers a full refresh, a new paymentVM, a price change and a paid-state change,
        // which are the inputs of the buy text. The narrower 0x121 leaves out price, since alpha
        // and clickability depend only on isPaid.
        if ((dirtyFlags & 0x125L) != 0) {



                if (paymentVM != null) {
                    // read paymentVM.isPaid
                    paymentVMIsPaid = paymentVM.isPaid();
                }
                updateLiveDataRegistration(0, paymentVMIsPaid);


                if (paymentVMIsPaid != null) {
                    // read paymentVM.isPaid.getValue()
                    isPaidGet = paymentVMIsPaid.getValue();
                }


                // read ViewDataBinding.safeUnbox(paymentVM.isPaid.getValue())
                isPaid = android.databinding.ViewDataBinding.safeUnbox(isPaidGet);
            // Derived bits are added to the local copy only. 0x200 marks the unpaid branch, which
            // is the only branch that needs the formatted price built below.
            if((dirtyFlags & 0x125L) != 0) {
                if(isPaid) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                if((dirtyFlags & 0x121L) != 0) {
                    if(isPaid) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Paid gives alpha 0.3 and a view that is neither clickable nor focusable; unpaid
                // gives alpha 1.0 and a clickable, focusable view.
                if((dirtyFlags & 0x121L) != 0) {
                        // read !isPaid
                        tvBuyCondition2 = !isPaid;
                        // read isPaid ? 0.3f : 1.0f
                        tvBuyIsPaidTvBuyPureBooleanF01F03 = isPaid ? 0.3f : 1.0f;
                }
        }
        // 0x180 means the album was set or a full refresh is due. A null album leaves both the
        // title and the description null.
        if ((dirtyFlags & 0x180L) != 0) {



                if (album != null) {
                    // read album.title
                    tvPrice = album.getTitle();
                    // read album.description
                    tvDescDescription = album.getDescription();
                }
        }
        // Reached only when unpaid. With isPaid false, the text is the Fmt.qtCoin form of price
        // between the prefix character and the purchase suffix. With isPaid true, the paid literal
        // is used and price is never formatted.
        if ((dirtyFlags & 0x200L) != 0) {

                    // read "￥" + Fmt.qtCoin(price)
                    buyPrice = "\uffe5" + Fmt.qtCoin(price);
                    // read buyPrice + "购买"
                    buyString = buyPrice + "购买";
        }
        if ((dirtyFlags & 0x125L) != 0) {

                    // read isPaid ? "已购买" : buyPrice + "购买"
                    tvDescString = isPaid ? "已购买" : buyString;
        }
            // The listeners are constant, so they are attached only on a full refresh.
            if ((dirtyFlags & 0x100L) != 0) {

                this.btnCtrlLeft.setOnClickListener(mCallback9);
                this.btnCtrlPlay.setOnClickListener(mCallback10);
                this.btnCtrlRight.setOnClickListener(mCallback11);
                this.tvDesc.setOnClickListener(mCallback8);
            }
            if ((dirtyFlags & 0x112L) != 0) {

                this.seekProgress.setMax(safeCurDurationGet);
            }
            if ((dirtyFlags & 0x121L) != 0) {

                // View.setAlpha exists from API 11, so older builds keep the default alpha and
                // change only clickability and focus.
                if(getBuildSdkInt() >= 11) {

                        this.tvBuy.setAlpha(tvBuyIsPaidTvBuyPureBooleanF01F03);
                }
                    this.tvBuy.setClickable(tvBuyCondition2);
                    this.tvBuy.setFocusable(tvBuyCondition2);
            }
            if ((dirtyFlags & 0x125L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuy, tvDescString);
            }
            if ((dirtyFlags & 0x180L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, tvDescDescription);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleProgram, tvPrice);
            }
            if ((dirtyFlags & 0x108L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, programTitle);
            }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the view model field at click time, so replacing the view model later
        // takes effect without reattaching listeners. A null view model drops the click.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // playVM != null
                boolean playVMJavaLangObjectNull = false;
                // playVM
                fm.qingting.viewmodel.PlayViewModel playVM = mPlayVM;



                playVMJavaLangObjectNull = (playVM) != (null);
                if (playVMJavaLangObjectNull) {



                    playVM.onClickPrevious(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // albumVM
                fm.qingting.viewmodel.AlbumViewModel albumVM = mAlbumVM;
                // albumVM != null
                boolean albumVMJavaLangObjectNull = false;



                albumVMJavaLangObjectNull = (albumVM) != (null);
                if (albumVMJavaLangObjectNull) {



                    albumVM.onClickDescription(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // playVM != null
                boolean playVMJavaLangObjectNull = false;
                // playVM
                fm.qingting.viewmodel.PlayViewModel playVM = mPlayVM;



                playVMJavaLangObjectNull = (playVM) != (null);
                if (playVMJavaLangObjectNull) {



                    playVM.onClickNext(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // playVM != null
                boolean playVMJavaLangObjectNull = false;
                // playVM
                fm.qingting.viewmodel.PlayViewModel playVM = mPlayVM;



                playVMJavaLangObjectNull = (playVM) != (null);
                if (playVMJavaLangObjectNull) {



                    playVM.onClickPlayPause(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
