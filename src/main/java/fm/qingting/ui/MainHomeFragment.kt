/*
 * Builds a home screen as one vertical list topped by two header rows: a banner with shortcut
 * tiles, and a row of recommendation tiles. onCreate gets a UserViewModel from the host activity's
 * store and a HomeViewModel from this fragment's store. onActivityCreated then creates the
 * inflater and adapter and builds both rows, in that order, because the row builders use the
 * inflater and the recommendation observer calls the adapter. Shortcut clicks hand navigation to
 * HomeViewModel, and the recommendation tiles refill whenever the view model's free list changes.
 */
package fm.qingting.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.FocusFinder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.framework.base.BaseFragment

import fm.qingting.app.R
import fm.qingting.bean.BannerBean
import fm.qingting.bean.HotPageDataBean
import fm.qingting.util.BindableExt
import fm.qingting.viewmodel.HomeViewModel
import fm.qingting.viewmodel.UserViewModel
import fm.qingting.widget.MetroImageView
import fm.qingting.widget.MetroLinearLayout
import fm.qingting.widget.MetroRecyclerView

class MainHomeFragment : BaseFragment() {

    /**
     * Set in onActivityCreated; initHeaderView and initFooterView read it, so they must not run
     * before that point.
     */
    lateinit var inflater: LayoutInflater
    /**
     * Created before the footer row is built, since the footer's observer calls
     * notifyDataSetChanged on it.
     */
    lateinit var adapter: MainAdapter
    /**
     * Taken from the activity's store, so fragments that ask the same activity for it share its
     * login state.
     */
    lateinit var userVM: UserViewModel
    lateinit var homeVM: HomeViewModel

    companion object {
        private val TAG = MainOtherFragment::class.java.simpleName
        private const val GRID_ITEM_HEIGHT = 200
        private const val GRID_ITEM_WIDTH = 200
        private const val BACKGROUND_UPDATE_DELAY = 300
        private const val NUM_ROWS = 6
        private const val NUM_COLS = 15
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // baseActivity is asserted non-null here. NewInstanceFactory builds HomeViewModel through
        // its no-argument constructor.
        baseActivity!!.let {
            userVM = ViewModelProviders.of(it).get(UserViewModel::class.java)
            homeVM =
                ViewModelProviders.of(this, ViewModelProvider.NewInstanceFactory()).get(
                    HomeViewModel::class.java
                )
        }
    }

    /**
     * Inflates the banner-and-shortcuts row with no parent. Clicking the banner reads bannerList's
     * current value at click time, so it opens the first banner then present, or passes a null id
     * when the list is empty or unset.
     */
    fun initHeaderView(vmHome: HomeViewModel): View {
        val rowView = inflater.inflate(R.layout.home_main_row, null)
        val llHomeMain = rowView.findViewById<View>(R.id.ll_home_main) as MetroLinearLayout
        val ivBanner = rowView.findViewById<View>(R.id.iv_banner) as MetroImageView
        val mivChannel = rowView.findViewById<View>(R.id.miv_channel) as MetroImageView
        val mivRank = rowView.findViewById<View>(R.id.miv_rank) as MetroImageView
        val mivHistory = rowView.findViewById<View>(R.id.miv_history) as MetroImageView
        val mivFavor = rowView.findViewById<View>(R.id.miv_favor) as MetroImageView
        val mivCategory = rowView.findViewById<View>(R.id.miv_category) as MetroImageView
        val mivPurchase = rowView.findViewById<View>(R.id.miv_purchase) as MetroImageView

        // Observed with the fragment as lifecycle owner; a null or empty list passes a null URL to
        // loadCover.
        vmHome.bannerList.observe(this, Observer<List<BannerBean>> {
            val bean = it?.getOrNull(0)
            BindableExt.loadCover(ivBanner, bean?.img_url)
        })
        FocusFinder.getInstance()
        ivBanner.setOnClickListener {
            val bean = vmHome.bannerList.value?.firstOrNull()
            AlbumActivity.start(activity, bean?.id)
        }
        mivChannel.setOnClickListener {
            vmHome.goRadioStation(it)
        }
        mivCategory.setOnClickListener {
            vmHome.goCategory(it)
        }
        mivRank.setOnClickListener {
            vmHome.goRank(it)
        }
        mivHistory.setOnClickListener {
            vmHome.goHistory(it)
        }
        mivFavor.setOnClickListener {
            vmHome.goFavor(it)
        }
        // Viewing purchases needs a logged-in user; otherwise a login prompt dialog is shown
        // instead of navigating.
        mivPurchase.setOnClickListener {
            if (userVM.isLogin) homeVM.goPurchase(it)
            else {
                AlertFragment.newLogin("您还未登录，登录后查看已购专辑", "放弃", "去登录")
                    .show(activity?.supportFragmentManager, "loginCheck")
            }
        }
        return rowView
    }

    /**
     * Each freeList emission refills tiles item0 to item7 by index, then notifies the adapter. A
     * three-element list updates only item0 to item2, and the other tiles keep what they showed
     * before. Entries past the eighth are not shown.
     */
    private fun initFooterView(vmHome: HomeViewModel): View {
        val rowView = inflater.inflate(R.layout.home_main_row_recommend, null)
        vmHome.freeList.observe(this, Observer<ArrayList<HotPageDataBean>> {
            setItem(rowView, R.id.item0, it, 0)
            setItem(rowView, R.id.item1, it, 1)
            setItem(rowView, R.id.item2, it, 2)
            setItem(rowView, R.id.item3, it, 3)
            setItem(rowView, R.id.item4, it, 4)
            setItem(rowView, R.id.item5, it, 5)
            setItem(rowView, R.id.item6, it, 6)
            setItem(rowView, R.id.item7, it, 7)
            adapter.notifyDataSetChanged()
        })
        return rowView
    }

    /**
     * Returns without change when the tile view, the list or the entry at index is missing. The
     * click passes the link content parsed as an integer: "123" gives 123, and a missing or
     * non-numeric value gives null.
     */
    private fun setItem(
        rowView: View?,
        itemId: Int,
        dataList: ArrayList<HotPageDataBean>?,
        index: Int
    ) {
        val itemView = rowView?.findViewById<View>(itemId) ?: return
        val data = dataList?.getOrNull(index) ?: return
        val ivCover = itemView.findViewById<View>(fm.qingting.tvradio.R.id.iv_cover) as ImageView
        val tvLabel = itemView.findViewById<View>(R.id.tv_label) as TextView
        tvLabel.text = data.title
        BindableExt.loadCover(ivCover, data.imgUrl)
        itemView.setOnClickListener {
            AlbumActivity.start(baseActivity, data.link?.content?.toIntOrNull())
        }
    }


    /**
     * Runs after onCreate has created the view models that the row builders observe. The banner
     * row is added before the recommendation row, which fixes their order at the top of the list.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.i(TAG, "onCreate")
        super.onActivityCreated(savedInstanceState)
        inflater = LayoutInflater.from(baseActivity)
        adapter = MainAdapter(R.layout.home_other_row)
        adapter.addHeaderView(initHeaderView(homeVM))
        adapter.addHeaderView(initFooterView(homeVM))
        val manager = LinearLayoutManager(activity)
        // view is asserted non-null. The layout from getContainerViewId must contain a
        // MetroRecyclerView with this id.
        val recyclerView = view!!.findViewById<MetroRecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = manager
        view!!.findViewById<MetroRecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getContainerViewId(): Int {
        return R.layout.fragment_main_other
    }

    fun scrollTop() {
    }
}
