package com.torberex.app.ui.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.model.Language;
import com.torberex.app.model.RequestLanguage;

/**
 *
 * Custom view which corresponds to each joined languagae button
 */
public class AddRequestJoinedView extends LinearLayout{

    /**
     * request language
     */
    private RequestLanguage requestLanguage;

    /**
     * AddRequest ID
     */
    private int addReqID;

    /**
     * lang id
     */
    private int langID;

    /**
     * langName
     */
    private String langName;

    /**
     * join user num
     */
    private int joinUserNum;

    /**
     * context
     */
    private Context context;

    /**
     * added
     */
    private boolean added = false;

    /**
     * joined lang name text view
     */
    public TextView langNameTxt;

    /**
     * join status text view
     */
    private TextView joinStatusTxt;

    /**
     * join progress bar
     */
    private ProgressBar joinProgress;

    /**
     * language
     */
    private Language language;

    /**
     * constructor
     * @param context
     */
    public AddRequestJoinedView(Context context) {
        // The view is unusable until setRequestLanguage is called; setCount and setJoinStatus read
        // requestLanguage, which stays null until then.
        super(context);

        langName = "";
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.add_request_translator,this,true);
        langNameTxt = (TextView)findViewById(R.id.addReqTranslatorBtn);
        joinStatusTxt = (TextView)findViewById(R.id.addReqTranslatorText);
        joinProgress = (ProgressBar)findViewById(R.id.addReqTranslatorProgress);
    }

    /**
     * set request language data
     * @param requestLanguage
     */
    public void setRequestLanguage(int addReqID, RequestLanguage requestLanguage){
        this.addReqID = addReqID;
        this.requestLanguage = requestLanguage;
        this.joinUserNum = requestLanguage.getUserNum();
        this.added = requestLanguage.isAdded();
        this.language = requestLanguage.getLanguage();
        this.langID  = language.getId();
        this.langName= language.getName();
        // The button shows the language's origin text; langName keeps getName separately.
        this.langNameTxt.setText(language.getOrigin());

        drawJoinBtn();
        setJoinStatus();

    }

    /**
     * draw join btn as join status
     */
    private void drawJoinBtn(){
        // Only the added flag selects the button style: the pressed look when joined, the plain
        // look otherwise.
        if(added){
            langNameTxt.setBackgroundResource(R.drawable.join_press_button);
            langNameTxt.setTextColor(getResources().getColor(R.color.torberex_pressed));
        }else{
            langNameTxt.setBackgroundResource(R.drawable.join_button);
            langNameTxt.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * set join status and percent bar
     */
    private void setJoinStatus(){
        // Shows joined and maximum users, e.g. "3/10". The bar uses the model's own percentage
        // rather than computing it here.
        joinStatusTxt.setText(joinUserNum + "/" + requestLanguage.getMaxUserNum());
        joinProgress.setProgress(requestLanguage.getUserPercent());
    }

    /**
     * toggle join state, update the user count and redraw the view
     */
    public void setCount(){
        // The count changes before the flag flips. Leaving decrements and joining increments, e.g.
        // 3 becomes 4 when joining.
        if(added){
            joinUserNum--;

        }else{
            joinUserNum++;
        }
        added = !added;
        // Writes the new state back so the shared RequestLanguage matches this view, then redraws.
        requestLanguage.setUserCount(added,joinUserNum);
        drawJoinBtn();
        setJoinStatus();
    }

    /**
     * Reports the current state, which the detail view sends to the server before toggling.
     */
    public boolean isAdded(){
        return added;
    }
}
