/*
 * Hosts a two-page ViewPager2 for changing the compass look, with tab headers above it and the
 * chosen background image behind it. Scrolling the pager recolours the tab headers through
 * onTabSelectted, and clicking a header sets the pager's current item. Pages call setBg to show
 * and save a new background path. onResume reloads the saved path from storage, so the image
 * matches what was last stored.
 */
package sollalor.compass.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.sollalor.adx.activities.SollalorActivity
import com.sollalor.adx.enums.LoadingType
import com.sollalor.adx.objecs.loadAndShowAdWaitFor
import com.sollalor.adx.objecs.onAdClose
import com.sollalor.compass.databinding.FragmentCustomizeBinding
import sollalor.compass.Adapter.ActivityFragmentStateAdapter
import sollalor.compass.Utils.getData
import sollalor.compass.Utils.setData
import sollalor.compass.model.Compass

/**
 * The listTab entries are indexed by page position, so entry 0 is the compass tab and entry 1 is
 * the background tab.
 */
class ActivityChangeCompassView : SollalorActivity() {
    lateinit var binding: FragmentCustomizeBinding
    var listTab = ArrayList<TabItem>()

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= FragmentCustomizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Requests ad placements into the top and bottom containers, each with an empty close
        // handler.
        loadAndShowAdWaitFor("CompassCustom_Top_Small",LoadingType.None,binding.llAdTop, onAdClose {})
        loadAndShowAdWaitFor("CompassCustom_Bottom_Small",LoadingType.None,binding.llAdBottom, onAdClose {})
        binding.viewPager.isUserInputEnabled = true
        // With saving disabled, the pager does not restore its own page on re-creation and starts
        // from the item set below.
        binding.viewPager.isSaveEnabled = false
        // Keeps up to two pages on each side of the visible one alive, so both pages of this pager
        // stay created.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = ActivityFragmentStateAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Fires many times while a swipe is in progress; position is the page at the left
                // edge, so the highlight switches once the next page is fully reached.
                onTabSelectted(position)
            }
        })
        binding.viewPager.currentItem = 0
        binding.tabBar.ctBackground.setOnClickListener {
            binding.viewPager.currentItem = 1
        }
        binding.tabBar.ctCompass.setOnClickListener {
            binding.viewPager.currentItem = 0
        }
        binding.back.setOnClickListener {
            finish()
        }
        // The order must match the page indices used by the click listeners above: compass at 0,
        // background at 1.
        listTab.add(TabItem(binding.tabBar.txtCompass, binding.tabBar.lineCompass))
        listTab.add(TabItem(binding.tabBar.txtBackground, binding.tabBar.lineBAckground))
    }

    data class TabItem(
        var textview: TextView,
        var view: View
    )

    /**
     * Resets every tab to the unselected colour, then colours only the tab at tabIndex. tabIndex
     * must be 0 or 1, because listTab holds two entries and any other value throws.
     */
    @SuppressLint("ResourceAsColor")
    fun onTabSelectted(tabIndex: Int) {
        for (i in listTab) {
            i.textview.setTextColor(Color.parseColor("#bebebe"))
            i.view.setBackgroundColor(Color.parseColor("#bebebe"))
        }
        listTab[tabIndex].textview.setTextColor(Color.parseColor("#36c472"))
        listTab[tabIndex].view.setBackgroundColor(Color.parseColor("#36c472"))
    }

    /**
     * Shows the image at path in binding.img and saves the path under Compass.BACKGROUND so
     * onResume can restore it. It then calls finish, which is the caller's callback and not
     * Activity.finish.
     */
    fun setBg(path: String,finish:()->Unit){
        Glide.with(this).load(Uri.parse(path)).centerCrop().into(binding.img)
        setData(this,Compass.BACKGROUND,path)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The black placeholder fills the view until Glide finishes loading the saved background.
        Glide.with(this).load(Uri.parse(getData(this,Compass.BACKGROUND))).placeholder(android.R.color.black).centerCrop().into(binding.img)
    }
}
