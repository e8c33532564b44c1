package com.example.examda.module.newQuesBank.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A question type of the error book. Sub-types are ExamTypeItems too.
 */
public class ExamTypeItem {
	private String typeId;
	private String title;
	/**
	 * Null when the type has no sub-types (absent or empty in the JSON), so a non-null list holds
	 * at least one entry.
	 */
	private List children;

	public String getTypeId() {
		return typeId;
	}

	public String getTitle() {
		return title;
	}

	public List getChildren() {
		return children;
	}

	/**
	 * Reads typeId, title and the sub-types in children, keeping their order.
	 */
	public static ExamTypeItem fromJson(JSONObject obj) {
		ExamTypeItem item = new ExamTypeItem();
		item.typeId = obj.optString("typeId");
		item.title = obj.optString("title");

		JSONArray childArray = obj.optJSONArray("children");
		if (childArray != null && childArray.length() > 0) {
			item.children = new ArrayList();
			for (int i = 0; i < childArray.length(); i++) {
				item.children.add(ExamTypeItem.fromJson(childArray.optJSONObject(i)));
			}
		}
		return item;
	}

}
