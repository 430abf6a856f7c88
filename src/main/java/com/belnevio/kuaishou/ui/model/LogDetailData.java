/*
 * Empty class with no fields or methods, and unlike most neighbours it has no superclass.
 */
package com.belnevio.kuaishou.ui.model;

public class LogDetailData {
}
