package com.belnevio.kuaishou.ui.model;

import com.orm.SugarRecord;

/**
 * One search history entry (Sugar table KSDB_SEARCH_DATA, column CONTENT).
 */
public class KS_DBSearchData extends SugarRecord {
	private String content;

	public KS_DBSearchData() {
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
