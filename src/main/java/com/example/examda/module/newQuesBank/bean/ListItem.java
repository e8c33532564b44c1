/*
 * Wraps an arbitrary value, starting as null, together with an int position, size and flag. size
 * has a setter only.
 */
package com.example.examda.module.newQuesBank.bean;

public class ListItem {
	private Object value = null;
	private int position = 0;
	private int size = 0;
	private int flag=0;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
}
