// Stand-in for the TuSdk filter manager (the stand-in has no filters to load).
package org.lasque.tusdk.core.seles.tusdk;

public class FilterManager {
    public interface FilterManagerDelegate {
        void onFilterManagerInited(FilterManager manager);
    }
}
