/*
 * Sends a Volley POST whose multipart/form-data body is built by hand from a string map plus one
 * File or Bitmap part. getHeaders picks a fresh random boundary and adds the session or language
 * cookie. getBody reads that boundary field, so the headers must be built before the body for its
 * separators to match the Content-Type. parseNetworkResponse logs the call and saves a session
 * cookie from login or signup responses when none is stored yet. It then returns the raw body text
 * as a success.
 */
package com.torberex.app.core.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.torberex.app.BaseApplication;
import com.torberex.app.api.APIController;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class APIMultiPartRequest extends StringRequest {
	
	private static final String TAG = APIMultiPartRequest.class.getSimpleName();
	
	/**
	 * Selects the part written after the text fields: AUDIO and TEXT stream a File, IMAGE
	 * compresses a Bitmap.
	 */
	public enum REQUEST_TYPE {AUDIO, IMAGE, TEXT};
	
	protected Context context;

	protected String url;
	/**
	 * Replaced on every getHeaders call and read by getBody.
	 */
	protected String boundary;

	protected Bitmap image;
	protected Map<String, String> params;
	protected REQUEST_TYPE requestType;
	protected File file;

	/**
	 * Only changes the audio file name sent: "trReqAudio.pcm" when true, "trReqAudio.mp4"
	 * otherwise.
	 */
	protected boolean isReadEvent;
	
	public APIMultiPartRequest(Context context,
			String url, Map<String, String> params,
			REQUEST_TYPE requestType, Object data,
			Response.Listener<String> responseListener, Response.ErrorListener errorListener, boolean isReadEvent) {
		super(Method.POST, url, responseListener, errorListener);
		
		this.context = context;
		this.url = url;
		this.params = params;
		this.requestType = requestType;
		this.isReadEvent = isReadEvent;
        
		// data must be a File for AUDIO and TEXT and a Bitmap for IMAGE, or the cast throws
		// ClassCastException.
		if (requestType == REQUEST_TYPE.AUDIO || requestType == REQUEST_TYPE.TEXT) {
			file = (File)data;
		} else if (requestType == REQUEST_TYPE.IMAGE) {
			image = (Bitmap)data;
		}
		
		// The body is built here only to be logged; an AuthFailureError from that build is printed
		// and construction continues.
		try {
			LogUtil.a(APIRequestManager.POST, url, getBody());
		} catch (AuthFailureError e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected Map<String, String> getParams() {
		return params;
	}

	protected void checkCookie(NetworkResponse response){
        // Only login, SNS login and signup URLs on CURRENT_HOST are checked, and only while the
        // stored session id is the "nocookie" marker, so an existing session is not overwritten.
        if((url.equals(APIController.CURRENT_HOST + "/auth/login") || url.equals(APIController.CURRENT_HOST + "/auth/login_sns") || url.equals(APIController.CURRENT_HOST + "/auth/signup")) && BaseApplication.loginPref.getString(CookieManager.SESSION_ID_KEY, CookieManager.NO_COOKIE_VALUE).equals(CookieManager.NO_COOKIE_VALUE)){
            CookieManager.getInstance().checkSession(response.headers);
        }
    }

    public void setTimeout(int second) {
        // Volley reads this value as the initial timeout in milliseconds, and callers pass 10000
        // or 15000; with zero retries there is a single attempt.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(
                second,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        setRetryPolicy(retryPolicy);
    }

	@Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
 
        // Volley's default is an immutable empty map, which would throw on put, so an empty result
        // is replaced with a mutable HashMap.
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<String, String>();
        }

        // With a stored session, addSession writes "connect.sid=<id>" plus any language id;
        // otherwise only the lang_id cookie is sent.
        if(!BaseApplication.loginPref.getString(CookieManager.SESSION_ID_KEY, CookieManager.NO_COOKIE_VALUE).equals(CookieManager.NO_COOKIE_VALUE)){
            CookieManager.getInstance().addSession(headers);
        }else{
            headers.put(CookieManager.COOKIE_KEY, "lang_id = " + UserProfileModel.getMyLangId());
        }

        boundary = Util.getHexaRandom();
        headers.put("Content-Type", "multipart/form-data; boundary=" + boundary);
        return headers;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
    	ByteArrayOutputStream bos = new ByteArrayOutputStream();
        
        try {

        	// populate text payload
        	for(String strKey : params.keySet()) {
        		String strVal = params.get(strKey);
        		
        		bos.write(("--" + boundary + "\r\n").getBytes());
        		bos.write(("Content-Disposition: form-data; name=\"" + strKey + "\"\r\n\r\n").getBytes());
        		bos.write((strVal + "\r\n").getBytes());
        	}
        	
        	// This delimiter opens the file or image part that follows.
        	bos.write(("--" + boundary + "\r\n").getBytes());
        	
        	// populate File Data
        	if (requestType == REQUEST_TYPE.AUDIO || requestType == REQUEST_TYPE.TEXT) {
        		// TEXT parts carry the File's own name, while audio parts get a fixed name and a
        		// type attribute in the disposition line.
        		String fileName = (isReadEvent)? "trReqAudio.pcm" : "trReqAudio.mp4";
        		bos.write(("Content-Disposition: form-data; name=\"Filedata\"; " + 
        				((requestType == REQUEST_TYPE.TEXT)?"filename=\""  + file.getName() :"type=\"audio/x-mp4\"; filename=\"" + fileName) + "\"\r\n\r\n").getBytes());
    			
        		FileInputStream fis = new FileInputStream(file);
        		try {
        		// The buffer is the file length clamped to 1..102400 bytes: a 3000-byte file uses
        		// 3000, a 1 MB file uses 100 KB chunks. The lower bound avoids a zero-length
        		// buffer, on which read returns 0 rather than -1 and the loop would not end.
        		int maxBufferSize = Math.min(Math.max((int)file.length(), 1), 1024*100);
        		byte[] buffer = new byte[maxBufferSize];
        		
        		int bytesRead;
        		
        		while ((bytesRead = fis.read(buffer, 0, buffer.length)) != -1) {
        			bos.write(buffer, 0, bytesRead);	
        		}
        		} finally {
        			// Closed in finally, so the file handle is released even if a write throws.
        			fis.close();
        		}
        	} else if (requestType == REQUEST_TYPE.IMAGE) {
        		bos.write("Content-Disposition: form-data; name=\"Filedata\"; filename=\"image.png\"\r\n\r\n".getBytes());
        		// Quality is 80 in China mode and 90 otherwise, and the bytes go straight into the
        		// body stream.
        		image.compress(Bitmap.CompressFormat.JPEG, BaseApplication.isChinaMode ? 80 : 90, bos);
        	}
        	
        	// The leading CRLF ends the binary data, and the trailing "--" marks the final
        	// delimiter.
        	bos.write(("\r\n--" + boundary + "--\r\n").getBytes());
        	
        } catch(IOException e) {
        	// On an IOException the body is not returned and the request fails.
        	VolleyLog.e("IOException writing to ByteArrayOutputStream");
        	// getBody may only throw AuthFailureError, so the I/O failure is wrapped in one.
        	throw new AuthFailureError("IOException writing to ByteArrayOutputStream", e);
        }
        
        return bos.toByteArray();
    }
    
    @Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
			// Rebuilds the body only to log it with the network time.
			LogUtil.a(APIRequestManager.POST, url, getBody(), response.networkTimeMs);
		} catch (AuthFailureError e) {
			e.printStackTrace();
		}

        checkCookie(response);
        String parsed = null;
        
        // Decoded with the platform default charset; no charset from the response headers is
        // applied.
        parsed = new String(response.data);
        
        // Every response that reaches here is delivered as a success, with a cache entry derived
        // from its headers.
        Response<String> res = Response.success(parsed,
            HttpHeaderParser.parseCacheHeaders(response));
        return res;
    }

}
