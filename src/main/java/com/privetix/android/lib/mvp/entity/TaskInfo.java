/*
 * Holds one task's text fields (title, type, condition, awards, award name and completion), built
 * either from constructor arguments or from a JSON object, and read or replaced through plain
 * getters and setters.
 */
package com.privetix.android.lib.mvp.entity;

import org.json.JSONObject;

public class TaskInfo {
	private String title;
	private String type;
	private String condition;
	private int itemType;
	private String awards;
	private String awardName;
	private String completed;

	public TaskInfo(String title, String type, String condition, String awards,String special,
				String awardName, String completed) {
		this.title = title;
		this.type = type;
		this.condition = condition;
		this.awards = awards;
		this.awardName = awardName;
		this.completed = completed;
	}
	
	/**
	 * Each value is read with getString, which in org.json throws JSONException when a key is
	 * missing. The catch then prints the trace, and the field for that key and every field after
	 * it stay null. For example, a missing "condition" leaves title and type set but condition,
	 * awards, awardName and completed null.
	 */
	public TaskInfo(JSONObject json) {
		try {
			title = (json.getString("title") == null) ? "" : json.getString("title");
			type = (json.getString("type") == null) ? "" : json.getString("type");
			condition = (json.getString("condition") == null) ? "" : json.getString("condition");
			awards = (json.getString("awards") == null) ? "" : json.getString("awards");
			awardName = (json.getString("awardName") == null) ? "" : json.getString("awardName");
			// completed is kept as the raw string from the JSON, not turned into a boolean, so
			// callers compare it themselves.
			completed = (json.getString("completed") == null) ? "" : json.getString("completed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getAwards() {
		return awards;
	}

	public void setAwards(String awards) {
		this.awards = awards;
	}

	public String getAwardName() {
		return awardName;
	}

	public void setAwardName(String awardName) {
		this.awardName = awardName;
	}

	public String getCompleted() {
		return completed;
	}

	public void setCompleted(String completed) {
		this.completed = completed;
	}

}
