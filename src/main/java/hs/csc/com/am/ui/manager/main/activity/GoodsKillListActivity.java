/*
 * Shows three audit-list fragments in a NoScrollViewPager and switches pages only from the radio
 * buttons: "all" selects page 0, "pass" page 1 and "no pass" page 2. The fragments are built once
 * in onCreate, and the inner adapter serves those same instances from the shared list.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import hs.csc.com.am.R;
import app.base.BaseActivity2;
import hs.csc.com.am.ui.manager.main.audit.AuditListFragment;
import hs.csc.com.am.ui.manager.main.audit.AuditListFragment2;
import hs.csc.com.am.ui.manager.main.audit.AuditListWithStatusFragment;
import hs.csc.com.am.view.NoScrollViewPager;

import java.util.ArrayList;

public class GoodsKillListActivity extends BaseActivity2 implements
		android.view.View.OnClickListener {
	/**
	 * The order sets the page indices: 0 is AuditListFragment, 1 is AuditListFragment2 and 2 is
	 * AuditListWithStatusFragment. onClick depends on this order.
	 */
	private ArrayList<Fragment> fragments;
	private ListPagerAdapter pagerAdapter;
	private NoScrollViewPager viewPager;
	private RadioButton allRadio;
	private RadioButton passRadio;
	private RadioButton noPassRadio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audit_goods_list);
		StatusBarCompat.setStatusBarColor(this, Color.parseColor("#FFFFFF"), true);
		TextView textview = (TextView) findViewById(R.id.textView_content);
		textview.setText("秒杀审核列表");
		TextView tv_back = (TextView) findViewById(R.id.tv_back);
		tv_back.setOnClickListener(this);
		viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
		noPassRadio = (RadioButton) findViewById(R.id.rb_audit_no_pass);
		passRadio = (RadioButton) findViewById(R.id.rb_audit_pass);
		allRadio = (RadioButton) findViewById(R.id.rb_audit_all);
		fragments = new ArrayList<Fragment>();
		fragments.add(new AuditListFragment());
		fragments.add(new AuditListFragment2());
		fragments.add(new AuditListWithStatusFragment());
		// With three pages, a limit of 3 keeps every fragment attached, so switching tabs does not
		// destroy their views.
		viewPager.setOffscreenPageLimit(3);
		pagerAdapter = new ListPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		allRadio.setOnClickListener(this);
		passRadio.setOnClickListener(this);
		noPassRadio.setOnClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rb_audit_all:
			viewPager.setCurrentItem(0);
			break;
		case R.id.rb_audit_pass:
			viewPager.setCurrentItem(1);
			break;
		case R.id.rb_audit_no_pass:
			viewPager.setCurrentItem(2);
			break;
		case R.id.tv_back:
			finish();
			break;
		}

	}

	/**
	 * Inner class that reads the activity's fragments list, so it is only valid after onCreate has
	 * filled that list; getItem returns the existing instance at that index rather than creating a
	 * new one.
	 */
	final class ListPagerAdapter extends FragmentPagerAdapter {

		public ListPagerAdapter(FragmentManager fm) {
			super(fm);

		}

		@Override
		public final Fragment getItem(int i) {
			return fragments.get(i);

		}

		@Override
		public final int getCount() {
			return fragments.size();
		}
	}

}
