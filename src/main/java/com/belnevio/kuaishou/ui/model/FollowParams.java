/*
 * Pair of strings, targetId and targetType, with no checks or defaults; both stay null until set.
 */
package com.belnevio.kuaishou.ui.model;

public class FollowParams {
	private String targetId;
	private String targetType;

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
}
