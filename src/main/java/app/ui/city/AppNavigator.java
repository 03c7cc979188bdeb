/*
 * Opens app screens: it shows the location permission dialog, and it returns to the home screen by
 * picking a target in a fixed order of preference.
 */
package app.ui.city;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.util.ServiceLoader;

import org.brilaria.leblanc.base.main.LeblancMainActivity;
import org.brilaria.leblanc.base.main.Screen;
import org.brilaria.leblanc.weather.WeatherTemplateManager;

import kotlin.collections.CollectionsKt;

import app.ui.base.WeatherReportFragment;
import app.ui.base.BaseDialogFragment;
import app.ui.base.EntryLoader;

public class AppNavigator {
	public static BaseDialogFragment showLocationPermissionDialog(FragmentActivity fragmentActivity){
		BaseDialogFragment dialog = new LocationPermissionDialog();
		dialog.showDialog(fragmentActivity);
		return dialog;
	}
	/**
	 * 返回首页
	 */
	public static void showMainActivityWithClearTop(Context context){
		// Hands off to the template manager when an interactive handler is set. Otherwise it
		// starts the first available activity among the report fragment's host, the entry activity
		// and the main activity. CLEAR_TOP removes any activities above an existing instance of
		// that target.
		if (WeatherTemplateManager.INSTANCE.getInteractiveInter() != null) {
			WeatherTemplateManager.INSTANCE.toHome(context);
			return;
		}
		try {
			Intent inter = null;
			if (WeatherReportFragment.hostActivity != null) {
				inter = new Intent(context, WeatherReportFragment.hostActivity.getClass());
				inter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			} else if (EntryLoader.entryActivity != null) {
				inter = new Intent(context, EntryLoader.entryActivity.getClass());
				inter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			} else {
				// The main activity is used only when exactly one screen factory is registered;
				// with none or several, nothing is started.
				if (CollectionsKt.count(ServiceLoader.load(Screen.Factory.class)) != 1) {
					return;
				}
				inter = new Intent(context, LeblancMainActivity.class);
				inter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
			context.startActivity(inter);
		} catch (Exception ex) {
			Log.d("aabbcc", "showMainActivityWithClearTop: ", ex);
		}
	}
}
