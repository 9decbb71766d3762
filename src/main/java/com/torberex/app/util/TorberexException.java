/*
 * Unchecked exception carrying an error code, a message and a resource string. It is built either
 * from those values directly or from a Volley error, whose response body, unzipped when the
 * headers mention gzip, is parsed as JSON with keys code, message and resource. printError can
 * show a given message as a toast.
 */
package com.torberex.app.util;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class TorberexException extends RuntimeException {
	private static final String TAG = TorberexException.class.getSimpleName();
	
	// keys of the error response JSON
	private static final String KEY_CODE = "code";
	private static final String KEY_MESSAGE = "message";
	private static final String KEY_RESOURCE = "resource";
	
	public TorberexException(int code, String message, String resource) {
		this.code = code;
		this.message = message;
		this.resource = resource;
	}
	
	public TorberexException(VolleyError e) {		
		try {
			// Only a response with a body is parsed; otherwise the Volley message is kept and code
			// becomes -1.
			if(e != null && e.networkResponse != null && e.networkResponse.data != null) {
				// get data from response
				String errorData;				

				// get header
				String headers = e.networkResponse.headers.toString();
				// for gzip
				if (headers != null && headers.contains("gzip")) {
					// The check runs on the text of the whole header map, so "gzip" in any header
					// name or value selects decompression.
					errorData = uncompressGzip(e.networkResponse);
				} else { // for simple
					errorData = new String(e.networkResponse.data, "utf-8");
				}

				JSONObject errorObj;
				errorObj = new JSONObject(errorData);

				message = errorObj.optString(KEY_MESSAGE, "");
				// Missing keys fall back to -1 for code and "" for message and resource.
				code = errorObj.optInt(KEY_CODE, -1);
				resource = errorObj.optString(KEY_RESOURCE, "");
			}
			else {
				message = (e != null && e.getMessage() != null) ? e.getMessage() : null;
				code = -1;
				resource = "";
			}
			
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (JSONException e1) {
			// If the body is not valid JSON, no field is assigned, so code stays 0 and message and
			// resource stay null.
			e1.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	private int code;
	public int getCode() {
		return code;
	}
	
	private String message;
	@Override
	public String getMessage() {
		return message;
	}
	
	private String resource;
	public String getResource() {
		return resource;
	}
	
	public void printError(String tag) {
		printError(null, null);
	}
	
	public void printError(Context mContext, String alertMessage) {
		if(mContext != null && alertMessage != null) {
			// Messages under 20 characters get a short toast; a 25 character message gets
			// Toast.LENGTH_LONG.
			Toast.makeText(mContext, alertMessage, alertMessage.length() < 20 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
		}
	}
	
	private String uncompressGzip(NetworkResponse response) throws IOException {
		String parsed = "";
		
		try {
			GZIPInputStream gStream = new GZIPInputStream(
					new ByteArrayInputStream(response.data)
					);
			
			InputStreamReader reader = new InputStreamReader(gStream);
			BufferedReader in = new BufferedReader(reader);
			String read;
			while ((read = in.readLine()) != null) {
				// Lines are joined without their line breaks.
				parsed += read;
			}
			
			reader.close();
			in.close();
			gStream.close();
		} catch (IOException e) {
			// A read error is printed and whatever was read so far is returned, which may be "".
			e.printStackTrace();
		}
		
		return parsed;
	}
}
