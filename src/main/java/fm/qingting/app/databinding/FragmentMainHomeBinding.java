/*
 * Declares typed view handles and the single HomeViewModel variable for the fragment_main_home
 * layout, plus static factories that inflate or bind that layout. Each overload without a
 * DataBindingComponent supplies DataBindingUtil's default component and delegates to the fuller
 * overload, which asks DataBindingUtil to create the concrete binding for the layout. Subclasses
 * supply setHome and fill the view fields through the protected constructor.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class FragmentMainHomeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final fm.qingting.widget.MetroItemView item0;
    @NonNull
    public final fm.qingting.widget.MetroItemView item1;
    @NonNull
    public final fm.qingting.widget.MetroItemView item2;
    @NonNull
    public final fm.qingting.widget.MetroItemView item3;
    @NonNull
    public final fm.qingting.widget.MetroItemView item4;
    @NonNull
    public final fm.qingting.widget.MetroItemView item5;
    @NonNull
    public final fm.qingting.widget.MetroItemView item6;
    @NonNull
    public final fm.qingting.widget.MetroItemView item7;
    @NonNull
    public final fm.qingting.widget.MetroItemView ivBanner;
    @NonNull
    public final View line2;
    // variables
    @Bindable
    protected fm.qingting.viewmodel.HomeViewModel mHome;
    @NonNull
    public final fm.qingting.widget.MetroRelativeLayout llHome;
    @NonNull
    public final fm.qingting.widget.MetroItemView mivCategory;
    @NonNull
    public final fm.qingting.widget.MetroImageView mivChannel;
    @NonNull
    public final fm.qingting.widget.MetroItemView mivFavor;
    @NonNull
    public final fm.qingting.widget.MetroItemView mivHistory;
    @NonNull
    public final fm.qingting.widget.MetroItemView mivPurchase;
    @NonNull
    public final fm.qingting.widget.MetroItemView mivRank;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores each view the subclass located. localFieldCount tells ViewDataBinding how many
     * observable slots the subclass will register.
     */
    protected FragmentMainHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , fm.qingting.widget.MetroItemView item0
        , fm.qingting.widget.MetroItemView item1
        , fm.qingting.widget.MetroItemView item2
        , fm.qingting.widget.MetroItemView item3
        , fm.qingting.widget.MetroItemView item4
        , fm.qingting.widget.MetroItemView item5
        , fm.qingting.widget.MetroItemView item6
        , fm.qingting.widget.MetroItemView item7
        , fm.qingting.widget.MetroItemView ivBanner
        , View line2
        , fm.qingting.widget.MetroRelativeLayout llHome
        , fm.qingting.widget.MetroItemView mivCategory
        , fm.qingting.widget.MetroImageView mivChannel
        , fm.qingting.widget.MetroItemView mivFavor
        , fm.qingting.widget.MetroItemView mivHistory
        , fm.qingting.widget.MetroItemView mivPurchase
        , fm.qingting.widget.MetroItemView mivRank
        , TextView tvTitle
    ) {
        // The base class must be set up before the view fields are assigned, since Java requires
        // super first.
        super(bindingComponent, root, localFieldCount);
        this.item0 = item0;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.ivBanner = ivBanner;
        this.line2 = line2;
        this.llHome = llHome;
        this.mivCategory = mivCategory;
        this.mivChannel = mivChannel;
        this.mivFavor = mivFavor;
        this.mivHistory = mivHistory;
        this.mivPurchase = mivPurchase;
        this.mivRank = mivRank;
        this.tvTitle = tvTitle;
    }
    /**
     * Whether setting the variable triggers a rebind or only stores it is left to the subclass.
     */
    public abstract void setHome(@Nullable fm.qingting.viewmodel.HomeViewModel Home);
    @Nullable
    public fm.qingting.viewmodel.HomeViewModel getHome() {
        return mHome;
    }
    @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_main_home and returns the binding tied to it, typed by
        // the explicit type argument.
        return android.databinding.DataBindingUtil.<FragmentMainHomeBinding>inflate(inflater, fm.qingting.app.R.layout.fragment_main_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Detached inflation using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the view is inflated detached and must be added to a container by
        // the caller.
        return android.databinding.DataBindingUtil.<FragmentMainHomeBinding>inflate(inflater, fm.qingting.app.R.layout.fragment_main_home, null, false, bindingComponent);
    }
    public static FragmentMainHomeBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id is passed so the binding matching fragment_main_home is created for the
        // given view.
        return (FragmentMainHomeBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.fragment_main_home);
    }
}
