/*
 * Builds the server requests for buying points, confirming or cancelling a point purchase, and
 * redeeming coupons, and queues each one through APIRequestManager.addRequest. Each method joins
 * CURRENT_HOST with a fixed path, and for POST calls also fills a String-to-String parameter map.
 * The class keeps no state, so every call stands alone. Most methods wrap the caller's FLNetwork
 * listeners with the inherited getVolleyJAListener, getVolleyJOListener and getVolleyErrorListener
 * helpers. The cancel and coupon methods hand their raw Volley listeners to the request unchanged.
 * verifyBuyPoints and cancelBuyPoints target the same /points/orders/{id} path, using POST and
 * DELETE.
 */
package com.torberex.app.api;

import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.BaseApplication;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PointsController extends APIController {
    static final private String TAG = PointsController.class.getSimpleName();

    /**
     * The item list comes back as a JSON array, so the response goes through the array wrapper.
     * When Util.isChinaRelease() is true, a billing query parameter is appended. The path
     * otherwise has no query string, so it starts with "?".
     */
    public static void getPointItems(Context context, FLNetwork.ResponseListener<JSONArray> rl, FLNetwork.ErrorListener el) {
        String url = CURRENT_HOST + "/points/buy";

        if (Util.isChinaRelease()) {
            url += "?billing=alipay";
        }

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJAListener(rl), getVolleyErrorListener(el));
    }

    /**
     * The chosen point item id is sent in the path with an empty POST body. The reply is a single
     * JSON object.
     */
    public static void getBuyPointItem(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener el, long pointID) {
        final String url = CURRENT_HOST + "/points/buy/" + pointID;
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, null, getVolleyJOListener(rl), getVolleyErrorListener(el));
    }

    /**
     * 포인트 충전
     *
     * @param context
     * @param rl
     * @param el
     * @param orderID
     * @param billing
     * @param amount
     * @param currencyCode
     * @param proofOfPayment
     * @param payKey
     * @param signType
     * @param sign
     * @param verifySign
     */
    public static void verifyBuyPoints(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener el, String orderID, String billing,
                                  String amount, String currencyCode, String proofOfPayment,
                                  String payKey, String signType, String sign, String verifySign) {
        // orderID is joined into the path as given, so a caller that passes null gets the literal
        // text "null" in the URL. billing, amount and other values are stored even when null,
        // because HashMap accepts null values.
        final String url = CURRENT_HOST + "/points/orders/" + orderID;

        final Map<String, String> params = new HashMap<String, String>();
        params.put("billing", billing);
        params.put("amount", amount);
        params.put("currency_code", currencyCode);
        params.put("proof_of_payment", proofOfPayment);
        params.put("pay_key", payKey);
        params.put("sign_type", signType);
        params.put("sign", sign);

        // verify_sign is optional and is sent only when CharUtil.isValidString accepts it. Every
        // other key is always put in the map.
        if (CharUtil.isValidString(verifySign)) {
            params.put("verify_sign", verifySign);
        }

        // Only billing, amount and currency are logged. The proof, key and signature values are
        // not written to the log.
        LogUtil.d("billing:" + billing + "\namount:" + amount + "\ncurrencyCode:" + currencyCode);
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, getVolleyJOListener(rl), getVolleyErrorListener(el));
    }

    /**
     * This sends a store receipt to a separate endpoint and copies the receipt fields under their
     * own camel-case keys. purchaseTime and purchaseState are numbers turned into text, so 1500
     * becomes "1500".
     */
    public static void vertfyBuyPoints(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener el, String orderId, String packageName, String currencyCode, String productId, long purchaseTime, int purchaseState, String purchaseToken, String signature) {
        final String url = CURRENT_HOST + "/points/buy/iap/play";

        final Map<String, String> params = new HashMap<String, String>();
        params.put("currency_code", currencyCode);
        params.put("orderId", orderId);
        params.put("packageName", packageName);
        params.put("productId", productId);
        params.put("purchaseTime", String.valueOf(purchaseTime));
        params.put("purchaseState", String.valueOf(purchaseState));
        // String.valueOf(Object) turns a null token or signature into the four-letter text "null",
        // so these keys are always present in the map.
        params.put("purchaseToken", String.valueOf(purchaseToken));
        params.put("signature", String.valueOf(signature));

        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, getVolleyJOListener(rl), getVolleyErrorListener(el));
    }


    /**
     * 포인트 충전 취소
     *
     * @param context
     * @param rl
     * @param el
     * @param orderID
     */
    public static void cancelBuyPoints(Context context, Response.Listener rl, Response.ErrorListener el, long orderID) {
        // The long order id is joined into the path, so 42 gives /points/orders/42. DELETE on this
        // path is the counterpart of the POST in verifyBuyPoints.
        final String url = CURRENT_HOST + "/points/orders/" + orderID;

        APIRequestManager.addRequest(context, APIRequestManager.DELETE, url, null, rl, el);
    }

    /**
     * 유저명
     *
     * @param context
     * @param rl
     * @param el
     */
    public static void getUserNameCouponPoints(Context context, Response.Listener rl, Response.ErrorListener el, String userCode) {
        final String url = CURRENT_HOST + "/users/coupon_by_reco_code";

        // The device token is read from the login preferences with a default of null. It is added
        // only when one has been stored, so a fresh install sends just reco_code.
        String token = BaseApplication.loginPref.getString("device_token", null);
        final Map<String, String> params = new HashMap<String, String>();
        params.put("reco_code", userCode);
        if (token != null) {
            params.put("device_token", token);
        }
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, rl, el);
    }

    /**
     * 코드명
     *
     * @param context
     * @param rl
     * @param el
     */
    public static void getCodeCouponPoints(Context context, Response.Listener rl, Response.ErrorListener el, String cuponCode) {
        final String url = CURRENT_HOST + "/users/coupon_by_code";

        // This uses the same token rule as getUserNameCouponPoints, but it sends the code under
        // coupon_code to /users/coupon_by_code.
        String token = BaseApplication.loginPref.getString("device_token", null);
        final Map<String, String> params = new HashMap<String, String>();
        params.put("coupon_code", cuponCode);
        if (token != null) {
            params.put("device_token", token);
        }
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, rl, el);
    }

}
