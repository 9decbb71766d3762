/*
 * Builds a Volley POST whose body is multipart/form-data: each parameter becomes a text part,
 * followed by one Filedata part carrying an audio or text file or a JPEG-compressed bitmap.
 * getHeaders picks a fresh random boundary and adds the session or language cookie, and getBody
 * writes the parts using whichever boundary getHeaders stored last. parseNetworkResponse logs the
 * call, saves the session cookie from auth responses when none is stored, and returns the body as
 * a string.
 */
package com.torberex.app.api.network;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.torberex.app.TorberexApplication;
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

    private Context context;

    private final Map<String, String> params;
    private REQUEST_TYPE requestType;
    private File file;
    private Bitmap image;
    private String url;
    private boolean isReadEvent;

    private static final String TAG = "APIMultiPartRequest";

    private String boundary;

    public enum REQUEST_TYPE {
        AUDIO,
        IMAGE,
        TEXT
    }

    /**
     * obj must be a File for AUDIO and TEXT and a Bitmap for IMAGE, or the cast throws
     * ClassCastException; the body is built here only to log the request.
     */
    public APIMultiPartRequest(Context context, String url, Map<String, String> params,
                               REQUEST_TYPE requestType, Object obj, Response.Listener<String> listener,
                               Response.ErrorListener errorListener, boolean isReadEvent) {
        super(Request.Method.POST, url, listener, errorListener);
        this.context = context;
        this.url = url;
        this.params = params;
        this.requestType = requestType;
        this.isReadEvent = isReadEvent;

        if (requestType == REQUEST_TYPE.AUDIO || requestType == REQUEST_TYPE.TEXT) {
            file = (File) obj;
        } else if (requestType == REQUEST_TYPE.IMAGE) {
            image = (Bitmap) obj;
        }

        try {
            LogUtil.a(APIRequestManager.POST, url, this.getBody());
        } catch (AuthFailureError e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the retry policy with a single attempt of the given timeout: zero retries and
     * backoff 1.0.
     */
    public void setTimeout(int millisecond) {
        RetryPolicy mRetryPolicy = new DefaultRetryPolicy(millisecond, 0, 1.0f);
        this.setRetryPolicy(mRetryPolicy);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Volley's default headers are an immutable empty map, so any empty result is replaced
        // with a HashMap before anything is put.
        Map<String, String> header = super.getHeaders();

        if (header == null || header.equals(Collections.emptyMap())) {
            header = new HashMap<String, String>();
        }

        // With a saved session the Cookie holds the session id, plus lang_id when it is not -1;
        // without one it carries only lang_id, even when the id is -1.
        String lastSession = TorberexApplication.loginPref.getString(CookieManager.SESSION_COOKIE_NAME, CookieManager.NO_COOKIE_VALUE);
        if (!lastSession.equals(CookieManager.NO_COOKIE_VALUE)) {
            CookieManager.getInstance().addSessionCookie(header);
        } else {
            header.put(CookieManager.COOKIE_KEY, "lang_id = " + UserProfileModel.getMyLangId());
        }

        // A new boundary is chosen on each call, so the body matches the header only if it is
        // built after the most recent getHeaders.
        boundary = Util.getHexaRandom();
        header.put("Content-Type", "multipart/form-data; boundary=" + boundary);

        return header;
    }

    protected Map<String, String> getParams() {
        return params;
    }

    /**
     * params must not be null. Each param gets a boundary line, a Content-Disposition line with
     * its name, a blank line and the value; then come one boundary line, the Filedata part and the
     * closing boundary ending in "--", with every line ending in CRLF.
     */
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {

            // populate text payload
            for (String key : params.keySet()) {
                String value = params.get(key);
                byteArrayOutputStream.write(("--" + boundary + "\r\n").getBytes());
                byteArrayOutputStream.write(("Content-Disposition: form-data; name=\"" + key + "\"" + "\r\n\r\n").getBytes());
                byteArrayOutputStream.write((value + "\r\n").getBytes());
            }

            byteArrayOutputStream.write(("--" + boundary + "\r\n").getBytes());

            String contentType = "audio/x-mp4";
            // AUDIO names the file trReqAudio.pcm for a read event and trReqAudio.mp4 otherwise
            // and adds a type attribute; TEXT uses the file's own name and no type.
            String filename = isReadEvent ? "trReqAudio.pcm" : "trReqAudio.mp4";
            if (requestType == REQUEST_TYPE.TEXT) {
                filename = file.getName();
            }

            if (requestType == REQUEST_TYPE.AUDIO || requestType == REQUEST_TYPE.TEXT) {
                byteArrayOutputStream.write(("Content-Disposition: form-data; name=\"Filedata\"; "
                        + (requestType == REQUEST_TYPE.TEXT ? "filename=\"" + filename : "type=\"" + contentType
                        + "\"; filename=\"" + filename) + "\"\r\n\r\n").getBytes());

                FileInputStream fis = new FileInputStream(file);

                // The buffer is the file length capped at 100 KB; an empty file gives a
                // zero-length buffer, the first read returns 0, and no content is written.
                byte[] data = new byte[Math.min((int) file.length(), 1024 * 100)];

                int count;

                try {
                    while ((count = fis.read(data, 0, data.length)) > 0) {
                        byteArrayOutputStream.write(data, 0, count);
                    }
                } finally {
                    fis.close();
                }

            } else if (requestType == REQUEST_TYPE.IMAGE) {
                byteArrayOutputStream.write(("Content-Disposition: form-data; name=\"Filedata\"; " +
                        "filename=\"image.png\"\r\n\r\n").getBytes());
                // The bitmap is encoded as JPEG straight into the body, at quality 80 in China
                // mode and 90 otherwise.
                image.compress(Bitmap.CompressFormat.JPEG, Util.isChinaMode(context) ? 80 : 90, byteArrayOutputStream);
            }

            byteArrayOutputStream.write(("\r\n--" + boundary + "--" + "\r\n").getBytes());
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
        }

        return byteArrayOutputStream.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // getBody runs again here, re-reading the file or re-compressing the image, just to
            // log the request with Volley's network time.
            LogUtil.a(APIRequestManager.POST, url, this.getBody(), response.networkTimeMs);
        } catch (AuthFailureError e) {
            e.printStackTrace();
        }
        // When built by APIRequestManager, url is the base URL unchanged, because non-null params
        // take the version and network codes, so an exact match against the current host plus each
        // auth path works.
        if (url.equals(APIInfo.CURRENT_HOST + "/auth/login") || url.equals(APIInfo.CURRENT_HOST + "/auth/login_sns") || url.equals(APIInfo.CURRENT_HOST + "/auth/signup")) {
            String lastSession = TorberexApplication.loginPref.getString(CookieManager.SESSION_COOKIE_NAME, CookieManager.NO_COOKIE_VALUE);
            if (lastSession.equals(CookieManager.NO_COOKIE_VALUE)) {
                CookieManager.getInstance().checkSessionCookie(response.headers);
            }
        }

        // Decoded with the platform default charset, not the response's declared charset.
        String parsed = new String(response.data);

        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
