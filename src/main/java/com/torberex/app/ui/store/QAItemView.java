/*
 * One row in a product question list, showing the question number, date, product name and text,
 * plus an answer panel when the question has been answered. The constructor inflates the layout,
 * then setContent fills it. For answered items, the answerShown flag and the click listener on the
 * question block together toggle the answer panel, which starts out visible.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.model.QAItem;
import com.torberex.app.model.QAItemAnswer;
import com.torberex.app.widgets.AutoScaleTextView;

public class QAItemView extends LinearLayout {

    private static final String TAG = "QAItemView";

    private QAItem qaItem;
    private Context context;

    private AutoScaleTextView qNumTxt;
    private TextView qDateTxt;
    private TextView qItemNameTxt;
    private TextView qContentTxt;

    private TextView aDateTxt;
    private TextView aItemNameTxt;
    private TextView aContentTxt;

    private ImageView qStateImg;

    private LinearLayout questionLL;
    private LinearLayout answerLL;

    /**
     * Mirrors answerLL visibility; it becomes true only for answered items, which start with the
     * answer shown.
     */
    private boolean answerShown = false;

    public QAItemView(Context _context, QAItem _qaItem) {
        super(_context);
        context = _context;
        qaItem = _qaItem;
        drawView();
        setContent();
    }

    private void drawView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.deals_ask_item, this, true);

        qNumTxt = (AutoScaleTextView) findViewById(R.id.askQNum);
        qDateTxt = (TextView) findViewById(R.id.askQDate);
        qItemNameTxt = (TextView) findViewById(R.id.askQItemName);
        qContentTxt = (TextView) findViewById(R.id.askQText);

        aDateTxt = (TextView) findViewById(R.id.askADate);
        aItemNameTxt = (TextView) findViewById(R.id.askAItemName);
        aContentTxt = (TextView) findViewById(R.id.askAText);

        qStateImg = (ImageView) findViewById(R.id.askQState);

        questionLL = (LinearLayout) findViewById(R.id.askQuestion);
        answerLL = (LinearLayout) findViewById(R.id.askAnswer);
    }

    private void setContent() {
        // Concatenating with "" turns the numeric id into text for setText.
        qNumTxt.setText("" + qaItem.getQuestion_id());

        // Formatted as two-digit month, two-digit day and four-digit year, separated by slashes.
        qDateTxt.setText(DateFormat.format("MM/dd/yyyy", qaItem.getCreate_date()));

        String productName = qaItem.getProduct().getTranslatedTitleIfExists();
        // A null name or the literal text "null" is skipped, so the text view keeps whatever the
        // layout gave it.
        if (productName != null && !productName.equalsIgnoreCase("null")) {
            qItemNameTxt.setText(productName);
        }

        qContentTxt.setText(qaItem.getContent());

        // Unanswered items get the inquiry icon, a hidden answer panel and no click listener, so
        // tapping them does nothing.
        if (!qaItem.isAnswered()) {
            qStateImg.setImageResource(R.drawable.qa_inquiry);
            answerLL.setVisibility(View.GONE);
        } else {
            QAItemAnswer answer = qaItem.getAnswer();

            qStateImg.setImageResource(R.drawable.qa_reply);
            answerLL.setVisibility(View.VISIBLE);
            answerShown = true;

            // tapping the question toggles the answer
            questionLL.setOnClickListener(getAnswerL());

            aDateTxt.setText(DateFormat.format("MM/dd/yyyy", answer.getCreate_date()));
            // Applies the same null and "null" check to the answer's product label.
            if (productName != null && !productName.equalsIgnoreCase("null")) {
                aItemNameTxt.setText(productName);
            }
            aContentTxt.setText(answer.getContent());
        }
    }

    /**
     * Each tap flips the panel visibility and answerShown together, so the first tap on an
     * answered item hides the answer.
     */
    private OnClickListener getAnswerL() {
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
}
