package com.belnevio.kuaishou.ui.model;

/**
 * Element of UsernicksDataList, which nothing uses.
 */
public class UsernicksData {
}
