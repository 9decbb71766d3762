/*
 * Models a product question and its optional answer, read from a server JSON record. setModel
 * fills the question fields. When a product is present, it builds a slim Commerce holding only the
 * id and titles. When an answer is present, it builds a QAItemAnswer with its SimpleUser author.
 * The answered flag is driven only by setAnswer, so it turns true once an answer is attached.
 */
package com.torberex.app.model;

import com.torberex.app.util.Util;

import java.text.DateFormat;
import java.util.Date;

import org.json.JSONObject;

public class QAItem {
    private int question_id = 0;

    private int category_id = 0;

    private String content = "";

    private Date create_date;

    private String status = "";

    private Commerce product;

    private QAItemAnswer answer;

    /**
     * Becomes true in setAnswer, even for a null answer, and nothing sets it back to false.
     */
    private boolean answered = false;

    public QAItem() {}

    public QAItem(JSONObject jsonObject) {
        this.setModel(jsonObject);
    }

    @Override
    public String toString() {
        // The answer part is appended after the closing brace of the question part, not nested
        // inside it.
        String str = "QAItem {question_id=" + question_id +
                ", category_id =" + category_id +
                ", content =" + content +
                ", create_date =" + create_date +
                ", status =" + status +
                " }";
        if (answer != null)
            str += ", answer {" + answer.toString() + "}";
        return str;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Commerce getProduct() {
        return product;
    }

    public void setProduct(Commerce product) {
        this.product = product;
    }

    public QAItemAnswer getAnswer() {
        return answer;
    }

    public void setAnswer(QAItemAnswer answer) {
        this.answered = true;
        this.answer = answer;
    }

    public boolean isAnswered() {
        return answered;
    }

    /**
     * Errors are printed and swallowed. A missing content key, or a create_date the formatter
     * cannot parse, throws before product and answer are read, so those stay as they were. The
     * answer's own create_date is parsed the same way, and a failure there leaves the answer
     * unattached.
     */
    public void setModel(JSONObject jsonObject) {
        try {
            DateFormat fmtDate = Util.createDateFormatter();
            this.question_id = jsonObject.optInt("question_id");
            this.category_id = jsonObject.optInt("category_id");
            this.content = jsonObject.getString("content");
            this.create_date = fmtDate.parse(jsonObject.optString("create_date"));
            this.status = jsonObject.optString("status");

            if (!jsonObject.isNull("product")) {
                JSONObject product = jsonObject.getJSONObject("product");
                Commerce comItem = new Commerce();
                // Only id, title and translated title are copied; other Commerce fields keep their
                // defaults.
                comItem.setProductId(product.optLong("product_id"));
                comItem.setTitle(product.optString("title"));
                comItem.setTranslatedTitle(product.optString("title_tr"));

                this.setProduct(comItem);
            }
            if (!jsonObject.isNull("answer")) {
                JSONObject answer = jsonObject.getJSONObject("answer");
                QAItemAnswer answerItem = new QAItemAnswer();

                answerItem.setAnswer_id(answer.optInt("answer_id"));
                answerItem.setContent(answer.optString("content"));
                answerItem.setCreate_date(fmtDate.parse(answer.optString("create_date")));

                if (!answer.isNull("user")) {
                    JSONObject user = answer.getJSONObject("user");
                    SimpleUser simpleUser = new SimpleUser();
                    simpleUser.setModel(user);

                    answerItem.setUser(simpleUser);
                }

                setAnswer(answerItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
