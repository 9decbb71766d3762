/*
 * Renders one notification row: an icon, a message with a bolded name, a time, and an optional
 * content image, chosen by the notification's numeric type. updateViews casts the notification's
 * feed item to a model class that depends on the type and fills a localized template from
 * AppGlobalContainer by replacing %%N placeholders. It then sets the icon, time and message
 * through shared helpers. Types other than 1 to 6 and 8 hide the whole row, so type 7 is hidden.
 * readNotification clears the unread background at once and updates the model only when the server
 * answers.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.NotificationController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.FeedTranslation;
import com.torberex.app.model.Notification;
import com.torberex.app.model.QNAAnswer;
import com.torberex.app.model.QNAItem;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.Translation;
import com.torberex.app.model.Tweet;
import com.torberex.app.model.media.MediaItem;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.TimeUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.json.JSONObject;

public class NotificationItemView extends LinearLayout implements iViewUpdate<Notification> {

	private final String TAG = NotificationItemView.class.getSimpleName();
	private TextView msgTxt, timeTxt;
	private ImageView notiImg, contentImg;
	/**
	 * Set by updateViews; setTimeTxt, readNotification and isNotiAcked all read it, so updateViews
	 * must have run with a non-null model first.
	 */
	private Notification notificationItem;

	/**
	 * Inflates row_notification with this view as the parent, so the lookups below find the
	 * attached children.
	 */
	public NotificationItemView(Context context) {
		super(context);
		View v = ((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.row_notification, this);

		msgTxt = (TextView) v.findViewById(R.id.notiMsg);
		timeTxt = (TextView) v.findViewById(R.id.notiTime);
		notiImg = (ImageView) v.findViewById(R.id.notiImg);
		contentImg = (ImageView) v.findViewById(R.id.notiContentImg);
	}

	@Override
	public void updateViews(Notification model) {
		// A null model leaves every view as it was.
		if (model != null) {
			notificationItem = model;
			// An ack of 0 paints the light-blue unread background; within this class only
			// readNotification replaces it.
			if (notificationItem.getAck() == 0) {
				setBackgroundColor(Color.parseColor("#DEEEF9"));
			}

			if (notificationItem.getType() == 1
					|| notificationItem.getType() == 2) {
				// Types 1 and 2 both carry a Tweet as their feed item.
				Tweet tweetItem = (Tweet) notificationItem.getFeedItem();
				String name = "", content = "", contentUrl = "";

				name = tweetItem.getTwitterName();
				// With no translation entries, content and contentUrl stay empty, so their
				// placeholders are replaced by empty strings.
				if (tweetItem.getTredItems().size() > 0) {
					content = ((FeedTranslation) tweetItem.getTredItems().get(0)).getLangItem()
							.getOrigin();
					// contentUrl holds the first translation's content text wrapped in double
					// quotes, not a URL.
					contentUrl = "\""
							+ ((FeedTranslation) tweetItem.getTredItems().get(0)).getContent()
							+ "\"";
				}

				String notiMsg = "";
				// The type 1 template only gets the name, at %%2; type 2 gets the name at %%1, the
				// origin at %%2 and the quoted text at %%3.
				if (notificationItem.getType() == 1) {
					notiMsg = AppGlobalContainer.getLangSet("noti_msg1")
							.replace("%%2", name);
				} else {
					notiMsg = AppGlobalContainer.getLangSet("noti_msg2")
							.replace("%%1", name).replace("%%2", content)
							.replace("%%3", contentUrl);
				}

				setNotiImg(ImageUtil.getProfilePhotoUrlByType(tweetItem
						.getProfileUrl()));
				setTimeTxt();
				setMsgTxt(notiMsg, name);

				// Only the first media item is checked, and only an IMAGE gets a thumbnail; the
				// message is then set again from the image-load callback.
				if (tweetItem.getMediaItems().size() > 0) {
					MediaItem mi = (MediaItem) tweetItem.getMediaItems().get(0);
					if (mi.getMediaType() == MediaItem.MEDIA_TYPE.IMAGE) {
						setContentImg(notiMsg, name, mi.getMediaUrl());
					} else {
						contentImg.setVisibility(View.GONE);
					}
				} else {
					contentImg.setVisibility(View.GONE);
				}

			} else if (notificationItem.getType() == 3) {
				// Type 3 carries a TrReceive.
				TrReceive receiveItem = (TrReceive) notificationItem
						.getFeedItem();
				String fromLangName = receiveItem.getFromLangItem().getOrigin();
				String toLangName = receiveItem.getToLangItem().getOrigin();
				String userName = receiveItem.getUserItem().getName();
				String originText = "";
				if (receiveItem.getContent() != null
						&& receiveItem.getContent().length() > 0) {
					originText = "\"" + receiveItem.getContent() + "\"";
				}
				// The points get an optional description appended: 50 with the description "bonus"
				// gives "50 bonus".
				String points = String.valueOf(receiveItem.getPoints());
				if (receiveItem.getPointsDesc().length() > 0) {
					points = points + " " + receiveItem.getPointsDesc();
				}

				String msg = AppGlobalContainer.getLangSet("noti_msg3")
						.replace("%%1", points).replace("%%2", userName)
						.replace("%%3", fromLangName).replace("%%4", toLangName)
						.replace("%%5", originText);

				setNotiImg(ImageUtil.getProfilePhotoUrlByType(receiveItem
						.getUserItem().getPhotoUrl()));
				setTimeTxt();

				// Audio requests show a fixed voice icon instead of a loaded image.
				if (receiveItem.getReqMediaType() == CodeBook.SOCIAL_MEDIA_TYPE.AUDIO) {
					contentImg.setImageResource(R.drawable.ic_noti_voice);
					contentImg.setVisibility(View.VISIBLE);
					setMsgTxt(msg, userName);
				} else if (receiveItem.getReqMediaType() == CodeBook.SOCIAL_MEDIA_TYPE.PHOTO) {
					// The image is hidden first, and the load callback makes it visible and sets
					// the message, at once when the image is in the memory cache. If loading fails,
					// neither the image nor the message is set.
					contentImg.setVisibility(View.GONE);
					setContentImg(msg, userName, receiveItem.getContentUrl());
				} else {
					setMsgTxt(msg, userName);
					contentImg.setVisibility(View.GONE);
				}

			} else if (notificationItem.getType() == 4) {
				TrRequest trRequest = (TrRequest) notificationItem.getFeedItem();
                // Type 4 finds the translation by the notification's trResId; if none matches,
                // nothing on the row is set, leaving the layout's defaults.
                Translation translationItem = trRequest.getTranslationById(notificationItem.getTrResId());

                if (translationItem != null) {
                    String userName = translationItem.getUserItem().getName();
                    String translateText = "\"" + translationItem.getContent() + "\"";

                    String msg = AppGlobalContainer.getLangSet("noti_msg4").replace("%%1", userName).replace("%%2", translateText);

                    // Here the photo URL is passed as is, not through getProfilePhotoUrlByType as
                    // in types 1 to 3.
                    setNotiImg(translationItem.getUserItem().getPhotoUrl());
                    setMsgTxt(msg, userName);
                    setTimeTxt();
                    contentImg.setVisibility(View.GONE);
                }

			} else if (notificationItem.getType() == 5) {
				QNAItem qnaItem = (QNAItem) notificationItem.getFeedItem();
				QNAAnswer answerItem = qnaItem.getAnswer();

				// Type 5 names the sender as the app name plus " Store"; that name is bolded, and
				// passing null to setNotiImg hides the icon.
				String storeName = getResources().getString(R.string.app_name)
						+ " Store";
				String text = "\"" + answerItem.getContent() + "\"";
				String msg = AppGlobalContainer.getLangSet("noti_msg5");
				msg = msg.replace("%%1", storeName)
						.replace("%%2", text);

				setMsgTxt(msg, storeName);
				setNotiImg(null);
				setTimeTxt();
			} else if (notificationItem.getType() == 6) {
				TrRequest trRequest = (TrRequest) notificationItem.getFeedItem();
                // Type 6 uses the request's selected translation, but the name and photo of the
                // request's own user.
                Translation translationItem = trRequest.getSelectedTranslation();
                if (translationItem != null) {
                    String userName = trRequest.getUserItem().getName();
                    String translateText = "\"" + translationItem.getContent() + "\"";

                    String msg = AppGlobalContainer.getLangSet("noti_msg6").replace("%%1", userName)
                            .replace("%%2", translateText);

                    setNotiImg(trRequest.getUserItem().getPhotoUrl());
                    setMsgTxt(msg, userName);
                    setTimeTxt();
                    contentImg.setVisibility(View.GONE);
                }

			} else if (notificationItem.getType() == 8) {
				setTimeTxt();
				setNotiImg(notificationItem.getPhotoUrl());
				// Type 8 shows the server-sent message with no bold part.
				setMsgTxt(notificationItem.getMessage(), null);
				contentImg.setVisibility(View.GONE);
			} else {
				this.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void reqUpdateModel() {
	}

	/**
	 * 미디어 설정
	 * 
	 * @param msgText
	 * @param name
	 * @param contentImgUrl
	 */
	private void setContentImg(final String msgText, final String name,
			String contentImgUrl) {
		// Runs asynchronously, except that an image in the memory cache completes before
		// displayImage returns. The view and the message are updated only from onLoadingComplete.
		ImageLoader.getInstance().displayImage(contentImgUrl, contentImg,
				new SimpleImageLoadingListener() {

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// The image becomes visible only once a bitmap arrives, so a failed load
						// leaves it in whatever state the caller set.
						contentImg.setVisibility(View.VISIBLE);
						contentImg.setImageBitmap(loadedImage);
						setMsgTxt(msgText, name);
					}

				});
	}

	/**
	 * 알림 이미지 설정
	 * 
	 * @param notiImgUrl
	 */
	private void setNotiImg(String notiImgUrl) {
		// A null URL hides the icon; otherwise the image is loaded as a circular crop into
		// notiImg.
		if (notiImgUrl == null) {
			notiImg.setVisibility(View.GONE);
		} else {
			com.torberex.app.util.ImageLoader.cropCircle(getContext(), notiImg,
					notiImgUrl);
		}
	}

	// 시간 설정
	private void setTimeTxt() {
		// Reads notificationItem, so this only works after updateViews has stored a model.
		timeTxt.setText(TimeUtils.getLocalizedDateFormat(notificationItem
				.getCreatedDate()));
	}

	// 받은 텍스트에 string builder를 적용
	public void setMsgTxt(String msg, String bold) {
		if (bold == null) {
			msgTxt.setText(msg);
		} else {
			// Only the first occurrence of the name in msg is bolded: for "Ann replied to Ann"
			// with bold "Ann", the span covers characters 0 to 3.
			int start = msg.indexOf(bold);
			SpannableStringBuilder sb = new SpannableStringBuilder();
			sb.append(msg);
			sb.setSpan(new StyleSpan(Typeface.BOLD), start, start
					+ bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			msgTxt.setText(sb);
		}

		// Every message is capped at three lines and ends with an ellipsis, whether or not a bold
		// part was applied.
		msgTxt.setMaxLines(3);
		msgTxt.setEllipsize(TextUtils.TruncateAt.END);
	}

	public void readNotification() {
		// Runs only when isNotiAcked is false, that is, when the model's isAsked is true; the
		// background is cleared before the server replies.
		if (!isNotiAcked()) {
			setBackgroundResource(R.color.transparent);

			FLNetwork.ResponseListener<JSONObject> resLis = new FLNetwork.ResponseListener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					// The model is marked only on success; errors are ignored, so after a failed
					// call the row looks read while the model is unchanged.
					notificationItem.setNotiAck();
				}
			};
			FLNetwork.ErrorListener errLis = new FLNetwork.ErrorListener() {

				@Override
				public void onError(TorberexException exception) {
				}
			};
			NotificationController.readNotification(getContext(), resLis,
					errLis, notificationItem.getId());
		}
	}

	/**
	 * Returns the negation of the model's isAsked.
	 */
	public boolean isNotiAcked() {
		return !notificationItem.isAsked();
	}

}
