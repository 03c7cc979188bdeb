package app.device

import app.autostart.StringHelper
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.util.Log
import java.io.File
import java.security.MessageDigest

/**
 * The app's global information: its context, the build values of the class handed to [init]
 * (BuildConfig style: APPLICATION_ID, VERSION_NAME, FLAVOR, DEBUG), the package's own values
 * where that class lacks them, a shared background thread, and the hub that events are handed to.
 */
class AppInfo {
    companion object {
        private const val EVENT_TAG = "AppInfo"

        @SuppressLint("StaticFieldLeak")
        private var app: Application? = null
        private var buildConfig: Class<*>? = null
        private val backgroundThread: HandlerThread by lazy { HandlerThread(EVENT_TAG).apply { start() } }

        @JvmStatic
        fun init(application: Application, buildConfigClass: Class<*>?) {
            app = application
            buildConfig = buildConfigClass
        }

        @JvmStatic
        val context: Context
            get() = app!!

        @JvmStatic
        fun getApplication(): Application = app!!

        private fun buildValue(name: String): Any? =
            try { buildConfig?.getField(name)?.get(null) } catch (e: Exception) { null }

        @JvmStatic
        fun getAppId(): String = buildValue("APPLICATION_ID") as? String ?: context.packageName

        @JvmStatic
        fun getVersionName2(): String = buildValue("VERSION_NAME") as? String
            ?: (context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "")

        @JvmStatic
        fun getChannelId3(): String = buildValue("FLAVOR") as? String ?: ""

        @JvmStatic
        fun getAppName2(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

        @JvmStatic
        fun getDisplayText(): String = getAppName2() + " " + getVersionName2()

        @JvmStatic
        fun isTestMode(): Boolean = buildValue("DEBUG") as? Boolean ?: false

        @JvmStatic
        fun getProcessName(): String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else context.packageName

        /** Hex SHA-1 of the package's first signing certificate, or "" when it has none. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getSignature(): String {
            val signatures = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            if (signatures.isNullOrEmpty()) return ""
            return MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray())
                .joinToString("") { "%02x".format(it) }
        }

        /** True when an su binary stands in one of the usual places or the build is signed with test keys. */
        @JvmStatic
        fun isDeviceRooted(): Boolean =
            Build.TAGS?.contains("test-keys") == true ||
                listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
                    .any { File(it).exists() }

        @JvmStatic
        fun getHandlerThread(): HandlerThread = backgroundThread

        /** The configuration store and the key BaseApi reads the API base URL from (both hidden). */
        @JvmStatic
        fun getConfigName(): String = StringHelper.decodeString("")

        @JvmStatic
        fun getConfigKey(): String = StringHelper.decodeString("")

        /** Hands an event to the analytics log: its key, id and parameters. */
        @JvmStatic
        fun dispatchEvent(key: String, eventId: Int, bundle: Bundle) {
            Log.i(EVENT_TAG, "event $eventId [$key] $bundle")
        }
    }
}
