/*
 * Viewer screen. It takes the shared liveRoom and enters the room named by "live_code", showing it
 * in tv_live_video. It also answers the room's callbacks: user id and name from AppGlobals, the
 * title in the header and log lines in tv_live_log. It leaves the room on destroy.
 */
package hs.csc.com.am.ui.liveplayer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;
import app.tools.AppGlobals;
import hs.csc.com.am.R;
import hs.csc.com.am.ui.liveplayer.LiveRoomActivityInterface;
import hs.csc.com.am.ui.liveplayer.MLVBLiveRoom;

/**
 * 直播间：以 live_code 进入直播间观看，标题为 live_title
 */
public class LiveRoomActivity extends BaseActivity implements LiveRoomActivityInterface, View.OnClickListener {
    private MLVBLiveRoom liveRoom;
    private TextView titleView, logView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room);
        titleView = (TextView) findViewById(R.id.textView_content);
        logView = (TextView) findViewById(R.id.tv_live_log);
        findViewById(R.id.tv_back).setOnClickListener(this);
        // This is the interface's String setTitle, which writes to titleView, so it has to run
        // after titleView is found. A missing extra shows as empty text.
        setTitle(getIntent().getStringExtra("live_title"));
        liveRoom = MLVBLiveRoom.sharedInstance(this);
        liveRoom.enterRoom(getIntent().getStringExtra("live_code"), (TextView) findViewById(R.id.tv_live_video));
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The room is left before super.onDestroy, while the views are still in place.
        liveRoom.exitRoom();
        super.onDestroy();
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public String getSelfUserID() {
        return AppGlobals.userId;
    }

    @Override
    public String getSelfUserName() {
        return AppGlobals.accountName;
    }

    @Override
    public MLVBLiveRoom getLiveRoom() {
        return liveRoom;
    }

    @Override
    public void showGlobalLog(boolean show) {
        // GONE hides the log and frees its space.
        logView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void printGlobalLog(String format, Object... params) {
        // Each call adds one formatted line. A format with more placeholders than params throws
        // MissingFormatArgumentException.
        logView.append(String.format(format, params) + "\n");
    }
}
