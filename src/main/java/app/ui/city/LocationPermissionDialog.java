/*
 * Shows a centered dialog at 80% of the screen width asking for fine location access. Agreeing
 * requests the permission if it is missing, and both buttons close the dialog.
 */
package app.ui.city;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import org.brilaria.leblanc.weather.R;

import org2.common.framework.base.base.util.system.PermissionChecker2;
import app.ui.base.BaseDialogFragment;

public class LocationPermissionDialog extends BaseDialogFragment implements View.OnClickListener {
	public String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The agree button falls through to the dismiss below whether or not a request was made;
		// the disagree button goes straight to it, and any other view returns early.
		if (id == R.id.cw_location_agree_btn) {
			if (!PermissionChecker2.hasPermissions((Context) getActivity(), permissions)) {
				try {
					// The result arrives with request code 3 in the activity's permission
					// callback, not in this dialog; any error from the request is ignored.
					ActivityCompat.requestPermissions(getActivity(), permissions, 3);
				} catch (Throwable ignored) {

				}
			}
		} else if (id != R.id.cw_location_disagree_btn){
			return;
		}
		dismissAllowingStateLoss();
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWidthRatio(0.8);
		// Set here, before onCreateView applies it to the dialog.
		setCanceledOnTouchOutside2(false);
	}
	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The super call must come first, since it stores the inflater that inflateView uses.
		super.onCreateView(inflater, container, savedInstanceState);
		inflateView(R.layout.leblanc_weather_location_permission_dialog);
		setGravity(Gravity.CENTER);
		bindClickListeners();
		return getRootView();
	}
	public final void bindClickListeners() {
		LocationPermissionDialog.this.findViewById(R.id.cw_location_agree_btn).setOnClickListener(LocationPermissionDialog.this);
		LocationPermissionDialog.this.findViewById(R.id.cw_location_disagree_btn).setOnClickListener(LocationPermissionDialog.this);
	}
}
