/*
 * Declares an empty marker interface for the view layer; it adds no methods.
 */
package com.welvovel.hellomxt.Base;

public interface BaseView {
}
