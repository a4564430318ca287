/*
 * Colors the title and time text of an album program row. Both get colorFocus when the row's item
 * has the same id as the current program; otherwise they are white when no record is set and
 * white40 when one is. setItem, setProgram and setRecord each set their own dirty bit (0x1, 0x2,
 * 0x4), notify and request a rebind, and invalidateAll sets 0x10. executeBindings takes the bits
 * under the lock, adds branch bits from 0x20 to 0x1000 to its local copy, and writes both colors
 * whenever a bit in 0x17 is set.
 */
package fm.qingting.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.app.R;

public class ItemListAlbumBindingImpl extends ItemListAlbumBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fm.qingting.app.R.id.tv_mark_fee, 3);
        sViewsWithIds.put(fm.qingting.app.R.id.iv_lock, 4);
    }
    /**
     * The root FrameLayout, kept privately because the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemListAlbumBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two text views found by tag and the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListAlbumBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside the 0x17 mask, so a full invalidation recomputes both colors
                // even before any setter has run.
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
        // The ids match the ones the setters pass to notifyPropertyChanged: 16 for item, 7 for
        // program, 13 for record, and 17 routes to setAlbum.
        boolean variableSet = true;
        if (16 == variableId) {
            setItem((fm.qingting.bean.AlbumProgramBean) variable);
        }
        else if (7 == variableId) {
            setProgram((fm.qingting.bean.AlbumProgramBean) variable);
        }
        else if (13 == variableId) {
            setRecord((fm.qingting.app.ProgramRecord) variable);
        }
        else if (17 == variableId) {
            setAlbum((fm.qingting.bean.AlbumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable fm.qingting.bean.AlbumProgramBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Each setter ORs in its own bit under the lock, so changes made before the next pass
            // pile up and one rebind covers them all.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setProgram(@Nullable fm.qingting.bean.AlbumProgramBean Program) {
        this.mProgram = Program;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setRecord(@Nullable fm.qingting.app.ProgramRecord Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setAlbum(@Nullable fm.qingting.bean.AlbumBean Album) {
        this.mAlbum = Album;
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
        java.lang.Integer itemIdProgramId = null;
        fm.qingting.bean.AlbumProgramBean item = mItem;
        fm.qingting.bean.AlbumProgramBean program = mProgram;
        fm.qingting.app.ProgramRecord record = mRecord;
        boolean programPlaying = false;
        java.lang.Integer programId = null;
        int tvTitleAndroidColorLight = 0;
        int tvTimeAndroidColorColorFocusTvTimeAndroidColorLight = 0;
        boolean recordNull = false;
        int tvTimeAndroidColorLight = 0;
        int tvTitleAndroidColorColorFocusTvTitleAndroidColorLight = 0;

        // 0x17 covers item (0x1), program (0x2), record (0x4) and full invalidation (0x10); a
        // change to any of them recomputes whether this row is playing.
        if ((dirtyFlags & 0x17L) != 0) {


            if (item != null) {
                // read item.id
                itemIdProgramId = item.getId();
            }
            if (program != null) {
                // read program.id
                programId = program.getId();
            }

            // Worked cases: item id 5 and program id 5 give true; 5 and 6 give false; a null item
            // and a null program both leave null ids, so null equals null and the row counts as
            // playing.
            programPlaying = itemIdProgramId == null ? programId == null : itemIdProgramId.equals(programId);
            // Branch bits go only on the local copy: 0x100 and 0x1000 mark the focus color for
            // title and time, 0x80 and 0x800 mark the record-based color.
            if((dirtyFlags & 0x17L) != 0) {
                if(programPlaying) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // 0x880 is set only when the row is not playing, so the record check and the white or
        // white40 lookups are skipped for a playing row.
        if ((dirtyFlags & 0x880L) != 0) {


            // read record == null
            recordNull = (record) == (null);
            if((dirtyFlags & 0x80L) != 0) {
                if(recordNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x800L) != 0) {
                if(recordNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Example: not playing with no record gives white for the title; once a record is set
            // the same row gets white40.
            if((dirtyFlags & 0x80L) != 0) {

                    // record == null ? @color/white : @color/white40
                    tvTitleAndroidColorLight = recordNull ? getColorFromResource(tvTitle, R.color.white) : getColorFromResource(tvTitle, R.color.white40);
            }
            if((dirtyFlags & 0x800L) != 0) {

                    // record == null ? @color/white : @color/white40
                    tvTimeAndroidColorLight = recordNull ? getColorFromResource(tvTime, R.color.white) : getColorFromResource(tvTime, R.color.white40);
            }
        }
        // Playing overrides the record: item id 5 with program id 5 gives colorFocus whether or
        // not a record exists, and the locals left at 0 by the skipped block are never chosen.
        if ((dirtyFlags & 0x17L) != 0) {

                // programPlaying ? @color/colorFocus : the record based color
                tvTitleAndroidColorColorFocusTvTitleAndroidColorLight = programPlaying ? getColorFromResource(tvTitle, R.color.colorFocus) : tvTitleAndroidColorLight;
                // programPlaying ? @color/colorFocus : the record based color
                tvTimeAndroidColorColorFocusTvTimeAndroidColorLight = programPlaying ? getColorFromResource(tvTime, R.color.colorFocus) : tvTimeAndroidColorLight;
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Both colors are written together whenever any input changed, so each pass sets the
            // title and time color together.
            this.tvTime.setTextColor(tvTimeAndroidColorColorFocusTvTimeAndroidColorLight);
            this.tvTitle.setTextColor(tvTitleAndroidColorColorFocusTvTitleAndroidColorLight);
        }
    }
    /**
     * Starts with every bit set, so the object has pending work from the moment it exists.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
