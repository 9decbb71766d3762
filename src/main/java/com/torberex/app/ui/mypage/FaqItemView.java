/*
 * Renders one question-and-answer row inflated from row_faq and lets the user expand or collapse
 * the answer. The constructor inflates the layout and looks up the child views, then updateViews
 * fills in the texts and installs the tap handler. answerShown records the current state and flips
 * on each tap, together with the answer's visibility and the arrow icon.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.model.FAQ;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.Util;

public class FaqItemView extends LinearLayout implements iViewUpdate<FAQ>{
	
	private static final String TAG = FaqItemView.class.getSimpleName();
	
	private RelativeLayout titleRL;
	private TextView questionTxt;
	private TextView answerTxt;
	private ImageView arrowImg;
	private FAQ faqItem;
	/**
	 * Starts collapsed, so the first tap shows the answer and switches to the up arrow. It is not
	 * reset when updateViews receives a new model.
	 */
	private boolean answerShown = false;

	public FaqItemView(Context context, FAQ faqItem) {
		super(context);

		this.faqItem = faqItem;
		initViews();
		updateViews(faqItem);
	}
	
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true for attachToRoot adds the inflated children to this layout, which is why
		// the findViewById calls below can find them.
		inflater.inflate(R.layout.row_faq, this, true);

		titleRL=(RelativeLayout)findViewById(R.id.faqQuestion);
		questionTxt=(TextView)findViewById(R.id.faqQuestionText);
		answerTxt=(TextView)findViewById(R.id.faqAnswerText);
		arrowImg=(ImageView)findViewById(R.id.faqArrow);
	}

	@Override
	public void updateViews(FAQ model) {
		faqItem = model;
		
		// Tapping the question toggles the answer
		titleRL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(answerShown){
					answerTxt.setVisibility(View.GONE);
					arrowImg.setImageResource(R.drawable.ic_arrow_down_gray);
					answerShown = false;
				}else {
					answerTxt.setVisibility(View.VISIBLE);
					arrowImg.setImageResource(R.drawable.ic_arrow_up_gray);
					answerShown = true;
				}

				// Re-measures so the row's height follows the answer appearing or disappearing.
				requestLayout();
				invalidate();
				
			}
		});

        // Both the question and the answer pass through Util.getTextByTZ before they are
        // displayed.
        questionTxt.setText(Util.getTextByTZ(getContext(), faqItem.getQuestion()));
        answerTxt.setText(Util.getTextByTZ(getContext(), faqItem.getAnswer()));
	}

	@Override
	public void reqUpdateModel() {
	}
}
