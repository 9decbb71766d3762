/*
 * Fetches the language list and a per-language string set from the server, publishes them into
 * AppGlobalContainer, and persists them to the local database. getLangListByCode parses a JSON
 * array into all languages plus the subset that supports translation, picks the user's language
 * code with a fallback to "en", and records a refresh timestamp in loginPref based on whether the
 * database write succeeded. getLangSet turns a JSON object into a string map, installs it,
 * notifies the caller, then saves it on a background thread with the same timestamp scheme. On a
 * network error, getLangListByCode switches host and calls itself again unless secondHost is
 * already set, in which case it shows a toast and finishes the Activity.
 */
package com.torberex.app.api.controller;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.TorberexApplication;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.LangSet;
import com.torberex.app.model.Language;
import com.torberex.app.util.DatabaseHelper;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends APIInfo to reach CURRENT_HOST, secondHost and changeSecondHost, which all requests here
 * use to build their URLs and pick a server.
 */
public class LanguageController extends APIInfo {

    private static final String TAG = LanguageController.class.getSimpleName();

    /**
     * The request is asynchronous, so callbackListener fires from the response listener only after
     * parsing and the database write finish; it is never called if parsing fails or the second
     * host also errors.
     */
    public static void getLangListByCode(final Context context, final String oriLangCode, final AppGlobalContainer.Listener callbackListener) {

        String uri = CURRENT_HOST + "/util/list/lang?lang_code=" + oriLangCode;

        // create response listener
        Response.Listener<String> listener = new Response.Listener<String>() {

            public void onResponse(String result) {
                try {
                    JSONArray list = new JSONArray(result);
                    // Both lists start with room for 64 entries; they grow if the server returns
                    // more.
                    ArrayList<Language> langItems                = new ArrayList<Language>(64);
                    ArrayList<Language> supportedLangItems       = new ArrayList<Language>(64);
                    boolean isExistedLangCode = false;
                    for (int i = 0, li = list.length(); i < li; i++) {
                        JSONObject langJo = list.getJSONObject(i);

                        // A missing "support_tr" counts as "n", so a language is supported only
                        // when the field equals "y" in any case.
                        boolean isSupported = langJo.optString("support_tr", "n").equalsIgnoreCase("y") ;
                        Language langItem =
                                new Language(
                                        langJo.optInt("lang_id"),
                                        langJo.optString("language"),
                                        langJo.optString("lang_org"),
                                        langJo.optString("lang_code"),
                                        isSupported) ;

                        langItems.add(langItem);
                        if (isSupported) {
                            supportedLangItems.add(langItem);
                        }

                        // check user's current language
                        if (oriLangCode.equalsIgnoreCase(langJo.optString("lang_code"))) {
                            // The match ignores case, so an oriLangCode of "EN" matches a server
                            // entry of "en".
                            isExistedLangCode = true ;
                        }
                    }


                    String langCode;
                    // If the server list has no entry for oriLangCode, the saved language falls
                    // back to "en"; for example "xx" leads to "en" being saved.
                    if (!isExistedLangCode) {
                        langCode = "en" ;
                    } else {
                        langCode = oriLangCode ;
                    }

                    // saved user's lang info
                    UserProfileModel.saveMyLangInfo(langCode) ;

                    // These global lists are replaced wholesale on each successful parse, before
                    // the database save, so readers see the new data even if persisting fails.
                    AppGlobalContainer.langItems = langItems ;
                    AppGlobalContainer.supportLangItems = supportedLangItems ;


                    LogUtil.d(TAG, "Update LangList");
                    if(DatabaseHelper.getInstance(context).createLanguage(langItems)) {
                        // An existing positive langlistUpdatedTime is reused; otherwise the
                        // current time in epoch seconds is used, for example 5,000 ms since the
                        // epoch gives 5.
                        final long endTime = (long) (UserProfileModel.langlistUpdatedTime <= 0 ? new Date().getTime() / 1000 : UserProfileModel.langlistUpdatedTime);
                        LogUtil.d(TAG, "Done saving LangList");
                        TorberexApplication.loginPref.edit().putLong("langlist_updated_time", endTime).commit();
                    } else {
                        LogUtil.d(TAG, "Failed saving LangList");
                        // Writing 0 on failure makes the next run treat the list as never updated.
                        TorberexApplication.loginPref.edit().putLong("langlist_updated_time", 0).commit();
                    }
                    // The caller is notified after the save attempt, whether or not the database
                    // write succeeded.
                    callbackListener.onSuccess();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response shows the connection-failure message and closes the
                    // screen, which requires context to be an Activity.
                    Toast.makeText(context, LangSet.getServerConnectFail(oriLangCode), Toast.LENGTH_SHORT).show();
                    ((Activity)context).finish();
                }
            }
        };

        // create error listener
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.e(TAG, error) ;
                // With secondHost already set, the error is final: a toast is shown and the
                // Activity is closed.
                if (secondHost) {
                    Toast.makeText(context, LangSet.getServerConnectFail(oriLangCode), Toast.LENGTH_SHORT).show();
                    ((Activity)context).finish();
                } else {
                    Toast.makeText(context, LangSet.getServerConnectRetry(oriLangCode), Toast.LENGTH_SHORT).show();

                    // Otherwise the host is switched and the same request is issued again with the
                    // same arguments and callback.
                    changeSecondHost(context);
                    getLangListByCode(context, oriLangCode, callbackListener);
                }
            }
        };

        // delegate request to request manager
        APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, listener, errorListener);
    }

    /**
     * Unlike getLangListByCode, errors here are only logged through TorberexException and the
     * caller is not notified.
     */
    public static void getLangSet(final Context context, final String langCode, final AppGlobalContainer.Listener callbackListener) {
        // create response listener
        Response.Listener<String> listener = new Response.Listener<String>() {
            public void onResponse(String response) {
                try {
                    JSONObject langSetJo = new JSONObject(response);

                    // Every top-level key of the response becomes a map entry with its value read
                    // as a string.
                    Map<String, String> langSet = jsonToMap(langSetJo);

                    // The map is installed and the caller notified before the database save
                    // starts, so the UI can proceed while persistence runs on its own thread.
                    AppGlobalContainer.setLangSet(langSet) ;
                    callbackListener.onSuccess();
                    onLangsetThread(context, langSet).start();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // create error listener
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException exception = new TorberexException(error);
                exception.printError(TAG);
            }
        };

        // generate URI
        String uri = CURRENT_HOST + "/util/lang_set/" + langCode;

        // delegate request to request manager
        APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, listener, errorListener);
    }

    /**
     * Iterates over the object's keys and stores optString of each; nested objects or arrays end
     * up as their string form.
     */
    private static Map<String, String> jsonToMap(JSONObject json) throws JSONException {
        Map<String, String> retMap = new HashMap<String, String>();

        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (json.optString(key) != null) {
                retMap.put(key, json.optString(key));
            }
        }
        return retMap;
    }

    /**
     * Returns an unstarted Thread; the caller must call start, as getLangSet does.
     */
    static Thread onLangsetThread(final Context context, final Map<String, String> langSet) {
        return new Thread(new Runnable() {
            public void run() {
                LogUtil.d(TAG, "Update LangSet");
                if (DatabaseHelper.getInstance(context).createLangSet(langSet)) {
                    // Same timestamp rule as the language list: a positive langsetUpdatedTime is
                    // kept, otherwise the current epoch seconds are stored, and 0 is stored if the
                    // save fails.
                    long endTime = (long) (UserProfileModel.langsetUpdatedTime <= 0 ? new Date().getTime() / 1000 : UserProfileModel.langsetUpdatedTime);
                    LogUtil.d(TAG, "Done Thread to save LangSet");

                    TorberexApplication.loginPref.edit().putLong("langset_updated_time", endTime).commit();
                } else {
                    LogUtil.d(TAG, "Failed Thread to save LangSet");

                    TorberexApplication.loginPref.edit().putLong("langset_updated_time", 0).commit();
                }
            }
        });
    }
}
