/*
 * A thumbs-up or thumbs-down button built on AbsCustomBtn, styled with icons, text colors and a
 * background chosen by whether it is a like button and whether it sits on a white background. The
 * two Translation constructors also set the attended state from the translation. Unless
 * isReqCompleted is true or translationItem.isMyResItem() returns true, they send a like request
 * on click and refresh the count and state from the reply. The third constructor only styles the
 * button and leaves click handling to its owner.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.view.View;

import com.torberex.app.R;
import com.torberex.app.api.TrController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.model.Translation;
import com.torberex.app.util.TorberexException;

import org.json.JSONObject;

public class LikeButton extends AbsCustomBtn {
	private static final int THUMB_UP_BLACK_RESID = R.drawable.ic_thumbup_black;
	private static final int THUMB_DOWN_BLACK_RESID = R.drawable.ic_thumbdown_black;
	private static final int THUMB_UP_WHITE_RESID = R.drawable.ic_thumbup;
	private static final int THUMB_DOWN_WHITE_RESID = R.drawable.ic_thumbdown;
	private static final int THUMB_UP_PRESSED_RESID = R.drawable.ic_thumbup_pressed;
	private static final int THUMB_DOWN_PRESSED_RESID = R.drawable.ic_thumbdown_pressed;
	
	private static final int T_BG_RESID = R.drawable.custom_btn_white_round;
	private static final String TAG = "LikeView";
	
	/**
	 * A click sends the like request with the current isAttended() value; on success the reply is
	 * copied into translationItem, and this button is updated from it.
	 */
	public LikeButton(Context context, Translation translationItem, boolean isReqCompleted, final boolean isLike, boolean isBgWhite) {
		super(context);
		
		initViews(translationItem, isLike, isBgWhite);
		if(!isReqCompleted && !translationItem.isMyResItem()) {
			setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
						@Override
						public void onResponse(JSONObject jsonRes) {
							// optString and optInt fall back to an empty string and 0 when a key
							// is missing.
							String likeHistory = jsonRes.optString("like_history");
							int likeCount = jsonRes.optInt("likes");
							int dislikeCount = jsonRes.optInt("dislikes");
							translationItem.setLikeState(likeHistory, likeCount, dislikeCount);
							// Updates only this button, using the count and flag that match its
							// kind, like or dislike.
							updateState(isLike? translationItem.getLikeCnt(): translationItem.getDislikeCnt(), isLike? translationItem.isLiked(): translationItem.isDisliked());
						}
					};
					FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
						@Override
						public void onError(TorberexException e) {
							e.printError(getContext(), e.getMessage());
						}
					};
					TrController.likeTranslation(context, listener, errorListener, translationItem.getTredId(), isLike, isAttended());
				}
			});
		}
	}
	
	/**
	 * Same flow as the constructor above, but the request also carries feedCode, id and tredId.
	 */
	public LikeButton(Context context, String feedCode, long id, long tredId, Translation translationItem, boolean isReqCompleted, final boolean isLike, boolean isBgWhite) {
		super(context);
		
		initViews(translationItem, isLike, isBgWhite);
		if(!isReqCompleted && !translationItem.isMyResItem()) {
			setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
						@Override
						public void onResponse(JSONObject jsonRes) {
							String likeHistory = jsonRes.optString("like_history");
							int likeCount = jsonRes.optInt("likes");
							int dislikeCount = jsonRes.optInt("dislikes");
							translationItem.setLikeState(likeHistory, likeCount, dislikeCount);
							updateState(isLike? translationItem.getLikeCnt(): translationItem.getDislikeCnt(), isLike? translationItem.isLiked(): translationItem.isDisliked());
						}
					};
					FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
						@Override
						public void onError(TorberexException e) {
							e.printError(getContext(), e.getMessage());
						}
					};
					
					TrController.likeTranslation(context, listener, errorListener, feedCode, id, tredId, translationItem.getTredId(), isLike, isAttended());
				}
			});
		}
	}
	
	/**
	 * Example: isLike false and isBgWhite true pick the black thumb-down icon and black_level3
	 * text. The attended state is true only when the translation's flag for this button's kind is
	 * set.
	 */
	public void initViews(Translation translationItem, boolean isLike, boolean isBgWhite) {
		setIconResId(isLike? (isBgWhite? THUMB_UP_BLACK_RESID: THUMB_UP_WHITE_RESID): (isBgWhite? THUMB_DOWN_BLACK_RESID: THUMB_DOWN_WHITE_RESID));
		setIconPressedResId(isLike? THUMB_UP_PRESSED_RESID : THUMB_DOWN_PRESSED_RESID);
		setTxtColor(isBgWhite? R.color.black_level3: R.color.white_strong);
		setTxtPressedColor(isLike? R.color.like_color: R.color.dislike_color);
		setBackgroundResId(T_BG_RESID);
		setAttended((isLike && translationItem.isLiked()) || (!isLike && translationItem.isDisliked()));
	}
	
	/**
	 * There is no translation here, so the attended state is not set and no click listener is
	 * added. The background is the plain white round one on white and the stroked one otherwise.
	 */
	public LikeButton(Context context, boolean isLike, boolean isBgWhite) {
		super(context);
		
		setIconResId(isLike? (isBgWhite? THUMB_UP_BLACK_RESID: THUMB_UP_WHITE_RESID): (isBgWhite? THUMB_DOWN_BLACK_RESID: THUMB_DOWN_WHITE_RESID));
		setIconPressedResId(isLike? THUMB_UP_PRESSED_RESID : THUMB_DOWN_PRESSED_RESID);
		setTxtColor(isBgWhite? R.color.black_level3: R.color.white_strong);
		setTxtPressedColor(isLike? R.color.like_color: R.color.dislike_color);
		setBackgroundResId(isBgWhite? R.drawable.custom_btn_white_round: R.drawable.custom_btn_white_round_stroke);
	}
}
