/*
 * Static helpers used across the app: permission requests and result checks, hashing and hex
 * encoding, version comparison, share intents that first shorten a URL through CommonController,
 * analytics hits, launcher badge updates, and clearing cached media and session data. The class
 * keeps no state of its own. Shared state is read from BaseApplication (media player, preferences,
 * tracker, app version), and AppGlobalContainer supplies localized strings. Several helpers chain
 * together: getHexaRandom feeds getHexa, getDeviceId feeds md5, shareWithText builds its text with
 * getShareString, updateIconBadge asks getLauncherClassName, and isChinaMobile consults
 * isChinaRelease.
 */
package com.torberex.app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.api.CommonController;
import com.torberex.app.core.api.CookieManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.core.management.FLPushManager;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.AppBaseActivity;
import com.torberex.app.manager.login.SignDataStorage;
import com.torberex.app.ui.common.OnPermssionCallBackListener;
import com.torberex.app.widgets.AudioRecorderView;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.camera.FileChooserManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class Util {

    /**
     * Log tag used when the analytics helpers swallow an exception.
     */
    private static final String TAG = Util.class.getSimpleName();

    /**
     * Read once during class initialization, so a default verifier installed later through
     * HttpsURLConnection is not picked up here.
     */
    private static final HostnameVerifier PLATFORM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Public and mutable, so callers can replace it. Its single method only forwards to the
     * verifier captured above, so it accepts exactly the hosts the platform default accepts.
     */
    public static HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {

        public boolean verify(String hostname, SSLSession session) { // uses the platform's host name check
            return PLATFORM_HOSTNAME_VERIFIER.verify(hostname, session);
        }
    };

    /**
     * Works on the player shared through BaseApplication. It only stops a player that is currently
     * playing and does not release or null it, so the same instance stays in place for later use.
     */
    public static void stopAudio() {
        MediaPlayer player = BaseApplication.player;
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    /**
     * Only the AUDIO request type is checked; any other type returns true at once. Both failures
     * (recording not finished, or the recorded file missing on disk) show the same localized
     * "plz_rec" alert before returning false.
     */
    public static boolean isValidAudio(Context context, CodeBook.REQUEST_CONTENT_TYPE type,
                                       AudioRecorderView audioRecorderView) {
        if (type == CodeBook.REQUEST_CONTENT_TYPE.AUDIO) {
            if (!audioRecorderView.isRecordComplete()) {
                Util.showInvalidateMsg(context, AppGlobalContainer.getLangSet("plz_rec"));
                return false;
            }
            if (!audioRecorderView.getAudioFile().exists()) {
                Util.showInvalidateMsg(context, AppGlobalContainer.getLangSet("plz_rec"));
                return false;
            }
        }
        return true;
    }

    /**
     * Both branches send the same single-permission request. The outcome then arrives in the
     * activity's permission result callback under REQUEST_CODE, not through the listener. The
     * listener runs only when the permission is already granted, and it may be null. A null
     * activity does nothing.
     */
    public static void checkPermission(Activity activity, String permission, int REQUEST_CODE, OnPermssionCallBackListener OnPermssionCallBackListener){
        if(activity == null){
            return;
        }

        if (ActivityCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)){
                ActivityCompat.requestPermissions(activity,
                        new String[]{permission},
                        REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{permission},
                        REQUEST_CODE);
            }
        } else {
            if(OnPermssionCallBackListener != null){
                OnPermssionCallBackListener.OnGrantPermission();
            }
            return;
        }
    }

    /**
     * Shorthand for the overload below with no view, so the snackbar can only appear on an
     * AppBaseActivity's main_fragment view.
     */
    public static boolean verifyPermissions(Activity activity, int[] grantResults){
        return verifyPermissions(activity, null, grantResults);
    }

    /**
     * Returns true only when every entry in grantResults is granted. On failure it shows a toast,
     * then a snackbar whose OK action opens this app's details page in system settings.
     */
    public static boolean verifyPermissions(final Activity activity, View viewResult, int[] grantResults){
        boolean result = false;

        if(activity == null){ return result; }

        if(verifyPermissions(grantResults)){
            result = true;
        } else {

            Toast.makeText(activity, AppGlobalContainer.getLangSet("not_grant_permission"), Toast.LENGTH_SHORT).show();

            View realResultView = null;
            // The fallback lookup is used only when no view was passed and the activity is an
            // AppBaseActivity. In every other case the given view is used, which may be null and
            // then suppresses the snackbar.
            if(viewResult == null && activity instanceof AppBaseActivity) {
                realResultView = activity.findViewById(R.id.main_fragment);
            } else {
                realResultView = viewResult;
            }
            if (realResultView != null){
                Snackbar.make(realResultView, AppGlobalContainer.getLangSet("setting_permission"),
                        Snackbar.LENGTH_LONG)
                        .setAction(R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Some devices have no activity for the per-app details screen.
                                // ActivityNotFoundException then falls back to the general
                                // application list.
                                try {
                                    //Open the specific App Info page:
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + activity.getApplication().getPackageName()));
                                    activity.startActivity(intent);
                                } catch ( ActivityNotFoundException e ) {
                                    //Open the generic Apps page:
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                    activity.startActivity(intent);
                                }
                            }
                        }).show();
            }
        }

        return result;
    }

    /**
     * An empty array counts as not granted. Otherwise the first entry that is not
     * PERMISSION_GRANTED returns false, so {GRANTED, DENIED} gives false and {GRANTED} gives true.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        boolean result = false;
        // At least one result must be checked.
        if(grantResults.length < 1){
            return result;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int permResult : grantResults) {
            if (permResult != PackageManager.PERMISSION_GRANTED) {
                return result;
            }
        }

        result = true;
        return result;
    }

    /**
     * Reads Build.SERIAL through reflection and hashes it with md5. If the field lookup throws,
     * the exception is swallowed and null is returned.
     */
    public static String getDeviceId() {
        String deviceId = null;

        try {
            // If the field holds null, md5 catches the NullPointerException from getBytes and
            // returns an empty string rather than null.
            deviceId = md5((String) Build.class.getField("SERIAL").get(null));
        } catch (Exception e) {
        }
        return deviceId;
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns the digest as
     * lowercase hex. Any exception, including a null argument, is printed and yields an empty
     * string.
     */
    public static String md5(String s) {
        String result = "";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());

            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            }

            result = hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void showInvalidateMsg(Context context, String msg) {
        AlertDialog.Builder dialog = DialogFactory.makeAlertDialog(context,
                context.getResources().getString(R.string.app_name), msg,
                AppGlobalContainer.getLangSet("ok"));

        dialog.show();
    }

    /**
     * 현재 버전보다 높은 버전인지 체크한다.
     * @param latestVersion 비교할 버전
     * @return Major,Minor,BugFix 순으로 비교해 처음 다른 자리가 높을 때만 높은 버전이라 판단한다.
     */
    public static boolean isNewVersion(String latestVersion) {
        // Both version strings must be dot-separated integers. A non-numeric part throws
        // NumberFormatException, and a missing current version causes a NullPointerException; both
        // are caught and give false.
        try {
            if (CharUtil.isValidString(latestVersion)) {
                //check Version
                String[] latestVerStr = latestVersion.split("[.]");
                int[] latestVer = new int[latestVerStr.length];
                for ( int i = 0; i < latestVerStr.length; i++ ) {
                    latestVer[i] = Integer.parseInt(latestVerStr[i]);
                }

                String[] curVerStr = BaseApplication.getAppVersionInfo().split("[.]");
                int[] curVer = new int[curVerStr.length];
                for ( int i = 0; i < curVerStr.length; i++ ) {
                    curVer[i] = Integer.parseInt(curVerStr[i]);
                }

                //comp version
                int minLevel = Math.min(latestVer.length, curVer.length);
                for (int i = 0; i < minLevel; i++) {
                    if (latestVer[i] > curVer[i]) {
                        return true;
                    } else if (latestVer[i] < curVer[i]) {
                        return false;
                    }
                }
            }
        } catch (NullPointerException | NumberFormatException ex) {
            return false;
        }
        return false;
    }

    public static String getHtmlUnquote(String text) {
        if (text == null) {
            return null;
        } else {
            // The &amp; replacement runs last so an escaped entity such as "&amp;lt;" becomes
            // "&lt;" and is not unquoted a second time into "<".
            return text.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&quot;", "\"").replaceAll("&amp;", "&");
        }
    }

    /**
     * Fills 16 random bytes and hex-encodes them, giving a 32-character lowercase string.
     */
    public static String getHexaRandom() {
        Random rng = new Random();
        byte[] buf = new byte[16];
        rng.nextBytes(buf);
        return getHexa(buf);
    }

    /**
     * Each signed byte becomes its unsigned value padded to two lowercase hex digits. Byte -1
     * becomes 255 and then "ff"; byte 5 becomes "5" and then "05". Output length is always twice
     * the input length.
     */
    public static String getHexa(byte[] bData) {
        StringBuilder sb = new StringBuilder();
        for (byte ch : bData) {
            int i = (int) ch;
            if (i < 0) {
                i += 256;
            }
            String hex = Integer.toHexString(i);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Matches the encoding of getHexa and compares each pair of characters exactly, so case
     * matters. {0x0A} equals "0a" but not "0A". A length other than twice the byte count returns
     * false before the loop, and null arguments throw.
     */
    public static boolean equals(byte[] bData, String hexa) {
        boolean result = false;

        if (bData.length * 2 != hexa.length()) {
            return result;
        }

        for (int i = 0; i < bData.length; i++) {
            byte b = bData[i];
            int bInt = (int) b;
            if (bInt < 0) {
                bInt += 256;
            }
            String hex = Integer.toHexString(bInt);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            String intChar = (String) hexa.substring(i * 2, i * 2 + 2);
            if (!hex.equals(intChar)) {
                return result;
            }
        }
        result = true;
        return result;
    }

    /**
     * For language id 11 only, both spellings of the brand word are replaced with the app_name
     * string. A resulting "<app_name>.com" is then turned back into "torberex.com", so "visit
     * torberex.com" ends up unchanged while other brand mentions change.
     */
    public static String getTextByTZ(Context context, String text) {
        String appName = context.getString(R.string.app_name);
        if(UserProfileModel.getMyLangId() == 11) {
            text = text.replace("Torberex" ,appName)
                    .replace("torberex" ,appName)
                    .replace(appName + ".com" ,"torberex.com");
        }
        return text;
    }

    /**
     * Compares two identical literals, so it returns true in every build.
     */
    public static boolean isChinaRelease() {
        return "china".equals("china");
    }

    public static boolean isChinaMobile(Context context) {
        boolean result = false;
        // The literals 00 to 07 are octal in Java but equal their decimal values, so the list
        // holds MNCs 0 through 7 and 20.
        int china_mnc_array[] = new int[9];
        china_mnc_array[0] = 00;
        china_mnc_array[1] = 01;
        china_mnc_array[2] = 02;
        china_mnc_array[3] = 03;
        china_mnc_array[4] = 04;
        china_mnc_array[5] = 05;
        china_mnc_array[6] = 06;
        china_mnc_array[7] = 07;
        china_mnc_array[8] = 20;
        // MCC and MNC are read from the current network operator code
        try {
            TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // The operator code is split into a three-digit MCC and the rest as MNC. "46001" gives
            // MCC 460 and MNC 1, which matches. An empty or short code makes substring or parseInt
            // throw, and the catch below turns that into false.
            String simOperator = tel.getNetworkOperator();
            if (simOperator != null) {
                int lMcc = Integer.parseInt(simOperator.substring(0, 3));
                int lMnc = Integer.parseInt(simOperator.substring(3));
                // In debug builds the real network is ignored and MCC 460 / MNC 1 is forced, so
                // the result is true on any device whose operator code parses.
                if ( Util.isChinaRelease() && BaseApplication.isDebugMode ) {
                    lMcc = 460;
                    lMnc = 1;
                }

                if ( lMcc == 460 ) { // china
                    for (int i = 0; i < china_mnc_array.length; i++) {
                        if (china_mnc_array[i] == lMnc) {
                            result = true;
                            break;
                        }
                    }
                }
                return result;
            }

        } catch (Exception ex) {
        }

        return false;
        }

        /**
         * Initializing with null key and trust managers makes the context use the platform
         * defaults. Setting it as the default socket factory affects every HttpsURLConnection
         * opened later in the process.
         */
        public static void trustAllHosts () {
            // Install a TLS context that uses the platform's default trust managers
            try {
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, null, new java.security.SecureRandom());
                HttpsURLConnection
                        .setDefaultSSLSocketFactory(sc.getSocketFactory());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Opens a chooser with only the raw text, with no URL shortening and no length limit.
         */
        public static void shareWithText(Context context,String share) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, share);
            context.startActivity(Intent.createChooser(shareIntent, AppGlobalContainer.getLangSet("share")));
        }

        public static void shareWithText(final Context context,final String header,final String share,final String callbackUrl) {
            shareWithText(context,null,header,share,callbackUrl);
        }

        /**
         * Asks the server for a short form of callbackUrl, then opens a text share chooser. The
         * share button, if any, is disabled while the request runs and re-enabled in both
         * callbacks, which prevents repeated taps from sending duplicate requests.
         */
        public static void shareWithText(final Context context,final View btnShare,final String header,final String share,final String callbackUrl) {
        	FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>(){

				@Override
				public void onResponse(JSONObject response) {
					// Falls back to the long callbackUrl when the response has no short_url field.
					String url = response.optString("short_url", callbackUrl);
					Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		            shareIntent.setType("text/plain");
		            shareIntent.putExtra(Intent.EXTRA_TEXT, getShareString(header,share,url));
		            context.startActivity(Intent.createChooser(shareIntent, AppGlobalContainer.getLangSet("share")));
		            if (btnShare!=null){
		            	btnShare.setEnabled(true);
		            }
				}
        	};
        	FLNetwork.ErrorListener errListener = new FLNetwork.ErrorListener(){

				@Override
				public void onError(TorberexException errorCode) {
					// On error the share still proceeds, using the unshortened callbackUrl.
					if (btnShare!=null){
		            	btnShare.setEnabled(true);
		            }
					Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		            shareIntent.setType("text/plain");
		            shareIntent.putExtra(Intent.EXTRA_TEXT, getShareString(header,share,callbackUrl));
		            context.startActivity(Intent.createChooser(shareIntent, AppGlobalContainer.getLangSet("share")));
				}
        		
        	};
            if (btnShare!=null){
            	btnShare.setEnabled(false);
            }
        	CommonController.getShortUrl(context, listener, errListener, callbackUrl);
        	
        }
        
        public static String getShareString(String header,String share,String callbackUrl) {
            String strHeader = "";
            String strShare = "";
            String strUrl = "";

            if (header != null) {
                strHeader = header + " ";
            }
            if (share != null) {
                strShare = share;
            }
            if (callbackUrl != null) {
                strUrl = " via " + callbackUrl;
            }
            int maximumLength = 140 - strHeader.length() - strUrl.length();
            if (strShare.length() > maximumLength) {
                // Math.max keeps the cut index at zero or above when header and URL leave five
                // characters or fewer, so the share then shrinks to just " ...".
                strShare = (strShare.substring(0, Math.max(0, maximumLength - 5)) + " ...");
            }
            strShare = strHeader + strShare + strUrl;
            return strShare;
        }

        /**
         * Produces an 18-character timestamp to the millisecond in the default locale and time
         * zone. Two calls within the same millisecond return the same name.
         */
        public static String getFileNameByTime() {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
            String curTime = sdf.format(new Date());
            return curTime;
        }

        /**
         * Matching is case-insensitive on single letters. Any other value, including an empty
         * string, maps to PENDING, and a null status throws.
         */
        public static CodeBook.TR_REQUEST_STATUS getStatus (String status) {
            CodeBook.TR_REQUEST_STATUS tr_status;

            if ( status.equalsIgnoreCase("R") ) { // resend status
                tr_status = CodeBook.TR_REQUEST_STATUS.RESEND;
            } else if ( status.equalsIgnoreCase("C") ) { // complete status
                tr_status = CodeBook.TR_REQUEST_STATUS.COMPLETED;
            } else if ( status.equalsIgnoreCase("D") ) { // delete status
                tr_status = CodeBook.TR_REQUEST_STATUS.DELETED;
            } else if ( status.equalsIgnoreCase("E") ) { // report status
                tr_status = CodeBook.TR_REQUEST_STATUS.REPORTED;
            } else { // pending status
                tr_status = CodeBook.TR_REQUEST_STATUS.PENDING;
            }

            return tr_status;
        }

        public static boolean isRunningProcess(Context context) {
            boolean isRunning = false;

            ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
            // The first in the list of RunningTasks is always the foreground task.
            ActivityManager.RunningTaskInfo foregroundTaskInfo = am.getRunningTasks(2).get(0);

            String topActivity = foregroundTaskInfo.topActivity.getClassName();
            String packageName = context.getPackageName();

            // A substring test, so it is true whenever the top activity's class name contains this
            // package name anywhere.
            isRunning = topActivity.contains(packageName);

            return isRunning;
        }


        /**
         * A null screen name sends nothing. Any failure getting the tracker or sending the hit is
         * logged and not rethrown.
         */
        public static void setGoogleTrakerScreen(String screenName) {
        	try {
        		if (screenName!=null){
        			LogUtil.d("GoogleAnalytics", "screenName:"+screenName);
        			Tracker tracker = BaseApplication.tracker();
        			tracker.setScreenName(screenName);
        			tracker.send(new HitBuilders.ScreenViewBuilder().build());
        		}
        	}catch (Exception e) {
				LogUtil.e(TAG, e);
			}
        	
        }
        
        /**
         * Sends one event hit with the three given fields. Exceptions are logged and swallowed,
         * like in the screen method above.
         */
        public static void setGoogleTrackerEvent(String category , String action , String label) {
        	try {
        		Tracker tracker = BaseApplication.tracker();
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory(category)
			    .setAction(action)
			    .setLabel(label)
			    .build());
        	}catch (Exception e) {
        		LogUtil.e(TAG, e);
			}
          }
        
        
        /**
         * True for API levels below 11.
         */
        public static boolean isLowerGingerbread() {
            return android.os.Build.VERSION.SDK_INT < 11;
        }

        public static boolean isOverLollipop() {
            return android.os.Build.VERSION.SDK_INT >= 21;
        }

        /**
         * True from API level 23 upward.
         */
        public static boolean isOverMaismallow() {
            return android.os.Build.VERSION.SDK_INT > 22;
        }

        public static boolean isOverIceCream() {
            return android.os.Build.VERSION.SDK_INT >= 14;
        }

        /**
         * Sets the show_china_guide flag first; commit writes it synchronously, so it is stored
         * before the new activity starts. The intent's flags clear activities above an existing
         * AppBaseActivity and reuse it if it is on top, and this activity finishes afterwards.
         */
        public static void startMainTabActivity(Activity activity) {
            BaseApplication.loginPref.edit().putBoolean("show_china_guide", true).commit();

            Intent intent = new Intent(activity, AppBaseActivity.class);
            Intent paramIntent = activity.getIntent();

            // The deep-link query values are copied into the incoming extras before those extras
            // are copied over, so they travel along with any extras the intent already had.
            if (paramIntent != null && (paramIntent.getExtras() != null || paramIntent.getData() != null)) {
                // If the intent had a data URI but no extras, these putExtra calls create its
                // extras bundle, so getExtras below returns a non-null bundle in that case too.
                if (paramIntent.getData() != null) {
                    paramIntent.putExtra("noti_type", String.valueOf(CodeBook.PUSH_TYPE.TYPE8_MOVE_PAGE.getCode()));
                    paramIntent.putExtra("service_type", paramIntent.getData().getQueryParameter("service_type"));
                    paramIntent.putExtra("id1", paramIntent.getData().getQueryParameter("id1"));
                    paramIntent.putExtra("id2", paramIntent.getData().getQueryParameter("id2"));
                }
                intent.putExtras(paramIntent.getExtras());
            }

            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        }

        /**
         * Returns the first launcher activity whose package name equals this app's, ignoring case,
         * or null if none is found.
         */
        public static String getLauncherClassName(Context context) {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);

            for (ResolveInfo resolveInfo : resolveInfos) {
                String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
                if (pkgName.equalsIgnoreCase(context.getPackageName())) {
                    return resolveInfo.activityInfo.name;
                }
            }

            return null;
        }

        /**
         * Sends the badge count broadcast with this package and its launcher class. The class name
         * can be null when getLauncherClassName finds no launcher entry.
         */
        public static void updateIconBadge(Context context, int notiCnt){
            Intent badgeIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            badgeIntent.putExtra("badge_count", notiCnt);
            badgeIntent.putExtra("badge_count_package_name", context.getPackageName());
            badgeIntent.putExtra("badge_count_class_name", getLauncherClassName(context));
            context.sendBroadcast(badgeIntent);
        }

        /**
         * Deletes four fixed audio files in the external storage root, then the direct children of
         * the temp folder, then the image cache kept by FileChooserManager. Missing files are
         * skipped, and failed deletes are ignored.
         */
        public static void deleteMediaFile(Activity activity) {
            File reqTrAudioMp3 = new File(Environment.getExternalStorageDirectory() + "/reqTRAudio.mp3");
            if (reqTrAudioMp3.exists()) {
                reqTrAudioMp3.delete();
            }

            File reqTtsMp3 = new File(Environment.getExternalStorageDirectory() + "/ttsSound.mp3");
            if (reqTtsMp3.exists()) {
                reqTtsMp3.delete();
            }

            File reqMp3 = new File(Environment.getExternalStorageDirectory() + "/trReqAudio.mp3");
            if (reqMp3.exists()) {
                reqMp3.delete();
            }

            File reqPcm = new File(Environment.getExternalStorageDirectory() + "/trReqAudio.pcm");
            if (reqPcm.exists()) {
                reqPcm.delete();
            }

            File tempDir = new File(Environment.getExternalStorageDirectory() + "/Torberex/.temp");
            // Only top-level entries are removed. File.delete does not remove a non-empty
            // subdirectory, so nested content remains.
            if (tempDir.isDirectory()) {
                String[] children = tempDir.list();
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        File temp = new File(tempDir, children[i]);
                        if (temp.exists()) {
                            temp.delete();
                        }
                    }
                }
            }
            FileChooserManager.removeImageCache(activity);
        }

        /**
         * Clears session state in sequence: pending notifications, saved sign-in data, cookies,
         * then the database read and event tables. Finally the stored notification count is reset
         * to zero.
         */
        public static void deleteLocalData(Context context) {
            FLPushManager.cancelAllNotification(context);

            SignDataStorage.clearSignData();
            CookieManager.getInstance().clearCookie();
            DatabaseHelper.getInstance().clearRead();
            DatabaseHelper.getInstance().clearEvents();

            BaseApplication.oriPref.edit().putInt("noti_cnt", 0).commit();
        }

        /*
        * Amount of points formatting
        * */
        public static String getFormattedPointsString(Context context, int amount) {
            // Appends the points_unit resource to the grouped number, e.g. 1500 becomes "1,500"
            // followed by that unit.
            return getFormattedNumberString(amount)+context.getResources().getString(R.string.points_unit);
        }

        /*
        * Formatting amount
        * */
        public static String getFormattedNumberString(int amount) {
            // Locale.US is fixed so grouping uses commas whatever the device locale: 1234567
            // becomes "1,234,567" and -5000 becomes "-5,000".
            return NumberFormat.getNumberInstance(Locale.US).format(amount);
        }
    }
