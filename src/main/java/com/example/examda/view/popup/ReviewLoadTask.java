/*
 * Loads review items and decides whether a ReviewPopup opens. It keeps the caller's type,
 * callback, hint text and anchor id, and c() and d() open and close the shared loading dialog. A
 * non-empty list becomes ReviewPopup.current, shown at the bottom of the anchor. An error or an
 * empty list shows an error dialog unless type is 1, then calls the callback.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.review.model.ReviewItem;
import com.example.examda.module.review.request.ReviewRequest;
import com.example.examda.view.dialog.DialogUtils;
import com.example.examda.view.dialog.LoadingDialog;

import java.util.List;

class ReviewLoadTask extends com.ruking.library.c.b.e {
	
	private final Activity activity;
	
	private final int type;

	private final View.OnClickListener listener;

	private final String text;

	private final int anchorId;

	ReviewLoadTask(Activity activity, int type, View.OnClickListener callback, String text, int anchorId) {
		super();

		this.activity = activity;
		this.type = type;
		this.listener = callback;
		this.text = text;
		this.anchorId = anchorId;
	}
	
	@Override
	public void c() {
		ReviewPopup.loadingDialog = new LoadingDialog(activity, R.string.hint_getting_data, false);
	}
	
	@Override
	public void d() {
		if(ReviewPopup.loadingDialog != null)  ReviewPopup.loadingDialog.close();
	}

	@Override
	public void a(Message msg) {

         // 类型为 1 时不提示错误信息
         if (type != 1) {
		        DialogUtils.showMessage(activity, R.string.dialog_title_error, 
         				(String) msg.obj, R.string.button_back, null);
         }

         // The callback is invoked with a null View, so it must not rely on its argument.
         if (listener != null) listener.onClick(null);

	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void b(Message msg) {

         List<ReviewItem> items = (List<ReviewItem>) msg.obj;

         // The size check counts every item, including state -1 ones that ReviewPopup skips, so a
         // list made only of those still opens an empty popup.
         if (items != null && items.size() > 0) {
        	 
 		    // 弹出菜单
		    ReviewPopup.current = new ReviewPopup(activity, 
		    		items, type, text, listener);
 		    // anchorId is looked up in the activity's current view hierarchy at this point.
 		    ReviewPopup.current.showAtLocation((View) activity
		    		.findViewById(anchorId), Gravity.BOTTOM, 0, 0);
		    
        } else {
        	
		    // 类型为 1 时不提示错误信息
		    if (type != 1) {
			       DialogUtils.showMessage(activity, R.string.dialog_title_error, 
				    		activity.getString(R.string.error_499_no_reviewitems),
					    	R.string.button_back, null);
		    }

            if (listener != null) listener.onClick(null);

		}
	}

	@Override
	public Message a() {
		return new ReviewRequest().loadReviewItems(activity);
	}

}
