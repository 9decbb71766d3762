/*
 * Static helpers that build commerce URLs on CURRENT_HOST and talk to the server in two styles.
 * The list and item getters call the inherited requestImpl with a relative path, parse the
 * returned text with org.json, and fill Commerce, CommerceCut or CommerceOrderItem objects through
 * each model's setModel. Parse errors surface as thrown exceptions. All other methods queue a
 * Volley request through APIRequestManager.addRequest and return at once, so the raw response
 * string reaches the caller's Response.Listener and failures reach the Response.ErrorListener.
 */
package com.torberex.app.api.controller;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Commerce;
import com.torberex.app.model.CommerceCut;
import com.torberex.app.model.CommerceOrderItem;
import com.torberex.app.util.TorberexException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DealsController extends APIInfo {
    private final static String TAG = "DealsController";

    /**
     * 커머스 카테고리 가져오기
     * @param activity
     * @param res
     * @param errorListener
     * @throws Exception
     */
    public static void getCommerceCategoryList(Activity activity, Response.Listener<String> res, Response.ErrorListener errorListener) throws Exception {
        String url = APIInfo.CURRENT_HOST + "/commerce/category";
        APIRequestManager.addRequest(activity, APIRequestManager.GET, url, null, res, errorListener);
    }

    /**
     * 커머스아이템 목록 가져오기
     * @param category_id
     * @return
     * @throws Exception
     */
    public static List<Commerce> getCommercesList(int country_id, int region_id, int category_id, long max_id, int language_id, boolean isbmk) throws Exception {
        // The path switches between the plain list and the favorites list, and detail=y plus
        // lang_id are always sent. For example, isbmk true, language_id 2, max_id 0 and country_id
        // 5 give "/commerce/favorites?detail=y&lang_id=2&country_id=5".
        String param = "/commerce" + ((isbmk) ? "/favorites" : "");
        param += "?detail=y&lang_id=" + language_id;

        // max_id is a cursor that is only appended when positive, so 0 or a negative value leaves
        // it out of the query.
        if(max_id > 0) {
            param += "&max_id=" + max_id;
        }

        // 북마크일때만 노출
        if(isbmk) {
            if(country_id > 0) {
                param += "&country_id=" + country_id;
            }

            if(region_id > 0) {
                param += "&region_id=" + region_id;
            }

            if(category_id > 0) {
                param += "&category_id=" + category_id;
            }
        }

        // The body must be a JSON array, otherwise the JSONArray constructor throws JSONException,
        // which propagates because the method declares Exception.
        String res = requestImpl(param);
        JSONArray jsonArray = new JSONArray(res);
        List<Commerce> commercesList = new ArrayList<Commerce>();

        // Server order is kept, one Commerce per element, and an empty array yields an empty list
        // rather than null.
        for (int i=0; i<jsonArray.length(); i++) {
            JSONObject jsonCommerceObject = jsonArray.getJSONObject(i);
            Commerce newCommerce = new Commerce();
            newCommerce.setModel(jsonCommerceObject);
            commercesList.add(newCommerce);
        }

        return commercesList;
    }

    /**
     * 커머스아이템 가져오기
     * @param productId
     * @return
     * @throws Exception
     */
    public static Commerce getCommerceItem(long productId, int langId) throws Exception {
        // lang_id is appended unconditionally here, so a langId of 0 is still sent as "lang_id=0".
        String param = "/commerce/" + productId + "?lang_id=" + langId;

        String res = requestImpl(param);
        JSONObject jsonObject = new JSONObject(res);

        Commerce newCommerceItem = new Commerce();
        newCommerceItem.setModel(jsonObject);

        return newCommerceItem;
    }

    /**
     * 커머스 커트 목록 가져오기
     * @param productId
     * @param langId
     * @return
     * @throws Exception
     */
    public static List<CommerceCut> getCommerceCutList(long productId, int langId) throws Exception {
        // This reads the same "/commerce/{id}" resource as getCommerceItem but keeps only its
        // "cut" array. lang_id is added only for positive values, so langId 0 requests
        // "/commerce/{id}" with no query.
        String param = "";
        if(langId > 0) {
            param += "?lang_id=" + langId;
        }

        List<CommerceCut> commerceCutList = new ArrayList<CommerceCut>();

        String res = requestImpl("/commerce/" + productId +  param);
        JSONObject jsonObject = new JSONObject(res);
        // getJSONArray throws JSONException if the response has no "cut" key, so a product without
        // that field fails the whole call instead of returning an empty list.
        JSONArray jsonCutsArray = jsonObject.getJSONArray("cut");

        for (int i = 0; i < jsonCutsArray.length(); i++) {
            JSONObject jsonCutObject = jsonCutsArray.getJSONObject(i);
            CommerceCut commerceCut = new CommerceCut();
            commerceCut.setModel(jsonCutObject);
            commerceCutList.add(commerceCut);
        }

        return commerceCutList;
    }

    /**
     * 커머스 커트 가져오기
     * @param productId
     * @param cutId
     * @return
     * @throws Exception
     */
    public static CommerceCut getCommerceCut(int productId, int cutId, int langId) throws Exception {
        // This is the blocking counterpart of the asynchronous getCommerceCut overload below,
        // using the same path and returning one parsed CommerceCut.
        String param = "/commerce/" + productId + "/" + cutId + "?lang_id=" + langId;

        String res = requestImpl(param);
        JSONObject jsonObject = new JSONObject(res);

        CommerceCut newCut = new CommerceCut();
        newCut.setModel(jsonObject);

        return newCut;
    }

    /**
     * 주문목록 가져오기
     * @param count
     * @param max_id
     * @return
     * @throws Exception
     */
    public static List<CommerceOrderItem> getCommerceOrders(int count, int max_id) throws Exception {
        // count is always sent, even when zero or negative, while max_id is added only when
        // positive. For example, count 20 and max_id 0 request "/commerce/orders?count=20".
        String param = "?count=" + count;
        if(max_id > 0) {
            param += "&max_id=" + max_id;
        }

        List<CommerceOrderItem> ordersList = new ArrayList<CommerceOrderItem>();

        String res = requestImpl("/commerce/orders" + param);
        JSONArray jsonArray = new JSONArray(res);

        for (int i=0; i<jsonArray.length(); i++) {
            JSONObject jsonOrderObject = jsonArray.getJSONObject(i);
            CommerceOrderItem newOrder = new CommerceOrderItem();
            newOrder.setModel(jsonOrderObject);
            ordersList.add(newOrder);
        }

        return ordersList;
    }

    /**
     * 주문 상세내역 가져오기
     * @param context
     * @param res
     * @param errorListener
     * @param orderId
     * @throws Exception
     */
    public static void getCommerceOrder(Context context, Response.Listener<String> res, Response.ErrorListener errorListener, int orderId) throws Exception {
        // This is the asynchronous detail lookup for one order, and the same URL is used with POST
        // by verifyOrder and with DELETE by cancelOrder.
        String url = CURRENT_HOST + "/commerce/orders/" + orderId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, res, errorListener);
    }

    /**
     * 커트 상세 보기
     * @param context
     * @param res
     * @param productId
     * @param cutId
     * @throws Exception
     */
    public static void getCommerceCut(Context context, Response.Listener<String> res, int productId, int cutId, int langId) throws Exception {
        // Unlike the other asynchronous methods, this overload takes no error listener from the
        // caller.
        String param = "/commerce/" + productId + "/" + cutId + "?lang_id=" + langId;
        String url = CURRENT_HOST + param;
        // Failures are only logged under TAG through TorberexException, so the caller's listener
        // is never told that the request failed.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException fe = new TorberexException(error);
                fe.printError(TAG);
            }
        };

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, res, errorListener);
    }

    /**
     * 아이템 구입하기
     * @param context
     * @param res
     * @param errorListener
     * @param detail
     * @param quantity
     * @param name
     * @param phone
     * @param email
     * @param points
     * @param country_id
     * @param option_id
     * @param address
     * @param memo
     * @throws Exception
     */
    public static void purchaseOrder(Context context, Response.Listener<String> res, Response.ErrorListener errorListener, Commerce detail, int quantity, String name, String phone, String email, int points, int country_id, int option_id, String zip, String address, String memo, long twitter_id) throws Exception {
        // quantity and points are always posted, even when zero. Each string field is posted only
        // if non-null and non-empty, and country_id, option_id and twitter_id only if positive, so
        // blank or zero values are left out of the form.
        Map<String, String> params = new HashMap<String, String>();
        params.put("quantity", String.valueOf(quantity));
        params.put("points", String.valueOf(points));

        if(name != null && name.length() > 0) {
            params.put("name", name);
        }
        if(phone != null && phone.length() > 0) {
            params.put("phone", phone);
        }
        if(email != null && email.length() > 0) {
            params.put("email", email);
        }
        if(address != null && address.length() > 0) {
            params.put("address", address);
        }
        if(zip != null && zip.length() > 0) {
            params.put("zip", zip);
        }
        if(memo != null && memo.length() > 0) {
            params.put("memo", memo);
        }
        if(country_id > 0) {
            params.put("country_id", String.valueOf(country_id));
        }
        if(option_id > 0) {
            params.put("option_id", String.valueOf(option_id));
        }
        if(twitter_id > 0) {
            params.put("twitter_id", String.valueOf(twitter_id));
        }

        // detail must be non-null because its product id forms the order path
        // "/commerce/{productId}/order".
        String url = CURRENT_HOST + "/commerce/" + detail.getProductId() + "/order";
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, res, errorListener);
    }

    /**
     * 결제 후 플리토 서버에 정보 전달
     * @param context
     * @param res
     * @param errorListener
     * @param orderId
     * @param total_amount
     * @param currency_code
     * @param paypal_id
     * @param pay_key
     * @throws Exception
     */
    public static void verifyOrder(Context context, Response.Listener<String> res, Response.ErrorListener errorListener, int orderId, double total_amount, String currency_code, String paypal_id, String pay_type, String pay_key) throws Exception {
        // All five values are put without null checks, so a null argument becomes a null map value
        // that is passed on to addRequest.
        Map<String, String> params = new HashMap<String, String>();
        params.put("billing", paypal_id);
        // String.valueOf on a double keeps the decimal form, so 12.5 is sent as "12.5" and 10 as
        // "10.0".
        params.put("amount", String.valueOf(total_amount));
        params.put("currency_code", currency_code);
        params.put("proof_of_payment", pay_type);
        params.put("pay_key", pay_key);

        String url = CURRENT_HOST + "/commerce/orders/" + orderId;
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, res, errorListener);
    }

    /**
     * 주문 취소하기
     * @param context
     * @param res
     * @param errorListener
     * @param order_id
     * @throws Exception
     */
    public static void cancelOrder(Context context, Response.Listener<String> res, Response.ErrorListener errorListener, long order_id) throws Exception {
        String url = CURRENT_HOST + "/commerce/orders/" + order_id;
        APIRequestManager.addRequest(context, APIRequestManager.DELETE, url, null, res, errorListener);
    }

    /**
     * 지불할 비용 계산하기
     * @param context
     * @param res
     * @param errorListener
     * @param productId
     * @param quantity
     * @param points
     * @param country_id
     * @throws Exception
     */
    public static void getCalculatedPaymentInfo(Context context, Response.Listener<String> res, Response.ErrorListener errorListener, long productId, int quantity, int points, int country_id) throws Exception {
        // quantity is always the first query parameter, which is why points and country_id can
        // start with '&'. Values below 1 are sent as 1, so quantity 0, points 300 and country_id 0
        // for product 7 give "/commerce/7/calculate?quantity=1&points=300".
        String url = CURRENT_HOST + "/commerce/" + productId + "/calculate";

        if(quantity >= 1) {
            url += "?quantity=" + quantity;
        }else {
            url += "?quantity=1";
        }

        if(points > 0) {
            url += "&points=" + points;
        }

        if(country_id > 0) {
            url += "&country_id=" + country_id;
        }

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, res, errorListener);
    }

    /**
     * 상품별 QA목록 가져오기
     * @param context
     * @param res
     * @param errorListener
     * @param productId
     * @throws Exception
     */
    public static void getQA(Context context, Response.Listener<String> res, Response.ErrorListener errorListener, int productId) throws Exception {
        // The request asks for a fixed count of 20 entries.
        String url = CURRENT_HOST + "/commerce/qna?count=20";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, res, errorListener);
    }

    /**
     * QA아이템 목록 가져오기
     * @param context
     * @param res
     * @param errorListener
     * @throws Exception
     */
    public static void getQAItemList(Context context, Response.Listener<String> res, Response.ErrorListener errorListener) throws Exception {
        // The language comes from the global UserProfileModel at call time rather than from a
        // parameter, and basic=Y is always sent.
        String url = CURRENT_HOST + "/commerce?basic=Y&lang_id=" + UserProfileModel.getMyLangId();
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, res, errorListener);
    }

    /**
     * 질문등록하기
     * @param context
     * @param res
     * @param errorListener
     * @throws Exception
     */
    public static void setQA(Context context, Response.Listener<String> res, Response.ErrorListener errorListener, String productId, String content) throws Exception {
        // product_id and content are posted exactly as given, with no empty or null check.
        Map<String, String> params = new HashMap<String, String>();
        params.put("product_id", productId);
        params.put("content", content);

        String url = CURRENT_HOST + "/commerce/qna";
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, res, errorListener);
    }

    /**
     * 유저의 질문목록 가져오기
     * @param context
     * @param res
     * @param errorListener
     * @param count
     * @param max_id
     * @throws Exception
     */
    public static void getMyQAList(Context context, Response.Listener<String> res, Response.ErrorListener errorListener, int count, int max_id) throws Exception {
        // The query starts as "?" and each part is added only when positive. For example, count 10
        // and max_id 55 produce "/commerce/qna?count=10&max_id=55".
        String param = "?";
        if(count > 0) {
            param += "count=" + count;
        }
        if(max_id > 0) {
            param += "&max_id=" + max_id;
        }

        String url = CURRENT_HOST + "/commerce/qna" + param;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, res, errorListener);
    }

    /**
     * 기부해주신 분들 리스트
     * @param context
     * @param res
     * @param errorListener
     * @param productId
     * @throws Exception
     */
    public static void getDonorRank(Context context, Response.Listener<String> res, Response.ErrorListener errorListener, int productId) throws Exception {
        // This is a plain GET whose raw response goes straight to the caller's listener.
        String url = CURRENT_HOST + "/commerce/" + productId + "/donor_rank";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, res, errorListener);
    }

    /**
     * 환율정보 가져오기
     * @param context
     * @param callbackListener
     * @param errorListener
     * @param item_currency_id
     * @param my_currency_id
     * @param price
     * @throws Exception
     */
    public static void getCurrencyExchange(Context context, Response.Listener<String> callbackListener, Response.ErrorListener errorListener, int item_currency_id, int my_currency_id, double price) throws Exception {
        // The item's currency is the source (src_id) and the user's currency is the destination
        // (dst_id). The price is concatenated as a double, so 9.99 becomes "src_price=9.99".
        String url = CURRENT_HOST + "/util/currency_exchange?src_id=" + item_currency_id + "&dst_id=" + my_currency_id + "&src_price=" + price;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, callbackListener, errorListener);
    }
}
