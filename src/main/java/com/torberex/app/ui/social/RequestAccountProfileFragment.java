/*
 * Shows the profile of a requested social-media account and lets the user vote for it. The request
 * model is read from DataCache in onCreate, the header, vote button and date views are built in
 * onViewCreated, and onActivityCreated first draws the cached model and then re-fetches it from
 * the server by requestId. updateModelViews is where server state reaches the vote button: an
 * account the user has already joined shows its count, and any other gets a click listener that
 * sends the vote. The isJoin flag and the vote button's attended state are shared between that
 * listener and the vote callbacks.
 */
package com.torberex.app.ui.social;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.DiscoveryController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.RequestTwitter;
import com.torberex.app.ui.common.AbsOverlayFragment;
import com.torberex.app.ui.common.AbsProfileFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.TimeUtils;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AbsCustomBtn;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class RequestAccountProfileFragment extends AbsProfileFragment
{
    public static final String TAG = RequestAccountProfileFragment.class.getSimpleName();

    /**
     * Current request model; replaced wholesale when reqUpdateModel gets a response, and the vote
     * callbacks increment its count in place.
     */
    private RequestTwitter requestTwitter;
    private long requestId;

    private TextView reqDateText;
    private AbsCustomBtn voteBtn;
    private ArrayList<AbsOverlayFragment> fragmentItems;
    /**
     * True while a vote request is in flight or after the server reported the user has joined;
     * clickVote sends nothing while it is set.
     */
    private boolean isJoin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cache is keyed by class, so this expects the opener to have stored a RequestTwitter
        // before the fragment was created.
        requestTwitter = (RequestTwitter)DataCache.getInstance().get(RequestTwitter.class);
        requestId = requestTwitter.getTwReqId();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        super.onViewCreated(rootView, savedInstanceState);

        // Must run before onActivityCreated, because updateModelViews writes into voteBtn and
        // reqDateText, which are created here.
        initView(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // After a restore, the saved parcelable wins over whatever DataCache held in onCreate.
        if (savedInstanceState != null)
        {
            requestTwitter = (RequestTwitter)savedInstanceState.getParcelable("object");
            requestId = requestTwitter.getTwReqId();
        }

        updateViews(requestTwitter);

        // The cached model is drawn first so the screen is filled at once, then refreshed with the
        // server copy.
        reqUpdateModel();
    }

    private void initView(Context context)
    {
        addViewToTopPan(makeIdView(context, requestTwitter));

        // vote button
        voteBtn = new AbsCustomBtn(context);
        // The button shows one label when idle and the other when pressed (attended), each with
        // its own background.
        voteBtn.setBtnName(AppGlobalContainer.getLangSet("add_req_vote_list"));
        voteBtn.setBtnPressedName(AppGlobalContainer.getLangSet("vote"));
        voteBtn.setTxtColor(R.color.white);
        voteBtn.setTxtPressedColor(R.color.white);
        voteBtn.setBackgroundResId(R.drawable.custom_btn_white_round);
        voteBtn.setBackgroundPressedResId(R.drawable.custom_btn_torberex_round);
        voteBtn.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_micro));
        voteBtn.setPadding(
                UIUtil.getDpToPix(context, 15.0),
                UIUtil.getDpToPix(context, 8.0),
                UIUtil.getDpToPix(context, 15.0),
                UIUtil.getDpToPix(context, 8.0));
        voteBtn.build();
        // The cast assumes build() has already given the button LinearLayout params; the top
        // margin is set on those params before the button is added.
        LinearLayout.LayoutParams voteParam = (LinearLayout.LayoutParams) voteBtn.getLayoutParams();
        voteParam.setMargins(0, getResources().getDimensionPixelSize(R.dimen.basic_inner_padding), 0, 0);
        addViewToTopPan(voteBtn);

        reqDateText = new TextView(context);
        LinearLayout.LayoutParams reqDateTextParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        reqDateText.setLayoutParams(reqDateTextParam);
        reqDateText.setTextColor(context.getApplicationContext().getResources().getColor(R.color.black_level3));
        reqDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        addViewToBottomPan(reqDateText);

        fragmentItems = new ArrayList<AbsOverlayFragment>();
        // The pager holds a single detail page at position 0 for this request.
        fragmentItems.add(RequetsAccountDetailFragment.newInstance(0, requestTwitter.getTwReqId(), requestTwitter.getName()));
        addViewsToPager(fragmentItems);
    }

    /**
     * Applies the vote optimistically: the button flips and shows the count plus one before the
     * server answers, e.g. a count of 5 shows 6 at once.
     */
    private void clickVote(long requestId) {

            Response.Listener<String> responseListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    voteBtn.setAttended(voteBtn.isAttended());
                    // On success the model itself is incremented (5 becomes 6) and the listener
                    // receives the updated model.
                    requestTwitter.setVote(requestTwitter.getVote()+1);
                    voteBtn.update(requestTwitter.getVote());

                    if ( onDataChangeListener != null ) {
                        onDataChangeListener.onChanged(requestTwitter);
                    }
                }
            };

            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    TorberexException fe = new TorberexException(volleyError);
                    fe.printError(TAG);
                    // On failure the guard is cleared so the user can retry, and the button flips
                    // back to its earlier state, redrawn without a count.
                    isJoin = false;
                    voteBtn.setAttended(!voteBtn.isAttended());
                    voteBtn.update();
                }
            };

            if (!isJoin) {
                // The attended state is read before it is toggled below, so the server gets the
                // state from before the click.
                DiscoveryController.voteRequestSNS(getActivity(), responseListener, errorListener, voteBtn.isAttended(), requestId);
                isJoin = true;
                voteBtn.setAttended(!voteBtn.isAttended());
                voteBtn.update(requestTwitter.getVote()+1);
            }
    }

    /**
     * Sets the profile background to a blurred copy of the loaded image, blur radius 10.
     */
    private SimpleImageLoadingListener getSimpleImageLoadingListener() {
        return new SimpleImageLoadingListener() {

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                try {
                    profileBgImg.setImageBitmap(ImageUtil.fastblur(loadedImage, 10));
                }
                catch (Exception e) {
                    // If blurring throws, the unblurred bitmap is used, so the background is still
                    // set.
                    profileBgImg.setImageBitmap(loadedImage);
                }
            }
        };
    }

    /**
     * Builds a horizontal row with the account's name on the social network, followed by a square
     * network icon.
     */
    private LinearLayout makeIdView(Context context, RequestTwitter requestTwitterItem) {

        int INNER_MICRO_PADDING = context.getResources().getDimensionPixelOffset(R.dimen.standard_micro_padding);

        LinearLayout pan = new LinearLayout(context);
        pan.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        pan.setPadding(0, INNER_MICRO_PADDING,0,0);
        pan.setOrientation(LinearLayout.HORIZONTAL);
        pan.setGravity(Gravity.CENTER_VERTICAL);

        TextView idTxt = new TextView(context);
        idTxt.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        idTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_small));
        idTxt.setTextColor(context.getApplicationContext().getResources().getColor(R.color.white));
        idTxt.setText(requestTwitterItem.getNameOnSns());
        pan.addView(idTxt);

        int iconSize = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.sns_icon_size);
        LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParam.leftMargin = INNER_MICRO_PADDING;
        ImageView iconImg = new ImageView(context);
        iconImg.setLayoutParams(iconParam);
        pan.addView(iconImg);

        int snsType = requestTwitterItem.getSnsType();
        // Only Instagram and Twitter codes have icons; any other type hides the icon with GONE, so
        // it takes no space and leaves no gap after the name.
        if (snsType == CodeBook.SNS_TYPE.INSTAGRAM.getCode())
        {
            iconImg.setImageResource(R.drawable.ic_so_insta);
            iconImg.setVisibility(View.VISIBLE);
        }
        else if (snsType == CodeBook.SNS_TYPE.TWITTER.getCode())
        {
            iconImg.setImageResource(R.drawable.ic_so_tw);
            iconImg.setVisibility(View.VISIBLE);
        }
        else {
            iconImg.setVisibility(View.GONE);
        }

        return pan;
    }

    @Override
    public void updateModelViews(BaseFeedItem model)
    {
        // Null or other model types are ignored, so a base-class call with an unrelated item
        // leaves the views untouched.
        if (model == null || !(model instanceof RequestTwitter)) {
            return;
        }

        RequestTwitter requestTwitterItem = (RequestTwitter)model;
        // Keeps requestId in step with the model so later votes and refreshes target the same
        // request.
        requestId = requestTwitterItem.getTwReqId();

        updateViews(requestTwitterItem.getName(), "", "");
        ImageLoader.cropCircle(getContext(), profileImg, requestTwitterItem.getImageUrl());

        isJoin = requestTwitterItem.isJoin();
        voteBtn.setAttended(isJoin);
        // The click listener is attached only when the user has not joined, so an already joined
        // account never sends a vote from this screen.
        if (isJoin) {
            voteBtn.update(requestTwitterItem.getVote());
        }
        else {
            voteBtn.update();
            voteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickVote(requestId);
                }
            });
        }
        // The registration date is shown in the device's localized date format.
        reqDateText.setText(TimeUtils.getLocalizedDateFormat(requestTwitterItem.getRegistedDate()));
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected String getScreenName()
    {
        return "SO_Profile_Voting";
    }

    @Override
    public void reqUpdateModel()
    {
        // Parses the response into a new RequestTwitter and replaces the field, so later vote
        // counts start from the server's value; parse errors are only printed and leave the old
        // model in place.
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject requestTwitterJO = new JSONObject(response);
                    RequestTwitter requestTwitterItem = new RequestTwitter();
                    requestTwitterItem.setModel(requestTwitterJO);
                    requestTwitter = requestTwitterItem;
                    updateViews(requestTwitterItem);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                TorberexException fe = new TorberexException(volleyError);
                fe.printError(TAG);
            }
        };

        // Fetches the request by requestId, which onCreate or onActivityCreated must have set
        // before this is called.
        DiscoveryController.getRequestSNS(getActivity(), responseListener, errorListener, requestId);
    }
}
