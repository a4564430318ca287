/*
 * Loads one category page for the FilterBean passed in the fragment arguments and shows its
 * sections as rows in a vertical MetroRecyclerView. onActivityCreated reads the bean, builds the
 * adapter and layout manager, then calls get only when both id and name are present. get stores id
 * and name in the adapter extras, fetches on an io thread and hands the result to loadRows on the
 * main thread. loadRows filters the sections and attaches the adapter. The subscription is kept in
 * disposable and disposed in onDestroyView, which stops its callbacks after the view is gone.
 */
package fm.qingting.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.framework.base.BaseFragment

import fm.qingting.app.App
import fm.qingting.app.QtService
import fm.qingting.app.R
import fm.qingting.bean.CatPageBean
import fm.qingting.bean.CatePageSectionBean
import fm.qingting.bean.FilterBean
import fm.qingting.util.Extras
import fm.qingting.util.Trace
import fm.qingting.widget.MetroRecyclerView
import fm.qingting.widget.RecyclerAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class MainOtherFragment : BaseFragment() {
    companion object {
        private const val TAG = "MainOtherFragment"
        private const val NUM_COLS = 15
        private const val NUM_ROWS = 6
        private const val GRID_ITEM_WIDTH = 200
        private const val GRID_ITEM_HEIGHT = 200
        private const val BACKGROUND_UPDATE_DELAY = 300
    }


    private var paramBean: FilterBean? = null
    private var disposable: Disposable? = null
    override fun getContainerViewId(): Int {
        return R.layout.fragment_main_other
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.i(TAG, "onCreate")
        super.onActivityCreated(savedInstanceState)
        // The nullable cast yields null when no arguments were passed, which skips the request
        // below.
        paramBean = (arguments?.getSerializable(Extras.DATA)) as FilterBean?
        inflater = LayoutInflater.from(baseActivity)
        // The factory ignores viewType: every row uses home_other_row with a MainOtherHolder, and
        // each holder gets this adapter so it can read the id and name stored in its extras.
        adapter = RecyclerAdapter(baseActivity!!) { adapter, parent, viewType ->
            return@RecyclerAdapter MainOtherHolder(adapter.getView(R.layout.home_other_row, parent), adapter)
        }
        // The adapter is not attached here; loadRows attaches it once data arrives.
        val verticalGridView: MetroRecyclerView = requireView().findViewById(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(activity)
        verticalGridView.layoutManager = layoutManager
        val categroyId = paramBean?.id
        val name = paramBean?.name
        // If either id or name is missing, no request is made and the list stays empty, which
        // shows the empty view set up in onViewCreated.
        if (categroyId != null && name != null) {
            get(categroyId, name)
        }

    }

    /**
     * Both lateinit fields are assigned in onActivityCreated, so get and loadRows must not run
     * before it.
     */
    lateinit var inflater: LayoutInflater
    lateinit var adapter: RecyclerAdapter<CatePageSectionBean>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val verticalGridView: MetroRecyclerView = requireView().findViewById(R.id.recyclerView)
        val emptyView = view.findViewById<View>(R.id.empty_view)
        verticalGridView.setEmptyView(emptyView)

    }

    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    fun get(categroyId: Int, name: String) {
        baseActivity?.let {
            (it as? BasePlayerActivity)?.showLoading()
        }
        // Id and name are stored before the request so that every row bound later can read them
        // when its fourth slot is clicked.
        adapter.extras.put(Extras.ID, categroyId)
        adapter.extras.put(Extras.NAME, name)
        // subscribeOn moves the network call onto an io thread, and observeOn delivers both
        // callbacks on the main thread, where they touch views.
        disposable = QtService.api(App.appCtx)
            .catpage(categroyId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer {
                // A response that is not ok dismisses the loading indicator and leaves the list
                // unchanged.
                if (it.isOk()) {
                    loadRows(it.data)
                } else {
                    (baseActivity as? BasePlayerActivity)?.dismissLoading()
                }
            }, Consumer {
                // Network errors are logged and loading is dismissed.
                Trace.e(javaClass.simpleName, "", it)
                (baseActivity as? BasePlayerActivity)?.dismissLoading()
            })
    }


    /**
     * Clears the previous rows first, so a repeated call replaces rather than appends, and null
     * data leaves the list empty. For example, sections whose first recommends have types
     * channel_ondemand, another type, and none (null recommends) keep only the first; a null type
     * compares unequal, so it is dropped.
     */
    fun loadRows(data: CatPageBean?) {

        baseActivity?.let {
            (it as? BasePlayerActivity)?.dismissLoading()
        }

        adapter.dataList.clear()
        data?.let {
            val sections = it.sections
            val list = mutableListOf<CatePageSectionBean>()
            sections?.let {
                // keep only sections whose first recommendation is an on-demand channel
                it.forEach {
                    if (it.recommends?.firstOrNull()?.type.equals("channel_ondemand")) {
                        list.add(it)
                    }
                }
                adapter.dataList.addAll(list)
            }
        }
        // Setting the adapter on every load rebinds all visible rows.
        val verticalGridView: MetroRecyclerView = requireView().findViewById(R.id.recyclerView)
        verticalGridView.adapter = adapter
    }

    fun scrollTop() {
        // requireView throws IllegalStateException when the fragment has no view; the nullable
        // type only covers a missing recyclerView id.
        val verticalGridView: MetroRecyclerView? = requireView().findViewById(R.id.recyclerView)
        verticalGridView?.smoothScrollToPosition(0)
    }
}
