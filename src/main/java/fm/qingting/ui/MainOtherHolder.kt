/*
 * Binds one section row: its title, up to three recommendation tiles in fixed slots, and a fourth
 * slot that opens the filter screen. Tiles are hidden when the section has fewer recommendations
 * than slots. The category id and name for the fourth slot come from the shared adapter's extras,
 * which the fragment fills before loading.
 */
package fm.qingting.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import fm.qingting.bean.CatePageSectionBean
import fm.qingting.tvradio.R
import fm.qingting.util.BindableExt
import fm.qingting.util.Extras
import fm.qingting.widget.RecyclerAdapter
import fm.qingting.widget.RecyclerHolder

class MainOtherHolder(view: View, val adapter: RecyclerAdapter<CatePageSectionBean>) :
    RecyclerHolder<CatePageSectionBean>(view) {

    /**
     * Looked up once when the holder is built, then reused on each bind.
     */
    val tvTitle: TextView = convertView.findViewById(R.id.tv_title) as TextView
    override fun setData(
        view: View,
        rowData: CatePageSectionBean,
        position: Int
    ) {
        tvTitle.text = rowData.name
        // Slots item0 to item2 take recommendations 0 to 2; a section with two recommendations
        // shows item0 and item1 and hides item2.
        setItem(
            fm.qingting.app.R.id.item0,
            0,
            rowData
        )
        setItem(
            fm.qingting.app.R.id.item1,
            1,
            rowData
        )
        setItem(
            fm.qingting.app.R.id.item2,
            2,
            rowData
        )
        // opens the filter screen for the current category
        itemView.findViewById<View>(fm.qingting.app.R.id.item3)
            ?.setOnClickListener {
                // Extras are read when the slot is clicked, not at bind time; if either the id or
                // the name is missing, the click does nothing.
                val categroyId =
                    adapter.extras.get(Extras.ID) as Int?
                val name =
                    adapter.extras.get(Extras.NAME) as String?
                if (categroyId != null && name != null)
                    FilterActivity.start(view.context, categroyId, name)
            }
    }

    fun setItem(viewId: Int, index: Int, rowData: CatePageSectionBean) {
        val view = itemView.findViewById<View>(viewId)
        view?.let {
            // getOrNull returns null both for a null list and for an index past its end, so either
            // case hides the slot.
            val itemBean = rowData.recommends?.getOrNull(index)
            if (itemBean != null) {
                it.visibility = View.VISIBLE
                val ivCover = it.findViewById<ImageView>(fm.qingting.app.R.id.iv)
                val tvTitle = it.findViewById<TextView>(fm.qingting.app.R.id.tv_label)
                val coverUrl = itemBean.img_url
                BindableExt.loadCover(ivCover, coverUrl)
                tvTitle.text = itemBean.title
                // The listener captures this bind's itemBean, and rebinding replaces it; a tile
                // whose id is null ignores clicks.
                it.setOnClickListener {
                    if (itemBean.id != null)
                        AlbumActivity.start(this@MainOtherHolder.itemView.context, itemBean.id!!)
                }
            } else {
                it.visibility = View.GONE
            }
        }

    }

}
