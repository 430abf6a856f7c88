package com.belnevio.kuaishou.ui.model;

/**
 * Element of StartImgData, which nothing uses.
 */
public class ImageData {
}
