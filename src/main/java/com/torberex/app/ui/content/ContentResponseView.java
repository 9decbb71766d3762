/*
 * Renders one translation of a content cut as a feed row. It shows either the translated text with
 * the translator's photo, name and a like button, or plain text with no profile row, and it can
 * also show a notice that no translation exists. setData, or the three-argument constructor,
 * stores the content and cut ids that the like request sends, so they should be set before a like
 * tap. A like tap sends the request and updates the button at once; the reply then replaces that
 * state with the server's values, and an error restores the state stored on the item.
 */
package com.torberex.app.ui.content;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.ContentController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.FeedTranslation;
import com.torberex.app.model.Language;
import com.torberex.app.ui.common.AbsFeedView;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.LikeButton;

import org.json.JSONObject;

public class ContentResponseView extends AbsFeedView implements iViewUpdate<FeedTranslation> {

    // UI
    private TextView trlatorNameTxt;
    private ImageView trlatorImg;
    private FeedTranslation feedTranslationItem;
    private LikeButton likeBtn;
    private TextView noTransTxt;

    /**
     * Ids sent with like requests; they are zero until setData is called.
     */
    private long contentId, contentCutId;

    private static final String TAG = ContentResponseView.class.getSimpleName();

    public ContentResponseView(Context context) {
        super(context, false);
        initView();
    }

    public ContentResponseView(Context context, long contentId, long contentCutId) {
        super(context, false);
        initView();
        setData(contentId, contentCutId);
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Clears any background, leaving the row transparent over its parent.
        setBackgroundResource(0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves half the outer feed margin below each row.
        params.setMargins(0, 0, 0, FEED_OUTER_MARGIN / 2);
        setLayoutParams(params);

        contentTxt = makeContentTxt(false);
        // A mask of 0 turns off automatic link detection in the text.
        contentTxt.setAutoLinkMask(0);
        contentTxt.setPadding(0, FEED_HALF_PADDING, 0, 0);
        contentTxt.setTextColor(getResources().getColor(R.color.white));
        addView(contentTxt);

        // setprofilePan
        this.profilePan = UIUtil.makeLinearLayout(context, 0);
        this.profilePan.setPadding(FEED_PADDING, 0, FEED_PADDING, FEED_PADDING / 2);
        this.profilePan.setGravity(Gravity.CENTER_VERTICAL);

        // profile Image
        final int PROFILE_SIZE = getResources().getDimensionPixelSize(R.dimen.profile_micro);
        trlatorImg = new ImageView(context);
        trlatorImg.setLayoutParams(new LinearLayout.LayoutParams(PROFILE_SIZE, PROFILE_SIZE));
        trlatorImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((LinearLayout.LayoutParams) trlatorImg.getLayoutParams()).setMargins(0, 0, FEED_PADDING, 0);
        this.profilePan.addView(trlatorImg);

        // name
        trlatorNameTxt = new TextView(context);
        trlatorNameTxt.setTextColor(getResources().getColor(R.color.gray_pressed));
        trlatorNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        this.profilePan.addView(trlatorNameTxt);
        LinearLayout empty = UIUtil.makeEmptyLayout(context, 0);
        this.profilePan.addView(empty);

        // add like button
        likeBtn = new LikeButton(context, true, false);
        likeBtn.build();
        this.profilePan.addView(likeBtn);

        addView(this.profilePan);

        int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
        // no translation notice
        noTransTxt = new TextView(getContext());
        noTransTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        noTransTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_micro));
        noTransTxt.setTextColor(getResources().getColor(R.color.white_alpha));
        noTransTxt.setPadding(INNER_PADDING, 0, INNER_PADDING, 0);
        addView(noTransTxt);

    }

    public void setData(long contentId, long contentCutId) {
        this.contentId = contentId;
        this.contentCutId = contentCutId;
    }

    @Override
    public void updateViews(FeedTranslation model) {
        // A null model leaves the view as it was, including any earlier like listener.
        if (model != null) {
            this.feedTranslationItem = model;
            profilePan.setVisibility(VISIBLE);
            noTransTxt.setVisibility(GONE);

            // set content
            this.contentTxt.setText(feedTranslationItem.getContent());

            // profile
            ImageLoader.cropCircle(context, this.trlatorImg, feedTranslationItem.getUserItem().getPhotoUrl());

            // name
            this.trlatorNameTxt.setText(feedTranslationItem.getUserItem().getName());

            // update like button
            likeBtn.updateState(feedTranslationItem.getLikeCnt(), feedTranslationItem.isLiked());
            // Replaced on every update; the handler reads the feedTranslationItem field at tap
            // time, so it acts on the latest translation.
            likeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FLNetwork.ResponseListener<JSONObject> onSuccess = new FLNetwork.ResponseListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Server values overwrite the item's like state, so the button ends up
                            // matching the server even if the local toggle differed.
                            feedTranslationItem.setLikeState(response.optString("like_history"), response.optInt("like_cnt"));
                            likeBtn.updateState(feedTranslationItem.getLikeCnt(), feedTranslationItem.isLiked());
                        }
                    };

                    FLNetwork.ErrorListener onError =new FLNetwork.ErrorListener() {
                        @Override
                        public void onError(TorberexException e) {
                            // The tap changed only the button and not the item, so this puts the
                            // button back to the item's stored state.
                            likeBtn.updateState(feedTranslationItem.getLikeCnt(), feedTranslationItem.isLiked());
                        }
                    };

                    // isLiked() is read before likeBtn.clicked(), so the request carries the state
                    // from before the tap.
                    ContentController.likeContentCutTr(context, onSuccess, onError, feedTranslationItem.isLiked(), contentId, contentCutId, feedTranslationItem.getTredId());
                    likeBtn.clicked();

                }
            });
        }
    }

    /**
     * Shows bare text and hides both the profile row and the no-translation notice.
     */
    public void updateViews(String trContent) {
        contentTxt.setText(trContent);
        profilePan.setVisibility(GONE);
        noTransTxt.setVisibility(GONE);
    }

    /**
     * String.replace swaps every %%1 in the template for the language's origin value; the profile
     * row keeps whatever visibility it had.
     */
    public void showNoTransMsg(Language langItem) {
        noTransTxt.setVisibility(VISIBLE);
        noTransTxt.setText(AppGlobalContainer.getLangSet("no_tr").replace("%%1", langItem.getOrigin()));
    }

    @Override
    public void reqUpdateModel() {

    }

    public void setLikeVisibility(int visibility) {
        likeBtn.setVisibility(visibility);
    }
}
