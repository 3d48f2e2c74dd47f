/*
 * Runs the intro from the shared tutorialSetUp. It fills a ViewPager2 with IntroPager pages or
 * ready-made views and loads the two ads named in the setup into the top and bottom slots. Next
 * moves one page at a time and calls done on the last page, while skip calls done at once. done
 * stores a true flag under the app version name, sends the intro message and finishes.
 */
package com.sollalor.adx.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollalor.adx.databinding.LayoutIntroActivityBinding
import com.sollalor.adx.databinding.LayoutIntroPageBinding
import com.sollalor.adx.enums.LoadingType
import com.sollalor.adx.objecs.InAppMessage
import com.sollalor.adx.objecs.SollalorInAppMessage
import com.sollalor.adx.objecs.loadAndShowAdWaitFor
import com.sollalor.adx.objecs.onAdClose
import com.sollalor.adx.utils.MyCache
import com.sollalor.adx.utils.getAppVersionName

/** Shows the intro pages of tutorialSetUp; next and skip move on, and the end tells the app the intro is done. */
class IntroActivity : SollalorActivity() {
    companion object {
        /**
         * Must be assigned before this activity starts, since onCreate reads it first. It is
         * shared by every instance until it is reassigned.
         */
        lateinit var tutorialSetUp: TutorialSetUp
    }

    lateinit var binding: LayoutIntroActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = LayoutIntroActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val setUp = tutorialSetUp
        val viewPager = binding.viewpagerTutorial
        binding.imvBackgroud.setImageResource(setUp.backgroundDrawable)
        // Only the list chosen by pageFrom is used, so the other list may be empty.
        viewPager.adapter = if (setUp.pageFrom == PageFrom.Page) PageAdapter(setUp.introPages) else ViewAdapter(setUp.introView)
        binding.tvNext.setOnClickListener {
            // For example, with 3 pages at index 2, 2 < 2 fails and done runs. With no pages the
            // count is 0, so the first tap runs done.
            if (viewPager.currentItem < viewPager.adapter!!.itemCount - 1) {
                viewPager.currentItem = viewPager.currentItem + 1
            } else {
                done()
            }
        }
        binding.tvDone.setOnClickListener { done() }
        loadAndShowAdWaitFor(setUp.adTopName, LoadingType.None, binding.llAdTop, onAdClose {})
        loadAndShowAdWaitFor(setUp.adBottomName, LoadingType.None, binding.llAdBottom, onAdClose {})
    }

    private fun done() {
        // The flag key is the current version name, so a new version name starts with no stored
        // flag.
        MyCache.putBooleanValueByName(this, getAppVersionName(), true)
        SollalorInAppMessage.send(
            this, InAppMessage("hihoay:intro_screen", mutableMapOf("isNext" to false, "isDone" to true))
        )
        finish()
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    private class PageHolder(val page: LayoutIntroPageBinding) : RecyclerView.ViewHolder(page.root)

    private class PageAdapter(val pages: List<IntroPager>) : RecyclerView.Adapter<PageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PageHolder(LayoutIntroPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = pages.size

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val page = pages[position]
            val view = holder.page
            // isRaw picks which of the two views shows, and resource is read as a raw animation id
            // or a drawable id to match.
            view.ltAnimation.visibility = if (page.isRaw) View.VISIBLE else View.GONE
            view.imvTut.visibility = if (page.isRaw) View.GONE else View.VISIBLE
            if (page.isRaw) view.ltAnimation.setAnimation(page.resource) else view.imvTut.setImageResource(page.resource)
            view.tvTitle.text = page.title
            // titleColor and bodyColor are colour resource ids, resolved through the page's
            // context.
            view.tvTitle.setTextColor(ContextCompat.getColor(view.root.context, page.titleColor))
            view.tvBody.text = page.body
            view.tvBody.setTextColor(ContextCompat.getColor(view.root.context, page.bodyColor))
        }
    }

    private class ViewAdapter(val views: List<View>) : RecyclerView.Adapter<Holder>() {
        /**
         * Each page is an empty FrameLayout that fills the pager, because ViewPager2 needs
         * full-size pages.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })

        override fun getItemCount() = views.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val page = holder.itemView as FrameLayout
            // Clears whatever this recycled page showed before.
            page.removeAllViews()
            (views[position].parent as? ViewGroup)?.removeView(views[position])
            page.addView(views[position])
        }
    }
}
