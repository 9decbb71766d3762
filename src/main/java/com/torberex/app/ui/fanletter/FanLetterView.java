/*
 * A card for one fan letter: a top section with the writer's profile and creation date, and below
 * it the letter text. The constructor keeps the Document and its writer, initViews builds the
 * children, and updateViews fills in the text and can be called again with another Document to
 * replace it. isMyLetter lets the timeline decide whether to offer deletion.
 */
package com.torberex.app.ui.fanletter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Document;
import com.torberex.app.model.SimpleUser;
import com.torberex.app.ui.common.AbsFeedView;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.widgets.TopProfileView;

/**
 * @usage This view is for Fan letter view
 */
public class FanLetterView extends AbsFeedView implements iViewUpdate {

	private static final String TAG = FanLetterView.class.getSimpleName();

	private Document document;
	private SimpleUser writer;

	public FanLetterView(Context context, Document _document) {
		super(context, true);

		this.document = _document;
		this.writer = this.document.getUserSimple();

		initViews();
		updateViews(this.document);
	}

	private void initViews() {
		LinearLayout.LayoutParams letterParams =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Side and bottom margins only, so stacked cards are separated by one bottom margin each.
		letterParams.setMargins(NEWSFEED_OUTER_MARGIN, 0, NEWSFEED_OUTER_MARGIN, NEWSFEED_OUTER_MARGIN);
		setLayoutParams(letterParams);
		setBackgroundResource(R.drawable.torberex_view_white_shadow);
        
        // top
        this.topPan = makeTopPan();
		// The profile header is built once from the constructor's writer; updateViews does not
		// refresh it.
		TopProfileView topProfileView = new TopProfileView(this.context, this.writer, this.document.getCreateDate());
        
		this.topPan.addView(topProfileView);
		
		// contents
		this.contentTxt = makeContentTxt(true);
		this.contentTxt.setPadding(NEWSFEED_INNER_PADDING, 0, NEWSFEED_INNER_PADDING, NEWSFEED_INNER_PADDING);
		
        // total set
        addView(this.topPan);
        addView(this.contentTxt);
	}

	public boolean isMyLetter(){
		// Compares the writer's id with the logged-in user's id held globally in UserProfileModel.
		return this.writer.getId() == UserProfileModel.userID;
	}

	@Override
	public void updateViews(Object model) {
		// Models that are not a Document are ignored.
		if(model instanceof Document) {
			this.document = (Document) model;
			this.contentTxt.setText(this.document.getContent());
		}
	}

	@Override
	public void reqUpdateModel() {

	}
}
