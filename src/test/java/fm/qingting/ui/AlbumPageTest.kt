/*
 * Opens AlbumActivity under Robolectric on a TV screen with Stub's server behind it and checks the
 * album page. It covers title, price and VIP parts, the login prompt, the last played program, the
 * paged and reversible program list with played marks, favourites in Room and on the server, the
 * description page and a missing id. Room is cleared before and after each test, and the user is
 * cleared after. open waits for the first page, so each test starts from loaded data.
 */
package fm.qingting.ui

import android.content.Intent
import android.view.View
import fm.qingting.Stub
import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.app.AppDatabase
import fm.qingting.app.ProgramRecord
import fm.qingting.app.R
import fm.qingting.bean.UserHistoryBean
import fm.qingting.ui.album.AlbumActivity
import fm.qingting.ui.album.AlbumProgramListFragment
import fm.qingting.util.Store
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class AlbumPageTest {
    /**
     * Read each time, so it is always the current test's App.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        Stub.use()
        // Room persists across tests in one JVM, so stale history or favourites would change what
        // the page shows.
        clearRoom()
    }

    @After
    fun tearDown() {
        Store.store.clearUser(app)
        clearRoom()
    }

    /**
     * Returns only once the adapter holds at least one program.
     */
    private fun open(id: Int): AlbumActivity {
        val album = Robolectric.buildActivity(AlbumActivity::class.java, Intent(app, AlbumActivity::class.java).putExtra("id", id))
            .setup().visible().get()
        waitFor("album $id") { album.adapter.dataList.isNotEmpty() }
        return album
    }

    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Queries on a separate thread and joins it, because Room refuses the main thread. The list
     * holds every id in UserFavor.
     */
    private fun roomFavs(): List<String?> {
        var ids = listOf<String?>()
        thread {
            ids = AppDatabase.get(app).query("SELECT id FROM UserFavor", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }.join()
        return ids
    }

    @Test
    fun showsTheAlbumItsProgramsAndPrice() {
        val free = open(300001)
        assertTrue("雾城疑案" in free.texts())
        assertEquals("雾城疑案 第1集", free.adapter.dataList[0].title)
        // A free album hides both the buy button and the VIP part.
        assertFalse(free.window.decorView.shown(R.id.btn_buy))
        assertFalse(free.window.decorView.shown(R.id.fragment_vip))
        val paid = open(300003)
        assertTrue(paid.window.decorView.shown(R.id.btn_buy))
        assertTrue(paid.window.decorView.shown(R.id.tv_price))
        assertTrue(paid.window.decorView.shown(R.id.fragment_vip))
        // The album's VIP entry asks a logged-out user to log in first.
        paid.findViewById<View>(R.id.ll_vip_button).performClick()
        // Waits because the prompt fragment is added asynchronously.
        waitFor("login prompt") { paid.supportFragmentManager.findFragmentByTag("loginCheck") != null }
    }

    @Test
    fun offersTheLastPlayedProgramWithItsOrderAcrossPages() {
        // A history row naming program 40 of album 300001. The order is (curpage - 1) * pagesize +
        // index + 1, so with 30 a page, page 2 at index 9 gives 30 + 9 + 1 = 40.
        thread { AppDatabase.get(app).userDao().insert(UserHistoryBean().apply { cid = 300001; pid = 300001040 }) }.join()
        val album = open(300001)
        waitFor("last program") { album.albumVM.lastProgram.value != null }
        assertEquals(40, album.albumVM.lastProgram.value!!.order)
    }

    @Test
    fun programListPagesMarksPlayedAndReverses() {
        // A program record for program 2 should show up as a key in the list's recordMap.
        thread { AppDatabase.get(app).userDao().insert(ProgramRecord().apply { cid = 300001; pid = 300001002 }) }.join()
        val album = open(300001)
        album.findViewById<View>(R.id.btn_list).performClick()
        val list = album.fragmentProgramList
        waitFor("program list") { list.isAdded && list.adapter.dataList.size == 30 }
        waitFor("played mark") { 300001002 in list.recordMap }
        // loadMore appends page 2 to page 1, so the list grows from 30 to 60.
        album.albumVM.loadMore()
        waitFor("page 2") { list.adapter.dataList.size == 60 }
        // Index 30 is the first entry of page 2, the 31st program.
        assertEquals("雾城疑案 第31集", list.adapter.dataList[30].title)
        list.view!!.findViewById<View>(R.id.tv_order).performClick()
        // Reversing replaces the list with a single page of 30, headed by the 75th program.
        waitFor("reversed") { list.adapter.dataList.size == 30 && list.adapter.dataList[0].title == "雾城疑案 第75集" }
    }

    @Test
    fun favouriteIsKeptInRoomAndOnTheServerWhenLoggedIn() {
        // Logged out, so favouring only touches Room.
        val album = open(300002)
        val fav = album.findViewById<View>(R.id.btn_favor)
        fav.performClick()
        waitFor("favoured") { album.albumVM.isFavor.get() == true }
        assertEquals(listOf("300002"), roomFavs())
        fav.performClick()
        waitFor("unfavoured") { album.albumVM.isFavor.get() == false }
        // Unfavouring removes the row, leaving UserFavor empty.
        assertEquals(listOf<String>(), roomFavs())

        // After login, a favourite also reaches the server, which then lists only 300003.
        login("13800000011")
        val mine = open(300003)
        mine.findViewById<View>(R.id.btn_favor).performClick()
        waitFor("favoured") { mine.albumVM.isFavor.get() == true }
        val server = QtRepository.apiUser(app).getFavors().subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(listOf("300003"), server.data!!.map { it.id })
    }

    @Test
    fun descriptionOpensTheTextPage() {
        val album = open(300001)
        album.findViewById<View>(R.id.tv_intro).performClick()
        // Clicking the intro records a start of TextPlainActivity. That intent is then used to
        // build the page.
        val text = shadowOf(app).nextStartedActivity
        assertEquals(TextPlainActivity::class.java.name, text.component.className)
        val page = Robolectric.buildActivity(TextPlainActivity::class.java, text).setup().get()
        assertTrue("一座终年起雾的小城，一桩接一桩的离奇案件。" in page.texts())
    }

    @Test
    fun withoutAnIdThePageFinishes() {
        // Only create() runs, with no "id" extra, and the activity finishes itself there.
        val album = Robolectric.buildActivity(AlbumActivity::class.java, Intent(app, AlbumActivity::class.java)).create().get()
        assertTrue(album.isFinishing)
    }
}
