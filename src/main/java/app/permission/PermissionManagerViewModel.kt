/*
 * Builds the list of label and value resource pairs shown for the app's permissions and publishes
 * it to permissions. The activity pair is always added first. The location pair is added only if
 * its check passes, and the sensor pair is added at most once.
 */
package app.permission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.autostart.StringHelper
import app.viewmodel.factory.BaseViewModel
import app.common.util.PermissionChecker
import app.device.AppInfo
import app.tabs.DimenIds
import kotlinx.coroutines.launch

class PermissionManagerViewModel : BaseViewModel() {

    val permissions = MutableLiveData<List<ResourcePair>>()

    fun loadPermissions() {
        viewModelScope.launch {
            val granted = mutableListOf<ResourcePair>()
            granted.add(ResourcePair(DimenIds.activityLabel, DimenIds.activityValue))
            if (PermissionChecker.isGranted(AppInfo.context, StringHelper.decodeString(""))) {
                granted.add(ResourcePair(DimenIds.locationLabel, DimenIds.locationValue))
            }
            // The else-if means that when both of these checks pass, the sensor pair is added only
            // once.
            if (PermissionChecker.isGranted(AppInfo.context, StringHelper.decodeString(""))) {
                granted.add(ResourcePair(DimenIds.sensorLabel, DimenIds.sensorValue))
            } else if (PermissionChecker.isGranted(AppInfo.context, StringHelper.decodeString(""))) {
                granted.add(ResourcePair(DimenIds.sensorLabel, DimenIds.sensorValue))
            }
            // The list is replaced whole on each call, so pairs from an earlier load that no
            // longer apply are dropped.
            permissions.value = granted
        }
    }

}
