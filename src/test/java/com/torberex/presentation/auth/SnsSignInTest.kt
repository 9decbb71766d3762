package com.torberex.presentation.auth

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.torberex.app.AppHarness
import com.torberex.presentation.auth.databinding.HolderSignInBinding
import com.torberex.presentation.auth.selector.SignUpSelectFragment
import com.torberex.presentation.auth.signin.SignInAdapter
import com.torberex.presentation.auth.signin.SignInFragment
import com.torberex.presentation.auth.signin.SignInIntent
import com.torberex.presentation.auth.signup.SignUpIntent
import com.torberex.presentation.auth.signup.sns.SignUpBySnsFragment
import com.torberex.app.wxapi.WXEntryActivity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.net.Proxy
import java.net.ProxySelector
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.SocketAddress
import java.util.concurrent.atomic.AtomicBoolean
import java.net.URI
import java.io.IOException
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import com.torberex.presentation.auth.sns.auth.GoogleAuth
import com.torberex.presentation.common.deeplink.DeepLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.facebook.FacebookActivity
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.FacebookInitProvider
import com.kakao.sdk.auth.AuthCodeHandlerActivity
import com.torberex.app.init.DomainInitializerEntryPoint
import java.net.HttpURLConnection
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * Sign-in and sign-up with each SNS provider that the sign-in screens offer (Google, WeChat, Facebook,
 * Kakao, Apple). The providers' own activities and pages cannot run here: the app's provider code
 * starts them, and the test answers them as they do (Google's account, WeChat's and Kakao's code,
 * Apple's posted form, Facebook's login dialog's redirect, from the providers' stand-ins); from there the
 * app signs in, or signs up, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SnsSignInTest {

    private val app = AppHarness()

    private val defaultProxySelector = ProxySelector.getDefault()
    private val defaultSslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    @After
    fun stop() {
        app.stop()
        ProxySelector.setDefault(defaultProxySelector)
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSslSocketFactory)
        listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
            .forEach { System.clearProperty(it) }
    }

    /** The account that Google's sign-in activity hands back, in its parcel form. */
    private fun googleAccount(id: String, email: String): GoogleSignInAccount {
        val parcel = Parcel.obtain()
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeInt(parcel, 1, 3)
        SafeParcelWriter.writeString(parcel, 2, id, false)
        SafeParcelWriter.writeString(parcel, 3, "token-$id", false)
        SafeParcelWriter.writeString(parcel, 4, email, false)
        SafeParcelWriter.writeString(parcel, 5, "Sns Tester", false)
        SafeParcelWriter.writeString(parcel, 9, email, false)
        SafeParcelWriter.writeTypedList(parcel, 10, listOf<Scope>(), false)
        SafeParcelWriter.finishObjectHeader(parcel, header)
        parcel.setDataPosition(0)
        return GoogleSignInAccount.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    /** Taps the Google icon of a screen's SNS list, as the user does. */
    private fun tapGoogle(list: RecyclerView) = tap(list) { it is SignType.GOOGLE }

    /** Taps the icon of the first sign type of a screen's SNS list that [type] accepts. */
    private fun tap(list: RecyclerView, type: (SignType) -> Boolean) {
        val adapter = list.adapter as SignInAdapter
        app.awaitUntil("the SNS icons") {
            val position = adapter.currentList.indexOfFirst(type)
            position >= 0 && list.findViewHolderForAdapterPosition(position) != null
        }
        val position = adapter.currentList.indexOfFirst(type)
        HolderSignInBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView).ivIcon.performClick()
    }

    /** Waits for the activity that the app started for a result with [requestCode]. */
    private fun startedForResult(requestCode: Int): org.robolectric.shadows.ShadowActivity.IntentForResult {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        app.awaitUntil("the activity for request $requestCode") {
            started = generateSequence { shadowOf(app.activity).nextStartedActivityForResult }
                .firstOrNull { it.requestCode == requestCode } ?: started
            started != null
        }
        return started!!
    }

    /** Answers the Google sign-in activity that the app started, with [result] (null: the user backed out). */
    private fun answerGoogle(result: Intent?) {
        shadowOf(app.activity).receiveResult(startedForResult(GoogleAuth.RequestGoogleSignIn).intent,
            if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
    }

    private fun awaitHome(what: String = "home") =
        app.awaitUntil(what) { app.navController.currentDestination?.id == com.torberex.presentation.common.R.id.home }

    /** The SNS sign-up that a new account of the provider that [type] accepts is led to, with its languages loaded. */
    private fun snsSignUp(type: (SignType) -> Boolean): SignUpBySnsFragment {
        app.awaitUntil("the SNS sign-up") { app.currentScreen is SignUpBySnsFragment && app.currentScreen!!.isResumed }
        val signUp = app.currentScreen as SignUpBySnsFragment
        assertTrue(type(signUp.viewModel.state.value.signType))
        app.awaitUntil("the native languages") { signUp.viewModel.state.value.nativeLanguageList.isNotEmpty() }
        return signUp
    }

    /** Finishes the SNS sign-up with this ID, a native language from the dropdown and the terms, and waits for home. */
    private fun SignUpBySnsFragment.signUpAs(id: String) {
        setIntent(SignUpIntent.IdChanged(id))
        // The native language is taken from the field's dropdown, as the user does.
        val language = binding.inputNativeLanguage.editText as AutoCompleteTextView
        language.showDropDown()
        app.awaitUntil("the language list") { language.isPopupShowing }
        language.listSelection = 0
        language.performCompletion()
        setIntent(SignUpIntent.AllowAllChanged(true))
        app.awaitUntil("sign-up enabled") { viewModel.state.value.enableSignUp }
        binding.layoutSignupButton.btnSignUp.performClick()
        awaitHome()
    }

    /** Signs in again with the provider that [type] accepts, played by [answer]: a known account goes home, not to sign-up. */
    private fun signInAgain(type: (SignType) -> Boolean, answer: () -> Unit) {
        val again = app.open(DeepLink.Auth) as SignInFragment
        tap(again.binding.rvSns, type)
        answer()
        awaitHome("home again")
        assertFalse(app.currentScreen is SignUpBySnsFragment)
    }

    private fun signedInAccount(id: String, email: String) =
        Intent().putExtra("googleSignInAccount", googleAccount(id, email))

    @Test
    fun aNewGoogleAccountSignsUpFromTheSignUpChoiceAndLaterSignsInWithGoogle() {
        app.start()
        val signIn = app.open(DeepLink.Auth) as SignInFragment
        signIn.setIntent(SignInIntent.SignUpClicked)
        app.awaitUntil("the sign-up choice") { app.currentScreen is SignUpSelectFragment && app.currentScreen!!.isResumed }
        val choice = app.currentScreen as SignUpSelectFragment
        tapGoogle(choice.binding.rvSns)
        answerGoogle(signedInAccount("g-1001", "sns@example.org"))

        val signUp = snsSignUp { it is SignType.GOOGLE }
        assertEquals("sns@example.org", signUp.viewModel.state.value.email)
        assertFalse(signUp.viewModel.state.value.isInputEmailVisible)
        signUp.signUpAs("snsuser1")
        assertTrue(URL("${app.server.baseUrl()}/api/1.2/auth/check?email=sns@example.org&lang_id=17").readText().contains("true"))

        signInAgain({ it is SignType.GOOGLE }) { answerGoogle(signedInAccount("g-1001", "sns@example.org")) }
    }

    @Test
    fun aGoogleSignInThatTheUserBacksOutOfKeepsTheSignInScreen() {
        app.start()
        val signIn = app.open(DeepLink.Auth) as SignInFragment
        tapGoogle(signIn.binding.rvSns)
        answerGoogle(null)
        app.awaitUntil("the screen to settle") { !signIn.viewModel.state.value.visibleProgressBar }
        assertSame(signIn, app.currentScreen)
    }

    /**
     * WeChat as this machine has it: the WeChat app installed (signed as the SDK checks), and its OAuth
     * server reached through the JVM's proxy and trust settings at the stand-in server's stand-in.
     */
    private fun setUpWeChat() {
        val signature = ReflectionHelpers.getStaticField<String>(
            Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE")
        shadowOf(app.activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(signature))
        })
    }

    /**
     * The sign-in providers' servers (WeChat's OAuth, Kakao's OAuth and API, Facebook's Graph API) as this
     * machine reaches them: through the JVM's proxy and trust settings, at the stand-in server's stand-ins.
     */
    private fun pointAtSignInStandIns() {
        val hosts = setOf("api.weixin.qq.com", "kauth.kakao.com", "kapi.kakao.com", "graph.facebook.com")
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host in hosts) listOf(Proxy(Proxy.Type.HTTP, app.server.signInProxy()))
                else defaultProxySelector.select(uri)

            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
        val store = app.server.signInTrustStore()
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // HttpsURLConnection keeps the default socket factory that it first made in this JVM.
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
            init(KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "stand-in".toCharArray()) } })
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(
            SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
    }

    /** Waits for the request that the WeChat SDK sends to the WeChat app, and answers it as WeChat does. */
    private fun answerWeChat(openId: String) {
        val app0 = org.robolectric.RuntimeEnvironment.getApplication()
        var request: Intent? = null
        app.awaitUntil("the WeChat SDK's request to WeChat") {
            request = generateSequence { shadowOf(app0).nextStartedActivity }
                .firstOrNull { it.component?.packageName == "com.tencent.mm" } ?: request
            request != null
        }
        val response = SendAuth.Resp().apply {
            errCode = 0
            code = app.server.wechatAuthorize(openId, "Wei Tester")
            state = "torberex_login"
        }
        MMessageActV2.send(app.activity, MMessageActV2.Args().apply {
            targetPkgName = app.activity.packageName
            content = "weixin://sendresp?appid=YOUR_WEIXIN_APP_ID"
            bundle = Bundle().also { response.toBundle(it) }
                .apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        val callback = generateSequence { shadowOf(app0).nextStartedActivity }
            .first { it.component?.className == WXEntryActivity::class.java.name }
        Robolectric.buildActivity(WXEntryActivity::class.java, callback).setup()
    }

    /**
     * The WeChat SDK's classes carry no stack map frames (Android does not need them), so the JVM refuses
     * them; Robolectric's instrumentation writes them again with frames.
     */
    @Test
    @Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
    fun aWeChatUserSignsUpThroughWeChatsCallbackAndLaterSignsInWithWeChat() {
        pointAtSignInStandIns()
        app.start()
        setUpWeChat()
        val signIn = app.open(DeepLink.Auth) as SignInFragment
        tap(signIn.binding.rvSns) { it is SignType.WEIXIN }
        answerWeChat("wx-open-1")

        snsSignUp { it is SignType.WEIXIN }.signUpAs("wechatuser1")

        signInAgain({ it is SignType.WEIXIN }) { answerWeChat("wx-open-1") }
    }

    /**
     * Back from WeChat, the app cannot reach WeChat's server (the connection is refused); the sign-in screen stays,
     * and the user's next try, once the server can be reached, goes on to sign-up.
     */
    @Test
    @Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
    fun aWeChatSignInThatCannotReachWeChatsServerCanBeTriedAgain() {
        pointAtSignInStandIns()
        val standIns = ProxySelector.getDefault()
        val refusing = InetSocketAddress(InetAddress.getLoopbackAddress(), ServerSocket(0).use { it.localPort })
        val reachable = AtomicBoolean(false)
        val triedWhileDown = AtomicBoolean(false)
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == "api.weixin.qq.com" && !reachable.get()) {
                    triedWhileDown.set(true)
                    listOf(Proxy(Proxy.Type.HTTP, refusing))
                } else standIns.select(uri)

            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
        app.start()
        setUpWeChat()
        val signIn = app.open(DeepLink.Auth) as SignInFragment
        tap(signIn.binding.rvSns) { it is SignType.WEIXIN }
        answerWeChat("wx-open-2")
        app.awaitUntil("the call to WeChat's server") { triedWhileDown.get() }
        assertSame(signIn, app.currentScreen)

        reachable.set(true)
        tap(signIn.binding.rvSns) { it is SignType.WEIXIN }
        answerWeChat("wx-open-2")
        snsSignUp { it is SignType.WEIXIN }
    }

    /** The first WebView in this view's tree. */
    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }

    /**
     * Plays Facebook's login as the SDK meets it without the Facebook app: the login activity that the app
     * started (for the app, as the platform starts it) shows Facebook's login dialog in its web dialog, whose
     * page redirects, once this Facebook user agrees, to the address that Facebook's stand-in gives; the
     * activity's result goes back to the app.
     */
    private fun answerFacebook(id: String, email: String) {
        val login = startedForResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode())
        val controller = Robolectric.buildActivity(FacebookActivity::class.java, login.intent)
        shadowOf(controller.get()).setCallingActivity(app.activity.componentName)
        controller.setup()
        fun shown() = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .firstNotNullOfOrNull { it.window?.decorView?.webView() }
        app.awaitUntil("Facebook's login dialog") { shown()?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = shown()!!
        val redirect = app.server.facebookAuthorize(shadowOf(web).lastLoadedUrl, id, email, "Fay")
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect)
        app.awaitUntil("Facebook's login to finish") { controller.get().isFinishing }
        val done = shadowOf(controller.get())
        shadowOf(app.activity).receiveResult(login.intent, done.resultCode, done.resultIntent)
    }

    /**
     * Facebook's SDK starts from its init provider with the manifest's app id and client token; its Graph
     * requests (the user's profile that FacebookAuth reads) go to Facebook's stand-in. The SDK keeps the
     * token of its login, so signing in again skips the login dialog and reads the profile with it.
     */
    @Test
    fun aFacebookUserSignsUpThroughFacebooksLoginAndLaterSignsInWithFacebook() {
        pointAtSignInStandIns()
        // The platform creates the manifest's providers at process start; this one starts the Facebook SDK.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.torberex.app.FacebookInitProvider")
        app.start()
        // The system grants the manifest's INTERNET (a normal permission) at install, which the SDK's web login checks.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        val signIn = app.open(DeepLink.Auth) as SignInFragment
        tap(signIn.binding.rvSns) { it is SignType.FACEBOOK }
        answerFacebook("10001", "fay@example.org")

        val signUp = snsSignUp { it is SignType.FACEBOOK }
        assertEquals("fay@example.org", signUp.viewModel.state.value.email)
        signUp.signUpAs("fbuser1")

        signInAgain({ it is SignType.FACEBOOK }) {}
    }

    /**
     * Waits for Kakao's sign-in page that the Kakao SDK opens in the browser, and comes back through its
     * redirect with the code that the page hands over once this Kakao user agrees.
     */
    private fun answerKakao(id: Long, email: String) {
        var page: Intent? = null
        app.awaitUntil("Kakao's sign-in page") {
            page = generateSequence { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.data?.host == "kauth.kakao.com" } ?: page
            page != null
        }
        val redirect = Uri.parse(page!!.data!!.getQueryParameter("redirect_uri")).buildUpon()
            .appendQueryParameter("code", app.server.kakaoAuthorize(id, email)).build()
        Robolectric.buildActivity(AuthCodeHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).setup()
    }

    @Test
    fun aKakaoUserSignsUpThroughKakaosSignInPageAndLaterSignsInWithKakao() {
        pointAtSignInStandIns()
        app.start()
        val signIn = app.open(DeepLink.Auth) as SignInFragment
        tap(signIn.binding.rvSns) { it is SignType.KAKAO }
        answerKakao(4242, "kay@example.org")
        snsSignUp { it is SignType.KAKAO }.signUpAs("kakaouser1")

        signInAgain({ it is SignType.KAKAO }) { answerKakao(4242, "kay@example.org") }
    }

    /**
     * Plays the web view of Sign in with Apple: Apple's authorize page that the app loaded posts its form
     * (from Apple's stand-in) to the server's callback, and the app reads the callback page's text.
     */
    private fun answerApple(id: String, email: String) {
        fun shown() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? WebView
        app.awaitUntil("Apple's sign-in page") { shown()?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = shown()!!
        val page = shadowOf(web).lastLoadedUrl
        val callback = Uri.parse(page).getQueryParameter("redirect_uri")!!
        val body = (URL(callback).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write(app.server.appleAuthorize(page, id, email, "Ann").toByteArray()) }
            inputStream.bufferedReader().use { it.readText() }
        }
        shadowOf(web).webViewClient.onPageFinished(web, callback)
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(body))
    }

    @Test
    fun anAppleUserSignsUpThroughApplesPageAndLaterSignsInWithApple() {
        app.start()
        // The debug build's domain setting, which the Apple page's redirect names, points at the stand-in server.
        runBlocking {
            DomainInitializerEntryPoint.resolve(app.activity).updateCurrentDomainUseCase()(app.server.baseUrl())
        }
        val signIn = app.open(DeepLink.Auth) as SignInFragment
        tap(signIn.binding.rvSns) { it is SignType.APPLE }
        answerApple("apple-001", "ann@example.org")
        snsSignUp { it is SignType.APPLE }.signUpAs("appleuser1")

        signInAgain({ it is SignType.APPLE }) { answerApple("apple-001", "ann@example.org") }
    }
}
