package com.torberex.app.ui.event;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.media.ImageItem;
import com.torberex.app.ui.common.media.MediaFactory;

/**
 * 웹 이벤트를 표시하는 Fragment의 Layout 이다.
 */
public class AbsEventView extends LinearLayout {
	@SuppressWarnings("unused")
	private static final String TAG = AbsEventView.class.getSimpleName();
	
	/**
	 * These fields are public, so callers can change these views directly as well as through the
	 * setters below.
	 */
	public RelativeLayout topRL;
	public RelativeLayout dateRL;
	
	public LinearLayout topLL;
	
	public LinearLayout midLL;
	
	public ProgressBar loading;
	public Button dontSeeBtn;
	public Button dontSeeBottomBtn;
	public Button closeBtn;
	public Button applyBtn;
	
	public TextView periodTV;
	
	public TextView guideTitleTV;	
	public TextView guideContentTV;	
	public TextView guideEtcTV;	
	
	public TextView applyTitleTV;	
	public TextView precautionTV;  	//유의사항을 표시하는 곳이다.
	
	public LinearLayout selLangPan;	//언어 종류를 선택하는 레이아웃이다.
    private LinearLayout optionPan;
    private FrameLayout infoPan;
    private RadioGroup sexRadioGroup;
    private RadioGroup radio1Group;
	
	/**
	 * The layout dialog_event is inflated directly into this view, so every findViewById below
	 * searches it. Each id must exist there, or later calls fail on null.
	 */
	public AbsEventView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.dialog_event, this, true);
	
		topRL = (RelativeLayout)findViewById(R.id.eventTopRL);		
		dateRL = (RelativeLayout)findViewById(R.id.eventTopDateRL);
		
		topLL = (LinearLayout)findViewById(R.id.eventTopLL);
		
		midLL = (LinearLayout)findViewById(R.id.eventMidLL);

        // 언어 종류를 선택하는 부분이다.
        selLangPan = (LinearLayout) findViewById(R.id.event_lang_pan);
        optionPan = (LinearLayout) findViewById(R.id.event_option_pan);
        infoPan = (FrameLayout) findViewById(R.id.event_info_pan);

        sexRadioGroup = (RadioGroup) findViewById(R.id.event_sex_radio);
        radio1Group = (RadioGroup)findViewById(R.id.event_row_1_group);
        // No age is selected at first, so getSelAge returns null until the user picks one.
        radio1Group.clearCheck();
		
		loading = (ProgressBar)findViewById(R.id.eventPb);
		dontSeeBtn = (Button)findViewById(R.id.eventDontSee);
		dontSeeBottomBtn = (Button)findViewById(R.id.eventDontSeeBottom);
		closeBtn = (Button)findViewById(R.id.eventClose);
		applyBtn = (Button)findViewById(R.id.event_apply_btn);
		
		periodTV = (TextView)findViewById(R.id.eventDate);
		
		guideTitleTV = (TextView)findViewById(R.id.eventGuideTitle);
		guideContentTV = (TextView)findViewById(R.id.eventGuideContent);		
		guideEtcTV = (TextView)findViewById(R.id.eventGuideEtc);		
		
		applyTitleTV = (TextView)findViewById(R.id.event_lang_title);

		
		precautionTV = (TextView)findViewById(R.id.eventPrecautions);
	}

	/**
	 * 유저가 입력한 성별 값을 반환한다.
	 * @return 유저가 입력한 성별 값
	 */
	public String getSelSex() {
		// This returns "M" or "F", or null when neither button is checked.
		if(sexRadioGroup.getCheckedRadioButtonId() == R.id.male_radio) {
			return "M";
		} else if(sexRadioGroup.getCheckedRadioButtonId() == R.id.female_radio) {
			return "F";
		}
		
		return null;
	}

    /**
     * 유저가 입력한 나이대를 반환한다.
     * @return 유저가 입력한 나이대
     */
    public String getSelAge() {
        // This returns the decade as "10" through "50", where the last choice is labelled as 50 or
        // older. It returns null when nothing is checked.
        String ageType = null;
        if(radio1Group.getCheckedRadioButtonId() == R.id.age_10_radio) {
            ageType = "10";
        } else if(radio1Group.getCheckedRadioButtonId() == R.id.age_20_radio) {
            ageType = "20";
        } else if(radio1Group.getCheckedRadioButtonId() == R.id.age_30_radio) {
            ageType = "30";
        } else if(radio1Group.getCheckedRadioButtonId() == R.id.age_40_radio) {
            ageType = "40";
        } else if(radio1Group.getCheckedRadioButtonId() == R.id.age_50_radio) {
            ageType = "50";
        }

        return ageType;
    }

    /**
     * 유저가 약관에 동의했는가?
     */
    public boolean agreed() {
        CheckBox agreeCB = (CheckBox)findViewById(R.id.event_agree_radio);
        return agreeCB.isChecked();
    }

    /**
     * langCode must not be null. "es", "fr" and "ru" match case-insensitively, and any other code
     * gets the English labels. The consent text always comes from AppGlobalContainer.
     */
    public void setLangSet(String langCode) {
        String sexTitle;
        String male;
        String female;
        String ageTitle;
        String age10;
        String age20;
        String age30;
        String age40;
        String age50;

        if(langCode.equalsIgnoreCase("es")) {
            sexTitle = "SEXO :";
            male = "Hombre";
            female = "Mujer";
            ageTitle = "EDAD :";
            age10 = "Entre 10 a 19 años";
            age20 = "Entre 20 a 29 años";
            age30 = "Entre 30 a 39 años";
            age40 = "Entre 40 a 49 años";
            age50 = "De 50 años a más";
        } else if(langCode.equalsIgnoreCase("fr")) {
            sexTitle = "sex :";
            male = "homme";
            female = "femme";
            ageTitle = "âge :";
            age10 = "entre 10 et 19ans";
            age20 = "entre 20 et 29ans";
            age30 = "entre 30 et 39ans";
            age40 = "entre 40 et 49ans";
            age50 = "50 ans ou plus";
        } else if(langCode.equalsIgnoreCase("ru")) {
            sexTitle = "ПОЛ :";
            male = "мужской";
            female = "женский";
            ageTitle = "Возраст :";
            age10 = "от 10 до 20 лет";
            age20 = "от 20 до 30 лет";
            age30 = "от 30 до 40 лет";
            age40 = "от 40 до 50 лет";
            age50 = "50 и старше";
        } else {
            sexTitle = "SEX :";
            male = "Male";
            female = "Female";
            ageTitle = "AGE :";
            age10 = "teens";
            age20 = "20s";
            age30 = "30s";
            age40 = "40s";
            age50 = "50s or older";
        }

        ((TextView)findViewById(R.id.event_sex_title)).setText(sexTitle);
        ((TextView)findViewById(R.id.male_radio)).setText(male);
        ((TextView)findViewById(R.id.female_radio)).setText(female);

        ((TextView)findViewById(R.id.event_age_title)).setText(ageTitle);
        ((TextView)findViewById(R.id.age_10_radio)).setText(age10);
        ((TextView)findViewById(R.id.age_20_radio)).setText(age20);
        ((TextView)findViewById(R.id.age_30_radio)).setText(age30);
        ((TextView)findViewById(R.id.age_40_radio)).setText(age40);
        ((TextView)findViewById(R.id.age_50_radio)).setText(age50);

        ((TextView)findViewById(R.id.event_agree_txt)).setText(AppGlobalContainer.getLangSet("agree_use_myinfo"));
    }

    /**
	 * 웹 이벤트 상단 이미지를 세팅한다.
	 * @param imageItem 웹 이벤트 상단 이미지
	 */
	public void setTopImage(ImageItem imageItem) {
		// Each call adds another ImageView. Inserting it at index 0 keeps it above anything
		// already in topLL.
		ImageView iv = new ImageView(getContext());
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, 
				FrameLayout.LayoutParams.WRAP_CONTENT);
		iv.setLayoutParams(lp);		
		
		topLL.addView(iv, 0);
		
		// The blue background shows wherever the loaded image does not cover the view.
		iv.setBackgroundColor(Color.BLUE);
		
		// getWidth() is 0 until this view has been laid out, so the width passed depends on when
		// this is called.
		MediaFactory.loadImage(getContext(), iv, getWidth(), imageItem.getMediaUrl(), true);
	}

    /**
     * 번역만 할 수 있는지, 번역 요청도 할 수 있는지에 대한 설정을 한다.
     * @param shudRead 번역만 할 수 있는지 여부
     */
    public void setReadTrMode(boolean shudRead) {
        // Exactly one of the two panels is visible: true shows optionPan and false shows
        // selLangPan.
        if(shudRead) {
            optionPan.setVisibility(VISIBLE);
            selLangPan.setVisibility(GONE);
        } else {
            optionPan.setVisibility(GONE);
            selLangPan.setVisibility(VISIBLE);
        }
    }
	
	/**
	 * topLL LinearLayout에 view를 추가한다.
	 * @param view topLL LinearLayout에 추가할 view
	 */
	public void addViewToTopLL(View view) {
		topLL.addView(view);
	}
	
	/**
	 * midLL LinearLayout에 view를 추가한다.
	 * @param view midLL LinearLayout에 추가할 view
	 */
	public void addViewToMid(View view) {
		midLL.addView(view);
	}
	
	/**
	 * topRL RelativeLayout에 view를 추가한다.
	 * @param view topRL RelativeLayout에 추가할 view
	 */
	public void addViewToTopRL(View view) {
		topRL.addView(view);
	}
	
	/**
	 * dateRL RelativeLayout에 view를 추가한다.
	 * @param view dateRL RelativeLayout에 추가할 view
	 */
	public void addViewToDateRL(View view) {
		dateRL.addView(view);
	}	
	
	/**
	 * 이벤트 기간을 세팅한다.
	 * @param peroid 이벤트 기간
	 */
	public void setPeriodTVAttr(String peroid) {
		periodTV.setText(peroid);
	}	
	
	/**
	 * 이벤트 가이드 TV 속성을 세팅한다.
	 * @param title 이벤트 가이드 제목
	 * @param content 이벤트 가이드 컨텐츠
	 * @param etc 이벤트 가이드 추가 설명
	 */
	public void setGuideAttr(String title, String content, String etc) {
		guideTitleTV.setText(title);
		guideContentTV.setText(content);
		
		// A null etc hides the line. A later non-null call sets the text and shows the line
		// again.
		if(etc == null) {
			guideEtcTV.setVisibility(GONE);
		} else {
			guideEtcTV.setText(etc);
			guideEtcTV.setVisibility(VISIBLE);
		}
	}	
	
	/**
	 * 참여하기 버튼의 속성을 세팅한다.
	 * @param applyStr 참여하기 버튼의 제목
	 * @param listener 참여하기 버튼 클릭 리스너
	 */
	public void setApplyBtnAttr(String applyStr, OnClickListener listener) {
		applyBtn.setText(applyStr);
		applyBtn.setOnClickListener(listener);
	}		
	
	/**
	 * 참여하기 버튼의 속성을 세팅한다.
	 * @param enable 참여 가능 여부
	 * @param text 참여하기 버튼의 제목
	 */
	public void setApplyBtnEnable(boolean enable, String text) {		
		applyBtn.setEnabled(enable);
		
		// The text is replaced only when disabling. Enabling keeps whatever label is already
		// there.
		if(!enable) {
			applyBtn.setText(text);;
		}
	}	

	/**
	 * 신청하기 TV 속성을 세팅한다.
	 * @param applyTitle 신청하기 TV 제목
	 */
	public void setApplyTitleTVAttr(String applyTitle) {
		applyTitleTV.setText(applyTitle);
	}		
	
	/**
	 * 영어 필수 요청 텍스트 뷰의 속성을 세팅한다.
	 * @param precaution 영어 필수 요청 텍스트 뷰 속성
	 */
	public void setPrecautionTVAttr(String precaution) {
		precautionTV.setText(precaution);
	}	
	
	/**
	 * selLangPan 레이아웃에 JoinLanguageView를 추가한다.
	 * @param joinLanguageView selLangPan 레이아웃에 넣을 JoinLanguageView
	 */
	public void addJoinLangView(JoinLanguageView joinLanguageView) {
		selLangPan.addView(joinLanguageView);		
	}
	
	/**
	 * '다시보지 않기' 버튼들의 속성을 세팅한다.
	 * @param dontsee '다시보지 않기' 버튼들의 제목
	 * @param listener '다시보지 않기' 버튼들의 클릭 리스너
	 */
	public void setDontSeeBtnsAttr(String dontsee, OnClickListener listener) {
		// One underlined string, spanning its full length, is shared by both buttons. Both buttons
		// also get the same listener and are made visible.
		SpannableString donSeeSS = new SpannableString(dontsee);
		donSeeSS.setSpan(new UnderlineSpan(), 0, donSeeSS.length(), 0);			
		dontSeeBtn.setText(donSeeSS);
		dontSeeBtn.setVisibility(VISIBLE);
		dontSeeBottomBtn.setText(donSeeSS);
		dontSeeBtn.setOnClickListener(listener);
		dontSeeBottomBtn.setVisibility(VISIBLE);
		dontSeeBottomBtn.setOnClickListener(listener);		
	}		
	
	/**
	 * '닫기' 버튼의 속성을 세팅한다.
	 * @param listener '닫기' 버튼의 클릭 리스너
	 */
	public void setCloseBtnAttr(OnClickListener listener) {
		// The close button is shown at the same time its listener is set.
		closeBtn.setVisibility(VISIBLE);
		closeBtn.setOnClickListener(listener);
	}			
	
	/**
	 * 로딩을 세팅한다.
	 * @param visible 로딩 여부
	 */
	public void setLoading(boolean visible) {
		if(visible) {
			loading.setVisibility(VISIBLE);
		} else {
			loading.setVisibility(GONE);
		}
	}	
	
	/**
	 * 정보 표시 레이아웃 여부를 세팅한다.
	 * @param visible 정보 표시 레이아웃 여부
	 */
	public void setVisibleInfoPan(boolean visible) {
		if(visible) {
            infoPan.setVisibility(VISIBLE);
		} else {
            infoPan.setVisibility(GONE);
		}
	}		
	
	/**
	 * 포인트 정보 표시 레이아웃 여부를 세팅한다.
	 * @param visible 포인트 정보 표시 레이아웃 여부
	 */
	public void setVisiblePointTxt(boolean visible) {
		// This toggles periodTV, the same view that setPeriodTVAttr fills, not a separate point
		// view.
		if(visible) {
			periodTV.setVisibility(VISIBLE);
		} else {
			periodTV.setVisibility(GONE);
		}
	}				
	
}
