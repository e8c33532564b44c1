/*
 * Receives the KnowledgeNode picked in ChapterSelector, which passes this callback on to its click
 * listeners.
 */
package com.example.examda.view.popup;

import com.example.examda.model.KnowledgeNode;

public interface SelectionCallback {
	
	public abstract void onSelected(KnowledgeNode node);
	
}
