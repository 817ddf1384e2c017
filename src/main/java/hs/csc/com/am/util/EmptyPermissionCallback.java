package hs.csc.com.am.util;

import com.hjq.permissions.b_2;

final class EmptyPermissionCallback implements b_2 {
    @Override
    public final void a(boolean failed) {
    }
}
