/*
 * Builds a full-screen popup where the user records audio, optionally attaches a picture, and
 * sends both as one post. Sending runs a chain of asynchronous calls. First comes the image
 * upload, only when a picture is set, and its returned file name feeds the audio upload. The audio
 * file name then goes to registerTweet, then a following check, then a follow request only if the
 * account is not yet following. Finally onSuccessFollow closes the popup and reports the FOLLOW
 * result. The spinner's visibility is the shared state that blocks a second send while a chain
 * runs, and the failure handlers shown hide it again so the user can retry.
 */
package com.torberex.app.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.APIController;
import com.torberex.app.api.DiscoveryController;
import com.torberex.app.api.TrController;
import com.torberex.app.api.TweetController;
import com.torberex.app.core.api.APIMultiPartRequest;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.AppBaseActivity;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.camera.FileChooserManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * show() relies on the anchor and window fields inherited from PopView.
 */
public class StarVoicePopUp extends PopView{

    private static final String TAG = StarVoicePopUp.class.getSimpleName();
    /**
     * Used for views, resources and network calls. showImageChoose casts it to AppBaseActivity, so
     * the popup must be created with one.
     */
    private Context context;

    /**
     * Passed as the first argument to FileChooserManager.startImageActivity. It starts at 0, and
     * the source dialog sets 1 for its first item and 0 for its second.
     */
    private int chooseImageType = 0;
    /**
     * Only setStarPhoto assigns it, and nothing here clears it, so a chosen picture stays attached
     * for every later send from this popup.
     */
    private Bitmap starBm;
    private ImageView starImg;
    /**
     * Spinner that doubles as the in-flight flag: the send button ignores taps while it is shown.
     */
    private ProgressBar loading;

    public StarVoicePopUp(Context context, View anchor){
        super(anchor);

        this.context = context;

        // Starts invisible so the first tap on send passes the isShown() check.
        loading = new CustomLoading(context, R.dimen.loading_size_m);
        loading.setVisibility(View.INVISIBLE);

        // Root layer that fills the window (-1 is MATCH_PARENT) with a translucent black backdrop.
        // The spinner is added to it last so it draws above the content.
        RelativeLayout rateAppPan = new RelativeLayout(context);
        rateAppPan.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
        rateAppPan.setBackgroundResource(R.color.black_alpha);
        setContentView(rateAppPan);

        LinearLayout recordPan = new LinearLayout(context);
        recordPan.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
        recordPan.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity pushes the white panel down, while topPan's zero height with weight 1
        // takes all the space left above it.
        recordPan.setGravity(Gravity.BOTTOM);

        LinearLayout topPan = new LinearLayout(context);
        topPan.setGravity(Gravity.CENTER);
        topPan.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1f));

            // Preview of the chosen picture, which setStarPhoto fills.
            starImg = new ImageView(context);
            starImg.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        topPan.addView(starImg);

        recordPan.addView(topPan);

        LinearLayout bottomPan = UIUtil.makeLinearLayout(context);
        // Adds half of card_outer_margin above and below the panel contents; for example, a 32 px
        // margin gives 16 px on each side.
        bottomPan.setPadding(
                0,
                (int)context.getResources().getDimension(R.dimen.card_outer_margin) / 2,
                0,
                (int)context.getResources().getDimension(R.dimen.card_outer_margin) / 2);
        bottomPan.setBackgroundResource(R.color.white);

        recordPan.addView(bottomPan);

            // The file this recorder produces is what uploadVoice sends and what Util.isValidAudio
            // checks before sending.
            AudioRecorderView audioRecorder = new AudioRecorderView(context, true);
        bottomPan.addView(audioRecorder);

            LinearLayout btnPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
            btnPan.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            btnPan.setBackgroundResource(R.drawable.custom_view_whitegloomy_rect);

                CustomRectBtnView imgBtnPan = new CustomRectBtnView(context,
                        CustomRectBtnView.BTN_LOCATION.LEFT,
                        R.drawable.gallery_blue,
                        "이미지 추가",
                        true);
                imgBtnPan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Labels come from the language set, keyed by choose_from_gallery and
                        // take_from_camera, in that order, so the tapped index decides
                        // chooseImageType.
                        final String[] btnNames = {AppGlobalContainer.getLangSet("choose_from_gallery"), AppGlobalContainer.getLangSet("take_from_camera")};
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 sets type 1 and item 1 sets type 0; the picker then opens
                                // with the value just stored.
                                switch(which){
                                    case 0:
                                        chooseImageType = 1;
                                        break;
                                    case 1:
                                        chooseImageType = 0;
                                        break;
                                }
                                showImageChoose();
                            }
                        };
                        Dialog runDialog = DialogFactory.makeSimpleSelectDialog(context, null, btnNames, listener);
                        runDialog.show();
                    }
                });
            btnPan.addView(imgBtnPan);

                CustomRectBtnView sendBtn = new CustomRectBtnView(context, CustomRectBtnView.BTN_LOCATION.RIGHT, R.drawable.icon_request_write, "전송", true);
                sendBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second tap while an upload chain is running is ignored, as is a tap
                        // when Util.isValidAudio rejects the recording.
                        if (!loading.isShown() &&
                                Util.isValidAudio(context, CodeBook.REQUEST_CONTENT_TYPE.AUDIO, audioRecorder)) {
                            // Shown before the chain starts; each failure callback hides it again
                            // so send becomes usable.
                            loading.setVisibility(View.VISIBLE);
                            uploadTweet(audioRecorder);
                        }
                    }
                });
            btnPan.addView(sendBtn);

        bottomPan.addView(btnPan);

            // 보이드 영역
            LinearLayout pan = new LinearLayout(context);
            pan.setLayoutParams(new LinearLayout.LayoutParams(-1, UIUtil.getDpToPix(context, 45)));
        bottomPan.addView(pan);

        rateAppPan.addView(recordPan);

        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(-1, -2);
        // Centres the spinner vertically over the whole popup, above the recorder panel.
        loadingParams.addRule(RelativeLayout.CENTER_VERTICAL, 1);
        rateAppPan.addView(loading, loadingParams);
    }

    /**
     * Starts the picker through the host activity with the STAR_PHOTO request code.
     * chooseImageType must already be set, which the source dialog's listener does just before
     * calling this.
     */
    public void showImageChoose(){
        FileChooserManager.startImageActivity(
                chooseImageType,
                false,
                CodeBook.REQUEST_CODE.STAR_PHOTO.getCode(),
                (AppBaseActivity)context
        );
    }

    /**
     * Chooses the first step of the chain. With a picture, the image goes first and the audio
     * second; otherwise audio goes alone and the image name reaches registerTweet as null.
     */
    private void uploadTweet(AudioRecorderView audioRecorder){
        if (starBm != null) {
            uploadImage(audioRecorder);
        } else {
            uploadVoice(audioRecorder);
        }
    }

    private void uploadVoice(final AudioRecorderView audioRecorder){
        uploadVoice(audioRecorder, null);
    }

    /**
     * Uploads the recorded audio as a multipart request to the shared file endpoint. On success
     * the server's file_name and imgName go to registerTweet, so a post is only registered after
     * every file it needs is stored.
     */
    private void uploadVoice(final AudioRecorderView audioRecorder, final String imgName){
        String url = APIController.CURRENT_HOST + "/twitters/torberex/file";
        Map<String, String> params = new HashMap<>();
        params.put("file_type", "audio");

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    String fileName = new JSONObject(response).optString("file_name");
                    registerTweet(fileName, imgName);
                } catch (Exception e) {
                    loading.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }
            }
        };

        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException err) {
                // A network failure ends the chain with the popup still open and the recording
                // kept, so the user can send again.
                loading.setVisibility(View.INVISIBLE);
            }
        };

        TrController.uploadFile(context, listener, errorListener, url, params, APIMultiPartRequest.REQUEST_TYPE.AUDIO, audioRecorder.getAudioFile(), false);
    }

    /**
     * Uploads starBm to the same endpoint with file_type image. The returned file_name becomes
     * imgName for the audio upload, so the post carries both names.
     */
    private void uploadImage(final AudioRecorderView audioRecorder){
        String url = APIController.CURRENT_HOST + "/twitters/torberex/file";
        Map<String, String> params = new HashMap<>();
        params.put("file_type", "image");

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    String imgName = new JSONObject(response).optString("file_name");
                    uploadVoice(audioRecorder, imgName);
                } catch (Exception e) {
                    // Ends the chain before any audio is uploaded, so no post is created.
                    loading.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }
            }
        };

        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException err) {
                loading.setVisibility(View.INVISIBLE);
            }
        };

        TrController.uploadFile(context, listener, errorListener, url, params, APIMultiPartRequest.REQUEST_TYPE.IMAGE, starBm, false);
    }

    @Override
    public void show() {
        preShow();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Centres the popup in the anchor's window; the 0,0 offsets add no shift from
        // Gravity.CENTER.
        window.showAtLocation(this.anchor, Gravity.CENTER, 0, 0);
    }

    private void registerTweet(final String voiceFileName, final String imageFileName){
        com.android.volley.Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject resTweet = new JSONObject(response);
                    // A missing id falls back to -1, so any non-positive id ends the chain here.
                    // The popup then stays open and the spinner is hidden so the user can resend.
                    long twitterId = resTweet.optLong("twitter_id", -1);
                    if (twitterId > 0) {
                        precessFollowSNS(twitterId);
                    } else {
                        loading.setVisibility(View.INVISIBLE);
                    }
                } catch (JSONException e) {
                    loading.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.INVISIBLE);
                new TorberexException(error).printError(TAG);
            }
        };

        // imageFileName is null when no picture was attached; voiceFileName is the audio upload's
        // file_name.
        TweetController.reqPostTweet(getContext(), listener, errorListener, voiceFileName, imageFileName);
    }

    /**
     * SNS 팔로잉 상태를 체크한다.
     */
    private void precessFollowSNS(final long twitterId){
        // A response without a "following" key reads as false in org.json, so the code then issues
        // a follow request.
        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                boolean isFollowing = response.optBoolean("following");
                if (isFollowing) {
                    onSuccessFollow();
                } else {
                    followSNS(twitterId);
                }
            }
        };

        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener(){
            @Override
            public void onError(TorberexException err) {
                // Ends the chain with the popup open, even though the post request has already
                // returned a positive id.
                loading.setVisibility(View.INVISIBLE);
            }
        };

        DiscoveryController.getTwitterFollowing(getContext(), listener, errorListener, twitterId);
    }

    /**
     * SNS를 팔로우 한다.
     */
    private void followSNS(final long twitterId){
        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Any success response counts as followed; its body is not inspected.
                onSuccessFollow();
            }
        };

        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException err) {
                // Uses GONE rather than INVISIBLE, but isShown() is false either way, so send
                // works again.
                loading.setVisibility(View.GONE);
            }
        };

        DiscoveryController.followSNS(getContext(), listener, errorListener, false, twitterId);
    }

    /**
     * Loads the picture named by the Intent's "uri" extra into starBm and the preview; data must
     * be non-null. Without that extra nothing changes. If decoding throws, the error is only
     * logged and starBm keeps its earlier value, so a previously chosen picture would still be
     * sent.
     */
    public void setStarPhoto(Intent data){
        if(data.hasExtra("uri")){
            Uri mImageCaptureUri = Uri.parse(data.getExtras().getString("uri"));
            try {
                starBm = MediaStore.Images.Media.getBitmap(context.getContentResolver(), mImageCaptureUri);
                starImg.setImageBitmap(starBm);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * SNS 팔로잉이 성공적으로 되었을 때 완료 처리로직
     */
    private void onSuccessFollow(){
        // Reached both when the account already follows and after a successful follow. It hides
        // the spinner, closes the popup, then reports RESULT_OK under the FOLLOW request code
        // through NaviUtil with no data Intent.
        loading.setVisibility(View.GONE);
        dismiss();
        NaviUtil.onAcivityResult(context, CodeBook.REQUEST_CODE.FOLLOW.getCode(), Activity.RESULT_OK, null);
    }
}
