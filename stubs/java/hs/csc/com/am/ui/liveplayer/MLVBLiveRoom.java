// Stand-in for the Tencent LiteAV MLVB live room SDK class MLVBLiveRoom: no player engine here, so entering a room
// shows the stream it would play in the given view.
package hs.csc.com.am.ui.liveplayer;

import android.content.Context;
import android.widget.TextView;

public class MLVBLiveRoom {
	private static MLVBLiveRoom instance;
	private TextView playView;

	public static synchronized MLVBLiveRoom sharedInstance(Context context) {
		if (instance == null) instance = new MLVBLiveRoom();
		return instance;
	}

	/** Joins the room as audience and "plays" its stream into the view. */
	public void enterRoom(String roomID, TextView view) {
		playView = view;
		// Only shows the room ID as text, while the SDK plays the stream's video.
		view.setText("直播流: " + roomID);
	}

	/** Leaves the room: the stream stops showing. */
	public void exitRoom() {
		if (playView != null) playView.setText("");
		playView = null;
	}
}
