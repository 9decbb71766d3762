/*
 * Loads the server's language list and the UI string set for a language and stores both in
 * AppGlobalContainer. Both are also persisted through DatabaseHelper, with update markers kept in
 * BaseApplication.loginPref. getLangListByCode also settles the user's language code, using
 * UserProfileModel.DEFAULT_LANG_CODE when the server does not list the requested one. On a network
 * error it retries once after changeSecondHost, then finishes the screen. getLangSet publishes the
 * string map and notifies the caller before a background thread writes it to the database, so the
 * callback can run before the database copy exists.
 */
package com.torberex.app.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.BaseApplication;
import com.torberex.app.core.api.APIRequestManager;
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

public class LanguageController extends APIController {

	private static final String TAG = LanguageController.class.getSimpleName();
	
	/**
	 * get language list from server
	 * 
	 * @param context
	 * @param callbackListener
	 * 		type : void onSucess();
	 */
	public static void getLangListByCode(final Context context, final String oriLangCode, final AppGlobalContainer.Listener callbackListener) {
		final String uri = CURRENT_HOST + "/util/list/lang?lang_code=" + oriLangCode;
		
		// Parses the array into the full language list and the subset that supports translation.
		// It also checks, ignoring case, whether oriLangCode appears in the list.
		Response.Listener<String> listener = new Response.Listener<String>() {
			
			@Override
			public void onResponse(String response) {
				try {
					JSONArray list = new JSONArray(response);
					ArrayList<Language> langItems = new ArrayList<Language>(64);
					ArrayList<Language> supportedLangItems = new ArrayList<Language>(64);

					int langId;
					String lang, langOrg, langCode;
					boolean supportTr;
					boolean isExistedLangCode = false;
					Language langItem;
					JSONObject langJo;
					for(int i =0, li = list.length(); i< li; i++) {
						langJo = list.getJSONObject(i);
						
						langId = langJo.optInt("lang_id");
						lang = langJo.optString("language");
						langOrg = langJo.optString("lang_org");
						langCode = langJo.optString("lang_code");
						// A missing support_tr counts as "n", so only an explicit y or Y marks a
						// language as supporting translation.
						supportTr = langJo.optString("support_tr", "n").equalsIgnoreCase("y");											

						langItem = new Language(langId, lang, langOrg, langCode, supportTr);
						langItems.add(langItem);
						if(supportTr) {
							supportedLangItems.add(langItem);
						}
						
						/*check language which server is supporting*/
						if(oriLangCode.equalsIgnoreCase(langJo.optString("lang_code"))) {
							isExistedLangCode = true;
						}
					}
					
					// If the requested code is absent from the server list, DEFAULT_LANG_CODE is
					// saved in its place.
					if(!isExistedLangCode) {
						UserProfileModel.saveMyLangInfo(UserProfileModel.DEFAULT_LANG_CODE);
					}else {
						UserProfileModel.saveMyLangInfo(oriLangCode);
					}
					
					AppGlobalContainer.setLangItems(langItems);
					AppGlobalContainer.setSupportLangItems(supportedLangItems);
					
					LogUtil.d(TAG, "Update LangList");
					// After a successful database save, the stored time is
					// UserProfileModel.langlistUpdatedTime if it is positive, otherwise the
					// current epoch seconds. A failed save writes 0 instead.
					if(DatabaseHelper.getInstance().createLanguage(langItems)) {
						long updatedTime = UserProfileModel.langlistUpdatedTime <= 0 ? new Date().getTime()/1000L : UserProfileModel.langlistUpdatedTime; 

						LogUtil.d(TAG, "Done saving LangList");
						BaseApplication.loginPref.edit().putLong("langlist_updated_time", updatedTime).commit();
						
					}else {
						LogUtil.d(TAG, "Failed saving LangList");
						BaseApplication.loginPref.edit().putLong("langlist_updated_time", 0).commit();
					}
					
					// Reached whether the database save succeeded or failed, but not on a JSON
					// error, which finishes the activity instead.
					callbackListener.onSuccess();
					
				}catch (JSONException e) {
					e.printStackTrace();
					// A malformed list ends the screen the same way as a failure on the second host.
					failAndFinish(context, oriLangCode);
				}
			}
		};
		
		// Retries only once. The first failure shows a retry toast, switches hosts with
		// changeSecondHost and calls getLangListByCode again with the same arguments. When
		// secondHost is already set, the failure finishes the screen.
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtil.e(TAG, error);

                if (secondHost) {
                    failAndFinish(context, oriLangCode);
                } else {
                    if (BaseApplication.isChinaMode)
                        Toast.makeText(context, "您的网络不稳定，正在自动重新连接。", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(context, LangSet.getServerConnectRetry(oriLangCode), Toast.LENGTH_LONG).show();

                    changeSecondHost(context);

                    getLangListByCode(context, oriLangCode, callbackListener);
                }
			}
		};
		
		APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, listener, errorListener);
	}

	/**
	 * Shows the connection-failure toast and finishes the screen. context must be an Activity.
	 */
	private static void failAndFinish(Context context, String oriLangCode) {
		// China mode shows a fixed message; otherwise the text comes from LangSet for oriLangCode.
		if (BaseApplication.isChinaMode)
			Toast.makeText(context, "连接失败，请检查您的网络连接。", Toast.LENGTH_LONG).show();
		else
			Toast.makeText(context, LangSet.getServerConnectFail(oriLangCode), Toast.LENGTH_LONG).show();

		((Activity) context).finish();
	}

	/**
	 * retrieves language set from server
	 * 
	 * @param context
	 * @param langCode
	 */
	public static void getLangSet(final Context context,
			final String langCode, final AppGlobalContainer.Listener callbackListener) {

		// Turns the JSON object into a flat string map, publishes it, calls the optional callback,
		// then starts a thread to persist the map. An exception at any step skips the remaining
		// steps and is only printed.
		Response.Listener<String> listener = new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				try {
					JSONObject json = new JSONObject(response);
					Map<String, String> langSetMap = jsonToMap(json);
					AppGlobalContainer.setLangSet(langSetMap);
					
					if(callbackListener != null)
						callbackListener.onSuccess();

					onLangsetThread(context, langCode, langSetMap).start();
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		// Failures are only logged through TorberexException; callbackListener is not called.
		Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				TorberexException fe = new TorberexException(error);
				fe.printError(TAG);
			}
		};

		String uri = CURRENT_HOST + "/util/lang_set/" + langCode;
		APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null,
				listener, errorListener);
	}

	/**
	 * convert json object to map
	 * 
	 * @param jsonObj
	 * @return map
	 * @throws JSONException
	 */
	private static Map<String, String> jsonToMap(final JSONObject jsonObj)
			throws JSONException {
		// Copies each top-level key with its optString value, so numbers or nested objects are
		// stored in their string form.
		Map<String, String> retMap = new HashMap<String, String>();

		Iterator<String> keysItr = jsonObj.keys();
		while (keysItr.hasNext()) {
			String key = keysItr.next();
			if (jsonObj.optString(key) != null) {
				retMap.put(key, jsonObj.optString(key));
			}
		}

		return retMap;
	}

	/**
	 * Returns an unstarted thread that saves langSetMap through DatabaseHelper, so the caller must
	 * call start. On success it stores the timestamp, dbLangCode, and dbLangCode as the user's
	 * language. On failure it stores 0 and a null code. The map size is recorded in both cases,
	 * and all edits are written in one commit at the end.
	 */
	static Thread onLangsetThread(final Context context,
			final String dbLangCode, final Map<String, String> langSetMap) {
		Thread saveLangSet = new Thread(new Runnable() {

			@Override
			public void run() {
				LogUtil.d(TAG, "Update LangSet");
				SharedPreferences.Editor editor = BaseApplication.loginPref.edit();

				DatabaseHelper dbHelper = DatabaseHelper.getInstance();
				
				if(dbHelper.createLangSet(langSetMap)){
					// A stored time of 0 or less is replaced by the current epoch seconds, as is
					// done for the language list.
					long updatedTime = UserProfileModel.langsetUpdatedTime <= 0 ? new Date().getTime()/ 1000L : UserProfileModel.langsetUpdatedTime;
					
					editor.putLong("langset_updated_time", updatedTime);
					editor.putString("db_updated_langcode", dbLangCode);
					
					UserProfileModel.saveMyLangInfo(dbLangCode);
					LogUtil.d(TAG, "Done Thread to save LangSet : " + BaseApplication.oriPref.getString("lang_code", ""));
				}else {
					LogUtil.d(TAG, "Failed Thread to save LangSet");
					
					editor.putLong("langset_updated_time", 0);
					editor.putString("db_updated_langcode", null);
				}
				editor.putInt("db_updated_langSize", langSetMap.size());
				
				editor.commit();
			}
		});

		return saveLangSet;
	}

}
