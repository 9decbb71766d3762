/*
 * Builds the product store requests: categories, product and cut lookups, orders and their payment
 * checks, product Q&A, donor ranks and currency conversion. Each method joins CURRENT_HOST with a
 * path and query, and for POST calls fills a parameter map. It then queues the request through
 * APIRequestManager.addRequest. The class keeps no state apart from TAG. Where a method takes an
 * FLNetwork error listener that may be null, it falls back to the inherited thisErrorListener.
 * purchaseOrder, verifyOrder and cancelOrder work on orders, and the last two share the
 * /products/orders/{id} path with POST and DELETE.
 */
package com.torberex.app.api;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Product;
import com.torberex.app.util.TorberexException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreController extends APIController {
    static final private String TAG = StoreController.class.getSimpleName();

    public static void getCategoryItems(Context context, FLNetwork.ResponseListener<JSONArray> rl, FLNetwork.ErrorListener el) {
        final String url = CURRENT_HOST + "/products/categories?lang_id=" + UserProfileModel.getMyLangId();
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJAListener(rl), getVolleyErrorListener(el));
    }

    public static void getProductItems(Context context, FLNetwork.ResponseListener<JSONObject> rl, long categoryID, int myLangId, String beforeId) {
        // beforeId is joined in as the page value without any check, so null gives "page=null".
        // The category filter is added only for ids above zero, so 0 means all categories.
        String url = CURRENT_HOST + "/products?detail=y&priority=Y&lang_id=" + myLangId + "&page=" + beforeId;
        if (categoryID > 0) {
            url += "&category_id=" + categoryID;
        }
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(rl), thisErrorListener);
    }


    public static void getProductItem(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener el, long productID, int myLangId) {
        String url = CURRENT_HOST + "/products/" + productID + "?lang_id=" + myLangId;
        // A null el falls back to the inherited thisErrorListener. Otherwise the caller's listener
        // is wrapped.
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(rl), el == null ? thisErrorListener : getVolleyErrorListener(el));
    }


    public static void getProductCutItems(Context context, Response.Listener<String> rl, long id, int myLangId) {
        String url = CURRENT_HOST + "/products/" + id;
        // The language is added only when positive. So id 9 with language 0 requests the bare
        // /products/9, and with language 3 it requests /products/9?lang_id=3.
        if (myLangId > 0) {
            url += "?lang_id=" + myLangId;
        }
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, rl, thisErrorListener);
    }

    public static void getProductCutItem(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener el, long id, long subID, int myLangId) {
        // This uses the same optional language rule as getProductCutItems, with the sub id as a
        // second path segment.
        String url = CURRENT_HOST + "/products/" + id + "/" + subID;
        if (myLangId > 0) {
            url += "?lang_id=" + myLangId;
        }
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(rl), getVolleyErrorListener(el));
    }

    public static void getProductOrderItems(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener el, String beforeId) {
        String url = CURRENT_HOST + "/products/orders?";
        url = getBeforeId(url, beforeId);
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(rl), getVolleyErrorListener(el));
    }

    public static void getProductOrderItem(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener el, long donateID) {
        String url = CURRENT_HOST + "/products/orders/" + donateID;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(rl), getVolleyErrorListener(el));
    }






    public static void getCommerceCut(Context context, Response.Listener<String> rl, int productID, int cutID, int langID) {
        final String url = CURRENT_HOST + "/products/"+productID+"/"+cutID+"?lang_id="+langID;

        // Failures are not returned to the caller. Each VolleyError is wrapped in a
        // TorberexException and printed under this class's TAG.
        Response.ErrorListener el = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException fe = new TorberexException(error);
                fe.printError(TAG);
            }
        };

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, rl, el);
    }

    /**
     * 구매신청
     *
     * @param context
     * @param rl
     * @param e
     * @param item
     * @param cnt
     * @param name
     * @param phone
     * @param email
     * @param price
     * @param userCountryId
     * @param etcMsg
     * @param assyProdId    twitter id
     * @throws Exception
     */
    public static void purchaseOrder(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener e, Product item, int cnt,
                                     String name, String phone, String email, int price, int userCountryId, int optionID,
                                     String zipCode,
                                     String address,
                                     String etcMsg,
                                     long assyProdId
    ) throws Exception {
        // Quantity and points are always sent. All the other fields below are optional and added
        // only when given.
        final Map<String, String> params = new HashMap<String, String>();
        params.put("quantity", String.valueOf(cnt));
        params.put("points", String.valueOf(price));

        // Text fields are added only when non-null and non-empty, so an empty phone leaves out the
        // phone key entirely.
        if (name != null && name.length() > 0) {
            params.put("name", name);
        }
        if (phone != null && phone.length() > 0) {
            params.put("phone", phone);
        }
        if (email != null && email.length() > 0) {
            params.put("email", email);
        }

        if (address != null && address.length() > 0) {
            params.put("address", address);
        }
        if (zipCode != null && zipCode.length() > 0) {
            params.put("zip", zipCode);
        }

        if (etcMsg != null && etcMsg.length() > 0) {
            params.put("memo", etcMsg);
        }

        // Ids count as unset at zero or below. Only positive country, option and assyProdId values
        // are sent.
        if (userCountryId > 0) {
            params.put("country_id", String.valueOf(userCountryId));
        }
        if (optionID > 0) {
            params.put("option_id", String.valueOf(optionID));
        }
        if (assyProdId > 0) {
            // assyProdId is sent under the key twitter_id.
            params.put("twitter_id", String.valueOf(assyProdId));
        }
        // item is dereferenced only here, so a null item throws NullPointerException after the map
        // is built and before any request is queued.
        final String url = CURRENT_HOST + "/products/" + item.getProductId() + "/order";
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, getVolleyJOListener(rl), getVolleyErrorListener(e));
    }

    /**
     * 영수증검증
     *
     * @param context
     * @param rl
     * @param e
     * @param orderID
     * @param price
     * @param currency
     * @param billing
     * @param proofOfPayment
     * @param payKey
     * @throws Exception
     */
    public static void verifyOrder(Context context, Response.Listener<String> rl, Response.ErrorListener e, long orderID, double price, String currency, String billing, String proofOfPayment, String payKey) throws Exception {
        final String url =CURRENT_HOST + "/products/orders/" + orderID;

        final Map<String, String> params = new HashMap<String, String>();
        params.put("billing", billing);
        // The double price is sent as text, so 4.99 stays "4.99" and 5 becomes "5.0".
        params.put("amount", String.valueOf(price));
        params.put("currency_code", currency);
        params.put("proof_of_payment", proofOfPayment);
        params.put("pay_key", payKey);

        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, rl, e);
    }

    public static void cancelOrder(Context context, Response.Listener<String> rl, Response.ErrorListener e, long donateID) throws Exception {
        // DELETE on the same path that verifyOrder posts to.
        final String url =CURRENT_HOST + "/products/orders/" + donateID;
        APIRequestManager.addRequest(context, APIRequestManager.DELETE,
                url, null, rl, e);
    }

    public static void getCalculatedPaymentInfo(Context context, Response.Listener<String> rl, Response.ErrorListener e, long productId, int quantity, int usePoint, int countryId) throws Exception {
        String url =CURRENT_HOST + "/products/" + productId + "/calculate";
        // quantity always opens the query with "?", so the later parameters can start with "&".
        // Values below 1 are raised to 1. For example, quantity 0, points 500 and country 0 give
        // calculate?quantity=1&points=500.
        if (quantity >= 1) {
            url += "?quantity=" + quantity;
        } else {
            url += "?quantity=1";
        }
        if (usePoint > 0) {
            url += "&points=" + usePoint;
        }
        if (countryId > 0) {
            url += "&country_id=" + countryId;
        }
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, rl, e);
    }

    public static void getQA(Context context, Response.Listener<String> rl, Response.ErrorListener e, int productId) throws Exception {
        // The request asks for count=20 from the general Q&A list. productId is not put into the
        // URL.
        String url = CURRENT_HOST + "/products/qna?count=20";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, rl, e);
    }

    public static void getQAItems(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener el) {
        final String url;

        url = CURRENT_HOST + "/products?basic=Y&lang_id=" + UserProfileModel.getMyLangId();

        // This requests the basic product list in the user's language, with the same null-el
        // fallback as getProductItem.
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(rl), el == null ? thisErrorListener : getVolleyErrorListener(el));
    }

    public static void askQNAItem(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener el, long productId, String msg) {
        final String url = CURRENT_HOST + "/products/qna";
        Map<String, String> params = new HashMap<String, String>();
        params.put("product_id", String.valueOf(productId));
        params.put("content", msg);

        APIRequestManager.addRequest(context, APIRequestManager.POST,
                url, params, getVolleyJOListener(rl), getVolleyErrorListener(el));
    }


    public static void getQAItemsByProductId(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener el, String beforeId) {

        // The cursor is added by the inherited getBeforeId to the general /products/qna path.
        final String url = getBeforeId(CURRENT_HOST + "/products/qna", beforeId);
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(rl), getVolleyErrorListener(el));
    }

    public static void getDonorRank(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener el, long productId) {
        final String url = CURRENT_HOST + "/products/" + productId + "/donor_rank";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(rl), el == null ? thisErrorListener : getVolleyErrorListener(el));
    }

    public static void getCurrencyExchange(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener el, int dcountryid, int scountryid, double price) {
        // dcountryid goes into src_id and scountryid into dst_id. The double price is written in
        // Java's default form, so 10 becomes "10.0".
        final String url = CURRENT_HOST + "/util/currency_exchange?src_id=" + dcountryid + "&dst_id=" + scountryid + "&src_price=" + price;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(rl), el == null ? thisErrorListener : getVolleyErrorListener(el));
    }

}
