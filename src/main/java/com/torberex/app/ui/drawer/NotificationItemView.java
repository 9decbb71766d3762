/*
 * Renders one row of the notification list from a Notification. bind picks a branch by
 * notification type, builds the message by replacing %%N placeholders in a localized template,
 * then fills the profile image, the relative time and an optional content thumbnail through the
 * private helpers. setMessage bolds the sender or account name inside the message. Unread
 * notifications get a tinted background, and types that match no branch hide the whole row.
 */
package com.torberex.app.ui.drawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.constants.ContentTypes;
import com.torberex.app.constants.NotificationTypes;
import com.torberex.app.util.AppUtils;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.UrlUtils;
import com.torberex.app.network.model.FeedTranslation;
import com.torberex.app.network.model.MediaItem;
import com.torberex.app.network.model.Notification;
import com.torberex.app.network.model.QNAAnswer;
import com.torberex.app.network.model.QNAItem;
import com.torberex.app.network.model.TrReceive;
import com.torberex.app.network.model.TrRequest;
import com.torberex.app.network.model.Translation;
import com.torberex.app.network.model.Tweet;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BindableItem;
import com.torberex.app.widgets.AppLanguages;
import com.torberex.app.widgets.ImageLoader;

public class NotificationItemView extends LinearLayout implements BindableItem<Notification>{
    private final String TAG = "NotificationItemView";
    /**
     * Set by bind and read by updateTime, so the helpers only work after bind has stored it.
     */
    private Notification notification;
    @BindView(R.id.noti_msg_txt) TextView msgTextView;
    @BindView(R.id.noti_time_txt) TextView timeTextView;

    @BindView(R.id.noti_main_iv) ImageView notiImageView;
    @BindView(R.id.noti_content_iv) ImageView contentImageView;

    public NotificationItemView(Context context) {
        super(context);
        // Inflates the row layout with attachToRoot true, so its views become children of this
        // LinearLayout; ButterKnife.bind then finds them.
        LayoutInflater inflater
                = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.row_notification, this, true);

        this.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT
                , LinearLayoutCompat.LayoutParams.WRAP_CONTENT));

        ButterKnife.bind(this);
    }

    @Override
    public void recycle() {

    }

    @Override
    public void bind(Notification data) {
        this.notification = data;
        // Undoes a GONE left by an earlier bind of an unknown type, since the same view can be
        // bound again.
        setVisibility(VISIBLE);

        // Unread rows get a light tint and read rows white; both cases set a color, so an earlier
        // bind's color never sticks.
        if(!notification.isAcked()) {
            this.setBackgroundColor(Color.parseColor("#DEEEF9"));
        } else {
            this.setBackgroundColor(ColorResolver.resolveColor(getContext(), R.color.white));
        }

        if (NotificationTypes.STAR_VOICE.equals(notification.getType())||
                NotificationTypes.STAR_TWEET.equals(notification.getType())) {
            // The feed item is cast by type, so a STAR_VOICE or STAR_TWEET notification must carry
            // a Tweet, or a ClassCastException is thrown.
            Tweet tweet = (Tweet) notification.getFeedItem();

            String notiMsg;
            String transLangStr = "";
            String transTxt = "";

            String twitterName = tweet.getTwitterName();
            // Only the first translation is used: its language name fills %%2 and its text,
            // wrapped in quotes, fills %%3 of noti_msg2. With no translations both stay empty.
            if(tweet.getTredItems().size() > 0) {
                transLangStr = AppLanguages.getInstance().getLangSet().getLangItem(((FeedTranslation) tweet.getTredItems().get(0)).getLangId()).getOrigin();
                transTxt = "\"" + ((FeedTranslation) tweet.getTredItems().get(0)).getTrContent() + "\"";
            }

            if (NotificationTypes.STAR_VOICE.equals(notification.getType())) {
                // The voice template takes only the name, in its %%2 slot.
                notiMsg = LangSet.getInstance().get("noti_msg1").replace("%%2", twitterName);
            } else {
                notiMsg = LangSet.getInstance().get("noti_msg2").replace("%%1", twitterName)
                        .replace("%%2", transLangStr).replace("%%3", transTxt);
            }

            setNotiImageView(UrlUtils.toAbsoluteUrl(tweet.getProfileUrl()));
            updateTime();
            setMessage(notiMsg, twitterName);

            // Only an image-type first media item gets a thumbnail; other media types, or no media
            // at all, hide it.
            if(tweet.getMediaItems().size() > 0) {
                MediaItem mediaItem = (MediaItem) tweet.getMediaItems().get(0);
                if (mediaItem.getMediaType() == MediaItem.MEDIA_TYPE.IMAGE) {
                    showContentImage(mediaItem.getMediaUrl());
                } else {
                    contentImageView.setVisibility(GONE);
                }
            } else{
                contentImageView.setVisibility(GONE);
            }

        } else if (NotificationTypes.USER_TR_REQUEST.equals(notification.getType())) {
            TrReceive trReceive = (TrReceive) notification.getFeedItem();

            String fromLang = trReceive.getFromLangItem().getOrigin();
            String toLangStr = trReceive.getToLangItem().getOrigin();
            String senderName = trReceive.getUserItem().getName();

            String refTxt = "";
            // The reference text is quoted only when present, so a null or empty content leaves
            // %%5 empty rather than a bare pair of quotes.
            if (trReceive.getContent() != null && trReceive.getContent().length() > 0) {
                refTxt = "\"" + trReceive.getContent() + "\"";
            }

            // Points and their description are joined with a space, so 50 with a description "pts"
            // gives "50 pts", while an empty description leaves just "50".
            String points = String.valueOf(trReceive.getPoints());
            if(trReceive.getPointsDesc().length() > 0) {
                points += " " + trReceive.getPointsDesc();
            }

            String notiMsg = LangSet.getInstance().get("noti_msg3").replace("%%1", points)
                    .replace("%%2", senderName).replace("%%3", fromLang)
                    .replace("%%4", toLangStr).replace("%%5", refTxt);

            setNotiImageView(UrlUtils.toAbsoluteUrl(trReceive.getUserItem().getPhotoUrl()));
            updateTime();
            setMessage(notiMsg, senderName);

            // Audio requests show a fixed voice icon, image requests load the content URL, and any
            // other content type hides the thumbnail.
            if (ContentTypes.RequestContentType.AUDIO.equals(trReceive.getContentType())) {
                contentImageView.setImageResource(R.drawable.ic_noti_voice);
                contentImageView.setVisibility(VISIBLE);
            } else if (ContentTypes.RequestContentType.IMAGE.equals(trReceive.getContentType())) {
                showContentImage(trReceive.getContentUrl());
            } else {
                contentImageView.setVisibility(GONE);
            }
        } else if (NotificationTypes.TR_RESPONSE.equals(notification.getType())) {
            TrRequest trRequest = (TrRequest)notification.getFeedItem();
            Translation translation = trRequest.getTranslationById(notification.getResId());
            // Without the translation named by the resource id the method returns here, so
            // message, images and time keep what the view showed before; only background and
            // visibility were updated.
            if(translation == null) {
                return;
            }

            String senderName = translation.getUserItem().getName();
            String translText = "\"" + translation.getTrContent() + "\"";

            String notiMsg = LangSet.getInstance().get("noti_msg4").replace("%%1", senderName)
                    .replace("%%2", translText);

            setNotiImageView(translation.getUserItem().getPhotoUrl());
            setMessage(notiMsg, senderName);
            updateTime();
            contentImageView.setVisibility(GONE);
        } else if (NotificationTypes.REPLY_QNA.equals(notification.getType())) {
            QNAItem qnaItem = (QNAItem) notification.getFeedItem();

            QNAAnswer answer = qnaItem.getAnswer();

            // Replies come from the app itself: the sender shown is the app name followed by "
            // Store", and no profile image is shown.
            String senderName = getResources().getString(R.string.app_name) + " Store";
            String replyText = "\"" + answer.getContent() + "\"";

            String notiMsg = LangSet.getInstance().get("noti_msg5").replace("%%1", senderName)
                    .replace("%%2", replyText);

            setMessage(notiMsg, senderName);
            setNotiImageView(null);
            updateTime();
            contentImageView.setVisibility(GONE);
        } else if (NotificationTypes.SELECTED_TRANSLATION.equals(notification.getType())) {
            TrRequest trRequest = (TrRequest)notification.getFeedItem();
            Translation sTrans = trRequest.getSelectedTranslation();

            // With no selected translation the method returns early, as in the TR_RESPONSE branch,
            // leaving the earlier content in place.
            if(sTrans == null ) {
                return;
            }

            String senderName = trRequest.getUserItem().getName();
            String translText = "\"" + sTrans.getTrContent() + "\"";

            String notiMsg = LangSet.getInstance().get("noti_msg6").replace("%%1", senderName)
                    .replace("%%2", translText);

            setNotiImageView(trRequest.getUserItem().getPhotoUrl());
            setMessage(notiMsg, senderName);
            updateTime();
            contentImageView.setVisibility(GONE);
        } else if (NotificationTypes.MOVE_AND_DETAIL.equals(notification.getType())) {
            updateTime();
            setNotiImageView(notification.getPhotoUrl());
            // The server's message is shown as it is, with nothing bolded.
            setMessage(notification.getMessage(), null);
            contentImageView.setVisibility(GONE);
        } else {
            // Unknown types hide the row instead of showing it with stale or empty content.
            setVisibility(GONE);
        }
    }

    /**
     * With a null URL the image is hidden.
     */
    private void showContentImage(String photoUrl) {
        if (photoUrl == null) {
            contentImageView.setVisibility(GONE);
        } else {
            ImageLoader.loadImage(getContext(), contentImageView, photoUrl);
            contentImageView.setVisibility(VISIBLE);
        }
    }

    /**
     * A null URL hides the profile image; otherwise the image is loaded and shown.
     */
    private void setNotiImageView(String imgUrl) {
        if(imgUrl == null) {
            notiImageView.setVisibility(GONE);
        } else {
            ImageLoader.loadProfileImage(getContext(), notiImageView, imgUrl);
            notiImageView.setVisibility(VISIBLE);
        }
    }

    private void updateTime() {
        // Shows the creation date relative to now, as formatted by AppUtils.getTimeAgo.
        timeTextView.setText(AppUtils.getTimeAgo(notification.getCreatedDate()));
    }

	public void setMessage(String message, String boldText) {
		CharSequence text;

		// Bolds only the first occurrence of boldText: for the message Ann translated "hi" with
		// boldText Ann, index 0 gives a bold span from 0 to 3. A null, empty or absent name leaves
		// the text plain.
		if (boldText != null && boldText.length() > 0) {
			int boldTextIndex = message.indexOf(boldText);
			if (boldTextIndex >= 0) {
				SpannableStringBuilder spanBuilder = buildBoldSpan(message, boldTextIndex, boldText.length());
				text = spanBuilder;
            } else {
                text = message;
            }
        } else {
            text = message;
        }

        msgTextView.setText(text);
        // Long messages are cut with an ellipsis at the end when they overflow the view's lines.
        msgTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Gives the row the same white background as a read notification, without rebinding it.
     */
    public void resetBackground() {
        this.setBackgroundColor(ColorResolver.resolveColor(getContext(), R.color.white));
    }

    private SpannableStringBuilder buildBoldSpan(String text, int boldTextIndex, int length) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(text);

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the name from turning bold.
        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                boldTextIndex, boldTextIndex + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }
}
