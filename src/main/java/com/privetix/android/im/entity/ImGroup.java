package com.privetix.android.im.entity;

import java.io.Serializable;

/**
 * An IM group: its id, name and member count, which make the group screens' subtitle.
 */
public class ImGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;
	private final String name;
	private final int memberCount;

	public ImGroup(String id, String name, int memberCount) {
		this.id = id;
		this.name = name;
		this.memberCount = memberCount;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** "name (n人)", the line group screens show under their title. */
	public String getSubtitle() {
		return name + " (" + memberCount + "人)";
	}
}
