/*
 * Redeems a coupon using a recommend code. It follows the same steps as SubmitCouponClickListener,
 * but reads etInputRecommend, calls getCouponByRecoCode and uses RecommendDismissErrorHandler. The
 * dialog is closed in the success block, and the error handler also closes it.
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

internal class SubmitRecommendClickListener(
    private val binding: FragmentCouponBinding,
    private val owner: CouponFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        KeyboardUtil.hideKeyboard(owner.requireContext(), binding.etInputRecommend)
        // Trims characters up to ' ' from both ends, so "\tREF9 " becomes "REF9".
        val recommendCode = binding.etInputRecommend.text.toString().trim { it <= ' ' }

        // Input of only spaces enabled the button but ends here, before any dialog or request.
        if (recommendCode.isEmpty()) {
            return
        }

        val progressDialog = ProgressDialogs.create(owner.requireContext(), LangSet["msg_wait"])
        progressDialog.show()

        ApiUtil.request(owner, {
            val userAPI: UserAPI = p_2.e(owner).d().b(j0.b(RecommendApiTypeToken), null)
            val lang = LanguageSettings.getLang()
            // Only the request and reading its body go through runInBackground, and the result is
            // the raw body string.
            val result = CoroutineUtils.runInBackground {
                userAPI.getCouponByRecoCode(recommendCode, lang).string()
            }

            // Dismissed before parsing, so a malformed body cannot leave the dialog showing.
            progressDialog.dismiss()

            try {
                val jsonObj = JSONObject(result)

                // The response must contain a user_point object. Otherwise JSONException is
                // printed, and the cache and toast are skipped.
                val pointInfoJsonObj = jsonObj.getJSONObject("user_point")
                val pointInfo =
                    Gson().fromJson(pointInfoJsonObj.toString(), PointInfo::class.java)
                // Overwrites the cached pointInfo with the point info parsed from user_point.
                UserCache.getInfo().pointInfo = pointInfo

                ToastUtils.showToast(owner.requireContext(), LangSet["registered"])
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, RecommendDismissErrorHandler(progressDialog))
    }
}
