/*
 * Binds one row of a home list: a title plus three tiles filled by index from the row's data list.
 * setData ignores any data that is not a HotPageTypeItemBean. setItem hides tiles that have no
 * matching entry.
 */
package fm.qingting.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder

import fm.qingting.bean.HotPageDataBean
import fm.qingting.bean.HotPageTypeItemBean
import fm.qingting.tvradio.R
import fm.qingting.util.BindableExt

class MainHomeOtherHolder(view: View) : BaseViewHolder(view) {

    val context: Context = view.context
    val tvTitle = view.findViewById<View>(R.id.tv_title) as TextView

    fun setData(view: View, data: Any, position: Int) {
        if (data is HotPageTypeItemBean) {
            tvTitle.text = data.title
            setItem(fm.qingting.app.R.id.item0, 0, data)
            setItem(fm.qingting.app.R.id.item1, 1, data)
            setItem(fm.qingting.app.R.id.item2, 2, data)
        }
    }

    /**
     * Returns quietly if the layout lacks the tile. A row with two entries shows item0 and item1
     * and hides item2. A click opens the album whose id is the link content as an integer, and
     * does nothing when the item has no link.
     */
    fun setItem(
        viewId: Int,
        index: Int,
        rowData: HotPageTypeItemBean
    ) {
        val itemView = itemView.findViewById<View>(viewId) ?: return
        val data = rowData.data
        val item: HotPageDataBean? = data?.getOrNull(index)
        if (item == null) {
            itemView.visibility = View.GONE
            return
        } else {
            itemView.visibility = View.VISIBLE
            val ivCover = itemView.findViewById<ImageView>(fm.qingting.app.R.id.iv)
            val tvLabel = itemView.findViewById<TextView>(fm.qingting.app.R.id.tv_label)
            BindableExt.loadCover(ivCover, item.imgUrl)
            tvLabel.text = item.title
            itemView.setOnClickListener {
                item.link?.let { link ->
                    AlbumActivity.start(this@MainHomeOtherHolder.itemView.context, link.content?.toIntOrNull())
                }
            }
        }
    }
}
