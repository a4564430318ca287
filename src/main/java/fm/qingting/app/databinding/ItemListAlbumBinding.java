/*
 * Declares the view handles and four bindable variables, album, program, item and record, for the
 * item_list_album layout, with every setter left to the concrete binding. The views arrive already
 * resolved through the protected constructor and stay fixed for the life of the binding. The
 * getters only return the protected fields the setters fill. The inflate and bind overloads all
 * pass item_list_album to DataBindingUtil or the base bind and cast the result, using the default
 * DataBindingComponent when the caller gives none.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemListAlbumBinding extends android.databinding.ViewDataBinding {
    /**
     * mItem and mProgram share the AlbumProgramBean type; the concrete binding compares their ids
     * to decide the row's text colors, and mRecord decides the color when they differ.
     */
    @Bindable
    protected fm.qingting.bean.AlbumBean mAlbum;
    @Bindable
    protected fm.qingting.bean.AlbumProgramBean mProgram;
    @Bindable
    protected fm.qingting.bean.AlbumProgramBean mItem;
    @Bindable
    protected fm.qingting.app.ProgramRecord mRecord;

    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final TextView tvMarkFee;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * The order is ivLock, tvMarkFee, tvTime, tvTitle; the concrete binding casts slots 4, 3, 2
     * and 1 of its bindings array into these parameters.
     */
    protected ItemListAlbumBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLock
        , TextView tvMarkFee
        , TextView tvTime
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLock = ivLock;
        this.tvMarkFee = tvMarkFee;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
    /**
     * All four setters are abstract, so any dirty marking or change notification belongs to the
     * concrete binding.
     */
    public abstract void setAlbum(@Nullable fm.qingting.bean.AlbumBean Album);

    public abstract void setProgram(@Nullable fm.qingting.bean.AlbumProgramBean Program);

    public abstract void setItem(@Nullable fm.qingting.bean.AlbumProgramBean Item);

    public abstract void setRecord(@Nullable fm.qingting.app.ProgramRecord Record);

    @Nullable
    public fm.qingting.bean.AlbumBean getAlbum() {
        return mAlbum;
    }

    @Nullable
    public fm.qingting.bean.AlbumProgramBean getProgram() {
        return mProgram;
    }

    @Nullable
    public fm.qingting.bean.AlbumProgramBean getItem() {
        return mItem;
    }

    /**
     * Returns null until setRecord has stored a record, and null is a real state here because the
     * concrete binding picks colors from it.
     */
    @Nullable
    public fm.qingting.app.ProgramRecord getRecord() {
        return mRecord;
    }

    @NonNull
    public static ItemListAlbumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; when attachToRoot is true the inflated view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListAlbumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemListAlbumBinding)android.databinding.DataBindingUtil.<ItemListAlbumBinding>inflate(inflater, fm.qingting.app.R.layout.item_list_album, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListAlbumBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListAlbumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false, so the caller must add the returned root to a parent
        // itself.
        return (ItemListAlbumBinding)android.databinding.DataBindingUtil.<ItemListAlbumBinding>inflate(inflater, fm.qingting.app.R.layout.item_list_album, null, false, bindingComponent);
    }
    public static ItemListAlbumBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemListAlbumBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view should be one inflated from item_list_album, since the result is cast to this
        // type.
        return (ItemListAlbumBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.item_list_album);
    }
}
