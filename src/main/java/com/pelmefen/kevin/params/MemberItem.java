package com.pelmefen.kevin.params;

/**
 * A member row: its name and its English name.
 */
public class MemberItem {
	public String name;
	public String nameEnglish;

	public MemberItem(String name, String nameEnglish) {
		this.name = name;
		this.nameEnglish = nameEnglish;
	}
}
