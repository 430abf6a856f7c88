/*
 * Declares a class with no members, so it holds no state and defines no behaviour.
 */
package com.belnevio.kuaishou.ui.widget;

public class FullyLinearLayoutManagers {
}
