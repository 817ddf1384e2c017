/*
 * A single-method callback that hands an int id to the registered receiver when a selection
 * happens.
 */
package hs.csc.com.am.ui.manager.main.callback;

public interface IntCallback {
    void onSelect(int id);
}
