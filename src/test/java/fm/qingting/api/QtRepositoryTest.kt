/*
 * Runs QtRepository against Stub's server under Robolectric and checks where favourites and play
 * history end up. Logged out, they go to Room only. Logged in, they go to Room and to the user
 * API. Deleting removes them from both. Repository and API calls run on io threads and block for
 * their first value, and Room reads go through offMain, because Room refuses the main thread.
 */
package fm.qingting.api

import fm.qingting.Stub
import fm.qingting.app.App
import fm.qingting.app.AppDatabase
import fm.qingting.bean.UserFavorBean
import fm.qingting.bean.UserHistoryBean
import fm.qingting.ui.login
import fm.qingting.util.Store
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class QtRepositoryTest {
    private val app get() = App.appCtx

    @Before
    fun setUp() {
        Stub.use()
    }

    @After
    fun tearDown() {
        // Drops the login that the test makes, so later tests start logged out.
        Store.store.clearUser(app)
    }

    /** As the program calls it: on an io thread (Room refuses the main thread). */
    private fun <T> Observable<T>.get(): T = subscribeOn(Schedulers.io()).blockingFirst()

    /**
     * Runs f on a fresh thread and waits for it. runCatching carries f's exception back, so
     * getOrThrow rethrows it on the test thread instead of losing it in the worker.
     */
    private fun <T> offMain(f: () -> T): T {
        var r: Result<T>? = null
        thread { r = runCatching(f) }.join()
        return r!!.getOrThrow()
    }

    @Test
    fun favouritesAndHistoryLandInRoomAndReachTheServerWhenLoggedIn() {
        val repo = QtRepository.get(app)
        val dao = AppDatabase.get(app).userDao()
        fun favs() = offMain {
            AppDatabase.get(app).query("SELECT id FROM UserFavor", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }
        fun fav(id: String) = UserFavorBean().apply { this.id = id }

        // Logged out, the favourite is written to Room only.
        assertTrue(repo.addFavor(fav("300002")).get().isOk)
        assertEquals(listOf("300002"), favs())

        login("13800000002")
        assertTrue(repo.addFavor(fav("300003")).get().isOk)
        // After login Room holds both ids, but the server lists only 300003. The favourite added
        // before login was never uploaded.
        assertEquals(setOf("300002", "300003"), favs().toSet())
        assertEquals(listOf("300003"), QtRepository.apiUser(app).getFavors().get().data!!.map { it.id })
        // Deleting removes the id from Room and from the server, and the earlier local favourite
        // stays.
        repo.delFavor(fav("300003")).get()
        assertEquals(listOf("300002"), favs())
        assertTrue(QtRepository.apiUser(app).getFavors().get().data!!.isEmpty())

        // cid is the album and pid a program in it. position 40 is read back from the program
        // record and pid from the album's history row.
        val history = UserHistoryBean().apply { cid = 300004; pid = 300004002; position = 40; duration = 180 }
        assertTrue(repo.addHistory(history).get().isOk)
        assertEquals(300004002, offMain { dao.findHisstory(300004) }!!.pid)
        assertEquals(40, offMain { dao.listAlbumProgramRecord(300004) }.single().position)
        assertEquals(listOf(300004), QtRepository.apiUser(app).getHistory().get().data!!.map { it.cid })
        // After the delete, the album has no history row locally or on the server.
        repo.delHistory(history).get()
        assertNull(offMain { dao.findHisstory(300004) })
        assertTrue(QtRepository.apiUser(app).getHistory().get().data!!.isEmpty())
    }
}
