/*
 * Handles the end of the album picker. On a successful pick it builds a multi-step editor with a
 * CropCallback delegate, removes the sticker module, allows a single crop ratio, loads the picked
 * image and shows the editor. The editor is stored on the shared PicturePicker so the crop step
 * reports back to the same picker.
 */
package hs.csc.com.am.ui.manager.edit.widget;

import org.lasque.tusdk.TuSdkGeeV1;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;
import org.lasque.tusdk.modules.components.edit.TuEditActionType;

/**
 * 选择图片后的监听
 */
final class AlbumCallback implements TuSdkComponent.TuSdkComponentDelegate {
    final PicturePicker picker;

    AlbumCallback(PicturePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
        // A result and a null error are both required; otherwise no editor opens, though the album
        // screen is still closed below.
        if (result != null && error == null) {
            CropCallback callback = new CropCallback(picker);
            // With no fragment to present from, the editor opens from helper's activity, so helper
            // must already be set, as PicturePicker.openAlbum does.
            if (lastFragment == null) {
                picker.editComponent = TuSdkGeeV1.editMultipleCommponent(picker.helper.activity(), callback);
            } else {
                picker.editComponent = TuSdkGeeV1.editMultipleCommponent(lastFragment, callback);
            }
            picker.editComponent.componentOption().editMultipleOption()
                    .disableModule(TuEditActionType.TypeSticker);
            // Only ratio type 2 is offered, and CropCallback then rejects any output that is not
            // square.
            picker.editComponent.componentOption().editCuterOption().setRatioTypeList(new int[]{2});
            picker.editComponent.componentOption().editMultipleOption().setSaveToAlbum(false);
            picker.editComponent.componentOption().editMultipleOption().setSaveToTemp(true);
            picker.editComponent.componentOption().editMultipleOption().setAutoRemoveTemp(true);

            picker.editComponent
                    .setImage(result.image)
                    .setImageSqlInfo(result.imageSqlInfo)
                    .setTempFilePath(result.imageFile)
                    .setAutoDismissWhenCompleted(false)
                    .showComponent();
        }
        if (lastFragment != null) {
            lastFragment.dismissActivity();
        }
    }

}
