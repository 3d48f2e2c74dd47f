/*
 * Builds one process-wide container that creates the repository, user, session and session-event
 * containers from a Context, logs in, connects a socket and turns socket traffic into app
 * messages. getInstance constructs it under a lock and, unless Singleton.isLogin is already true,
 * calls login, which blocks the calling thread and ends by calling connectSocket. When the socket
 * connects it sends CONTEXT_INITED_EVENT, and the handler set up in init answers with
 * firstTracking, which sets Singleton.firstTracking and records an open_app event.
 * getContextContainer waits for that flag before passing the container to its callback on the main
 * thread.
 */
package sollalor.containers

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import sollalor.adaptors.mapper.SessionEventMapper
import sollalor.entities.AppMessage
import sollalor.entities.Singleton
import sollalor.frameworks.socket.AppSocket
import sollalor.frameworks.utils.AppEnvironment
import sollalor.frameworks.utils.AppMessageUtils
import sollalor.frameworks.utils.NetworkReceiver
import sollalor.frameworks.utils.elog
import sollalor.frameworks.utils.getCacheUtils
import sollalor.frameworks.utils.getNetworkUtils
import sollalor.frameworks.utils.upCount
import sollalor.frameworks.utils.waitUntilConditionMet
import kotlin.collections.emptyMap
import kotlin.collections.mapOf

/**
 * The constructor is private, so instances come only from getInstance.
 */
class ContextContainer private constructor(val context: Context) {

    lateinit var userContainer: UserContainer
    lateinit var userSessionContainer: UserSessionContainer
    lateinit var sessionEventContainer: SessionEventContainer
    lateinit var repositoryContainer: RepositoryContainer

    /**
     * The repository container is built first because the other three containers take it. The
     * message handler is set up here, before getInstance calls login, so the CONTEXT_INITED_EVENT
     * sent after the socket connects already has a handler.
     */
    init {
        AppEnvironment.applicationContext = context

        // This is a JVM-wide system property, so it affects every socket the process opens after
        // this point, not only this container's.
        System.setProperty("java.net.preferIPv4Stack", "true")

        repositoryContainer = RepositoryContainer(context)
        userContainer = UserContainer(repositoryContainer)
        userSessionContainer = UserSessionContainer(repositoryContainer)
        sessionEventContainer = SessionEventContainer(repositoryContainer)

        AppMessageUtils.unregister(context)
        AppMessageUtils.receiver(context) {
            when(it.message){
                // In this code only connectSocket's connect callback sends this event, so tracking
                // starts only after a socket connection.
                AppEnvironment.CONTEXT_INITED_EVENT -> {
                    firstTracking()
                    elog("Context Inited!")
                }
                AppEnvironment.NETWORK_CONNECTED -> {
                    elog("Context NETWORK_CONNECTED!")
                }
                AppEnvironment.NETWORK_DISCONNECTED -> {
                    elog("Context NETWORK_DISCONNECTED!")
                }
            }
        }
    }

    /**
     * When connectivity is gained, NETWORK_CONNECTED is sent only after waitForOnline reports
     * back. The URL reachability check runs in the background and only writes a log line.
     */
    private fun registerNetworkReceiver(context: Context) {
        val networkReceiver = NetworkReceiver { isConnected ->
            if (isConnected) {
                // Mạng có kết nối, bắt đầu chờ đến khi mạng thực sự online
                context.getNetworkUtils().waitForOnline { isNetworkAvailable ->
                    elog("Mạng đã kết nối trở lại!", context.getNetworkUtils().isOnline())
                    GlobalScope.launch {
                        elog("link_check", context.getNetworkUtils().isUrlReachable(AppEnvironment.SERVICE_URL).toString())
                    }
                    AppMessageUtils.send(context, AppMessage(AppEnvironment.NETWORK_CONNECTED, emptyMap()))
                }
            } else {
                AppMessageUtils.send(context, AppMessage(AppEnvironment.NETWORK_DISCONNECTED, emptyMap()))
                elog("Mạng đã bị ngắt!")
            }
        }

        // Đăng ký BroadcastReceiver
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        try {
            context.unregisterReceiver(networkReceiver)
        } catch (e: Exception) {
        }

        context.registerReceiver(networkReceiver, intentFilter)
    }

    /**
     * runBlocking holds the calling thread until the whole sequence ends. If the device is offline
     * it returns false before register, login or socket setup. Any exception also gives false, and
     * connectSocket may then not have run.
     */
    fun login():Boolean {
        return runBlocking {
            try {

                elog("Session setup")

                if(!context.getNetworkUtils().isOnline()){
                    return@runBlocking false
                }

                elog("isRegister " + userContainer.usecase.isRegister())

                if(!userContainer.usecase.isRegister()){
                    userContainer.usecase.register()
                }

                // The stored access token is blanked before every login attempt.
                userContainer.usecase.set_cache(AppEnvironment.ACCESS_TOKEN_KEY,"")
                val loginStatus = userContainer.usecase.login()
                elog("isLogin " + userContainer.usecase.isLogin())
                elog("login_status " + loginStatus)
                if(!loginStatus){
                    // Xóa cache
                    context.getCacheUtils().clear()
                }

                // The socket connects even when loginStatus is false. In that case the cache has
                // already been cleared.
                connectSocket()

                return@runBlocking loginStatus
            }
            catch (e: Exception){
                e.printStackTrace()
            }

            return@runBlocking false
        }
    }

    fun getUserID(): Long {
        return userContainer.usecase.getUserID()
    }

    /**
     * Each call builds a new AppSocket. The first callback runs on connect, and the second
     * forwards every incoming AppMessage unchanged.
     */
    fun connectSocket(){
        AppSocket(context).connect({
            elog("Socket.io Connected!")
            AppMessageUtils.send(context, AppMessage(AppEnvironment.CONTEXT_INITED_EVENT, emptyMap()))
        }, {
            elog("New AppMessage")
            AppMessageUtils.send(context, it)
        })
    }

    private fun firstTracking(){
        // The flag is set before the event is sent, and the send does not wait, so
        // getContextContainer's wait can end even if create later fails.
        runBlocking {
            if(!Singleton.firstTracking){

                Singleton.firstTracking = true

                elog("-----> FirstTracking")

                sessionEventTracking("open_app", datas = mapOf("value" to upCount(context.getCacheUtils(),"open_app",1,0)))
            }
        }
    }

    /**
     * The try only covers building the mapper. Exceptions thrown inside the launched coroutine are
     * not caught here.
     */
    fun sessionEventTracking(event: String, datas: Map<String, Any>) {
        try {
            val sessionEvent = SessionEventMapper()
            sessionEvent.event = event
            sessionEvent.data = datas

            // tracking ở đây sử dụng dữ liệu đã gửi đi, không chờ đợi kết quả trả về
            GlobalScope.launch {
                sessionEventContainer.usecase.create(sessionEvent)
            }
        }catch (e: Exception){
            e.message?.let { elog("sessionEventTracking Exception", it) }
        }
    }

    companion object {

        @Volatile
        private var instance: ContextContainer? = null

        fun getInstance(context: Context): ContextContainer {
            return instance ?: synchronized(this) {
                instance ?: ContextContainer(context).also {

                    // The instance is published before login runs. Other threads that pass the
                    // first null check can therefore get it while login is still in progress.
                    instance = it

                    // Login runs only when a new instance is created. Once an instance exists, a
                    // failed login is not retried through getInstance.
                    if(!Singleton.isLogin){
                        Singleton.isLogin = instance!!.login()
                        MainScope().launch {
                            elog("Logging....")
                        }
                    }
                    else{
                        elog("Log inned....")
                    }

                }
            }
        }
    }

}

// Waits for the first tracking to finish, then hands the container to onReady on the main thread
fun Context.getContextContainer(onReady: (ContextContainer) -> Unit) {
    // When the device is offline nothing is started, and onReady is never called.
    val isOnline = getNetworkUtils().isOnline()
    if (isOnline) {
        GlobalScope.launch {
            // Any exception here, including from the wait, sets Singleton.isLogin to false and
            // onReady is skipped.
            try {
                val contextContainer = ContextContainer.getInstance(this@getContextContainer)
                val start = System.currentTimeMillis()
                // The flag becomes true only through socket connect, then CONTEXT_INITED_EVENT,
                // then firstTracking, so readiness depends on login reaching connectSocket.
                waitUntilConditionMet({ (Singleton.firstTracking) })
                // The elapsed time uses integer division, so 2500 ms is logged as 2s.
                elog("Session oke with..." + (System.currentTimeMillis() - start) / 1000 + "s")
                elog("isOnline " + isOnline)
                // onReady is called through MainScope, which runs it on the main thread.
                MainScope().launch {
                    onReady(contextContainer)
            }
            } catch (e: Exception) {
            Singleton.isLogin = false
            elog("Hết thời gian chờ!")
            }
        }
    }
}
