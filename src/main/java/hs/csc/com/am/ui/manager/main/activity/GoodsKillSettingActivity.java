/*
 * Shows one product and lets the user set a flash sale on it: pick a start time from a dropdown,
 * enter a price, and submit both. The product arrives in the intent. The time choices are
 * requested on creation and come back through the handler. fillKillTimes turns them into
 * CustomBean rows in customList, and the dropdown reads from that list. Saving sends whatever text
 * the time label shows, together with the typed price.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.manager.main.adapter.CustomSelectAdapter;
import hs.csc.com.am.ui.manager.main.bean.CategoryListBean;
import hs.csc.com.am.ui.manager.main.bean.CustomBean;
import hs.csc.com.am.ui.manager.main.bean.KillTimeBean;
import hs.csc.com.am.util.ClickGuard;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;
import java.util.List;

public class GoodsKillSettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView storeCountText;
    private TextView goodsIdText;
    private TextView erpGoodsIdText;
    private TextView goodsNameText;
    private TextView brandNameText;
    private TextView aolaigoPriceText;
    ImageView arrowImage;
    TextView killTimeText;
    private RelativeLayout spinnerLayout;
    EditText priceEdit;
    private TextView saveText;
    private TextView cancelText;
    private InputMethodManager inputMethodManager;
    private DropdownPopup spinnerPopup;
    /**
     * Passed to each ApiService call here, with code 111 for loading the times and 110 for the
     * submit.
     */
    private Handler handler = new GoodsKillSettingHandler(this);
    private CustomSelectAdapter spinnerAdapter;
    CategoryListBean.DataEntity.VmlistEntity goodsEntity;
    /**
     * Created in onCreate before the times are requested, so fillKillTimes always has a list to
     * append to. While it is empty, the dropdown does not open.
     */
    ArrayList<CustomBean> customList;

    private View lineRight;
    private View lineLeft;

    // Turns the loaded flash sale times into selectable entries
    static void fillKillTimes(GoodsKillSettingActivity activity, List list) {
        // A null list means there are no sale times. The label shows that message and nothing is
        // added.
        if (list == null) {
            activity.killTimeText.setText("没有秒杀活动时间");
        } else {
            for (int i = 0; i < list.size(); i++) {
                // Each start time serves as both the id and the display name of its row, with the
                // flag "0". For example, a time of 10:00 gives a row whose id and name are both
                // 10:00. Rows are appended rather than replaced, so a second call would add the
                // same times again.
                CustomBean bean = new CustomBean();
                bean.setIs_selete("0");
                bean.setBrand_id(((KillTimeBean.DataBean) list.get(i)).getBg_s_time());
                bean.setBrand_name(((KillTimeBean.DataBean) list.get(i)).getBg_s_time());
                activity.customList.add(bean);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tl_goods_kill_setting_sprinner_layout:
                // Before the times arrive, or when none exist, the tap does nothing. Otherwise the
                // adapter gets the current list and the arrow flips up while the popup shows.
                if (customList.size() != 0) {
                    arrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                    spinnerAdapter.setData(customList, spinnerPopup);
                    spinnerPopup.show();
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_edit_goods_cannel:
                finish();
                break;
            case R.id.tv_edit_goods_save:
                // Skips the whole submit when ClickGuard reports a fast repeat click, so one press
                // sends one request.
                if (!ClickGuard.isFastClick()) {
                    String key = killTimeText.getText().toString().trim();
                    // If the label still reads the prompt text, no time has been chosen. This
                    // check runs before the price is read.
                    if ("请选择秒杀时间".equals(key)) {
                        ToastUtils.showShort("请选择秒杀时间再提交");
                        return;
                    }
                    String price = priceEdit.getText().toString().trim();
                    // Only emptiness is checked. The trimmed text goes to the server as typed.
                    if (TextUtils.isEmpty(price)) {
                        ToastUtils.showShort("请输入秒杀价格再提交");
                        return;
                    }
                    // Sends the product pid, the price and the chosen time string, and tags the
                    // reply with code 110.
                    ApiService.submitFlashSale(this, goodsEntity.getPid(), price, key, handler, 110, true);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_kill_setting);
        // The product must come in as the serializable "data" extra. Its getters are called below
        // without a null check, so onCreate fails without it.
        goodsEntity = (CategoryListBean.DataEntity.VmlistEntity) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.textView_content)).setText("秒杀设置");
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(this);

        spinnerLayout = (RelativeLayout) findViewById(R.id.tl_goods_kill_setting_sprinner_layout);

        cancelText = (TextView) findViewById(R.id.tv_edit_goods_cannel);
        saveText = (TextView) findViewById(R.id.tv_edit_goods_save);

        spinnerLayout.setOnClickListener(this);

        cancelText.setOnClickListener(this);
        saveText.setOnClickListener(this);

        // The popup is anchored under the time row. Picks from the adapter go to
        // GoodsKillSettingTimeSelectListener, built with this activity.
        spinnerPopup = new DropdownPopup(this, spinnerLayout);
        spinnerAdapter = new CustomSelectAdapter(this);
        spinnerPopup.setAdapter(spinnerAdapter);
        spinnerPopup.setOnDismissListener(new GoodsKillSettingDismissListener(this));
        spinnerAdapter.setOnItemSelectListener(new GoodsKillTimeSelectListener(this));

        customList = new ArrayList<>();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        priceEdit = (EditText) findViewById(R.id.tv_goods_kill_price);
        killTimeText = (TextView) findViewById(R.id.tv_kill_time);
        arrowImage = (ImageView) findViewById(R.id.iv_arrow_dowm);
        aolaigoPriceText = (TextView) findViewById(R.id.tv_aolaigo_price);
        brandNameText = (TextView) findViewById(R.id.tv_brand_name);
        goodsNameText = (TextView) findViewById(R.id.tv_goods_name);
        erpGoodsIdText = (TextView) findViewById(R.id.tv_erp_goods_id);
        goodsIdText = (TextView) findViewById(R.id.tv_goods_id);
        storeCountText = (TextView) findViewById(R.id.tv_store_count);

        lineRight = findViewById(R.id.view_line_right);
        lineLeft = findViewById(R.id.view_line_left);

        goodsNameText.setText(goodsEntity.getPrd_name());
        aolaigoPriceText.setText(goodsEntity.getAolai_price());
        brandNameText.setText(goodsEntity.getBrand_name());
        erpGoodsIdText.setText(goodsEntity.getErp_main_no());
        goodsIdText.setText(goodsEntity.getPid());
        storeCountText.setText("库存:" + goodsEntity.getStock_num());
        priceEdit.setOnClickListener(new GoodsKillSettingFocusListener(this));
        // Requested last, once customList and the views exist, because the reply fills them.
        ApiService.getKillTimes(this, handler, 111, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
