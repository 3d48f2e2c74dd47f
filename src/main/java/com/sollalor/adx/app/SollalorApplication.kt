/*
 * Application base class that sets up shared global state at startup and passes push messages on
 * to subclasses. onCreate sets the UMP test hash, then calls setupApp with the product id.
 * setupApp records the tracking count and products, and chooses the environment from IS_TESTING.
 * It then stores app identity, user and session globals, sets the analytics user id, and routes
 * FCM messages to the abstract onNewMessageReceived.
 */
package com.sollalor.adx.app

import android.util.Log
import androidx.multidex.MultiDexApplication
import com.google.firebase.analytics.FirebaseAnalytics
import com.sollalor.adx.objecs.getUserID
import com.sollalor.adx.utils.AD_CONFIG_VERSION_DEFAULT
import com.sollalor.adx.utils.DATA_CONFIG_VERSION_DEFAULT
import com.sollalor.adx.utils.HASH_UMP_TEST
import com.sollalor.adx.utils.IS_TESTING
import com.sollalor.adx.utils.KEY_TRACKING
import com.sollalor.adx.utils.PRODUCTS
import com.sollalor.adx.utils.getAppVersionCode
import com.sollalor.adx.utils.getAppVersionName
import com.sollalor.adx.utils.setCount
import com.sollalor.adx.utils._appId
import com.sollalor.adx.utils._appVersionCode
import com.sollalor.adx.utils._appVersionName
import com.sollalor.adx.utils._session
import com.sollalor.adx.utils._userId
import com.sollalor.fcm.FCMService
import org.json.JSONObject
import sollalor.containers.getContextContainer
import sollalor.frameworks.utils.AppEnvironment
import sollalor.frameworks.utils.AppEnvironmentEnum

abstract class SollalorApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        // This is set before setupApp so that the value is already in place during setup.
        HASH_UMP_TEST = "F7EB8E91BAB6191FA8F87015557D41A5"
        setupApp(this, "remove_ad")
    }

    fun setupApp(
        application: SollalorApplication,
        idProducts: String
    ) {
        // The application argument is used only here; the other calls use this instance directly.
        setCount(application, KEY_TRACKING, 1)
        PRODUCTS = idProducts

        // Only non-testing builds overwrite the config version defaults with "default"; testing
        // builds keep their existing values.
        if (!IS_TESTING) {
            AD_CONFIG_VERSION_DEFAULT = "default"
            DATA_CONFIG_VERSION_DEFAULT = "default"
            AppEnvironment.setup(AppEnvironmentEnum.Main)
        } else {
            AppEnvironment.setup(AppEnvironmentEnum.Testing)

        }
        _appId = getPackageName()
        _appVersionCode = getAppVersionCode().toString()
        _appVersionName = getAppVersionName()

        _userId = getUserID()
        // The session id is the process start time in epoch milliseconds as a string, so it
        // changes on every launch.
        _session = System.currentTimeMillis().toString()

        val app = this
        // The analytics user id comes from the container's getUserID rather than from _userId.
        getContextContainer {
            FirebaseAnalytics.getInstance(app).setUserId(it.getUserID().toString())
        }

        // This is a single global hook, so each call to setupApp replaces the earlier handler.
        FCMService.newMessageReceived = {
            Log.e("newMessageReceived", it.toString())
            app.onNewMessageReceived(it)
        }
    }

    abstract fun onNewMessageReceived(jsonMessageReceived: JSONObject)
}
