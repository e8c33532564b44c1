package com.example.examda.module.newQuesBank.activity;

/**
 * Loads the error book through the activity's task runner. Type 1: the question types; 2: the
 * selected type by chapter; 3: by paper; 4 (the mode title matched neither mode): in the mode of
 * modePosition. Only the latest load's outcome reaches the callback.
 */
class ErrorDataLoader {

	final NQ20_QuestErrorActivity activity;

	private int lastRequest = 0;

	ErrorDataLoader(NQ20_QuestErrorActivity activity) {
		this.activity = activity;
	}

	void loadData(int type, ErrorLoadCallback callback) {
		int kind = type;
		if (type == 4) {
			kind = activity.modePosition == 1 ? 3 : 2;
		}
		lastRequest++;
		// typeId is taken now, on the main thread, not when the request goes out
		activity.taskManager.execute(type, new ErrorLoadTask(this, kind, lastRequest, activity.typeId, callback));
	}

	boolean isLatest(int request) {
		return request == lastRequest;
	}

}
