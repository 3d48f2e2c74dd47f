/*
 * Counts the return ad by the paid_ad events the session server received for its unit. The app is
 * sent to the background and brought back three times.
 */
package sollalor.compass

import com.sollalor.adx.utils.IS_PREMIUM
import com.sollalor.adx.utils.MyCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sollalor.compass.activities.MainActivity

/** Job 9's return-to-app ad; one test, as ProcessLifecycleOwner and the ad's observer live as long as the process. */
class ReturnAdTest : AppTest() {
    @Test
    fun eachReturnToTheAppShowsTheReturnAdOnceButNotForAPremiumUser() {
        val driver = AppDriver().launchHome()
        val shown = { driver.server.events().count { it["event"] == "paid_ad" && (it["data"] as Map<*, *>)["ad_unit_name"] == "Screen_ReturnApp_Full" } }
        for (n in 1..2) {
            // ReturnAppActivty shows the ad over home and closes with it
            driver.backgroundAndReturn().settle(until = { driver.top is MainActivity && shown() == n })
            // A further settle must not raise the count, so each return shows the ad exactly once.
            driver.settle()
            assertEquals(n, shown())
        }
        // With the premium flag set, a third return leaves the count at two.
        MyCache.putBooleanValueByName(driver.app, IS_PREMIUM, true)
        driver.backgroundAndReturn().settle()
        assertTrue(driver.top is MainActivity && shown() == 2)
    }
}
