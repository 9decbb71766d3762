/*
 * Holds one question as a feed item with code "QA", filled from JSON by setModel, with an optional
 * product summary and an optional answer with its author. Setting an answer through setAnswer also
 * marks the item answered, which is what isAnswered reports. Any parse error is printed, and the
 * partly filled item is kept.
 */
package com.torberex.app.model;

import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONObject;

/**
 * QNAItem object
 */
public class QNAItem extends BaseFeedItem {
	private static final String TAG = QNAItem.class.getSimpleName();
	public static String CODE = "QA";//question & answer

	private long id = 0;
	private long category_id = 0;
	private String content = "";
	private Date createdDate;
	private String status = "";
	private boolean answered = false;

	private Product product;
	
	private QNAAnswer answer;

	
	@Override
	public void setModel(JSONObject qna) {
		try {
			
			// The question id is read as an int and widened. "content" uses getString, which
			// throws when it is absent, so createdDate, status, product and answer are then
			// skipped and keep their defaults.
			this.id = qna.optInt("question_id");
			this.category_id = qna.optLong("category_id");
			this.content = qna.getString("content");
			this.createdDate = TimeUtils.getDate(qna.optString("createdDate"));
			this.status = qna.optString("status");

			// isNull is true for both a missing key and a JSON null, so a product is built only
			// from a real object, and only with its id and both titles.
			if(!qna.isNull("product")) {
				JSONObject productItem = qna.getJSONObject("product");
				Product product = new Product();
				product.setProductId(productItem.optLong("product_id"));
				product.setTitle(productItem.optString("title"));
				product.setTranslatedTitle(productItem.optString("title_tr"));
				
				this.setProduct(product);
				
			}
			
			// The answer is built field by field, and its user is attached only when present.
			// setAnswer then flips answered to true.
			if(!qna.isNull("answer")) {
				JSONObject answerItem = qna.getJSONObject("answer");
				QNAAnswer answer = new QNAAnswer();
				
				answer.setAnswer_id(answerItem.optInt("answer_id"));
				answer.setContent(answerItem.optString("content"));
				answer.setCreate_date(TimeUtils.getDate(answerItem.optString("createdDate")));
				
				if(!answerItem.isNull("user")) {
					JSONObject userObj = answerItem.getJSONObject("user");
					User user = new User();
					user.setModel(userObj);
					
					answer.setUser(user);
				}
				this.setAnswer(answer);
				
			}
		 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getCode() {
		return CODE;
	}
	
	
	

	@Override
	public String toString() {
		// The answer, when present, is appended after the closing brace of the question part.
		String str = "QAItem {" + "id="+this.id
				+ ", category_id ="+this.category_id
				+ ", content ="+this.content
				+ ", createdDate ="+this.createdDate
				+ ", status ="+this.status
				+ " }";
		if(this.answer!=null) {
			str += ", answer {"+this.answer.toString()+"}";
		}
		return str;
	}

	@Override
	public long getId() {
		return this.id;
	}

	@Override
	public long getSubId() {
		return 0;
	}

	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setId(long id) {
		this.id = id;
	}

	public long getCategory_id() {
		return category_id;
	}

	public void setCategory_id(long category_id) {
		this.category_id = category_id;
	}

	public void setAnswered(boolean answered) {
		this.answered = answered;
	}
	
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	
	public Product getProduct() {
		return product;
	}
	public void setProduct(Product product) {
		this.product = product;
	}
	public QNAAnswer getAnswer() {
		return answer;
	}

	/**
	 * Any call here, even with null, sets answered to true; within this class only setAnswered can
	 * clear it.
	 */
	public void setAnswer(QNAAnswer answer) {
		this.answered = true;
		this.answer = answer;
	}
	
	public boolean isAnswered() {
		return answered;
	}

	
}
