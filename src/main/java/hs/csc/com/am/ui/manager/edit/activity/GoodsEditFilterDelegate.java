/*
 * Implements the TuSDK FilterManager delegate for GoodsEditActivity and keeps a reference to that
 * activity for the callback.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import org.lasque.tusdk.core.seles.tusdk.FilterManager;

/**
 * Filter 加载完成监听
 */
final class GoodsEditFilterDelegate implements FilterManager.FilterManagerDelegate {

    GoodsEditFilterDelegate(GoodsEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onFilterManagerInited(FilterManager manager) {

    }

    final GoodsEditActivity activity;

}
