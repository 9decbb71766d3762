/*
 * Shows a scrollable list of recommended gallery nodes that it takes from DataCache in onCreate.
 * Each row opens that node's content in ContentDetailFragment, replacing this fragment and passing
 * the facade title and language, after the list is put back in the cache. The row whose content id
 * matches the content_id argument is disabled, and the view scrolls toward it. onViewCreated reads
 * the list's size, so the cache must hold it before this fragment is created.
 */
package com.torberex.app.ui.content;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.GalleryNode;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.widgets.CustomRoundImageView;

import java.util.ArrayList;

/**
 * Gallery 추천 리스트 표시를 위한 Fragment
 */
public class GalleryRecoListFragment extends AbsFragment {

	private final static String TAG = GalleryRecoListFragment.class.getSimpleName();

	/**
	 * Content currently shown; its row is disabled.
	 */
	private long contentId;
	private int langId;

	/**
	 * Falls back to the see_suggest language string; it is the action bar title and is passed on
	 * to the detail screen.
	 */
	private String facadeTitle;
	private ArrayList<GalleryNode> nodeItems;

	private ScrollView scrollView;
	private LinearLayout containerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Read by the ArrayList class key.
		nodeItems = (ArrayList<GalleryNode>)((DataCache.getInstance())
				.get(ArrayList.class));
		
		if(getArguments() != null) {
			contentId = getArguments().getLong("content_id");
			facadeTitle = getArguments().getString("facade_title_key", AppGlobalContainer.getLangSet("see_suggest"));
			langId = getArguments().getInt("lang_id", UserProfileModel.getMyLangId());
		} else {
			langId = UserProfileModel.getMyLangId();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout rootView = new LinearLayout(getActivity());
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setGravity(Gravity.CENTER_HORIZONTAL);
		
		scrollView = new ScrollView(getActivity());
		containerView = new LinearLayout(getActivity());
		containerView.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(containerView);
		
		rootView.addView(scrollView);
		
		return rootView;
	}



	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		RecoContentItemView selContentItemView = null;
		RecoContentItemView contentItemView = null;

		final int li = nodeItems.size();
		for ( int i = 0 ; i < li ; i++ ){
			contentItemView = new RecoContentItemView(getActivity(), nodeItems.get(i));
			final int index = i;
			contentItemView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The same list is put back under its class key before leaving, so a later
					// cache read by ArrayList finds it again.
					DataCache.getInstance().put(nodeItems);
					// This fragment is removed before the detail fragment is added, so the two are
					// not stacked.
					NaviUtil.removeFragment(getActivity());
					
					NaviUtil.addFragment(getActivity(), ContentDetailFragment.newInstance(
							nodeItems.get(index).getContentId(), true, facadeTitle, langId));
				}
			});
			containerView.addView(contentItemView);
			
			// Child index equals list index because one view is added per item; the scroll target
			// sits two rows above the match, and only for index 3 or more, for example a match at
			// 5 scrolls to child 3.
			if(nodeItems.get(i).getContentId() == contentId) {
				contentItemView.setEnabled(false);
				if(i > 2) {
					selContentItemView = (RecoContentItemView) containerView.getChildAt(i - 2);
				}
			}
		}
		
		if(selContentItemView != null) {
			focusOnView(selContentItemView);
		}
	}
	
	/**
	 * 선택된 콘텐츠의 top 으로 스크롤을 이동한다.
	 * 
	 * @param view
	 * 		top 으로 이동할 View
	 */
	private void focusOnView(final View view) {
		// Posted so it runs after layout, when getTop holds a real position; the scroll goes 30 px
		// below that top.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				scrollView.smoothScrollTo(0, view.getTop() + 30);
			}
		});
	}

    /**
     * 추천목록은 액션바에 facade title 명을 보여준다.
     */
	@Override
	public String getTitle() {
		return facadeTitle;
	}

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
	public void updateModelViews(BaseFeedItem model) {

	}

	@Override
	public void reqUpdateModel() {

	}

	/**
	 * 추천 Gallery 추천 리스트 아이템 표시 View
	 */
	private class RecoContentItemView extends LinearLayout implements iViewUpdate<GalleryNode> {

		private CustomRoundImageView thumbImg;
		private TextView textView;

		public RecoContentItemView(Context context, GalleryNode nodeItem) {
			super(context);

			final int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
			final int INNER_HALF_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

			setOrientation(HORIZONTAL);
			setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			setBackgroundResource(R.drawable.custom_btn_white_round_nostroke);
			((LinearLayout.LayoutParams) getLayoutParams()).setMargins(INNER_PADDING, INNER_HALF_PADDING, INNER_PADDING, INNER_HALF_PADDING);
			setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
			setGravity(Gravity.CENTER);

			int imgSize = context.getResources().getDimensionPixelSize(R.dimen.profile_medium);
			LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(imgSize, imgSize);
			thumbImg = new CustomRoundImageView(context);
			thumbImg.setLayoutParams(thumbParams);
			thumbImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
			thumbImg.setCornerRadiusDP(6);
			addView(thumbImg);

			textView = new TextView(context);
			// Weight 1 with zero width lets the title take the space left after the thumbnail.
			textView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			textView.setTextColor(getResources().getColor(R.color.black_level2));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
			((LinearLayout.LayoutParams) textView.getLayoutParams()).leftMargin = INNER_PADDING;
			addView(textView);

			updateViews(nodeItem);
		}

		@Override
		public void updateViews(GalleryNode model) {

			// model must be non-null and have a thumb item, since both are dereferenced here.
			textView.setText(model.getTitleTr());
			MediaFactory.loadImage(getContext(), thumbImg, model.getThumbItem().getMediaUrl(), false);
		}

		@Override
		public void reqUpdateModel() {

		}
	}
}
