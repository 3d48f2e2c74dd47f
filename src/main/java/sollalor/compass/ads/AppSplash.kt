/*
 * Runs the launch flow. It seeds a default compass background, shows the app version, starts the
 * ad library, plays a splash ad and opens language setup when that ad closes. Later steps arrive
 * as in-app messages: the language result saves the chosen code and either shows the intro or goes
 * to MainActivity, and intro completion shows an ad before going to MainActivity. The receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package sollalor.compass.ads

import android.os.Bundle
import com.sollalor.adx.activities.IntroPager
import com.sollalor.adx.activities.ShowType
import com.sollalor.adx.activities.SplashActivity
import com.sollalor.adx.activities.SollalorActivity
import com.sollalor.adx.activities.startActivityAskNotifyPermission
import com.sollalor.adx.objecs.ByDialog
import com.sollalor.adx.objecs.ByNone
import com.sollalor.adx.objecs.actionSourceTracking
import com.sollalor.adx.objecs.clearStackAndGoActivity
import com.sollalor.adx.objecs.loadAndShowAdWait
import com.sollalor.adx.objecs.onAdClose
import com.sollalor.adx.objecs.setCanShowAdOverAll
import com.sollalor.adx.objecs.setIsSplash
import com.sollalor.adx.objecs.setupAdx
import com.sollalor.adx.objecs.setupAppLanguage
import com.sollalor.adx.objecs.showIntroFromPages
import com.sollalor.adx.objecs.SollalorInAppMessage
import com.sollalor.adx.utils.elog
import com.sollalor.adx.utils.getAppVersionCode
import com.sollalor.adx.utils.getAppVersionName
import com.sollalor.adx.utils.MyCache
import com.sollalor.compass.R
import com.sollalor.compass.databinding.ActivityOpenAppBinding
import sollalor.compass.Utils.contextLanguage
import sollalor.compass.Utils.getData
import sollalor.compass.Utils.setData
import sollalor.compass.activities.MainActivity
import sollalor.compass.model.Compass

class AppSplash : SplashActivity() {
    lateinit var activityOpenAppBinding: ActivityOpenAppBinding

    companion object {
        /**
         * Builds a three-page intro. Page texts are read from contextLanguage().resources rather
         * than the activity's own resources, and only the first page uses a raw resource, paired
         * with the true flag.
         */
        fun showIntro(context: SollalorActivity, showType: ShowType) {
            context.showIntroFromPages(showType , "Intro_Top_Small", "Intro_Bottom_Small", R.drawable.bg_tut,
                IntroPager(true, R.raw.compas_tutorial, context.contextLanguage().resources.getString(R.string.title_tut_1), R.color.colorWhile, context.contextLanguage().resources.getString(R.string.body_tut_1), R.color.colorWhile),
                IntroPager(false, R.drawable.im_tut_2, context.contextLanguage().resources.getString(R.string.title_tut_2), R.color.colorWhile, context.contextLanguage().resources.getString(R.string.body_tut_2), R.color.colorWhile),
                IntroPager(false, R.drawable.im_tut_3, context.contextLanguage().resources.getString(R.string.title_tut_3), R.color.colorWhile, context.contextLanguage().resources.getString(R.string.body_tut_3), R.color.colorWhile)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityOpenAppBinding = ActivityOpenAppBinding.inflate(layoutInflater)
        setContentView(activityOpenAppBinding.root)
        // When no background is stored yet, a bundled asset image is saved so the other screens
        // have a URI to load.
        if (getData(this, Compass.BACKGROUND) == "") {
            setData(this, Compass.BACKGROUND, "file:///android_asset/compass_background/1.png")
        }
        // For example, version code 12 and version name 1.2.0 give Version 12(1.2.0).
        activityOpenAppBinding.tvAppVersion.text = "Version ${getAppVersionCode()}(${getAppVersionName()})"

        setIsSplash(true)
        setCanShowAdOverAll(true)
        val splash = this

        // The callbacks are nested so each step waits for the one before: source tracking runs
        // after setup, and language setup runs only after the splash ad closes.
        setupAdx {
            elog("--------setupadx")
            actionSourceTracking(intent) {
                loadAndShowAdWait("Splash_OpenApp_Full", ByNone(onAdClose {
                    setupAppLanguage("Language_Top_Small", "Language_Bottom_Medium")
                }))
            }
        }



        SollalorInAppMessage.receiver(this) {
            elog("onAppMessage", it.key, it.datas.map { item -> "${item.key}: ${item.value}" })

            when (it.key) {
                "hihoay:setup_language" -> {
                    // getValue throws if a key is missing, and the as Boolean casts below throw if
                    // the value is not a Boolean, so each message must carry these keys with these
                    // types.
                    MyCache.putStringValueByName(splash, "Language_code", it.datas.getValue("langCode").toString())
                    if (it.datas.getValue("isModified") as Boolean) {
                        showIntro(splash, ShowType.Once)
                    } else {
                        goToMain()
                    }
                }
                "hihoay:intro_screen" -> {
                    // If isDone is false, nothing happens for this message.
                    if (it.datas.getValue("isDone") as Boolean) {
                        loadAndShowAdWait("Intro_Skip_Full", ByDialog(onAdClose {
                            goToMain()
                        }))
                    }
                }
            }
        }
    }

    private fun goToMain() {
        startActivityAskNotifyPermission {
            clearStackAndGoActivity(MainActivity::class.java)
        }
    }

    /**
     * Removes the receiver that onCreate registered with this activity.
     */
    override fun onDestroy() {
        SollalorInAppMessage.unregister(this)
        super.onDestroy()
    }
}
