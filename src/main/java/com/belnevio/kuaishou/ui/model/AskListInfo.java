/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.belnevio.kuaishou.ui.model;

public class AskListInfo {
}
