package fm.qingting.api

import fm.qingting.Stub
import fm.qingting.app.App
import fm.qingting.app.AppDatabase
import fm.qingting.bean.UserFavorBean
import fm.qingting.bean.UserHistoryBean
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
    private val server get() = Stub.server

    @Before
    fun setUp() {
        Stub.use()
    }

    @After
    fun tearDown() {
        Store.store.clearUser(app)
    }

    /** As the program calls it: on an io thread (Room refuses the main thread). */
    private fun <T> Observable<T>.get(): T = subscribeOn(Schedulers.io()).blockingFirst()

    private fun <T> offMain(f: () -> T): T {
        var r: Result<T>? = null
        thread { r = runCatching(f) }.join()
        return r!!.getOrThrow()
    }

    private fun login(mobile: String) {
        assertTrue(QtRepository.apiUser(app).sendVerifyCode(mobile = mobile).get().isOk)
        val user = QtRepository.apiUser(app).loginByMobile(user_id = mobile, verify_code = server.smsCode(mobile)).get()
        assertTrue(user.message, user.isOk)
        Store.store.setUser(app, user.data!!)
    }

    @Test
    fun contentUserAndPaymentCallsReachTheServer() {
        assertEquals("雾城疑案", QtRepository.api(app).album(300001).get().data!!.title)
        login("13800000001")
        val account = QtRepository.apiPayment(app).account().get()
        assertTrue(account.message, account.isOk && account.data != null)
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

        assertTrue(repo.addFavor(fav("300002")).get().isOk)
        assertEquals(listOf("300002"), favs())

        login("13800000002")
        assertTrue(repo.addFavor(fav("300003")).get().isOk)
        assertEquals(setOf("300002", "300003"), favs().toSet())
        assertEquals(listOf("300003"), QtRepository.apiUser(app).getFavors().get().data!!.map { it.id })
        repo.delFavor(fav("300003")).get()
        assertEquals(listOf("300002"), favs())
        assertTrue(QtRepository.apiUser(app).getFavors().get().data!!.isEmpty())

        val history = UserHistoryBean().apply { cid = 300004; pid = 300004002; position = 40; duration = 180 }
        assertTrue(repo.addHistory(history).get().isOk)
        assertEquals(300004002, offMain { dao.findHisstory(300004) }!!.pid)
        assertEquals(40, offMain { dao.listAlbumProgramRecord(300004) }.single().position)
        assertEquals(listOf(300004), QtRepository.apiUser(app).getHistory().get().data!!.map { it.cid })
        repo.delHistory(history).get()
        assertNull(offMain { dao.findHisstory(300004) })
        assertTrue(QtRepository.apiUser(app).getHistory().get().data!!.isEmpty())
    }

    @Test
    fun programPagesCountFromOneInTheOrderAsked() {
        val api = QtRepository.api(app)
        val v = api.album(300001).get().data!!.v!!
        val last = api.listProgram(300001, v, curpage = 3).get().data!!
        assertEquals(listOf(3, 30, 75, 15), listOf(last.curpage, last.pagesize, last.total, last.programs!!.size))
        assertEquals(300001061, last.programs!!.first().id)
        assertEquals(300001075, api.listProgram(300001, v, order = "desc").get().data!!.programs!!.first().id)
        // the page holding a program: AlbumViewModel numbers it index + 1 + (curpage - 1) * pagesize
        val page = api.listProgramById(300001, v, 300001045).get().data!!
        val index = page.programs!!.indexOfFirst { it.id == 300001045 }
        assertEquals(45, index + 1 + (page.curpage - 1) * page.pagesize)
    }
}
