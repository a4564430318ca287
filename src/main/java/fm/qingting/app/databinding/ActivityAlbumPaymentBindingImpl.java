/*
 * Binds the album payment screen's views to a ticket list, an album and a user view model. It
 * records which inputs changed as bits in a mask, and when the framework calls executeBindings it
 * applies only the view updates those bits select. Setting the tickets, the album or the user sets
 * a bit and requests a rebind. The user's isVip observable is registered as local field 0, so a
 * change in its value sets a bit through onFieldChange. A click on the VIP row is routed through a
 * numbered callback into _internalCallbackOnClick, which forwards it to the user view model.
 */
package fm.qingting.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.app.generated.callback.OnClickListener;
import fm.qingting.tvradio.R;

public class ActivityAlbumPaymentBindingImpl extends ActivityAlbumPaymentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get array slots 9 to 18, placed there by
        // mapBindings according to their id. Slots 0 to 8 hold the views that do carry binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.miv_album, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_latest, 11);
        sViewsWithIds.put(R.id.tv_price0, 12);
        sViewsWithIds.put(R.id.tv_ticket_name, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.ll_method_default, 15);
        sViewsWithIds.put(R.id.tv_balance, 16);
        sViewsWithIds.put(R.id.ll_method_alipay, 17);
        sViewsWithIds.put(R.id.ll_method_wechart, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These are bound views without an id, reachable only through these fields. mboundView3 is the
     * image shown when there are tickets, mboundView7 is the image shown to non-VIP users, and
     * mboundView8 receives the fixed payable HTML text.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityAlbumPaymentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 19 covers binding slots 0 to 18, all of which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumPaymentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which is used for userVM.isVip.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (fm.qingting.widget.MetroItemView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each bound view's tag removes the binding marker that mapBindings read, now
        // that the view is held in a field.
        this.llTickets.setTag(null);
        this.llVip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvTicketDiscount.setTag(null);
        this.tvVipDiscount.setTag(null);
        this.tvVipLabel.setTag(null);
        // Links the root view to this binding, so later lookups from the root view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // This starts with only the full-invalidate bit 0x40 set. Every mask tested in
        // executeBindings includes 0x40, so the first pass applies all view updates.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set, including the isVip bit set from onFieldChange, means executeBindings
        // has work pending.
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
        // Each recognised id routes to one typed setter through an unchecked cast, so a value of
        // the wrong type throws ClassCastException. An unknown id returns false, telling the
        // caller the variable does not belong to this layout.
        if (19 == variableId) {
            setPaymentVM((fm.qingting.viewmodel.PaymentViewModel) variable);
        }
        else if (3 == variableId) {
            setTickets((java.util.List<fm.qingting.bean.PaymentTicketBean>) variable);
        }
        else if (5 == variableId) {
            setAlbumVM((fm.qingting.viewmodel.AlbumViewModel) variable);
        }
        else if (17 == variableId) {
            setAlbum((fm.qingting.bean.AlbumBean) variable);
        }
        else if (18 == variableId) {
            setUserVM((fm.qingting.viewmodel.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentVM(@Nullable fm.qingting.viewmodel.PaymentViewModel PaymentVM) {
        // This only stores the reference, with no dirty bit and no rebind, because executeBindings
        // reads nothing from the payment view model.
        this.mPaymentVM = PaymentVM;
    }

    @Override
    public void setTickets(@Nullable java.util.List<fm.qingting.bean.PaymentTicketBean> Tickets) {
        this.mTickets = Tickets;
        synchronized(this) {
            // Bit 0x4 selects the ticket-driven updates in executeBindings, which test the mask
            // 0x44.
            mDirtyFlags |= 0x4L;
        }
        // Notifies the same id that setVariable maps to setTickets, then schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setAlbumVM(@Nullable fm.qingting.viewmodel.AlbumViewModel AlbumVM) {
        // This only stores the reference, because executeBindings reads nothing from the album
        // view model.
        this.mAlbumVM = AlbumVM;
    }

    @Override
    public void setAlbum(@Nullable fm.qingting.bean.AlbumBean Album) {
        this.mAlbum = Album;
        synchronized(this) {
            // Bit 0x10 selects the album-driven VIP row updates, which test the mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setUserVM(@Nullable fm.qingting.viewmodel.UserViewModel UserVM) {
        this.mUserVM = UserVM;
        synchronized(this) {
            // Bit 0x20 makes executeBindings re-read userVM.isVip and re-register its listener,
            // through the mask 0x61.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, the one returned by userVM.isVip(). Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserVMIsVip((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserVMIsVip(android.databinding.ObservableBoolean UserVMIsVip, int fieldId) {
        // fieldId 0 means the observable's own value changed. Setting bit 0x1 and returning true
        // causes only the VIP-state views to be rebound.
        if (fieldId == 0) {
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
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during a pass therefore sets a fresh bit and is applied on the next pass rather
        // than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<fm.qingting.bean.PaymentTicketBean> tickets = mTickets;
        boolean userVMIsVipNot = false;
        java.lang.String tVipSaleJavaLangBooleanTrueMVipJa = null;
        boolean ticketsSizeInt0 = false;
        fm.qingting.viewmodel.UserViewModel userVM = mUserVM;
        ObservableBoolean userVMIsVip = null;
        boolean userVMIsVipGet = false;
        fm.qingting.bean.AlbumBean album = mAlbum;
        boolean tVipSale = false;

        // A null or empty list leaves ticketsSizeInt0 false. For example, one ticket gives size 1
        // > 0, which is true.
        if ((dirtyFlags & 0x44L) != 0) {


                if (tickets != null) {
                    // read tickets.size()
                    ticketsSizeInt0 = (tickets.size()) > (0);
                }
        }
        // A null album counts as no VIP sale, so the VIP row is hidden and the second of the two
        // label texts is chosen.
        if ((dirtyFlags & 0x50L) != 0) {

                if (album != null) {
                    // read tVipSale
                    tVipSale = album.getChannel_vip_sale();
                }
                if((dirtyFlags & 0x50L) != 0) {
                    if(tVipSale) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read tVipSale ? "已享受会员88折" : "加入会员可享受88折"
                    tVipSaleJavaLangBooleanTrueMVipJa = ((tVipSale) ? "已享受会员88折" : "加入会员可享受88折");
        }
        // This block runs on a new user (bit 0x20), an isVip change (bit 0x1) or a full
        // invalidate. If userVM is null, nothing is registered and userVMIsVipGet stays false.
        // userVMIsVipNot is then true, so the VIP offer is shown as it is for a non-member.
        if ((dirtyFlags & 0x61L) != 0) {

                if (userVM != null) {
                    // read userVM.isVip
                    userVMIsVip = userVM.isVip();
                }
                // Registering again on every pass moves the listener to the current observable.
                // Passing null drops the old registration, so a replaced user view model no longer
                // triggers rebinds.
                updateRegistration(0, userVMIsVip);

                if (userVMIsVip != null) {
                    // read userVM.isVip.get()
                    userVMIsVipGet = userVMIsVip.get();
                }
                // read !userVM.isVip.get()
                userVMIsVipNot = !userVMIsVipGet;
        }
        // With no tickets, the ticket row can be neither clicked nor focused, and its image and
        // discount text are set to gone.
        if ((dirtyFlags & 0x44L) != 0) {

            this.llTickets.setClickable(ticketsSizeInt0);
            this.llTickets.setFocusable(ticketsSizeInt0);
            fm.qingting.util.BindableKtKt.setVisibleOrGone(this.mboundView3, ticketsSizeInt0);
            fm.qingting.util.BindableKtKt.setVisibleOrGone(this.tvTicketDiscount, ticketsSizeInt0);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The VIP row's visibility comes from the album, while its focus and clickability come
            // from the user below. Both masks include 0x40, so a full invalidate sets both.
            fm.qingting.util.BindableKtKt.setVisibleOrGone(this.llVip, tVipSale);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipLabel, tVipSaleJavaLangBooleanTrueMVipJa);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.llVip.setFocusable(userVMIsVipNot);
            // setOnClick installs mCallback3 and sets the row's clickable state to userVMIsVipNot.
            // For example, isVip false gives not = true, so the row is clickable and its image and
            // discount are shown; for a member the row is not clickable.
            ViewBindingAdapter.setOnClick(this.llVip, this.mCallback3, userVMIsVipNot);
            fm.qingting.util.BindableKtKt.setVisibleOrGone(this.mboundView7, userVMIsVipNot);
            fm.qingting.util.BindableKtKt.setVisibleOrGone(this.tvVipDiscount, userVMIsVipNot);
        }
        // The payable prefix is constant, so it is applied only on a full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {

            fm.qingting.util.BindableKtKt.setHtml(this.mboundView8, "应支付：<font color=#FD5453>￥</font>");
        }
    }
    /**
     * sourceId is not checked, because mCallback3 is the only callback. mUserVM is read once into
     * a local, so a concurrent setUserVM cannot null it between the check and the call. With no
     * user view model, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // userVM
        fm.qingting.viewmodel.UserViewModel userVM = mUserVM;
        // userVM != null
        boolean userVMJavaLangObjectNull = false;



        userVMJavaLangObjectNull = (userVM) != (null);
        if (userVMJavaLangObjectNull) {


            userVM.onClickVipNew(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
