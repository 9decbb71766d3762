/*
 * Builds the fixed content lists of the participate intro screen: four steps, four reviews and
 * four FAQ entries, with text looked up through LangSet.get by key. Each list is a top-level
 * property with only a getter, so every read builds a new list and calls LangSet again, picking up
 * whatever strings it returns at that moment. Ids run from 1 to 4 within each list.
 */
package com.torberex.presentation.participate.model

import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

/**
 * The first three steps are Dynamic and name a .json asset file, while the fourth is Static and
 * uses a drawable resource instead.
 */
val pointsStepList get() = listOf(
    PointStepHolderUiModel.Dynamic(
        1,
        LangSet.get("step1"),
        LangSet.get("participate_sec1_subtitle1"),
        "step_1.json"
    ),
    PointStepHolderUiModel.Dynamic(
        2,
        LangSet.get("step2"),
        LangSet.get("participate_sec1_subtitle2"),
        "step_2.json"
    ),
    PointStepHolderUiModel.Dynamic(
        3,
        LangSet.get("step3"),
        LangSet.get("participate_sec1_subtitle3"),
        "step_3.json"
    ),
    PointStepHolderUiModel.Static(
        4,
        LangSet.get("step4"),
        LangSet.get("participate_sec1_subtitle4"),
        R.drawable.ic_step_4
    )
)

/**
 * Each review pairs a numbered profile illustration with a hard-coded langId (33, 17, 52, 11). Its
 * usingLanguage label is the "selected_language" string with " : " appended.
 */
val reviewList get() = listOf(
    ReviewHolderUiModel(
        1,
        R.drawable.img_illust_profileic_01,
        LangSet.get("participate_review1_user"),
        33,
        LangSet.get("selected_language") + " : ",
        LangSet.get("participate_review1_content")
    ),
    ReviewHolderUiModel(
        2,
        R.drawable.img_illust_profileic_02,
        LangSet.get("participate_review2_user"),
        17,
        LangSet.get("selected_language") + " : ",
        LangSet.get("participate_review2_content")
    ),
    ReviewHolderUiModel(
        3,
        R.drawable.img_illust_profileic_03,
        LangSet.get("participate_review3_user"),
        52,
        LangSet.get("selected_language") + " : ",
        LangSet.get("participate_review3_content")
    ),
    ReviewHolderUiModel(
        4,
        R.drawable.img_illust_profileic_04,
        LangSet.get("participate_review4_user"),
        11,
        LangSet.get("selected_language") + " : ",
        LangSet.get("participate_review4_content")
    ),
)

/**
 * Some answers join several keys: "\n\n" puts a blank line between paragraphs, and a single "\n"
 * joins FAQ 4's first two answers. Every entry keeps answerVisible at its default of false.
 */
val qnasList get() = listOf(
    QnaHolderUiModel(
        1,
        LangSet.get("participate_faq1_question"),
        LangSet.get("participate_faq1_answer1")
                + "\n\n" + LangSet.get("participate_faq1_answer2")
    ),
    QnaHolderUiModel(
        2,
        LangSet.get("participate_faq2_question"),
        LangSet.get("participate_faq2_answer1")
    ),
    QnaHolderUiModel(
        3,
        LangSet.get("participate_faq3_question"),
        LangSet.get("participate_faq3_answer1")
    ),
    QnaHolderUiModel(
        4,
        LangSet.get("participate_faq4_question"),
        LangSet.get("participate_faq4_answer1")
                + "\n" + LangSet.get("participate_faq4_answer2")
                + "\n\n" + LangSet.get("participate_faq4_answer3")
    ),
)
