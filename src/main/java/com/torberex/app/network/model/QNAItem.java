/*
 * Represents a question-and-answer feed item with code "QA", filled either through setters or by
 * setModel from a JSONObject. setModel reads the question fields, decodes the product with Gson,
 * and builds the QNAAnswer and its User by hand. setAnswer also marks the item answered. Any
 * parsing exception is printed and ends parsing, and fields set before it keep their new values.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.DateUtils;
import com.google.gson.Gson;

import java.util.Date;

import org.json.JSONObject;

public class QNAItem extends BaseFeedItem {

    private static final String TAG = QNAItem.class.getSimpleName();

    public static String CODE = "QA";

    private long id = 0;
    private long category_id = 0;
    private String content = "";
    private Date createdDate;
    private String status = "";
    private Product product;
    private QNAAnswer answer;
    /**
     * setAnswer sets this to true, so it can be true while answer is null if setAnswer(null) or
     * setAnswered(true) is called.
     */
    private boolean answered = false;

    public QNAAnswer getAnswer() {
        return answer;
    }

    public long getCategory_id() {
        return category_id;
    }

    @Override
    public String getCode() {
        return CODE;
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

    @Override
    public long getSubId() {
        return 0;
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
     * optInt in setModel returns an int, so this overload receives the question id; long ids go
     * through setId(long).
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setModel(JSONObject object) {
        Gson gson = new Gson();
        try {
            // optInt and optLong give 0 for absent keys, but getString for content throws when its
            // key is missing, which skips every later field, including product and answer.
            setId(object.optInt("question_id"));
            setCategory_id(object.optLong("category_id"));
            setContent(object.getString("content"));
            setCreatedDate(DateUtils.parseDate(object.optString("create_date")));
            setStatus(object.optString("status"));

            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // leaves product unchanged.
            if (!object.isNull("product")) {
                Product product = gson.fromJson(object.getJSONObject("product").toString(), Product.class);
                setProduct(product);
            }

            if (!object.isNull("answer")) {
                JSONObject answerObject = object.getJSONObject("answer");

                // Answer fields use the opt readers, so a missing answer_id becomes 0 and missing
                // content becomes an empty string.
                QNAAnswer answer = new QNAAnswer();
                answer.setAnswer_id(answerObject.optInt("answer_id"));
                answer.setContent(answerObject.optString("content"));
                answer.setCreate_date(DateUtils.parseDate(answerObject.optString("create_date")));

                if (!answerObject.isNull("user")) {
                    JSONObject userObject = answerObject.getJSONObject("user");

                    User user = new User();
                    user.setModel(userObject);

                    answer.setUser(user);
                }

                setAnswer(answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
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
        String value = "QAItem " +
                "{" +
                "id=" + id +
                ", category_id =" + category_id +
                ", content =" + content +
                ", createdDate =" + createdDate +
                ", status =" + status +
                " }";

        // The answer is appended after the closing brace, giving for example "QAItem {id=3, ... },
        // answer {...}".
        if (answer != null)
            value += ", answer {" + answer.toString() + "}";

        return value;
    }

    public void setId(long id) { this.id = id; }
}
