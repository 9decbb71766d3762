package com.torberex.presentation.auth

import android.app.Activity
import android.content.Intent
import android.os.Parcel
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
import java.net.SocketAddress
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * Sign-in and sign-up with a Google account. Google's sign-in activity cannot run here: the app's own
 * provider code starts it, and the test answers it as that activity does (the account in the result
 * intent); from there the app signs in, or signs up, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SnsSignInTest {

    private val app = AppHarness()

    private val defaultProxySelector = ProxySelector.getDefault()

    @After
    fun stop() {
        app.stop()
        ProxySelector.setDefault(defaultProxySelector)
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

    /** Answers the Google sign-in activity that the app started, with [result] (null: the user backed out). */
    private fun answerGoogle(result: Intent?) {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        app.awaitUntil("Google's sign-in activity") {
            started = generateSequence { shadowOf(app.activity).nextStartedActivityForResult }
                .firstOrNull { it.requestCode == GoogleAuth.RequestGoogleSignIn } ?: started
            started != null
        }
        val google = started!!
        shadowOf(app.activity).receiveResult(google.intent,
            if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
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

        app.awaitUntil("the SNS sign-up") { app.currentScreen is SignUpBySnsFragment && app.currentScreen!!.isResumed }
        val signUp = app.currentScreen as SignUpBySnsFragment
        app.awaitUntil("the native languages") { signUp.viewModel.state.value.nativeLanguageList.isNotEmpty() }
        assertEquals("sns@example.org", signUp.viewModel.state.value.email)
        assertFalse(signUp.viewModel.state.value.isInputEmailVisible)
        signUp.setIntent(SignUpIntent.IdChanged("snsuser1"))
        signUp.setIntent(SignUpIntent.NativeLanguageSelected(signUp.viewModel.state.value.nativeLanguageList.first().local))
        signUp.setIntent(SignUpIntent.AllowAllChanged(true))
        app.awaitUntil("sign-up enabled") { signUp.viewModel.state.value.enableSignUp }
        signUp.binding.layoutSignupButton.btnSignUp.performClick()
        app.awaitUntil("home") { app.navController.currentDestination?.id == com.torberex.presentation.common.R.id.home }
        assertTrue(URL("${app.server.baseUrl()}/api/1.2/auth/check?email=sns@example.org&lang_id=17").readText().contains("true"))

        val again = app.open(DeepLink.Auth) as SignInFragment
        tapGoogle(again.binding.rvSns)
        answerGoogle(signedInAccount("g-1001", "sns@example.org"))
        app.awaitUntil("home again") { app.navController.currentDestination?.id == com.torberex.presentation.common.R.id.home }
        assertFalse(app.currentScreen is SignUpBySnsFragment)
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

    private fun pointAtWeChatStandIn() {
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == "api.weixin.qq.com") listOf(Proxy(Proxy.Type.HTTP, app.server.wechatProxy()))
                else defaultProxySelector.select(uri)

            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
        System.setProperty("javax.net.ssl.trustStore", app.server.wechatTrustStore().path)
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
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
        pointAtWeChatStandIn()
        app.start()
        setUpWeChat()
        val signIn = app.open(DeepLink.Auth) as SignInFragment
        tap(signIn.binding.rvSns) { it is SignType.WEIXIN }
        answerWeChat("wx-open-1")

        app.awaitUntil("the SNS sign-up") { app.currentScreen is SignUpBySnsFragment && app.currentScreen!!.isResumed }
        val signUp = app.currentScreen as SignUpBySnsFragment
        assertTrue(signUp.viewModel.state.value.signType is SignType.WEIXIN)
        app.awaitUntil("the native languages") { signUp.viewModel.state.value.nativeLanguageList.isNotEmpty() }
        signUp.setIntent(SignUpIntent.IdChanged("wechatuser1"))
        signUp.setIntent(SignUpIntent.NativeLanguageSelected(signUp.viewModel.state.value.nativeLanguageList.first().local))
        signUp.setIntent(SignUpIntent.AllowAllChanged(true))
        app.awaitUntil("sign-up enabled") { signUp.viewModel.state.value.enableSignUp }
        signUp.binding.layoutSignupButton.btnSignUp.performClick()
        app.awaitUntil("home") { app.navController.currentDestination?.id == com.torberex.presentation.common.R.id.home }

        val again = app.open(DeepLink.Auth) as SignInFragment
        tap(again.binding.rvSns) { it is SignType.WEIXIN }
        answerWeChat("wx-open-1")
        app.awaitUntil("home again") { app.navController.currentDestination?.id == com.torberex.presentation.common.R.id.home }
        assertFalse(app.currentScreen is SignUpBySnsFragment)
    }
}
