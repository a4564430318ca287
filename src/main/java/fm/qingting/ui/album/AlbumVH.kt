/*
 * Binds one program row from the adapter's extras: the album, the playing program and the record
 * map are read by the same keys the fragment stores them under. Together with the row's item they
 * are set into the binding. executePendingBindings applies them at once, so a recycled row never
 * shows stale values.
 */
package fm.qingting.ui.album

import android.databinding.ViewDataBinding

import fm.qingting.app.ProgramRecord
import fm.qingting.app.R
import fm.qingting.app.getTAG
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.widget.BaseListVH
import fm.qingting.widget.ListAdapter

class AlbumVH : BaseListVH<AlbumProgramBean>(R.layout.item_list_album) {

    override fun onBind(adapter: ListAdapter<AlbumProgramBean>, binding: ViewDataBinding, position: Int, item: AlbumProgramBean?) {
        val playingProgram = adapter.extras[AlbumProgramBean::class.getTAG()] as AlbumProgramBean?
        val hostAlbum = adapter.extras[AlbumBean::class.getTAG()] as AlbumBean?
        @Suppress("UNCHECKED_CAST")
        val map = adapter.extras["map"] as HashMap<Any?, Any?>?
        // binding variable ids: album, playing program, program, play record
        binding.setVariable(17, hostAlbum)
        binding.setVariable(7, playingProgram)
        binding.setVariable(16, item)
        // The record is looked up by the item's id, so a null item, missing map or unknown id
        // binds null.
        binding.setVariable(13, map?.get(item?.id) as ProgramRecord?)
        binding.executePendingBindings()
    }

}
