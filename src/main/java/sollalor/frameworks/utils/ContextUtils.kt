/*
 * Bundles an Android Context with a CacheUtils, IdContainer and UserContainer supplied at
 * construction, and hands each back through a plain getter returning the stored instance.
 */
package sollalor.frameworks.utils

import android.content.Context
import sollalor.containers.IdContainer
import sollalor.containers.UserContainer

class ContextUtils(
    private val context: Context,
    private val cacheUtils: CacheUtils,
    private val idContainer: IdContainer,
    private val userContainer: UserContainer
) {
    fun getCacheUtils(): CacheUtils = cacheUtils
    fun getContext(): Context = context
    fun getIdContainer(): IdContainer = idContainer
    fun getUserContainer(): UserContainer = userContainer
}
