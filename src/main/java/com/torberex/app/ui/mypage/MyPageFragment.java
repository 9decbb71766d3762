/*
 * Shows one user's profile page: a header with name, grade, description and photo over a blurred
 * copy of that photo, a points row or a country line, an edit button, and a pager of three child
 * pages. Arguments from newInstance are read in onCreate, and the views are built in
 * onViewCreated. onActivityCreated then shows the passed SimpleUser at once and requests the full
 * profile, whose response goes through updateViews. Owner-only controls are chosen by comparing
 * the shown id with UserProfileModel.userID, and UserProfileModel's static photoURL, points and
 * usedPoints are read and written here. Photo changes start in a dialog and finish in
 * onActivityResult or in a server callback.
 */
package com.torberex.app.ui.mypage;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.UserController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.SimpleUser;
import com.torberex.app.model.User;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.image_processing.FileChooserManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 마이페이지 메인
 *
 */
public class MyPageFragment extends AbsMyPageFragment {
    private static final String TAG = MyPageFragment.class.getSimpleName();

    /**
     * Bundle keys used both for the fragment arguments and for the saved instance state, so one
     * pair of names serves both paths.
     */
    private static final String UESR_ID = "uesr_id";
    private static final String SIMPLE_UESR_ITEM = "simple_uesr_item";

    private TextView countryTxt;
    private AbsCustomBtn editBtn;
    private TextView pointTxt;

    private LinearLayout pointView;

    /**
     * Child pages in pager order; updateViews forwards the full User to index 0, and
     * onActivityResult forwards unknown request codes to the page at the pager's current index.
     */
    private ArrayList<AbsMyPagePagerFragment> fragmentItems;
    /**
     * Set by the photo dialog just before the chooser starts, and its code is the request code
     * that later returns to onActivityResult.
     */
    private CodeBook.PROFILE_CHANGE_CODE currentPhotoType;

    /**
     * Stays -1 only until onCreate copies the id from the arguments.
     */
    private long userId = -1;
    private SimpleUser simpleUserItem;

    /**
     * Build pages through this factory: onCreate reads getArguments() without a null check, so a
     * fragment created without these arguments fails in onCreate.
     */
    public static MyPageFragment newInstance(long userId, SimpleUser simpleUserItem){
        MyPageFragment fragment = new MyPageFragment();

        Bundle args = new Bundle();
        args.putLong(UESR_ID, userId);
        args.putParcelable(SIMPLE_UESR_ITEM, simpleUserItem);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * An empty public constructor lets the framework recreate the fragment, and the arguments
     * Bundle is restored with it.
     */
    public MyPageFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getLong gives 0 when the key is absent, so a missing id becomes user 0 rather
        // than the field's -1.
        Bundle bundle = getArguments();
        userId = bundle.getLong(UESR_ID);
        simpleUserItem = bundle.getParcelable(SIMPLE_UESR_ITEM);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onActivityCreated, where these values replace the ones taken from the
        // arguments.
        outState.putLong(UESR_ID, userId);
        outState.putParcelable(SIMPLE_UESR_ITEM, simpleUserItem);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(getActivity().getApplicationContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved state overrides the arguments, but initView has already run with the argument
        // values, so the child pages were built with those.
        if(savedInstanceState != null){
            userId = savedInstanceState.getLong(UESR_ID);
            simpleUserItem = savedInstanceState.getParcelable(SIMPLE_UESR_ITEM);
        }

        // Draws the summary passed in first so the header is not empty, and then asks the server
        // for the full profile, whose answer redraws through updateViews.
        updateProfileView(simpleUserItem);
        reqUpdateModel();
    }

    //이전페이지에서 넘어오면서 잠깐 보여주는 데이터로 처리
    private void initView(Context context){

        editBtn = new AbsCustomBtn(context);
        // The cast requires AbsCustomBtn to have set LinearLayout params. A negative bottom margin
        // of half the standard padding pulls the button that far down, for example -8px when the
        // padding resolves to 16px.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)editBtn.getLayoutParams();
        int padding = context.getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
        lp.bottomMargin = padding * -1;
        editBtn.setIconResId(R.drawable.ic_translate);
        editBtn.create();
        // Hidden until updateViews finds that the profile is the signed-in user's own.
        editBtn.setVisibility(View.GONE);
        addViewToTopRightPan(editBtn);

        pointView = getMidView(context);
        // Index 0 is the stretching text view made by getMidView; index 1 is the arrow.
        pointTxt = (TextView)pointView.getChildAt(0);
        // INVISIBLE keeps the row's space while the profile loads; updateViews later makes it
        // VISIBLE for the owner or GONE for others.
        pointView.setVisibility(View.INVISIBLE);
        pointView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The POINT request code brings the result back to onActivityResult, which redraws
                // the balance.
                Util.startPageActivityForResult(getActivity(), CodeBook.ACTIVITY_REQUEST_CODE.POINT.getCode());
            }
        });
        addViewToBottomPan(pointView);

        countryTxt = makeTxt(context);
        countryTxt.setVisibility(View.GONE);
        addViewToBottomPan(countryTxt);

        fragmentItems = new ArrayList<AbsMyPagePagerFragment>();

        // For the signed-in user's own profile, the summary page gets a User assembled from local
        // data, including UserProfileModel.languageItems, so it has something to show before the
        // request returns; other users' pages get only the id. simpleUserItem must be non-null
        // here.
        if(UserProfileModel.userID == simpleUserItem.getId()){
            User userItem = new User();
            userItem.setSimpleUser(simpleUserItem);
            userItem.setLanguageItems(UserProfileModel.languageItems);
            fragmentItems.add(SummaryTransFragment.newInstance(0 ,userId, userItem));
        }else{
            fragmentItems.add(SummaryTransFragment.newInstance(0 ,userId));
        }

        // Each index given to newInstance equals the page's position in fragmentItems.
        fragmentItems.add(TransListFragment.newInstance(1, userId));
        fragmentItems.add(SNSActivityFragment.newInstance(2, userId));

        addViewsToPager(fragmentItems);
    }

    /**
     * Builds a horizontal row: a text view with weight 1 takes the free width, and a ">" arrow
     * follows it. The padding is half the dimension at top and bottom, all of it on the right and
     * none on the left, so a 16px dimension gives 8, 16, 8 and 0.
     */
    private LinearLayout getMidView(Context context){
        int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setPadding(0, INNER_PADDING/2, INNER_PADDING, INNER_PADDING/2);
        view.setGravity(Gravity.CENTER);

        TextView dataTxt = makeTxt(context);
        dataTxt.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        view.addView(dataTxt);

        TextView arrowTxt = makeTxt(context);
        arrowTxt.setTextColor(context.getResources().getColor(R.color.black_level4));
        arrowTxt.setText(">");
        view.addView(arrowTxt);

        return view;
    }

    private TextView makeTxt(Context context){
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tv.setTextColor(context.getResources().getColor(R.color.black_level3));
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_normal));
        return tv;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery and camera results share one branch because both reach setImageForRequest with
        // the same Intent shape.
        if(requestCode == CodeBook.PROFILE_CHANGE_CODE.GALLERY.getCode()
                || requestCode == CodeBook.PROFILE_CHANGE_CODE.CAMERA.getCode()){
            // Cleared for every gallery or camera result, including a cancel, before resultCode is
            // checked.
            FileChooserManager.requestSent = false;
            if (resultCode == Activity.RESULT_OK)
                setImageForRequest(data);

        } else if(requestCode == CodeBook.ACTIVITY_REQUEST_CODE.TRAINING.getCode()){
            reqUpdateModel();
        } else if(requestCode == CodeBook.ACTIVITY_REQUEST_CODE.POINT.getCode()){
            // The balance shown is points minus usedPoints, taken again from UserProfileModel: for
            // example, 1500 earned and 300 used passes 1200 to Util.getFormattedNumber, and the
            // points unit string is appended.
            pointTxt.setText(AppGlobalContainer.getLangSet("points") + " " + Util.getFormattedNumber(UserProfileModel.points - UserProfileModel.usedPoints)
                                            + getResources().getString(R.string.points_unit));
            pointView.setVisibility(View.VISIBLE);
        } else{
            // Any other request code goes to the page on screen, which assumes initView has
            // already filled fragmentItems.
            fragmentItems.get(pager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * After each load, a blurred copy of the loaded bitmap (radius 10) goes to the background
     * view; if the blur throws, the unblurred bitmap is used. A failed load only calls the
     * superclass, so the background is left as it was.
     */
    private SimpleImageLoadingListener getSimpleImageLoadingListener(){
        return new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
                try {
                    profileBgImg.setImageBitmap(ImageUtil.fastblur(loadedImage, 10));
                } catch (Exception e) {
                    profileBgImg.setImageBitmap(loadedImage);
                }
            }
        };
    }

    //다이얼로그 보여주기
    private Builder getChangeImageBuilder(final Context context) {

        // The order of these labels fixes the `which` values in the switch below: 0 gallery, 1
        // camera, 2 delete.
        final String[] typesList = {AppGlobalContainer.getLangSet("choose_from_gallery"), AppGlobalContainer.getLangSet("take_from_camera"),
                AppGlobalContainer.getLangSet("delete")};

        Builder requestTypeBuilder = new Builder(context);
        requestTypeBuilder.setTitle(AppGlobalContainer.getLangSet("select"));
        requestTypeBuilder.setItems(typesList, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case 0:
                        //gallery
                        currentPhotoType = CodeBook.PROFILE_CHANGE_CODE.GALLERY;
                        FileChooserManager.startImageActivity(1, true,
                                currentPhotoType.getCode(), (Activity)context);
                        break;

                    case 1:
                        //camera
                        currentPhotoType = CodeBook.PROFILE_CHANGE_CODE.CAMERA;
                        FileChooserManager.startImageActivity(0, true,
                                currentPhotoType.getCode(),
                                (Activity)context);
                        break;

                    //default image
                    case 2:
                        // After a delete, the server's photo_url is stored globally and loaded
                        // into the profile image, which also refreshes the blurred background
                        // through the shared listener.
                        Response.Listener<String> listener = new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject json = new JSONObject(response);
                                    UserProfileModel.photoURL = json.optString("photo_url");
                                    // The response can arrive after the fragment has left its
                                    // activity, and getResources() needs an attached fragment, so
                                    // the redraw is skipped then; the URL is still stored.
                                    if (getActivity() != null)
                                        ImageLoader.getInstance().displayImage(UserProfileModel.photoURL, profileImg,
                                                ImageUtil.getProfileRoundImageOptions(getActivity(),
                                                    getResources().getDimensionPixelSize(R.dimen.mypage_profile_size)),
                                                getSimpleImageLoadingListener());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        };

                        Response.ErrorListener errorListener = new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                LogUtil.e(TAG, error);
                            }
                        };

                        try {
                            UserController.deleteProfilePicture(context, listener, errorListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }
        });

        return requestTypeBuilder;
    }

    /**
     * Expects the picked image as a string extra named "uri". If the extra is missing or decoding
     * fails, nothing changes. Otherwise the image is shown at once and then uploaded, and the
     * returned value becomes UserProfileModel.photoURL. A null Intent throws at hasExtra and is
     * caught by the outer catch.
     */
    public void setImageForRequest(Intent data) {
        try {
            Bitmap photoBitmap = null;

            if (data.hasExtra("uri")) {
                Uri imageUri = Uri.parse(data.getExtras().getString("uri"));

                try {
                    photoBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                }

                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A final copy is needed so the anonymous handler below can capture the bitmap.
            final Bitmap photoBmp = photoBitmap;

            if (photoBmp != null) {
                // The radius is twice the profile-size dimension, for example 200px for a 100px
                // size, so the corners are rounded as far as the drawable's bounds allow.
                int cornerRadius = getResources().getDimensionPixelSize(R.dimen.mypage_profile_size) * 2;
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), photoBmp);
                drawable.setCornerRadius(cornerRadius);
                drawable.setAntiAlias(true);
                profileImg.setImageDrawable(drawable);

                try {
                    profileBgImg.setImageBitmap(ImageUtil.fastblur(photoBmp, 10));
                } catch (Exception e) {
                    // Unlike the image-loading listener, a failed blur here falls back to the
                    // default profile drawable, not to the unblurred photo.
                    profileBgImg.setImageResource(R.drawable.profile_default);
                }

                // requestData performs the upload, setData receives its result, and endData
                // reports any throwable, which is only logged; the photo already shown locally
                // stays.
                UserController.invokeLater(new APIInfo.Handler() {
                    @Override
                    public Object requestData() throws Exception {
                        return UserController.setProfilePicture(photoBmp);
                    }

                    @Override
                    public void setData(Object data) {
                        if (data != null)
                            UserProfileModel.photoURL = data.toString();
                    }

                    @Override
                    public void endData(Throwable throwable) {
                        if (throwable != null)
                            Log.e(TAG, TAG + ", setImageForRequest / Exception: " + throwable.getLocalizedMessage());
                    }
                });
            }
        }

        catch (Exception e) {
            Log.e(TAG, "setImageForRequest / Exception: " + e.getLocalizedMessage());
        }
    }


    /**
     * The description is captured when the listener is created, so updateProfileView and
     * updateViews replace the listener whenever the profile is redrawn. OK sends the new text to
     * the server and redraws the header from the returned profile; Cancel does nothing.
     */
    private View.OnClickListener getEditBtnListener(final String description){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DescriptionDialog dialog = new DescriptionDialog(getActivity(), description);
                dialog.show();
                dialog.setOnClickListener(new DescriptionDialog.OnClickListener() {
                    @Override
                    public void OnCancelClick() {

                    }

                    @Override
                    public void OnOKClick(String data) {
                        Response.Listener<String> listener = new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject userProflieJO = new JSONObject(response);
                                    SimpleUser simpleUser = new SimpleUser();
                                    simpleUser.setModel(userProflieJO);
                                    updateProfileView(simpleUser);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        };

                        Response.ErrorListener errorListener = new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                LogUtil.e(TAG, error);
                            }
                        };
                        UserController.changeSelfDescription(getActivity(), listener, errorListener, data);
                    }
                });
            }
        };
    }

    /**
     * Does nothing for a null item or a detached fragment. Otherwise it keeps the item so
     * onSaveInstanceState saves the latest one.
     */
    public void updateProfileView(SimpleUser simpleUserItem){
        if(simpleUserItem != null && getActivity() != null){
            this.simpleUserItem = simpleUserItem;
            updateViews(simpleUserItem.getName(), simpleUserItem.getGrade(), simpleUserItem.getDescription());
            editBtn.setOnClickListener(getEditBtnListener(simpleUserItem.getDescription()));

            ImageLoader.getInstance().displayImage(simpleUserItem.getPhotoUrl(), profileImg,
                    ImageUtil.getProfileRoundImageOptions(getActivity(), getResources().getDimensionPixelSize(R.dimen.mypage_profile_size)),
                    getSimpleImageLoadingListener());

            // 자신 설명 추가
            if(UserProfileModel.userID == simpleUserItem.getId() &&  simpleUserItem.getDescription().length() <= 0 ) {
                descTxt.setText(AppGlobalContainer.getLangSet("plz_intro_yourself"));
                descTxt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateViews(Object model) {

        if(model != null && model instanceof User){
            try{
                User userItem = (User) model;
                // The header is redrawn from the SimpleUser inside the full profile before the
                // owner-specific controls are set below.
                updateProfileView(userItem.getSimpleUser());

                if(fragmentItems.get(0) != null)
                    fragmentItems.get(0).updateViews(userItem);

                // Owner: the balance row, a photo-change dialog on tap and the edit button are
                // shown, and the country is hidden. Anyone else: only the country line is shown.
                // This is the only place that sets editBtn VISIBLE.
                if(UserProfileModel.userID == userItem.getId()){
                    pointTxt.setText(AppGlobalContainer.getLangSet("points") + " " + Util.getFormattedNumber(UserProfileModel.points - UserProfileModel.usedPoints)
                                                            + getResources().getString(R.string.points_unit));
                    pointView.setVisibility(View.VISIBLE);
                    countryTxt.setVisibility(View.GONE);

                    profileImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //이미지 셋팅
                            Builder requestTypeBuilder = getChangeImageBuilder(getActivity());
                            requestTypeBuilder.show();
                        }
                    });

                    editBtn.setVisibility(View.VISIBLE);
                    editBtn.setOnClickListener(getEditBtnListener(userItem.getSimpleUser().getDescription()));
                } else{
                    countryTxt.setText(userItem.getCountryName());
                    countryTxt.setVisibility(View.VISIBLE);
                    pointView.setVisibility(View.GONE);
                    editBtn.setVisibility(View.GONE);
                }

            } catch (Exception e){
                LogUtil.e(TAG, e);
            }
        }
    }

    /**
     * Fetches the profile for userId, parses it into a User and passes it to updateViews. It runs
     * once in onActivityCreated and again after a TRAINING result; a JSON parse error is only
     * printed.
     */
    @Override
    public void reqUpdateModel() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject userProflieJO = new JSONObject(response);
                    User userItem = new User();
                    userItem.setModel(userProflieJO);
                    updateViews(userItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.e(TAG, error);
            }
        };

        UserController.getUserProfile(getActivity(), listener, errorListener, userId);
    }
}
