/*
 * Turns the replies to the goods edit screen's requests into UI updates on the thread of the
 * handler's Looper. Product info (what 110) goes to GoodsEditActivity.onProductInfoLoaded, an
 * uploaded picture (what 0) goes to onPictureUploaded, and a save result (what 120) closes the
 * closable activities and, on success, opens the list screen chosen by the activity's type. A
 * reply counts as a success only when its error field is exactly "0". Otherwise the server message
 * is shown in a short toast.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.tools.ActivityStack;
import hs.csc.com.am.ui.home.activity.MainActivity;
import hs.csc.com.am.ui.manager.edit.bean.CommonBean;
import hs.csc.com.am.ui.manager.edit.bean.ProductInfoBean;
import hs.csc.com.am.ui.manager.edit.bean.UploadPictureBean;
import hs.csc.com.am.ui.manager.main.activity.OnSaleActivity;
import hs.csc.com.am.ui.manager.main.activity.WareHouseActivity;
import hs.csc.com.am.ui.manager.main.activity.WillSaleActivity;
import hs.csc.com.am.util.Logger;

final class GoodsEditHandler extends  Handler{

    final GoodsEditActivity activity;

    GoodsEditHandler(final GoodsEditActivity context) {
        this.activity = context;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 110:// 获取商品信息
                ProductInfoBean productInfoBean = (ProductInfoBean) msg.obj;

                // The error field must be non-empty and equal to "0". Any other code, including
                // empty or null, takes the toast branch, and a success with null data does
                // nothing.
                if (!TextUtils.isEmpty(productInfoBean.getError()) && "0".equals(productInfoBean.getError())) {
                    if (productInfoBean.getData() != null) {
                        GoodsEditActivity.onProductInfoLoaded(activity, productInfoBean.getData());
                    }
                } else {

                    Toast.makeText(activity,productInfoBean.getMsg(),Toast.LENGTH_SHORT).show();

                }
                break;
            case 0:
                // There is no error check here: the bean, which may be null, is handed straight to
                // the activity.
                GoodsEditActivity.onPictureUploaded(activity, (UploadPictureBean) msg.obj);
                break;
            case 120:// 编辑商品  保存之后。
                CommonBean  commonBean = (CommonBean) msg.obj;
                // This runs before the error check, so the closable activities are finished even
                // when the save failed.
                ActivityStack.finishClosableActivities();
                if (!TextUtils.isEmpty(commonBean.getError()) && "0".equals(commonBean.getError())) {
                    Intent intent;
                    // The type picks the screen: "0" is WillSaleActivity, "1" is OnSaleActivity
                    // and "-1" is WareHouseActivity. "2" and any other value, including null, give
                    // MainActivity.
                    if ("0".equals(activity.type)) {
                        intent = new Intent(activity, WillSaleActivity.class);
                    } else if ("1".equals(activity.type)) {
                        intent = new Intent(activity, OnSaleActivity.class);
                    } else if ("-1".equals(activity.type)) {
                        intent = new Intent(activity, WareHouseActivity.class);
                    } else if ("2".equals(activity.type)) {
                        intent = new Intent(activity, MainActivity.class);
                    } else {// 防止type 错误导致 闪退
                        intent = new Intent(activity, MainActivity.class);
                    }
                    // The brand id and bar name go along as the extras "bid" and "barName"
                    // whichever screen is chosen.
                    intent.putExtra("bid", activity.brandId);
                    intent.putExtra("barName", activity.barName);
                    Logger.enter();
                    new StringBuilder("WillSaleActivity:eidt  ok bid=").append(activity.brandId);
                    Logger.exit();
                    // The list becomes the only screen of the task; the edit activity finishes
                    // itself right after starting it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Toast.makeText(activity,commonBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
