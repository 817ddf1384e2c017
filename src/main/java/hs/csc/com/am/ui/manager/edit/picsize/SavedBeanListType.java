/*
 * A Gson TypeToken subclass that captures List<CustomPicSizeBean>, so a JSON array can be read
 * into that list; the fragment is only stored.
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import hs.csc.com.am.ui.manager.edit.bean.CustomPicSizeBean;

import java.util.List;

final class SavedBeanListType extends com.google.gson.reflect.TypeToken<List<CustomPicSizeBean>>{

    final PictureFragment fragment;

    SavedBeanListType(final PictureFragment context) {
        this.fragment = context;

    }

}
