/*
 * Open_Policy stores the asset path and home class in shared companion fields, then starts the
 * screen. onCreate loads that asset into the WebView, and both the back button and system back
 * lead to goHome.
 */
package com.sollalor.adx.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.sollalor.adx.databinding.MyPolicyActivityBinding

/** Shows a privacy policy page from the app's assets; back opens the class it was given. */
class PolicyActivity : AppCompatActivity() {
    companion object {
        /**
         * Shared by every launch and changed only by Open_Policy, so starting the screen another
         * way reuses the last values.
         */
        var pathPolicyAssetFile = ""
        var calHome: Class<*>? = null

        fun Open_Policy(context: Context, pathPolicyAssetFile: String, calHome: Class<*>) {
            this.pathPolicyAssetFile = pathPolicyAssetFile
            this.calHome = calHome
            context.startActivity(Intent(context, PolicyActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val binding = MyPolicyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.wvContent.loadUrl("file:///android_asset/$pathPolicyAssetFile")
        binding.btnBackPolicy.setOnClickListener { goHome() }
        // Registered with this activity as owner, so system back runs goHome instead of only
        // finishing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = goHome()
        })
    }

    private fun goHome() {
        // With calHome null nothing is started, and the screen only finishes.
        calHome?.let { startActivity(Intent(this, it)) }
        finish()
    }
}
