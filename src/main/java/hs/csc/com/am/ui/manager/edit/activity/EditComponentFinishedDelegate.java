/*
 * Passes the result of a TuSDK edit component to DetailGraphUploadActivity.openEditComponent and
 * then dismisses the component's activity, so the activity's handling runs before the component
 * closes.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;

final class EditComponentFinishedDelegate implements TuSdkComponent.TuSdkComponentDelegate {

    EditComponentFinishedDelegate(DetailGraphUploadActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
        // lastFragment is dismissed after this call whether or not error is set.
        DetailGraphUploadActivity.openEditComponent(activity, result, error, lastFragment);
        // 关闭组件
        lastFragment.dismissActivity();
    }

    final DetailGraphUploadActivity activity;

}
