/*
 * A plain holder for one answer to a question: its id, text, creation date and answering user.
 * QNAItem.setModel fills it in by hand.
 */
package com.torberex.app.data.remote.model;

import java.util.Date;

public class QNAAnswer {

    private int answer_id;
    private String content;
    private Date create_date;
    private User user;

    public int getAnswer_id() {
        return answer_id;
    }

    public String getContent() {
        return content;
    }

    public Date getCreate_date() {
        return create_date;
    }

    public User getUser() {
        return user;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Builds a one-line debug string that includes the user's own toString output.
     */
    @Override
    public String toString() {
        String result = "QAItemAnswer {"
                + "answer_id=" + answer_id
                + ", trContent =" + content
                + ", create_date =" + create_date
                + ", user =" + user
                + " }";

        return result;
    }
}
