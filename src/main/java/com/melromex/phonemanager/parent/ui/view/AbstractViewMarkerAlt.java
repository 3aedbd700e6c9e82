/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.melromex.phonemanager.parent.ui.view;

public abstract class AbstractViewMarkerAlt {
}
