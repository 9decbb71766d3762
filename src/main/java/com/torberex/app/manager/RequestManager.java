package com.torberex.app.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.RequestController;
import com.torberex.app.api.network.APIMultiPartRequest;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Language;
import com.torberex.app.ui.request.BuyPointsActivity;
import com.torberex.app.ui.request.RequestHelper;
import com.torberex.app.ui.request.TrSendActivity;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomDialog;
import com.torberex.image_processing.FileChooserManager;

import java.io.File;

import org.json.JSONObject;

/**
 * 요청화면 동작을 위한 매니저
 */
public class RequestManager {
    /**
     * Also passed as the dialog tag in showAlertDialog.
     */
    private static String TAG = "RequestManager";

    /**
     * Extra keys under which showFeedRequest packs the feed context. Ids go in as long, language
     * ids as int, content and type as String, so the receiving screen must read each key with the
     * matching type.
     */
    public static final String FEED_CONTENT_KEY = "feed_content";
    public static final String FEED_TYPE_KEY = "feed_type";
    public static final String FEED_TR_ID_KEY = "feed_tr_id";
    public static final String FEED_SUB_ID_KEY = "feed_sub_id";
    public static final String FEED_ID_KEY = "feed_id";
    public static final String FEED_SRC_LANG_ID_KEY = "feed_src_lang_id";
    public static final String FEED_DST_LANG_ID_KEY = "feed_dst_lang_id";

    public static final String POINTS_PURCHASED_KEY = "points_purchased";
    /**
     * Key of the points value read from every request response before the caller's
     * completeCallBack runs.
     */
    public static final String POINTS_KEY = "points";

    public static void showFeedRequest(Activity activity, int srcLangId, int dstLangId, long feedId, long feedSubId, long feedTrId, String content, String feedType) {
        Intent intent = new Intent(activity, TrSendActivity.class);
        intent.putExtra(FEED_ID_KEY, feedId);
        intent.putExtra(FEED_SUB_ID_KEY, feedSubId);
        intent.putExtra(FEED_TR_ID_KEY, feedTrId);
        intent.putExtra(FEED_TYPE_KEY, feedType);
        intent.putExtra(FEED_CONTENT_KEY, content);
        intent.putExtra(FEED_SRC_LANG_ID_KEY, srcLangId);
        intent.putExtra(FEED_DST_LANG_ID_KEY, dstLangId);
        // The result comes back to the caller's onActivityResult under the TR_REQUEST code.
        activity.startActivityForResult(intent, CodeBook.ACTIVITY_REQUEST_CODE.TR_REQUEST.getCode());
        // Must follow the start call, since it applies to the transition just started.
        activity.overridePendingTransition(R.anim.anim_translate_from_right, R.anim.anim_translate_hold);
    }

    /**
     * 비트맵 이미지 업로드 요청 지원
     *
     * @param activity        호출부모 액티비티
     * @param requestHelper   요청콜백
     * @param progressDialog  로딩 다이얼로그
     * @param requestType     요청 타입
     * @param srcLanguage     출발 언어
     * @param dstLanguage     도착 언어
     * @param usePoints       사용 포인트
     * @param imageData       업로드 파일
     * @param msgForTranslate 번역자에게 전달할 메모
     */
    public static void processUploadImage(final Context activity, final RequestHelper requestHelper,
                                          final ProgressDialog progressDialog, final CodeBook.TR_REQUEST_TYPE requestType,
                                          final Language srcLanguage, final Language dstLanguage, final int usePoints,
                                          final Bitmap imageData, String msgForTranslate) {

        // sendFile is passed on as a plain Object, so the REQUEST_TYPE must match it: IMAGE with a
        // Bitmap here, AUDIO with a File in processUploadAudio.
        uploadFile(activity, requestHelper, progressDialog, requestType, srcLanguage, dstLanguage, usePoints,
                APIMultiPartRequest.REQUEST_TYPE.IMAGE, imageData, msgForTranslate);

    }


    /**
     * 오디오 파일 업로드 요청 지원
     *
     * @param activity        요청호출부모 액티비티
     * @param requestHelper   요청콜백
     * @param progressDialog  로딩 다이얼로그
     * @param requestType     요청 타입
     * @param srcLanguage     출발 언어
     * @param dstLanguage     도착 언어
     * @param usePoints       사용 포인트
     * @param audioFile       업로드 파일
     * @param msgForTranslate 번역자에게 전달할 메모
     */
    public static void processUploadAudio(final Context activity, final RequestHelper requestHelper,
                                          final ProgressDialog progressDialog, final CodeBook.TR_REQUEST_TYPE requestType,
                                          final Language srcLanguage, final Language dstLanguage, final int usePoints,
                                          final File audioFile, String msgForTranslate) {

        uploadFile(activity, requestHelper, progressDialog, requestType, srcLanguage, dstLanguage, usePoints,
                APIMultiPartRequest.REQUEST_TYPE.AUDIO, audioFile, msgForTranslate);

    }

    /**
     * 이미지/오디오 요청 업로드 기본 기능 제공
     *
     * @param activity        요청호출 부모 액티비티
     * @param requestHelper   업로드 콜백
     * @param progressDialog  로딩 다이얼로그
     * @param requestType     요청 타입
     * @param srcLanguage     출발 언어
     * @param dstLanguage     도착 언어
     * @param usePoints       사용 포인트
     * @param requestFileType 첨부 파일 형식
     * @param sendFile        첨부 파일
     * @param msgForTranslate 번역자에게 전달할 메모
     */
    private static void uploadFile(final Context activity, final RequestHelper requestHelper,
                                   final ProgressDialog progressDialog, final CodeBook.TR_REQUEST_TYPE requestType,
                                   final Language srcLanguage, final Language dstLanguage, final int usePoints,
                                   final APIMultiPartRequest.REQUEST_TYPE requestFileType, final Object sendFile, final String msgForTranslate) {

        // Shown before the request is queued. Each of the two listeners below dismisses it when
        // the request ends.
        progressDialog.show();

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                //로딩 다이얼로그 종료
                progressDialog.dismiss();

                //업로드 완료 콜백 전송
                try {
                    // A body that is not JSON is logged and passed to errorCallBack. The dialog is
                    // already dismissed.
                    JSONObject resultJson = new JSONObject(response);

                    // optInt yields 0 when the key is missing or not numeric, so usePoints then
                    // gets 0.
                    int points = resultJson.optInt(POINTS_KEY);
                    // Runs before completeCallBack so the profile is updated before the caller
                    // reacts to the result.
                    UserProfileModel.usePoints(points);
                    requestHelper.completeCallBack(resultJson);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestHelper.errorCallBack(e);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Unlike getErrorListener, this passes the VolleyError's cause instead of a
                // TorberexException. The error itself is passed when it carries no cause.
                requestHelper.errorCallBack(error.getCause() != null ? error.getCause() : error);
            }
        };

        // srcLanguage and dstLanguage must be non-null because their ids are read here.
        RequestController.requestMultiPart(activity, listener, errorListener, requestFileType, sendFile, srcLanguage.getId(), dstLanguage.getId(), usePoints, msgForTranslate);
    }

    /**
     * 요청화면 동작을 지원하기 위해 Feed 정보를 전송하는 경우 사용.
     *
     * @param activity          요청호출 부모 액티비티
     * @param requestHelper     요청콜백
     * @param progressDialog    로딩 다이얼로그
     * @param srcLang           출발 언어
     * @param dstLang           도착 언어
     * @param pubPoints         사용 포인트
     * @param sendText          보내질 텍스트
     * @param msgForTranslate   번역자에게 전달할 메모
     * @param feedType          Feed 타입
     * @param feedId            Feed ID
     * @param feedSubId         Feed 하위 ID
     * @param feedTrId          Feed 번역 ID
     */
    public static void processSendFeedText(final Context activity, final RequestHelper requestHelper,
                                           final ProgressDialog progressDialog,
                                           final Language srcLang, final Language dstLang, final int pubPoints,
                                           final String sendText, String msgForTranslate, String feedType,
                                           long feedId, long feedSubId,long feedTrId) {
        // Same flow as processSendText, but the feed type and ids are sent as well so the request
        // is tied to that feed item.
        progressDialog.show();

        Response.Listener<String> completeListener = getRequestCompleteListener(requestHelper, progressDialog);

        Response.ErrorListener errorListener = getErrorListener(requestHelper, progressDialog);

        try {
            RequestController.requestText(activity, completeListener, errorListener, srcLang.getId(), dstLang.getId(),
                    pubPoints, sendText, msgForTranslate, feedType, feedId, feedSubId, feedTrId);
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            requestHelper.errorCallBack(e);
        }

    }


    /**
     * 텍스트 요청을 지원하기 위한 메소드.
     *
     * @param activity          요청호출 부모 액티비티
     * @param requestHelper     요청콜백
     * @param progressDialog    로딩 다이얼로그
     * @param requestTRType     요청 타입
     * @param srcLang           출발 언어
     * @param dstLang           도착 언어
     * @param pubPoints         사용 포인트
     * @param sendText          보내질 텍스트
     * @param msgForTranslate   번역자에게 전달할 메모
     */
    public static void processSendText(final Context activity, final RequestHelper requestHelper,
                                          final ProgressDialog progressDialog, final CodeBook.TR_REQUEST_TYPE requestTRType,
                                          final Language srcLang, final Language dstLang, final int pubPoints,
                                          final String sendText, String msgForTranslate) {
        progressDialog.show();

        Response.Listener<String> completeListener = getRequestCompleteListener(requestHelper, progressDialog);

        Response.ErrorListener errorListener = getErrorListener(requestHelper, progressDialog);

        try {
            RequestController.requestText(activity, completeListener, errorListener, srcLang.getId(),
                    dstLang.getId(), pubPoints, sendText, msgForTranslate);
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            requestHelper.errorCallBack(e);
        }

    }

    /**
     * 요청과정에서 발생한 에러를 처리하기 위한 리스너.
     * @param requestHelper     요청콜백
     * @param progressDialog    로딩 다이얼로그
     * @return  요청 과정에서 에러 발생 시 콜백
     */
    public static Response.ErrorListener getErrorListener(final RequestHelper requestHelper, final ProgressDialog progressDialog) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Guarded so a dialog that was already dismissed elsewhere is not dismissed again.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // Wrapped so callers of this listener always receive a TorberexException.
                TorberexException e = new TorberexException(error);
                requestHelper.errorCallBack(e);
            }
        };
    }

    /**
     * 요청에 대한 콜백 리스너
     * @param requestHelper     요청콜백
     * @param progressDialog    로딩 다이얼로그
     * @return  요청 처리 후 콜백
     */
    public static Response.Listener<String> getRequestCompleteListener(final RequestHelper requestHelper, final ProgressDialog progressDialog) {
        return new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    // Dismissed before parsing, so a malformed body still ends the loading state.
                    // In that case completeCallBack is skipped and errorCallBack gets the error.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    JSONObject customerJson = new JSONObject(response);

                    int points = customerJson.optInt(POINTS_KEY);
                    UserProfileModel.usePoints(points);

                    requestHelper.completeCallBack(customerJson);

                } catch (Exception e) {
                    e.printStackTrace();
                    requestHelper.errorCallBack(e);
                }
            }
        };
    }

    //카메라
    public static void startCameraActivity(Activity activity, String subLangcode) {
        // Differs from startAlbumActivity only in cType and request code. The request code is what
        // lets onActivityResult tell a camera result from a gallery result.
        int cType = 0;
        boolean multiple = false;
        FileChooserManager.startImageActivity(cType, multiple, CodeBook.ACTIVITY_REQUEST_CODE.TAKE_A_PICTURE.getCode(), activity, subLangcode);
    }

    //갤러리
    public static void startAlbumActivity(Activity activity, String subLangcode) {
        int cType = 1;
        boolean multiple = false;
        FileChooserManager.startImageActivity(cType, multiple, CodeBook.ACTIVITY_REQUEST_CODE.SELECT_FROM_GALLERY.getCode(), activity, subLangcode);
    }

    /**
     * 포인트 구매 페이지로 이동
     *
     * @param activity   창 전환을 위한 부모 액티비티
     * @param loadingMsg 로딩 메세지
     */
    public static void showBuyPointsActivity(Activity activity, String loadingMsg) {
        Intent intent = new Intent(activity, BuyPointsActivity.class);
        // The result is delivered under the REQUEST_BUY_POINTS code.
        activity.startActivityForResult(intent, CodeBook.ACTIVITY_REQUEST_CODE.REQUEST_BUY_POINTS.getCode());
    }

    public static void showAlertDialog(final Activity activity, String quotaInfo) {
        // Dismisses first, then opens language settings for a result under LANGUAGE_SETTING.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Util.startPageActivityForResult(activity, CodeBook.ACTIVITY_REQUEST_CODE.LANGUAGE_SETTING.getCode());
            }
        };

        AlertDialog.Builder alertDialog = CustomDialog.makeAlertDialog(activity, TAG, null, quotaInfo, AppGlobalContainer.getLangSet("change"), AppGlobalContainer.getLangSet("close"), listener, null);
        alertDialog.show();
    }
}
