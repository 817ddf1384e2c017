/*
 * Read-only page that shows the shop name, brand and account name from AppGlobals in three rows
 * built from one shared row layout. Only the back button is handled.
 */
package hs.csc.com.am.ui.mine.acitivity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import app.tools.AppGlobals;

public class MyStoreActivity extends BaseActivity implements View.OnClickListener {

    private TextView backButton;
    private TextView titleText;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_store);
        backButton = (TextView) findViewById(R.id.tv_back);
        titleText = (TextView) findViewById(R.id.textView_content);
        titleText.setText("我的店铺");
        backButton.setOnClickListener(this);
        // 我的店铺
        RelativeLayout myStoreLayout_1 = (RelativeLayout) findViewById(R.id.my_store_1);
        TextView my_store_name_1 = (TextView) myStoreLayout_1.findViewById(R.id.tv_my_store_name);
        TextView my_store_content_1 = (TextView) myStoreLayout_1.findViewById(R.id.tv_my_store_content);
        my_store_content_1.setText(AppGlobals.shoppeName);
        my_store_name_1.setText("专柜名：");
        RelativeLayout myStoreLayout_3 = (RelativeLayout) findViewById(R.id.my_store_3);
        TextView my_store_name_3 = (TextView) myStoreLayout_3.findViewById(R.id.tv_my_store_name);
        TextView my_store_content_3 = (TextView) myStoreLayout_3.findViewById(R.id.tv_my_store_content);
        my_store_name_3.setText("品牌名：");
        my_store_content_3.setText(AppGlobals.brands);
        RelativeLayout myStoreLayout_4 = (RelativeLayout) findViewById(R.id.my_store_4);
        TextView my_store_name_4 = (TextView) myStoreLayout_4.findViewById(R.id.tv_my_store_name);
        TextView my_store_content_4 = (TextView) myStoreLayout_4.findViewById(R.id.tv_my_store_content);
        my_store_name_4.setText("账号：");
        my_store_content_4.setText(AppGlobals.accountName);
    }
}
