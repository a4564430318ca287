package fm.qingting.ui

import android.view.View
import android.view.ViewGroup

import fm.qingting.util.BindableExt
import fm.qingting.widget.MetroItemView
import fm.qingting.widget.RecyclerHolder

/**
 * A cell of the screens' grids (categories, filter, rank, favourites): a focusable MetroItemView
 * showing the cover and the title that the two functions read from the item.
 */
class MetroItemHolder<T>(
    parent: ViewGroup,
    private val cover: (T) -> String?,
    private val title: (T) -> String?
) : RecyclerHolder<T>(MetroItemView(parent.context).apply { isFocusable = true }) {

    override fun setData(view: View, data: T, position: Int) {
        // The cast holds since the constructor always passes a MetroItemView.
        val item = view as MetroItemView
        // A null cover is handed to loadCover as is.
        BindableExt.loadCover(item.ivCover, cover(data))
        item.tvLabel.text = title(data)
    }
}
