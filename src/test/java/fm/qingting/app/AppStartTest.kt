/*
 * Starts App under Robolectric and checks that it is registered as App.appCtx, has no appChannel
 * and therefore reports itself as a development channel.
 */
package fm.qingting.app

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsAsDevelopmentBuildWithoutChannel() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.appCtx)
        assertNull(app.appChannel)
        assertTrue(app.isDevChannel)
    }
}
