/*
 * A Gson TypeToken subclass that captures List<CustomPicSizeBean>, so a JSON array can be read
 * into that generic list; the activity is only stored.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import hs.csc.com.am.ui.manager.edit.bean.CustomPicSizeBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class GoodsEditPicSizeType extends TypeToken<List<CustomPicSizeBean>>{

    final GoodsEditActivity activity;

    GoodsEditPicSizeType(final GoodsEditActivity context) {
        this.activity = context;

    }

}
