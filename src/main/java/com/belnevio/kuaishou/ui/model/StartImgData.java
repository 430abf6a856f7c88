/*
 * Wraps one ImageData under startImg, which stays null until setStartImg is called.
 */
package com.belnevio.kuaishou.ui.model;

public class StartImgData extends BaseData {
	
	private ImageData startImg;
	
	public ImageData getStartImg() {
		return startImg;
	}
	
	public void setStartImg(ImageData startImg) {
		this.startImg = startImg;
	}
}
