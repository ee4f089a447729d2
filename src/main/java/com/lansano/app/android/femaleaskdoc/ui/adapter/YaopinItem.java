/*
 * Holds a drug's id and name, fixed at construction and read only through the two getters.
 */
package com.lansano.app.android.femaleaskdoc.ui.adapter;

/** A drug of the list. */
public class YaopinItem {

	private final String id, name;

	public YaopinItem(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
