/*
 * Formats debug log lines, prints them to logcat, and keeps most of them in a static in-memory
 * list. The list can later be written to an external-storage file and uploaded. API, image and
 * breakpoint entries go through makeTestFormat, which builds one pipe-separated line. Every
 * logging method does nothing unless writeLogs is set. writeLogs starts from the application's
 * debug flag. A separate helper posts a parameter map to the app's logging endpoint.
 */
package com.torberex.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.torberex.app.BaseApplication;
import com.torberex.app.api.APIController;
import com.torberex.app.api.TrController;
import com.torberex.app.core.api.APIMultiPartRequest;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class LogUtil {

    public static final String TAG = LogUtil.class.getSimpleName();

    private static final String LOG_NAME = "[Torberex]";

    public static final String TYPE_API = "API";
    public static final String TYPE_IMAGE = "IMAGE";
    public static final String TYPE_BREAKPOINT = "BREAKPOINT";

    /**
     * Gates every print and store below. It is read once, when the class is initialised.
     */
    private static boolean writeLogs = BaseApplication.isDebugMode;
    /**
     * Image entries need both this and writeLogs. It is false here, so img stays silent unless the
     * flag is changed.
     */
    private static boolean imageLogs = false;
    /**
     * Collects the lines from logApi, log, img and bp, but not from d or e. It only grows, and
     * writeToFile dumps it in insertion order.
     */
    private static ArrayList<String> logs = new ArrayList<String>();

    private static SimpleDateFormat dateformat = new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * A network time of -1 means "no time". makeTestFormat then leaves the seconds column empty
     * and can show the outgoing arrow.
     */
    public static void logApi(int requestType, String url, byte[] body) {
        logApi(requestType, url, body, -1);
    }

    public static void logApi(int requestType, String url, byte[] body, long networkTimeMs) {
        if (writeLogs) {
            String log = makeTestFormat(TYPE_API, new Date(), networkTimeMs, requestType, url, body, null);
            Log.d(LOG_NAME, log);

            logs.add(log);
        }
    }

    public static void d(String msg) {
        d(LOG_NAME, msg);
    }

    /**
     * Prints only. Unlike log, nothing is added to the stored list.
     */
    public static void d(final String tag, final String msg) {
        if (writeLogs) {
            Log.d(tag, msg);
        }
    }

	public static void log(String msg) {
        if (writeLogs) {
            Log.d(LOG_NAME, msg);

            logs.add(msg);
        }
	}

    public static void  e(String TAG, Throwable e) {
        e(TAG, null, e);
    }

	public static void e(String TAG, String msg, Throwable throwable) {
        if (writeLogs) {
            StackTraceElement stackTrace = getStackTrace(throwable);
            if (stackTrace != null) {
                String className = stackTrace.getClassName();
                String lineInfo = "#" + stackTrace.getLineNumber() + " ";
                String methodName = stackTrace.getMethodName() + "(): ";
                Log.e(LOG_NAME, TAG + " " + lineInfo + methodName + (msg == null ? "" : msg), throwable);
            }
        }
	}

	/**
	 * Prints as "TAG code msg : res". It is not stored.
	 */
	public static void e(String TAG, int code, String res, String msg) {
        if (writeLogs) {
            Log.e(LOG_NAME, TAG + " " + code + " " + msg + " : " + res);
        }
	}

	public static void img(String url) {
		img(url, -1, null, null);
	}

	public static void img(String url, String internalMsg) {
	    img(url, -1, null, internalMsg);
	}

    public static void img(String url, long loadingTimeMs, Bitmap bitmap) {
        img(url, loadingTimeMs, bitmap, null);
    }

	/**
	 * loadingTimeMs is the start time in epoch milliseconds, not a duration, and -1 means unknown.
	 * Example: started at 1000, logged at 1350, gives 350 ms, which shows as 0.35.
	 */
	public static void img(String url, long loadingTimeMs, Bitmap bitmap, String internalMgs) {
        if (!BaseApplication.isDebugMode) {
            return;
        }

        if (writeLogs && imageLogs) {

            // Skip images that are already served from the memory cache
            if (loadingTimeMs == -1 && CharUtil.isValidString(url)) {
                // Only a call with no start time checks the cache, because a timed call reports a
                // real load.
                ArrayList<Bitmap> findedImages = (ArrayList) MemoryCacheUtils.findCachedBitmapsForImageUri(
                    url, ImageLoader.getInstance().getMemoryCache());

                if (findedImages.size() > 0) {
                    return;
                }
            }

            long reponseTime = -1;
            if (loadingTimeMs != -1) {
                Date now = new Date();
                reponseTime = now.getTime() - loadingTimeMs;
            }

            byte[] body = null;

            String log = makeTestFormat(TYPE_IMAGE, new Date(), reponseTime, APIRequestManager.GET, url, body, internalMgs);
            // d only prints, so the add below is what keeps the line for writeToFile.
            d(log);

            logs.add(log);
        }
	}

    /**
     * Builds an entry with only the type, the timestamp and the empty columns. It passes through
     * bp(String), which prints and stores it.
     */
    public static void bp() {
        if (writeLogs) {
            String log = makeTestFormat(TYPE_BREAKPOINT, new Date(), -1, -1, null, null, null);
            bp(log);
        }
    }

    public static void bp(String msg) {
        if (writeLogs) {
            Log.d(LOG_NAME, msg);

            logs.add(msg);
        }
    }





    /**
     * Columns, in order: type, direction, seconds, method, url, body length, epoch millis, extra.
     * A column is left blank when its input is absent. loggedTime must not be null. Example:
     * logApi(GET, "/x", 10 bytes, 1500) gives "API | <-- | 1.5 | GET | /x | 10 | <millis> | ".
     */
    public static String makeTestFormat(String type, Date loggedTime, long networkTimeMs, int method, String url, byte[] body, String etc) {

        String log = type + " | ";

        // "<--" marks a reply with a measured time. "-->" marks a request that has a url but no
        // time yet.
        if (networkTimeMs != -1) {
            log += "<--";
        } else if (CharUtil.isValidString(url)) {
            log += "-->";
        }

        log += " | ";
        if (networkTimeMs != -1) {
            // Float division turns milliseconds into seconds, so 1500 becomes 1.5.
            log += networkTimeMs / 1000.0f;
        }

        log += " | ";
        if (method == APIRequestManager.DELETE) {
            log += "DELETE";
        } else if (method == APIRequestManager.PUT) {
            log += "PUT";
        } else if (method == APIRequestManager.GET) {
            log += "GET";
        } else if (method == APIRequestManager.POST) {
            log += "POST";
        }


        log += " | ";
        if (url != null) {
            log += url;
        }

        log += " | ";
        if (body != null) {
            log += body.length;
        }

        log += " | " + loggedTime.getTime() + " | ";

        if (etc != null) {
            log += etc;
        }

        return log;
    }

    /**
     * Writes the stored lines, one per line, to a TorberexLogs folder on external storage. The file
     * is named from the current time as yyMMdd_HHmmss, then uploaded with sendFile. Any error is
     * shown in a toast and nothing is uploaded.
     */
    public static void writeToFile(Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd_HHmmss", Locale.US);
        // The timestamp sits between a fixed "a_" prefix and "_ID.log". Two calls within the same
        // second produce the same name.
        String fileName = "a_" + sdf.format(new Date()) + "_ID.log";

        File logFile = null;
        try {
            File log = new File(Environment.getExternalStorageDirectory() + "/TorberexLogs");
            if (!log.exists()) {
                // The mkdirs result is not checked. If the folder can't be made, createNewFile or
                // the stream throws, and the catch below reports it.
                log.mkdirs();
            }

            logFile = new File(log, fileName);
            logFile.createNewFile();

            FileOutputStream fOut = new FileOutputStream(logFile);
            OutputStreamWriter myOutWriter =
                    new OutputStreamWriter(fOut);

            // Closing the writer before the stream flushes buffered text. The finally makes both
            // close even when an append fails.
            try {
                for (int i=0, li=logs.size(); i<li; i++) {
                    myOutWriter.append(logs.get(i)+"\n");
                }
            } finally {
                myOutWriter.close();
                fOut.close();
            }

            Toast.makeText(context,
                    "Done writing SD " + fileName,
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        sendFile(context, logFile);
    }

    /**
     * Uploads the file as a text multipart request with no extra headers. On success it shows a
     * toast, then deletes each entry directly inside the image-loader cache folder. Deleting a
     * subfolder that isn't empty fails without notice. On error it shows the failure message in a
     * toast.
     */
    public static void sendFile(final Context context, final File logFile) {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Toast.makeText(context, "Done sending Server " + logFile.getName(), Toast.LENGTH_LONG).show();

                File cacheFiles = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.torberex.app/cache/uil-images");

                if (cacheFiles.isDirectory() == true) {
                    String[] children = cacheFiles.list();

                    for (int i = 0; i<children.length; i++) {
                        new File(cacheFiles, children[i]).delete();
                    }

                    Toast.makeText(context, "Deleted cache folder", Toast.LENGTH_LONG).show();
                }

            }
        };

        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException error) {
                Toast.makeText(context, "Fail sending Server:" + error.getMessage() + "\n" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        };

        String url = "http://upload.example:11909/tests/file";
        Map<String, String> headers = new HashMap<String, String>();

        TrController.uploadFile(context, listener, errorListener, url, headers, APIMultiPartRequest.REQUEST_TYPE.TEXT, logFile, false);
    }


    /**
     * Returns the innermost frame, where the throwable was created, or null when there is no
     * throwable or no frames.
     */
    private static StackTraceElement getStackTrace(Throwable throwable) {
        if (throwable == null) {
            return null;
        }

        if (throwable.getStackTrace().length > 0) {
            return throwable.getStackTrace()[0];
        }

        return null;
    }

    /**
     * Posts params to the current host's "/util/app_logging" path. The JSON reply is ignored. A
     * failure is passed to e, so it shows only when writeLogs is set and the error has stack
     * frames.
     */
    public static void writeToServer(Context context, Map<String, String> params) {
        String host = APIController.CURRENT_HOST;

        String url = host + "/util/app_logging";

        FLNetwork.ResponseListener<JSONObject> rep = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        };

        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException error) {
                LogUtil.e(TAG, error);
            }
        };

        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params,
                APIController.getVolleyJOListener(rep), APIController.getVolleyErrorListener(errorListener));
    }
}
