/*
 * Drives the app from home to the exit prompt with back presses and taps, checking each step by
 * which activity is on top of the driver's stack. The trip to settings and back in the middle
 * makes sure a later back on home still reaches the prompt.
 */
package sollalor.compass

import com.sollalor.adx.activities.ExitActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import sollalor.compass.activities.MainActivity
import sollalor.compass.activities.SettingActivity

/** Job 8: back on home asks, no returns home, yes closes the app. */
class ExitTest : AppTest() {
    @Test
    fun backOnHomeAsksThenNoReturnsHomeAndYesClosesTheApp() {
        val driver = AppDriver().launchHome()
        driver.back().settle(until = { driver.top is ExitActivity })
        assertTrue(driver.shows("imv_icon"))
        driver.tap("btn_no_exit").settle(until = { driver.top is MainActivity })
        // home's own back callback (registered by FragmentHome) must not swallow back after a return to home
        driver.tap("setting").settle(until = { driver.top is SettingActivity })
        driver.back().settle(until = { driver.top is MainActivity })
        driver.back().settle(until = { driver.top is ExitActivity })
        // back on the prompt is ignored
        driver.back().settle(quietMillis = 300)
        assertTrue(driver.top is ExitActivity)
        // the goodbye shows for waitToExit before every activity closes
        driver.tap("btn_yes_exit").settle(until = { driver.shows("tv_goodbye") })
        // While the goodbye shows, exactly two activities remain: home and the prompt. The settle
        // that follows waits for the stack to empty.
        assertTrue(driver.stack.size == 2)
        driver.settle(until = { driver.stack.isEmpty() })
    }
}
