package hs.csc.com.am.ui.mine.acitivity;

import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;

import hs.csc.com.am.ui.home.bean.CommonsBean;
import hs.csc.com.am.ui.mine.bean.AcountListBean;

/**
 * 管理页面 网络请求 处理类
 */
final class AcountManageHandler extends Handler {
    final AcountManageActivity activity;

    AcountManageHandler(AcountManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 110: {
                AcountListBean acountListBean = (AcountListBean) msg.obj;
                // Comparing from the literal keeps a null error from throwing here, as in case 111.
                if ("0".equals(acountListBean.getError())) {
                    AcountManageActivity.onAccountListLoaded(activity, acountListBean);
                } else {
                    ToastUtils.showShort(acountListBean.getMsg());
                }
            }
            break;

            case 111: {

                CommonsBean commonsBean = (CommonsBean) msg.obj;
                if ("0".equals(commonsBean.getError())) {
                    // On success the list reloads from page 1, as after a create.
                    activity.onCreated();
                    // deletePopup may be null and is dismissed only when set.
                    if (activity.deletePopup != null)
                        activity.deletePopup.dismiss();

                } else {
                    ToastUtils.showShort(commonsBean.getMsg());
                }
            }
            break;
            default:
                break;

        }
    }


}
