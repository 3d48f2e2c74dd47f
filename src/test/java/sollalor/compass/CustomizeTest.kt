/*
 * Checks the customize screen reached from home's theme button. Picking a face or a background
 * reports it with a toast and marks the choice. Home then draws both picks, and they are still
 * drawn after a restart. Picking the item that is already chosen shows no toast and stores
 * nothing. AppConstant.removeAds is shared state, so the test that turns it off restores it in
 * finally.
 */
package sollalor.compass

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import com.sollalor.compass.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import sollalor.compass.Utils.AppConstant
import sollalor.compass.activities.MainActivity
import sollalor.compass.fragment.ActivityChangeCompassView

/** Job 6: customize faces and backgrounds (ActivityChangeCompassView), as home shows them. */
class CustomizeTest : AppTest() {
    private fun AppDriver.customize() = tap("theme").settle(until = { top is ActivityChangeCompassView })

    @Test
    fun pickedFaceAndBackgroundShowOnHomeAndSurviveARestart() {
        val driver = AppDriver().launchHome().customize()
        driver.tapItem("rcv_change_compass", 4).settle(until = { driver.latestToast() == "Compass face changed" })
        val faces = driver.find("rcv_change_compass") as RecyclerView
        // Position 4 is the fifth face, and its selection mark turns visible once it is picked.
        assertEquals(View.VISIBLE, faces.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.imgSelected)!!.visibility)
        driver.tap("Background").settle()
        // The Background tab is selected when its label takes this colour.
        assertEquals(0xff36c472.toInt(), (driver.find("txtBackground") as TextView).currentTextColor)
        driver.tapItem("rcv_change_compass", 1).settle(until = { driver.latestToast() == "Background changed" })
        val face = driver.centre(R.mipmap.co_5_mat)
        val background = driver.centre("compass_background/2.png")
        // Home must show both picks at once. The same condition is awaited again after the
        // restart, when nothing but stored data can bring them back.
        val home = { driver.top is MainActivity && driver.shows(R.id.image_compass_new, face) && driver.shows(R.id.img_main, background) }
        driver.back().settle(until = home)
        driver.restart(until = home)
    }

    @Test
    fun withAdsNotRemovedTheFullWidthThirdFaceShowsAndCanBePicked() {
        AppConstant.removeAds = false
        try {
            val driver = AppDriver().launchHome().customize()
            driver.tapItem("rcv_change_compass", 2).settle(until = { driver.latestToast() == "Compass face changed" })
        } finally {
            // Restored in finally so the other tests keep running with removeAds true.
            AppConstant.removeAds = true
        }
    }

    @Test
    fun pickingTheCurrentFaceOrBackgroundChangesNothing() {
        val driver = AppDriver().launchHome().customize()
        // Picking the current face still shows the CompassCustom_SelectItem_Full ad, so the test
        // waits for its paid_ad event.
        driver.tapItem("rcv_change_compass", 0).awaitEvent("paid_ad") { it["ad_unit_name"] == "CompassCustom_SelectItem_Full" }
        driver.settle().tap("Background").settle()
        driver.tapItem("rcv_change_compass", 0).settle()
        // Toasts are counted over the whole test, so neither pick may have shown one.
        assertEquals(0, ShadowToast.shownToastCount())
        // Hawk must hold no compass_choose value after both picks.
        assertNull(Hawk.get("compass_choose"))
    }
}
