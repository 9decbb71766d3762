/*
 * Shows one user's profile screen on top of AbsProfileFragment: header rows, a self-introduction
 * text below them and a pager of three child fragments, all keyed by userId. onCreate takes userId
 * from the arguments, or else from the User cached in DataCache. onActivityCreated draws that
 * cached user at once when it matches and then calls reqUpdateModel, whose parsed UserDetail goes
 * to the inherited updateViews. updateModelViews fills the views from a UserDetail. When that
 * detail's id equals UserProfileModel.userId it also turns on photo changes (gallery, camera or
 * delete) and description editing. Photo and description changes update UserProfileModel or redraw
 * the header, and the photo paths notify onDataChangeListener.
 */
package com.torberex.app.ui.mypage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.UserController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.AppBaseActivity;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.User;
import com.torberex.app.model.UserDetail;
import com.torberex.app.ui.common.AbsOverlayFragment;
import com.torberex.app.ui.common.AbsProfileFragment;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.camera.FileChooserManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileFragment extends AbsProfileFragment {
    /**
     * Tag passed to LogUtil when requests or view updates fail.
     */
    private static final String TAG = UserProfileFragment.class.getSimpleName();
    /**
     * Bundle key for userId, used both in the creation arguments and in the saved instance state.
     */
    private static final String USER_ID = "uesr_id";
    private static final String SIMPLE_UESR_ITEM = "simple_uesr_item";
    /**
     * Last User drawn; it starts as the User cached in DataCache and is replaced each time
     * updateProfileView runs.
     */
    private User userItem;
    /**
     * Set only by updateModelViews; updateProfileView reuses it, so the country text comes back
     * whenever the header is redrawn.
     */
    private String coutryName;
    private TextView selfIntroTxt, countryTxt;
    /**
     * Image source picked in the change-photo dialog (1 gallery, 0 camera), kept so
     * onRequestPermissionsResult can relaunch the chooser with the same source once permissions
     * are granted.
     */
    private int chooseImageType = 0;
    private LinearLayout gradePanel;
    /**
     * Pager children in a fixed order; updateModelViews relies on index 0 being the
     * UserOverViewFragment.
     */
    private ArrayList<AbsOverlayFragment> fragmentItems;
    private CodeBook.REQUEST_CODE currentPhotoType;
    private ImageView editBtn;
    private AbsCustomBtn followBtn;
    /**
     * Stays -1 until onCreate resolves it from the arguments or the cached user.
     */
    private long userId = -1;

    /**
     * Builds an image listener that puts a blurred copy (radius 10) of the loaded bitmap into
     * profileBgImg; failed loads only reach the superclass.
     */
    private SimpleImageLoadingListener getSimpleImageLoadingListener(){
        return new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                try {
                    // If blurring throws, the unblurred bitmap is shown instead, so the background
                    // is never left empty after a successful load.
                    profileBgImg.setImageBitmap(ImageUtil.fastblur(loadedImage, 10));
                } catch (Exception e) {
                    profileBgImg.setImageBitmap(loadedImage);
                }

            }
        };
    }

    /**
     * The id stored here wins over any cached User in onCreate, so this is the way to open another
     * user's profile.
     */
    public static UserProfileFragment newInstance(long userId) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putLong(USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay;
     * arguments carry the id instead.
     */
    public UserProfileFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the id is chosen so it can serve as the fallback when no arguments were
        // passed.
        userItem = (User) DataCache.getInstance().get(User.class);

        // Precedence: argument id, then the cached user's id, else a toast and a pop of the back
        // stack. With no arguments and a cached user with id 7, userId becomes 7.
        if(getArguments() != null){
            userId = getArguments().getLong(USER_ID);

        }else if(userItem != null){
            userId = userItem.getId();

        }else{
            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
            // Returning here skips the screen tracking below, since no user could be resolved.
            getActivity().getSupportFragmentManager().popBackStack();
            return;
        }

        // Screen name follows from comparing with the signed-in id: userId 42 with
        // UserProfileModel.userId 42 gives "My_Profile", and any other id gives "User_Profile".
        Util.setGoogleTrakerScreen((userId == UserProfileModel.userId) ? "My_Profile" : "User_Profile");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Saved so onActivityCreated can restore the same user after the fragment is recreated.
        bundle.putLong(USER_ID, userId);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are built with the application context rather than the activity.
        initView(getActivity().getApplicationContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A restored id overrides the one from onCreate; if the key is missing the id falls back
        // to -1.
        if(savedInstanceState != null){
            userId = savedInstanceState.getLong(USER_ID, -1);
        }

        // The cached user is drawn at once only when it is the user this fragment shows, and then
        // fresh detail is requested for userId.
        if (userItem != null && userItem.getId() == userId)
            updateProfileView(userItem);
        reqUpdateModel();
    }

    /**
     * Builds the header (id row, follow button, edit icon), the bottom intro text and the pager.
     * Follow and edit start hidden; only updateModelViews makes the edit icon visible for the
     * signed-in user.
     */
    private void initView(Context context) {

        int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);

        addViewToTopPan(makeIdView(context));

        followBtn = new AbsCustomBtn(context);
        followBtn.setBtnName(AppGlobalContainer.getLangSet("follow"));
        followBtn.setBtnPressedName(AppGlobalContainer.getLangSet("following"));
        followBtn.setTxtColor(R.color.white);
        followBtn.setTxtPressedColor(R.color.white);
        followBtn.setBackgroundResId(R.drawable.custom_btn_white_round);
        followBtn.setBackgroundPressedResId(R.drawable.custom_btn_torberex_round);
        // Size is given in pixels from a dimension resource.
        followBtn.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_micro));
        // Horizontal 15dp and vertical 8dp are converted to pixels for the current density.
        followBtn.setPadding(UIUtil.getDpToPix(context, 15),
                UIUtil.getDpToPix(context, 8),
                UIUtil.getDpToPix(context, 15),
                UIUtil.getDpToPix(context, 8));
        followBtn.build();
        followBtn.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) followBtn.getLayoutParams()).setMargins(0, getResources().getDimensionPixelSize(R.dimen.basic_inner_padding), 0, 0);
        addViewToTopPan(followBtn);

        int imgSize = context.getResources().getDimensionPixelSize(R.dimen.btn_icon_size);
        editBtn = new ImageView(context);
        editBtn.setLayoutParams(new LinearLayout.LayoutParams(imgSize, imgSize));
        editBtn.setImageResource(R.drawable.ic_edit);
        editBtn.setVisibility(View.GONE);
        addViewToTopRightPan(editBtn);

        profileBottomPan.setBackgroundColor(getResources().getColor(R.color.tab_bg));
        // Vertical padding is half the horizontal, by integer division: a standard_padding of 15px
        // gives 15, 7, 15, 7.
        profileBottomPan.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING , INNER_PADDING / 2);
        selfIntroTxt = makeTxt(context);
        selfIntroTxt.setPadding(0, INNER_PADDING, 0, INNER_PADDING / 2);
        addViewToBottomPan(selfIntroTxt);
        // Each child gets the current value before the increment, so the three fragments receive
        // positions 0, 1 and 2.
        int position = 0;

        fragmentItems = new ArrayList<AbsOverlayFragment>();

        // Cache the own user's detail for the child fragments.
        if(userItem != null && UserProfileModel.userId == userItem.getId()){
            UserDetail userDetailItem = new UserDetail();
            userDetailItem.setUser(userItem);
            userDetailItem.setLanguageItems(UserProfileModel.langItems);
            // This is stored before the children are created below, so it is already in DataCache
            // when they are built.
            DataCache.getInstance().put(userDetailItem);
        }

        // Every child receives the same userId, so all tabs show data for the user this fragment
        // shows.
        fragmentItems.add(UserOverViewFragment.newInstance(position++, userId));
        fragmentItems.add(TransListFragment.newInstance(position++, userId));
        fragmentItems.add(FollowingListFragment.newInstance(position++, userId));
        addViewsToPager(fragmentItems);
    }

    /**
     * Builds the horizontal row beside the avatar: the level panel first, then the country text,
     * vertically centred with a small top padding.
     */
    private LinearLayout makeIdView(Context context) {
        int INNER_MICRO_PADDING = context.getResources().getDimensionPixelOffset(R.dimen.standard_micro_padding);
        LinearLayout pan = new LinearLayout(context);
        pan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        pan.setPadding(0, INNER_MICRO_PADDING, 0, 0);
        pan.setOrientation(LinearLayout.HORIZONTAL);
        pan.setGravity(Gravity.CENTER_VERTICAL);

        // Left empty here; updateProfileView fills it from the user's level.
        gradePanel = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
        pan.addView(gradePanel);

        countryTxt = new TextView(context);
        countryTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        countryTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_small));
        countryTxt.setTextColor(context.getApplicationContext().getResources().getColor(R.color.white));
        countryTxt.setEllipsize(TextUtils.TruncateAt.END);
        // Long country names wrap to at most two lines and are cut with an ellipsis at the end.
        countryTxt.setMaxLines(2);
        pan.addView(countryTxt);
        return pan;
    }

    /**
     * Builds the intro text view; the size is applied in pixels, so the dimension is used as is
     * without rescaling.
     */
    private TextView makeTxt(Context context) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setTextColor(context.getResources().getColor(R.color.black_level3));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_small));
        return tv;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the profile-photo request is handled; a cancelled pick or
        // any other request code is ignored.
        if (requestCode == CodeBook.REQUEST_CODE.CHANGE_PROFILE.getCode() && resultCode == Activity.RESULT_OK) {
            setImageForRequest(data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners are told of a possible change on every pause, whether or not anything was
        // edited.
        if (onDataChangeListener != null)
            onDataChangeListener.onChanged(null);
    }

    /**
     * The dialog item index picks the action: 0 gallery, 1 camera, 2 delete the current photo.
     */
    private AlertDialog.Builder getChangeImageBuilder(final Context context) {
        String[] typesList = {AppGlobalContainer.getLangSet("choose_from_gallery"),
                AppGlobalContainer.getLangSet("take_from_camera"),
                AppGlobalContainer.getLangSet("delete")};
        AlertDialog.Builder requestTypeBuilder = new AlertDialog.Builder(context);
        requestTypeBuilder.setTitle(AppGlobalContainer.getLangSet("select"));
        requestTypeBuilder.setItems(typesList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // gallery
                        chooseImageType = 1;
                        FileChooserManager.startImageActivity(chooseImageType, true,
                                CodeBook.REQUEST_CODE.CHANGE_PROFILE.getCode(), (AppBaseActivity) getActivity());
                        break;
                    case 1:
                        // camera
                        chooseImageType = 0;
                        FileChooserManager.startImageActivity(chooseImageType, true,
                                CodeBook.REQUEST_CODE.CHANGE_PROFILE.getCode(), (AppBaseActivity) getActivity());
                        break;
                    case 2:
                        // On a successful delete the server's "photo_url" becomes the global photo
                        // URL, the avatar is reloaded from it and listeners are notified;
                        // unparsable responses are only printed.
                        Response.Listener<String> listener = new Response.Listener<String>() {
                            @Override
                            public void onResponse(String stringResponse) {
                                try {
                                    JSONObject jsonResponse = new JSONObject(stringResponse);
                                    String profileUrl = jsonResponse.optString("photo_url");
                                    UserProfileModel.photoURL = profileUrl;
                                    ImageLoader.cropCircle(context, profileImg, profileUrl);

                                    if (onDataChangeListener != null)
                                        onDataChangeListener.onChanged(null);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        Response.ErrorListener errorListener = new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                LogUtil.e(TAG, volleyError);
                            }
                        };
                        // Exceptions thrown while issuing the delete request are caught here, so
                        // the dialog click never crashes the screen.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When permissions for the photo request are granted, the chooser is relaunched with the
        // source stored in chooseImageType; a denial does nothing.
        if (requestCode == CodeBook.REQUEST_CODE.CHANGE_PROFILE.getCode()) {
            if (Util.verifyPermissions(getActivity(), grantResults))
                FileChooserManager.startImageActivity(chooseImageType, true,
                        CodeBook.REQUEST_CODE.CHANGE_PROFILE.getCode(), (AppBaseActivity) getActivity());
        }
    }

    /**
     * Reads the "uri" extra and decodes it through MediaStore. When there is no extra or decoding
     * fails, the bitmap stays null and nothing is shown or uploaded. Any other exception is
     * logged.
     */
    public void setImageForRequest(Intent intent) {
        try {
            Bitmap photoBitmap = null;


            if (intent.hasExtra("uri")) {
                Uri photoUri = Uri.parse(intent.getExtras().getString("uri"));
                try {
                    photoBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), photoUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (photoBitmap != null) {
                // The corner radius is twice the profile dimension, so a profile_size of 80px
                // gives a radius of 160px.
                int size = getResources().getDimensionPixelSize(R.dimen.profile_size) * 2;

                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), photoBitmap);
                circularBitmapDrawable.setCornerRadius(size);
                circularBitmapDrawable.setAntiAlias(true);
                profileImg.setImageDrawable(circularBitmapDrawable);
                try {
                    // The background uses a blurred copy; if blurring throws, the default profile
                    // drawable is used instead.
                    profileBgImg.setImageBitmap(ImageUtil.fastblur(photoBitmap, 10));
                } catch (Exception e) {
                    profileBgImg.setImageResource(R.drawable.profile_default);
                }
                // The upload response carries the new "photo_url", which is stored globally before
                // listeners are notified; no error listener is given.
                FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject obj) {
                        UserProfileModel.photoURL = obj.optString("photo_url");
                        if (onDataChangeListener != null)
                            onDataChangeListener.onChanged(null);
                    }
                };
                // The local preview above is shown before the upload is sent, so the screen
                // changes even if the upload later fails.
                UserController.uploadProfileImage(getActivity(), listener, null, photoBitmap);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    /**
     * The current description is captured at creation and handed to the dialog. OK sends the
     * edited text to the server and redraws the header from the returned user JSON, while cancel
     * does nothing.
     */
    private View.OnClickListener getEditBtnListener(String str){
        return new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                DescriptionDialog dialog = new DescriptionDialog(getActivity(), str);
                dialog.show();
                dialog.setOnClickListener(new DescriptionDialog.OnClickListener() {
                    @Override
                    public void OnCancelClick() {

                    }

                    @Override
                    public void OnOKClick(String str) {

                        Response.Listener<String> listener = new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject userProflieJO = new JSONObject(response);
                                    User user = new User();
                                    // The response JSON is parsed into a fresh User, which then
                                    // replaces userItem and userId through updateProfileView.
                                    user.setModel(userProflieJO);
                                    updateProfileView(user);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        Response.ErrorListener errorListener = new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                LogUtil.e(TAG, volleyError);
                            }
                        };
                        UserController.changeSelfDescription(getActivity(), listener, errorListener, str);
                    }
                });
            }
        };
    }

    /**
     * Redraws the header from a User; it returns early for a null user or when the fragment is no
     * longer attached to an activity.
     */
    public void updateProfileView(User userItem) {
        if (userItem == null || getActivity() == null)
            return;

        this.userItem = userItem;
        this.userId = userItem.getId();

        // The view fields may still be null if this runs before initView has built them.
        if (gradePanel != null)
            UIUtil.makeLevelPanel(getActivity(), gradePanel, userItem.getLevel(), 12,
                    R.dimen.font_small, R.color.white);

        if (selfIntroTxt != null) {
            selfIntroTxt.setText(userItem.getDescription());
        }

        // The country text changes only for a valid name other than the literal "null"; otherwise
        // the previous text stays.
        if (CharUtil.isValidString(coutryName) && !coutryName.equals("null")) {
            // For "Peru" the text is "  ∙  Peru"; the span from 2 to 3 covers only the bullet and
            // shrinks it to font_micro.
            String viewStr = "  \u2219  " + coutryName;
            SpannableString sps = new SpannableString(viewStr);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_micro));
            sps.setSpan(absoluteSizeSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            countryTxt.setText(sps);
        }

        // Rebound on every redraw so the edit dialog opens with the latest description.
        editBtn.setOnClickListener(getEditBtnListener(userItem.getDescription()));

        ImageLoader.cropCircle(getContext(), profileImg, userItem.getPhotoUrl());
        // The name is passed to the inherited updateViews along with two empty strings.
        updateViews(userItem.getName(), "", "");
    }

    @Override
    public void updateModelViews(BaseFeedItem model) {
        if (model != null && model instanceof UserDetail) {
            try {
                UserDetail userDetailItem = (UserDetail) model;
                // Runs before coutryName is assigned, so the country text is set again just below
                // from the fresh value.
                updateProfileView(userDetailItem.getUser());

                coutryName = userDetailItem.getCountryName();
                if (CharUtil.isValidString(coutryName) && !coutryName.equals("null")) {
                    String viewStr = "  \u2219  " + coutryName;
                    SpannableString sps = new SpannableString(viewStr);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_micro));
                    sps.setSpan(absoluteSizeSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    countryTxt.setText(sps);
                }
                // The overview tab at index 0 receives the full detail directly.
                if(fragmentItems.get(0) != null && fragmentItems.get(0) instanceof UserOverViewFragment)
                    ((UserOverViewFragment) fragmentItems.get(0)).updateViews(userDetailItem);

                selfIntroTxt.setText(userDetailItem.getUser().getDescription());


                // Own-profile branch: the detail's id equals the signed-in id. The follow button
                // is hidden in both branches.
                if (UserProfileModel.userId == userDetailItem.getId()) {
                    // userItem here is the user that updateProfileView set just above; an empty
                    // description is replaced by the prompt text.
                    if(UserProfileModel.userId == userItem.getId() && userItem.getDescription().length() <= 0) {
                        selfIntroTxt.setText(AppGlobalContainer.getLangSet("plz_intro_yourself"));
                        selfIntroTxt.setVisibility(View.VISIBLE);
                    }
                    // Tapping the avatar opens the gallery, camera or delete dialog, and only on
                    // one's own profile.
                    profileImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder requestTypeBuilder = getChangeImageBuilder(getActivity());
                            requestTypeBuilder.show();
                        }
                    });
                    followBtn.setVisibility(View.GONE);
                    editBtn.setVisibility(View.VISIBLE);
                    editBtn.setOnClickListener(getEditBtnListener(userDetailItem.getUser().getDescription()));
                } else {
                    followBtn.setVisibility(View.GONE);
                    editBtn.setVisibility(View.GONE);
                }


            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
    }

    @Override
    public void reqUpdateModel() {
        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonResponse) {
                UserDetail userDetailItem = new UserDetail();
                userDetailItem.setModel(jsonResponse);
                updateViews(userDetailItem);
            }
        };
        UserController.getUserProfile(getActivity(), listener, null, userId);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

}
