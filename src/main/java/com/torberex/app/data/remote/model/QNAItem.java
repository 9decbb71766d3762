/*
 * Represents a question-and-answer entry in the feed under the code "QA". setModel fills it from
 * an org.json object. It reads the scalar fields first, then maps the product through Gson, then
 * builds the answer and its user by hand. Setting an answer also marks the item as answered.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.util.DateFormatter;
import com.google.gson.Gson;

import java.util.Date;

import org.json.JSONObject;

public class QNAItem extends BaseFeedItem {

    public static String CODE = "QA";
    /**
     * Stays 0 until setId or setModel runs; getId returns it.
     */
    private long id = 0;
    private long category_id = 0;
    private String content = "";
    private String status = "";
    private Date createdDate;
    /**
     * Starts false and becomes true through setAnswer or setAnswered.
     */
    private boolean answered = false;
    private Product product;
    private QNAAnswer answer;

    public QNAItem() {
    }

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    public QNAAnswer getAnswer() {
        return answer;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getContent() {
        return content;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public long getId() {
        return id;
    }

    public Product getProduct() {
        return product;
    }

    public String getStatus() {
        return status;
    }

    public boolean isAnswered() {
        return answered;
    }

    /**
     * Marks the item answered even when answer is null.
     */
    public void setAnswer(QNAAnswer answer) {
        this.answered = true;
        this.answer = answer;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * The int overload widens to the long field; the setId(long) overload at the end of the class
     * stores the value unchanged.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Fields are assigned in order, and any failure is printed and then ignored. Fields set before
     * the failure keep their new values; later ones keep their old values.
     */
    public void setModel(JSONObject json) {
        Gson gson = new Gson();
        try {
            // optInt yields 0 when "question_id" is absent, so the id becomes 0 rather than
            // failing.
            this.id = json.optInt("question_id");
            this.category_id = json.optLong("category_id");
            // Unlike the opt* reads, getString throws when "content" is missing; the catch then
            // skips the date, status, product and answer.
            this.content = json.getString("content");
            this.createdDate = DateFormatter.parse(json.optString("create_date"));
            this.status = json.optString("status");

            // isNull is true both for a missing key and for JSON null, so in either case the
            // current product is left as it was.
            if (!json.isNull("product")) {
                String jsonStr = json.getJSONObject("product").toString();
                Product product = gson.fromJson(jsonStr, Product.class);
                setProduct(product);
            }

            if (!json.isNull("answer")) {
                JSONObject answerJson = json.getJSONObject("answer");

                // Built field by field, with opt* reads, so a missing answer_id or content gives 0
                // or an empty string.
                QNAAnswer answer = new QNAAnswer();
                answer.setAnswer_id(answerJson.optInt("answer_id"));
                answer.setContent(answerJson.optString("content"));
                answer.setCreate_date(DateFormatter.parse(answerJson.optString("create_date")));

                if (!answerJson.isNull("user")) {
                    JSONObject userJson = answerJson.getJSONObject("user");
                    User user = new User();
                    user.setModel(userJson);

                    answer.setUser(user);
                }
                // Going through setAnswer also sets answered to true.
                setAnswer(answer);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Lists the question fields; the answer, when present, is appended after the closing
        // brace.
        String result = "QAItem {"
                + "id=" + id
                + ", category_id =" + category_id
                + ", content =" + content
                + ", createdDate =" + createdDate
                + ", status =" + status
                + " }";

        if (answer != null) {
            result += ", answer {" + answer.toString() + "}";
        }

        return result;
    }

    public void setId(long id) {
        this.id = id;
    }
}
