/*
 * Drives a two-step load for the size picture fragment. The brand reply (what 100) must hold
 * exactly one brand, whose id is stored and used to request that brand's size pictures. That
 * request replies with code 110 to the fragment's handler. A 110 reply whose error field is "0"
 * and whose data is non-null goes to PicSizeFragment.showBrandSizes.
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandBean;
import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandEntity;
import hs.csc.com.am.ui.manager.edit.bean.BrandSizeBean;
import hs.csc.com.am.ui.manager.edit.bean.BrandSizeEntity;

import java.util.List;

final class PicSizeHandler extends  Handler{

    final PicSizeFragment fragment;

    PicSizeHandler(final PicSizeFragment context) {
        this.fragment = context;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                AolaigoBrandBean brandBean = (AolaigoBrandBean) msg.obj;

                // A failed brand reply is dropped without any message.
                if (!TextUtils.isEmpty(brandBean.getError()) && "0".equals(brandBean.getError())) {
                    if (brandBean.getData() != null) {
                        List<AolaigoBrandEntity> brandList = brandBean.getData();
                        if (brandList != null) {
                            // Exactly one brand is required. Zero brands or several, for example
                            // two, show a toast asking the user to pick and save a brand in the
                            // goods info first.
                            if (brandList.size() == 1) {
                                fragment.brandId = brandList.get(0).getBrand_id();
                                // brandId is stored on the fragment before the request, and the
                                // same value is sent in it.
                                ApiService.getBrandPic(fragment.getActivity(), fragment.brandId, fragment.handler, 110, false);
                            } else {
                                Toast.makeText(fragment.getActivity(), "请先在商品信息里选择品牌并保存", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;

            case 110:
                BrandSizeBean bean = (BrandSizeBean) msg.obj;

                // A failed size reply, or one with null data, leaves the fragment unchanged.
                if (!TextUtils.isEmpty(bean.getError()) && "0".equals(bean.getError())) {
                    if (bean.getData() != null) {
                        List<BrandSizeEntity> sizes = bean.getData();
                        PicSizeFragment.showBrandSizes(fragment, sizes);
                    }
                }
                break;
        }
    }

}
