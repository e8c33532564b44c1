package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 知识点，children 为下级知识点
 */
public class KnowledgeNode {

	// 知识点id
	private String id;
	// 知识点名称
	private String name;
	// 下级知识点，没有时为空列表
	private List<KnowledgeNode> children = new ArrayList<KnowledgeNode>();

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<KnowledgeNode> getChildren() {
		return children;
	}

	/**
	 * Builds a node and its whole subtree; json must not be null. Missing id or name become "",
	 * an absent "children" array leaves the list empty. Children keep their array order.
	 */
	public static KnowledgeNode fromJson(JSONObject json) {
		KnowledgeNode node = new KnowledgeNode();
		node.id = json.optString("id");
		node.name = json.optString("name");
		JSONArray array = json.optJSONArray("children");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject child = array.optJSONObject(i);
				if (child != null) {
					node.children.add(KnowledgeNode.fromJson(child));
				}
			}
		}
		return node;
	}
}
