/*
 * Shows picked content in a wrapping image pager at the top of the content list. The constructor
 * builds the pager and requests the TORBEREX_PICK items with -1 as the previous id; on success the
 * adapter gets them, a dot indicator is built for that many items and the pager jumps to the start
 * of the middle copy. headerCount, set by the adapter, is shared with the page listener: the
 * adapter reports three copies of the items, and when a page in the first or third copy is
 * selected the listener jumps without animation to the same item in the middle copy. Tapping a
 * page opens ContentDetailActivity for that item.
 */
package com.torberex.app.ui.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.ContentController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Content;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.ViewPagerCustomDuration;
import com.torberex.app.widgets.CircleFlowIndicator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 게시물 목록 헤더
 */
public class HotContentHeader extends LinearLayout {
	private final static String TAG = HotContentHeader.class.getSimpleName();

	private Context context;
	/**
	 * Number of fetched items; 0 until a response arrives, which keeps the adapter count at 0.
	 */
	private int headerCount = 0;
	/**
	 * Created in the success listener once the items are known.
	 */
	private CircleFlowIndicator circleIndicator;

	private HotContentHeaderAdapter adapter;
	private ViewPagerCustomDuration pager;

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int i, float v, int i2) { /* 무시 */ }

		@Override
		public void onPageSelected(int position) {
            // 가운데 구간으로 이동
			if (position < headerCount) {
				// E.g., with 5 items, selecting page 2 in the first copy jumps to page 7;
				// selecting page 12 in the third copy also lands on 7.
				pager.setCurrentItem(position + headerCount, false);
				circleIndicator.onSwitched(position);

            // 가운데 구간으로 이동
			} else if (position >= (headerCount * 2)) {
				pager.setCurrentItem(position - headerCount, false);
			}

            // 인디케이터 변경
			if (position >= headerCount) {
				// Dot index is the item's place within a copy: 7 % 5 = 2.
				circleIndicator.onSwitched(position % headerCount);
			}
		}

		@Override
		public void onPageScrollStateChanged(int i) { /* 무시 */ }
	};

	/**
	 * Constructor
	 * @param context
	 */
	public HotContentHeader(Context context) {
		super(context);

		this.context = context;

		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		setGravity(Gravity.CENTER);
		setOrientation(VERTICAL);

		// init pager
		initPager();

		// init data
		reqUpdateModel(-1);
	}

	/**
	 * 컨텐츠 페이저
	 */
	private void initPager() {
		final int width = UIUtil.getScreenWidth(context);

		pager = new ViewPagerCustomDuration(context);
		// 16:9 height from the screen width: 1080 px wide gives 9720 / 16 = 607 px after integer
		// division.
		pager.setLayoutParams(new AbsListView.LayoutParams(width, (width * 9) / 16));
		pager.setOnPageChangeListener(pageChangeListener);
		// Keeps three pages on each side of the current one alive.
		pager.setOffscreenPageLimit(3);
		pager.setScrollDurationFactor(2);
		pager.setClipToPadding(true);

		// init pager adapter
		adapter = new HotContentHeaderAdapter(context);
		pager.setAdapter(adapter);

		addView(pager);
	}

	/**
	 * 인디케이터
	 */
	private void initIndicator(int size) {
        // Builds one dot per item in a horizontal row and appends the row below the pager.
        final int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.basic_inner_padding);

		LinearLayout indicator = new LinearLayout(context);
		indicator.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		indicator.setPadding(0, INNER_PADDING, 0, INNER_PADDING);
		indicator.setGravity(Gravity.CENTER);
		indicator.setOrientation(LinearLayout.HORIZONTAL);

		// set circle indicator
		circleIndicator = new CircleFlowIndicator(
				context,
				getIndicators(indicator, size),
				R.drawable.lang_indicator_sel,
				R.drawable.login_indicator_sel,
				UIUtil.getDpToPix(context, 5),
				UIUtil.getDpToPix(context, 7)
		);

		addView(indicator);
	}

	/**
	 * 인디케이터 포인트 갯수
	 * @param indicatorsPan
	 * @param pageNum
	 * @return
	 */
	private ImageView[] getIndicators(LinearLayout indicatorsPan, int pageNum) {
		ImageView[] indicators = new ImageView[pageNum];
		for (int i = 0; i < pageNum; i++) {
			indicators[i] = new ImageView(getContext());
			indicatorsPan.addView(indicators[i]);
		}
		return indicators;
	}

	/**
	 * 게시물 정보 in api response
	 * @param prevId Previous content id (if there's no, must be -1)
	 */
	public void reqUpdateModel(final long prevId) {
		// ======================================= 요청 성공 =======================================
		Response.Listener<String> mListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String result) {
				// ================================ 서버 요청 성공 시 ================================
				ArrayList<Content> contentItems = new ArrayList<Content>();
				try {
					JSONObject resultJson = new JSONObject(result);
					JSONArray contentJsonArr = resultJson.getJSONArray("list");

					final int li = contentJsonArr.length();
					for (int i = 0; i < li; i++) {
						Content contentItem = new Content();
						contentItem.setModel(contentJsonArr.getJSONObject(i), UserProfileModel.getMyLangId());
						contentItems.add(contentItem);
					}

					// addAll must come first: it sets headerCount, which the jump below relies on.
					adapter.addAll(contentItems);
					initIndicator(contentItems.size());
					// E.g., 5 items give a count of 15, and the pager opens on page 5, the first
					// item of the middle copy.
					pager.setCurrentItem(headerCount, false);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		// ======================================= 요청 실패 =======================================
		Response.ErrorListener eListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// ================================ 서버 요청 실패 시 ================================
				// - 에러 내용 print
				TorberexException err = new TorberexException(error);
				// Failures are only logged; the header stays empty with a count of 0.
				err.printError(TAG);
			}

		};

		// - 요청 이벤트 발생
		ContentController.getContentItems(getContext(), mListener, eListener, UserProfileModel.getMyLangId(),
				ContentListView.CONTENT_CALL_TYPE.TORBEREX_PICK,
				ContentListView.ACTION.MORE_LOADING, prevId);
	}

	private class HotContentHeaderAdapter extends PagerAdapter {
		/**
		 * Content items
		 */
		private ArrayList<Content> contentItems = new ArrayList<>();

        /**
         * Context
         */
		private Context context;

		/**
		 * Constructor
		 * @param context
		 */
		public HotContentHeaderAdapter(Context context) {
			this.context = context;
		}

		/**
		 * Maps any page of the three copies to an item with pos % headerCount, e.g., page 12 of 15
		 * shows item 2; headerCount is above 0 here, since the count stays 0 until items arrive.
		 */
		@Override
		public Object instantiateItem(View container, int pos) {
			// Safe position
			final int position = pos % headerCount;

			// ================================= 부모
			FrameLayout pan = new FrameLayout(context);
			ImageView iv = new ImageView(context);
			iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Thumbnail from the item's media URL, center-cropped to fill the page.
			MediaFactory.loadImage(context, iv, contentItems.get(position).getThumbItem().getMediaUrl(), true, false);
			pan.addView(iv);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Labels sit at the bottom left, raised by the card's outer margin.
			params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.card_outer_margin));
			params.gravity = Gravity.BOTTOM | Gravity.LEFT;

            // Half the basic inner padding, used around both labels.
            final int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.basic_inner_padding) / 2;

			// ================================= 추천, 타이틀
			LinearLayout pickContainer = new LinearLayout(context);
			pickContainer.setLayoutParams(params);
			pickContainer.setOrientation(LinearLayout.VERTICAL);
			pan.addView(pickContainer);

			// Torberex's pick
			LinearLayout.LayoutParams txtparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			TextView pickTxt = new TextView(context);
			pickTxt.setLayoutParams(txtparams);
			pickTxt.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
			pickTxt.setText(AppGlobalContainer.getLangSet("hot"));
			pickTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			pickTxt.setTypeface(null, Typeface.BOLD);
			pickTxt.setTextColor(getResources().getColor(R.color.white));
			pickTxt.setBackgroundColor(getResources().getColor(R.color.red));
			pickTxt.requestLayout();
			pickContainer.addView(pickTxt);

			// 타이틀
			TextView titleTxt = new TextView(context);
			titleTxt.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			titleTxt.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
			titleTxt.setText(contentItems.get(position).getTitle());
			titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			titleTxt.setTypeface(null, Typeface.BOLD);
			titleTxt.setTextColor(getResources().getColor(R.color.black_alpha));
			titleTxt.setBackgroundColor(0x83FFFFFF);
			titleTxt.requestLayout();
			pickContainer.addView(titleTxt);

            // ================================= 버튼
			LinearLayout pressedPan = new LinearLayout(getContext());
			// Added last, so this full-size overlay sits above the image and labels and takes the
			// taps.
			pressedPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			pressedPan.setBackgroundResource(R.drawable.btn_pressed_normal_rect);
			pressedPan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// - 게시물 상세화면
					Intent intent = new Intent(context, ContentDetailActivity.class);
					// The item comes from the mapped position, so a tap on any copy opens the same
					// content.
					intent.putExtra("content_id", contentItems.get(position).getId());
					context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.anim_translate_from_right, R.anim.anim_translate_hold);
				}
			});
			pan.addView(pressedPan);

			((ViewPager)container).addView(pan, 0);

			return pan;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View)object);
		}

		@Override
		public int getCount() {
			// Three copies of the items let the listener wrap around; 0 while nothing is loaded.
			return headerCount * 3;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * 항목들 한번에 추가
		 * @param contentItems
		 */
		public void addAll(ArrayList<Content> contentItems){
			this.contentItems.addAll(contentItems);
			// headerCount takes the size of the list passed in.
			headerCount = contentItems.size();
			notifyDataSetChanged();
		}
	}
}
