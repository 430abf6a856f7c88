/*
 * Wraps a single content string, null until set.
 */
package com.belnevio.kuaishou.ui.model;

public class ReportParams {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
