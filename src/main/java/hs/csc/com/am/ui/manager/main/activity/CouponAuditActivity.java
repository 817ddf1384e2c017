/*
 * Looks up a coupon code and then writes it off. The code is either typed in or obtained by
 * starting CaptureActivity for a result. Either path stores it in couponCode and requests the
 * coupon's details through ApiService with message code 110. The audit button sends the write-off
 * request with message code 111. Both replies arrive on CouponAuditHandler. The title bar also
 * carries a button that opens AccountingActivity.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.util.DensityUtil;
import hs.csc.com.am.util.PermissionUtil;

/**
 * 卡券核销
 */
public class CouponAuditActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	private LinearLayout scanLayout;
	private EditText codeEdit;
	private RelativeLayout searchLayout;
	private ImageView searchImage;
	TextView typeText;
	TextView idText;
	TextView moneyText;
	TextView settleMoneyText;
	TextView brandText;
	TextView stateText;
	TextView timeText;
	TextView auditButton;
	/**
	 * Holds the last code looked up; the audit button sends this value rather than the current
	 * text of the edit box, so editing the box without searching again does not change what is
	 * written off.
	 */
	String couponCode;
	private InputMethodManager inputMethodManager;
	Handler handler = new CouponAuditHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_audit);
		// Camera permission is requested up front because the scan area launches CaptureActivity.
		PermissionUtil.requestPermission(this, Manifest.permission.CAMERA);
		inputMethodManager = (InputMethodManager) CouponAuditActivity.this
				.getSystemService(CouponAuditActivity.this.INPUT_METHOD_SERVICE);
		// 标题头
		TextView textview = (TextView) findViewById(R.id.textView_content);
		textview.setText("券核销");
		TextView back = (TextView) findViewById(R.id.tv_back);
		back.setOnClickListener(this);
		// top查账按钮
		TextView topButton = (TextView) findViewById(R.id.tv_save);
		topButton.setTextColor(Color.parseColor("#ffffff"));
		ViewGroup.LayoutParams lp;
		lp = topButton.getLayoutParams();
		// Resizes the reused title-bar button to 50 by 30 dp, converting through DensityUtil so
		// the size stays the same across screen densities.
		lp.height = DensityUtil.dpToPx(this, 30.0f);
		lp.width = DensityUtil.dpToPx(this, 50.0f);
		topButton.setTextSize(16);
		topButton.setLayoutParams(lp);
		topButton.setBackgroundResource(R.drawable.edit_button_all_red_shape);
		topButton.setVisibility(View.VISIBLE);
		topButton.setText("查账");
		topButton.setOnClickListener(this);
		auditButton=(TextView)findViewById(R.id.tv_coupon_audit_button);
		timeText=(TextView)findViewById(R.id.tv_coupon_aduit_time);
		stateText=(TextView)findViewById(R.id.tv_coupon_aduit_state);
		brandText=(TextView)findViewById(R.id.tv_coupon_brand);
		settleMoneyText=(TextView)findViewById(R.id.tv_coupon_settle_money);
		moneyText=(TextView)findViewById(R.id.tv_coupon_money);
		idText=(TextView)findViewById(R.id.tv_coupon_id);
		typeText=(TextView)findViewById(R.id.tv_coupon_type);
		searchImage=(ImageView)findViewById(R.id.iv_search_code);
		searchLayout=(RelativeLayout)findViewById(R.id.ll_search_layout);
		codeEdit=(EditText)findViewById(R.id.et_code_id);
		scanLayout=(LinearLayout)findViewById(R.id.ll_code_layout);
		auditButton.setOnClickListener(this);
		searchImage.setOnClickListener(this);
		scanLayout.setOnClickListener(this);
		codeEdit.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_save:
			startActivity(new Intent(CouponAuditActivity.this,
					AccountingActivity.class));
			break;
		case R.id.iv_search_code:
			// Dropping focus here makes the next tap on the edit box go through the et_code_id
			// branch, which restores focus and the keyboard.
			codeEdit.setFocusable(false);
			couponCode=codeEdit.getText().toString().trim();
			if(TextUtils.isEmpty(couponCode)){
				Toast.makeText(CouponAuditActivity.this, "请扫描或者输入券码", Toast.LENGTH_SHORT).show();
				return;
			}
			// The audit button becomes visible as soon as a lookup is sent, before its reply
			// arrives.
			auditButton.setVisibility(View.VISIBLE);
			ApiService.getCouponInfo(CouponAuditActivity.this, couponCode, handler, 110, true);
			break;
		case R.id.tv_coupon_audit_button:
			// couponCode is null until the first search or scan, so this check blocks a write-off
			// before any lookup.
			if(TextUtils.isEmpty(couponCode)){
				Toast.makeText(CouponAuditActivity.this, "请扫描或者输入券码", Toast.LENGTH_SHORT).show();
				return;
			}
			ApiService.getCouponAudit(CouponAuditActivity.this, couponCode, handler, 111, true);
			break;
		case R.id.ll_code_layout:
			Intent intent = new Intent(CouponAuditActivity.this,
					CaptureActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.et_code_id:
			// Acts only when the box was made unfocusable by a search; it then re-enables touch
			// focus, requests focus and toggles the soft keyboard.
			if (!codeEdit.isFocusable()) {
				try {
					codeEdit.setFocusable(true);
					codeEdit.setFocusableInTouchMode(true);
					codeEdit.requestFocus();
					inputMethodManager.toggleSoftInput(0,
							InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.tv_back:
			finish();
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request code 1 matches the scan started above, and result code 1 is what CaptureActivity
		// sets after a decode; any other combination, such as backing out of the scanner, is
		// ignored.
		if (requestCode == 1 && resultCode == 1) {
			// A scanned code fills the box and is looked up at once with message code 110. If data
			// or its extras are null, the exception is caught and logged and no lookup is sent.
			try {
				Bundle bundle = data.getExtras();
				String result = bundle.getString("result");
				codeEdit.setText(result);
			    couponCode=result;
				ApiService.getCouponInfo(CouponAuditActivity.this, couponCode, handler, 110, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
