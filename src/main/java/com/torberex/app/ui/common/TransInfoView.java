/*
 * Row showing the translation status of a feed item under the base InfoView content. It holds a
 * profile photo with a corner badge (either a count or a status icon), a content text and a
 * translate button. Each setFeedItem overload and setProductCutItem decides which translation to
 * show and with what STATUS, and sets the prompt text. Every setter other than setProductCutItem
 * hands the chosen translation to setResponseItem, which loads the translator photo and switches
 * badge, label and text for MORE, SELECTED or NOT_SELECTED. The view starts GONE and stays hidden
 * until one of these paths makes it visible.
 */
package com.torberex.app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.ProductCut;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.Translation;
import com.torberex.app.model.Tweet;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CustomRoundImageView;

public class TransInfoView extends InfoView {

	private final static String TAG = TransInfoView.class.getSimpleName();
	
	/**
	 * MORE shows a count badge and keeps the label. SELECTED and NOT_SELECTED show a check or
	 * not-selected icon and the translation text instead of the label.
	 */
	public static enum STATUS { MORE, SELECTED, NOT_SELECTED };

	private TextView moreTxt, transBtn;
	private FrameLayout profilePan;
	private ImageView profileImg;
	private CustomRoundImageView statusImg;
	
	public TransInfoView(Context context) {
		this(context, (AttributeSet) null);
	}
	
	public TransInfoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public TransInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Views inflated from XML always get the border variant.
		initView(context, true);
	}
	
	public TransInfoView(Context context, boolean hasBorder) {
		super(context);
		initView(context, hasBorder);
	}
	
	private void initView(Context context, boolean hasBorder) {
		// Without a border, the top padding is dropped instead. The label is brought to the front
		// so the border view added here does not draw over it.
		if(hasBorder) {
			addView(UIUtil.makeBorder(context));
		} else {
			disableTopPadding();
		}
		labelView.bringToFront();
		initView(context);
		setVisibility(View.GONE);
	}
	
	private void initView(Context context) {
		int imgSize = UIUtil.getDpToPix(context, 28.0);
		int INNER_HALF_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
		
		//프로필 이미지
		LinearLayout.LayoutParams profileParams = new LinearLayout.LayoutParams(imgSize + INNER_HALF_PADDING, imgSize);
		profileParams.gravity = Gravity.CENTER_VERTICAL;
		profileParams.rightMargin = INNER_HALF_PADDING;
		
		profilePan = new FrameLayout(context);
		profilePan.setLayoutParams(profileParams);
		contentPan.addView(profilePan);
		
		profileImg = new ImageView(context);
		profileImg.setLayoutParams(new FrameLayout.LayoutParams(imgSize, imgSize)); 
		profilePan.addView(profileImg);
		
		int statusImgSize = context.getResources().getDimensionPixelSize(R.dimen.btn_icon_size);
		FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(statusImgSize, statusImgSize);
		statusParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		
		statusImg = new CustomRoundImageView(context);
		statusImg.setLayoutParams(statusParams);
		statusImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		statusImg.setBorderColor(Color.WHITE);
		statusImg.setBorderWidthDP(1.5f);
		statusImg.setCornerRadiusDP(statusImgSize);
		statusImg.setVisibility(View.GONE);
		profilePan.addView(statusImg);
		
		moreTxt = new TextView(context);
		// moreTxt reuses the status badge's params, so the count and the status icon occupy the
		// same corner. setResponseItem keeps at most one of them visible.
		moreTxt.setLayoutParams(statusParams);
		moreTxt.setBackgroundResource(R.drawable.red);
		moreTxt.setGravity(Gravity.CENTER);
		moreTxt.setTextColor(Color.WHITE);
		moreTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		moreTxt.setVisibility(View.GONE);
		profilePan.addView(moreTxt);
		
		setContentText("");
		
		addTranslateBtn(context);
	}
	
	public void setSmallImageResource(int res) {
		int imgSize = getResources().getDimensionPixelSize(R.dimen.profile_micro);
		setProfileImage(imgSize, res);
	}
	
	public void setBigImageResource(int res) {
		int imgSize = getResources().getDimensionPixelSize(R.dimen.profile_normal);
		setProfileImage(imgSize, res);
	}
	
	public void setImageResource(int res) {
		profileImg.setImageResource(res);
	}
	
	/**
	 * The new square params replace the ones from initView, dropping the vertical centering and
	 * the right margin.
	 */
	private void setProfileImage(int imgSize, int res) {
		profilePan.setLayoutParams(new LinearLayout.LayoutParams(imgSize, imgSize));
		setImageResource(res);
	}
	
	private void addTranslateBtn(Context context) {
		// The null check ensures the button is created and appended to the content only once.
		if(transBtn == null) {
			int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER_VERTICAL;
			
			transBtn = new TextView(context);
			transBtn.setLayoutParams(params);
			transBtn.setPadding(INNER_PADDING/2, INNER_PADDING/2, INNER_PADDING/2, INNER_PADDING/2);
			transBtn.setGravity(Gravity.CENTER);
			transBtn.setBackgroundResource(R.drawable.custom_btn_torberex_round_stroke);
			transBtn.setTextColor(getResources().getColor(R.color.color_primary));
			transBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
			transBtn.setText(AppGlobalContainer.getLangSet("translate"));
			
			addContentView(transBtn);
		}
	}
	
	public void setOnTransButtonClickListener(View.OnClickListener onClickListener) {
		transBtn.setOnClickListener(onClickListener);
	}
	
	public void setFeedItem(TrRequest requestItem) {
		STATUS status;
		Translation translation;
		transBtn.setVisibility(View.GONE);
		
		// A chosen translation is shown as SELECTED. Otherwise the first translation is shown with
		// a count badge, so the list must be non-empty here, and the prompt depends on whether the
		// request was resent.
		if(requestItem.getSelectedTranslation() != null) {
			status = STATUS.SELECTED;
			translation = requestItem.getSelectedTranslation();
		} else {
			status = STATUS.MORE;
			translation = (Translation) requestItem.getTraslationItems().get(0);
			if(requestItem.isResent()) {
				setContentText(AppGlobalContainer.getLangSet("plz_sel_tr"));
			} else {
				setContentText(AppGlobalContainer.getLangSet("selected_before_desc"));
			}
		}

		setLabelColor(getResources().getColor(R.color.red));
		setResponseItem(translation, status, requestItem.getTranslationCount());
	}
	
	public void setFeedItem(TrReceive receiveItem) {
		// With translations, the checks run in this order: first, the user's own selected
		// translation. Then, if completed, the user's translation as NOT_SELECTED, or the selected
		// one, falling back to the first item as NOT_SELECTED. If still open, MORE with a waiting
		// note for the user's translation, or else the first translation's text plus the translate
		// button.
		if(receiveItem.getTraslationItems().size() > 0) {
			STATUS status;
			Translation responseItem;
			
			transBtn.setVisibility(View.GONE);
			
			if(receiveItem.getMySelectedTranslation() != null) {
				status = STATUS.SELECTED;
				responseItem = receiveItem.getMySelectedTranslation();
			} else if(receiveItem.isCompleted()) {
				if(receiveItem.getMyTranslation() != null) {
					status = STATUS.NOT_SELECTED;
					responseItem = receiveItem.getMyTranslation();
				} else {
					status = STATUS.SELECTED;
					responseItem = receiveItem.getSelectedTranslation();
					if(responseItem == null) {
						status = STATUS.NOT_SELECTED;
						responseItem = (Translation) receiveItem.getTraslationItems().get(0);
					}
				}
			} else {
				status = STATUS.MORE;
				if(receiveItem.getMyTranslation() != null) {
					responseItem = receiveItem.getMyTranslation();
					setContentText(AppGlobalContainer.getLangSet("wait_select_tr"));
				} else {
					responseItem = (Translation) receiveItem.getTraslationItems().get(0);
					setContentText(responseItem.getContent());
					transBtn.setVisibility(View.VISIBLE);
				}
			}

			setResponseItem(responseItem, status, receiveItem.getTranslationCount());
		} else {
			// With no translations, this shows an alert icon and the no-translation message, with
			// %%1 replaced by the target language's getOrigin() value, plus the label and the
			// translate button.
			moreTxt.setVisibility(View.GONE);
			profileImg.setImageResource(R.drawable.ic_alert);
			setContentText(AppGlobalContainer.getLangSet("no_tr").replace("%%1", receiveItem.getToLangItem().getOrigin()));
			setVisibility(View.VISIBLE);
			setLabelVisibility(View.VISIBLE);
			transBtn.setVisibility(View.VISIBLE);
		}
	}
	
	public void setFeedItem(Tweet tweetItem) {
		setLabelVisibility(View.VISIBLE);
		if(tweetItem.getFirstTranslationItem() != null) {
			int tredCount = tweetItem.getTredCounts();
			// This cast requires the view to be created with an Activity context; any other
			// Context throws ClassCastException.
			Activity activity = (Activity) getContext();
			
			setContentText(String.valueOf(CharUtil.getTranslatedBy(activity, tweetItem.getFirstTranslationItem().getUserItem().getName(), false)));
			// With MORE, setResponseItem keeps the translated-by text set just above and shows
			// tredCount as a badge when it is above 1.
			setResponseItem(tweetItem.getFirstTranslationItem(), STATUS.MORE, tredCount);
			
			
		} else {
			moreTxt.setVisibility(View.GONE);
			profileImg.setImageResource(R.drawable.ic_alert);
			// A language id of 0 falls back to the user's own language in the message.
			setContentText(AppGlobalContainer.getLangSet("no_tr").replace("%%1", tweetItem.getLangItem().getId() == 0 ? UserProfileModel.getMyLanguage().getOrigin() : tweetItem.getLangItem().getOrigin()));
			setVisibility(View.VISIBLE);
		}
		transBtn.setVisibility(View.VISIBLE);
	}
	
	public void setProductCutItem(ProductCut productCutItem) {
		setLabelVisibility(View.VISIBLE);
		// With translations, the profile photo is hidden and the text is cleared, leaving the
		// label and the translate button.
		if(productCutItem.getTredItems().size() > 0) {
			profileImg.setVisibility(View.GONE);
			setContentText("");
		} else {
			moreTxt.setVisibility(View.GONE);
			profileImg.setImageResource(R.drawable.ic_alert);
			setContentText(AppGlobalContainer.getLangSet("no_tr").replace("%%1", productCutItem.getLangItem().getId() == 0 ? UserProfileModel.getMyLanguage().getOrigin() : productCutItem.getLangItem().getOrigin()));
		}
		transBtn.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void setResponseItem(Translation responseItem, STATUS status, int count) {
		// A null translation leaves every view unchanged, including this view's own visibility.
		if(responseItem != null) {
			setVisibility(View.VISIBLE);
			
			ImageLoader.cropCircle(getContext(), profileImg, responseItem.getUserItem().getPhotoUrl());
			
			switch(status) {
			case MORE:
				setLabelVisibility(View.VISIBLE);
				moreTxt.setVisibility(View.GONE);
				statusImg.setVisibility(View.GONE);
				// The badge counts only beyond one: count 3 shows "3", while a count of 1 or 0
				// leaves it hidden.
				if(count > 1) {
					moreTxt.setText(String.valueOf(count));
					moreTxt.setVisibility(View.VISIBLE);
				}
				break;
			case SELECTED:
				statusImg.setImageResource(R.drawable.ic_checkbox_checked);
				setContentText(responseItem.getContent());
				setLabelVisibility(View.GONE);
				moreTxt.setVisibility(View.GONE);
				statusImg.setVisibility(View.VISIBLE);
				break;
			// The only other status, NOT_SELECTED, gets the not-selected icon.
			default:
				statusImg.setImageResource(R.drawable.icon_tr_not_selected);
				setContentText(responseItem.getContent());
				setLabelVisibility(View.GONE);
				moreTxt.setVisibility(View.GONE);
				statusImg.setVisibility(View.VISIBLE);
				break;
			}
		}
	}
	
	private void disableTopPadding() {
		// Keeps the side and bottom padding from InfoView's INNER_PADDING but removes the top
		// padding.
		contentPan.setPadding(INNER_PADDING, 0, INNER_PADDING, INNER_PADDING);
	}
	
	public void setTransBtnVisivility(int visivility) {
		transBtn.setVisibility(visivility);
	}
}
