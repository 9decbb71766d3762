/*
 * Uploads one file plus string fields as a multipart POST through Apache HttpClient in an
 * AsyncTask, reporting percentage progress. onPreExecute runs on the UI thread: it adds version
 * and carrier params and builds a client with the same timeouts as the Volley path. The background
 * step sets cookie and headers, streams the entity and records any failure in the exception field.
 * onPostExecute then calls the success listener if that field is null, otherwise the error
 * listener, passing the exception. Progress above 90 is replaced by one fixed value from 90 to 94,
 * so the reported figure never reaches 100.
 */
package com.torberex.app.core.api;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Response;
import com.torberex.app.BaseApplication;
import com.torberex.app.api.APIController;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.Util;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ProgressUploadAsync extends AsyncTask<Void, Integer, String> {

    private static final String TAG = ProgressUploadAsync.class.getSimpleName();

    private static final String FILE_PART_NAME = "Filedata";

    // torberex custom error 499 == http error
    private static final int HTTP_ERROR = 499;
    // torberex custom error 408 == timeout
    private static final int HTTP_TIMEOUT = 408;
    // http response code
    private static final int HTTP_OK = 200;
    // progress above this value is reported as lastProgress
    private static final int MAX_PROGRESS = 90;

    private String url;
    private Map<String, String> params;

    private File file;
    /**
     * Starts as the file length and is replaced by the entity length before sending, so
     * percentages also count the text parts and multipart framing.
     */
    private long totalSize;
    private int lastProgress;

    private Response.Listener<String> listener;
    private FLNetwork.ErrorListener errorListener;

    /**
     * Null means success; it is written by upload on the worker thread and read in onPostExecute
     * afterwards.
     */
    private TorberexException exception;
    private APIMultiPartRequest.REQUEST_TYPE requestType;

    private Context context;
    private ProgressUploadAsync.ProgressListener progressListener;

    public interface ProgressListener {
        public void onProgress(int progress);
    }

    public ProgressUploadAsync(Context context,
                               Response.Listener<String> listener,
                               FLNetwork.ErrorListener errorListener,
                               String url, File file,
                               Map<String, String> params,
                               APIMultiPartRequest.REQUEST_TYPE requestType,
                               ProgressUploadAsync.ProgressListener listener2) {
        super();
        this.context = context;
        this.listener = listener;
        this.errorListener = errorListener;
        this.requestType = requestType;
        this.params = params;
        this.file = file;
        this.url = url;
        this.progressListener = listener2;

        // file must be non-null, since its length is read here.
        this.totalSize = this.file.length();
        // nextInt(5) gives 0 to 4, so the capped value is 90 to 94 and stays fixed for this task.
        lastProgress = new Random().nextInt(5) + 90;
    }

    // used to upload with progress
    private HttpClient client;
    private long preTime;
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // params must be non-null here; because it is, addVersionToParams fills the map and leaves
        // the URL unchanged.
        params.put("v", BaseApplication.getAppVersionInfo());
        url = APIRequestManager.addVersionToParams(url, params);
        url = APIRequestManager.addMccMncToParams(context, url ,params);

        final HttpParams httpParams = new BasicHttpParams();
        // The same value is used as both the connect timeout and the socket read timeout.
        int timeout = APIController.secondHost ? APIRequestManager.SOCKET_TIMEOUT_LONG : APIRequestManager.SOCKET_TIMEOUT_SHORT;
        HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
        HttpConnectionParams.setSoTimeout(httpParams, timeout);
        client = new DefaultHttpClient(httpParams);

        preTime = System.currentTimeMillis();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        if(progressListener != null) {
            // A reported 95 is shown as lastProgress, for example 92, while 50 is passed through
            // as 50.
            if (progress[0] > MAX_PROGRESS) {
                progressListener.onProgress(lastProgress);
            } else {
                progressListener.onProgress(progress[0]);
            }
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        return upload();
    }

    private String upload(){

        String responseString = "";

        try{
            LogUtil.a(APIRequestManager.POST, url, null);
            HttpPost httpPost = new HttpPost(url);

            // The cookie string is built the same way as in CookieManager.addSession, but it is
            // added directly to the HttpPost.
            String savedCookie = BaseApplication.loginPref.getString(CookieManager.SESSION_ID_KEY, CookieManager.NO_COOKIE_VALUE);
            if(!savedCookie.equals(CookieManager.NO_COOKIE_VALUE)){

                String sessionId = BaseApplication.loginPref.getString(CookieManager.SESSION_ID_KEY, CookieManager.NO_COOKIE_VALUE);
                StringBuilder builder = new StringBuilder();
                builder.append(CookieManager.SESSION_ID_KEY);
                builder.append("=");
                builder.append(sessionId);

                if(UserProfileModel.getMyLangId() != -1){
                    builder.append("; lang_id = " + UserProfileModel.getMyLangId());
                }

                httpPost.addHeader(CookieManager.COOKIE_KEY, builder.toString());
            }else{
                httpPost.addHeader(CookieManager.COOKIE_KEY, "lang_id = " + UserProfileModel.getMyLangId());
            }

            // The same boundary goes into the Content-Type header and the entity, so the body
            // delimiters match.
            String boundary = Util.getHexaRandom();

            httpPost.addHeader("Connection", "Keep-Alive");
            httpPost.addHeader("Accept-Charset", "UTF-8");
            httpPost.addHeader("Content-Type", "multipart/form-data; boundary=" + boundary);

            CustomMultiPartEntity multipartEntity = new CustomMultiPartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE, boundary, Charset.forName("UTF-8"),
                    new CustomMultiPartEntity.ProgressListener() {
                        @Override
                        public void transferred(long num) {
                            // Runs on the upload thread; 5000 bytes sent of a 20000-byte total
                            // publishes 25, which is delivered to onProgressUpdate on the UI
                            // thread.
                            publishProgress((int) (((float) num / (float) totalSize) * 100));
                        }
                    }
            );

            // plain text params
            for(String key : params.keySet()) {
                String val = params.get(key);
                StringBody stringBody = new StringBody(val, Charset.forName("UTF-8"));
                multipartEntity.addPart(key, stringBody);
            }

            ContentType type;
            // TEXT and IMAGE get their own content types; AUDIO and a null type fall through to
            // the audio branch.
            if (requestType == APIMultiPartRequest.REQUEST_TYPE.TEXT) {
                type = ContentType.create("text/plain");
            } else if (requestType == APIMultiPartRequest.REQUEST_TYPE.IMAGE) {
                type = ContentType.create("image/png");
            } else {
                type = ContentType.create("audio/x-mp3");
            }

            // file
            multipartEntity.addPart(FILE_PART_NAME, new FileBody(file, type, file.getName()));

            // Must follow every addPart call, or the total would miss later parts.
            totalSize = multipartEntity.getContentLength();
            httpPost.setEntity(multipartEntity);

            HttpResponse response = client.execute(httpPost);

            int status = response.getStatusLine().getStatusCode();
            // The body is read for every status, so error bodies can be parsed below.
            responseString = EntityUtils.toString(response.getEntity());

            // For a non-200 status, a JSON body supplies the code (default 400) and message. A
            // non-JSON body gives 499, with the parse error text as both message and result.
            if(status != HTTP_OK){
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    exception = new TorberexException(jsonObject.optInt("code", 400), jsonObject.optString("message"), responseString);
                } catch (JSONException e) {
                    responseString = e.toString();
                    exception = new TorberexException(HTTP_ERROR, responseString, responseString);
                }
            }

        }catch(ConnectTimeoutException e){
            // A connect timeout maps to 408 and any other exception to 499; in both cases the
            // result string becomes the exception text.
            responseString = e.toString();
            exception = new TorberexException(HTTP_TIMEOUT, responseString, responseString);
        }catch(Exception e){
            responseString = e.toString();
            exception = new TorberexException(HTTP_ERROR, responseString, responseString);
        }finally {
            // When HttpClient instance is no longer needed, shut down the connection manager to ensure that all idle connections are closed
            client.getConnectionManager().shutdown();
        }

        return responseString;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if(exception == null){
            if(listener != null){
                listener.onResponse(result);
            }
        }else{
            if(errorListener != null){
                errorListener.onError(exception);
            }
        }

        // Logs the time elapsed since onPreExecute, whatever the outcome.
        LogUtil.a(APIRequestManager.POST, url, null, System.currentTimeMillis() - preTime);
    }

}
