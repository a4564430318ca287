/*
 * Drives the browse screens end to end under Robolectric in a landscape television configuration.
 * Each test starts MainActivity and clicks a home tile, then next() builds the activity that the
 * click asked for from the recorded intent. The test then polls the grid's visible texts with
 * waitFor until the server's answers have been bound. setUp calls Stub.use() and empties Room, and
 * tearDown clears the stored user and empties Room again, so favourites and history rows never
 * carry over between tests. Data that a test sets up in advance goes through QtRepository and the
 * blocking get() helper.
 */
package fm.qingting.ui

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import fm.qingting.Stub
import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.app.AppDatabase
import fm.qingting.app.R
import fm.qingting.bean.UserFavorBean
import fm.qingting.bean.UserHistoryBean
import fm.qingting.ui.main.MainActivity
import fm.qingting.ui.user.UserFavorActivity
import fm.qingting.util.Store
import fm.qingting.widget.MetroVTab
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.After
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
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class BrowseScreensTest {
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric created
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        Stub.use()
        clearRoom()
    }

    @After
    fun tearDown() {
        Store.store.clearUser(app)
        clearRoom()
    }

    /**
     * Subscribes on an IO thread and blocks the test thread until the first item arrives. An error
     * from the Observable is thrown here, and a stream that completes empty fails with
     * NoSuchElementException.
     */
    private fun <T> Observable<T>.get(): T = subscribeOn(Schedulers.io()).blockingFirst()

    /** Starts the screen the last click asked for, as the system would. */
    private fun <A : Activity> next(cls: Class<A>): A {
        // Pops the intent recorded by the shadow application. If the click started nothing, this
        // is null and the next line fails on it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component.className)
        // setup() runs the activity up to resumed, and visible() attaches its window so the grid
        // lays out and has child rows to read.
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    private fun Activity.grid() = findViewById<RecyclerView>(R.id.grid_content)

    /**
     * Only attached, visible, non-blank texts count, in child order, so rows not yet bound or
     * scrolled off are absent.
     */
    private fun Activity.titles() = texts(grid())

    /**
     * Searches only the grid's attached children. first throws NoSuchElementException if no row
     * shows the title, which fails the test.
     */
    private fun Activity.clickTitle(title: String) =
        (0 until grid().childCount).map { grid().getChildAt(it) }.first { title in texts(it) }.performClick()

    private fun Activity.clickTile(id: Int) = findViewById<View>(id).performClick()

    /**
     * Builds a new MainActivity on every call. The favourites test keeps one instance and clicks
     * it twice.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()

    @Test
    fun categoryListOpensAFilterThatNarrowsAndPages() {
        home().clickTile(R.id.miv_category)
        val categories = next(CategoryActivity::class.java)
        // Compared as a set, so the order in which the categories are shown is not checked.
        waitFor("categories") { categories.titles().toSet() == setOf("小说", "历史", "儿童") }
        categories.clickTitle("历史")
        val filter = next(FilterActivity::class.java)
        waitFor("albums of 历史") { filter.titles().size == 3 }
        // The first main filter must be 古代史, the one that the tab selected next narrows the list
        // to.
        assertEquals("古代史", filter.filterVM.data.value!!.main_filter!![0].name)
        filter.findViewById<MetroVTab>(R.id.tab_left).select(1)
        waitFor("古代史 only") { filter.titles() == listOf("大明风云") }
        // The end of the grid asks for page 2 (curpage=2), which has nothing more.
        filter.grid().scrollBy(0, 10)
        // An empty content value shows that the request for page 2 has returned with nothing.
        waitFor("page 2") { filter.filterVM.content.value!!.isEmpty() }
        // The rows already shown must stay after the empty page, so an empty page does not clear
        // the grid.
        assertEquals(listOf("大明风云"), filter.titles())
        filter.clickTitle("大明风云")
        // getIntExtra defaults to 0, so a missing id extra fails the comparison instead of
        // crashing.
        assertEquals(300004, shadowOf(app).nextStartedActivity.getIntExtra("id", 0))
    }

    @Test
    fun rankListsAlbumsByRankType() {
        home().clickTile(R.id.miv_rank)
        val rank = next(RankActivity::class.java)
        // All rank types together give 9 albums, and tab 1 narrows them to the 3 on the 小说 list.
        waitFor("all albums") { rank.titles().size == 9 }
        rank.findViewById<MetroVTab>(R.id.tab_left).select(1)
        waitFor("小说榜") { rank.titles().toSet() == setOf("雾城疑案", "剑歌行", "都市夜归人") }
    }

    @Test
    fun favouritesAndHistoryLoggedOutComeFromRoom() {
        // While logged out, a favourite added through QtRepository must land in Room, the same
        // place the screen reads from.
        QtRepository.get(app).addFavor(UserFavorBean().apply { id = "300002"; name = "剑歌行" }).get()
        // Inserts history straight through the DAO on a separate thread that is joined, because
        // Room rejects queries on the main thread.
        thread { AppDatabase.get(app).userDao().insert(UserHistoryBean().apply { cid = 300005; cname = "晚清七十年" }) }.join()
        val main = home()
        main.clickTile(R.id.miv_favor)
        // The favourites and history tiles both open UserFavorActivity, so the intent the tile
        // starts decides which list is shown.
        val favor = next(UserFavorActivity::class.java)
        waitFor("favourite") { favor.titles() == listOf("剑歌行") }
        favor.clickTitle("剑歌行")
        assertEquals(300002, shadowOf(app).nextStartedActivity.getIntExtra("id", 0))
        main.clickTile(R.id.miv_history)
        val history = next(UserFavorActivity::class.java)
        waitFor("history") { history.titles() == listOf("晚清七十年") }
    }

    @Test
    fun loggedInListsComeFromTheServerAndEmptyShowsItsView() {
        // After login the stored user exists, so each list is fetched from the server instead of
        // Room.
        login("13800000021")
        val main = home()
        main.clickTile(R.id.miv_purchase)
        val empty = next(UserFavorActivity::class.java)
        waitFor("empty purchases") { empty.findViewById<View>(R.id.empty_purchase).visibility == View.VISIBLE }

        // The favour, history and purchase are created only after the empty screen was seen, so
        // each tile opened below must load them anew.
        val user = Store.store.getUser(app)!!
        QtRepository.get(app).addFavor(UserFavorBean().apply { id = "300004"; name = "大明风云" }).get()
        QtRepository.get(app).addHistory(UserHistoryBean().apply { cid = 300006; cname = "名人传" }).get()
        val item = QtRepository.api(app).albumPage(300003).get().data!!.purchase!!.id!!
        // Credits 100 coins so that paying the order for the purchase item of album 300003 can
        // succeed.
        Stub.server.creditCoins(user.qingting_id!!, 100f)
        val order = QtRepository.get(app).makeOrder(item).get().data!!
        assertTrue(QtRepository.apiPayment(app).makePayment(order.id!!).get().isOk)

        // MainActivity stays alive, and each click opens a fresh screen that must show exactly the
        // one expected title.
        for ((tile, title) in listOf(R.id.miv_favor to "大明风云", R.id.miv_history to "名人传", R.id.miv_purchase to "都市夜归人")) {
            main.clickTile(tile)
            val screen = next(UserFavorActivity::class.java)
            waitFor(title) { screen.titles() == listOf(title) }
        }
    }
}
