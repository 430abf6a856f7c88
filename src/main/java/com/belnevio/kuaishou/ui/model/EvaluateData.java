/*
 * Carries one evaluation on top of BaseData: text content, an imgs string and three int scores for
 * goods, service and express.
 */
package com.belnevio.kuaishou.ui.model;

public class EvaluateData extends BaseData {
	private String content;
	/**
	 * A single String, not a list; any splitting into separate images is left to the caller.
	 */
	private String imgs;
	/**
	 * No score has a range check here, and a score that is never set reads 0.
	 */
	private int goodsScore;
	private int serviceScore;
	private int expressScore;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImgs() {
		return imgs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public int getGoodsScore() {
		return goodsScore;
	}

	public void setGoodsScore(int goodsScore) {
		this.goodsScore = goodsScore;
	}

	public int getServiceScore() {
		return serviceScore;
	}

	public void setServiceScore(int serviceScore) {
		this.serviceScore = serviceScore;
	}

	public int getExpressScore() {
		return expressScore;
	}

	public void setExpressScore(int expressScore) {
		this.expressScore = expressScore;
	}
}
