/*
 * Thumb-up or thumb-down button built on AbsCustomBtn. isLike picks the up or down icon and
 * pressed color. isBgWhite picks the dark or light resting icon and text color. The first two
 * constructors only style the button. The third also marks it attended from the response's like
 * state. Unless the request is completed or the item is the user's own, it wires a click that
 * sends the like request, updates the LikeStateManager at once, and corrects it from the server's
 * counts when the reply arrives.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.RequestController;
import com.torberex.app.model.TrResponse;
import com.torberex.app.util.TorberexException;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeView extends AbsCustomBtn {
	private static final String TAG = "LikeView";

    /**
     * Pressed icons are the same on every background. White icons are for dark backgrounds, black
     * ones for white.
     */
    private static final int THUMB_DOWN_PRESSED_RESID = R.drawable.ic_thumbdown_pressed;
    private static final int THUMB_UP_PRESSED_RESID = R.drawable.ic_thumbup_pressed;
    private static final int THUMB_DOWN_WHITE_RESID = R.drawable.ic_thumbdown;
    private static final int THUMB_UP_WHITE_RESID = R.drawable.ic_thumbup;
    private static final int THUMB_DOWN_BLACK_RESID = R.drawable.ic_thumbdown_black;
    private static final int THUMB_UP_BLACK_RESID = R.drawable.ic_thumbup_black;

    public LikeView(Context context, boolean isLike) {
        super(context);

        setIconResId(isLike?THUMB_UP_BLACK_RESID:THUMB_DOWN_BLACK_RESID);
        setIconPressedResId(isLike?THUMB_UP_PRESSED_RESID:THUMB_DOWN_PRESSED_RESID);

        setTxtColor(getResources().getColor(R.color.black_level3));
        setTxtPressedColor(getResources().getColor(isLike?R.color.like_color:R.color.dislike_color));

        setBackgroundResId(-1);
    }

    public LikeView(Context context, boolean isLike, boolean isBgWhite) {
        super(context);

        setIconResId(isLike ? (isBgWhite ? THUMB_UP_BLACK_RESID : THUMB_UP_WHITE_RESID) : (isBgWhite ? THUMB_DOWN_BLACK_RESID : THUMB_DOWN_WHITE_RESID));
        setIconPressedResId(isLike ? THUMB_UP_PRESSED_RESID : THUMB_DOWN_PRESSED_RESID);


        setTxtColor(getResources().getColor((isBgWhite ? R.color.black_level3 : R.color.white_strong)));
        setTxtPressedColor(getResources().getColor(isLike ? R.color.like_color : R.color.dislike_color));

        setBackgroundResId(isBgWhite ? R.drawable.torberex_btn_white_round : R.drawable.torberex_btn_white_round_strong_trans);
    }

	public LikeView(Context context, final LikeStateManager likeStateManager, final TrResponse responseItem, boolean isReqCompleted, boolean isLike, boolean isBgWhite) {
        super(context);

        initViews(context, likeStateManager, responseItem, isReqCompleted, isLike, isBgWhite);
    }

    public void initViews(final Context context, final LikeStateManager likeStateManager, final TrResponse responseItem, boolean isReqCompleted, final boolean isLike, boolean isBgWhite) {
        setIconResId(isLike ? (isBgWhite ? THUMB_UP_BLACK_RESID : THUMB_UP_WHITE_RESID) : (isBgWhite ? THUMB_DOWN_BLACK_RESID : THUMB_DOWN_WHITE_RESID));
        setIconPressedResId(isLike?THUMB_UP_PRESSED_RESID:THUMB_DOWN_PRESSED_RESID);

        setTxtColor(getResources().getColor((isBgWhite?R.color.black_level3:R.color.white_strong)));
        setTxtPressedColor(getResources().getColor(isLike?R.color.like_color:R.color.dislike_color));
        // Unlike the second constructor, this always uses the white round background, whatever
        // isBgWhite is.
        setBackgroundResId(R.drawable.torberex_btn_white_round);

        // Attended when this button's kind matches the stored state. For example, a like button
        // with isLiked true is attended; a dislike button for the same item is not.
        setAttended((isLike&&responseItem.isLiked()) || (!isLike&&responseItem.isDisliked()));

        // Returning here leaves no click listener, so the button only displays state.
        if(isReqCompleted || responseItem.isMyResponseItem()) return;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Response.Listener<String> listener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String likeHistory;
                        // Both counts start at zero and optInt gives zero for a missing key. If
                        // parsing fails, updateLikeBtns still runs with zeros and the item's
                        // existing flags.
                        int likeCount = 0, dislikeCount = 0;
                        try {
                            final JSONObject jsonObj = new JSONObject(response);
                            likeHistory = jsonObj.optString("like_history");
                            likeCount = jsonObj.optInt("likes");
                            dislikeCount = jsonObj.optInt("dislikes");

                            responseItem.setLikeInfo(likeHistory, likeCount, dislikeCount);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        likeStateManager.updateLikeBtns(responseItem.isLiked(), responseItem.isDisliked(), likeCount, dislikeCount);
                    }
                };

                Response.ErrorListener errorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        TorberexException exception = new TorberexException(error);
                        // Failures are only logged under TAG; the state set by notifyLikeBtns
                        // stays as it is.
                        exception.printError(TAG);
                    }
                };

                // Sends the kind of button together with isAttended() as read at click time.
                RequestController.likeTRTranslation(context, listener, errorListener, responseItem.getId(), isLike, isAttended());
                // Notifies the manager right after sending, without waiting for the reply.
                // updateLikeBtns later applies the server's numbers.
                likeStateManager.notifyLikeBtns(isLike, isAttended());
            }
        });
    }
}
