/*
 * A list row for one question and its optional answer, inflated from row_product_ask into this
 * LinearLayout. updateViews fills in the question date, product name and text. When the question
 * has an answer, it shows the answer and makes the question area a toggle that hides or reveals
 * it, tracked in answerShown. For an unanswered item it hides the answer area and removes the
 * click listener, so a reused row keeps no toggle from an earlier item.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.model.QNAAnswer;
import com.torberex.app.model.QNAItem;
import com.torberex.app.ui.common.iViewUpdate;

/**
 * Q&A item for product page
 *
 */
public class AskItemView extends LinearLayout implements iViewUpdate<QNAItem> {

    private static final String TAG = "AskItemView";
    private QNAItem qnaItem;
    private Context context;

    private LinearLayout questionLL;
    private TextView qDateTxt;
    private TextView qItemNameTxt;
    private TextView qContentTxt;


    private LinearLayout answerLL;
    private TextView aDateTxt;
    private TextView aContentTxt;

    /**
     * Tracks whether answerLL is visible for answered items. Each answered update resets it to
     * true, matching the visible state set alongside it.
     */
    private boolean answerShown;

    public AskItemView(Context _context) {
        super(_context);
        context = _context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.row_product_ask, this, true);

        qDateTxt = (TextView) findViewById(R.id.askQDate);
        qItemNameTxt = (TextView) findViewById(R.id.askQItemName);
        qContentTxt = (TextView) findViewById(R.id.askQText);
        aDateTxt = (TextView) findViewById(R.id.askADate);
        aContentTxt = (TextView) findViewById(R.id.askAText);
        questionLL = (LinearLayout) findViewById(R.id.ask_item_main_pan);
        answerLL = (LinearLayout) findViewById(R.id.askAnswer);
    }

    @Override
    public void updateViews(QNAItem model) {
        qnaItem = model;
        // Formats the date as a two-digit month and day followed by a four-digit year, joined by
        // dashes.
        qDateTxt.setText(
                DateFormat.format("MM-dd-yyyy", qnaItem.getCreatedDate()));

        String productName = qnaItem.getProduct().getTranslatedTitleIfExists();
        // The literal text "null" is treated like a missing name, in any letter case.
        if(productName != null && !productName.equalsIgnoreCase("null"))
            qItemNameTxt.setText(productName);

        qContentTxt.setText(qnaItem.getContent());

        if(!qnaItem.isAnswered()) {
            answerLL.setVisibility(View.GONE);
            questionLL.setOnClickListener(null);
        }

        else {
            QNAAnswer answer = qnaItem.getAnswer();
            answerLL.setVisibility(View.VISIBLE);
            answerShown = true;
            // The listener is attached only when an answer exists, so tapping an unanswered
            // question does nothing.
            questionLL.setOnClickListener(getAnswerL());
            aDateTxt.setText(
                    DateFormat.format("MM-dd-yyyy", answer.getCreate_date()));
            aContentTxt.setText(answer.getContent());
        }

    }

    /**
     * QA click event listener(if product author answered!)
     */
    private View.OnClickListener getAnswerL(){

        // Each tap flips the answer's visibility and answerShown together, so the two stay in
        // step.
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerShown) {
                    answerLL.setVisibility(View.GONE);
                    answerShown = false;
                } else {
                    answerLL.setVisibility(View.VISIBLE);
                    answerShown = true;
                }

            }
        };

    }

    @Override
    public void reqUpdateModel() {
        //not used
    }
}
