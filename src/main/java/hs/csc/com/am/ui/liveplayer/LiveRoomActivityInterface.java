/*
 * Declares what a live room screen exposes: its title, own user id and name, the MLVBLiveRoom, and
 * a global log.
 */
package hs.csc.com.am.ui.liveplayer;

public interface LiveRoomActivityInterface {

    public void setTitle(String title);

    public String getSelfUserID();

    String getSelfUserName();

    public MLVBLiveRoom getLiveRoom();

    public void showGlobalLog(boolean show);

    public void printGlobalLog(final String format, final Object... params);
}
