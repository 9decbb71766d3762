/*
 * Holds one training question built from a JSON object. setModel sets the id, and copies language
 * ids and question text only when their keys are present and not JSON null. It turns a one-letter
 * question type into TYPE, reads a content URL only for image and audio questions, records whether
 * the user's answer was marked correct and collects up to five answer options in order. setModel
 * never clears userOptions, so running it twice on one instance appends a second set of options.
 */
package com.torberex.app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Training question model.
 */
public class Training {

    /**
     * Training type.
     */
    public enum TYPE {
        TEXT, IMAGE, AUDIO, VALIDATION;

        private static final int BASE_ORDINAL = 1;

        /**
         * Codes start at 1 and follow declaration order: TEXT is 1, IMAGE 2, AUDIO 3 and
         * VALIDATION 4. Reordering or inserting constants changes every code after that point.
         */
        public int getCode() {
            return this.ordinal() + BASE_ORDINAL;
        }
    }

    private static final String TAG = Training.class.getSimpleName();
    private int id;
    private int srclangId, dstLangId;
    private String trContent;
    private TYPE questionType;
    private String contentUrl;
    private boolean isCorrect;

    /**
     * Starts empty, and setModel only ever appends to it.
     */
    private List<String> userOptions = new ArrayList<>();

    public Training() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSrclangId() {
        return srclangId;
    }

    public void setSrclangId(int srclangId) {
        this.srclangId = srclangId;
    }

    public int getDstLangId() {
        return dstLangId;
    }

    public void setDstLangId(int dstLangId) {
        this.dstLangId = dstLangId;
    }

    public String getTrContent() {
        return trContent;
    }

    public void setTrContent(String trContent) {
        this.trContent = trContent;
    }

    public TYPE getQuestionType() {
        return questionType;
    }

    public void setQuestionType(TYPE questionType) {
        this.questionType = questionType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    public List<String> getUserOptions() {
        return userOptions;
    }

    public void setUserOptions(List<String> userOptions) {
        this.userOptions = userOptions;
    }

    /**
     * Set data from JSON object.
     * @param trAssessJO The JSON object of the training question.
     */
    public void setModel(JSONObject trAssessJO) {

        // Becomes -1 when "train_q_id" is missing or cannot be read as an integer.
        setId(trAssessJO.optInt("train_q_id", -1));
        // isNull is true both for a missing key and for an explicit JSON null, so the field keeps
        // its current value, which is 0 on a fresh instance.
        if (!trAssessJO.isNull("lang_id")) {
            setSrclangId(trAssessJO.optInt("lang_id"));
        }

        if (!trAssessJO.isNull("dst_lang_id")) {
            setDstLangId(trAssessJO.optInt("dst_lang_id"));
        }

        if (!trAssessJO.isNull("question")) {
            setTrContent(trAssessJO.optString("question"));
        }

        if (!trAssessJO.isNull("question_type")) {
            String type = trAssessJO.optString("question_type");
            // Letters match case-insensitively, so "t" and "T" both give TEXT. Any other letter
            // leaves questionType unchanged, which is null on a fresh instance.
            if (type.equalsIgnoreCase("T")) {
                setQuestionType(TYPE.TEXT);
            } else if (type.equalsIgnoreCase("I")) {
                setQuestionType(TYPE.IMAGE);
                // optString returns an empty string when "content_url" is absent, so image and
                // audio questions never get a null URL from here.
                setContentUrl(trAssessJO.optString("content_url"));
            } else if (type.equalsIgnoreCase("A")) {
                setQuestionType(TYPE.AUDIO);
                setContentUrl(trAssessJO.optString("content_url"));
            } else if (type.equalsIgnoreCase("V")) {
                setQuestionType(TYPE.VALIDATION);
            }
        }

        if (!trAssessJO.isNull("user_answer")) {
            try {
                // Throws if "user_answer" is not a JSON object. The catch below then leaves
                // isCorrect unchanged.
                JSONObject answerJO = trAssessJO.getJSONObject("user_answer");
                // Only an exact uppercase "Y" counts as correct. A missing key gives "" and
                // therefore false.
                setCorrect(answerJO.optString("correct").equals("Y"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (!trAssessJO.isNull("answer")) {
            try {
                JSONObject optionsObj = trAssessJO.getJSONObject("answer");

                // Absent or null options are skipped without leaving a gap. If option2 is missing,
                // option3 ends up at index 1.
                if (!optionsObj.isNull("option1")) {
                    userOptions.add(optionsObj.optString("option1"));
                }

                if (!optionsObj.isNull("option2")) {
                    userOptions.add(optionsObj.optString("option2"));
                }

                if (!optionsObj.isNull("option3")) {
                    userOptions.add(optionsObj.optString("option3"));
                }

                if (!optionsObj.isNull("option4")) {
                    userOptions.add(optionsObj.optString("option4"));
                }

                if (!optionsObj.isNull("option5")) {
                    userOptions.add(optionsObj.optString("option5"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
