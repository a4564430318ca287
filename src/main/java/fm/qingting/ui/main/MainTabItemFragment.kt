/*
 * Shows one main-tab category as a vertical list of recommendation rows, fed by a view model that
 * is shared through the host activity. The view model is fetched in onCreate, the row adapter is
 * built in onActivityCreated, and the binding receives the view model in onBindingCreated. In
 * onViewCreated an observer on recommendList copies the category id and title from param into the
 * adapter's extras on each emission, then hands the list to loadRows. LiveData delivers only once
 * the fragment is started, which comes after onActivityCreated, so the adapter exists by the first
 * delivery.
 */
package fm.qingting.ui.main

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View

import com.framework.base.BindingFragment

import fm.qingting.app.R
import fm.qingting.app.databinding.FragmentMainTabItemBinding
import fm.qingting.bean.RecpageBeanV5
import fm.qingting.ui.BasePlayerActivity
import fm.qingting.viewmodel.MainTabItemViewModel
import fm.qingting.widget.RecyclerAdapter

import kotlinx.android.synthetic.main.fragment_main_tab_item.*

@SuppressLint("CheckResult")
class MainTabItemFragment : BindingFragment<FragmentMainTabItemBinding>() {
    companion object {
        private const val TAG = "MainTabItemFragment"
        private const val BACKGROUND_UPDATE_DELAY = 300
        private const val GRID_ITEM_WIDTH = 200
        private const val GRID_ITEM_HEIGHT = 200
        private const val NUM_ROWS = 6
        private const val NUM_COLS = 15
    }

    lateinit var tabItemVM: MainTabItemViewModel
    override fun getContentViewId(): Int = R.layout.fragment_main_tab_item
    lateinit var adapter: RecyclerAdapter<RecpageBeanV5>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the activity gives every fragment in the same activity one shared instance,
        // including its recommendList and param.
        tabItemVM = ViewModelProviders.of(baseActivity!!).get(MainTabItemViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.i(TAG, "onCreate")
        super.onActivityCreated(savedInstanceState)

        // The adapter passes itself into each holder so a row's click handler can read the extras
        // stored below.
        adapter = RecyclerAdapter(baseActivity!!) { recyclerAdapter, parent, _ ->
            MainTabItemHolder(recyclerAdapter.getView(R.layout.home_other_row, parent), recyclerAdapter)
        }
    }

    override fun onBindingCreated(binding: FragmentMainTabItemBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.itemVM = tabItemVM
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setEmptyView(view.findViewById(R.id.empty_view))

        // Observing with the view as owner ties delivery to the view's lifecycle, so a new view
        // does not add a second observer.
        tabItemVM.recommendList.observe(viewLifecycleOwner, Observer { list ->
            val id = tabItemVM.param.value?.categoryId
            val name = tabItemVM.param.value?.title
            // These values are read at delivery time, so they are null when param has no value
            // yet, and the row's item3 click then does nothing.
            adapter.extras.put("id", id)
            adapter.extras.put("name", name)
            // A null list is skipped, so the previous rows stay on screen.
            loadRows(list ?: return@Observer)
        })
    }

    fun loadRows(data: List<RecpageBeanV5>) {
        (baseActivity as? BasePlayerActivity)?.dismissLoading()
        adapter.dataList.clear()
        adapter.dataList.addAll(data)
        // Setting the adapter again, instead of notifying it, makes the list rebind every row from
        // the new data.
        recyclerView.adapter = adapter
    }

    fun scrollTop() {
        // The call returns without scrolling when the view does not exist.
        recyclerView?.smoothScrollToPosition(0)
    }

}
