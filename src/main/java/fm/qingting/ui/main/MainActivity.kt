package fm.qingting.ui.main

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle

import fm.qingting.app.ApplinkHandler
import fm.qingting.app.R
import fm.qingting.app.databinding.ActivityMainBinding
import fm.qingting.bean.CategoryItemBeanV4
import fm.qingting.ui.BasePlayerActivity
import fm.qingting.viewmodel.CategoryViewModel
import fm.qingting.viewmodel.MainTabItemViewModel

/**
 * The launcher: the header fragments (mini player, VIP, user) from the layout, the category tabs
 * on the left and the chosen tab's page beside them. Tab 0 is the home page; the navbar's
 * categories follow it, each shown by the one MainTabItemFragment.
 */
class MainActivity : BasePlayerActivity() {

    override var pageName = "Main"

    val categoryVM by lazy { ViewModelProviders.of(this).get(CategoryViewModel::class.java) }

    val tabItemVM by lazy { ViewModelProviders.of(this).get(MainTabItemViewModel::class.java) }

    /**
     * Both pages are made once and kept. showTab only adds, shows and hides them, so each keeps
     * its state between tab changes.
     */
    val homeFragment = MainHomeFragment()

    val tabItemFragment = MainTabItemFragment()

    /**
     * The home page's tab; it has no categoryId, as the navbar's categories keep only CategoryTab.
     */
    private val homeTab = CategoryItemBeanV4().apply { title = "首页" }

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        binding.tabLeft.onItemSelect = { _, position, selected ->
            if (selected) showTab(position)
        }
        // Back on the tabs, the category page shown beside them starts again from its top.
        binding.tabLeft.onFocusChange = { gainFocus, _ ->
            if (gainFocus && tabItemFragment.isVisible) tabItemFragment.scrollTop()
        }

        categoryVM.categories.observe(this, Observer {
            // homeTab goes first, so a tab's position is also its index in this list: position 0
            // is home, and position n is navbar category n - 1.
            binding.tabLeft.setDataHolder(listOf(homeTab) + (it ?: listOf())) { MainTabHolder() }
        })

        // Home is shown before the navbar answers, so the page is not empty while the categories
        // load.
        showTab(0)
        categoryVM.navbar()
        ApplinkHandler.handleIntent(this, intent)
    }

    /**
     * Back from login, log out or a purchase: the header shows the user and VIP state anew.
     */
    override fun onRestart() {
        super.onRestart()
        userVM.synUserState()
    }

    /**
     * Shows the home page for tab 0; for another tab loads that category into the tab page and
     * shows it.
     */
    private fun showTab(position: Int) {
        val fragment = if (position == 0) homeFragment else tabItemFragment
        val other = if (position == 0) tabItemFragment else homeFragment
        if (position != 0) {
            // One fragment serves every category. The param is set before doLoad, so the load uses
            // the tab just chosen.
            tabItemVM.param.value = binding.tabLeft.getItem(position)
            tabItemVM.doLoad()
        }
        // commitNow makes isAdded true before the next showTab runs. With a posted commit, quick
        // tab changes could add the same fragment twice.
        supportFragmentManager.beginTransaction().apply {
            if (!fragment.isAdded) add(R.id.fragment_container, fragment)
            show(fragment)
            if (other.isAdded) hide(other)
        }.commitNow()
    }
}
