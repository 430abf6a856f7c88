package com.belnevio.kuaishou.ui.model;

/**
 * An item of CommonHttp.editCart; nothing in the app builds one yet.
 */
public class CartData {
}
