/*
 * Opens MainActivity with ACTION_VIEW intents for app links and reads back the activity or service
 * that App was asked to start, through Robolectric's shadow. Robolectric records those starts
 * without launching anything. setUp points the hosts at Stub's server, and tearDown clears the
 * stored user. It covers each app route, an unknown route, openApp=false, and the play and
 * action-host links through PlayService.
 */
package fm.qingting.app

import android.content.Intent
import android.net.Uri
import fm.qingting.Stub
import fm.qingting.play.PlayService
import fm.qingting.ui.CategoryActivity
import fm.qingting.ui.FilterActivity
import fm.qingting.ui.RankActivity
import fm.qingting.ui.album.AlbumActivity
import fm.qingting.ui.album.PlayActivity
import fm.qingting.ui.main.MainActivity
import fm.qingting.ui.waitFor
import fm.qingting.ui.user.UserFavorActivity
import fm.qingting.ui.vip.VipNewActivity
import fm.qingting.util.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApplinkTest {
    /**
     * Links read as base plus a route, for example base + "/vchannels/300001".
     */
    private val base = "${ApplinkHandler.SCHEME_APP}://${ApplinkHandler.DOMAIN_APP}"
    private lateinit var app: App

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as App
        Stub.use()
    }

    @After
    fun tearDown() {
        Store.store.clearUser(app)
    }

    private fun open(link: String): MainActivity =
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    /**
     * Takes the next recorded activity start, or null if MainActivity started none. Each call
     * consumes one entry.
     */
    private fun started(link: String): Intent? {
        open(link)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun eachAppRouteStartsTheScreenItNames() {
        // The numeric path segment arrives as the int extra "id". The default 0 would show a
        // missing extra.
        started("$base/vchannels/300001")!!.let {
            assertEquals(AlbumActivity::class.java.name, it.component!!.className)
            assertEquals(300001, it.getIntExtra("id", 0))
        }
        // categories with an id opens FilterActivity, and without one it opens CategoryActivity.
        started("$base/categories/521")!!.let {
            assertEquals(FilterActivity::class.java.name, it.component!!.className)
            assertEquals(521, it.getIntExtra("id", 0))
        }
        assertEquals(CategoryActivity::class.java.name, started("$base/categories")!!.component!!.className)
        assertEquals(VipNewActivity::class.java.name, started("$base/vipnew")!!.component!!.className)
        assertEquals(RankActivity::class.java.name, started("$base/rank")!!.component!!.className)
        val favor = started("$base/favor")!!
        val history = started("$base/history")!!
        assertEquals(UserFavorActivity::class.java.name, favor.component!!.className)
        // favor and history are told apart only by the "type" extra. -1 stands for an absent
        // extra.
        assertTrue(favor.getIntExtra("type", -1) != history.getIntExtra("type", -1))
        // An unknown route starts no activity.
        assertNull(started("$base/nothing/here"))
        // With openApp=false, MainActivity finishes itself.
        assertTrue(open("$base/rank?openApp=false").isFinishing)
    }

    @Test
    fun playRouteHandsItsLinkToThePlayServiceWhichPlaysTheProgram() {
        assertEquals(PlayActivity::class.java.name, started("$base/play/300001/300001002")!!.component!!.className)
        // Skips started services whose intent carries no data, up to the one holding the link.
        val command = generateSequence { shadowOf(app).nextStartedService }.first { it.data != null }
        // The play route reaches PlayService as a link on the action host, not the app host.
        assertEquals(ApplinkHandler.DOMAIN_ACTION, command.data!!.authority)
        // Robolectric runs no started service, so the service is built with the command and given
        // startCommand here.
        val service = Robolectric.buildService(PlayService::class.java, command).create().startCommand(0, 1).get()
        // Waits until the service's current program is the one named in the link.
        waitFor("program playing") { service.binder.curProgram?.id == 300001002 }
        // The action host's media_control goes to the service as it is.
        open("${ApplinkHandler.SCHEME_APP}://${ApplinkHandler.DOMAIN_ACTION}/media_control/pause")
        assertEquals("/media_control/pause", generateSequence { shadowOf(app).nextStartedService }.first { it.data != null }.data!!.path)
    }
}
