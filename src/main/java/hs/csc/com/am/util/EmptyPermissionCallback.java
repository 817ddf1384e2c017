/*
 * Permission callback that ignores both outcomes; PermissionUtil uses it when a request needs no
 * follow-up.
 */
package hs.csc.com.am.util;

import com.hjq.permissions.OnPermission;

import java.util.List;

final class EmptyPermissionCallback implements OnPermission {
    @Override
    public final void hasPermission(List<String> granted, boolean isAll) {
    }

    @Override
    public final void noPermission(List<String> denied, boolean quick) {
    }
}
