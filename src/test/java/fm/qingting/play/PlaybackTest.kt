package fm.qingting.play

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaSession
import android.media.session.MediaSessionManager.RemoteUserInfo
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fm.qingting.Stub
import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.app.AppDatabase
import fm.qingting.app.ApplinkHandler
import fm.qingting.app.R
import fm.qingting.log.LogDB
import fm.qingting.ui.album.AlbumActivity
import fm.qingting.ui.album.PlayActivity
import fm.qingting.ui.main.MainActivity
import fm.qingting.util.Store
import fm.qingting.ui.login
import fm.qingting.ui.waitFor
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlaybackTest {

    private lateinit var app: App
    private lateinit var service: ServiceController<PlayService>
    private val binder get() = service.get().binder

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as App
        Stub.use()
        // Room outlives a test in this JVM: no history of earlier tests decides what plays.
        fm.qingting.ui.clearRoom()
        // Robolectric creates no service for bindService: the service is built here and its binder
        // is what the app's own bindService calls receive.
        service = Robolectric.buildService(PlayService::class.java).create().bind()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayService::class.java), binder)
    }

    @After
    fun tearDown() {
        service.destroy()
        Store.store.clearUser(app)
    }

    private fun <T> offMain(f: () -> T): T = Executors.newSingleThreadExecutor().submit(f).get()

    /** Hands the service the intent that the app's startService left (Robolectric starts none). */
    private fun deliverStartedService() {
        val intent = shadowOf(app).nextStartedService
        assertEquals(PlayService::class.java.name, intent.component?.className)
        service.withIntent(intent).startCommand(0, 1)
    }

    private fun playLink(albumId: Int, programId: Int) {
        PlayService.start(app, ApplinkHandler.actionBuilder().path("/media_control/play/$albumId/$programId").build())
        deliverStartedService()
        waitFor("program $programId playing") { binder.curProgram?.id == programId && binder.getPlayStatus() == 1 }
    }

    /** A transport call as the system delivers it to the app's media session (Robolectric has no system side). */
    private fun transport(name: String, vararg args: Any) {
        val session = MediaSessionManager.mediaSession.mediaSession as MediaSession
        val types = listOf(RemoteUserInfo::class.java) + args.map { if (it is Long) Long::class.java else it.javaClass }
        MediaSession::class.java.getDeclaredMethod(name, *types.toTypedArray()).apply { isAccessible = true }
                .invoke(session, RemoteUserInfo("test", 0, 0), *args)
    }

    private fun playScreen() = Robolectric.buildActivity(PlayActivity::class.java, Intent(app, PlayActivity::class.java)).setup().get()

    private fun albumScreen(id: Int) = Robolectric.buildActivity(AlbumActivity::class.java,
            Intent(app, AlbumActivity::class.java).putExtra("id", id)).setup().get()


    @Test
    fun albumPagePlaysPausesAndResumesAndWritesHistory() {
        login("13800000011")
        val album = albumScreen(300001)
        waitFor("programs") { album.adapter.dataList.size == 30 }
        val play = album.findViewById<View>(R.id.btn_play)
        play.performClick()
        waitFor("playing") { album.playVM.curState.value == 1 && binder.duration > 0 }
        // The engine read this program's WAV from the audio server: its header gave 96 s.
        assertEquals(300001001, binder.curProgram!!.id)
        assertEquals(binder.curProgram!!.duration!! * 1000, binder.duration)
        assertEquals("第1集", album.findViewById<TextView>(R.id.tv_play).text.toString())

        play.performClick()
        waitFor("paused") { album.playVM.curState.value == 2 }
        // Another app takes audio focus for a moment and gives it back: the user's pause holds.
        binder.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        binder.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(2, binder.getPlayStatus())
        play.performClick()
        waitFor("resumed") { album.playVM.curState.value == 1 }

        val dao = AppDatabase.get(app).userDao()
        waitFor("history in Room") { offMain { dao.findHisstory(300001) }?.pid == 300001001 }
        waitFor("history on the server") {
            QtRepository.apiUser(app).getHistory().subscribeOn(Schedulers.io()).blockingFirst().data?.singleOrNull()?.pid == 300001001
        }
        // The end of the program plays the next; its play event (ModPlay) reaches the log database
        // and starts at 0 (d, in seconds).
        transport("dispatchSeekTo", binder.duration - 1000L)
        waitFor("next playing") { binder.curProgram?.id == 300001002 && binder.getPlayStatus() == 1 }
        val rc4 = Cipher.getInstance("RC4").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec("YOUR_LOG_KEY".toByteArray(), "RC4")) }
        var event: JsonObject? = null
        // LogModule stores after a second of uptime, which stands still under Robolectric.
        waitFor("OTT_Play log") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            event = offMain { LogDB().fetchLog(0) }.filter { it.type == "OTT_Play" }
                    .map { JsonParser.parseString(String(rc4.doFinal(it.content))).asJsonObject }.lastOrNull { it["p"].asInt == 300001002 }
            event != null
        }
        assertEquals(0, event!!["d"].asInt)
    }

    @Test
    fun linkThenNextAndPreviousCrossPagesAndTheEndPlaysTheNext() {
        playLink(300001, 300001030)
        val screen = playScreen()
        val title = screen.findViewById<TextView>(R.id.tv_title)
        waitFor("title shown") { title.text.toString() == "雾城疑案 第30集" }

        screen.findViewById<View>(R.id.btn_ctrl_right).performClick()
        waitFor("next page") { binder.curProgram?.id == 300001031 && title.text.toString() == "雾城疑案 第31集" }
        screen.findViewById<View>(R.id.btn_ctrl_left).performClick()
        // Program 30 is loaded when its WAV (150 s; 31 has 96 s) gave the duration.
        waitFor("previous page") { title.text.toString() == "雾城疑案 第30集" && binder.duration == 150_000 }

        // A media-session transport call: seek to a second before the end; END_OF_STREAM plays 31.
        transport("dispatchSeekTo", binder.duration - 1000L)
        waitFor("end plays the next") { binder.curProgram?.id == 300001031 && binder.getPlayStatus() == 1 }

        // The new program's history starts at 0, not at the position the last one ended on.
        val dao = AppDatabase.get(app).userDao()
        waitFor("history of 31") { offMain { dao.findHisstory(300001) }?.pid == 300001031 }
        assertEquals(0, offMain { dao.findHisstory(300001) }!!.position)
        // The album page numbers the program across pages: (curpage - 1) * pagesize + index + 1.
        val album = albumScreen(300001)
        waitFor("order shown") { album.findViewById<TextView>(R.id.tv_play).text.toString() == "第31集" }
    }

    @Test
    fun actionServiceLinkAndLastOfAWholeLastPage() {
        // 90 programs, 30 a page: the last program is the last of page 3, and there is no page 4.
        val link = ApplinkHandler.actionBuilder().path("/media_control/play/300007/300007090").build()
        val action = Robolectric.buildService(ActionService::class.java, Intent().putExtra("actionLink", link.toString()))
                .create().startCommand(0, 1).get()
        // The system takes a foreground notification only with a channel it knows and an icon.
        val shown = shadowOf(action).lastForegroundNotification
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(shown.channelId ?: ""))
        assertNotNull(shown.smallIcon)
        deliverStartedService()
        waitFor("last program playing") { binder.curProgram?.id == 300007090 && binder.getPlayStatus() == 1 }
        binder.next()
        assertEquals("已经是最后一首", ShadowToast.getTextOfLatestToast())
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(3, binder.curPageData!!.curpage)
        assertEquals(300007090, binder.curProgram!!.id)
    }

    @Test
    fun paidProgramOfUnpaidAlbumAsksThePaymentHandler() {
        // Programs 1-5 of album 300002 are free; 6 is paid and the album is not bought.
        playLink(300002, 300002005)
        val screen = playScreen()
        transport("dispatchNext")
        waitFor("login asked for the purchase") { screen.supportFragmentManager.findFragmentByTag("loginCheck") != null }
        assertEquals("该集为付费节目，请购买后再播放", ShadowToast.getTextOfLatestToast())
        assertEquals(300002005, binder.curProgram!!.id)
    }

    @Test
    fun miniPlayerOpensThePlayerWhosePlaylistPlaysTheChosenProgram() {
        playLink(300004, 300004003)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val mini = { main.findViewById<TextView>(R.id.tv_media)?.text.toString() }
        waitFor("mini player") { mini() == "大明风云 第3讲" }
        // The remote's next: the mini player follows the program that plays.
        transport("dispatchNext")
        waitFor("next in the mini player") { binder.curProgram?.id == 300004004 && mini() == "大明风云 第4讲" }
        main.findViewById<View>(R.id.ll_btn_media).performClick()
        val screen = Robolectric.buildActivity(PlayActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        var pages = 0
        screen.playVM.pageData.observeForever { pages++ }
        val before = pages
        screen.findViewById<View>(R.id.btn_ctrl_menu).performClick()
        val popup = { screen.supportFragmentManager.findFragmentByTag(PlayActivity.TAG) }
        val list = { popup()?.view?.findViewById<RecyclerView>(R.id.recycler_content) }
        // The popup loads page 1, and again once its start has reloaded the album: both come first.
        waitFor("playlist page 1, twice") { pages - before >= 2 && list()?.childCount ?: 0 > 3 }
        // Page 2 (31-36), the row at the playing program's index on page 1 (4th): it plays too.
        popup()!!.view!!.findViewById<RecyclerView>(R.id.recycler_tabs).getChildAt(1).performClick()
        waitFor("playlist page 2") { list()?.getChildAt(3)?.findViewById<TextView>(R.id.tv_title)?.text.toString() == "大明风云 第34讲" }
        list()!!.getChildAt(3).performClick()
        waitFor("chosen program playing") { binder.curProgram?.id == 300004034 && binder.getPlayStatus() == 1 }
        waitFor("popup closed") { popup() == null }
    }
}
