package com.torberex.app

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.startup.InitializationProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.torberex.app.init.DomainInitializerEntryPoint
import com.torberex.data.NetworkDomain
import com.torberex.design.system.TorberexDialog
import com.torberex.presentation.auth.signin.SignInFragment
import com.torberex.presentation.auth.signin.SignInIntent
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.stub.server.StubServer
import org.junit.Assert.fail
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor

/**
 * Runs the app as the manifest starts it (TorberexApplication, its initializers, MainActivity) against
 * the stand-in server, which the app reaches through its own domain settings, and opens screens the
 * way the app does (its deep links through the nav host).
 */
class AppHarness {

    val server: StubServer = StubServer.start()

    init {
        rebindComposeDispatcher()
        PlatformUrlHandlers.install()
        // The platform creates the manifest's providers at process start; Robolectric leaves that to
        // the test. androidx.startup's provider runs the app's initializers (app/init).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.torberex.app.androidx-startup")
        // Crashlytics passes an uncaught exception on to the platform's handler, and exits when there is none (a JVM
        // has none): as before it, the exception is printed and the test goes on.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
        // Firebase Sessions (Crashlytics') binds its lifecycle service, which the platform starts; Robolectric binds
        // nothing unless told, so the bind gets the manifest's service, started as the platform would.
        val app = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST") // the library's service class is internal to it
        val service = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
        val sessions = Robolectric.buildService(service).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, service), sessions.onBind(Intent(app, service)))
        // Firebase's provider starts FirebaseApp, whose push token a signed-in user's splash asks for.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.torberex.app.firebaseinitprovider")
        NetworkDomain.init(isChina = false, isDebug = true, cachedDomain = server.baseUrl(), cachedSocket = "")
        // The chat socket's address is the app's stored socket-domain setting, which DomainInitializer keeps once set.
        runBlocking {
            DomainInitializerEntryPoint.resolve(RuntimeEnvironment.getApplication())
                .updateCurrentSocketDomainUseCase()(server.socketUrl())
        }
    }

    lateinit var controller: ActivityController<MainActivity>

    val activity: MainActivity get() = controller.get()

    val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    val navController: NavController get() = navHost.navController

    /** The screen that the nav host shows now. */
    val currentScreen: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment

    /** Starts MainActivity and waits until the splash has handed over to the home tabs. */
    fun start(beforeSplash: (NavController) -> Unit = {}): AppHarness {
        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        beforeSplash(navController)
        controller.start().postCreate(null).resume().visible()
        awaitUntil("the home screen") { navController.currentDestination?.id == com.torberex.presentation.common.R.id.home }
        return this
    }

    /** Opens [link] from the current screen, as the app's own screens do, and returns the new screen. */
    fun open(link: DeepLink): Fragment {
        val from = currentScreen ?: navHost
        from.deepLink(link)
        awaitUntil("the screen of $link") { currentScreen != null && currentScreen !== from && currentScreen!!.isResumed }
        return currentScreen!!
    }

    /**
     * Makes an e-mail account on the server (with [points] granted) and signs in with it on the app's sign-in screen, as a
     * user does; returns the account's user id.
     */
    fun signIn(email: String = "tester@example.org", password: String = "Secret123!", points: Int = 0): Long {
        val userId = server.createAccount(email, password)
        // Points granted before the sign-in are in the user that the app fetches and keeps then.
        if (points > 0) server.grantPoints(email, points)
        signInAgain(email, password)
        return userId
    }

    /** Signs in on the app's sign-in screen, as a user does, with an account that already exists. */
    fun signInAgain(email: String, password: String = "Secret123!") {
        val screen = open(DeepLink.Auth) as SignInFragment
        screen.setIntent(SignInIntent.IdChanged(email))
        screen.setIntent(SignInIntent.PasswordChanged(password))
        screen.setIntent(SignInIntent.SignInClicked)
        awaitUntil("the sign-in to finish") { currentScreen !== screen }
    }

    /** Waits for the alert that [host] shows and taps its positive button, as the user does. */
    fun confirmAlert(host: Fragment) {
        fun dialog() = host.childFragmentManager.findFragmentByTag("TorberexDialog") as? TorberexDialog
        awaitUntil("the alert") { dialog()?.isResumed == true }
        dialog()!!.requireDialog().findViewById<View>(com.torberex.design.system.R.id.tv_positive)!!.performClick()
    }

    /**
     * Waits for the app's next permission request (the system's dialog) and answers it as the user does, allowing all
     * or none ([allow]), through the platform's result for it; returns the permissions asked for.
     */
    fun answerPermissionRequest(allow: Boolean): List<String> {
        val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        val shadow = shadowOf(activity)
        var request: Intent? = null
        awaitUntil("a permission request") {
            request = generateSequence { shadow.nextStartedActivityForResult }.map { it.intent }
                .firstOrNull { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
            request != null
        }
        val asked = request!!.getStringArrayExtra(names)!!
        if (allow) shadowOf(activity.application).grantPermissions(*asked)
        val answer = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadow.receiveResult(request, Activity.RESULT_OK, Intent().putExtra(names, asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { answer }))
        return asked.toList()
    }

    /** Runs the main looper (and lets the app's background work go on) until [condition] holds. */
    fun awaitUntil(what: String, timeoutMs: Long = 40_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            runMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Runs the main looper's due tasks, at most a bounded number: a screen's endless animation (the
     * arcade intro's slideshow) keeps posting frames at the same instant, so running until idle would
     * never end; nor may it end in a call of idle(), which can meet the next frame and run it forever.
     */
    private fun runMainLooper() {
        val main = shadowOf(Looper.getMainLooper())
        var tasks = 0
        while (!main.isIdle && tasks++ < 1_000) main.runOneTask()
        if (!layOutCompose) return
        val windows = WindowManagerGlobal.getInstance()
        windows.viewRootNames.forEach { windows.getRootView(it)?.let(::layOut) }
    }

    /**
     * Compose measures and places what changed when its view draws; Robolectric draws no frames, so a
     * change shown after the first layout (a lazy list's items among them) is never measured. When set,
     * each run of the main looper lays out the windows' pending Compose content, as Compose's own test
     * rule does under Robolectric. Off by default: screens with endless animations then keep posting
     * frames, which a test's own idleFor never gets past.
     */
    var layOutCompose = false

    @OptIn(ExperimentalComposeUiApi::class)
    private fun layOut(v: View) {
        if (v is ViewRootForTest && v.hasPendingMeasureOrLayout) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layOut(v.getChildAt(i))
    }

    /**
     * Compose keeps one main dispatcher per JVM, bound to the Choreographer of the test that first used
     * it; Robolectric gives each test a new Choreographer and drops the old queue with any callback
     * that the dispatcher was waiting for. Bind it to this test's Choreographer with nothing pending.
     */
    private fun rebindComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = Choreographer.getInstance()
        ReflectionHelpers.setField(dispatcher, "choreographer", choreographer)
        ReflectionHelpers.setField(dispatcher.frameClock, "choreographer", choreographer)
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
    }

    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
    }
}
