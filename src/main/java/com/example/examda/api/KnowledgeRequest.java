/*
 * Fetches the knowledge tree and turns a successful JSON array answer into a list of KnowledgeNode
 * models, each with its subtree. A non-success answer passes through untouched. A success whose
 * obj is not a JSONArray is changed to SERVER_ERROR with the http_error text.
 */
package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.model.KnowledgeNode;
import com.ruking.library.net.task.TaskCallback;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests of the knowledge-point selector.
 */
public class KnowledgeRequest {

	/** The top-level knowledge nodes with their children; on success obj is a List of KnowledgeNode. */
	public static Message getKnowledgeTree(Context context) {
		Message msg = ApiClient.request(context, "list/knowledge_tree");
		if (msg.what != TaskCallback.SUCCESS) {
			return msg;
		}
		if (!(msg.obj instanceof JSONArray)) {
			msg.what = TaskCallback.SERVER_ERROR;
			msg.obj = context.getString(R.string.http_error);
			return msg;
		}
		JSONArray array = (JSONArray) msg.obj;
		List<KnowledgeNode> nodes = new ArrayList<KnowledgeNode>();
		for (int i = 0; i < array.length(); i++) {
			// Entries that are not JSON objects are skipped, so the list can be shorter than the
			// array.
			if (array.optJSONObject(i) != null) {
				nodes.add(KnowledgeNode.fromJson(array.optJSONObject(i)));
			}
		}
		msg.obj = nodes;
		return msg;
	}
}
