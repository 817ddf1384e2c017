/*
 * Home screen. A ViewPager holds three fragments and a radio group selects among them by index.
 * The starting tab comes from the "clickLocation" extra. It also registers the device token with
 * reply code 111, and it listens for screen on and off with OnePixelReceiver until it is
 * destroyed.
 */
package hs.csc.com.am.ui.home.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import app.base.BaseActivity2;
import hs.csc.com.am.R;
import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.receiver.OnePixelReceiver;
import hs.csc.com.am.ui.home.fragment.AttentionFragment;
import hs.csc.com.am.ui.home.fragment.ManagerFragment;
import hs.csc.com.am.ui.home.fragment.MineFragment;

/**
 * 主页：商家关注、商家管理（默认，clickLocation 1）、我的 三个页签
 */
public class MainActivity extends BaseActivity2 implements RadioGroup.OnCheckedChangeListener {
    /**
     * TABS[i] selects fragments[i]. Both arrays must keep the same order and the same length.
     */
    private static final int[] TABS = {R.id.rb_attention, R.id.rb_manager, R.id.rb_mine};
    private final Fragment[] fragments = {new AttentionFragment(), new ManagerFragment(), new MineFragment()};
    private ViewPager viewPager;
    private OnePixelReceiver onePixelReceiver = new OnePixelReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.vp_main);
        // With three pages, a limit of 2 keeps every page built, so switching tabs does not
        // rebuild their views.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        RadioGroup tabs = (RadioGroup) findViewById(R.id.rg_main_tab);
        tabs.setOnCheckedChangeListener(this);
        // The listener is set first, so this check also moves the pager. The default of 1 opens
        // the manager tab. A value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        tabs.check(TABS[getIntent().getIntExtra("clickLocation", 1)]);
        // The last argument, false, is the same flag RequestSender takes as showProgress.
        ApiService.registerDeviceToken(this, new UmengDeviceHandler(this), 111, false);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(onePixelReceiver, filter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TABS.length; i++) {
            // false switches without the scroll animation. A checked id that is not in TABS leaves
            // the page as it is.
            if (TABS[i] == checkedId) viewPager.setCurrentItem(i, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate. Without it the receiver would stay registered
        // against a destroyed activity.
        unregisterReceiver(onePixelReceiver);
        super.onDestroy();
    }
}
