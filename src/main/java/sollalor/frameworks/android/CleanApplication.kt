/*
 * Application subclass whose onCreate only calls the superclass and adds no startup work.
 */
package sollalor.frameworks.android

import android.app.Application

class CleanApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }


}
