/*
 * Shows a full-screen popup for picking knowledge-tree chapters. An upper block lists the selected
 * nodes, and a lower block lists each top-level node of DataManager's knowledge tree with its
 * children. show() sets up the window and either renders the tree at once or, when no tree is
 * cached, hands this selector, the views and the callback to KnowledgeTreeLoadTask. renderTree and
 * renderSelected rebuild their views from DataManager on every call. Every chip's click listener
 * receives this selector together with the SelectionCallback.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.data.DataManager;
import com.example.examda.model.KnowledgeNode;
import com.ruking.library.view.custom.FlowLayout;

import java.util.List;

public class ChapterSelector {
	
    /**
     * Package-visible flag, set back to false on every show().
     */
    boolean loading = false;

    /**
     * Read by renderSelected to choose the button text and whether each selected chip shows its
     * change tag; set back to false on every show().
     */
    boolean editMode;
	
	public void show(Activity activity, View atView, SelectionCallback callback) {
		
		final DataManager mgr = DataManager.getInstance();
		
		final View rootView = View.inflate(activity, R.layout.popwindow_knowledge_tree, null);
		
		// The popup fills its parent and is focusable from construction; focus and outside touch
		// are set again just before it is shown.
		final PopupWindow popup = new PopupWindow(rootView, 
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		
		((ScrollView)(rootView.findViewById(R.id.scroller)))
			.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		// The same selector can be shown repeatedly, so both flags are cleared here rather than
		// keeping the last session's values.
		editMode = false;
		
		loading = false;
		
		//渲染当前选中的节点	
		renderSelected(activity, rootView, popup, callback);
		
		// With no cached tree, renderTree is not called here; KnowledgeTreeLoadTask receives
		// everything renderTree would need.
		if(mgr.getKnowledgeTree() == null) {
		
		new com.ruking.library.c.b.a()
			.a(1, new KnowledgeTreeLoadTask(this, mgr, activity, rootView,
					popup, callback));
		
		} else {
			
			// 渲染树
			renderTree(activity, rootView, popup, callback);
		}
		
		((TextView)(rootView.findViewById(R.id.title)))
			.setText(mgr.getCurrentNode(activity).getName());
		// 标题
		((TextView)(rootView.findViewById(R.id.title)))
			.setTextColor(activity.getResources().getColor(R.color.white));
		// The plain title, which holds the current node's name set above, replaces the
		// title_to_select variant.
		rootView.findViewById(R.id.title_to_select).setVisibility(View.GONE);
		rootView.findViewById(R.id.title).setVisibility(View.VISIBLE);
		
		
		rootView.findViewById(R.id.top).setBackgroundColor
			(activity.getResources().getColor(R.color.wen_color));
		
		// 左上角按钮
		ImageButton btnBack = (ImageButton) rootView
				.findViewById(R.id.button_back);
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setImageResource(R.drawable.icon_back_black);
		
		// 右上角按钮
		ImageButton cancelButton = (ImageButton) rootView
				.findViewById(R.id.button_cancel);
		
		int padding = (int) activity.getResources().getDimension(R.dimen.padding_8dp);
		
		cancelButton.setPadding(padding, padding,
				padding, padding);
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setImageResource(R.drawable.icon_cancel);
		cancelButton.setOnClickListener(new SelectorCloseClickListener(this,
				popup));
		
		// 底部按钮
		rootView.findViewById(R.id.button_bottom).setVisibility(View.INVISIBLE);
		// The bottom button is hidden and loses its listener, so it takes no action in this popup
		// while still keeping its space.
		rootView.findViewById(R.id.button_bottom).setOnClickListener(null);
		
		popup.setBackgroundDrawable(null);
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.update();
		// The negative y offset lifts the popup by one toolbar height from the bottom edge of
		// atView.
		popup.showAsDropDown(atView, 0, -(int)activity.getResources().getDimension(R.dimen.toolbar_height));
		
	}
	
	/**
	 * Clears the container before adding rows, so repeated calls replace the tree instead of
	 * appending to it; while the tree is null the container stays empty.
	 */
	final void renderTree(final Activity activity, View rootView,
			final PopupWindow popup, SelectionCallback callback){
		
            final DataManager mgr = DataManager.getInstance();
        
            LinearLayout container = (LinearLayout) rootView
    				.findViewById(R.id.tree_container);

    		container.removeAllViews();
    	
    		if(mgr.getKnowledgeTree() != null){
    		
    			// One header view is inflated per top-level node, each holding a FlowLayout of its
    			// children; every parent's getChildren() must return a list.
    			for(final KnowledgeNode parent : mgr.getKnowledgeTree()){
    			
    				// 添加分类标题
    				View parentView = LayoutInflater.from(activity).inflate
    										(R.layout.item_knowledge_parent, container, false);
    			
    				TextView txtTitle = (TextView) parentView.findViewById(R.id.txt_title);
    				txtTitle.setText(parent.getName());
    			
    				FlowLayout chapterLayout = (FlowLayout) parentView.findViewById(R.id.chapter_layout);
    				chapterLayout.removeAllViews();
    				
    			
    				for(final KnowledgeNode child : parent.getChildren()){
    				
    					// 添加分类下的子项目
    					View childView = LayoutInflater.from(activity).inflate
    										(R.layout.item_knowledge_child, chapterLayout, false);
    					TextView txtChapter = (TextView) childView.findViewById(R.id.txt_chapter);
					
    					View txtChangeTag = childView.findViewById(R.id.txt_change_tag);
    					
    					// In the tree the change tag is always hidden; only renderSelected can
    					// show it.
    					txtChangeTag.setVisibility(View.INVISIBLE);
    				
    					/*
    					 * 根据屏幕宽度调整每个项目的显示宽度
    					 * */
    					setItemWidth(activity, txtChapter);
    					
    					txtChapter.setText(child.getName());
    					
    					// 当前选中项
    					if(!mgr.isCurrentNodeEmpty(activity)
    							&& mgr.getCurrentNode(activity).getId()
    							.equals(child.getId())) {
    						
    						// The current node is checked first, so a node that is both current
    						// and selected stays button_blue_flat. Other selected nodes use
    						// button_green_flat and the rest use button_green_flat_2, and each of
    						// the three states gets its own touch listener class.
    						txtChapter.setTextColor(
    								activity.getResources().getColor(R.color.button_blue_flat));
    						
    	            		txtChapter.setOnTouchListener(new CurrentNodeTouchListener(this,
    	            				txtChapter, activity));
    	            		
					    } else if(mgr.isSelected(activity,
					    		child.getId())) {
					    	
    	            		txtChapter.setTextColor(
    							activity.getResources().getColor(R.color.button_green_flat));
    	            		txtChapter.setOnTouchListener(new SelectedNodeTouchListener(this,
    	            				txtChapter, activity));
    	            		
					    } else {
					    	
					    	txtChapter.setTextColor(
    							activity.getResources().getColor(R.color.button_green_flat_2));
					    	txtChapter.setOnTouchListener(new NodeTouchListener(this,
    	            				txtChapter, activity));
					    	
					    }
    				
    					// A single listener instance serves both the tag and the label, so a tap
    					// on either has the same effect.
    					TreeNodeClickListener itemClickListener = new TreeNodeClickListener(this, 
    							activity, child, mgr, 
    							txtChapter, rootView, popup, callback);

    					txtChangeTag.setOnClickListener(itemClickListener);
    					txtChapter.setOnClickListener(itemClickListener);
					
    					// 添加
    					chapterLayout.addView(childView);
    				}
    			
    				// 添加
    				container.addView(parentView);
    			}
    		}
	}
	
	/**
	 * Rebuilds the selected-nodes block from DataManager, or hides it when nothing is selected.
	 * The button reads button_confirm while editMode is on and button_edit otherwise.
	 */
	final void renderSelected(final Activity activity, View rootView,
			final PopupWindow popup, SelectionCallback callback){
		
        final DataManager mgr = DataManager.getInstance();
        
		View layout = rootView.findViewById(R.id.selected_layout);
		
		Button btnClear = (Button) rootView.findViewById(R.id.btn_clear);
		
		FlowLayout chapterLayout = (FlowLayout) rootView.findViewById(R.id.selected_chapter_layout);
					
		chapterLayout.removeAllViews();
		
		// 当前选中的项目放在一起显示
		List<KnowledgeNode> selects = mgr.getSelectedNodes(activity);
		
		if(selects.size() > 0){
			
			layout.setVisibility(View.VISIBLE);
			
			btnClear.setVisibility(View.VISIBLE);
			
			if(editMode) {
				
				btnClear.setText(R.string.button_confirm);
				
			}else{
				
				btnClear.setText(R.string.button_edit);
				
			}
			
			// A fresh EditModeClickListener is created on each render, holding the same root view,
			// popup and callback.
			btnClear.setOnClickListener(new EditModeClickListener(this,
					activity, rootView, popup, callback));
			
			TextView txtTitle = (TextView) rootView.findViewById(R.id.txt_title);
			// The count follows a tab; for example, three selections give the selected_leafs text
			// followed by "\t(3)".
			txtTitle.setText(activity.getString(R.string.selected_leafs)
					+"\t("+selects.size()+")");
			
			for(final KnowledgeNode leaf : selects){
				
				// 添加分类下的子项目
				View itemView = LayoutInflater.from(activity).inflate
									(R.layout.item_knowledge_child, chapterLayout, false);
				TextView txtChapter = (TextView) itemView.findViewById(R.id.txt_chapter);
				
				View txtChangeTag = itemView.findViewById(R.id.txt_change_tag);
				
				// The change tag shows only in edit mode with at least two selections, so with a
				// single selection it stays hidden even while editing.
				if(editMode && selects.size() > 1) {
					
					txtChangeTag.setVisibility(View.VISIBLE);
					
				}else{
					
					txtChangeTag.setVisibility(View.INVISIBLE);
					
				}
				
				setItemWidth(activity, txtChapter);
				
				txtChapter.setText(leaf.getName());
				
				// 当前选中项
				if(!mgr.isCurrentNodeEmpty(activity)
						&& mgr.getCurrentNode(activity).getId()
						.equals(leaf.getId())) {
					
					// Every chip here is selected, so only two colours are used: blue for the
					// current node and button_green_flat_2 for the others.
					txtChapter.setTextColor(
							activity.getResources().getColor(R.color.button_blue_flat));
            		txtChapter.setOnTouchListener(new SelectedCurrentTouchListener(this,
            				txtChapter, activity));
            		
			    } else {
			    	
			    	txtChapter.setTextColor(
						activity.getResources().getColor(R.color.button_green_flat_2));
			    	txtChapter.setOnTouchListener(new SelectedOtherTouchListener(this,
            				txtChapter, activity));
			    	
			    }
			
				// Gets the whole selection list, this chip's views and the shared FlowLayout, plus
				// the same root view, popup and callback as the tree listeners.
				SelectedNodeClickListener itemClickListener = new SelectedNodeClickListener(this,
						selects, txtChangeTag, txtChapter, chapterLayout, 
						        itemView, activity, leaf, mgr, rootView, popup, callback);

				txtChangeTag.setOnClickListener(itemClickListener);
				txtChapter.setOnClickListener(itemClickListener);
				
				// 添加
				chapterLayout.addView(itemView);
			}
		
		} else {
			
			// With no selections the block is GONE, so it takes no space.
			layout.setVisibility(View.GONE);
			
		}
		
	}
	
	/**
	 * Gives each chip a fixed width so that three fit per row: the value from g().a(activity)
	 * minus 40dp, divided by 3 and truncated. For example, 1080 from g().a with 40dp equal to 120
	 * px gives (1080 - 120) / 3 = 320 px.
	 */
	private void setItemWidth(Activity activity, TextView txtChapter){

        int margin = (int) activity.getResources().getDimension(R.dimen.item_margin);
		
		// 屏幕宽度减去 40dp 后三等分
		int itemWidth = (int)(((float)new com.ruking.library.c.c.g().a(activity) - Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources()
						.getDisplayMetrics()))) / 3.0);
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT);
		// Vertical margins are twice the horizontal item_margin.
		params.setMargins(margin, margin*2, margin, margin*2);
		txtChapter.setLayoutParams(params);

		
	}
	
}
