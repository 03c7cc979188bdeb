/*
 * Shows a day's lifestyle-index panel with two small interactions. bindWeather caches the latest
 * WeatherCurrentBean and writes the temperature spread, sunrise, sunset and suitable/unsuitable
 * labels, but only after initViews has looked up the views and set viewsReady; a bean that arrives
 * earlier is applied at the end of initViews. Tapping the mirror image either starts
 * MirrorActivity, when the camera permission is held, or shows a dialog that requests it with
 * request code 1. Tapping one of three card images asks for confirmation, flips the card to random
 * words and flips it back after three seconds, with taps disabled in between.
 */
package app.ui.base

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.brilaria.leblanc.weather.R
import org.brilaria.leblanc.weather.core.bean.weather.WeatherCurrentBean
import org.brilaria.leblanc.weather.core.ui.main.MirrorActivity

import org2.trade.ActionKeys.weather.weather.dialog.DialogBuilder

class TodayIndexFragment : Fragment() {

    /**
     * Set only once initViews has found every view; until then bindWeather stores its bean but
     * changes no view.
     */
    private var viewsReady = false
    /**
     * Last bean given to bindWeather, kept so initViews can apply it when the views appear.
     */
    private var weatherCurrentBean: WeatherCurrentBean? = null

    private var tempDiffView: TextView? = null
    /**
     * attrFlagsB is assigned the sunrise view and attrFlagsC the fishing view in initViews.
     */
    private var attrFlagsB: TextView? = null
    private var attrFlagsC: TextView? = null
    private var carWashingView: TextView? = null
    private var outdoorView: TextView? = null
    private var drySunView: TextView? = null
    private var photographyView: TextView? = null
    private var campingView: TextView? = null
    private var sunsetView: TextView? = null

    /**
     * Each tapN image is the clickable card face, and the tapN text is the view it flips over to.
     */
    private var tap1Image: ImageView? = null
    private var tap1Text: TextView? = null
    private var tap2Image: ImageView? = null
    private var tap2Text: TextView? = null
    private var tap3Image: ImageView? = null
    private var tap3Text: TextView? = null

    private var mirrorView: ImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.leblanc_weather_fragment_today_life, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    private fun initViews(view: View) {
        tempDiffView = view.findViewById(R.id.tv_content_temperature_diff)
        attrFlagsB = view.findViewById(R.id.tv_content_sunrise)
        sunsetView = view.findViewById(R.id.tv_content_sunset)
        outdoorView = view.findViewById(R.id.tv_content_outdoor)
        carWashingView = view.findViewById(R.id.tv_content_car_washing)
        attrFlagsC = view.findViewById(R.id.tv_content_fishing)
        drySunView = view.findViewById(R.id.tv_content_dry_in_the_sun)
        campingView = view.findViewById(R.id.tv_content_camping)
        photographyView = view.findViewById(R.id.tv_content_photography)

        mirrorView = view.findViewById(R.id.iv_mirror)
        mirrorView?.setOnClickListener {
            checkCameraPermission()
        }

        tap1Image = view.findViewById(R.id.iv_tap1)
        tap1Text = view.findViewById(R.id.tv_tap1)
        tap2Image = view.findViewById(R.id.iv_tap2)
        tap2Text = view.findViewById(R.id.tv_tap2)
        tap3Image = view.findViewById(R.id.iv_tap3)
        tap3Text = view.findViewById(R.id.tv_tap3)

        // This flag must be set before the replay below, since bindWeather returns early while it
        // is false.
        viewsReady = true

        weatherCurrentBean?.let {
            bindWeather(it)
        }

        setTapListeners()
    }

    // ====== 权限 / 镜子 ======
    private fun checkCameraPermission() {
        // perm is null when the fragment has no context, and null never equals PERMISSION_GRANTED,
        // so that case goes to the dialog branch.
        val perm = context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.CAMERA
            )
        }
        if (perm == PackageManager.PERMISSION_GRANTED) {
            MirrorActivity.start(context)
        } else {
            showCameraPermissionDialog()
        }
    }

    /**
     * Reuses the flip-confirm dialog layout with a different tip text.
     */
    private fun showCameraPermissionDialog() {
        val layoutDialog: View = LayoutInflater.from(context)
            .inflate(R.layout.leblanc_weather_dialog_flip, null, false)

        val btnSure = layoutDialog.findViewById<Button>(R.id.btn_flip_sure)

        //提示文本
        val textTip = layoutDialog.findViewById<TextView>(R.id.leblanc_weather_textview3)

        textTip.setText("此功能需要开启相册权限哦～")

        val dialog = context?.let {
            DialogBuilder(it).apply {
                setView(layoutDialog)
                configure()
            }.create()
        }

        //确定监听
        btnSure.setOnClickListener {
            // Requests MirrorActivity.cameraPermissions with request code 1, the same code the
            // fragment's onRequestPermissionsResult matches on.
            activity?.let { act ->
                ActivityCompat.requestPermissions(
                    act,
                    MirrorActivity.cameraPermissions,
                    1
                )
            }
            dialog?.dismiss()
        }

        dialog?.window?.apply {
            // With BOTTOM gravity, y = 100 places the dialog 100 pixels above the bottom edge;
            // attributes is assigned back so the window applies the changed params.
            val lp = attributes           // 这里用 window.attributes

            lp.y = 100                    // 往上抬
            setGravity(Gravity.BOTTOM)    // 底部
            attributes = lp
        }

        // 把 Dialog 背景设为透明
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog?.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // MirrorActivity.start is called once per granted entry in grantResults, and an empty
            // array starts nothing.
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    MirrorActivity.start(context)
                }
            }
        }
    }

    // ====== 数据绑定 ======
    fun bindWeather(current: WeatherCurrentBean) {
        this.weatherCurrentBean = current
        if (!viewsReady) return

        // Shows max minus min followed by a degree sign.
        tempDiffView?.text = "${current.max - current.min}°"
        attrFlagsB?.text = current.astronomy.sunrise
        sunsetView?.text = current.astronomy.sunset

        // Three tiers from loose to strict: outdoor, fishing and photography accept five codes
        // including CLOUDY; car washing and camping accept the same codes without CLOUDY; drying
        // in the sun accepts only clear day or night. For example, "CLOUDY" gives outdoor 适宜, car
        // washing 不宜 and dry-in-the-sun 不宜, and any code outside these lists gives 不宜 everywhere.
        when (current.code) {
            "PARTLY_CLOUDY_DAY",
            "PARTLY_CLOUDY_NIGHT",
            "CLEAR_DAY",
            "CLEAR_NIGHT",
            "CLOUDY" -> {
                outdoorView?.text = "适宜"
                attrFlagsC?.text = "适宜"
                photographyView?.text = "适宜"
            }
            else -> {
                outdoorView?.text = "不宜"
                attrFlagsC?.text = "不宜"
                photographyView?.text = "不宜"
            }
        }

        when (current.code) {
            "PARTLY_CLOUDY_DAY",
            "PARTLY_CLOUDY_NIGHT",
            "CLEAR_DAY",
            "CLEAR_NIGHT" -> {
                carWashingView?.text = "适宜"
                campingView?.text = "适宜"
            }
            else -> {
                carWashingView?.text = "不宜"
                campingView?.text = "不宜"
            }
        }

        when (current.code) {
            "CLEAR_DAY",
            "CLEAR_NIGHT" -> {
                drySunView?.text = "适宜"
            }
            else -> {
                drySunView?.text = "不宜"
            }
        }
    }

    // ====== Tap 翻牌交互 ======
    private fun setTapListeners() {
        // Each card passes its own image as the visible side and its text as the hidden side; a
        // card whose text view is missing gets a listener that does nothing.
        tap1Image?.setOnClickListener {
            tap1Text?.let { text ->
                showFlipConfirm(it, text)
            }
        }
        tap2Image?.setOnClickListener {
            tap2Text?.let { text ->
                showFlipConfirm(it, text)
            }
        }
        tap3Image?.setOnClickListener {
            tap3Text?.let { text ->
                showFlipConfirm(it, text)
            }
        }
    }

    /**
     * While a flip is running, taps on any card do nothing, so no second dialog or flip can start
     * until setTapListeners runs again after the flip-back.
     */
    private fun clearTapListeners() {
        tap1Image?.setOnClickListener(null)
        tap2Image?.setOnClickListener(null)
        tap3Image?.setOnClickListener(null)
    }

    /**
     * From setTapListeners, visibleView is an ImageView, so only the hidden TextView receives a
     * word; each target draws its word independently.
     */
    private fun flipWithRandomWords(visibleView: View, inVisibleView: View) {
        clearTapListeners()
        val tapWords = resources.getStringArray(R.array.leblanc_weather_flip_words)
        val target1 = visibleView
        val target2 = inVisibleView
        if (target1 is TextView) {
            // An empty word array would make random() throw.
            target1.text = tapWords[(tapWords.indices).random()]
        }
        if (target2 is TextView) {
            target2.text = tapWords[(tapWords.indices).random()]
        }

        animateFlip(visibleView, inVisibleView)

        // The 3000 ms wait runs on the IO dispatcher; then, on Main, the card flips back with the
        // roles swapped and the tap listeners are restored.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                delay(3000)
            }
            animateFlip(target2, target1)
            setTapListeners()
        }
    }

    /**
     * Nothing flips unless the sure button is pressed.
     */
    private fun showFlipConfirm(visibleView: View, inVisibleView: View) {
        val layoutDialog: View = LayoutInflater.from(context)
            .inflate(R.layout.leblanc_weather_dialog_flip, null, false)

        val btnSure = layoutDialog.findViewById<Button>(R.id.btn_flip_sure)

        //提示文本
        val textTip = layoutDialog.findViewById<TextView>(R.id.leblanc_weather_textview3)
        textTip.setText("确认翻开此张？")

        val dialog = context?.let {
            DialogBuilder(it).apply {
                setView(layoutDialog)
                configure()
            }.create()
        }

        //确定监听
        btnSure.setOnClickListener {
            // The flip starts before the dialog is dismissed.
            flipWithRandomWords(visibleView, inVisibleView)
            dialog?.dismiss()
        }

        // 把 Dialog 背景设为透明
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog?.show()
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun animateFlip(visibleView: View, inVisibleView: View) {
        val target1 = visibleView
        val target2 = inVisibleView

        val oa1 = ObjectAnimator.ofFloat(target1, "rotationY", 0f, 90f)
        oa1.setDuration(300)
        oa1.interpolator = AccelerateInterpolator()

        val oa2 = ObjectAnimator.ofFloat(target2, "rotationY", -90f, 0f)
        oa2.setDuration(500)
        oa2.interpolator = DecelerateInterpolator()

        oa1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                target1.visibility = View.INVISIBLE
                oa2.start()
                // target2 becomes visible only after oa2 has started, so it first shows edge-on at
                // -90 degrees rather than flat.
                target2.visibility = View.VISIBLE
            }
        })
        oa1.start()
    }
}
