/*
 * Abstract binding for an album program list layout. It holds the list view and the order text
 * view, stores a payment view model and an album view model for a subclass to bind, and offers
 * inflate and bind factories. Every factory ends in DataBindingUtil with this fixed layout, and
 * uses the default component when none is given.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentAlbumProgramListBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ListView lvProgram;
    @NonNull
    public final android.widget.TextView tvOrder;
    /**
     * The field is protected so that the implementing class's setter can write it. The getter
     * returns whatever was stored last, which is null before any set.
     */
    @Bindable
    protected fm.qingting.viewmodel.PaymentViewModel mPaymentVM;
    @Bindable
    protected fm.qingting.viewmodel.AlbumViewModel mAlbumVM;

    /**
     * localFieldCount is passed on to ViewDataBinding, which uses it to size the observer table
     * for the fields the subclass watches.
     */
    protected FragmentAlbumProgramListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ListView lvProgram
        , android.widget.TextView tvOrder
        ) {
        super(bindingComponent, root, localFieldCount);
        this.lvProgram = lvProgram;
        this.tvOrder = tvOrder;
    }
    public abstract void setPaymentVM(@Nullable fm.qingting.viewmodel.PaymentViewModel PaymentVM);
    @Nullable
    public fm.qingting.viewmodel.PaymentViewModel getPaymentVM() {
        return mPaymentVM;
    }

    public abstract void setAlbumVM(@Nullable fm.qingting.viewmodel.AlbumViewModel AlbumVM);
    @Nullable
    public fm.qingting.viewmodel.AlbumViewModel getAlbumVM() {
        return mAlbumVM;
    }

    @NonNull
    public static fm.qingting.app.databinding.FragmentAlbumProgramListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static fm.qingting.app.databinding.FragmentAlbumProgramListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAlbumProgramListBinding>inflate(inflater, fm.qingting.app.R.layout.fragment_album_program_list, null, false, bindingComponent);
    }
    @NonNull
    public static fm.qingting.app.databinding.FragmentAlbumProgramListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static fm.qingting.app.databinding.FragmentAlbumProgramListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAlbumProgramListBinding>inflate(inflater, fm.qingting.app.R.layout.fragment_album_program_list, root, attachToRoot, bindingComponent);
    }
    public static fm.qingting.app.databinding.FragmentAlbumProgramListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast only holds when the view was inflated from fragment_album_program_list.
     */
    public static fm.qingting.app.databinding.FragmentAlbumProgramListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentAlbumProgramListBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.fragment_album_program_list);
    }
}
