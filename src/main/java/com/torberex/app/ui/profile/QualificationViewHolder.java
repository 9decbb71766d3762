/*
 * Renders the qualification section of a profile: specialities as chips, daily capacity,
 * certifications, overseas experience, education and skills. bind fills each section from the
 * Profile and its ProTranslator, clearing the dynamic containers first because the holder is
 * reused for other profiles. Each list section gets one row per entry from createQualificationRow,
 * or a fresh "no_info" text from createEmptyView when its list is empty. Section titles are set
 * once in the constructor since they don't depend on the profile, and the edit action opens the
 * pro-profile editing screen.
 */
package com.torberex.app.ui.profile;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.LoginNavigator;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.util.StringUtils;
import com.torberex.app.constants.RequestCodes;
import com.torberex.app.network.model.Field;
import com.torberex.app.network.model.ProAbroad;
import com.torberex.app.network.model.ProCertification;
import com.torberex.app.network.model.ProEducation;
import com.torberex.app.network.model.ProTranslator;
import com.torberex.app.network.model.Profile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.widgets.AutoLinearLayout;
import com.torberex.app.widgets.ProfileSubTitle;

import java.util.ArrayList;

public class QualificationViewHolder extends ProfileSectionViewHolder {

    // Speciality
    @BindView LinearLayout specialityRootPan;
    @BindView ProfileSubTitle specialityTitleTxt;
    /**
     * Holds the speciality chips; emptied and refilled on every bind.
     */
    @BindView AutoLinearLayout specialityPan;

    // Daily Capacity
    @BindView LinearLayout dailyCapacityRootPan;
    @BindView ProfileSubTitle dailyCapacityTitleTxt;
    @BindView LinearLayout dailyCapacityPan;
    @BindView TextView dailyCapacityTimeTxt;
    /**
     * Shows the formatted daily word count followed by the "words_per_day" text.
     */
    @BindView TextView dailyCapacityWordsTxt;

    // Certification And Scores
    @BindView LinearLayout certificationRootPan;
    @BindView ProfileSubTitle certificationTitleTxt;
    /**
     * Receives one row per certification that has any non-empty text.
     */
    @BindView LinearLayout certificationPan;

    // Overseas Experience
    @BindView LinearLayout experienceRootPan;
    @BindView ProfileSubTitle experienceTitleTxt;
    @BindView LinearLayout experiencePan;

    // Education
    @BindView LinearLayout educationRootPan;
    @BindView ProfileSubTitle educationTitleTxt;
    @BindView LinearLayout educationPan;

    // Skills
    @BindView LinearLayout skillRootPan;
    @BindView ProfileSubTitle skillTitleTxt;
    /**
     * Its color and size switch with whether a skill is set, not only its text.
     */
    @BindView TextView skillTxt;

    /**
     * General "no_info" text, hidden as soon as a non-null profile is bound.
     */
    @BindView TextView emptyTxt;

    /**
     * Fields are bound from itemView before the titles below are set on them.
     */
    public QualificationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        specialityTitleTxt.setTitle(LangSet.getInstance().get("spcls"));
        dailyCapacityTitleTxt.setTitle(LangSet.getInstance().get("daily_capacity"));
        certificationTitleTxt.setTitle(LangSet.getInstance().get("cert_and_scores"));
        experienceTitleTxt.setTitle(LangSet.getInstance().get("overseas_exp"));
        educationTitleTxt.setTitle(LangSet.getInstance().get("education"));
        skillTitleTxt.setTitle(LangSet.getInstance().get("skills"));
        emptyTxt.setText(LangSet.getInstance().get("no_info"));
    }

    @Override
    public String getTitle() {
        return LangSet.getInstance().get("qualification");
    }

    @Override
    public int getEditIconResId() {
        return R.drawable.ic_edit_gray;
    }

    private LinearLayout createFieldChip(Context context, String title) {
        // Sizes are fetched in pixels; text sizes later use COMPLEX_UNIT_PX because
        // getDimensionPixelSize already returns pixels and the default sp unit would scale them
        // again.
        int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.activity_half_margin);
        int marginPixel = context.getResources().getDimensionPixelSize(R.dimen.activity_micro_margin);

        // The chip text is wrapped in its own LinearLayout whose right and bottom padding
        // (horizontalPadding) keeps gaps between neighboring chips.
        LinearLayout root = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(layoutParams);
        root.setPadding(0, 0, horizontalPadding, horizontalPadding);

        TextView fieldTxt = new TextView(context);
        LinearLayout.LayoutParams fieldParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        fieldParam.bottomMargin = marginPixel;
        fieldParam.rightMargin = horizontalPadding;
        fieldTxt.setLayoutParams(fieldParam);
        // The text gets verticalPadding on left and right and horizontalPadding on top and bottom,
        // inside the light blue rounded background.
        fieldTxt.setPadding(verticalPadding, horizontalPadding, verticalPadding, horizontalPadding);
        fieldTxt.setBackgroundResource(R.drawable.custom_view_lightblue_round);
        fieldTxt.setTextColor(ColorResolver.resolve(context, R.color.black_level2));
        fieldTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().
                getDimensionPixelSize(R.dimen.font_small));
        fieldTxt.setText(title);

        root.addView(fieldTxt);

        return root;
    }

    private View createQualificationRow(Context context, boolean hasDivider, String mainContent,
                                        String subMain, String desc) {

        // Inflated without a parent, so layout_ attributes on the row's root are not applied and
        // its size comes from the container it is added to.
        View root = LayoutInflater.from(context).inflate(R.layout.view_qualification_content, null);

        View divider = root.findViewById(R.id.divider);
        TextView mainContentTxt = (TextView) root.findViewById(R.id.content_main_txt);
        TextView subMainContentTxt = (TextView) root.findViewById(R.id.content_sub_main_txt);
        TextView contentDescTxt = (TextView) root.findViewById(R.id.content_desc_txt);


        // The caller passes the divider flag from the entry index, so only rows after index 0 get
        // a divider.
        divider.setVisibility(hasDivider ? View.VISIBLE : View.GONE);

        // Each of the three texts is hidden when empty, so an entry with, e.g., only a school name
        // shows a single line with no blank gaps.
        if (StringUtils.isEmpty(mainContent)) {
            mainContentTxt.setVisibility(View.GONE);
        } else {
            mainContentTxt.setText(mainContent);
            mainContentTxt.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(subMain)) {
            subMainContentTxt.setVisibility(View.GONE);
        } else {
            subMainContentTxt.setText(subMain);
            subMainContentTxt.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(desc)) {
            contentDescTxt.setVisibility(View.GONE);
        } else {
            contentDescTxt.setText(desc);
            contentDescTxt.setVisibility(View.VISIBLE);
        }

        return root;
    }

    /**
     * A new view on every call, because a View can have only one parent and several sections may
     * need an empty text in the same bind.
     */
    private TextView createEmptyView(Context context) {
        TextView emptyTxt = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        emptyTxt.setLayoutParams(layoutParams);
        emptyTxt.setPadding(0, context.getResources().getDimensionPixelSize(
                R.dimen.activity_vertical_margin), 0, 0);
        emptyTxt.setTextColor(ColorResolver.resolve(context, R.color.black_level3));
        emptyTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().
                getDimensionPixelSize(R.dimen.font_small));
        emptyTxt.setText(LangSet.getInstance().get("no_info"));

        return emptyTxt;
    }

    @Override
    public void bind(Profile profile) {
        super.bind(profile);

        // A null profile changes nothing beyond what super.bind does, so the previous content
        // stays on screen.
        if (profile != null) {
            // Hide Empty Text
            emptyTxt.setVisibility(View.GONE);


            // Speciality
            specialityPan.removeAllViews();

            ArrayList<Field> fields = profile.getFields();
            // With fields, top padding separates the chips from the title; without fields the
            // padding is removed and the no_info text takes the space.
            if (fields.size() > 0) {
                specialityPan.setPadding(0, itemView.getContext().getResources().
                        getDimensionPixelSize(R.dimen.activity_vertical_margin), 0, 0);
                for (Field field : fields) {
                    specialityPan.addView(createFieldChip(itemView.getContext(), field.getFieldName()));
                }
            } else {
                specialityPan.setPadding(0, 0, 0, 0);
                specialityPan.addView(createEmptyView(itemView.getContext()));
            }

            // The pro data is read without null checks, so bind requires getProTranslator, its
            // work type and its three lists to be non-null. Work type "f" selects "full_time"; any
            // other value selects "part_time".
            ProTranslator overview = profile.getProTranslator();

            // Daily Capacity
            dailyCapacityTimeTxt.setText(LangSet.getInstance().get(overview.getWorkType().equals("f") ? "full_time" : "part_time"));
            // A positive work unit is formatted by PermissionUtils.format, while zero or negative
            // shows "-"; for 0 the text becomes "- " plus the words_per_day text.
            dailyCapacityWordsTxt.setText(((overview.getWorkUnit() > 0) ? PermissionUtils.format(overview.getWorkUnit()) : "-") +
                    " " + LangSet.getInstance().get("words_per_day"));

            // Certification And Scores
            certificationPan.removeAllViews();

            // Only entries with a name, issuer or grade get a row, shown as main, sub and
            // description lines. If the list is non-empty but every entry is blank, the pan stays
            // empty with no no_info text, and the divider flag follows index i, not the number of
            // rows added.
            if (overview.getCertifications().size() > 0) {
                ArrayList<ProCertification> certifications = overview.getCertifications();
                for (int i = 0;i < certifications.size();i++) {
                    if (!StringUtils.isEmpty(certifications.get(i).getName()) ||
                            !StringUtils.isEmpty(certifications.get(i).getIssuer()) ||
                                    !StringUtils.isEmpty(certifications.get(i).getGrade())) {
                        certificationPan.addView(createQualificationRow(itemView.getContext(),
                                (i > 0), certifications.get(i).getName(), certifications.get(i).getIssuer(),
                                certifications.get(i).getGrade()));
                    }

                }
            } else {
                certificationPan.addView(createEmptyView(itemView.getContext()));
            }

            // Overseas Experience
            experiencePan.removeAllViews();

            // Each entry shows country and terms; the description is passed as "" so that line is
            // hidden.
            if (overview.getAbroads().size() > 0) {
                ArrayList<ProAbroad> abroads = overview.getAbroads();
                for (int i = 0;i < abroads.size();i++) {
                    experiencePan.addView(createQualificationRow(itemView.getContext(),
                            (i > 0), abroads.get(i).getCountry(), abroads.get(i).getTerms(), ""));
                }
            } else {
                experiencePan.addView(createEmptyView(itemView.getContext()));
            }

            // Education
            educationPan.removeAllViews();

            // Rows show school name, major and minor as the main, sub and description lines.
            if (overview.getEducations().size() > 0) {
                ArrayList<ProEducation> educations = overview.getEducations();
                for (int i = 0;i < educations.size();i++) {
                    educationPan.addView(createQualificationRow(itemView.getContext(),
                            (i > 0), educations.get(i).getSchoolName(), educations.get(i).getMajor(),
                            educations.get(i).getMinor()));
                }
            } else {
                educationPan.addView(createEmptyView(itemView.getContext()));
            }

            // Skills
            if (StringUtils.isEmpty(overview.getSkill())) {
                Context context = itemView.getContext();
                skillTxt.setTextColor(ColorResolver.resolve(context, R.color.black_level3));
                skillTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().
                        getDimensionPixelSize(R.dimen.font_small));
                skillTxt.setText(LangSet.getInstance().get("no_info"));
            } else {
                Context context = itemView.getContext();
                skillTxt.setTextColor(ColorResolver.resolve(context, R.color.black_level2));
                skillTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().
                        getDimensionPixelSize(R.dimen.font_normal));
                skillTxt.setText(overview.getSkill());
            }
        }
    }

    @Override
    public void onEditClicked() {
        // Opens the pro-profile editing screen with the section title and user id held by the base
        // class.
        LoginNavigator.navigate((AppCompatActivity)itemView.getContext(), 3,
                RequestCodes.RequestCode.PROFILE_PRO.getCode(), title, userId);

    }
}
