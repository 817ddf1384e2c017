/*
 * Drives the coupon audit screen from server responses. Message 110 shows a coupon's details
 * before auditing, with the audit button visible and the time and state hidden. Message 111 is the
 * audit result; on success it shows a dialog and fetches the coupon again as message 112. Message
 * 112 shows the same details with the time and state visible and the button hidden. In both detail
 * cases a data2 of "2" hides the audit button.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.manager.main.bean.CouponAuditBean;
import hs.csc.com.am.ui.manager.main.bean.CouponInfoBean;
import hs.csc.com.am.view.MessageDialog;

import java.util.List;

final class CouponAuditHandler extends Handler {

    final CouponAuditActivity activity;

    CouponAuditHandler(CouponAuditActivity couponAuditActivity)
    {
        activity = couponAuditActivity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Shared by the two detail cases, which fill the views in the same way.
        CouponInfoBean.DataBean dataBean ;
        List<String> data ;
        switch (message.what) {
            case 111: {
                CouponAuditBean couponAuditBean = (CouponAuditBean)message.obj;
                if ("0".equals(couponAuditBean.getError()))
                {
                    // The dialog shows the coupon code and the server's message before the refresh
                    // request goes out.
                    MessageDialog.getInstance(activity).show("" + activity.couponCode, couponAuditBean.getMsg());
                    ApiService.getCouponInfo(activity, activity.couponCode, activity.handler, 112, true);
                }
                else
                {
                    // A failed audit shows the server message and sends no refresh.
                    Toast.makeText(activity, couponAuditBean.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }

            }
            break;
            default:
                break;

            case 110: {
                CouponInfoBean infoBean = (CouponInfoBean)message.obj;
                if (("0".equals(infoBean.getError())) && (infoBean.getData() != null))
                {
                    dataBean = infoBean.getData();
                    activity.typeText.setText("券类型：" + dataBean.getCoupon_type());
                    activity.idText.setText("券码：" + dataBean.getCoupon_code());
                    activity.settleMoneyText.setText("券结算金额：" + dataBean.getDenomination() + "元");
                    activity.brandText.setText("券使用品牌：" + dataBean.getRange_type_text());
                    activity.stateText.setText("核销状态： " + dataBean.getCoupon_owner_status());
                    // A missing update time leaves only the label.
                    activity.timeText.setText("核销时间：" + (TextUtils.isEmpty(dataBean.getUpdate_time()) ? "" : dataBean.getUpdate_time()));
                    // For the spend-threshold reduction type the condition is built from
                    // use_condition and denomination, e.g. 100 and 20 give "条件：满100元减20元".
                    if ("餐饮满减券".equals(dataBean.getCoupon_type())) {
                        activity.moneyText.setText("条件：满" + dataBean.getUse_condition() + "元减" + dataBean.getDenomination() + "元");
                    } else if ("餐饮折扣券".equals(dataBean.getCoupon_type()))
                    {
                        // For the discount type every condition is followed by "; ", the last
                        // included, e.g. ["A","B"] gives "条件：A; B; ".
                        data = infoBean.getData().getConditions();
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < data.size(); i++ ) {
                            if (i == data.size()) {
                                stringBuilder.append(data.get(i));
                            }
                            stringBuilder.append(data.get(i)).append("; ");

                        }
                        activity.moneyText.setText("条件：" + stringBuilder.toString());
                    }
                    // Before auditing, time and state are hidden so only the audit button is
                    // offered.
                    activity.timeText.setVisibility(View.INVISIBLE);
                    activity.stateText.setVisibility(View.INVISIBLE);
                    activity.auditButton.setVisibility(View.VISIBLE);
                }
                else
                {
                    // On failure the views keep their earlier text and only the server message is
                    // shown.
                    Toast.makeText(activity, infoBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

                // Checked even when the response failed, so data2 alone can hide the button.
                if ("2".equals(infoBean.getData2())) {
                    activity.auditButton.setVisibility(View.INVISIBLE);
                }

            }
            break;
            case  112: {
                CouponInfoBean infoBean = (CouponInfoBean)message.obj;
                if (("0".equals(infoBean.getError())) && (infoBean.getData() != null))
                {
                    dataBean = infoBean.getData();
                    activity.typeText.setText("券类型：" + dataBean.getCoupon_type());
                    activity.idText.setText("券码：" + dataBean.getCoupon_code());
                    activity.settleMoneyText.setText("券结算金额：" + dataBean.getDenomination() + "元");
                    activity.brandText.setText("券使用品牌：" + dataBean.getRange_type_text());
                    activity.stateText.setText("核销状态： " + dataBean.getCoupon_owner_status());
                    activity.timeText.setText("核销时间：" + (TextUtils.isEmpty(dataBean.getUpdate_time()) ? "" : dataBean.getUpdate_time()));
                    // A coupon of any other type leaves moneyText as it was.
                    if ("餐饮满减券".equals(dataBean.getCoupon_type())) {
                        activity.moneyText.setText("条件：满" + dataBean.getUse_condition() + "元减" + dataBean.getDenomination() + "元");
                    } else if ("餐饮折扣券".equals(dataBean.getCoupon_type()))
                    {
                        data = infoBean.getData().getConditions();
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < data.size(); i++ ) {
                            if (i == data.size()) {
                                stringBuilder.append(data.get(i));
                            }
                            stringBuilder.append(data.get(i)).append("; ");

                        }
                        activity.moneyText.setText("条件：" + stringBuilder.toString());
                    }
                    // After the audit, time and state are shown and the audit button is hidden.
                    activity.timeText.setVisibility(View.VISIBLE);
                    activity.stateText.setVisibility(View.VISIBLE);
                    activity.auditButton.setVisibility(View.INVISIBLE);
                }


                // Same data2 rule as for message 110.
                if ("2".equals(infoBean.getData2())) {
                    activity.auditButton.setVisibility(View.INVISIBLE);
                }

            }
            break;
        }
    }
}
