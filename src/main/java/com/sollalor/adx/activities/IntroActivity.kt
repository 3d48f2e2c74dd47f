package com.sollalor.adx.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.sollalor.adx.R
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
        lateinit var tutorialSetUp: TutorialSetUp
    }

    private lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.layout_intro_activity)
        val setUp = tutorialSetUp
        findViewById<ImageView>(R.id.imv_backgroud).setImageResource(setUp.backgroundDrawable)
        viewPager = findViewById(R.id.viewpager_tutorial)
        viewPager.adapter = if (setUp.pageFrom == PageFrom.Page) PageAdapter(setUp.introPages) else ViewAdapter(setUp.introView)
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            if (viewPager.currentItem < viewPager.adapter!!.itemCount - 1) {
                viewPager.currentItem = viewPager.currentItem + 1
            } else {
                done()
            }
        }
        findViewById<TextView>(R.id.tv_done).setOnClickListener { done() }
        loadAndShowAdWaitFor(setUp.adTopName, LoadingType.None, findViewById(R.id.ll_ad_top), onAdClose {})
        loadAndShowAdWaitFor(setUp.adBottomName, LoadingType.None, findViewById(R.id.ll_ad_bottom), onAdClose {})
    }

    private fun done() {
        MyCache.putBooleanValueByName(this, getAppVersionName(), true)
        SollalorInAppMessage.send(
            this, InAppMessage("hihoay:intro_screen", mutableMapOf("isNext" to false, "isDone" to true))
        )
        finish()
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    private inner class PageAdapter(val pages: List<IntroPager>) : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.layout_intro_page, parent, false))

        override fun getItemCount() = pages.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val page = pages[position]
            val view = holder.itemView
            val animation = view.findViewById<LottieAnimationView>(R.id.lt_animation)
            val picture = view.findViewById<ImageView>(R.id.imvTut)
            animation.visibility = if (page.isRaw) View.VISIBLE else View.GONE
            picture.visibility = if (page.isRaw) View.GONE else View.VISIBLE
            if (page.isRaw) animation.setAnimation(page.resource) else picture.setImageResource(page.resource)
            view.findViewById<TextView>(R.id.tv_title).apply {
                text = page.title
                setTextColor(ContextCompat.getColor(context, page.titleColor))
            }
            view.findViewById<TextView>(R.id.tv_body).apply {
                text = page.body
                setTextColor(ContextCompat.getColor(context, page.bodyColor))
            }
        }
    }

    private class ViewAdapter(val views: List<View>) : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })

        override fun getItemCount() = views.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val page = holder.itemView as FrameLayout
            page.removeAllViews()
            (views[position].parent as? ViewGroup)?.removeView(views[position])
            page.addView(views[position])
        }
    }
}
