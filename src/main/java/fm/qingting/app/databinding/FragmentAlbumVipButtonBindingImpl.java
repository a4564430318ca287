/*
 * Binds an album's VIP entry to a small button. The button is a container whose visibility depends
 * on both the entry and the album, plus an action text and a label text taken from the entry.
 * setVipEntry and setAlbum store their value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Bit 0x2 stands for the VIP entry, 0x4 for the album and 0x10 for a full
 * refresh, while the two view-model setters only store their value and mark nothing.
 */
package fm.qingting.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.bean.AlbumBean;
import fm.qingting.util.BindableKtKt;
import fm.qingting.viewmodel.AlbumViewModel;
import fm.qingting.viewmodel.UserViewModel;

public class FragmentAlbumVipButtonBindingImpl extends FragmentAlbumVipButtonBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAlbumVipButtonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected from the layout's tagged views; there are no id-only views or
        // included layouts here, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumVipButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags once the views are located removes the markers used to find them;
        // setRootTag then links this binding to root.
        this.llVipButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAction.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x10 alone is enough, since both masks in
        // executeBindings (0x16 and 0x12) include it.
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
        // Returns false for any id not handled here so the caller can tell the variable was not
        // taken; a value of the wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setAlbumVM((AlbumViewModel) variable);
        }
        else if (2 == variableId) {
            setVipEntry((AlbumBean.VipEntry) variable);
        }
        else if (17 == variableId) {
            setAlbum((AlbumBean) variable);
        }
        else if (18 == variableId) {
            setUserVM((UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbumVM(@Nullable AlbumViewModel AlbumVM) {
        // No dirty bit and no rebind: executeBindings never reads mAlbumVM, so changing it alters
        // nothing on screen. The same holds for setUserVM below.
        this.mAlbumVM = AlbumVM;
    }
    @Override
    public void setVipEntry(@Nullable AlbumBean.VipEntry VipEntry) {
        this.mVipEntry = VipEntry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged lets observers of this binding's vipEntry property react, and
        // requestRebind schedules executeBindings to apply the new entry.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAlbum(@Nullable AlbumBean Album) {
        this.mAlbum = Album;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setUserVM(@Nullable UserViewModel UserVM) {
        this.mUserVM = UserVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter running while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.qingting.bean.AlbumBean.VipEntry vipEntry = mVipEntry;
        fm.qingting.bean.AlbumBean album = mAlbum;
        boolean vipEntryNotNull = false;
        boolean vipEntryButtonTextEmptyBoolean = false;
        java.lang.String vipEntryButtonText = null;
        java.lang.String vipEntryDescription = null;
        boolean albumFreeBoolean = false;
        java.lang.String vipEntryButtonTextLabel = null;
        boolean vipEntryButtonTextNull = false;
        java.lang.String vipEntryDescriptionLabel = null;
        boolean llVipButtonVisible = false;
        boolean vipEntryDescriptionNull = false;

        // Mask 0x16 covers entry, album and full refresh, while the inner 0x12 check redoes the
        // texts only when the entry changed or on a full refresh. Example: setAlbum alone sets
        // 0x4, so 0x4 & 0x16 is nonzero but 0x4 & 0x12 is zero, and only the container's
        // visibility is recomputed.
        if ((dirtyFlags & 0x16L) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {
                // With a null entry both strings stay null, so the action text becomes empty and
                // hidden and the label falls back to the fixed default text.
                if (vipEntry != null) {
                    // read vipEntry.button_text
                    vipEntryButtonText = vipEntry.getButton_text();
                    // read vipEntry.description
                    vipEntryDescription = vipEntry.getDescription();
                }

                // read (vipEntry.button_text) == (null)
                vipEntryButtonTextNull = (vipEntryButtonText) == (null);
                // read TextUtils.isEmpty(vipEntry.button_text)
                vipEntryButtonTextEmptyBoolean = android.text.TextUtils.isEmpty(vipEntryButtonText);
                // read (vipEntry.description) == (null)
                vipEntryDescriptionNull = (vipEntryDescription) == (null);
                if(vipEntryButtonTextNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(vipEntryDescriptionNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read vipEntry.button_text ?: ""
                vipEntryButtonTextLabel = ((vipEntryButtonTextNull) ? ("") : (vipEntryButtonText));
                // read vipEntry.description ?: "0元领取30天超级会员"
                vipEntryDescriptionLabel = ((vipEntryDescriptionNull) ? ("0元领取30天超级会员") : (vipEntryDescription));
            }

            // read vipEntry != null
            vipEntryNotNull = (vipEntry) != (null);
            // A null album counts as not free, so the container shows whenever an entry exists; an
            // entry paired with a free album hides it.
            if (album != null) {
                // read album.free
                albumFreeBoolean = album.isFree();
            }
            // read (vipEntry != null) && (!album.free)
            llVipButtonVisible = (vipEntryNotNull) && (!albumFreeBoolean);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // tvAction is hidden when the button text is null or empty; the setText calls then
            // apply the empty-string and default-description fallbacks computed above.
            BindableKtKt.setVisibleOrGone(this.tvAction, !vipEntryButtonTextEmptyBoolean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, vipEntryButtonTextLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, vipEntryDescriptionLabel);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindableKtKt.setVisibleOrGone(this.llVipButton, llVipButtonVisible);
        }
    }
}
