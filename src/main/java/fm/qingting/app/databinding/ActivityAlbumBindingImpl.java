/*
 * Keeps the album screen's views in step with its view models and album bean by recording what
 * changed in a bit set and recomputing only the views that depend on it. Setters and observer
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits, re-registers observers on the current LiveData and observable fields, derives texts,
 * colors, alpha and visibility, and writes them to the views. Every read and write of mDirtyFlags
 * happens under the instance lock. A click on the favorite button comes back through a shared
 * callback object and is forwarded to the album view model.
 */
package fm.qingting.app.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.bean.AlbumBean;
import fm.qingting.bean.AlbumProgramBean;
import fm.qingting.tvradio.R;
import fm.qingting.util.BindableKtKt;
import fm.qingting.viewmodel.AlbumViewModel;
import fm.qingting.viewmodel.PaymentViewModel;
import fm.qingting.viewmodel.UserViewModel;

/**
 * Implements the callback listener interface so that one OnClickListener object can forward clicks
 * here together with a source id.
 */
public class ActivityAlbumBindingImpl extends ActivityAlbumBinding implements fm.qingting.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to fixed slots 10 to 20 of the array that mapBindings fills; slots 0 to
     * 9 hold the views found through their binding tags, which the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings only has to resolve this layout's own views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.miv_album, 10);
        sViewsWithIds.put(R.id.tv_podcaster, 11);
        sViewsWithIds.put(R.id.ll_price_vip, 12);
        sViewsWithIds.put(R.id.tv_price_vip, 13);
        sViewsWithIds.put(R.id.tv_title_program, 14);
        sViewsWithIds.put(R.id.tv_intro, 15);
        sViewsWithIds.put(R.id.btn_play, 16);
        sViewsWithIds.put(R.id.iv_album_play, 17);
        sViewsWithIds.put(R.id.tv_play, 18);
        sViewsWithIds.put(R.id.btn_list, 19);
        sViewsWithIds.put(fm.qingting.app.R.id.fragment_container, 20);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views reached only through their binding slot: 2 shows the album title, 5 and 6 are the
     * favorite icon and label, 8 and 9 are the buy icon and label.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Dispatches a variable id to its typed setter; the ids are the same ones the setters pass to
     * notifyPropertyChanged (19, 5, 17, 18). Any other id returns false so the caller can tell the
     * variable is not part of this layout, and a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setProgram((fm.qingting.bean.AlbumProgramBean) variable);
        } else if (19 == variableId) {
            setPaymentVM((fm.qingting.viewmodel.PaymentViewModel) variable);
        } else if (9 == variableId) {
            setLastProgram((fm.qingting.bean.AlbumProgramBean) variable);
        } else if (5 == variableId) {
            setAlbumVM((fm.qingting.viewmodel.AlbumViewModel) variable);
        } else if (17 == variableId) {
            setAlbum((fm.qingting.bean.AlbumBean) variable);
        } else if (18 == variableId) {
            setUserVM((fm.qingting.viewmodel.UserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
     * never reads mProgram, so no view changes.
     */
    @Override
    public void setProgram(@Nullable AlbumProgramBean Program) {
        this.mProgram = Program;
    }

    /**
     * Bit 0x20 lies in the 0x725 and 0x421 masks, so the next pass re-reads isPaid and redoes the
     * buy button state, its label and the price visibility.
     */
    @Override
    public void setPaymentVM(@Nullable PaymentViewModel PaymentVM) {
        this.mPaymentVM = PaymentVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs anyone observing this binding, and requestRebind schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Like setProgram, this only stores the value and triggers no view update.
     */
    @Override
    public void setLastProgram(@Nullable AlbumProgramBean LastProgram) {
        this.mLastProgram = LastProgram;
    }

    /**
     * Bit 0x80 is in both the album mask (0x482) and the favorite mask (0x488), so the title,
     * rating and favorite state are all redone.
     */
    @Override
    public void setAlbumVM(@Nullable AlbumViewModel AlbumVM) {
        this.mAlbumVM = AlbumVM;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x100 makes the next pass re-read isFree and isPaid-dependent visibility, since both the
     * buy button and the price depend on the album.
     */
    @Override
    public void setAlbum(@Nullable AlbumBean Album) {
        this.mAlbum = Album;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 0x200 is in the 0x704 and 0x725 masks because the VIP check feeds both the buy button
     * and the price visibility.
     */
    @Override
    public void setUserVM(@Nullable UserViewModel UserVM) {
        this.mUserVM = UserVM;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * mapBindings walks the root's view tree to fill a 21-slot array; the 4 passed on is the
     * number of observable slots used by the registration calls (0 isPaid, 1 album, 2 isVip, 3
     * isFavor).
     */
    public ActivityAlbumBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (fm.qingting.widget.MetroItemView) bindings[10]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (fm.qingting.widget.MarqueeTextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags mapBindings used to locate these views now that each is held in a field.
        this.btnBuy.setTag(null);
        this.btnFavor.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ratingBar.setTag(null);
        this.tvPrice.setTag(null);
        // Tags the root with this binding so that DataBindingUtil can later find it from that
        // view.
        setRootTag(root);

        // listeners
        mCallback6 = new fm.qingting.app.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; mCallback6 must already exist because that pass installs
        // it on btnFavor.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x400, and every mask built from the change bits
     * includes 0x400, so one pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True from any setter or observer change until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; true
     * tells the superclass to schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentVMIsPaid((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAlbumVMAlbum((android.arch.lifecycle.MutableLiveData<fm.qingting.bean.AlbumBean>) object, fieldId);
            case 2 :
                return onChangeUserVMIsVip((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAlbumVMIsFavor((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which the library reports for a change of the whole value, sets bit 0x1; any
     * other id is ignored and returns false.
     */
    private boolean onChangePaymentVMIsPaid(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> PaymentVMIsPaid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only the title and rating.
     */
    private boolean onChangeAlbumVMAlbum(android.arch.lifecycle.MutableLiveData<fm.qingting.bean.AlbumBean> AlbumVMAlbum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 redoes the VIP check behind the buy button and the price.
     */
    private boolean onChangeUserVMIsVip(android.databinding.ObservableBoolean UserVMIsVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the favorite icon and label.
     */
    private boolean onChangeAlbumVMIsFavor(android.databinding.ObservableField<java.lang.Boolean> AlbumVMIsFavor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are taken and zeroed in one locked step, so a change arriving during the pass sets
     * fresh bits for the next pass instead of being lost. Bits up to 0x400 come from setters and
     * observers. Higher bits are set only inside this method, to record which side of a condition
     * was taken and to gate the reads that follow.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so that a setter running during the pass cannot change a
        // value between two reads.
        PaymentViewModel paymentVM = mPaymentVM;
        AlbumViewModel albumVM = mAlbumVM;
        AlbumBean album = mAlbum;
        UserViewModel userVM = mUserVM;
        // These defaults apply when a view model or value is null: unpaid, not favorited, not
        // free, not monthly VIP.
        MutableLiveData<Boolean> paymentVMIsPaid = null;
        boolean paymentVMIsPaidValue = false;
        boolean value = false;
        int buyTextColor = 0;
        java.lang.String buyText = null;
        float buyIconAlpha = 0.0f;
        MutableLiveData<AlbumBean> albumVMAlbum1 = null;
        AlbumBean albumVMAlbum = null;
        java.lang.Integer albumVMAlbumGetScore = null;
        java.lang.String albumVMAlbumGetTitle = null;
        int albumVMAlbumGetScoreValue = 0;
        ObservableField<Boolean> albumVMIsFavor1 = null;
        boolean albumVMIsFavorValue = false;
        java.lang.String favorText = null;
        int favorTextColor = 0;
        int favorIconColor = 0;
        boolean albumIsFree = false;
        boolean albumNovelMonthlyVip = false;
        ObservableBoolean userVMIsVip = null;
        boolean userVMIsVipValue = false;
        boolean showPrice = false;
        boolean btnBuyVisible = false;
        boolean tvPriceVisible = false;

        // 0x725 covers everything that depends on isPaid, including the album, user and VIP bits,
        // because price visibility combines isPaid with them.
        if ((dirtyFlags & 0x725L) != 0) {
                if (paymentVM != null) {
                    // read PaymentVM.isPaid
                    paymentVMIsPaid = paymentVM.isPaid();
                }
                // Moves slot 0 onto the current isPaid LiveData, dropping any earlier one; a null
                // value leaves the slot unobserved.
                updateLiveDataRegistration(0, paymentVMIsPaid);


                if (paymentVMIsPaid != null) {
                    // read PaymentVM.isPaid.getValue()
                    paymentVMIsPaidValue = ViewDataBinding.safeUnbox(paymentVMIsPaid.getValue());
                }
                // 0x100000 marks paid and 0x80000 unpaid; 0x80000 later enables the monthly VIP
                // read.
                if ((dirtyFlags & 0x725L) != 0) {
                    if (paymentVMIsPaidValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            if((dirtyFlags & 0x421L) != 0) {
                if(paymentVMIsPaidValue) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
            // Example: isPaid true gives "已购买", color white30, icon alpha 0.3 and a button that is
            // neither clickable nor focusable; false gives "购买", white, 1.0 and an active button.
            if((dirtyFlags & 0x421L) != 0) {
                // read !PaymentVM.isPaid.getValue()
                value = !paymentVMIsPaidValue;
                // read PaymentVM.isPaid.getValue() ? @color/white30 : @color/white
                buyTextColor = ((paymentVMIsPaidValue) ? (getColorFromResource(mboundView9, fm.qingting.app.R.color.white30)) : (getColorFromResource(mboundView9, fm.qingting.app.R.color.white)));
                // read PaymentVM.isPaid.getValue() ? "已购买" : "购买"
                buyText = (paymentVMIsPaidValue) ? "已购买" : "购买";
                // read PaymentVM.isPaid.getValue() ? 0.3f : 1.0f
                buyIconAlpha = (paymentVMIsPaidValue) ? 0.3f : 1.0f;
            }
        }
        // Split into album bits (0x482) and favorite bits (0x488) so that a change to one
        // observable does not recompute the other.
        if((dirtyFlags & 0x48aL) != 0) {
            if((dirtyFlags & 0x482L) != 0) {
                if (albumVM != null) {
                    // read AlbumVM.album
                    albumVMAlbum1 = albumVM.getAlbum();
                }
                // Moves slot 1 onto the current album LiveData.
                updateLiveDataRegistration(1, albumVMAlbum1);


                if (albumVMAlbum1 != null) {
                    // read AlbumVM.album.getValue()
                    albumVMAlbum = albumVMAlbum1.getValue();
                }


                if (albumVMAlbum != null) {
                    // read AlbumVM.album.getValue().getScore()
                    albumVMAlbumGetScore = albumVMAlbum.getScore();
                    // read AlbumVM.album.getValue().getTitle()
                    albumVMAlbumGetTitle = albumVMAlbum.getTitle();
                }
                // A null album or null score becomes rating 0.
                albumVMAlbumGetScoreValue = ViewDataBinding.safeUnbox(albumVMAlbumGetScore);
            }
            if((dirtyFlags & 0x488L) != 0) {
                if (albumVM != null) {
                    // read AlbumVM.isFavor
                    albumVMIsFavor1 = albumVM.isFavor();
                }
                // Slot 3 watches an ObservableField, so it uses updateRegistration rather than the
                // LiveData variant.
                updateRegistration(3, albumVMIsFavor1);


                if (albumVMIsFavor1 != null) {
                    // read AlbumVM.isFavor.get()
                    albumVMIsFavorValue = ViewDataBinding.safeUnbox(albumVMIsFavor1.get());
                }
                if((dirtyFlags & 0x488L) != 0) {
                    if(albumVMIsFavorValue) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read AlbumVM.isFavor.get() ? "已收藏" : "收藏"
                favorText = (albumVMIsFavorValue) ? "已收藏" : "收藏";
                // read AlbumVM.isFavor.get() ? @color/colorRed : @color/white
                favorTextColor = (albumVMIsFavorValue) ? getColorFromResource(mboundView6, fm.qingting.app.R.color.colorRed) : getColorFromResource(mboundView6, fm.qingting.app.R.color.white);
                favorIconColor = (albumVMIsFavorValue) ? getColorFromResource(mboundView5, fm.qingting.app.R.color.colorRed) : getColorFromResource(mboundView5, fm.qingting.app.R.color.white);
            }
        }
        // 0x704 includes the user and VIP bits because the buy button visibility also depends on
        // showPrice.
        if((dirtyFlags & 0x704L) != 0) {
            if(album != null) {

                    // read album.isFree()
                    albumIsFree = album.isFree();
            }
            if((dirtyFlags & 0x704L) != 0) {
                // 0x10000 marks free and 0x8000 not free; 0x8000 enables the monthly VIP read.
                if(albumIsFree) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // The monthly VIP flag is read only when the album is not free or is unpaid; when it is
        // both free and paid, the buy button and price stay hidden whatever showPrice would be.
        if((dirtyFlags & 0x88000L) != 0) {
            if(album != null) {

                    // read album.getNovel_monthly_vip()
                    albumNovelMonthlyVip = album.getNovel_monthly_vip();
            }
            if((dirtyFlags & 0x88000L) != 0) {
                if(albumNovelMonthlyVip) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // isVip is read and re-registered on slot 2 only for monthly VIP albums; otherwise slot 2
        // keeps whatever registration it already had.
        if ((dirtyFlags & 0x10000000L) != 0) {
                if (userVM != null) {
                    // read UserVM.isVip
                    userVMIsVip = userVM.isVip();
                }
                updateRegistration(2, userVMIsVip);


                if (userVMIsVip != null) {
                    // read UserVM.isVip.get()
                    userVMIsVipValue = userVMIsVip.get();
                }
        }
        // Forms "monthly VIP and user is VIP" in place: userVMIsVipValue stays true only when both
        // hold. Example: monthly VIP album with a VIP user gives showPrice false, so the buy
        // button and price are hidden; a non-VIP user gives showPrice true.
        if((dirtyFlags & 0x88000L) != 0) {
                // read album.getNovel_monthly_vip() && UserVM.isVip.get()
                if (!albumNovelMonthlyVip) {
                    userVMIsVipValue = false;
                }
            if((dirtyFlags & 0x88000L) != 0) {
                if(userVMIsVipValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                showPrice = !userVMIsVipValue;
        }
        // Example: a non-free album with showPrice true shows the buy button; a free album hides
        // it regardless.
        if((dirtyFlags & 0x704L) != 0) {
                // read !album.isFree() && !(album.getNovel_monthly_vip() && UserVM.isVip.get())
                btnBuyVisible = !albumIsFree ? showPrice : false;
        }
        // Example: unpaid with showPrice true shows the price; paid hides it regardless.
        if((dirtyFlags & 0x725L) != 0) {
                // read !PaymentVM.isPaid.getValue() && !(album.getNovel_monthly_vip() && UserVM.isVip.get())
                tvPriceVisible = paymentVMIsPaidValue ? false : showPrice;
        }
        if((dirtyFlags & 0x421L) != 0) {
                btnBuy.setClickable(value);
                btnBuy.setFocusable(value);
            TextViewBindingAdapter.setText(this.mboundView9, buyText);
            this.mboundView9.setTextColor(buyTextColor);
            // View.setAlpha exists only from API 11, so older builds keep the icon's alpha from
            // the layout.
            if (getBuildSdkInt() >= 11) {

                this.mboundView8.setAlpha(buyIconAlpha);
            }
        }
        if((dirtyFlags & 0x704L) != 0) {
                BindableKtKt.setVisibleOrGone(this.btnBuy, btnBuyVisible);
        }
        // The listener is installed only on a full pass, since mCallback6 is fixed for the life of
        // the binding.
        if ((dirtyFlags & 0x400L) != 0) {
            this.btnFavor.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, albumVMAlbumGetTitle);

            RatingBarBindingAdapter.setRating(this.ratingBar, albumVMAlbumGetScoreValue);
        }
        if ((dirtyFlags & 0x488L) != 0) {

            BindableKtKt.imgColor(this.mboundView5, favorIconColor);
            TextViewBindingAdapter.setText(this.mboundView6, favorText);
            this.mboundView6.setTextColor(favorTextColor);
        }
        if ((dirtyFlags & 0x725L) != 0) {

            BindableKtKt.setVisibleOrGone(this.tvPrice, tvPriceVisible);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        fm.qingting.viewmodel.AlbumViewModel albumVM = mAlbumVM;
        // albumVM != null
        boolean albumVMJavaLangObjectNull = false;



        // sourceId is not checked because 1, the id of mCallback6, is the only callback this
        // binding creates. Reading mAlbumVM once into a local means a concurrent setAlbumVM cannot
        // change it between the null check and the call, and a click with no view model is
        // dropped.
        albumVMJavaLangObjectNull = (albumVM) != (null);
        if (albumVMJavaLangObjectNull) {

            albumVM.onClickFav(callbackArg_0);
        }
    }
}
