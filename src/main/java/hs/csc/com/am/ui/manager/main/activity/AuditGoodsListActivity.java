/*
 * Shows the audited-goods lists as three fragments in a NoScrollViewPager, switched with three
 * radio buttons. onCreate fills the fragments list first and then sets GoodsPagerAdapter, which
 * reads that list from the outer activity for both its page count and its pages. The back button
 * closes the activity.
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
import hs.csc.com.am.ui.manager.main.audit.AuditListFragment3;
import hs.csc.com.am.ui.manager.main.audit.AuditListFragment4;
import hs.csc.com.am.ui.manager.main.audit.AllGoodsAuditFragment;
import hs.csc.com.am.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * onDestroy and onResume below only call the superclass.
 */
public class AuditGoodsListActivity extends BaseActivity2 implements View.OnClickListener {
    private RadioButton allRadio;
    private GoodsPagerAdapter pagerAdapter;
    private RadioButton passRadio;
    private RadioButton noPassRadio;
    private NoScrollViewPager viewPager;
    private ArrayList<Fragment> fragments;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_audit_all:
                // Page indexes follow the order fragments are added in onCreate: 0 is AllGoodsAuditFragment,
                // 1 is AuditListFragment4, 2 is AuditListFragment3. Reordering that list changes
                // which page each button opens.
                this.viewPager.setCurrentItem(0);
                return;
            case R.id.rb_audit_no_pass:
                this.viewPager.setCurrentItem(2);
                return;
            case R.id.rb_audit_pass:
                this.viewPager.setCurrentItem(1);
                return;
            case R.id.tv_back:
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * Inner (non-static) adapter, so it reads the activity's current fragments list each time;
     * getCount is 3 once onCreate has run.
     */
    final class GoodsPagerAdapter extends FragmentPagerAdapter {
        public GoodsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            return AuditGoodsListActivity.this.fragments.get(position);
        }

        @Override
        public final int getCount() {
            return AuditGoodsListActivity.this.fragments.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_goods_list);
        // Sets the status bar to white; the true flag asks StatusBarCompat for the
        // light-status-bar style.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#FFFFFF"), true);
        ((TextView) findViewById(R.id.textView_content)).setText("商品审核列表");
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(this);
        this.viewPager = findViewById(R.id.viewPager);
        this.noPassRadio = findViewById(R.id.rb_audit_no_pass);
        this.passRadio = findViewById(R.id.rb_audit_pass);
        this.allRadio = findViewById(R.id.rb_audit_all);
        this.fragments = new ArrayList<>();
        // The pages appear in the order they are added here, and the radio button handlers in
        // onClick use these indexes.
        this.fragments.add(new AllGoodsAuditFragment());
        this.fragments.add(new AuditListFragment4());
        this.fragments.add(new AuditListFragment3());
        // ViewPager keeps this many pages loaded on each side of the current one. With only three
        // pages, a limit of 3 keeps every fragment loaded whichever page is shown.
        this.viewPager.setOffscreenPageLimit(3);
        // The support FragmentManager holds the fragments that FragmentPagerAdapter attaches for
        // each position.
        this.pagerAdapter = new GoodsPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        this.allRadio.setOnClickListener(this);
        this.passRadio.setOnClickListener(this);
        this.noPassRadio.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
