/*
 * Builds and runs one translation exercise page. initViews must be called first: it copies a
 * Training item's languages, content, question type and reward points into fields. onCreateView
 * then builds a scroll view once and reuses it afterwards. The view holds the language flags, the
 * content as text, image or audio, and an answer area that is either a text field or good/bad
 * buttons per option. The confirm button sends the answer through one of several request
 * controllers, chosen by mode and content type. A successful reply marks the fragment done and
 * passes the response and views to TrainingAnswerManager, and the shared ProgressBar is shown
 * while a request is pending.
 */
package com.torberex.app.ui.training;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.ExerciseController;
import com.torberex.app.api.controller.RequestController;
import com.torberex.app.api.controller.TRRequestController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.manager.TrainingAnswerManager;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.Practice;
import com.torberex.app.model.Reward;
import com.torberex.app.model.Training;
import com.torberex.app.ui.common.FLSherlockActivity;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.UrlParser;
import com.torberex.app.widgets.AudioPlayerView;
import com.torberex.app.widgets.GoodBadStateManager;
import com.torberex.app.widgets.LargeImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class TranslationFragment extends Fragment {
    private static final String TAG = "TranslationFragment";
    private CustomExViewPager viewPager;
    private ProgressBar progress;
    private ScrollView mainSrollView;
    private LinearLayout midPan;
    /**
     * Created in initViews and used only when a confirm request succeeds, to process the server's
     * reply against the page's views.
     */
    private TrainingAnswerManager trainingAnsProcessor;
    /**
     * Created in initViews only for VALIDATION content, yet the practice VA branches also read it.
     */
    private GoodBadStateManager GBBtnsStateManager;

    private int contentType;
    private int srcLangId, dstLangId;
    /**
     * contentImg holds the content URL for both IMAGE and AUDIO questions; the audio player is
     * built from it too.
     */
    private String contentTxt, contentImg, contentAudio;
    /**
     * Set in initViews only for VALIDATION content; one good/bad button pair is built per entry.
     */
    private List<String> optionList;
    private Activity activity;

    /**
     * Created in makeContentTV only in practice mode and read again when an SO practice
     * translation is submitted.
     */
    private UrlParser parser;

    //for state
    private int mode;
    /**
     * The mode chooses how content is built and which controller submits the answer; initViews
     * sets TRAINING_MODE, which also equals the int field's default of 0.
     */
    public static final int TRAINING_MODE = 0;
    public static final int PRACTICE_MODE = 1;

    private ImageView coinImg;

    private TextView totalPointTxt;
    private TextView bottomAlertTxt;
    private int rewardPoint;
    /**
     * Holds a Training in training mode; the practice branches cast it to Practice.
     */
    private Object model;
    /**
     * Becomes true only after a confirm request gets a successful response; an error response
     * leaves it false.
     */
    private boolean isDone = false;

    /**
     * Must run before onCreateView, which reads every field set here; it stores references to
     * views owned by the caller rather than creating them.
     */
    public void initViews(FLSherlockActivity activity, LinearLayout midPan, CustomExViewPager viewPager, ImageView coinIv, TextView totalPointTxt, TextView bottomAlertTxt, ProgressBar progress, Training trainingItem, Reward reward) {
        mode = TRAINING_MODE;
        this.activity = activity;
        this.midPan = midPan;
        this.viewPager = viewPager;

        this.totalPointTxt = totalPointTxt;
        this.bottomAlertTxt = bottomAlertTxt;

        this.coinImg = coinIv;
        this.progress = progress;
        this.model = trainingItem;
        rewardPoint = reward.getTrPoints();
        srcLangId = trainingItem.getSrclangId();
        dstLangId = trainingItem.getDstLangId();
        contentTxt = trainingItem.getTrContent();
        contentType = trainingItem.getQuestionType().getCode();
        // Audio and image questions both take their media URL from getContentUrl, while TEXT
        // questions use only contentTxt.
        if(contentType == CodeBook.TRAINING_CONTENT_TYPE.AUDIO.getCode() || contentType == CodeBook.TRAINING_CONTENT_TYPE.IMAGE.getCode()){
            contentImg = trainingItem.getContentUrl();
        }else if(contentType == CodeBook.TRAINING_CONTENT_TYPE.VALIDATION.getCode()){
            optionList = trainingItem.getUserOptions();
            GBBtnsStateManager = new GoodBadStateManager();
            // The state manager is seeded with the options so it can later report whether every
            // option was judged and return the chosen answers.
            GBBtnsStateManager.initStringList(optionList);
        }
        // The answer manager gets the reward points so it can apply them when a reply comes back.
        trainingAnsProcessor = new TrainingAnswerManager(activity, viewPager, trainingItem, rewardPoint);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // On a second call the cached scroll view is detached from its old parent and returned as
        // is, so listeners and content are built only once per fragment instance.
        if(mainSrollView != null){
            ViewParent parent = mainSrollView.getParent();
            if (parent != null && parent instanceof ViewGroup){
                ((ViewGroup) parent).removeView(mainSrollView);
            }
        }else{
            mainSrollView = (ScrollView)inflater.inflate(R.layout.exercise_tr_view, container, false);
            TextView pointTxt = (TextView)mainSrollView.findViewById(R.id.txt_exercise_point);
            TextView flagFromTxt = (TextView)mainSrollView.findViewById(R.id.txt_flag_from);
            TextView flagToTxt = (TextView)mainSrollView.findViewById(R.id.txt_flag_to);
            ImageView flagFromIV = (ImageView)mainSrollView.findViewById(R.id.iv_flag_from);
            Button comfirmBtn = (Button)mainSrollView.findViewById(R.id.btn_exercise_ok);
            ImageView flagToIV = (ImageView)mainSrollView.findViewById(R.id.iv_flag_to);
            LinearLayout contentPan = (LinearLayout)mainSrollView.findViewById(R.id.pan_content);
            LinearLayout answerPan = (LinearLayout)mainSrollView.findViewById(R.id.pan_answer);
            EditText transEdit = (EditText)mainSrollView.findViewById(R.id.editTxt_exercise);
            TextView emptySpace = (TextView)mainSrollView.findViewById(R.id.emptySpace_exercise);

            // Content must be added before the answer area, so the layout's content panel is
            // filled first.
            setContentByMode(mode, contentPan);

            //set Points
            if(contentType == CodeBook.PRACTICE_CONTENT_TYPE.TR.getCode()){
                // For the practice TR code the label adds the practice's point description after
                // the unit; for SO it shows only the points and unit, and other codes keep the
                // label as inflated.
                pointTxt.setText(rewardPoint + activity.getString(R.string.points_unit)+ " " + ((Practice)model).getPointDsc());
            }else if(contentType == CodeBook.PRACTICE_CONTENT_TYPE.SO.getCode()){
                pointTxt.setText(rewardPoint + activity.getString(R.string.points_unit));
            }

            //flags
            flagFromTxt.setText(AppGlobalContainer.getLangItemById(srcLangId).getOrigin());
            flagToTxt.setText(AppGlobalContainer.getLangItemById(dstLangId).getOrigin());
            flagFromIV.setBackgroundResource(FlagData.getImageResource(getActivity(), srcLangId));
            flagToIV.setBackgroundResource(FlagData.getImageResource(getActivity(), dstLangId));

            //answer edit
            transEdit.setHint(AppGlobalContainer.getLangSet("input_text"));
            // For validation types this hides the text field and adds the good/bad buttons to the
            // answer panel.
            setAnswerByQuestionType(answerPan, transEdit, comfirmBtn, emptySpace);

            //tapping the answer area opens the keyboard, except for validation questions
            if(contentType != CodeBook.TRAINING_CONTENT_TYPE.VALIDATION.getCode() && contentType != CodeBook.PRACTICE_CONTENT_TYPE.VA.getCode()){
                // Validation answers use buttons, so only text answers get the tap-to-focus
                // listener.
                answerPan.setOnClickListener(getAnsPanListener(transEdit));
            }

            transEdit.addTextChangedListener(makeTransEditWatcher(comfirmBtn, transEdit));
            // The button starts disabled; the text watcher enables it as soon as the field holds
            // at least one character.
            comfirmBtn.setEnabled(false);
            comfirmBtn.setOnClickListener(getComfirmBtnListener(comfirmBtn, answerPan, transEdit));

        }
        return mainSrollView;
    }

    private View.OnClickListener getComfirmBtnListener(final Button comfirmBtn, final LinearLayout answerPan, final EditText transEdit) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hidden field (validation types set it INVISIBLE) skips the empty-text check,
                // so validation answers can proceed without typed text.
                if(!transEdit.isShown() || !transEdit.getText().toString().equalsIgnoreCase("")){
                    if(contentType == CodeBook.PRACTICE_CONTENT_TYPE.VA.getCode() || contentType == CodeBook.TRAINING_CONTENT_TYPE.VALIDATION.getCode()){
                        // Every option must have a good or bad choice before anything is sent;
                        // otherwise a toast is shown and no request starts.
                        if(!GBBtnsStateManager.isAllAnswerChecked()){
                            Toast.makeText(activity, AppGlobalContainer.getLangSet("validation_not_fin"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The progress bar is turned off again by whichever of the two listeners
                    // Volley calls.
                    progressOn(progress);
                    Response.Listener<String> listener = getComfirmListener(answerPan, transEdit, comfirmBtn);
                    Response.ErrorListener errorListener = getComfirmErrorListener();

                    // Training answers go to ExerciseController, either as the option answer list
                    // for validation or as the typed text.
                    if(mode == TRAINING_MODE){
                        Training trainingItem = (Training)model;
                        if(contentType == CodeBook.TRAINING_CONTENT_TYPE.VALIDATION.getCode()){
                            ExerciseController.checkMyTranstlation(activity, listener, errorListener, trainingItem.getId(), GBBtnsStateManager.getOptionAnswerList());
                        }else{
                            ExerciseController.checkMyTranstlation(activity, listener, errorListener, trainingItem.getId(), transEdit.getText().toString());
                        }
                    }else{
                        // The keyboard is closed only on the practice path before submitting.
                        closeKeyBoard(transEdit);

                        Practice practiceItem = (Practice)model;

                        // SO submissions send the text through the parser built while rendering
                        // the content, which gives back a translation with URLs put back in.
                        if(contentType == CodeBook.PRACTICE_CONTENT_TYPE.SO.getCode()){
                            RequestController.submitTranslation(
                                    activity,
                                    listener,
                                    errorListener,
                                    CodeBook.NEWSFEED.SOCIALMEDIA,
                                    practiceItem.getTwId(),
                                    practiceItem.getTweetId(),
                                    practiceItem.getDstLangId(),
                                    parser.getTranslationWithUrl(transEdit.getText().toString())
                            );
                        }else if(contentType == CodeBook.PRACTICE_CONTENT_TYPE.TR.getCode()){
                            TRRequestController.submitTranslation(
                                    activity,
                                    listener,
                                    errorListener,
                                    practiceItem.getTweetId(),
                                    transEdit.getText().toString()
                            );
                        }else if(contentType == CodeBook.PRACTICE_CONTENT_TYPE.VA.getCode()){
                            try{
                                // Only the first option's answer counts: "good" sends a like with
                                // true, and anything else sends false.
                                if(GBBtnsStateManager.getOptionAnswerList()[0].equals("good")){
                                    RequestController.likeTranslation(
                                            activity,
                                            listener,
                                            errorListener,
                                            CodeBook.NEWSFEED.SOCIALMEDIA,
                                            practiceItem.getTwId(),
                                            practiceItem.getTweetId(),
                                            practiceItem.getTrId(),
                                            true, false
                                    );
                                }else{
                                    RequestController.likeTranslation(
                                            activity,
                                            listener,
                                            errorListener,
                                            CodeBook.NEWSFEED.SOCIALMEDIA,
                                            practiceItem.getTwId(),
                                            practiceItem.getTweetId(),
                                            practiceItem.getTrId(),
                                            false, false
                                    );
                                }
                            }catch (Exception e){
                                // Any exception here, such as an empty answer list, is only
                                // printed.
                                e.printStackTrace();
                            }
                        }
                    }

                }else{
                    // Reached only when the text field is visible and empty.
                    Toast.makeText(activity, "Please write your translation!", Toast.LENGTH_SHORT).show();
                }

            }
        };
    }
    private Response.Listener<String> getComfirmListener(final LinearLayout answerPan, final EditText transEdit, final Button comfirmBtn){
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // isDone is set before the answer manager runs, so isDone already reports true
                // while the result is being displayed.
                isDone = true;
                progressOff(progress);
                trainingAnsProcessor.checkMyAnswer(contentType, response, midPan, mainSrollView, answerPan, transEdit, comfirmBtn, totalPointTxt, bottomAlertTxt, coinImg);
            }
        };
    }
    private Response.ErrorListener getComfirmErrorListener(){
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the progress bar is hidden; the answer and button state are
                // kept, so the user can press confirm again.
                progressOff(progress);
            }
        };
    }

    private void setAnswerByQuestionType(LinearLayout answerPan, EditText transEdit, Button comfirmBtn, TextView emptySpace) {
        if(contentType == CodeBook.TRAINING_CONTENT_TYPE.VALIDATION.getCode() || contentType == CodeBook.PRACTICE_CONTENT_TYPE.VA.getCode()){
            //hide the empty space and the text input
            emptySpace.setVisibility(View.GONE);
            // Setting INVISIBLE and a zero height keeps the field out of sight and collapses its
            // space; isShown then returns false, which the confirm handler relies on.
            transEdit.setVisibility(View.INVISIBLE);
            transEdit.setHeight(0);

            // Builds one button set per option, passing the index so each set knows which option
            // it judges.
            int li = optionList.size();
            for(int i=0; i<li; i++){
                GBBtnsStateManager.makeGoodBadBtns(activity, mode, optionList, answerPan, comfirmBtn, i);
            }
        }
    }

    private void setContentByMode(int mode, LinearLayout contentPan) {
        if(mode == TRAINING_MODE){
            setContentByQuestionType(contentPan);
        }else{
            setContentByValid(contentPan);
        }
    }

    private void setContentByValid(LinearLayout contentPan) {
        // Content is built from whichever parts are present: a text view if contentTxt is
        // non-empty, then an image view if contentImg is non-empty.
        if(contentTxt.length()>0){
            makeContentTV(contentPan);
        }
        if(contentImg.length()>0){
            makeContentIV(contentPan);
        }
    }

    private void setContentByQuestionType(LinearLayout contentPan) {
        //build the content view matching the question type
        if(contentType == CodeBook.TRAINING_CONTENT_TYPE.IMAGE.getCode()){

            // TEXT and VALIDATION questions both show text, IMAGE shows an image and AUDIO shows a
            // player; any other code adds no content view.
            makeContentIV(contentPan);
        }else if(contentType == CodeBook.TRAINING_CONTENT_TYPE.TEXT.getCode()){
            makeContentTV(contentPan);
        }else if(contentType == CodeBook.TRAINING_CONTENT_TYPE.VALIDATION.getCode()){
            makeContentTV(contentPan);
        }else if(contentType == CodeBook.TRAINING_CONTENT_TYPE.AUDIO.getCode()){
            makeContentAV(contentPan);
        }
    }

    private void makeContentTV(LinearLayout contentPan) {
        //make tv with params
        TextView contentTV = new TextView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // All content views get a full-width layout with a 10 dp bottom margin.
        params.setMargins(0, 0, 0, UIUtil.getDpToPix(activity, 10));
        contentTV.setLayoutParams(params);

        contentTV.setText(UIUtil.makeBold(contentTxt));
        contentTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentTV.setAutoLinkMask(Linkify.ALL);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // setTextIsSelectable exists only from Honeycomb on, so older devices skip it.
            contentTV.setTextIsSelectable(true);
        }

        if(mode == PRACTICE_MODE) {
            // The parser is built from the view after its text is set, and its parsed output
            // replaces that text in bold.
            parser = new UrlParser(contentTV);
            contentTV.setText(UIUtil.makeBold(parser.parseUrlfromString()));
        }

        contentPan.addView(contentTV);
    }

    private void makeContentIV(LinearLayout contentPan) {
        ImageView contentIV = new ImageView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, UIUtil.getDpToPix(activity, 10));
        contentIV.setLayoutParams(params);
        contentIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The false flag tells Universal Image Loader not to check the view's actual size, so the
        // listener below sizes the image itself.
        ImageAware imageAware = new ImageViewAware(contentIV, false);
        ImageLoader.getInstance().displayImage(contentImg, imageAware, getCustomImageLoader(params));
        contentPan.addView(contentIV);
    }

    private void makeContentAV(LinearLayout contentPan) {
        //make Audio view
        LinearLayout audioPan = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, UIUtil.getDpToPix(activity, 10));
        audioPan.setLayoutParams(params);
        AudioPlayerView audioPlayerView = new AudioPlayerView(activity, contentImg);
        audioPan.addView(audioPlayerView);
        contentPan.addView(audioPan);
    }

    private ImageLoadingListener getCustomImageLoader(final LinearLayout.LayoutParams params) {
        return new ImageLoadingListener() {

            @Override
            public void onLoadingCancelled(String arg0, View view) {
            }
            @Override
            public void onLoadingStarted(String arg0, View view) {
                // Marks the image area with a background colour while loading; a failed or
                // cancelled load changes nothing further.
                view.setBackgroundColor(getResources().getColor(R.color.white_pressed));
            }
            @Override
            public void onLoadingFailed(String src, View viewToSet, FailReason error) {

            }
            @Override
            public void onLoadingComplete(String src, View viewToSet, Bitmap loadedImage) {
                //establish width, height
                float width, height;
                // Both limits derive from screen width: on a 1080 px wide screen the image is
                // capped at 600 px wide and 480 px high.
                float maximumWidth = UIUtil.getScreenWidth(activity)*5/9;
                float maximumHeight = UIUtil.getScreenWidth(activity)*4/9;
                // With 600x480 caps, a 1200x600 image becomes 600x300 and a 1000x1000 image first
                // becomes 600x600, then 480x480 after the height cap.
                if(loadedImage.getWidth() > maximumWidth){
                    //set width = maximumWidth
                    width = maximumWidth;
                    height = ((float)loadedImage.getHeight() * maximumWidth / (float)loadedImage.getWidth());
                    if(height>maximumHeight){
                        height = maximumHeight;
                        width = ((float)loadedImage.getWidth() * maximumHeight / (float)loadedImage.getHeight());
                    }
                }else if(loadedImage.getHeight() > maximumHeight){
                    //set height
                    height = maximumHeight;
                    // Only the height is over the cap here: a 400x800 image becomes 480 high and
                    // 400*480/800 = 240 wide; images within both caps keep their raw size.
                    width = ((float)loadedImage.getWidth() * maximumHeight / (float)loadedImage.getHeight());
                }else{
                    //set raw size
                    width = (float)loadedImage.getWidth();
                    height = (float)loadedImage.getHeight();
                }

                // These params are the same object set on the ImageView in makeContentIV, so the
                // view takes the computed size.
                params.width = (int)width;
                params.height = (int)height;

                // The scaled copy is shown in place, while the full loaded bitmap goes to
                // LargeImageView for the tap-to-enlarge view.
                Bitmap resizedbitmap = Bitmap.createScaledBitmap(loadedImage, (int)width, (int)height, true);
                ((ImageView)viewToSet).setImageBitmap(resizedbitmap);

                final LargeImageView largeImageView = new LargeImageView(viewToSet);
                largeImageView.setImage(loadedImage);
                viewToSet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        largeImageView.show();
                    }
                });
            }
        };
    }

    private TextWatcher makeTransEditWatcher(final Button comfirmBtn, final EditText transEdit){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: it resets the background, then enables the button and
                // uses the app colour when text exists, or disables it and uses the disabled
                // colour when empty.
                comfirmBtn.setBackgroundResource(R.drawable.btn_custom_torberex_round);
                if(transEdit.getText().toString().length() > 0){
                    comfirmBtn.setEnabled(true);
                    comfirmBtn.setTextColor(activity.getResources().getColor(R.color.torberex));
                }else{
                    comfirmBtn.setEnabled(false);
                    comfirmBtn.setTextColor(activity.getResources().getColor(R.color.btn_disable));
                }
            }
        };
    }
    private View.OnClickListener getAnsPanListener(final EditText transEdit) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transEdit.requestFocus();
                openKeyboard(transEdit);
            }
        };
    }

    /**
     * SHOW_FORCED keeps the keyboard open even though it was opened by a tap on the panel rather
     * than on the field.
     */
    private void openKeyboard(EditText transEdit) {
        ((InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(transEdit, InputMethodManager.SHOW_FORCED);
    }
    private void closeKeyBoard(EditText transEdit){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding needs the field's window token; flag 0 applies no extra conditions.
        imm.hideSoftInputFromWindow(transEdit.getWindowToken(), 0);
    }
    public void progressOn(ProgressBar progress) {
        // Both progress helpers ignore a null bar, so the page works without one.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    public void progressOff(ProgressBar progress) {
        if (progress != null) {
            progress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Lets the host check whether this exercise has received a successful answer reply.
     */
    public boolean isDone(){
        return this.isDone;
    }
}
