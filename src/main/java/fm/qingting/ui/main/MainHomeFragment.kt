/*
 * Builds the home screen from a header (one banner plus shortcut tiles) and a footer of eight
 * free-content tiles, both found inside the fragment's root view. onCreate must run first, since
 * it sets up the two view models: UserViewModel comes from the host activity's scope and
 * HomeViewModel from this fragment's scope. onViewCreated then wires the views. Banner and tile
 * data flow from the bannerList and freeList LiveData into MetroItemView through cardItemData.
 * Tile clicks are handed to HomeViewModel's go* methods, and the purchase tile first checks login.
 */
package fm.qingting.ui.main

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.FocusFinder
import android.view.View
import com.framework.base.BaseFragment
import fm.qingting.app.R
import fm.qingting.bean.RecpageTypeItemData
import fm.qingting.ui.AlertFragment
import fm.qingting.ui.album.AlbumActivity
import fm.qingting.util.cardItemData
import fm.qingting.viewmodel.HomeViewModel
import fm.qingting.viewmodel.UserViewModel
import fm.qingting.widget.MetroItemView

class MainHomeFragment : BaseFragment() {
    companion object {
        val TAG = MainHomeFragment::class.java.simpleName
    }

    lateinit var homeVM: HomeViewModel
    lateinit var userVM: UserViewModel
    override fun getContentViewId(): Int = R.layout.fragment_main_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity hands every fragment of that activity the same UserViewModel;
        // the !! throws if the fragment is not attached.
        userVM = ViewModelProviders.of(getBaseActivity()!!).get(UserViewModel::class.java)
        // Fragment scope keeps HomeViewModel and its LiveData across view recreation, so new
        // observers get the latest values at once.
        homeVM = ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }

    fun initHeaderView(homeVM: HomeViewModel, convertView: View): View {
        val ivBanner = convertView.findViewById<View>(R.id.iv_banner) as MetroItemView
        val mivChannel = convertView.findViewById<View>(R.id.miv_channel)
        val mivRank = convertView.findViewById<View>(R.id.miv_rank)
        val mivHistory = convertView.findViewById<View>(R.id.miv_history)
        val mivFavor = convertView.findViewById<View>(R.id.miv_favor)
        val mivCategory = convertView.findViewById<View>(R.id.miv_category)
        val mivPurchase = convertView.findViewById<View>(R.id.miv_purchase)
        homeVM.bannerList.observe(viewLifecycleOwner, Observer {
            // Only the first banner is shown; a null or empty list passes null to cardItemData.
            val data = it?.getOrNull(0)
            ivBanner.cardItemData(data)
        })
        FocusFinder.getInstance()
        ivBanner.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The banner is read at click time rather than captured, so the click follows the
                // latest emission.
                val data = homeVM.bannerList.value?.firstOrNull()
                val activity = getBaseActivity()
                // A link content of "123" gives 123, while "abc" or a missing link gives null,
                // which is still passed to AlbumActivity.start.
                val id = data?.link?.content?.toIntOrNull()
                AlbumActivity.start(activity, id)
            }
        })
        mivCategory.setOnClickListener { homeVM.goCategory(it) }
        mivRank.setOnClickListener { homeVM.goRank(it) }
        mivHistory.setOnClickListener { homeVM.goHistory(it) }
        mivFavor.setOnClickListener { homeVM.goFavor(it) }
        mivPurchase.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (userVM.isLogin()) {
                    homeVM.goPurchase(view)
                } else {
                    // Without a login the purchase tile shows a login prompt dialog instead of
                    // navigating; the manager is null if the fragment has been detached.
                    AlertFragment.newLogin("您还未登录，登录后查看已购专辑", "放弃", "去登录").show(activity?.supportFragmentManager, "loginCheck")
                }
            }
        })
        return convertView
    }

    private fun initFooterView(homeVM: HomeViewModel, convertView: View): View {
        // Each emission re-binds slot i from list index i. A five-item list fills item0 to item4,
        // while item5 to item7 keep their earlier content because setItem returns early.
        homeVM.freeList.observe(viewLifecycleOwner, Observer {
            setItem(convertView, R.id.item0, it, 0)
            setItem(convertView, R.id.item1, it, 1)
            setItem(convertView, R.id.item2, it, 2)
            setItem(convertView, R.id.item3, it, 3)
            setItem(convertView, R.id.item4, it, 4)
            setItem(convertView, R.id.item5, it, 5)
            setItem(convertView, R.id.item6, it, 6)
            setItem(convertView, R.id.item7, it, 7)
        })

        return convertView
    }

    private fun setItem(convertView: View?, itemId: Int, dataList: ArrayList<RecpageTypeItemData>?, index: Int) {
        // Returns without change when the slot view is missing, the list is null or the index is
        // past its end.
        val view = convertView?.findViewById<MetroItemView>(itemId) ?: return
        view.cardItemData(dataList?.getOrNull(index) ?: return)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use the view lifecycle as owner and are registered on every view
        // creation.
        initHeaderView(homeVM, view)
        initFooterView(homeVM, view)

    }

    fun scrollTop() {

    }
}
