/*
 * Receives reply objects posted to this handler for GoodsKillSettingActivity and dispatches on
 * msg.what. 111 carries a KillTimeBean whose data fills the time display through fillKillTimes.
 * 110 carries a CommonBean, and error "0" closes the screen.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import hs.csc.com.am.ui.manager.edit.bean.CommonBean;
import hs.csc.com.am.ui.manager.main.bean.KillTimeBean;

final class GoodsKillSettingHandler extends Handler
{
    final GoodsKillSettingActivity activity;
    GoodsKillSettingHandler(GoodsKillSettingActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // Any what other than 110 and 111 matches no case and does nothing.
        switch(msg.what)
        {
        case 111: 
            // The cast expects the sender of 111 to put a KillTimeBean, or null, in obj.
            KillTimeBean killTimeBean = (KillTimeBean)msg.obj;
            // A null reply shows a fixed text instead of returning. Error "0" shows the times; any
            // other code shows the server message in a toast.
            if(killTimeBean == null)
                activity.killTimeText.setText("\u6CA1\u6709\u79D2\u6740\u6D3B\u52A8\u65F6\u95F4");
            else
                if(TextUtils.equals("0", killTimeBean.getError()))
                    GoodsKillSettingActivity.fillKillTimes(activity, killTimeBean.getData());
                else
                    ToastUtils.showShort(killTimeBean.getMsg());
            break;

        case 110: 
            CommonBean commonBean = (CommonBean)msg.obj;
            // A null CommonBean returns with no toast, so nothing is shown and the screen stays
            // open.
            if(commonBean == null)
                return;
            // The server message is shown on both outcomes; only error "0" also calls finish() and
            // closes the activity.
            if(TextUtils.equals("0", commonBean.getError()))
            {
                ToastUtils.showShort(commonBean.getMsg());
                activity.finish();
            } else
            {
                ToastUtils.showShort(commonBean.getMsg());
            }
            break;
        }
    }
}
