/*
 * Applies a loaded UpperShelfAwardBean, message 110, to UpperShelfAwardActivity. It ends the
 * pull-to-refresh animation, refills the activity's shared dataList from the bean and hands that
 * list to the adapter.
 */
package hs.csc.com.am.ui.mine.acitivity;

import android.os.Handler;
import android.os.Message;

import hs.csc.com.am.ui.mine.bean.UpperShelfAwardBean;

//请求结果处理 和 页面数据加载
final class UpperShelfAwardHandler extends Handler {
    final UpperShelfAwardActivity activity;

    UpperShelfAwardHandler(UpperShelfAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 110: {
                UpperShelfAwardBean upperShelfAwardBean = (UpperShelfAwardBean) msg.obj;
                activity.refreshLayout.finishRefresh(true);

                // The list is cleared first, so a refresh replaces rows instead of appending them.
                activity.dataList.clear();
                if (upperShelfAwardBean.getData() != null && !"".equals(upperShelfAwardBean.getData()))
                    activity.dataList.addAll(upperShelfAwardBean.getData());

                // setDataList calls notifyDataSetChanged itself, so no further refresh call is
                // needed here.
                activity.adapter.setDataList(activity.dataList);
            }
            break;

            default:
                break;
        }
    }
}
