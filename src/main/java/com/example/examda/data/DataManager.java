/*
 * Keeps the user's choices in the "data_manager" preferences and holds the loaded knowledge tree
 * in one shared in-memory instance. Cluster, city and sign-in count as missing while their stored
 * string is null. The current node and the selected nodes are stored as JSON text built by
 * writeNode and read back through KnowledgeNode.fromJson, so only id and name survive a round
 * trip.
 */
package com.example.examda.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.examda.model.KnowledgeNode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's choices (cluster, city, sign-in, knowledge points), kept in SharedPreferences so a
 * restart remembers them. The knowledge tree itself is held in memory once loaded.
 */
public class DataManager {

	private static final DataManager instance = new DataManager();

	/**
	 * Not persisted: null until setKnowledgeTree is called, and gone when the process ends.
	 */
	private List<KnowledgeNode> knowledgeTree;

	public static DataManager getInstance() {
		return instance;
	}

	/**
	 * Each call looks the preferences up from the given Context, so the singleton itself holds no
	 * Context.
	 */
	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("data_manager", Context.MODE_PRIVATE);
	}

	public boolean needSelectCluster(Context context) {
		return prefs(context).getString("cluster_id", null) == null;
	}

	public void setCluster(Context context, String id, String name) {
		prefs(context).edit().putString("cluster_id", id).putString("cluster_name", name).commit();
	}

	public boolean needSelectCity(Context context) {
		return prefs(context).getString("city_id", null) == null;
	}

	public void setCity(Context context, String id, String name) {
		prefs(context).edit().putString("city_id", id).putString("city_name", name).commit();
	}

	public boolean needsLogin(Context context) {
		return getUserName(context) == null;
	}

	public String getUserName(Context context) {
		return prefs(context).getString("user_name", null);
	}

	// null 表示退出登录
	public void setUser(Context context, String userName) {
		prefs(context).edit().putString("user_name", userName).commit();
	}

	public List<KnowledgeNode> getKnowledgeTree() {
		return knowledgeTree;
	}

	public void setKnowledgeTree(List<KnowledgeNode> knowledgeTree) {
		this.knowledgeTree = knowledgeTree;
	}

	public KnowledgeNode getCurrentNode(Context context) {
		// With nothing stored, "{}" reads as a node with empty id and name, which
		// isCurrentNodeEmpty reports as empty.
		return readNode(prefs(context).getString("current_node", "{}"));
	}

	public void setCurrentNode(Context context, KnowledgeNode node) {
		prefs(context).edit().putString("current_node", writeNode(node).toString()).commit();
	}

	public boolean isCurrentNodeEmpty(Context context) {
		return TextUtils.isEmpty(getCurrentNode(context).getId());
	}

	public boolean isSelected(Context context, String id) {
		for (KnowledgeNode node : getSelectedNodes(context)) {
			if (node.getId() != null && node.getId().equals(id)) {
				return true;
			}
		}
		return false;
	}

	public List<KnowledgeNode> getSelectedNodes(Context context) {
		List<KnowledgeNode> nodes = new ArrayList<KnowledgeNode>();
		try {
			// A stored value that is not a JSON array of objects stops the loop at the first bad
			// entry; the nodes read before it are returned, or an empty list.
			JSONArray array = new JSONArray(prefs(context).getString("selected_nodes", "[]"));
			for (int i = 0; i < array.length(); i++) {
				nodes.add(KnowledgeNode.fromJson(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
		}
		return nodes;
	}

	public void addSelectedNode(Context context, KnowledgeNode node) {
		// Adding an id that is already stored does nothing, so this method never stores the same
		// id twice.
		if (isSelected(context, node.getId())) {
			return;
		}
		List<KnowledgeNode> nodes = getSelectedNodes(context);
		nodes.add(node);
		saveSelectedNodes(context, nodes);
	}

	public void removeSelectedNode(Context context, KnowledgeNode node) {
		List<KnowledgeNode> nodes = getSelectedNodes(context);
		// Walks backwards so that removing index i does not shift entries still to be checked;
		// every entry with a matching id is removed, not only the first.
		for (int i = nodes.size() - 1; i >= 0; i--) {
			if (nodes.get(i).getId() != null && nodes.get(i).getId().equals(node.getId())) {
				nodes.remove(i);
			}
		}
		saveSelectedNodes(context, nodes);
	}

	private void saveSelectedNodes(Context context, List<KnowledgeNode> nodes) {
		JSONArray array = new JSONArray();
		for (KnowledgeNode node : nodes) {
			array.put(writeNode(node));
		}
		prefs(context).edit().putString("selected_nodes", array.toString()).commit();
	}

	// 只保存 id 与名称，子节点不保存
	private static JSONObject writeNode(KnowledgeNode node) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("id", node.getId());
			obj.put("name", node.getName());
		} catch (JSONException e) {
		}
		return obj;
	}

	/**
	 * Text that fails to parse gives the same empty node as a missing value, so a bad stored
	 * string does not make getCurrentNode throw.
	 */
	private static KnowledgeNode readNode(String json) {
		try {
			return KnowledgeNode.fromJson(new JSONObject(json));
		} catch (JSONException e) {
			return KnowledgeNode.fromJson(new JSONObject());
		}
	}
}
