// Stand-in for the TuSdk entry: no filters to load, so the delegate hears at once that they are ready.
package org.lasque.tusdk.core;

import org.lasque.tusdk.core.seles.tusdk.FilterManager;

public class TuSdk {
    public static void checkFilterManager(FilterManager.FilterManagerDelegate delegate) {
        // Calls back at once; the SDK loads its filters first.
        delegate.onFilterManagerInited(new FilterManager());
    }
}
