/*
 * Shared base for detail screens of a translation request. It turns on comments, turns off
 * sharing, and shows the list of translations as TranslationItemView rows in trContainer. The
 * comment header is shown only while the adapter holds at least one comment, and that is
 * re-checked after list loads, comment deletes and comment writes.
 */
package com.torberex.app.ui.request;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.BaseRequest;
import com.torberex.app.model.Translation;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.FeedDetailFragment;
import com.torberex.app.ui.common.OnBackPressedListener;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;

import java.util.List;

import org.json.JSONArray;

public abstract class AbsTrDetailFragment<T> extends FeedDetailFragment<T>
	implements OnBackPressedListener, iViewUpdate<T>{

	protected TextView commentHeaderTxt;
	protected LinearLayout trContainer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hasComment = true;
		hasShare = false;
        canWriteComment = UserProfileModel.canWriteReqComment;
	}

	/**
	 * Rebuilds trContainer from scratch, and an empty list just clears it. feedItem must be a
	 * BaseRequest for the cast to succeed. With three items, rows 0 and 1 get half padding below
	 * and row 2 gets full padding; a lone item also gets the shadowed background.
	 */
	protected void setTranslationItemToViews(List<Translation> translationItems){
		int trSize = translationItems.size();
		int lastIndex = trSize-1;

		trContainer.removeAllViews();

		for(int i = 0; i < trSize; i++){
			final Translation translationItem = translationItems.get(i);

			TranslationItemView translationItemView = new TranslationItemView(getContext(), translationItem, (BaseRequest)feedItem);

			if(trSize == 1){
				translationItemView.setBackgroundResource(R.drawable.custom_view_white_rect_bottom_shadow);
			}
			translationItemView.setPadding(0,0,0,getContext().getResources().getDimensionPixelSize(i == lastIndex ? R.dimen.standard_padding : R.dimen.standard_half_padding));
			translationItemView.setOnDataChangeListener(onSelectedTranslation(translationItems, i));
			trContainer.addView(translationItemView);
		}
	}

	@Override
	protected void addListItems(AbsPullToRefreshFragment.ACTION action, JSONArray listJA) {
		super.addListItems(action, listJA);
		toggleCommentHeader();
	}
	
	@Override
	protected int getCommentCnt() {
		return 0;
	}

	@Override
	public void onDeleteComment() {
		toggleCommentHeader();
	}

	@Override
	public void onWriterComment() {
		toggleCommentHeader();
	}

	private void toggleCommentHeader(){
		// commentHeaderTxt must be assigned before any of the calls that reach here.
		commentHeaderTxt.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
	}	

	/**
	 * The base listener ignores every change; each row is given the full list and its own index.
	 */
	protected OnDataChangeListener onSelectedTranslation(List<Translation> translationItems, int selectedIndex){
		return new OnDataChangeListener() {
				@Override
				public void onChanged(Object data) { return; }
			};
	}	
}
