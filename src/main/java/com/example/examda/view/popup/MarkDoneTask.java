/*
 * Sends the mark-done request for one ReviewItemClickHandler and uses ReviewPopup's static
 * loadingDialog. c() replaces any open loading dialog and a() calls ReviewRequest.markDone with
 * the item's id. b(Message) applies the handler's markDone and sets AppConfig's needsRefresh,
 * while a(Message) shows msg.obj as a string in an error dialog.
 */
package com.example.examda.view.popup;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.data.AppConfig;
import com.example.examda.module.review.request.ReviewRequest;
import com.example.examda.view.dialog.DialogUtils;
import com.example.examda.view.dialog.LoadingDialog;

class MarkDoneTask extends com.ruking.library.c.b.e {

	final ReviewItemClickHandler handler;

	MarkDoneTask(ReviewItemClickHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void c() {
		
		// Closing the earlier dialog first keeps only one loading dialog on screen.
		if (ReviewPopup.loadingDialog != null) {
			ReviewPopup.loadingDialog.close();
		}

		ReviewPopup.loadingDialog = new LoadingDialog(handler.popup.activity,
				R.string.hint_processing, false);
	}

	@Override
	public void d() {
		ReviewPopup.loadingDialog.close();
	}

	@Override
	public Message a() {
		return new ReviewRequest().markDone(
				handler.popup.activity, handler.item.getId());
	}

	@Override
	public void b(Message msg) {

		// 更新为已掌握状态
		handler.markDone();

		AppConfig.getInstance(handler.popup.activity).setNeedsRefresh(true);

	}

	@Override
	public void a(Message msg) {

		DialogUtils.showMessage(handler.popup.activity, 
                R.string.dialog_title_error, 
                (String)msg.obj, 
                R.string.button_back, null);

	}
}
