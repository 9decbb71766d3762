/*
 * Shows the translation-request tab: a list from the base fragment, topped by a header built in
 * code that holds a request panel with text, camera, voice and QR buttons, plus optional guide
 * cards. Text, camera and voice requests need a verified email; voice and QR also need runtime
 * permissions. These paths end by adding RequestFragment with a content-type argument through
 * NaviUtil. Permission grants come back in onRequestPermissionsResult and picker or scanner
 * results in onActivityResult, and both route on by request code. A broadcast receiver, registered
 * in onResume and unregistered in onPause, refreshes the list.
 */
package com.torberex.app.ui.request;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.QRController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.AppBaseActivity;
import com.torberex.app.main.ToolbarCaptureActivity;
import com.torberex.app.manager.PrefHelper;
import com.torberex.app.model.TrRequest;
import com.torberex.app.ui.common.AbsTrFragment;
import com.torberex.app.ui.common.InfoView;
import com.torberex.app.ui.common.OnPermssionCallBackListener;
import com.torberex.app.ui.content.GalleryDetailFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.camera.FileChooserManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Translation request list.
 * New requests can be started directly from the list header.
 * <p/>
 */
public class RequestListFragment extends AbsTrFragment {
    private static final String TAG = RequestListFragment.class.getSimpleName();

    /**
     * Positions in the QR choice dialog. They must match the order of the labels passed in
     * makeRequestPan: index 0 is scan and index 1 is history.
     */
    private static final int ACTION_TAKE_QR = 0;
    private static final int ACTION_QR_HISTORY = 1;

    /**
     * Request code for the camera permission asked for before a QR scan.
     * onRequestPermissionsResult matches it so the scan can start once the user grants it.
     */
    private static final int REQUEST_QR = 100;

    /**
     * Set only once, in onViewCreated. Kept so onActivityResult can later remove the email guide
     * card from it.
     */
    private LinearLayout headerView;
    /**
     * Non-null only if the user was unverified when the header was built. onActivityResult uses it
     * to drop the card once verification is done.
     */
    private View emailGuideView;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param sectionNumber Fragment 에 부여 할 tab 포지션 값
     * @return A new instance of fragment RequestListFragment.
     */
    public static RequestListFragment newInstance(int sectionNumber) {
        // Arguments carry the tab position, the request tab code and the waiting filter as the
        // starting filter.
        RequestListFragment fragment = new RequestListFragment();
        Bundle args = new Bundle();
        args.putInt("position", sectionNumber);
        args.putInt("tab_code", TrRequestType.TAB.REQUEST.getCode()); // 탭 코드
        args.putInt("filter_code", TrRequestType.FILTER.WAITING.getCode()); // 필터 코드 (기본)

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the history item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The null check builds and adds the header only once, so it is not added to the list
        // twice.
        super.onViewCreated(view, savedInstanceState);

        /* listview 와 탭 서브 메뉴 사이에 들어갈 header 설정 */
        if (headerView == null) {
            headerView = getHeaderView(getActivity());
            // As a list header, the panel scrolls with the rows instead of staying fixed above
            // them.
            listView.addHeaderView(headerView);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.request_menu, menu);

        final MenuItem reqHistoryItem = menu.findItem(R.id.menu_history);

        // The icon shows the new-request flag. onOptionsItemSelected clears the flag, so the next
        // time the menu is inflated the plain icon is used.
        if (PrefHelper.getInstance().hasNewRequest()) {
            reqHistoryItem.setIcon(R.drawable.ic_menu_history_new);
        } else {
            reqHistoryItem.setIcon(R.drawable.ic_menu_history);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        if (item.getItemId() == R.id.menu_history) {
            // The flag is cleared before history opens, so the badge icon is not shown again for
            // requests already seen.
            PrefHelper.getInstance().setNewRequest(false);

            ReqHistoryFragment frag = new ReqHistoryFragment();
            NaviUtil.addFragment(getActivity(), frag);
            ret = true;
        } else {
            // Items other than history go to the default handling, which supplies the return
            // value.
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    /**
     * Header view 를 생성하여 반환한다.
     *
     * @return 설정된 header view
     */
    private LinearLayout getHeaderView(final Context context) {
        LinearLayout rootPan = new LinearLayout(context);
        // -1 and -2 are match-parent width and wrap-content height. The params are AbsListView
        // ones because a list view hosts this view as a header.
        rootPan.setLayoutParams(new AbsListView.LayoutParams(-1,-2));
        rootPan.setOrientation(LinearLayout.VERTICAL);

        // header view add
        rootPan.addView(makeRequestPan(context));

        // Cards are stacked in a fixed order after the request panel: email check, mode-change
        // guide, web translation guide. Each one depends on its own condition, read only when the
        // header is built.
        if (!UserProfileModel.isVerified()) {
            emailGuideView = makeEmailGuideView(context);
            rootPan.addView(emailGuideView);
        }

        // Tapping this guide opens the drawer, which assumes the host activity is an
        // AppBaseActivity.
        if (PrefHelper.getInstance().shudShowModeChangeGuide()) {
            // mode change guide view
            View modeGuideView = makeGuideView(context, R.drawable.ic_req_mypage, AppGlobalContainer.getLangSet("chg_mode"),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((AppBaseActivity) getActivity()).openDrawer();
                        }
                    }, true);
            rootPan.addView(modeGuideView);
        }

        // Shown until the user taps the close button inside it, which turns this preference off.
        if (PrefHelper.getInstance().shudShowDirectTrGuide()) {
            // for direct trainslator guide view
            View directGuideView = makeDirectTrGuideView(context);
            rootPan.addView(directGuideView);
        }

        return rootPan;
    }

    /**
     * 요청 입력창을 생성한다.
     *
     * @return 요청 입력창 뷰
     */
    private View makeRequestPan(final Context context) {
        // One padding value drives the panel's inner padding, its bottom padding and the gap below
        // the panel.
        final int INNNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);

        // The panel has a fixed height of 200dp. The text line stretches and the button row takes
        // what is left.
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(-1, UIUtil.getDpToPix(context, 200));
        rootParams.bottomMargin = INNNER_PADDING;

        LinearLayout rootPan = new LinearLayout(context);
        rootPan.setLayoutParams(rootParams);
        rootPan.setOrientation(LinearLayout.VERTICAL);
        rootPan.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);
        rootPan.setPadding(0, 0, 0, INNNER_PADDING);
        // Tapping anywhere on the panel starts a text request, just like the text button.
        rootPan.setOnClickListener(getTextRequestListener());

        // txt 입력창 모양 표시용
        final TextView inputTxt = new TextView(context);
        // Weight 1 lets the hint text fill the height above the button row.
        inputTxt.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
        inputTxt.setPadding(INNNER_PADDING, INNNER_PADDING, INNNER_PADDING, INNNER_PADDING);
        inputTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_medium));
        inputTxt.setTextColor(context.getResources().getColor(R.color.black_level3));
        inputTxt.setText(AppGlobalContainer.getLangSet("input_tr_request"));

        rootPan.addView(inputTxt);

        // 하단 버튼 모음 lay
        LinearLayout bottomPan = UIUtil.makeLinearLayout(context, 0);
        bottomPan.setPadding(0, 0, 0, 0);
        rootPan.addView(bottomPan);

        // text 버튼
        LinearLayout textPan = UIUtil.makeEmptyLayout(context, 0);

        // Drawn in the selected state, which sets the text button apart from the other three.
        ImageView textImg = makeImageButton(context, R.drawable.ic_req_txt, null);
        textImg.setSelected(true);
        textPan.addView(textImg);
        // A fresh listener from the same factory, so the button and the panel behave the same.
        textImg.setOnClickListener(getTextRequestListener());
        bottomPan.addView(textPan);
        bottomPan.addView(UIUtil.makeDivider(context));

        // camera 버튼
        LinearLayout cameraPan = UIUtil.makeEmptyLayout(context, 0);
        ImageView cameraImg = makeImageButton(context, R.drawable.ic_req_cam, null);
        cameraPan.addView(cameraImg);
        cameraImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unverified users only get a toast. Verified users choose the capture source.
                if (UserProfileModel.isVerified()) {
                    String[] itemNames = {
                            AppGlobalContainer.getLangSet("take_from_camera"),
                            AppGlobalContainer.getLangSet("choose_from_gallery")
                    };

                    AlertDialog.Builder dialog = DialogFactory.makeSimpleSelectDialog(getActivity(), null, itemNames, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Item 0 is the camera entry. Any other index opens the gallery. The
                            // chosen request code comes back in onActivityResult with the image
                            // URI.
                            if (which == 0) {
                                // 사진 촬영
                                FileChooserManager.startImageActivity(0, false, CodeBook.REQUEST_CODE.TAKE_A_PICTURE.getCode(),
                                        (AppBaseActivity) getActivity(), AppGlobalContainer.getLangSet("upload_photo_desc"));
                            } else {
                                // 갤러리 선택
                                FileChooserManager.startImageActivity(1, false, CodeBook.REQUEST_CODE.SELECT_FROM_GALLERY.getCode(),
                                        (AppBaseActivity) getActivity(), AppGlobalContainer.getLangSet("upload_photo_desc"));
                            }
                        }
                    });

                    // Tapping outside the dialog closes it without starting either picker.
                    dialog.setCancelable(true);
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("req_email_val_desc"), Toast.LENGTH_SHORT).show();
                }
            }
        });
        bottomPan.addView(cameraPan);
        bottomPan.addView(UIUtil.makeDivider(context));

        // mic 버튼
        LinearLayout voicePan = UIUtil.makeEmptyLayout(context, 0);
        ImageView voiceImg = makeImageButton(context, R.drawable.ic_req_mic, null);
        voicePan.addView(voiceImg);
        voiceImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Permission checks and the verification check are in requestVoice, so a grant
                // callback can call it again.
                requestVoice();
            }
        });
        bottomPan.addView(voicePan);
        bottomPan.addView(UIUtil.makeDivider(context));

        // qr 버튼
        LinearLayout qrPan = UIUtil.makeEmptyLayout(context, 0);
        ImageView qrImg = makeImageButton(context, R.drawable.ic_req_qr, null);
        qrPan.addView(qrImg);
        qrImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogFactory.makeSimpleSelectDialog(
                        context,
                        null,
                        new String[]{
                                AppGlobalContainer.getLangSet("qr_scan"),
                                AppGlobalContainer.getLangSet("qr_history")
                        },
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The index is matched against ACTION_TAKE_QR and
                                // ACTION_QR_HISTORY. An index that matches neither does nothing.
                                switch (which) {
                                    case ACTION_TAKE_QR:
                                        // If the camera permission has to be requested,
                                        // onRequestPermissionsResult starts the scan after the
                                        // grant using REQUEST_QR.
                                        Util.checkPermission(getActivity(),
                                                Manifest.permission.CAMERA,
                                                REQUEST_QR,
                                                new OnPermssionCallBackListener() {

                                                    @Override
                                                    public void OnGrantPermission() {
                                                        // The scanner's result comes back through
                                                        // onActivityResult, where IntentIntegrator parses
                                                        // it.
                                                        new IntentIntegrator(getActivity())
                                                                .setCaptureActivity(ToolbarCaptureActivity.class)
                                                                .initiateScan();
                                                    }
                                                });
                                        break;
                                    case ACTION_QR_HISTORY:
                                        NaviUtil.addFragment(context, new QRHistoryListFragment());
                                        break;
                                }
                            }
                        }
                ).show();
            }
        });
        bottomPan.addView(qrPan);

        return rootPan;
    }

    /**
     * Asks for storage permission first and audio permission second, both under the VOICE code.
     * The email check runs only after both are granted. Because a grant under VOICE calls this
     * method again, the chain starts over and passes each step already granted. For example, once
     * storage is granted, the next pass asks for audio.
     */
    private void requestVoice(){
        Util.checkPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                CodeBook.REQUEST_CODE.VOICE.getCode(),
                new OnPermssionCallBackListener() {
                    @Override
                    public void OnGrantPermission() {
                        Util.checkPermission(getActivity(),
                                Manifest.permission.RECORD_AUDIO,
                                CodeBook.REQUEST_CODE.VOICE.getCode(),
                                new OnPermssionCallBackListener() {
                                    @Override
                                    public void OnGrantPermission() {
                                        if (UserProfileModel.isVerified()) {
                                            Bundle b = new Bundle();
                                            b.putInt("content_type_key", CodeBook.REQUEST_CONTENT_TYPE.AUDIO.getCode());

                                            // Open the request fragment.
                                            RequestFragment frag = new RequestFragment();
                                            frag.setArguments(b);
                                            NaviUtil.addFragment(getActivity(), frag);
                                        } else {
                                            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("req_email_val_desc"), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }
                });


    }

    /**
     * Shared by the panel and the text button. Each call returns a new listener that opens
     * RequestFragment with the text content type, or shows a toast if the user is unverified.
     */
    private View.OnClickListener getTextRequestListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (UserProfileModel.isVerified()) {
                    Bundle b = new Bundle();
                    b.putInt("content_type_key", CodeBook.REQUEST_CONTENT_TYPE.TEXT.getCode());

                    // Open the request fragment.
                    RequestFragment frag = new RequestFragment();
                    frag.setArguments(b);
                    NaviUtil.addFragment(getActivity(), frag);
                } else {
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("req_email_val_desc"), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("request");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If any permission is denied, nothing follows. When all are granted, the request code
        // picks which action to resume.
        if(Util.verifyPermissions(getActivity(), grantResults)){
            if (requestCode == CodeBook.REQUEST_CODE.TAKE_A_PICTURE.getCode()) {
                // 사진 촬영
                FileChooserManager.startImageActivity(0, false, CodeBook.REQUEST_CODE.TAKE_A_PICTURE.getCode(),
                        (AppBaseActivity) getActivity(), AppGlobalContainer.getLangSet("upload_photo_desc"));
            } else if (requestCode == CodeBook.REQUEST_CODE.SELECT_FROM_GALLERY.getCode()) {
                // 갤러리 선택
                FileChooserManager.startImageActivity(1, false, CodeBook.REQUEST_CODE.SELECT_FROM_GALLERY.getCode(),
                        (AppBaseActivity) getActivity(), AppGlobalContainer.getLangSet("upload_photo_desc"));
            }else if(requestCode == CodeBook.REQUEST_CODE.VOICE.getCode()){
                // Running it again re-checks both permissions, so it moves on to the audio prompt
                // or opens the voice request.
                requestVoice();
            }else if(requestCode == REQUEST_QR){
                // Same scan start as the grant callback in the QR dialog, here for a grant that
                // needed a prompt.
                new IntentIntegrator(getActivity())
                        .setCaptureActivity(ToolbarCaptureActivity.class)
                        .initiateScan();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This runs on every activity result, so returning from any screen removes the email card
        // once the profile is verified. headerView is non-null here because emailGuideView is only
        // set while the header is built.
        if(emailGuideView != null && UserProfileModel.isVerified())
            headerView.removeView(emailGuideView);

        // The parse gives null for request codes that are not the scanner's, so image results go
        // to the branch below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        // Any scanned text is sent to the short-URL lookup. A cancelled scan has no contents and
        // is ignored.
        if(result != null && result.getContents() != null){
            getRequestItemByQR(getActivity(), result.getContents());
        }else if (requestCode == CodeBook.REQUEST_CODE.SELECT_FROM_GALLERY.getCode() || requestCode == CodeBook.REQUEST_CODE.TAKE_A_PICTURE.getCode()) {
            // The request opens only if the picker returned OK and put a URI extra. lat_long may
            // be missing, in which case null is stored.
            if (resultCode == Activity.RESULT_OK && data.hasExtra("uri")) {
                Uri imageUri = Uri.parse(data.getExtras().getString("uri"));
                float[] latLong = data.getExtras().getFloatArray("lat_long");

                // Open the request fragment.
                Bundle b = new Bundle();
                b.putInt("content_type_key", CodeBook.REQUEST_CONTENT_TYPE.IMAGE.getCode());
                // The URI is passed as a string, since the bundle stores it with putString.
                b.putString("uri", String.valueOf(imageUri));
                b.putFloatArray("lat_long", latLong);

                RequestFragment frag = new RequestFragment();
                frag.setArguments(b);
                NaviUtil.addFragment(getActivity(), frag);
            }
        }
    }

    /**
     * Looks up scanned contents on the server. The JSON reply decides whether a request detail or
     * a gallery detail screen opens. A reply that is not JSON, or a network error, registers the
     * address with type "BR" and opens it in the browser.
     */
    private void getRequestItemByQR(final Activity activity, String shortUrl){
        // One fixed scanned address is replaced by another before lookup. Any other contents are
        // used unchanged.
        if(shortUrl.equals("http://q-r.to/baafTT")){
            shortUrl = "https://shortlink.example/7o1";
        }

        // The anonymous listeners need final copies of the reassigned parameter. finalShortUrl and
        // finalUrl hold the same value.
        final String finalShortUrl = shortUrl;
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A reply that is not a JSON object throws here and takes the browser path in
                    // the catch block.
                    JSONObject result = new JSONObject(response);

                    String serviceType = null;
                    // service_type is read only when qr_info is present and not null. optString
                    // gives an empty string if the key is missing, which matches neither branch
                    // below, so nothing opens.
                    if(!result.isNull("qr_info")) {
                        serviceType = result.getJSONObject("qr_info").optString("service_type");
                    }

                    if(serviceType != null){
                        // "TQ" builds a TrRequest from the whole reply and caches it before the
                        // detail fragment is added. No arguments are passed to the fragment.
                        if(serviceType.equals("TQ")) {
                            TrRequest requestItem = new TrRequest();
                            requestItem.setModel(result);
                            DataCache.getInstance().put(requestItem);

                            RequestDetailFragment frag = new RequestDetailFragment();
                            NaviUtil.addFragment(activity, frag);
                        }else if(serviceType.equals("GN")){
                            DataCache.getInstance().put(result);
                            GalleryDetailFragment frag = new GalleryDetailFragment();
                            NaviUtil.addFragment(activity, frag);
                        }
                    }
                } catch (JSONException e) {
                    // Same fallback as the network error listener: register the address, then open
                    // it in a browser.
                    QRController.registerUrl(getContext(), "BR", finalShortUrl);
                    openBrowser(activity, finalShortUrl);
                }
            }
        };

        final String finalUrl = shortUrl;
        Response.ErrorListener errListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                QRController.registerUrl(getContext(), "BR", finalShortUrl);
                openBrowser(activity, finalUrl);
            }
        };

        // The lookup runs asynchronously through Volley. Exactly one of the two listeners above
        // handles the outcome.
        QRController.getRequestItemByShortUrl(activity, listener, errListener, shortUrl);
    }

    private void openBrowser(Activity activity, String shortUrl){
        String url = shortUrl;
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(browserIntent);
    }

    @Override
    public void onResume() {
        // Registering here and unregistering in onPause keeps the receiver active only while the
        // fragment is in the foreground.
        if (getActivity() != null) {
            // Listen for list refresh broadcasts.
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.torberex.broadcastreceiver.REFRESH");
            getActivity().registerReceiver(broadcastReceiver, filter);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (getActivity() != null) {
            // Matches the registration in onResume. Both are skipped when the fragment has no
            // activity.
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        super.onPause();
    }

    // broadcast receiver 정의
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the refresh action reloads the list through the base fragment's
            // refreshListView.
            if (intent != null && intent.getAction().equals("com.torberex.broadcastreceiver.REFRESH")) {
                refreshListView();
            }
        }
    };

    private ImageView makeImageButton(Context context, int res, View.OnClickListener listener) {
        // Each icon is a 25dp square. Weight 1 lets it take the spare width of its container so
        // the icon is centred by FIT_CENTER.
        final int imgSize = UIUtil.getDpToPix(context, 25);

        ImageView img = new ImageView(context);
        img.setLayoutParams(new LinearLayout.LayoutParams(imgSize, imgSize, 1));
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        img.setOnClickListener(listener);
        img.setImageResource(res);

        return img;
    }

    /**
     * Gets email guide view.
     *
     * @param context the context
     * @return the email guide view
     */
    private View makeEmailGuideView(final Context context) {
        // Builds the unverified-email card. When the stored email has a domain, the card links to
        // a webmail site for it. Otherwise it just shows the address and has no click action.
        final int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.bottomMargin = INNER_PADDING;

        InfoView rootView = new InfoView(context);
        rootView.setLayoutParams(params);
        rootView.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);
        rootView.addImageView(UIUtil.getDpToPix(context, 25), R.drawable.ic_req_email);

        LinearLayout msgPan = new LinearLayout(context);
        msgPan.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
        msgPan.setOrientation(LinearLayout.VERTICAL);
        rootView.addContentView(msgPan);

        // title
        TextView titleTxt = new TextView(context);
        titleTxt.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        titleTxt.setText(AppGlobalContainer.getLangSet("req_email_val"));
        titleTxt.setTextColor(getResources().getColor(R.color.black_level2));
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        titleTxt.setTypeface(null, Typeface.BOLD);
        ((LinearLayout.LayoutParams) titleTxt.getLayoutParams()).bottomMargin = INNER_PADDING / 2;
        msgPan.addView(titleTxt);

        TextView subtitleTxt = new TextView(context);
        subtitleTxt.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        subtitleTxt.setText(AppGlobalContainer.getLangSet("req_email_val_desc"));
        subtitleTxt.setTextColor(getResources().getColor(R.color.black_level3));
        subtitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        ((LinearLayout.LayoutParams) subtitleTxt.getLayoutParams()).bottomMargin = INNER_PADDING;
        msgPan.addView(subtitleTxt);

        TextView goEmailTxt = new TextView(context);
        goEmailTxt.setTextColor(getResources().getColor(R.color.color_primary));
        goEmailTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        final String[] emailInc = UserProfileModel.email.split("@");

        if (emailInc.length >= 2) {
            String emailAddress = emailInc[1];
            // 일부 메일 서비스는 웹메일 주소가 도메인과 다르다
            if (emailAddress.equals("sina.com")) {
                emailAddress = "mail.sina.com.cn";
            }else if (emailAddress.equals("qq.com")) {
                emailAddress = "mail.qq.com";
            }else if (emailAddress.equals("163.com")) {
                emailAddress = "mail.163.com";
            }else if (emailAddress.equals("126.com")) {
                emailAddress = "mail.126.com";
            }else if (emailAddress.equals("sohu.com")) {
                emailAddress = "mail.sohu.com";
            }else if (emailAddress.equals("139.com")) {
                emailAddress = "mail.139.com";
            }else if (emailAddress.equals("189.cn")) {
                emailAddress = "mail.189.cn";
            }else if (emailAddress.equals("21cn.com")) {
                emailAddress = "mail.21cn.com";
            }

            final String mailHost = emailAddress;
            // %%1 in the "goto" text is replaced by the host, and " >>" is added after the bolded
            // text.
            goEmailTxt.setText(UIUtil.makeBold(AppGlobalContainer.getLangSet("goto").replace("%%1", emailAddress)) + " >>");
            rootView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The whole card is the click target, not only the link line.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + mailHost)));
                }
            });
        } else {
            goEmailTxt.setText(UIUtil.makeBold(UserProfileModel.email));
        }

        msgPan.addView(goEmailTxt);

        return rootView;
    }

    /**
     * Guide view for direct translation on web.
     */
    private View makeDirectTrGuideView(final Context context) {
        // A guide card with no click action. The last argument is false, unlike the mode-change
        // card.
        final InfoView infoView = makeGuideView(context, R.drawable.ic_req_web, AppGlobalContainer.getLangSet("use_long_tr_on_web"), null, false);

        // The close icon is a 12dp square added to the card's right side.
        int wh = UIUtil.getDpToPix(context, 12);

        // 닫기 버튼
        ImageView closeImg = new ImageView(context);
        closeImg.setLayoutParams(new LinearLayout.LayoutParams(wh, wh));
        closeImg.setImageResource(R.drawable.ic_clear_gray);
        closeImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Turning the preference off keeps the card out of later headers. GONE hides it in
                // the header already shown.
                PrefHelper.getInstance().setShowDirectTrGuide(false);
                infoView.setVisibility(View.GONE);
            }
        });

        infoView.addViewToRight(closeImg);

        return infoView;
    }
}
