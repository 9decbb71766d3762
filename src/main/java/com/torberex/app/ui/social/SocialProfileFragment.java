/*
 * Shows one social account's profile, looked up by the id passed to newInstance or, failing that,
 * by the model found in DataCache. onCreate picks that id, onViewCreated builds the ID row, the
 * follow button, the post and follower counters and a two-page pager (feed and translator ranking)
 * for it, then asks the server for a fresh profile. The response fills twitterItem and feeds the
 * base class's view update, which reaches updateModelViews here. The follow button toggles the
 * follow state on the server and, on success, adjusts the local counter and button and tells the
 * listener and the host.
 */
package com.torberex.app.ui.social;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.api.DiscoveryController;
import com.torberex.app.api.TweetController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.common.AbsOverlayFragment;
import com.torberex.app.ui.common.AbsProfileFragment;
import com.torberex.app.ui.social.board.BoardListFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.DialogFactory;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class SocialProfileFragment extends AbsProfileFragment {
    private static final String TAG = SocialProfileFragment.class.getSimpleName();
    /**
     * Pager pages in index order: 0 is the feed list, 1 is the translator ranking; both get the
     * same twitterId.
     */
    private ArrayList<AbsOverlayFragment> fragmentItems;

    /**
     * Stores the id under "id"; onCreate reads it back with -1 as the default when the key is
     * missing.
     */
    public static SocialProfileFragment newInstance(long id){
        SocialProfileFragment f = new SocialProfileFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        f.setArguments(bundle);

        return f;
    }

    /**
     * Set in onCreateOptionsMenu; showBoardMenu uses it, so the menu must exist before that method
     * runs.
     */
    private MenuItem boardMenu;

    private AbsCustomBtn followBtn;
    private AbsCustomBtn followView;
    private AbsCustomBtn postView;

    /**
     * Starts as whatever DataCache holds for this class, which may be another profile or null;
     * reqUpdateModel creates it if it is still null when the server answers.
     */
    private Twitter twitterItem;
    private long twitterId;
    private boolean isFollow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached model lets the screen draw at once before the network reply arrives.
        twitterItem = (Twitter) DataCache.getInstance().get(Twitter.class);

        // Arguments win over the cached model, so a fragment built by newInstance always uses the
        // passed id even when the cache holds another profile.
        if(getArguments() != null){
            twitterId = getArguments().getLong("id", -1);
        }else if(twitterItem != null){
            twitterId = twitterItem.getTwitterId();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ID row goes into the top pane before the follow button, so it appears above it.
        addViewToTopPan(makeIdView(getActivity()));

        followBtn = new AbsCustomBtn(getActivity());
        followBtn.setBtnName(AppGlobalContainer.getLangSet("follow"));
        followBtn.setBtnPressedName(AppGlobalContainer.getLangSet("following"));
        followBtn.setTxtColor(R.color.white);
        followBtn.setTxtPressedColor(R.color.white);
        followBtn.setBackgroundResId(R.drawable.custom_btn_white_round);
        followBtn.setBackgroundPressedResId(R.drawable.custom_btn_torberex_round);
        followBtn.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_micro));
        // 30 / 2 is integer division, giving 15 dp left and right and 8 dp top and bottom.
        followBtn.setPadding(
                UIUtil.getDpToPix(getActivity(), 30 / 2),
                UIUtil.getDpToPix(getActivity(), 8),
                UIUtil.getDpToPix(getActivity(), 30 / 2),
                UIUtil.getDpToPix(getActivity(), 8));
        // build() must run before getLayoutParams(); the cast below assumes it installed
        // LinearLayout.LayoutParams, otherwise a ClassCastException is thrown.
        followBtn.build();
        ((LinearLayout.LayoutParams) followBtn.getLayoutParams()).setMargins(0,
                getResources().getDimensionPixelSize(R.dimen.basic_inner_padding),
                0,0);

        addViewToTopPan(followBtn);

        postView = new AbsCustomBtn(getActivity());
        postView.setBtnName(AppGlobalContainer.getLangSet("posts"));
        postView.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.font_small));
        postView.setPadding(0, 0, 0, 0);
        postView.build();
        // Only the first bottom counter gets a right border, which draws the divider between posts
        // and followers.
        postView.enableRightBorder();
        addViewToBottomPan(postView);

        followView = new AbsCustomBtn(getActivity());
        followView.setBtnName(AppGlobalContainer.getLangSet("follow"));
        followView.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.font_small));
        followView.setPadding(0, 0, 0, 0);
        followView.build();
        addViewToBottomPan(followView);

        fragmentItems = new ArrayList<AbsOverlayFragment>();
        fragmentItems.add(SocialFeedListFragment.newInstance(0, twitterId));
        fragmentItems.add(SocialRankingFragment.newInstance(1, twitterId));
        addViewsToPager(fragmentItems);

        // Draws the cached model only when its getId() equals the requested id; the server request
        // below is sent in every case.
        if(twitterItem != null && twitterItem.getId() == twitterId) updateViews(twitterItem);
        reqUpdateModel();
    }

    // 보드 관련 메뉴 표시
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.social_profile_menu, menu);

        boardMenu = menu.findItem(R.id.menu_board);
        // Visibility is decided from the model known at this moment; reqUpdateModel calls
        // showBoardMenu again once the server reply arrives.
        showBoardMenu();
    }

    /**
     * Hides the board entry when there is no model or the model has no board item, so a selected
     * board menu always has a board to open.
     */
    private void showBoardMenu(){
        if(twitterItem == null || twitterItem.getBoardItem() == null){
            boardMenu.setVisible(false);
        }else{
            boardMenu.setVisible(true);
        }
    }

    // 메뉴 클릭 이벤트
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;

        if(item.getItemId() == R.id.menu_board){
            // Puts the current model into DataCache before opening the board list for that board's
            // id.
            DataCache.getInstance().put(twitterItem);
            NaviUtil.addFragment(getActivity(), BoardListFragment.newInstance(twitterItem.getBoardItem().getId()));
        }else{
            isHandled = super.onOptionsItemSelected(item);
        }

        return isHandled;
    }

    private LinearLayout snsIconImgPan;
    private TextView snsIdTxt;
    /**
     * Builds a horizontal row whose first child (index 0) is the account-name text;
     * updateModelViews relies on that index when it clears the network icons that follow it.
     */
    private LinearLayout makeIdView(Context context){

        int INNER_MICRO_PADDING = context.getResources().getDimensionPixelOffset(R.dimen.standard_micro_padding);

        snsIconImgPan = new LinearLayout(context);
        // -2 is WRAP_CONTENT for both width and height.
        snsIconImgPan.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        snsIconImgPan.setPadding(0, INNER_MICRO_PADDING, 0, 0);
        snsIconImgPan.setOrientation(LinearLayout.HORIZONTAL);
        snsIconImgPan.setGravity(Gravity.CENTER_VERTICAL);

        snsIdTxt = new TextView(context);
        snsIdTxt.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        snsIdTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_small));
        snsIdTxt.setTextColor(context.getApplicationContext().getResources().getColor(R.color.white));

        snsIconImgPan.addView(snsIdTxt);

        return snsIconImgPan;
    }

    /**
     * On success the loaded bitmap is blurred with radius 10 and set as the profile background; if
     * blurring throws, the unblurred bitmap is shown instead.
     */
    private SimpleImageLoadingListener getSimpleImageLoadingListener(){
        return new SimpleImageLoadingListener(){
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
            }
            @Override
            public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
                try {
                    profileBgImg.setImageBitmap(ImageUtil.fastblur(loadedImage, 10));
                }catch(Exception e){
                    profileBgImg.setImageBitmap(loadedImage);
                }
            }
        };
    }

    /**
     * Adds an icon only when every bit of code is set in the account bitmask; e.g. accounts 6
     * (binary 110) and code 2 gives 6 & 2 = 2, equal to code, so the icon is added, while code 1
     * gives 0 and is skipped.
     */
    private void makeSNSIcon(int code, int imgResId) {
        if((twitterItem.getSocialMediaAccounts() & code) == code) {
            Context context = getActivity().getApplicationContext();

            int INNER_MICRO_PADDING = context.getResources().getDimensionPixelOffset(R.dimen.standard_micro_padding);
            int iconSize = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.sns_icon_size);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize,iconSize);
            // Left margin spaces each icon from the name text or the icon before it.
            iconParams.leftMargin = INNER_MICRO_PADDING;

            ImageView iconImg = new ImageView(context);
            iconImg.setLayoutParams(iconParams);
            iconImg.setImageResource(imgResId);

            snsIconImgPan.addView(iconImg);
        }
    }

    /**
     * Builds a click handler that shows a loading dialog and sends the current follow state to the
     * server; the dialog is dismissed on both success and error, and only success changes local
     * state.
     */
    public View.OnClickListener getFollowListener(){
        final Context context = getActivity();

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ProgressDialog dialog = DialogFactory.makeLoadingDialog(context, AppGlobalContainer.getLangSet("msg_wait"));
                dialog.show();

                FLNetwork.ResponseListener<JSONObject> resListener = new FLNetwork.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        // Adjusts the counter before flipping the flag: with 10 followers and
                        // following true, the count becomes 9 and following becomes false; with
                        // following false, 10 becomes 11.
                        twitterItem.setFollowers(twitterItem.getFollowing()?twitterItem.getFollowers()-1:twitterItem.getFollowers()+1);
                        followView.update(twitterItem.getFollowers());
                        twitterItem.setFollowing(!twitterItem.getFollowing());
                        // Toggles the button's pressed look so it matches the flipped follow
                        // state.
                        followBtn.clicked();

                        if(onDataChangeListener != null) onDataChangeListener.onChanged(twitterItem);

                        // Reports the follow change to the host under the FOLLOW request code with
                        // RESULT_OK.
                        NaviUtil.onAcivityResult(context, CodeBook.REQUEST_CODE.FOLLOW.getCode(), Activity.RESULT_OK, null);
                    }
                };
                FLNetwork.ErrorListener erListener = new FLNetwork.ErrorListener() {
                    @Override
                    public void onError(TorberexException exception) {
                        dialog.dismiss();
                    }
                };

                // The current following flag is sent as it stands, before any toggle, so the
                // server call chooses follow or unfollow from the state before the click.
                DiscoveryController.followSNS(context, resListener, erListener, twitterItem.getFollowing(), twitterItem.getTwitterId());
            }
        };
    }

    @Override
    public void updateModelViews(BaseFeedItem model) {
        if(model != null && model instanceof Twitter){
            try {
                twitterItem  = (Twitter) model;
                twitterId = twitterItem.getTwitterId();

                // Subtitle fields are passed as empty strings; only the name is shown.
                updateViews(twitterItem.getName(getActivity().getApplicationContext()), "", "");
                ImageLoader.cropCircle(getContext(), profileImg, twitterItem.getImageUrl());
                snsIdTxt.setText(twitterItem.getNameOnSocialMedia());

                // SNS 아이콘 초기화
                for(int i=snsIconImgPan.getChildCount();i>1;--i)
                    snsIconImgPan.removeViewAt(i-1);

                // SNS 아이콘 구성
                if(BaseApplication.isChinaMode) {
                    // China mode shows only the Torberex and Weibo icons. Icons appear in call
                    // order.
                    makeSNSIcon(CodeBook.SNS_TYPE.TORBEREX.getCode(), R.drawable.ic_so_torberex);
                    makeSNSIcon(CodeBook.SNS_TYPE.WEIBO.getCode(), R.drawable.ic_so_wb);
                }else{
                    // Outside China mode all six network codes are checked, and icons show in this
                    // order for the bits that are set.
                    makeSNSIcon(CodeBook.SNS_TYPE.TWITTER.getCode(), R.drawable.ic_so_tw);
                    makeSNSIcon(CodeBook.SNS_TYPE.TORBEREX.getCode(), R.drawable.ic_so_torberex);
                    makeSNSIcon(CodeBook.SNS_TYPE.FACEBOOK.getCode(), R.drawable.ic_so_fb);
                    makeSNSIcon(CodeBook.SNS_TYPE.INSTAGRAM.getCode(), R.drawable.ic_so_insta);
                    makeSNSIcon(CodeBook.SNS_TYPE.WEIBO.getCode(), R.drawable.ic_so_wb);
                    makeSNSIcon(CodeBook.SNS_TYPE.ME2DAY.getCode(), R.drawable.ic_so_me2);
                }

                postView.update(twitterItem.getPosts());
                followView.update(twitterItem.getFollowers());

                // 팔로우 상태 업데이트
                isFollow = twitterItem.isFollowing();
                // The button's pressed state is set from the model on every refresh, so the button
                // matches the server's follow state.
                followBtn.setAttended(isFollow);
                followBtn.update();

                // A new listener replaces the old one on each refresh, so it always works on the
                // latest twitterItem.
                followBtn.setOnClickListener(getFollowListener());
            }catch (Exception e){
                LogUtil.e(TAG, e);
            }
        }
    }

    @Override
    protected String getScreenName() {
        return "SO_Profile";
    }

    @Override
    public void reqUpdateModel() {
        FLNetwork.ResponseListener<JSONObject> resListener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(twitterItem == null){
                    twitterItem = new Twitter();
                }
                // setModel fills the existing object in place, so other holders of the same
                // reference also see the new values.
                twitterItem.setModel(response);

                // Board visibility is rechecked here because the fresh profile may add or remove
                // the board item.
                showBoardMenu();
                updateViews(twitterItem);
            }
        };
        FLNetwork.ErrorListener erListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException exception) {
                try {
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
                    getActivity().getSupportFragmentManager().popBackStack();
                }catch (Exception e){
                    LogUtil.e(TAG, e);
                }
            }
        };

        TweetController.getTwitterProfile(getActivity(), resListener, erListener, twitterId);
    }

    @Override
    public String getTitle() {
        return null;
    }
}
