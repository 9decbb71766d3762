/*
 * Holds the current API host and sends blocking HTTP requests to it through HttpURLConnection,
 * returning the response body as a UTF-8 string. initServerHost, setServerHost and
 * changeSecondHost all write the shared static CURRENT_HOST, which requestImpl puts in front of
 * every path and which APIRequestManager and APIMultiPartRequest also read. requestImpl attaches
 * the saved session cookie, form-encodes any parameters as the body, retries empty responses,
 * captures the session cookie from auth responses and turns HTTP errors into exceptions.
 * invokeLater runs a Handler's requestData off the main thread and passes the result or error back
 * on the main thread.
 */
package com.torberex.app.api.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.torberex.app.TorberexApplication;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class APIInfo {

    private static String TAG = APIInfo.class.getSimpleName();

    // 서버 도메인(호스트 명)
    public static final String PRODUCTION_HTTP_HOST = "http://www.service.example:12824/api/1";
    public static final String PRODUCTION_HTTPS_HOST = "https://www.service.example/api/1";
    public static final String STAGING_HOST = "https://staging.service.example/api/1";
    public static final String DEV1_HOST = "http://dev1.service.example:5080/api/1";
    public static final String DEV2_HOST = "http://dev2.service.example:5080/api/1";
    public static final String CHINA_HTTP_HOST = "http://www.mirror.example:12824/api/1";
    public static final String CHINA_HTTPS_HOST = "https://www.mirror.example/api/1";

    // 호스트 이름을 SharedPreference에 넣어 줌
    public static final String HOST_NAME_KEY = "host_name";

    public static String CURRENT_HOST = PRODUCTION_HTTPS_HOST;

    /**
     * changeSecondHost sets it; while it is true, initServerHost keeps the stored host instead of
     * forcing production, and APIRequestManager uses the longer socket timeout.
     */
    public static boolean secondHost = false;

    /**
     * Reads the stored host and then overrides it. China mode always wins with the mirror HTTPS
     * host; otherwise production HTTPS replaces it unless the second host is active or the app is
     * in debug mode. A host saved under HOST_NAME_KEY therefore takes effect only in debug mode or
     * after changeSecondHost, and never in China mode.
     */
    public static void initServerHost(Context context) {
        CURRENT_HOST = TorberexApplication.oriPref.getString(HOST_NAME_KEY, PRODUCTION_HTTPS_HOST);
        if (Util.isChinaMode(context))
            CURRENT_HOST = CHINA_HTTPS_HOST;
        else if (!secondHost && !TorberexApplication.isDebugMode)
            CURRENT_HOST = PRODUCTION_HTTPS_HOST;
    }

    public static void setServerHost(String serverHost) {
        CURRENT_HOST = serverHost;
    }

    public static String getDomain() {
        return CURRENT_HOST.replace("/api/1", "");
    }

    /**
     * Callback contract used by invokeLater: requestData runs on a background thread, and
     * afterwards setData and endData run on the main thread.
     */
    public static interface Handler {
        public abstract Object requestData() throws Exception;
        public abstract void setData(Object prm);
        public abstract void endData(Throwable err);
    }

    /**
     * Handler whose endData shows a toast on failure, using the context given at construction;
     * subclasses still supply requestData and setData.
     */
    public static abstract class EasyHandler implements Handler {

        private final Context ctx;

        public EasyHandler(Context context) {
            this.ctx = context;
        }

        /**
         * A null error means success and shows nothing. Only a TorberexException's own message
         * reaches the user; any other error shows the generic text.
         */
        @Override
        public void endData(Throwable e) {
            if (e != null) {
                String msg = "Network error";
                if (e instanceof TorberexException) {
                    msg = e.getMessage();
                }
                Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * 개발서버 여부
     */
    public static boolean isDevHost() {
        // Case-insensitive match against the two dev hosts and staging; any other value of
        // CURRENT_HOST returns false.
        return (CURRENT_HOST.equalsIgnoreCase(DEV1_HOST) || CURRENT_HOST.equalsIgnoreCase(DEV2_HOST) || CURRENT_HOST.equalsIgnoreCase(STAGING_HOST));
    }

    /**
     * Switches to the mirror HTTPS host and raises secondHost. New Volley requests then get the
     * long timeout, and a later initServerHost stops forcing production and keeps the stored
     * preference value.
     */
    public static void changeSecondHost(Context context) {
        CURRENT_HOST = CHINA_HTTPS_HOST;
        secondHost = true;
    }

    /**
     * True only when the mobile network is connected; a connection over any other network type
     * returns false, as does a device without a mobile network entry.
     */
    public static boolean isConnectedMobile(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED )
            return true;
        else
            return false;
    }

    /**
     * Runs requestData in an AsyncTask. Any Throwable it throws becomes the task's result, and
     * onPostExecute tells it apart from data by its type, so a requestData that returns a
     * Throwable as its data is also treated as a failure.
     */
    public static void invokeLater(final Handler handler) {
        AsyncTask<Void, Object, Object> at = new AsyncTask<Void, Object, Object>() {

            @Override
            protected Object doInBackground(
                    Void... params) {
                Object result ;
                try {
                    result = handler.requestData();
                } catch (Throwable e) {
                    e.printStackTrace();
                    result = e;
                }
                return result;
            }

            @Override
            protected void onPostExecute(Object result) {
                // On success endData(null) runs before setData, so endData cannot know whether
                // setData later fails; an exception from setData is only logged and does not reach
                // endData.
                if (!(result instanceof Throwable)) {
                    handler.endData(null);
                    try {
                        handler.setData(result);
                    } catch (Throwable err) {
                        Log.e(TAG, "e:"+ err.getMessage());
                        err.printStackTrace();
                    }
                } else {
                    handler.endData((Throwable) result);
                }
            }
        };
        at.execute();
    }

    /**
     * Overloads: no params means GET with the version added to the query, params alone default to
     * POST, and reqCount starts at 0 to count empty-response retries.
     */
    protected static String requestImpl(String uri) throws Exception {
        return requestImpl(uri, null, "GET");
    }

    protected static String requestImpl(String uri, Map<String, String> params) throws Exception {
        return requestImpl(uri, params, "POST");
    }

    protected static String requestImpl(String uri, Map<String, String> params, String method) throws Exception {
        return requestImpl(uri, params, method, 0);
    }

    /**
     * Blocks on network I/O, so it must run off the main thread; it returns the UTF-8 body, or an
     * empty string after three empty replies.
     */
    protected static String requestImpl(String uri, Map<String, String> params, String method, int reqCount) throws Exception {
        HttpURLConnection conn = null;
        InputStream is = null;
        String ret = null;

        // With params, the version and os go into the map and so into the form body; without
        // params they are appended to the query string of uri.
        uri = APIRequestManager.addVersionToParams(uri, params);

        try {
            URL url = new URL(CURRENT_HOST + uri);
            conn = (HttpURLConnection)url.openConnection();
            // 5 s to connect and 10 s per read.
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(false);
            // Because gzip is requested explicitly, the stream is not decompressed automatically,
            // hence the Content-Encoding checks on both the success and error streams.
            conn.addRequestProperty("Accept-Encoding", "gzip");

            // The saved session is sent together with lang_id when the language id is not -1; with
            // no saved session, no Cookie header is sent at all.
            String lastSession = TorberexApplication.loginPref.getString(CookieManager.SESSION_COOKIE_NAME, CookieManager.NO_COOKIE_VALUE);
            if (!lastSession.equals(CookieManager.NO_COOKIE_VALUE)) {
                String cookie = CookieManager.SESSION_COOKIE_NAME + "=" + lastSession;
                if (UserProfileModel.getMyLangId() != -1) {
                    cookie += "; lang_id = " + UserProfileModel.getMyLangId();
                }
                conn.addRequestProperty("Cookie", cookie);
            }

            byte[] requestBody = null;
            int type;

            // The numeric type only feeds LogUtil; any method other than POST, GET or DELETE is
            // logged as PUT.
            switch (method) {
                case "POST":
                    type = APIRequestManager.POST;
                    break;

                case "GET":
                    type = APIRequestManager.GET;
                    break;

                case "DELETE":
                    type = APIRequestManager.DELETE;
                    break;

                default:
                    type = APIRequestManager.PUT;
                    break;
            }

            // Writes every pair as key=value&, leaving a trailing '&'; only values are URL-encoded
            // and keys are written as they are. Example: {"q": "a b"} gives "q=a+b&".
            if (params != null) {
                conn.setRequestMethod(method);
                conn.setDoOutput(true);

                StringBuilder builder = new StringBuilder();
                for (String key : params.keySet()) {
                    String value = params.get(key);

                    builder.append(key)
                            .append('=')
                            .append(URLEncoder.encode(value, "UTF-8"))
                            .append('&');
                }
                // Bytes in the platform default charset; Content-Length is their count, not the
                // character count.
                requestBody = builder.toString().getBytes();

                conn.addRequestProperty("Content-Length", String.valueOf(requestBody.length));
                conn.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                // Opening the output stream connects, so every request header must be set before
                // this point.
                OutputStream os = conn.getOutputStream();
                os.write(requestBody);
                os.flush();
                os.close();
            }
            else {
                conn.setRequestMethod(method);
            }

            // Start time for the duration passed to the second LogUtil call.
            Date startDate = new Date();

            LogUtil.a(type, CURRENT_HOST + uri, requestBody);

            try {
                is = conn.getInputStream();
                String ce = conn.getHeaderField("Content-Encoding");
                if (ce != null && ce.contains("gzip")) {
                    is = new GZIPInputStream(is);
                }

                ret = new String(drain(is), "UTF-8");

                // Empty bodies are retried after 350 ms, at most twice: calls with reqCount 0 and
                // 1 retry, and the call with reqCount 2 returns the empty string. The nested
                // call's result is returned as is, and the finally still closes this attempt's
                // stream.
                if (ret.length() == 0 && reqCount < 2) {
                    Thread.sleep(350); // wait before retrying an empty response
                    return requestImpl(uri, params, method, reqCount + 1);
                }

                LogUtil.a(type, CURRENT_HOST + uri, requestBody, new Date().getTime() - startDate.getTime());

                // Only for the three auth paths, and only when no session is saved yet, every
                // Set-Cookie header (matched case-insensitively) goes to storeCookie, which keeps
                // just the session cookie.
                if (uri.equals("/auth/login") || uri.equals("/auth/login_sns") || uri.equals("/auth/signup")) {
                    if (lastSession.equals(CookieManager.NO_COOKIE_VALUE)) {
                        Map<String, List<String>> headerFields = conn.getHeaderFields();
                        for (String header : headerFields.keySet()) {
                            // The status line is stored under a null key, hence the null check.
                            if ((header != null) && (header.equalsIgnoreCase("set-cookie"))) {
                                List<String> cookies = headerFields.get(header);
                                if (cookies != null) {
                                    for (String cookie : cookies) {
                                        storeCookie(cookie);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception e) {
                // A RuntimeException from showing the toast is ignored so the error handling below
                // still runs.
                try {
                    Toast.makeText(TorberexApplication.context, "Network Error", Toast.LENGTH_SHORT).show();
                }
                catch (RuntimeException rte) {

                }

                // A 401 becomes a TorberexException before any error body is read.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new TorberexException(0, "Login required", "");
                }
                InputStream es;
                // If the error stream cannot be obtained, the original exception is rethrown.
                try {
                    es = conn.getErrorStream();
                }
                catch(Exception e2) {
                    throw e;
                }
                // A null error stream skips body parsing and falls through to rethrowing the
                // original exception.
                if (es != null) {
                    String ce = conn.getHeaderField("Content-Encoding");
                    if (ce != null && ce.contains("gzip")) {
                        es = new GZIPInputStream(es);
                    }
                    String err = new String(drain(es), "UTF-8");

                    // A JSON error body with code, message and resource becomes a TorberexException
                    // caused by the original error. Any other body leads to the original exception
                    // being rethrown.
                    try {
                        JSONObject jobj = new JSONObject(err);

                        // A missing code, message or resource field also throws JSONException, so
                        // such bodies are only logged.
                        TorberexException fe = new TorberexException(jobj.getInt("code"), jobj.getString("message"), jobj.getString("resource"));
                        fe.initCause(e);
                        throw fe;
                    }
                    catch (JSONException je) {
                        Log.d(TAG, "Network error: " + err);
                    }
                    finally {
                        es.close();
                    }
                }
                throw e;
            }
        }
        finally {
            // Closes the success stream on every path, including after a retry returns.
            if (is != null) {
                is.close();
            }
        }

        return ret;
    }

    /**
     * Keeps the value between the first '=' and the first ';' and, for the session cookie only,
     * stores it as the session id with the current time. A header without ';' throws.
     */
    private static void storeCookie(String setCookie) {
        int index = setCookie.indexOf(';');

        if (index == -1) {
            throw new RuntimeException("something went wrong with cookie: " + setCookie);
        }
        else {
            // Example: "connect.sid=abc; Path=/" has ';' at 15, giving "connect.sid=abc"; '=' at
            // 11 splits it into key "connect.sid" and value "abc".
            String cookie = setCookie.substring(0, index);
            index = setCookie.indexOf('=');
            String key = cookie.substring(0, index);
            String value = cookie.substring(index + 1);
            if (!key.trim().equals(CookieManager.SESSION_COOKIE_NAME)) {
                return;
            }

            long currentTime = System.currentTimeMillis();

            // commit writes synchronously, so the session is stored before requestImpl returns.
            TorberexApplication.loginPref
                    .edit()
                    .putString(CookieManager.SESSION_COOKIE_NAME, value)
                    .putLong(CookieManager.SAVED_COOKIE_DATE, currentTime)
                    .commit();
        }
    }
    
    /**
     * Copies the stream into memory in 8 KB chunks until read reports no bytes; it does not close
     * the stream, so callers do.
     */
    public static byte[] drain(InputStream is) throws IOException {
        java.io.ByteArrayOutputStream os = new java.io.ByteArrayOutputStream();
        final byte[] buff = new byte[8192];
        int len;
        
        while ((len = is.read(buff)) > 0) {
            os.write(buff, 0, len);
        }
        
        return os.toByteArray();
    }
}
