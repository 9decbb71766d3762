/*
 * Shows one training question: its content (text, image or audio), the source and target
 * languages, and an answer area that is either a text box or per-option good/bad buttons.
 * initViews must run before onCreateView, because view creation reads the content type, language
 * ids, option list and answer manager that initViews stores. Tapping the confirm button sends the
 * answer through ExerciseController. A successful reply marks the question done and passes the
 * reply to TrainingAnswerManager along with the activity-owned views it updates. The inflated
 * ScrollView is kept in a field, so later onCreateView calls reattach it instead of building it
 * again.
 */
package com.torberex.app.ui.request.training;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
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
import com.torberex.app.api.ExerciseController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.manager.TrainingAnswerManager;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.Reward;
import com.torberex.app.model.Training;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.UrlParser;
import com.torberex.app.widgets.AudioPlayerView;
import com.torberex.app.widgets.GoodBadStateManager;
import com.torberex.app.widgets.ZoomInImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class TranslationFragment extends Fragment {
    private static final String TAG = "TranslationFragment";

    public static final int TRAINING_MODE = 0;
    public static final int PRACTICE_MODE = 1;

    /**
     * Chooses between setContentByQuestionType and setContentByValid, and confirm only sends a
     * request in TRAINING_MODE; initViews always resets it to TRAINING_MODE.
     */
    private int mode = TRAINING_MODE;

    /**
     * Becomes true only when the confirm request gets a successful response, and isDone() exposes
     * it; an error response leaves it false.
     */
    private boolean isDone = false;

    private UrlParser parser;

    // 컨텐츠에서 입력에 따라 버튼에 생긴 변화
    private GoodBadStateManager GBBtnsStateManager;

    private Activity activity;

    private CustomExViewPager viewPager;
    /**
     * Holds the Training passed to initViews, typed as Object, and is cast back to Training when
     * confirm sends the answer.
     */
    private Object model;
    private LinearLayout midPan;
    private ScrollView mainSrollView;

    // 타이핑하면서 업데이트 될 도스트 메시지(문구)
    private TextView bottomAlertTxt;
    private ProgressBar progress;
    // 상단바의 포인트
    private TextView totalPointTxt;
    // 경우에 따라 토스트로 뜨는 코인
    private ImageView coinImg;

    private String contentTxt;
    /**
     * For AUDIO questions this holds the audio URL that makeContentAV passes to AudioPlayerView,
     * not an image; it is only set for AUDIO and IMAGE types.
     */
    private String contentImg;
    private String contentAudio;
    private int contentType;
    /**
     * Only set for VALIDATION questions; setAnswerByQuestionType builds one good/bad button pair
     * per entry.
     */
    private List<String> optionList;
    // 정답 후 점수 처리를 담당
    private TrainingAnswerManager trainingAnsProcessor;
    // reward point
    private int rewardPoint;
    private int srcLangId;
    private int dstLangId;

    /**
     * Takes views owned by the host activity so the answer manager can update the shared score,
     * coin and alert widgets. Must be called before the fragment's view is created.
     */
    public void initViews(AppCompatActivity activity, LinearLayout midPan, CustomExViewPager viewPager, ImageView coinImg,
                          TextView totalPointTxt, TextView bottomAlertTxt, ProgressBar progress, Training training, Reward reward) {
        mode = TRAINING_MODE;
        this.activity = activity;
        this.midPan = midPan;
        this.viewPager = viewPager;
        this.totalPointTxt = totalPointTxt;
        this.bottomAlertTxt = bottomAlertTxt;
        this.coinImg = coinImg;
        this.progress = progress;
        this.model = training;
        this.rewardPoint = reward.getTrPoints();
        srcLangId = training.getSrclangId();
        dstLangId = training.getDstLangId();
        contentTxt = training.getTrContent();
        contentType = training.getQuestionType().getCode();

        // 컨텐츠가 이미지 또는 오디오일 경우
        if (contentType == Training.TYPE.AUDIO.getCode() || contentType == Training.TYPE.IMAGE.getCode()) {
            contentImg = training.getContentUrl();
        }
        // 컨텐츠의 두개부분중 위가 regular 텍스트이고 아래가 Bad, Good 버튼일 경우
        else if (contentType == Training.TYPE.VALIDATION.getCode()) {
            optionList = training.getUserOptions();
            GBBtnsStateManager = new GoodBadStateManager();
            GBBtnsStateManager.initStringList(optionList);
        }
        // Built last so it receives the reward points read above.
        trainingAnsProcessor = new TrainingAnswerManager(activity, viewPager, training, rewardPoint);
    }

    /**
     * A View can have only one parent, and adding it to a new container while it is still attached
     * throws IllegalStateException. That is why a cached view is first removed from its old
     * parent. Returning the cached view keeps typed text and button state when the pager recreates
     * the page.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 이미 만들어진 뷰는 기존 부모에서 떼어내 재사용
        if(mainSrollView != null) {
            ViewParent parent = mainSrollView.getParent();
            if(parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mainSrollView);
            }
            return mainSrollView;
        }else {
            // Inflate the layout for this fragment
            mainSrollView = (ScrollView) inflater.inflate(R.layout.view_training_tr, container, false);

            // Training 결과창에서 사용하게 될 판넬들
            TextView exercisePointTxt = (TextView) mainSrollView.findViewById(R.id.txt_exercise_point);
            // exercisePointTxt is looked up but not used in this method.
            TextView flagFromTxt = (TextView) mainSrollView.findViewById(R.id.txt_flag_from);
            TextView flagToTxt = (TextView) mainSrollView.findViewById(R.id.txt_flag_to);
            ImageView flagFromIV = (ImageView) mainSrollView.findViewById(R.id.iv_flag_from);
            final Button comfirmBtn = (Button) mainSrollView.findViewById(R.id.btn_exercise_ok);
            ImageView flagToIV = (ImageView) mainSrollView.findViewById(R.id.iv_flag_to);
            LinearLayout contentPan = (LinearLayout) mainSrollView.findViewById(R.id.pan_content);
            final LinearLayout answerPan = (LinearLayout) mainSrollView.findViewById(R.id.pan_answer);
            final EditText transEdit = (EditText) mainSrollView.findViewById(R.id.editTxt_exercise);
            TextView emptySpace = (TextView) mainSrollView.findViewById(R.id.emptySpace_exercise);

            // 컨텐츠 판넬
            setContentByMode(mode, contentPan);

            // 언어 설정
            flagFromTxt.setText(AppGlobalContainer.getLangItemById(srcLangId).getOrigin());
            flagToTxt.setText(AppGlobalContainer.getLangItemById(dstLangId).getOrigin());
            // 국가  플래그
            flagFromIV.setBackgroundResource(FlagData.getImageResource(getActivity(), srcLangId));
            flagToIV.setBackgroundResource(FlagData.getImageResource(getActivity(), dstLangId));
            transEdit.setHint(AppGlobalContainer.getLangSet("input_text"));
            // 컨텐츠 타입에 따라 답변 판넬 구성
            setAnswerByQuestionType(answerPan, transEdit, comfirmBtn, emptySpace);
            // 번역 타입 일 경우
            if (contentType != Training.TYPE.VALIDATION.getCode())
                answerPan.setOnClickListener(getAnsPanListener(transEdit));

            transEdit.addTextChangedListener(makeTransEditWatcher(comfirmBtn, transEdit));
            // Starts disabled; for text answers the TextWatcher enables it once the box has any
            // character. For validation the button is handed to
            // GoodBadStateManager.makeGoodBadBtns instead.
            comfirmBtn.setEnabled(false);
            comfirmBtn.setOnClickListener(getComfirmBtnListener(comfirmBtn, answerPan, transEdit));
            return mainSrollView;
        }
    }

    /**
     * Two guards run before any request: an empty text box (checked only while the box is shown,
     * so validation questions skip it) and unanswered validation options. Each guard shows a toast
     * and returns before the progress bar appears.
     */
    private View.OnClickListener getComfirmBtnListener(final Button comfirmBtn, final LinearLayout answerPan, final EditText transEdit) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // writeDocument 입력이 없을 경우
                if (transEdit.isShown() && transEdit.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(activity, "Please writeDocument your translation!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 밸라데이셕시에 답 선택이 안된 경우
                if(contentType == Training.TYPE.VALIDATION.getCode() && !GBBtnsStateManager.isAllAnswerChecked()) {
                    Toast.makeText(activity, AppGlobalContainer.getLangSet("validation_not_fin"), Toast.LENGTH_SHORT).show();
                    return;
                }
                progressOn(progress);
                Response.Listener<String> listener = getComfirmListener(answerPan, transEdit, comfirmBtn);
                Response.ErrorListener errorListener = getComfirmErrorListener();

                // The progress bar is already visible here, and a request is only sent in
                // TRAINING_MODE.
                if (mode == TRAINING_MODE) {
                    Training trainingItem = (Training) model;
                    // Validation questions send the list of chosen option answers; every other
                    // type sends the raw typed text, including surrounding whitespace.
                    if (contentType == Training.TYPE.VALIDATION.getCode())
                        ExerciseController.checkMyTranstlation(activity, listener, errorListener, trainingItem.getId(), GBBtnsStateManager.getOptionAnswerList());
                    else
                        ExerciseController.checkMyTranstlation(activity, listener, errorListener, trainingItem.getId(), transEdit.getText().toString());
                }
            }
        };
    }

    /**
     * On success the question counts as done even before TrainingAnswerManager judges the answer;
     * grading and all view updates are delegated to checkMyAnswer.
     */
    private Response.Listener<String> getComfirmListener(final LinearLayout answerPan, final EditText transEdit, final Button comfirmBtn) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // 퀘스쳔이 끝에 도달했으므로 true로 설정
                isDone = true;
                // 돌아가던 프로그레바 끄기
                progressOff(progress);

                trainingAnsProcessor.checkMyAnswer(contentType, response, midPan, mainSrollView, answerPan, transEdit, comfirmBtn,
                        totalPointTxt, bottomAlertTxt, coinImg);
            }
        };
    }

    /**
     * An error only hides the progress bar; isDone stays false and the inputs are left unchanged,
     * so confirm can be pressed again.
     */
    private Response.ErrorListener getComfirmErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressOff(progress);
            }
        };
    }

    /**
     * Only VALIDATION changes the default layout. The text box is made INVISIBLE and also given
     * zero height, because INVISIBLE alone would still reserve its space. Other types keep the
     * inflated text box.
     */
    private void setAnswerByQuestionType(LinearLayout answerPan, EditText transEdit, Button comfirmBtn, TextView emptySpace) {
        // 불량 확인 타입일 경우
        if (contentType == Training.TYPE.VALIDATION.getCode()) {
            emptySpace.setVisibility(View.GONE);
            transEdit.setVisibility(View.INVISIBLE);
            transEdit.setHeight(0);

            int optionCount = optionList.size();
            // The index i tells GoodBadStateManager which option the new button pair belongs to;
            // with an empty option list no buttons are made.
            for (int i = 0; i < optionCount; i++) {
                GBBtnsStateManager.makeGoodBadBtns(activity, mode, optionList, answerPan, comfirmBtn, i);
            }
        }
    }

    /**
     * The mode parameter shadows the field; onCreateView passes the field itself.
     */
    private void setContentByMode(int mode, LinearLayout contentPan) {
        if (mode == TRAINING_MODE)
            setContentByQuestionType(contentPan);
        else
            setContentByValid(contentPan);
    }

    // 연습 온라인 모드용
    private void setContentByValid(LinearLayout contentPan) {
        // Practice content may have text, an image or both, and each part is added only when its
        // string is non-empty.
        if (contentTxt.length() > 0)
            makeContentTV(contentPan);
        if (contentImg.length() > 0)
            makeContentIV(contentPan);
    }

    /**
     * TEXT and VALIDATION both show the text view, IMAGE the image and AUDIO the player; any other
     * code adds nothing to the panel.
     */
    private void setContentByQuestionType(LinearLayout contentPan) {
        if (contentType == Training.TYPE.IMAGE.getCode()) {
            makeContentIV(contentPan);
        } else if (contentType == Training.TYPE.TEXT.getCode()) {
            makeContentTV(contentPan);
        } else if (contentType == Training.TYPE.VALIDATION.getCode()) {
            makeContentTV(contentPan);
        } else if (contentType == Training.TYPE.AUDIO.getCode()) {
            makeContentAV(contentPan);
        }
    }

    private void makeContentTV(LinearLayout contentPan) {
        TextView contentTV = new TextView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each content view gets a 10dp bottom margin so stacked text and image parts are spaced
        // apart.
        params.setMargins(0, 0, 0, UIUtil.getDpToPix(activity, 10));
        contentTV.setLayoutParams(params);
        contentTV.setText(UIUtil.makeBold(contentTxt));
        contentTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Linkify.ALL turns web addresses, emails, phone numbers and map addresses in the content
        // into tappable links.
        contentTV.setAutoLinkMask(Linkify.ALL);
        // setTextIsSelectable only exists from API 11 (HONEYCOMB), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            contentTV.setTextIsSelectable(true);

        // 연습 모드일 경우 트레이닝 컨텐츠에서 추출한 주소가 있으면 보여준다
        if (mode == PRACTICE_MODE) {
            parser = new UrlParser(contentTV);
            contentTV.setText(UIUtil.makeBold(parser.parseUrlfromString()));
        }
        contentPan.addView(contentTV);
    }

    private void makeContentIV(LinearLayout contentPan) {
        final ImageView contentIV = new ImageView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, UIUtil.getDpToPix(activity, 10));
        contentIV.setLayoutParams(params);
        // 이미지 설정
        contentIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image loads asynchronously, and the listener resizes it once the bitmap arrives.
        // params is the same object set on the view, so the listener can change its size in place.
        ImageAware imageAware = new ImageViewAware(contentIV, false);
        ImageLoader.getInstance().displayImage(contentImg, imageAware, getCustomImageLoader(params));

        contentPan.addView(contentIV);
    }

    private void makeContentAV(LinearLayout contentPan) {
        LinearLayout audioPan = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, UIUtil.getDpToPix(activity, 10));
        audioPan.setLayoutParams(params);

        AudioPlayerView audioPlayerView = new AudioPlayerView(activity, contentImg);

        audioPan.addView(audioPlayerView);
        contentPan.addView(audioPan);
    }

    // 커스텀 이미지 로더
    private ImageLoadingListener getCustomImageLoader(final LinearLayout.LayoutParams params) {
        return new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                view.setBackgroundColor(getResources().getColor(R.color.white_pressed));
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                float finalWidth = 0;
                float finalHeight = 0;
                // The image is fitted inside a box 5/9 by 4/9 of the screen width, keeping its
                // aspect ratio and never enlarging it. With a 1080 px screen the box is 600 by
                // 480.
                float ivWidth = UIUtil.getScreenWidth(activity) * 5 / 9;
                float ivHeight = UIUtil.getScreenWidth(activity) * 4 / 9;

                // Example: a 1200x800 bitmap is wider than 600, so it becomes 600 wide and
                // 800*600/1200 = 400 high, which fits. A 900x900 bitmap would first become
                // 600x600, then be capped to 480 high and 900*480/900 = 480 wide.
                if (loadedImage.getWidth() > ivWidth) {
                    finalWidth = ivWidth;
                    finalHeight = (loadedImage.getHeight() * ivWidth / loadedImage.getWidth());

                    if (finalHeight > ivHeight) {
                        finalHeight = ivHeight;
                        finalWidth = (loadedImage.getWidth() * ivHeight / loadedImage.getHeight());
                    }
                } else {
                    // Example: a 300x700 bitmap fits the width but exceeds 480 in height, so it
                    // becomes 480 high and 300*480/700 ≈ 205 wide after the int cast; a 200x100
                    // bitmap is kept as is.
                    if (loadedImage.getHeight() > ivHeight) {
                        finalHeight = ivHeight;
                        finalWidth = (loadedImage.getWidth() * ivHeight / loadedImage.getHeight());
                    } else {
                        finalWidth = loadedImage.getWidth();
                        finalHeight = loadedImage.getHeight();
                    }
                }

                // Changing the width and height on the params already attached to the view resizes
                // it to match the scaled bitmap at its next layout.
                params.width = (int) finalWidth;
                params.height = (int) finalHeight;

                Bitmap resizedbitmap = Bitmap.createScaledBitmap(loadedImage, (int) finalWidth, (int) finalHeight, true);
                ((ImageView) view).setImageBitmap(resizedbitmap);
                // The zoom view gets the original full-size bitmap, while the inline view shows
                // the scaled copy; tapping the image opens the zoom.
                final ZoomInImageView zoomInImageView = new ZoomInImageView(view, true);
                zoomInImageView.setBitmapImage(loadedImage);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zoomInImageView.show();
                    }
                });
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        };
    }

    /**
     * Only afterTextChanged acts. It resets the button background on every edit, then enables it
     * with the brand color while any text exists, and disables it with the gray color when the box
     * is empty. A single space counts as text here.
     */
    private TextWatcher makeTransEditWatcher(final Button comfirmBtn, final EditText transEdit) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Guards against the watcher firing before initViews has set the activity.
                if (activity == null || comfirmBtn == null) return;
                comfirmBtn.setBackgroundResource(R.drawable.btn_custom_torberex_round);

                if (transEdit.getText().toString().length() > 0) {
                    comfirmBtn.setEnabled(true);
                    comfirmBtn.setTextColor(activity.getResources().getColor(R.color.torberex));
                } else {
                    comfirmBtn.setEnabled(false);
                    comfirmBtn.setTextColor(activity.getResources().getColor(R.color.btn_gray_disable));
                }
            }
        };
    }

    /**
     * Lets a tap anywhere on the answer panel focus the text box and force the soft keyboard open.
     */
    private View.OnClickListener getAnsPanListener(final EditText transEdit) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transEdit.requestFocus();
                openKeyboard(transEdit);
            }
        };
    }

    private void openKeyboard(EditText transEdit) {
        if (activity != null) {
            InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example by
            // closeKeyBoard.
            keyboard.showSoftInput(transEdit, InputMethodManager.SHOW_FORCED);
        }
    }

    private void closeKeyBoard(EditText transEdit) {
        // 키보드가 열려있을 경우 강제로 닫아 줌
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Hiding uses the text box's window token with no flags, so the keyboard closes
            // whichever way it was opened.
            imm.hideSoftInputFromWindow(transEdit.getWindowToken(), 0);  //키보드 내리기
        }
    }

    /**
     * Both progress helpers ignore a null bar; progressOff uses INVISIBLE so the bar keeps its
     * layout space.
     */
    public void progressOn(ProgressBar progress) {
        if (progress != null)
            progress.setVisibility(View.VISIBLE);
    }

    public void progressOff(ProgressBar progress) {
        if (progress != null)
            progress.setVisibility(View.INVISIBLE);
    }

    /**
     * Lets the host check whether a successful answer response has arrived for this page.
     */
    public boolean isDone() {
        return isDone;
    }

    /**
     * Returns the Training from initViews as a plain Object; callers must cast it.
     */
    public Object getModel() {
        return model;
    }

}
