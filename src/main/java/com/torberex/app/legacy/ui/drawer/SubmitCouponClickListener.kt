/*
 * Redeems a typed coupon. The click trims the field, shows a wait dialog, asks UserAPI for the
 * coupon inside ApiUtil.request, and stores the returned user_point object in UserCache. On
 * success the block closes the dialog itself; CouponDismissErrorHandler, passed as the error
 * handler, also closes it.
 */
package com.torberex.app.legacy.ui.drawer

import android.view.View
import com.torberex.app.a0.LanguageSettings
import com.torberex.app.c0.KeyboardUtil
import com.torberex.app.m.FragmentCouponBinding
import com.torberex.app.network.api.UserAPI
import com.torberex.app.network.model.UserCache
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.s.ApiUtil
import com.torberex.app.s.CoroutineUtils
import com.torberex.app.s.ToastUtils
import com.torberex.app.widgets.ProgressDialogs
import com.torberex.entity.PointInfo
import com.google.gson.Gson
import n.a.a.j0
import n.a.a.p_2
import org.json.JSONException
import org.json.JSONObject

internal class SubmitCouponClickListener(
    private val binding: FragmentCouponBinding,
    private val owner: CouponFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        KeyboardUtil.hideKeyboard(owner.requireContext(), binding.etInputCoupon)
        // The predicate strips spaces and control characters from both ends, so " AB12 " becomes
        // "AB12".
        val coupon = binding.etInputCoupon.text.toString().trim { it <= ' ' }

        // Input of only spaces gets past the watcher but stops here, before any dialog or request.
        if (coupon.isEmpty()) {
            return
        }

        val progressDialog = ProgressDialogs.create(owner.requireContext(), LangSet["msg_wait"])
        progressDialog.show()

        ApiUtil.request(owner, {
            val userAPI: UserAPI = p_2.e(owner).d().b(j0.b(CouponApiTypeToken), null)
            val lang = LanguageSettings.getLang()
            // The network call and body read run through runInBackground, and the response body
            // comes back as a string.
            val result = CoroutineUtils.runInBackground {
                userAPI.getCoupon(coupon, lang).string()
            }

            // Closed before parsing, so the dialog goes away even if the JSON turns out to be
            // malformed.
            progressDialog.dismiss()

            try {
                val jsonObj = JSONObject(result)

                // A missing user_point key or a non-object value throws JSONException. The
                // exception is printed, and the cache update and toast are skipped.
                val pointInfoJsonObj = jsonObj.getJSONObject("user_point")
                val pointInfo =
                    Gson().fromJson(pointInfoJsonObj.toString(), PointInfo::class.java)
                // Replaces the cached pointInfo with the parsed value.
                UserCache.getInfo().pointInfo = pointInfo

                ToastUtils.showToast(owner.requireContext(), LangSet["registered"])
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, CouponDismissErrorHandler(progressDialog))
    }

}
