/*
 * Wraps the point-purchase endpoints: list products, start a purchase, verify an order with
 * payment proof, and cancel a pending order. Each method only queues an asynchronous request
 * through APIRequestManager and returns; the outcome reaches the given listeners.
 */
package com.torberex.app.api.controller;

import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;

import java.util.HashMap;
import java.util.Map;

public class PointsController extends APIInfo{

    // 포인트 상품 가져오기
    public static void getPointList(Context context, Response.Listener listener, Response.ErrorListener errorListener) throws Exception {
        String uri = CURRENT_HOST + "/points/buy";

        APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, listener, errorListener);
    }

    public static void buyPoints(Context context, Response.Listener listener, Response.ErrorListener errorListener, long pointId) throws Exception {
        // Sends no body; the product is named only in the path.
        String uri = CURRENT_HOST + "/points/buy/" + pointId;

        APIRequestManager.addRequest(context, APIRequestManager.POST, uri, null, listener, errorListener);
    }

    // 포인트 주문 유효성 검증
    public static void verifyBuyPoints(Context context, Response.Listener listener, Response.ErrorListener errorListener, long orderId, String billing, double amount, String currencyCode, String proofOfPayment, String payKey) throws Exception {
        String uri = CURRENT_HOST + "/points/orders/" + orderId;

        // Payment fields are sent as string parameters; a null argument becomes a null value in
        // the map.
        Map<String, String> params = new HashMap<String, String>();
        params.put("billing", billing);
        // Uses Double.toString form, so 12.5 becomes "12.5" but ten million becomes "1.0E7".
        params.put("amount", Double.toString(amount));
        params.put("currency_code", currencyCode);
        params.put("proof_of_payment", proofOfPayment);
        params.put("pay_key", payKey);
        
        APIRequestManager.addRequest(context, APIRequestManager.POST, uri, params, listener, errorListener);

    }

    // 포인트 구입 대기 취소하기
    public static void cancelBuyPoints(Context context, Response.Listener listener, Response.ErrorListener errorListener, long orderId) throws Exception {
        // Same order URL as verification, but DELETE cancels instead of POST.
        String uri = CURRENT_HOST + "/points/orders/" + orderId;

        APIRequestManager.addRequest(context, APIRequestManager.DELETE, uri, null, listener, errorListener);
    }
}
