// Stand-in for XXPermissions (com.hjq.permissions, 2018 API): checks the real permission state and
// asks the system for the missing ones through a headless fragment.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
	private final Activity activity;
	private final List<String> permissions = new ArrayList<>();

	private XXPermissions(Activity activity) { this.activity = activity; }

	public static XXPermissions with(Activity activity) { return new XXPermissions(activity); }

	public XXPermissions permission(String... permissions) {
		this.permissions.addAll(Arrays.asList(permissions));
		return this;
	}

	public static boolean isHasPermission(Context context, String... permissions) {
		return denied(context, Arrays.asList(permissions)).isEmpty();
	}

	static List<String> denied(Context context, List<String> permissions) {
		List<String> denied = new ArrayList<>();
		for (String p : permissions)
			if (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
		return denied;
	}

	public void request(OnPermission call) {
		// With no permission named, the list is empty and hasPermission is called at once, whereas
		// the library then requests every permission in the manifest.
		if (denied(activity, permissions).isEmpty()) {
			call.hasPermission(permissions, true);
			return;
		}
		PermissionFragment fragment = new PermissionFragment();
		fragment.permissions = permissions;
		fragment.call = call;
		activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
	}

	public static final class PermissionFragment extends Fragment {
		List<String> permissions;
		OnPermission call;

		@Override
		public void onCreate(android.os.Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (call == null) return;
			requestPermissions(permissions.toArray(new String[0]), 1);
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
			Activity activity = getActivity();
			List<String> denied = denied(activity, permissions);
			List<String> granted = new ArrayList<>(permissions);
			granted.removeAll(denied);
			if (!granted.isEmpty()) call.hasPermission(granted, denied.isEmpty());
			if (!denied.isEmpty()) {
				boolean quick = false;
				for (String p : denied) quick |= !activity.shouldShowRequestPermissionRationale(p);
				call.noPermission(denied, quick);
			}
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}
}
