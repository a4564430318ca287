/*
 * Robolectric tests of the TV home screen, run on data served through Stub. Before each test,
 * setUp switches to Stub, launches MainActivity and makes it visible, then waits until the home
 * albums and at least four left tabs are shown. Each test can therefore read and click views at
 * once. The tests check either the activity that a click starts, the fragment it opens, or the
 * page status of the view model.
 */
package fm.qingting.ui

import android.content.Intent
import android.support.v4.app.DialogFragment
import fm.qingting.Stub
import fm.qingting.app.App
import fm.qingting.app.R
import fm.qingting.base.PageStatus
import fm.qingting.bean.CategoryItemBeanV4
import fm.qingting.ui.album.AlbumActivity
import fm.qingting.ui.main.MainActivity
import fm.qingting.ui.main.MainTabItemFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var screen: ActivityController<MainActivity>
    private val main get() = screen.get()

    @Before
    fun setUp() {
        Stub.use()
        // Stub.use() runs first, so the activity's first loads already go through it.
        val launch = Intent(Intent.ACTION_MAIN).setClass(app, MainActivity::class.java)
        screen = Robolectric.buildActivity(MainActivity::class.java, launch).setup().visible()
        // Both conditions are needed because the albums and the tabs arrive on separate loads.
        waitFor("home albums and tabs") { "雾城疑案" in main.texts() && main.binding.tabLeft.container.childCount >= 4 }
    }

    @Test
    fun showsTheServersTabsAndTheHomeAlbums() {
        val tabs = (0 until 4).map { main.binding.tabLeft.getItem<CategoryItemBeanV4>(it)?.title }
        assertEquals(listOf("首页", "小说", "历史", "儿童"), tabs)
        main.findViewById<android.view.View>(R.id.item0).performClick()
        assertEquals(AlbumActivity::class.java.name, shadowOf(app).nextStartedActivity.component.className)
    }

    @Test
    fun aCategoryTabShowsItsRows() {
        // Index 2 of the tab order asserted above, 首页, 小说, 历史, 儿童, is 历史.
        main.binding.tabLeft.select(2)
        waitFor("rows of 历史") { "热门历史" in main.texts() }
        // The fragment manager can also hold hidden tab pages, so only the visible one belongs to
        // the selected tab.
        val page = main.supportFragmentManager.fragments.first { it is MainTabItemFragment && it.isVisible }
        page.view!!.findViewById<android.view.View>(R.id.item3).performClick()
        val more = shadowOf(app).nextStartedActivity
        // Comparing pairs reports the class and the id together in a single failure.
        assertEquals(FilterActivity::class.java.name to 545, more.component.className to more.getIntExtra("id", 0))
    }

    @Test
    fun aCategoryTheServerRefusesEndsInFail() {
        // The stand-in answers an unknown category with a payload that is not ok.
        main.tabItemVM.param.value = CategoryItemBeanV4().apply { categoryId = 1 }
        // The param must be set before doLoad, because doLoad reads it.
        main.tabItemVM.doLoad()
        waitFor("page status") { main.tabItemVM.pageStatus.value != PageStatus.Loading }
        assertEquals(PageStatus.Fail, main.tabItemVM.pageStatus.value)
    }

    @Test
    fun purchasedWhenLoggedOutAsksToLogIn() {
        main.findViewById<android.view.View>(R.id.miv_purchase).performClick()
        waitFor("login prompt") { main.supportFragmentManager.findFragmentByTag("loginCheck") != null }
        val prompt = main.supportFragmentManager.findFragmentByTag("loginCheck") as DialogFragment
        assertTrue(prompt.dialog!!.isShowing)
        // Null means the click started no activity; only the prompt appeared.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
