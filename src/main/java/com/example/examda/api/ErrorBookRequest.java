package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import com.example.examda.module.newQuesBank.bean.Chapter;
import com.example.examda.module.newQuesBank.bean.ErrorExamRecord;
import com.example.examda.module.newQuesBank.bean.ExamTypeItem;
import com.ruking.library.net.task.TaskCallback;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests of the error book. On success obj becomes a List of models; other answers are left as
 * ApiClient gives them.
 */
public class ErrorBookRequest {

	/** The question types (obj: List of ExamTypeItem with their sub-types). */
	public static Message getExamTypes(Context context) {
		Message msg = ApiClient.request(context, "list/error_types");
		if (msg.what == TaskCallback.SUCCESS) {
			JSONArray array = (JSONArray) msg.obj;
			List types = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				types.add(ExamTypeItem.fromJson(array.optJSONObject(i)));
			}
			msg.obj = types;
		}
		return msg;
	}

	/** The chapters with wrong answers of one question type (obj: List of Chapter). */
	public static Message getErrorChapters(Context context, String typeId) {
		Message msg = ApiClient.request(context, "list/error_chapters", "typeId", typeId);
		if (msg.what == TaskCallback.SUCCESS) {
			JSONArray array = (JSONArray) msg.obj;
			List chapters = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				chapters.add(Chapter.fromJson(array.optJSONObject(i)));
			}
			msg.obj = chapters;
		}
		return msg;
	}

	/** The papers with wrong answers of one question type (obj: List of ErrorExamRecord). */
	public static Message getErrorExams(Context context, String typeId) {
		Message msg = ApiClient.request(context, "list/error_exams", "typeId", typeId);
		if (msg.what == TaskCallback.SUCCESS) {
			JSONArray array = (JSONArray) msg.obj;
			List records = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				records.add(ErrorExamRecord.fromJson(array.optJSONObject(i)));
			}
			msg.obj = records;
		}
		return msg;
	}

}
