package com.pelmefen.kevin.params;

/**
 * A settings or module row: its name, and a message that only some modules have (else null).
 */
public class SetItem {
	public String name;
	public String message;

	public SetItem(String name, String message) {
		this.name = name;
		this.message = message;
	}
}
