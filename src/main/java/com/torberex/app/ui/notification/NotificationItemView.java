/*
 * Renders one notification row: the constructor inflates the layout, binds the child views, and
 * then fills them from a Notification according to its push type code. Each type code casts the
 * target model to a different class (Tweet, TrReceive, TrRequest, or an Integer id). Each builds
 * its text by replacing %%N placeholders in a localized template and bolds the sender name. Two
 * cases finish later: the TYPE5 text is set only after a network reply, and photo rows set their
 * text only once the image has loaded. readNotification reports the row as read to the server and
 * clears the unread tint.
 */
package com.torberex.app.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.DealsController;
import com.torberex.app.api.controller.NotificationController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.RewardsList;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.Notification;
import com.torberex.app.model.QAItem;
import com.torberex.app.model.QAItemAnswer;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.TrResponse;
import com.torberex.app.model.Translation;
import com.torberex.app.model.Tweet;
import com.torberex.app.model.media.MediaItem;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.Util;
import com.torberex.app.util.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationItemView extends LinearLayout {
	private final String TAG = NotificationItemView.class.getSimpleName();
	private TextView msgTxt, timeTxt;
	private ImageView notiImg, contentImg;

	private NaviController topNavigation;
	/**
	 * Model that drives the row: its type code selects the branch in setViewAttrs, and its ack
	 * state decides the background and whether readNotification does anything.
	 */
	private Notification notiItem;

	/**
	 * Order matters here: inflate must attach the children before initViews looks them up, and the
	 * fields must be bound before updateToViews writes to them.
	 */
	public NotificationItemView(Context context, NaviController topNavigation, Notification notiItem) {
		super(context);

		this.topNavigation = topNavigation;
		this.notiItem = notiItem;

		inflate(context, R.layout.notification_item_layout, this);
		initViews();
		updateToViews();
	}

	public void initViews() {
        msgTxt = ViewHolder.get(this, R.id.notiMsg);
        timeTxt = ViewHolder.get(this, R.id.notiTime);
        notiImg = ViewHolder.get(this, R.id.notiImg);
        contentImg = ViewHolder.get(this, R.id.notiContentImg);
	}

	/**
	 * The background is only tinted for unacknowledged items; every other field is filled by
	 * setViewAttrs.
	 */
	public void updateToViews() {
		setBackground();
		setViewAttrs();
	}

	private void setViewAttrs() {
		String msg;

		// For TYPE1 the target model must be a Tweet; the row shows the reward points, the tweet
		// author and the quoted tweet text.
		if (notiItem.getNotiType() == CodeBook.PUSH_TYPE.TYPE1_TWEET_TRANSLATOR.getCode()) {
			Tweet tweet = (Tweet) notiItem.getTargetModel();

			String name = tweet.getTwitterName();
			String content = "";

			// Quotes are added only around non-empty content, so an empty tweet turns %%3 into the
			// empty string rather than a pair of quotes.
			if (tweet.getContent().length() > 0) {
				content = "\"" + tweet.getContent() + "\"";
			}

			msg = AppGlobalContainer.getLangSet("noti_msg1");
			// %%1 receives the points configured for the SOCIALMEDIA reward; for example, a reward
			// of 5 points turns %%1 into "5".
			final String msgText = msg.replace("%%1", String.valueOf(RewardsList.getReward(CodeBook.NEWSFEED.SOCIALMEDIA.getCode()).getTrPoints()))
										.replace("%%2", name)
										.replace("%%3", content);

			setNotiImg(ImageUtil.getProfilePhotoUrlByType(tweet.getProfileImageURL()));
			setMsgTxt(msgText, name);
			setTimeTxt();

			// The thumbnail view is removed from the layout rather than hidden, because this type
			// never shows content media.
			removeView(contentImg);
		}

		else if (notiItem.getNotiType() == CodeBook.PUSH_TYPE.TYPE2_FOLLOWER.getCode()) {
			Tweet tweet = (Tweet) notiItem.getTargetModel();

            // Without any translation items, this branch sets nothing, so the row keeps its layout
            // defaults and its thumbnail view.
            if (tweet.getTranslationItems().size() > 0) {
                String name = tweet.getTwitterName();
                String langName = tweet.getTranslationItems().get(0).getLangItem().getOrigin();
                String content = "";

                // The emptiness check is on the tweet's own content, but the quoted text is the
                // first translation's content.
                if (tweet.getContent().length() > 0) {
                    content = "\"" + tweet.getTranslationItems().get(0).getContent() + "\"";
                }

                msg = AppGlobalContainer.getLangSet("noti_msg2");
                final String msgText = msg.replace("%%1", name).replace("%%2", langName).replace("%%3", content);

                setNotiImg(ImageUtil.getProfilePhotoUrlByType(tweet.getProfileImageURL()));
                setTimeTxt();

                setMsgTxt(msgText, name);

                // Only an IMAGE as the first media item keeps the thumbnail; the early return
                // skips the removeView below it.
                if (tweet.getMediaItems().size() > 0) {
                    MediaItem entity = tweet.getMediaItems().get(0);

                    if (entity.getMediaType() == MediaItem.MEDIA_TYPE.IMAGE) {
                        // The message was already set above; setContentImg sets it again once the
                        // image finishes loading.
                        setContentImg(msgText, name, entity.getMediaUrl());
                        return;
                    }
                }

                removeView(contentImg);
            }
		}

		else if (notiItem.getNotiType() == CodeBook.PUSH_TYPE.TYPE3_RECEIVE_REQUEST.getCode()) {
			// For TYPE3 the target is a TrReceive; every displayed value comes from the request it
			// wraps.
			TrReceive trReceive = (TrReceive) notiItem.getTargetModel();
			TrRequest request = trReceive.getRequestItem();
			
			String fromLangName = request.getFromLangItem().getOrigin();
			String toLangName = request.getToLangItem().getOrigin();
			
			msg = AppGlobalContainer.getLangSet("noti_msg3");
			
			String content = "";
			String name = request.getUserItem().getName();
			
			if (request.getContent() != null && request.getContent().length() > 0)
				content = "\"" + request.getContent() + "\"";
			
			// Points are shown with an optional description; for example, 30 points with the
			// description "bonus" yields "30 bonus".
			String points = String.valueOf(request.getPoints());
						
			if (request.getPointsDesc().length() > 0)
				points += " " + request.getPointsDesc();
			
			// The template takes five placeholders in this order: points, requester name, source
			// language, target language, and quoted content.
			msg = msg.replace("%%1", points)
					.replace("%%2", name)
					.replace("%%3", fromLangName)
					.replace("%%4", toLangName)
					.replace("%%5", content);
			
			// Audio requests show a fixed voice icon and photo requests load the request's content
			// URL. Any other type drops the thumbnail. In the photo case the text appears only
			// after onLoadingComplete fires.
			if (request.getReqMediaType() == CodeBook.MEDIA_TYPE.AUDIO) {
				contentImg.setImageResource(R.drawable.noti_voice);
				contentImg.setVisibility(VISIBLE);
				
				setMsgTxt(msg, name);
			} else if (request.getReqMediaType() == CodeBook.MEDIA_TYPE.PHOTO) {
				setContentImg(msg, name, request.getContentUrl());
            } else {
				setMsgTxt(msg, name);

                removeView(contentImg);
            }
			
			// The requester's photo passes through getProfilePhotoUrlByType here, whereas TYPE4
			// and TYPE6 pass the raw photo URL.
			setNotiImg(ImageUtil.getProfilePhotoUrlByType(request.getUserItem().getPhotoUrl()));
			setTimeTxt();
		}
		
		else if (notiItem.getNotiType() == CodeBook.PUSH_TYPE.TYPE4_RECEIVE_RESPONSE.getCode()) {
			// For TYPE4 the target is a TrRequest, and the row describes its most recent response;
			// without one, the row is left unfilled.
			TrRequest request = (TrRequest) notiItem.getTargetModel();

            if (request.getLastResponseItem() != null) {
                TrResponse response = request.getLastResponseItem();
                String notiName = response.getUserItem().getName();
                String notiContent = "\"" + response.getContent() + "\"";

                msg = AppGlobalContainer.getLangSet("noti_msg4");
                String msgText = msg.replace("%%1", notiName).replace("%%2", notiContent);

                setNotiImg(response.getUserItem().getPhotoUrl());
                setMsgTxt(msgText, notiName);
                setTimeTxt();

                removeView(contentImg);
            }
		} else if (notiItem.getNotiType() == CodeBook.PUSH_TYPE.TYPE5_RECEIVE_STORE_QNA.getCode()) {
            // Q&A rows never show a thumbnail, so the thumbnail view is dropped before the
            // asynchronous branch.
            removeView(contentImg);

            // The target model here is an Integer question id; a negative id hides the whole row
            // instead of querying.
            final int qaItemID = (Integer) notiItem.getTargetModel();

            if(qaItemID < 0) {
                setVisibility(View.GONE);
            }
            else
            {
                // The reply is parsed as a JSON array and scanned for objects whose question_id
                // equals qaItemID. When several match, the answer from the last one wins. When
                // none match, %%2 becomes the empty string.
                Response.Listener<String> listener = new Response.Listener<String>() {

                    @Override
                    public void onResponse(String res) {
                        try {
                            String name = "Torberex Store";
                            String notiContent = "";
                            QAItem qaItem = new QAItem();

                            JSONArray dataArr = new JSONArray(res);

                            if(dataArr != null) {
                                final int len = dataArr.length();

                                for (int i = 0; i < len; i++) {
                                    JSONObject model = dataArr.getJSONObject(i);

                                    if(model.optInt("question_id") == qaItemID) {
                                        qaItem.setModel(model);
                                        QAItemAnswer answer = qaItem.getAnswer();
                                        notiContent = "\"" + answer.getContent() + "\"";
                                    }
                                }
                            }

                            String msg = AppGlobalContainer.getLangSet("noti_msg5");
                            String msgText =  msg.replace("%%1", name)
                                    .replace("%%2", notiContent);

                            // A null URL to setNotiImg hides the avatar, since this sender has no
                            // profile photo.
                            setMsgTxt(msgText, name);
                            setNotiImg(null);
                            setTimeTxt();
                        } catch (JSONException je) {
                            je.printStackTrace();
                        }
                    }
                };

                // Network failures are only logged, so the row stays blank.
                Response.ErrorListener error_listener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        TorberexException err = new TorberexException(e);
                        Log.e(TAG, "error : " + err.getCode() + " , " + err.getMessage());
                    }
                }; // end error listener

                try {
                    // Exceptions thrown while the request is being issued are printed and leave
                    // the row blank.
                    DealsController.getQA(getContext(), listener, error_listener, qaItemID);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        } else if (notiItem.getNotiType() == CodeBook.PUSH_TYPE.TYPE6_SELECTED_MY_RESPONSE.getCode()) {
            // For TYPE6 the name and photo are the request owner's, while the quoted text is the
            // selected response's content; without a selected response, nothing is set.
            TrRequest request = (TrRequest) notiItem.getTargetModel();

            if(request.getSelectedResponseItem() != null) {
                // set selected response if exist.
                TrResponse response = request.getSelectedResponseItem();
                String name = request.getUserItem().getName();
                String notiContent = "\"" + response.getContent() + "\"";

                msg = AppGlobalContainer.getLangSet("noti_msg6");
                String msgText = msg.replace("%%1", name).replace("%%2", notiContent);

                setNotiImg(request.getUserItem().getPhotoUrl());
                setMsgTxt(msgText, name);
                setTimeTxt();

                removeView(contentImg);
            }
        } else {
			// Unknown types fall back to the notification's own message and photo, with no bold
			// highlight.
			setTimeTxt();
			setNotiImg(notiItem.getPhotoUrl());
			setMsgTxt(notiItem.getMessage(), null);
			removeView(contentImg);
		}
	}

	private void setBackground() {
		// Only ack 0 gets the light tint; readNotification later replaces it with a transparent
		// background.
		if (notiItem.getAck() == 0) {
			this.setBackgroundColor(Color.parseColor("#DEEEF9"));
		}
	}

	/**
	 * The thumbnail becomes visible and the message is set only in onLoadingComplete, so a failed
	 * or cancelled load leaves both unset.
	 */
	private void setContentImg(final String msgText, final String name, final String contentImgUrl) {
		ImageLoader.getInstance().displayImage(contentImgUrl, contentImg, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				contentImg.setVisibility(VISIBLE);
				contentImg.setImageBitmap(loadedImage);
				setMsgTxt(msgText, name);
			}
		});
	}

	/**
	 * A null URL hides the avatar; otherwise the image is loaded with the round profile image
	 * options.
	 */
	private void setNotiImg(final String notiImgUrl) {
        if (notiImgUrl == null)
            notiImg.setVisibility(GONE);
        else {
            ImageLoader.getInstance().displayImage(
                    notiImgUrl, notiImg,
                    ImageUtil.getProfileRoundImageOptions(getContext()));
        }
	}

	private void setTimeTxt() {
		timeTxt.setText(Util.getLocalizedDateFormat(notiItem.getDate()));
	}

	/**
	 * Bolds the first occurrence of highLightTxt. For example, msg "Sam replied" with highlight
	 * "Sam" gives start 0 and a span of [0, 3). Precondition: highLightTxt occurs in msg, because
	 * its index is used directly as the span start. A null highlight sets plain text.
	 */
	public void setMsgTxt(String msg, String highLightTxt) {
        if (highLightTxt == null)
            this.msgTxt.setText(msg);
        else {
            int start = msg.indexOf(highLightTxt);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(msg);
            sb.setSpan(new StyleSpan(Typeface.BOLD), start, highLightTxt.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.msgTxt.setText(sb);
        }

		// Whichever path sets the text, long messages are cut to three lines with an ellipsis at
		// the end.
		msgTxt.setMaxLines(3);
        msgTxt.setEllipsize(TextUtils.TruncateAt.END);
	}

	/**
	 * Does nothing for acknowledged items. Otherwise it clears the tint at once and asks the
	 * server to mark the item read. The local ack is set only when the server replies
	 * successfully, and a failure is just logged. The hosting context must be an Activity because
	 * of the cast.
	 */
	public void readNotification() {
		if (isNotiAcked() == false) {
			setBackgroundResource(R.color.transparent);

			Response.Listener<String> listener = new Response.Listener<String>() {

				@Override
				public void onResponse(String res) {
					notiItem.setNotiAck();
				}
			};

			Response.ErrorListener error_listener = new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError e) {
					TorberexException err = new TorberexException(e);
					Log.e(TAG, "error readNotification : " + err.getCode()
							+ " , " + err.getMessage());
				}
			}; // end error listener

			NotificationController.setReadNotificationItem((Activity) getContext(), listener, error_listener, notiItem.getNotiId());
		}

	}

	public boolean isNotiAcked() {
		return notiItem.isNotiAcked();
	}

}
