/*
 * Handles the reply to ManagerFragment's live-video request, sent as code 110. With data, it
 * stores the live code and title on the fragment and opens LiveRoomActivity with them as extras.
 * With a bean but no data, it toasts the bean's message. With no bean at all, it toasts a fixed
 * prompt asking the user to apply for live permission. Any other code is ignored.
 */
package hs.csc.com.am.ui.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import hs.csc.com.am.ui.home.bean.VideoBean;
import hs.csc.com.am.ui.liveplayer.activity.LiveRoomActivity;

final class LiveHandler extends Handler {
    final ManagerFragment fragment;

    LiveHandler(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 110:
                VideoBean video = (VideoBean) msg.obj;
                if (video != null) {
                    if (video.getData() != null) {
                        // The code and title are kept on the fragment as well as passed as the
                        // "live_code" and "live_title" extras.
                        fragment.liveCode = video.getData().getLive_code();
                        fragment.liveTitle = video.getData().getLive_title();
                        Intent intent = new Intent(fragment.getActivity(), LiveRoomActivity.class);
                        intent.putExtra("live_code", fragment.liveCode);
                        intent.putExtra("live_title", fragment.liveTitle);
                        fragment.startActivity(intent);
                    } else {
                        Toast.makeText(fragment.getActivity(), video.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), "请申请直播权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
