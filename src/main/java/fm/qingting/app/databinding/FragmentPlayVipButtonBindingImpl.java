/*
 * Concrete binding for the VIP button. tvLabel shows the VIP entry's description, or a fixed label
 * when there is none, and llVipButton is shown only for a non-free album that has a VIP entry.
 * Nothing is observed, so views change only through setVipEntry, setAlbum or a full refresh. Each
 * of these sets a bit (0x2, 0x4 or 0x10) in mDirtyFlags under the lock and requests a rebind.
 * executeBindings takes and clears the bits and updates a view only when one of the bits it
 * depends on is set.
 */
package fm.qingting.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentPlayVipButtonBindingImpl extends FragmentPlayVipButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: all three views are found by their layout tags, none by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPlayVipButtonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root FrameLayout, 1 the button row and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPlayVipButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the views.
        this.llVipButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with 0x10, so the first pass sets both the label
        // and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids 5, 2, 17 and 18 select albumVM, vipEntry, album and userVM. Any other id returns
        // false.
        if (5 == variableId) {
            setAlbumVM((fm.qingting.viewmodel.AlbumViewModel) variable);
        }
        else if (2 == variableId) {
            setVipEntry((fm.qingting.bean.AlbumBean.VipEntry) variable);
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
    public void setAlbumVM(@Nullable fm.qingting.viewmodel.AlbumViewModel AlbumVM) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so no view change
        // follows.
        this.mAlbumVM = AlbumVM;
    }
    @Override
    public void setVipEntry(@Nullable fm.qingting.bean.AlbumBean.VipEntry VipEntry) {
        // Bit 0x2 refreshes both the label and the visibility, since both read vipEntry.
        this.mVipEntry = VipEntry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAlbum(@Nullable fm.qingting.bean.AlbumBean Album) {
        // Bit 0x4 refreshes only the visibility, the one binding that reads album.
        this.mAlbum = Album;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setUserVM(@Nullable fm.qingting.viewmodel.UserViewModel UserVM) {
        // Like setAlbumVM, this only stores the value.
        this.mUserVM = UserVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock lets changes made during this pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vipEntryDescription = null;
        java.lang.String vipEntryDescription0xelse = null;
        fm.qingting.bean.AlbumBean.VipEntry vipEntry = mVipEntry;
        boolean vipEntryBoolean0xelse = false;
        fm.qingting.bean.AlbumBean album = mAlbum;
        boolean vipEntryBoolean0xfield0xelse = false;
        boolean vipEntryJavaLangObjectNull = false;
        boolean albumIsFree = false;
        boolean vipEntryJavaLangObjectNullVipEntryBoolean0xelseBoolean0xfield = false;

        // Label path, run for a new vipEntry or a full refresh. A null entry leaves the
        // description null, so the fallback label is used in that case too.
        if ((dirtyFlags & 0x12L) != 0) {


                if (vipEntry != null) {
                    // read vipEntry.description
                    vipEntryDescription = vipEntry.getDescription();
                }


                // read vipEntry.description == null
                vipEntryBoolean0xelse = (vipEntryDescription) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(vipEntryBoolean0xelse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read vipEntry.description == null ? "0元领取30天超级会员" : vipEntry.description
                vipEntryDescription0xelse = ((vipEntryBoolean0xelse) ? ("0元领取30天超级会员") : (vipEntryDescription));
        }
        // Album path. A null album leaves albumIsFree false, so a missing album counts as not
        // free.
        if ((dirtyFlags & 0x16L) != 0) {

                if (album != null) {
                    // read album.free
                    albumIsFree = album.isFree();
                }
                // read album.free == false
                vipEntryBoolean0xfield0xelse = ((albumIsFree) == (false));
        }
        // Example: an album that is not free plus a set vipEntry gives true. If album.isFree() is
        // true, or vipEntry is null, the result is false whatever the description says.
        if ((dirtyFlags & 0x16L) != 0) {

                // read vipEntry != null
                vipEntryJavaLangObjectNull = (vipEntry) != (null);

                // read album.free == false && vipEntry != null
                vipEntryJavaLangObjectNullVipEntryBoolean0xelseBoolean0xfield = ((vipEntryBoolean0xfield0xelse) && (vipEntryJavaLangObjectNull));
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            // Guarded by 0x16 because the visibility reads both vipEntry (0x2) and album (0x4).
            fm.qingting.util.BindableKtKt.setVisibleOrGone(this.llVipButton, (vipEntryJavaLangObjectNullVipEntryBoolean0xelseBoolean0xfield));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Guarded by 0x12, so an album change on its own leaves the label untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, vipEntryDescription0xelse);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
