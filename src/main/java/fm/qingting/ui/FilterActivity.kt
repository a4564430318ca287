/*
 * onCreate reads the category id and name from the intent, wires the left filter list and the
 * album grid to FilterViewModel, then asks for the filters and the first page. Three fields hold
 * the paging state across callbacks: attr, page and hasMore. Selecting a filter resets page to 1
 * and reloads. Reaching the bottom of the grid asks for the next page while the last page was not
 * empty and no load is running.
 */
package fm.qingting.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.framework.base.BaseActivity

import fm.qingting.app.R
import fm.qingting.app.databinding.ActivityFilterBinding
import fm.qingting.base.PageStatus
import fm.qingting.bean.ChannelBean
import fm.qingting.bean.FilterBean
import fm.qingting.ui.album.AlbumActivity
import fm.qingting.viewmodel.FilterViewModel
import fm.qingting.widget.RecyclerAdapter

/**
 * The albums of a category: its filters on the left ("全部" first, attrs 0), the albums of the
 * chosen one in the grid, a page more each time the grid is scrolled to its end.
 */
class FilterActivity : BaseActivity() {
    companion object {
        fun start(ctx: Context, id: Int, name: String?) {
            ctx.startActivity(Intent(ctx, FilterActivity::class.java).putExtra("id", id).putExtra("name", name))
        }
    }

    val filterVM by lazy { ViewModelProviders.of(this).get(FilterViewModel::class.java) }

    /**
     * Passed to getContent as a string. It starts at "0", the id given to the all entry, and
     * changes only when a filter is selected.
     */
    private var attr = "0"
    /**
     * Page numbers start at 1; the content observer reads this to choose between clearing and
     * appending.
     */
    private var page = 1
    /**
     * Set to false when a page comes back null or empty, which stops the scroll listener until a
     * later page has items.
     */
    private var hasMore = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 when the extra is missing; it is passed on to the view model unchanged.
        val id = intent.getIntExtra("id", -1)
        val binding: ActivityFilterBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter)
        binding.filterVM = filterVM
        binding.setLifecycleOwner(this)

        val adapter = RecyclerAdapter<ChannelBean>(this) { _, parent, _ ->
            MetroItemHolder(parent, { it.cover }, { it.title })
        }
        adapter.setOnItemClick { _, position -> AlbumActivity.start(this, adapter.getItem(position).id) }
        binding.gridContent.layoutManager = GridLayoutManager(this, 5)
        binding.gridContent.adapter = adapter
        binding.gridContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom. Without the Loading check, every
                // scroll event there would add another page.
                if (!recyclerView.canScrollVertically(1) && hasMore && filterVM.pageStatus.value != PageStatus.Loading) {
                    page++
                    filterVM.getContent(id, attr, page)
                }
            }
        })

        filterVM.data.observe(this, Observer {
            // Rebuilt on each emission and put before main_filter; a null data or a null
            // main_filter leaves only the all entry.
            val all = FilterBean().apply { this.id = 0; name = "全部" }
            binding.tabLeft.setDataHolder(listOf(all) + (it?.main_filter ?: listOf())) { MainLeftHolder() }
        })
        binding.tabLeft.onItemSelect = { _, position, selected ->
            if (selected) {
                // A null id falls back to 0. Example: choosing a filter with id 12 sets attr to
                // "12" and page to 1, then loads page 1.
                attr = (binding.tabLeft.getItem<FilterBean>(position)?.id ?: 0).toString()
                page = 1
                filterVM.getContent(id, attr, page)
            }
        }

        filterVM.content.observe(this, Observer {
            // Page 1 replaces the grid, for example after a new filter is chosen; later pages
            // append to it.
            if (page == 1) adapter.dataList.clear()
            hasMore = !it.isNullOrEmpty()
            it?.let { adapter.dataList.addAll(it) }
            adapter.notifyDataSetChanged()
        })

        // The category is passed as a FilterBean built from the intent. The request below asks for
        // page 1 with attr "0".
        filterVM.getFilters(FilterBean().apply { this.id = id; this.name = intent.getStringExtra("name") })
        filterVM.getContent(id, attr, page)
    }
}
