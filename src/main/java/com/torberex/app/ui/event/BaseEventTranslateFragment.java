/*
 * Runs an event screen that shows source items one at a time from a server-fed queue, lets the
 * user skip or send a translation, and shows earned and pending point totals. onCreateView binds
 * the views and pins the header's height after its first layout. onViewCreated starts in TRANSLATE
 * mode, loads the first batch with assign(-1) and requests the point statistics. eventOriginItems
 * is the shared queue, and its head (index 0) is always the item on screen. skip and
 * processAfterTranslate remove the head, and when the last item is consumed they call assign with
 * its id to fetch more.
 */
package com.torberex.app.ui.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.api.EventController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.Event;
import com.torberex.app.model.EventOrigin;
import com.torberex.app.model.EventTranslation;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.AnimUtils;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomLoading;
import com.torberex.app.widgets.ExpandCollapseView;
import com.torberex.app.widgets.FloatingEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEventTranslateFragment extends AbsFragment<Event> implements EventListener {

	private static final String TAG = BaseEventTranslateFragment.class.getSimpleName();

	/**
	 * Duration passed to AnimUtils.createFadeAnimation, both when the original text fades out on
	 * skip and when it fades in as a new head is shown.
	 */
	private final int FADE_DURATION = 800;
	/**
	 * Duration of the two slide animations in processAfterTranslate; it is protected, so
	 * subclasses can reuse it.
	 */
	protected final int TRANSLATE_DURATION = 600;

	protected TextView pointTitleTxt;
	protected TextView pointTxt;

	protected TextView originalTxt, nextOriginalTxt, skipTxt;
	protected FloatingEditText contentEdit;
	protected EventAudioRecordView audioRecorderView;

	protected ImageView prevImg, nextImg;
	protected TextView translatTxt;

	protected TextView gainPointsTxt, pendingPointsTxt;
	protected TextView getPointsInfoTxt;

	protected ScrollView scrollView;
	protected ExpandCollapseView expandCollapseView;

	protected CustomLoading loading;
	protected TextView middleWarningTxt;

	/**
	 * Set from the statistics response, or to 0 if that request fails; pendingPoints also grows
	 * locally by each translated item's points, with no new request.
	 */
	protected int gotPoints;
	protected int pendingPoints;
	/**
	 * Header height measured after its first layout and then written into its layout params, so
	 * later content changes do not resize it.
	 */
	protected int topHeight;
	/**
	 * Null until the first assign response arrives; responses append to it, and index 0 is the
	 * item currently displayed.
	 */
	protected List<EventOrigin> eventOriginItems;
	/**
	 * Item most recently translated, with its EventTranslation attached in processAfterTranslate.
	 */
	protected EventOrigin lastOriginItem;

	/**
	 * Used only together with pageType in setTranslateTxtByPageType to choose the button label and
	 * whether its enabled state follows the text.
	 */
	protected boolean isEdit;

	protected PAGE_TYPE pageType;

	protected enum PAGE_TYPE{
		EDIT,
		TRANSLATE
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_event_translate, null);

		scrollView = (ScrollView) view.findViewById(R.id.scrollView);
		expandCollapseView = (ExpandCollapseView) view.findViewById(R.id.event_static_pan);
		// WRAP_CONTENT lets the header measure to its natural height, which the one-shot layout
		// listener below then fixes as an exact value.
		expandCollapseView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		//ExpandCollapse Layout Height 동적으로 설정
		ViewTreeObserver vto = expandCollapseView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener removes itself first, so the height is captured only once;
				// otherwise every later layout would re-read and re-pin it.
				expandCollapseView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				topHeight = expandCollapseView.getMeasuredHeight();
				expandCollapseView.getLayoutParams().height = topHeight;
			}
		});

		CharUtil.setLangsetToTextView(view, R.id.peding_points_label_txt, AppGlobalContainer.getLangSet("e_attainable_points"));
		CharUtil.setLangsetToTextView(view, R.id.got_points_label_txt, AppGlobalContainer.getLangSet("e_earned_points"));

		pointTitleTxt = (TextView) view.findViewById(R.id.event_point_info_txt);

		pointTxt = (TextView) view.findViewById(R.id.event_point_txt);

		originalTxt = (TextView) view.findViewById(R.id.event_original_txt);
		nextOriginalTxt = (TextView) view.findViewById(R.id.event_next_original_txt);
		middleWarningTxt = (TextView) view.findViewById(R.id.event_point_warning_txt);
		skipTxt = (TextView) view.findViewById(R.id.event_skip_txt);

		contentEdit = (FloatingEditText) view.findViewById(R.id.event_content_edit);
		audioRecorderView = (EventAudioRecordView) view.findViewById(R.id.event_record_view);

		prevImg = (ImageView) view.findViewById(R.id.event_prev_img);
		nextImg = (ImageView) view.findViewById(R.id.event_next_img);

		translatTxt = (TextView) view.findViewById(R.id.event_translate_txt);

		gainPointsTxt = (TextView) view.findViewById(R.id.get_points_txt);
		pendingPointsTxt = (TextView) view.findViewById(R.id.pending_points_txt);
		getPointsInfoTxt = (TextView) view.findViewById(R.id.event_getpoints_info_txt);

		loading = (CustomLoading) view.findViewById(R.id.event_center_loading);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// pageType is set before loading starts; assign(-1) shows the full loading indicator while
		// the statistics request runs alongside it.
		pageType = PAGE_TYPE.TRANSLATE;
		assign(-1);
		requestStatistics();
		pointTitleTxt.setText(AppGlobalContainer.getLangSet("point_info"));

		expandCollapseView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the history for the event held in feedItem, using its id and type string,
				// and hides the keyboard; the menu item below does the same.
				NaviUtil.addFragment(getActivity(), EventHistoryFragment.newInstance(feedItem.getId(), feedItem.getTypeString()));
				UIUtil.closeKeyBoard(getActivity(), getView());
			}
		});

		skipTxt.setText(AppGlobalContainer.getLangSet("skip") + " >>");
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.event_menu, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.menu_event_history) {
			NaviUtil.addFragment(getActivity(), EventHistoryFragment.newInstance(feedItem.getId(), feedItem.getTypeString()));
				UIUtil.closeKeyBoard(getActivity(), getView());
		}
		// Returning false leaves the menu event unconsumed, so normal menu processing still
		// continues after the history screen is opened.
		return false;
	}

	@Override
	public void skip(final View view) {
		// Skipping needs a head item; the tapped view stays disabled until the request ends,
		// whether it succeeds or fails.
		if(eventOriginItems != null && eventOriginItems.size() > 0) {
			notifyLoading(true, view);
			EventController.skipOriginItem(getActivity()
					, new FLNetwork.ResponseListener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							// The recorder is reset only when it is shown, so a recording made for
							// the skipped item is not kept for the next one.
							if(audioRecorderView.getVisibility() == View.VISIBLE) {
								audioRecorderView.resetAudio();
							}
							notifyLoading(false, view);
							//original text 애니메이션 적용
							AlphaAnimation fadeOutAnimation = AnimUtils.createFadeAnimation(AnimUtils.ANIMATION_FADE_OUT, FADE_DURATION);
							fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation) {

								}

								@Override
								public void onAnimationEnd(Animation animation) {
									// When the fade ends, the head has already been removed at the
									// end of onResponse, so get(0) is the next item; with queue
									// [A, B], skipping A shows B, and with queue [A] the text is
									// cleared if the new batch has not arrived yet.
									if (eventOriginItems.size() > 0) {
										setDataToViews(eventOriginItems.get(0));
										originalTxt.startAnimation(AnimUtils.createFadeAnimation(AnimUtils.ANIMATION_FADE_IN, FADE_DURATION));
									} else {
										originalTxt.setText("");
									}
								}

								@Override
								public void onAnimationRepeat(Animation animation) {

								}
							});
							originalTxt.startAnimation(fadeOutAnimation);

							// When skipping the last item, its id is checked and passed to assign
							// before the removal below, so the next batch is requested after it.
							if(eventOriginItems.size() == 1) {
								assign(eventOriginItems.get(0).getId());
							}

							eventOriginItems.remove(0);
						}
					}, new FLNetwork.ErrorListener() {
						@Override
						public void onError(TorberexException exception) {
							notifyLoading(false, view);
							handleError(exception);
						}
					}, id, eventOriginItems.get(0).getId());
		}
	}

	/**
	 * Origin을 가져옴
	 */
	@Override
	public void assign(long lastOriginId) {
		// -1 marks the first load, and only then is the loading indicator shown; the response or
		// error always hides it.
		if(lastOriginId == -1) {
			notifyLoading(true);
		}

		EventController.getOriginItems(getActivity()
				, new FLNetwork.ResponseListener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						notifyLoading(false);
						// The list is created lazily, and later batches are appended, so items
						// still waiting in the queue are kept.
						if(eventOriginItems == null) eventOriginItems = new ArrayList<EventOrigin>();

						int length = response.length();
						for(int i=0; i<length; i++) {
							EventOrigin eventOriginItem = new EventOrigin();
							// A malformed element is logged and dropped, and the remaining
							// elements are still added.
							try {
								JSONObject originJO = response.getJSONObject(i);
								eventOriginItem.setModel(originJO);
								eventOriginItems.add(eventOriginItem);
							} catch (JSONException e) {
								LogUtil.e(TAG, e);
							}
						}

						// Shows and fades in the head only when the queue is non-empty; an empty
						// response leaves the screen as it is.
						if(eventOriginItems.size() > 0) {
							setDataToViews(eventOriginItems.get(0));
							originalTxt.startAnimation(AnimUtils.createFadeAnimation(AnimUtils.ANIMATION_FADE_IN, FADE_DURATION));
						}
					}
				}, new FLNetwork.ErrorListener() {
					@Override
					public void onError(TorberexException exception) {
						notifyLoading(false);
						handleError(exception);
					}
				}, id, lastOriginId);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if(Util.verifyPermissions(getActivity(), grantResults)) {
			if(requestCode == CodeBook.REQUEST_CODE.VOICE.getCode()) {
			}
		}
	}

	@Override
	protected String getScreenName() {
		return null;
	}

	@Override
	public String getTitle() {
		return AppGlobalContainer.getLangSet("event");
	}

	protected void setEnabledContentEdit(boolean enable) {
		// Enabled gives padding on every side and a rounded gray background; disabled keeps only
		// top padding and a top-line background.
		int PADDING = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
		contentEdit.setEnabled(enable);
		if(enable) {
			contentEdit.setPadding(PADDING, PADDING, PADDING, PADDING);
			contentEdit.setBackgroundResource(R.drawable.custom_view_lightgray_round);
		} else {
			contentEdit.setPadding(0, PADDING, 0, 0);
			contentEdit.setBackgroundResource(R.drawable.custom_btn_white_rect_top_line);
		}
	}

	/**
	 * Chooses a blue (enabled) or gray (disabled) arrow and border; isNext picks the right arrow
	 * over the left one.
	 */
	protected void setEnabledBtn(ImageView btn, boolean enable, boolean isNext) {
		if(enable) {
			btn.setImageResource(isNext ? R.drawable.ic_rightarrow_blue : R.drawable.ic_leftarrow_blue);
			btn.setBackgroundResource(R.drawable.custom_btn_torberex_round_stroke);
		} else {
			btn.setImageResource(isNext ? R.drawable.ic_rightarrow_gray : R.drawable.ic_leftarrow_gray);
			btn.setBackgroundResource(R.drawable.custom_btn_gray_round_stoke);
		}
	}

	protected void setDataToViews(EventOrigin eventOriginItem) {
		// Skipped when the fragment is detached, because getResources needs an attached Activity;
		// a null item clears the original text and hides the points badge.
		if(getActivity() != null) {
			originalTxt.setText((eventOriginItem == null) ? "" : eventOriginItem.getContent());
			contentEdit.setText("");

			if(eventOriginItem == null) {
				pointTxt.setVisibility(View.GONE);
			} else {
				pointTxt.setVisibility(View.VISIBLE);
				// An item worth 30 points shows "30" followed by the points_unit string, on a
				// background chosen by UIUtil.getColorByPoints(30).
				pointTxt.setText(eventOriginItem.getPoints() + getResources().getString(R.string.points_unit));
				pointTxt.setBackgroundResource(UIUtil.getColorByPoints(eventOriginItem.getPoints()));
			}
		}
	}

	private void requestStatistics() {
		if(getActivity() != null) {
			EventController.getStatistic(getActivity()
					, new FLNetwork.ResponseListener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							// optInt reads a missing field as 0; on error both totals are set to
							// 0, so the display is updated either way.
							gotPoints = response.optInt("got_points");
							pendingPoints = response.optInt("pending_points");

							setPoints();

						}
					}, new FLNetwork.ErrorListener() {
						@Override
						public void onError(TorberexException exception) {
							gotPoints = 0;
							pendingPoints = 0;

							setPoints();
						}
					}, id);
		}
	}

	protected void setPoints() {
		if(getActivity() != null) {
			String pointsUnit = getResources().getString(R.string.points_unit);
			gainPointsTxt.setText(Util.getFormattedNumberString(gotPoints) + pointsUnit);
			pendingPointsTxt.setText(Util.getFormattedNumberString(pendingPoints) + pointsUnit);
		}
	}

	protected void setTranslateTxtByPageType() {
		// In EDIT mode with isEdit false the label is "edit" and the enabled state is left as it
		// is; in every other case the label is "send" and the button is enabled only when the edit
		// box holds text.
		if(pageType == PAGE_TYPE.EDIT) {
			if(isEdit) {
				translatTxt.setText(AppGlobalContainer.getLangSet("send"));
			} else {
				translatTxt.setText(AppGlobalContainer.getLangSet("edit"));
			}
		} else {
			translatTxt.setText(AppGlobalContainer.getLangSet("send"));
		}

		if(pageType == PAGE_TYPE.TRANSLATE || isEdit) {
			toggleTranslateBtn(contentEdit.getText().toString().length() > 0);
		}
	}

	protected void toggleTranslateBtn(boolean enable) {
		translatTxt.setEnabled(enable);
		translatTxt.setBackgroundResource(enable ? R.drawable.custom_btn_torberex_round : R.drawable.custom_btn_torberex_round_disable);
	}

	protected void notifyLoading(boolean isProgress) {
		notifyLoading(isProgress, null);
	}

	/**
	 * A null view only toggles the indicator; otherwise the view is disabled while work is in
	 * progress, to block repeat taps.
	 */
	protected void notifyLoading(boolean isProgress, View view) {
		loading.setVisibility(isProgress? View.VISIBLE : View.GONE);
		if(view != null) {
			view.setEnabled(isProgress ? false : true);
		}
	}

	/**
	 * Requires a non-empty queue, since it reads get(0); the head gets the translation from the
	 * response and its points are added to pending, so 120 pending plus a 30-point item shows 150.
	 */
	protected void processAfterTranslate(JSONObject response, View view) {
		notifyLoading(false, view);

		Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("tr_completed"), Toast.LENGTH_LONG).show();

		lastOriginItem = eventOriginItems.get(0);
		lastOriginItem.setEventTranslationItem(new EventTranslation(response));
		pendingPoints += lastOriginItem.getPoints();
		setPoints();
		// The id is captured before removal, so it can seed assign if this removal empties the
		// queue.
		long lastOriginId = eventOriginItems.get(0).getId();
		eventOriginItems.remove(0);
		if(eventOriginItems.size() > 0) {
			//animation
			Animation hideAnimation = AnimUtils.createRightToLeftAnimation(0f, -UIUtil.getScreenWidth(getActivity()), TRANSLATE_DURATION);
			originalTxt.startAnimation(hideAnimation);

			nextOriginalTxt.setText(eventOriginItems.get(0).getContent());
			Animation showAnimation = AnimUtils.createRightToLeftAnimation(UIUtil.getScreenWidth(getActivity()), 0.0f, TRANSLATE_DURATION);
			showAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					nextOriginalTxt.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					nextOriginalTxt.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			nextOriginalTxt.startAnimation(showAnimation);

			setDataToViews(eventOriginItems.get(0));
		} else {
			// The last item is consumed, so the screen is cleared and the next batch is fetched
			// after its id.
			setDataToViews(null);
			assign(lastOriginId);
		}

	}

	protected void handleError(TorberexException exception) {
		// For these two codes the input, points badge and skip link are hidden, the server message
		// replaces the original text and send is disabled; any other code goes to printError.
		if(exception.getCode() == 4203 || exception.getCode() == 4209) {
			contentEdit.setVisibility(View.GONE);
			originalTxt.setText(exception.getMessage());
			pointTxt.setVisibility(View.GONE);
			skipTxt.setVisibility(View.GONE);
			toggleTranslateBtn(false);
		} else {
			exception.printError(getActivity(), exception.getMessage());
		}
	}

}
