/*
 * Declares a callback that receives a selected IconItem.
 */
package app.core;

public interface IconSelectionListener {
    void onIconSelected(IconItem iconItem);
}
