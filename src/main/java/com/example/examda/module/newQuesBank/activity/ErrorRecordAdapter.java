/*
 * Lists the error exam records held in activity.errorExamList, using ErrorRecordViewHolder so the
 * row views are looked up once per inflated row. Each row shows the record's percent as progress
 * and as text, along with its error count and name. Each row also gets two listeners: the body
 * opens the exam mode dialog and the action button opens analysis. The list is read from the
 * activity on each call, so refresh() must run after it changes for the rows to match.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.bean.ErrorExamRecord;
import com.ruking.library.view.animation.AnimationButton;

public class ErrorRecordAdapter extends BaseAdapter {

	final NQ20_QuestErrorActivity activity;
	
	public ErrorRecordAdapter(NQ20_QuestErrorActivity activity) {
		super();
		this.activity = activity;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return activity.errorExamList != null ? activity.errorExamList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.errorExamList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ErrorRecordViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.nq_21_error_exam_record_listitem, null);

			holder = new ErrorRecordViewHolder(this);

			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.nq_24_error_infor_prog);
			holder.nameView = (TextView) convertView.findViewById(R.id.nq_21_infor_name_text);
			holder.countView = (TextView) convertView.findViewById(R.id.nq_21_infor_count_text);
			holder.percentView = (TextView) convertView.findViewById(R.id.nq_24_error_infor_percent);
			holder.contentView = convertView.findViewById(R.id.nq_24_error_infor_content);
			holder.actionButton = (AnimationButton) convertView.findViewById(R.id.nq_24_error_infor_btn);

			// The holder is stored as the view's tag, so a recycled row skips the findViewById
			// calls.
			convertView.setTag(holder);
		} else {
			holder = (ErrorRecordViewHolder) convertView.getTag();
		}

		ErrorExamRecord exam = (ErrorExamRecord) activity.errorExamList.get(position);

		// A null record keeps whatever text and progress the recycled row last showed, but the
		// listeners below are still replaced with ones for this position.
		if (exam != null) {

			// 进度条
			holder.progressBar.setProgress(exam.getPercent());

			// 进度百分比
			holder.percentView.setText(exam.getPercent() + "%");
			// 答错题数
			holder.countView.setText(activity.getString(R.string.nq_23_error_question_count) + "： "
					+ exam.getErrorCount());
			// 试卷名称
			holder.nameView.setText(exam.getName());
		}

		holder.contentView.setOnClickListener(new ErrorRecordStartDialogClick(this, position));
		// 分析
		holder.actionButton.setOnClickListener(new ErrorRecordAnalyzeClick(this,position));

		return convertView;
	}

}
