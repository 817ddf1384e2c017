/*
 * Receives the brand list reply (what 110). When its error field is "0" and the data is non-null,
 * the list goes to GoodsInformationActivity.fillBrandList; any other code shows the server message
 * in a toast.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandBean;
import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandEntity;

import java.util.List;

final class GoodsInformationHandler extends  Handler{

    final GoodsInformationActivity activity;

    GoodsInformationHandler(final GoodsInformationActivity context) {
        this.activity = context;

    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 110:
                AolaigoBrandBean brandBean = (AolaigoBrandBean) msg.obj;

                // A success reply with null data is ignored, and message codes other than 110 are
                // dropped.
                if (!TextUtils.isEmpty(brandBean.getError()) && "0".equals(brandBean.getError())) {
                    if (brandBean.getData() != null) {
                        List<AolaigoBrandEntity> brandList = brandBean.getData();
                        GoodsInformationActivity.fillBrandList(activity, brandList);
                    }
                } else {
                    Toast.makeText(activity,brandBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
