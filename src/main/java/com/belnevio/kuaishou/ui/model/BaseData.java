package com.belnevio.kuaishou.ui.model;

import java.io.Serializable;

/**
 * Base of the response models, and the error handed to CustomerCallBack.onResponseError.
 * A failed request answers with a non-2xx status and the body {"error":"message","code":n};
 * CustomerCallBack fills error in when the body carries none, so getError() is never null there.
 */
public class BaseData implements Serializable {
	private String error;
	private int code;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
