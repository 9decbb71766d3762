/*
 * Runs a three-step translation request screen inside one fragment: content entry, point choice,
 * then confirmation and sending. Each step is a view pushed onto viewStack, and only the top view
 * is attached to rootView; the single menu item moves forward a step, and back moves back a step.
 * When the user leaves a step, its values are copied into fields, and the last step passes them
 * all to TrController.requestTranslation. For image requests without a passed-in location, the
 * fragment asks for location permissions, listens to LocationManager, and hands the first fix to
 * the point step if that step has none yet.
 */
package com.torberex.app.ui.request;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.api.TrController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.core.api.ProgressUploadAsync;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.manager.BaseTrackingManager;
import com.torberex.app.manager.PrefHelper;
import com.torberex.app.manager.TrackingManager;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Language;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.OnBackPressedListener;
import com.torberex.app.ui.common.OnPermssionCallBackListener;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.DialogFactory;

import java.io.File;
import java.util.List;
import java.util.Stack;

/**
 * 번역요청 : 입력 / 금액 / 확인 단계
 */
public class RequestFragment extends AbsFragment implements OnBackPressedListener, LocationListener {
    private static final String TAG = RequestFragment.class.getSimpleName();
    /**
     * Request code used for both the location permission request and the location settings screen,
     * so onRequestPermissionsResult and onActivityResult both key on it.
     */
    private static final int REQUEST_LOCATION_SETTING = 100;

    /**
     * Argument key holding the CodeBook.REQUEST_CONTENT_TYPE code that chooses between text and
     * image flows.
     */
    public static final String CONTENT_TYPE_KEY = "content_type_key";

    // 내부에서 쓰임
    private LocationManager locationManager;

    // 전송을 위해 필요한 항목
    private float[] latLong;
    private Language fromLangItem;
    private Language toLangItem;
    private int points;
    private String freeType;
    private int contentType;
    /**
     * For image requests this is replaced by a File built from imageUrl's path when leaving the
     * first step.
     */
    private Object content; // 텍스트 내용 또는 이미지 File
    private String snsType;
    private boolean isFreeReq;
    private boolean isSecret;
    private boolean isResend;
    /**
     * Decoded from imageUrl in onCreate; stays null for text requests or if decoding fails, and a
     * non-null value is what triggers the location lookup in onViewCreated.
     */
    private Bitmap requestBm;
    private Uri imageUrl;

    /**
     * Holds only the current step's view; pushView and popView swap it so exactly one step is
     * visible.
     */
    private LinearLayout rootView;

    // //////////////////////// Views
    private MenuItem nextItem;

    // 뷰스택들 : 창의 깊이에 따라서 스택에 넣어서 진행
    private Stack<View> viewStack = new Stack<View>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            contentType = getArguments().getInt(CONTENT_TYPE_KEY);
            // Image arguments are read only for the image type; text requests leave imageUrl,
            // requestBm and latLong null.
            if (contentType == CodeBook.REQUEST_CONTENT_TYPE.IMAGE.getCode()) {
                try {
                    imageUrl = Uri.parse(getArguments().getString("uri"));
                    requestBm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUrl);
                    // Read after the bitmap, so if parsing or decoding throws, latLong is left
                    // unread and stays null.
                    latLong = getArguments().getFloatArray("lat_long");
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is built in code; its children come only from the step views pushed below.
        rootView = new LinearLayout(getActivity());
        rootView.setBackgroundColor(getResources().getColor(R.color.tab_bg));
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        // A clickable root consumes touches, so taps on empty space do not reach views underneath
        // the fragment.
        rootView.setClickable(true);

        // 첫 화면부터 넣어주고 시작
        RequestMediaView requestMediaView = new RequestMediaView(getActivity(), contentType, requestBm);
        // pushView also sets the title, which is the input title here because the stack size
        // becomes one.
        pushView(requestMediaView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only onCreateView has pushed at this point, so the top of the stack is the media view.
        RequestMediaView requestMediaView = (RequestMediaView) viewStack.peek();

        // 텍스트 일 경우에는 즉시 키보드 오픈
        if (contentType == CodeBook.REQUEST_CONTENT_TYPE.TEXT.getCode() && requestMediaView != null) {
            requestMediaView.getInputEdit().requestFocus();

            // 키보드 보여주기
            UIUtil.openKeyboard(getActivity(), requestMediaView.getInputEdit());
        }

        // 이미지 일 경우에는 즉시 동작
        if (requestBm != null && latLong == null) {
            // An image with no location among its arguments starts the lookup, with true allowing
            // the GPS settings dialog to be offered.
            getLocation(true);
        }
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            // Stops location callbacks so onLocationChanged is not called after the fragment is
            // gone.
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clearing first leaves only this fragment's next item in the menu.
        menu.clear();
        inflater.inflate(R.menu.next_menu, menu);
        nextItem = menu.findItem(R.id.menu_next);
        // Starts as "next"; refreshMenu relabels it to "send" on the confirmation step and back
        // again.
        nextItem.setTitle(AppGlobalContainer.getLangSet("next"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int menuId = item.getItemId();
        if (menuId == R.id.menu_next) {
            // The view on top of the stack decides which step's checks and transition run.
            final View curView = viewStack.peek();
            if (curView instanceof RequestMediaView) {
                final RequestMediaView requestMediaView = (RequestMediaView) curView;

                // Both language checks show a toast and stay on the step while still consuming the
                // event.
                if (requestMediaView.isNullLangItem()) {
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("plz_sel_lang"), Toast.LENGTH_LONG)
                            .show();
                    return true;
                }

                if (requestMediaView.isSameLanguages()) {
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("req_same_lang"), Toast.LENGTH_LONG)
                            .show();
                    return true;
                }

                fromLangItem = requestMediaView.getFromLangItem();
                toLangItem = requestMediaView.getToLangItem();

                // Empty input is ignored silently: no toast and no step change.
                if (!requestMediaView.isEmptyInput()) {
                    if (requestMediaView.getContent() == null) {
                        return true;
                    }

                    content = requestMediaView.getContent();

                    if (contentType == CodeBook.REQUEST_CONTENT_TYPE.IMAGE.getCode() && requestBm != null) {
                        // The server receives the image as a File from the URI path rather than
                        // whatever getContent returned.
                        content = new File(imageUrl.getPath());
                    }

                    RequestPointView requestPointView;
                    // Text pricing takes the typed character count, for example 120 characters;
                    // image pricing takes the location and both languages instead.
                    if (contentType == CodeBook.REQUEST_CONTENT_TYPE.TEXT.getCode()) {
                        requestPointView = new RequestPointView(getActivity(), contentType,
                                requestMediaView.getInputEdit().getText().length());
                    } else {
                        requestPointView = new RequestPointView(getActivity(), contentType, latLong, fromLangItem,
                                toLangItem);
                    }
                    pushView(requestPointView);

                    UIUtil.closeKeyBoard(getActivity(), getView());
                }
            } else if (curView instanceof RequestPointView) {
                final RequestPointView requestPointView = (RequestPointView) curView;

                // If the point view reports the request cannot be made, the user stays on the
                // point step.
                if (!requestPointView.canRequest()) {
                    return true;
                }

                if (!requestPointView.isEmptyPoint()) {
                    // These choices are copied into fields because the send step reads them from
                    // here, not from the point view.
                    isSecret = requestPointView.isSecret();
                    isResend = requestPointView.isResend();
                    isFreeReq = requestPointView.isFreeReq();
                    freeType = requestPointView.getFreeType();
                    points = requestPointView.getPoints();
                    snsType = requestPointView.getSnsType();

                    RequestOtherView requestOtherView = new RequestOtherView(getActivity(), fromLangItem, toLangItem,
                            points, isFreeReq, isResend, isSecret);
                    // After this push the stack has three views, so getTitle gives the confirm
                    // title and refreshMenu relabels the item to "send".
                    pushView(requestOtherView);

                    // refresh menu to [Send]
                    refreshMenu();
                }
            } else if (curView instanceof RequestOtherView) {
                final RequestOtherView requestOtherView = (RequestOtherView) curView;
                final ProgressDialog loadingDialog = DialogFactory.makeLoadingDialog(getActivity(),
                        AppGlobalContainer.getLangSet("msg_wait"));
                // Only non-text uploads report progress through the listener below, so only they
                // get a horizontal bar.
                if (contentType != CodeBook.REQUEST_CONTENT_TYPE.TEXT.getCode()) {
                    loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                }
                loadingDialog.show();

                Response.Listener<String> reList = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // success to request
                        TrackingManager.getInstance().trackEvent(getContext(), BaseTrackingManager.TYPE.FACEBOOK, BaseTrackingManager.EVENT_TYPE.REQUEST.name());
                        // A free request uses up one free allowance: freeType "S" decrements
                        // freeShareLimit, any other type decrements freeAvailCnt.
                        if (isFreeReq) {
                            if (freeType.equals("S")) {
                                UserProfileModel.freeShareLimit--;
                            } else {
                                UserProfileModel.freeAvailCnt--;
                            }
                        }
                        
                        loadingDialog.dismiss();
                        // Removes this request screen and opens the request history, with the
                        // new-request flag set so the history knows a request was just added.
                        NaviUtil.removeFragment(getActivity(), getView());
                        PrefHelper.getInstance().setNewRequest(true);
                        NaviUtil.addFragment(getActivity(), new ReqHistoryFragment());
                        UserProfileModel.updatePoints(getActivity());
                    }
                };

                FLNetwork.ErrorListener erroListener = new FLNetwork.ErrorListener() {
                    @Override
                    public void onError(TorberexException e) {
                        loadingDialog.dismiss();
                        // Re-enabling the item lets the user retry the send after an error.
                        nextItem.setEnabled(true);
                        e.printError(getActivity(), e.getMessage());
                    }
                };

                // Disabled before the call so a second tap cannot send the same request again
                // while the first is pending.
                nextItem.setEnabled(false);
                TrController.requestTranslation(getActivity(), reList, erroListener, contentType, fromLangItem.getId(),
                        toLangItem.getId(), points, content, requestOtherView.getMemo(),  requestOtherView.getSelectField(), latLong, isFreeReq, freeType, snsType,
                        isSecret, new ProgressUploadAsync.ProgressListener() {
                            @Override
                            public void onProgress(int progress) {
                                // Progress values go straight to the dialog; with a text request
                                // the spinner style does not show them.
                                loadingDialog.setProgress(progress);
                            }
                        });
            }
        } else {
            // Items other than next go to the superclass, while every next-item path below returns
            // true.
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_SETTING) {
            // If the permissions were granted, the lookup runs again with the settings dialog
            // allowed; a denial leaves latLong unset.
            if (Util.verifyPermissions(getActivity(), grantResults)) {
                getLocation(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After buying points, the profile is reloaded and, if the point step is showing, its
        // balance is refreshed once the update arrives.
        if (requestCode == CodeBook.REQUEST_CODE.BUY_POINTS.getCode()) {
            UserProfileModel.updatePoints(getActivity(), new UserProfileModel.ProfileUpdateListener() {
                @Override
                public void onUpdated() {
                    // 업데이트된 포인트로 갱신
                    if (viewStack.peek() instanceof RequestPointView) {
                        RequestPointView requestPointView = (RequestPointView) viewStack.peek();
                        requestPointView.updateMyPoints();
                    }
                }
            });
        } else if (requestCode == REQUEST_LOCATION_SETTING) {
            // Returning from the location settings screen retries the lookup with false, so the
            // GPS dialog is not shown a second time.
            getLocation(false);
        }
    }

    @Override
    public String getTitle() {
        String title;
        // The title follows stack depth: one view is input, two is points, three or more is
        // confirm; each call also reports the matching screen name for tracking.
        if (viewStack.size() == 1) {
            Util.setGoogleTrakerScreen("REQ_Request_Input");
            title = AppGlobalContainer.getLangSet("request_translation");
        } else if (viewStack.size() == 2) {
            Util.setGoogleTrakerScreen("REQ_Request_Point");
            title = AppGlobalContainer.getLangSet("points");
        } else {
            Util.setGoogleTrakerScreen("REQ_Request_Confirm");
            title = AppGlobalContainer.getLangSet("request");
        }

        return title;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    // //////////// OnBackPressedListener Override
    @Override
    public void onBackPressed() {
        // Only the text flow opens the keyboard, so only it needs to close it.
        if (contentType == CodeBook.REQUEST_CONTENT_TYPE.TEXT.getCode()) {
            UIUtil.closeKeyBoard(getActivity(), getView());
        }

        // On the first step, back leaves the whole fragment; on later steps it returns one step.
        if (viewStack.size() <= 1) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            popView();
        }

        // refresh menu to [Next]
        refreshMenu();
    }

    /**
     * push view & change title
     */
    private void pushView(View view) {
        // The old top view is detached but kept on the stack, so popView can attach it again with
        // its state intact.
        if (!viewStack.isEmpty()) {
            rootView.removeView(viewStack.peek());
        }

        viewStack.push(view);
        rootView.addView(view);
        NaviUtil.setTitle(getActivity(), getTitle());
    }

    /**
     * pop view & change title
     */
    private void popView() {
        // Precondition: the stack holds at least two views; onBackPressed calls this only when the
        // size is above one.
        rootView.removeView(viewStack.peek());
        viewStack.pop();
        rootView.addView(viewStack.peek());
        NaviUtil.setTitle(getActivity(), getTitle());
    }

    private void refreshMenu() {
        // Chooses the label from the current top view, so it is correct after both pushes and
        // pops.
        if (viewStack.size() > 0) {
            View view = viewStack.peek();
            if (view instanceof RequestOtherView) {
                nextItem.setTitle(AppGlobalContainer.getLangSet("send"));
            } else {
                nextItem.setTitle(AppGlobalContainer.getLangSet("next"));
            }
        }
    }

    /**
     * Obtains a location in stages: coarse permission, then fine permission, then live updates
     * plus an immediate cached fix; isShowLocationSetting controls whether the GPS settings dialog
     * may appear.
     */
    private void getLocation(final boolean isShowLocationSetting) {
        try {
            // permission 여부 확인후 콜백 처리
            Util.checkPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION,
                    REQUEST_LOCATION_SETTING, new OnPermssionCallBackListener() {
                        @Override
                        public void OnGrantPermission() {

                            // Fine location is checked only after coarse has been granted, and
                            // both use the same request code.
                            Util.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION,
                                    REQUEST_LOCATION_SETTING, new OnPermssionCallBackListener() {
                                        @Override
                                        public void OnGrantPermission() {

                                            locationManager = (LocationManager) getActivity().getSystemService(
                                                    Context.LOCATION_SERVICE);

                                            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                                                // Updates come at most every 300 ms and only after
                                                // moving at least 1 m; this fragment is the
                                                // listener.
                                                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 300, 1, RequestFragment.this);
                                            }

                                            // With GPS off, no GPS updates are requested and the
                                            // user may be asked to turn it on instead.
                                            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 300, 1, RequestFragment.this);
                                            } else {
                                                DialogInterface.OnClickListener gpsSettingListener = new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                        // Started on the activity with
                                                        // REQUEST_LOCATION_SETTING, the code that
                                                        // onActivityResult handles by retrying without the
                                                        // dialog.
                                                        getActivity().startActivityForResult(intent, REQUEST_LOCATION_SETTING);
                                                        dialog.dismiss();
                                                    }
                                                };

                                                DialogInterface.OnClickListener dontSeeListener = new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Choosing "don't see again" stores false under
                                                        // "gps_setting", which hides the dialog on every
                                                        // later lookup.
                                                        BaseApplication.oriPref.edit().putBoolean("gps_setting", false).commit();
                                                        dialog.dismiss();
                                                    }
                                                };

                                                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                };

                                                // The dialog needs both the stored preference, true
                                                // by default, and a caller that allows it.
                                                if (BaseApplication.oriPref.getBoolean("gps_setting", true) && isShowLocationSetting) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                                                            .setMessage(AppGlobalContainer.getLangSet("plz_permit_gps"))
                                                            .setPositiveButton(AppGlobalContainer.getLangSet("yes"), gpsSettingListener)
                                                            .setNeutralButton(AppGlobalContainer.getLangSet("dont_see_again"), dontSeeListener)
                                                            .setNegativeButton(AppGlobalContainer.getLangSet("no"), cancelListener);
                                                    builder.show();
                                                }
                                            }

                                            // Takes the best enabled provider for default
                                            // criteria; if there is none, the loop uses the first
                                            // enabled provider in getAllProviders order.
                                            String provider = locationManager.getBestProvider(new Criteria(), true);

                                            if (provider == null || !locationManager.isProviderEnabled(provider)) {
                                                List<String> providers = locationManager.getAllProviders();
                                                for (int i = 0; i < providers.size(); i++) {
                                                    String temp = providers.get(i);
                                                    if (locationManager.isProviderEnabled(temp)) {
                                                        provider = temp;
                                                        break;
                                                    }
                                                }
                                            }

                                            Location location = locationManager.getLastKnownLocation(provider);
                                            // A missing cached fix from the chosen provider falls
                                            // back to the network provider's cached fix.
                                            if (location == null)
                                                location = locationManager
                                                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                                            LogUtil.d("location:" + location);
                                            if (location != null) {
                                                // A cached fix goes through the same path as a live
                                                // update, so the point step can fill in without
                                                // waiting.
                                                onLocationChanged(location); // notify
                                            }
                                        }
                                    });
                        }
                    });
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    // #### LocationListener override
    @Override
    public void onLocationChanged(Location location) {
        try {
            // A new array is made each time, so any array already handed out earlier is not
            // changed.
            latLong = new float[2];
            latLong[0] = (float) location.getLatitude();
            latLong[1] = (float) location.getLongitude();

            // update latLong to point view
            if (viewStack.size() > 1 && viewStack.get(1) != null && viewStack.get(1) instanceof RequestPointView) {
                RequestPointView requestPointView = (RequestPointView) viewStack.get(1);
                if (requestPointView.getLatLong() == null) {
                    requestPointView.notifyLocation(getActivity(), latLong);
                }
            }

            // One fix is enough: updates stop after the first delivery, including the cached fix
            // passed in by getLocation.
            locationManager.removeUpdates(this);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    /**
     * Provider status and enable or disable events are ignored; only delivered fixes matter here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * No feed model is shown on this screen, so model updates are no-ops.
     */
    @Override
    public void updateModelViews(BaseFeedItem model) {
    }

    @Override
    public void reqUpdateModel() {
    }
}
