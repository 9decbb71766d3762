/*
 * Receives GCM push callbacks, keeps the device's push token in step with the server, and switches
 * to Baidu push when GCM reports an error. On registration the token is saved in loginPref and
 * checked against the server. It is re-sent when the server holds a different token or none, and
 * Baidu push is stopped. Incoming messages reach PushProcessor only when their device_token
 * matches the saved one; otherwise the server is asked to delete the token named in the message.
 * Server calls go through UserController with Volley listeners, so results arrive later and errors
 * are only logged.
 */
package com.torberex.app;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.android.pushservice.PushManager;
import com.torberex.app.api.controller.UserController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.manager.PushProcessor;
import com.torberex.app.util.BaiduUtils;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import org.json.JSONException;
import org.json.JSONObject;

public class GCMIntentService extends GCMBaseIntentService {

	private static String TAG = GCMIntentService.class.getSimpleName();

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
        // Messages for a token this device no longer holds are dropped, and isValidDeviceToken
        // also asks the server to delete that token.
        if(isValidDeviceToken(context, intent)) {
			PushProcessor pushProcessor = new PushProcessor(this);
			pushProcessor.processOnMessage(intent); // 서버에서 보낸 파라미터 확인 및 처리
		}
	}

	@Override
	protected void onError(Context context, String errorID) {
		LogUtil.d("GCMIntentService, onError: " + errorID);
		// After any GCM error the device moves to Baidu push, started with the api_key value that
		// BaiduUtils reads from the app's meta data.
		PushManager.startWork( getApplicationContext(),
				0,
				BaiduUtils.getMetaValue(getApplicationContext(), "api_key"));
	}

	@Override
	protected void onRegistered(final Context context, final String curDeviceToken) {
		LogUtil.d("onRegistered : new curDeviceToken = "+curDeviceToken);

        // Type and token are saved before any server call, so isValidDeviceToken can compare later
        // messages against them.
        TorberexApplication.loginPref.edit().putString("device_type", "gcm").commit();
        TorberexApplication.loginPref.edit().putString("device_token", curDeviceToken).commit();

        // This check runs asynchronously, and its listeners re-send the token only when the
        // server's copy differs or is missing.
        requestGetDeviceToken(context, "gcm", curDeviceToken);
		// Baidu 서비스 중지
		if(PushManager.isConnected(context)) {
			PushManager.stopWork(context);
		}

		try {
			// A failure here is logged and does not stop the steps below.
			UserController.updatePushInfo(context, "gcm", curDeviceToken);
		} catch(Exception e) {
			Log.e(TAG , "onRegistered Exception:" + e.getMessage());
		}

		// Marks the registration as recorded on the server through GCMRegistrar; it runs through
		// invokeLater, and setData ignores the null result.
		UserController.invokeLater(new APIInfo.EasyHandler(this) {

			@Override
			public Object requestData() throws Exception {

				GCMRegistrar.setRegisteredOnServer(GCMIntentService.this, true);
				return null;
			}

			@Override
			public void setData(Object data) {
			}
		});
	}

	@Override
	protected void onUnregistered(Context context, String deviceToken) {
		LogUtil.d("GCMIntentService, onUnregistered / Unregistered!!!");
	}

    /**
     * 핸드폰에 저장된 디바이스 토큰이 서버에 기록된 디바이스 토큰과 다를 경우 메세지를 처리하지 않게끔 한다.
     */
    private boolean isValidDeviceToken(final Context context,final Intent intent){
        // An empty saved token means no registration has been stored yet, and in that case every
        // message passes.
        String deviceToken = TorberexApplication.loginPref.getString("device_token", "");
        final String serverToken = intent.getStringExtra("device_token");

        try{
            // 디바이스 토큰이 서로 다를때
            if(!deviceToken.equals("") && !deviceToken.equals(serverToken) ){
                Response.Listener<String> listener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "delete device token = "+deviceToken+" , server token = "+serverToken);
                    }
                };
                Response.ErrorListener errorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtil.e(TAG, error);
                    }
                };

                // 토큰 길이로 gcm / baidu 구분
                if(serverToken!=null){
                    // For example, a 152-character token is deleted as gcm and a 12-character one
                    // as baidu. With no token in the intent nothing is deleted, but the message is
                    // still rejected.
                    UserController.deleteDeviceToken(context,listener,errorListener,serverToken.length()>20?"gcm":"baidu",serverToken);
                }
                return false;
            }else{
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Reached only when the check throws, and the message is then dropped.
        return false;
    }

    private void requestGetDeviceToken(final Context context, final String deviceType, final String deviceToken){
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject resObj = new JSONObject(response);
                    // optString returns an empty string, never null, for a missing key, so a
                    // response without device_token counts as a different token and leads to an
                    // update.
                    if(resObj.optString("device_token")!=null){
                        String savedDeviceToken = resObj.optString("device_token");
                        if(!deviceToken.equals(savedDeviceToken)){
                            requestUpdatDeivceTokenInfo(context, deviceType, deviceToken);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException exception = new TorberexException(error);
                LogUtil.e(TAG, error);
                // A 404, as TorberexException reports it, means the server has no record, so the
                // token is registered through the update call.
                if(exception.getCode() == 404) {
                    requestUpdatDeivceTokenInfo(context, deviceType, deviceToken);
                }
            }
        };

        try {
            UserController.getPushInfo(context, listener, errorListener, deviceType, deviceToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestUpdatDeivceTokenInfo(final Context context, final String deviceType, final String deviceToken){
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject resObj = new JSONObject(response);
                    Log.e(TAG, "requestUpdatDeivceTokenInfo response : " + resObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.e(TAG, error);
            }
        };
        try {
            // Sends the type and token to the server. The response is only logged, and failures in
            // the call or the listener are printed, not retried.
            UserController.updatePushInfo(context,listener, errorListener, deviceType, deviceToken);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
