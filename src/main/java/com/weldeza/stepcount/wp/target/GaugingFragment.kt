/*
 * Turns a height and weight entry into weight divided by height squared, with height taken in
 * centimetres, and shows the value on a gauge and as formatted text. onViewCreated calls
 * setupViews, which seeds the gauge from two stored floats and wires the radio group, the action
 * text and the gauge's message callback. Clicks on the action text alternate between computing and
 * clearing, tracked by showingResult. The radio choice sets selectedIndex, which picks the gauge
 * bounds used by refreshLayout.
 */
package com.weldeza.stepcount.wp.target

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText

import java.text.DecimalFormat

import kotlinx.coroutines.runBlocking

import app.core.main.storage.StorageHelper
import app.analytics.DimenUtils
import app.device.util.ToastDisplay
import app.fragment.LazyFragment
import app.home.GaugeView
import app.autostart.StringHelper
import app.tabs.LayoutIds
import app.tabs.ViewIds

class GaugingFragment : LazyFragment() {

    /**
     * Set to 1 only when secondRadioId is checked, otherwise 0; refreshLayout uses it to choose
     * the bound set, and it is passed on to the gauge.
     */
    private var selectedIndex: Int = 1

    // true while a result is shown; the next click clears the inputs
    private var showingResult: Boolean = false



    private fun onSubmitClick(view: View) {
        // The clearing branch empties all three inputs, resets the action text, restores
        // focusability and returns without computing anything.
        if (showingResult) {

            requireView().findViewById<AppCompatEditText>(ViewIds.ageInput).setText("")

            requireView().findViewById<AppCompatEditText>(ViewIds.heightInput).setText("")

            requireView().findViewById<AppCompatEditText>(ViewIds.weightInput).setText("")

            requireView().findViewById<TextView>(ViewIds.actionText).text = StringHelper.decodeString("")


            setInputsEnabled(true)

            showingResult = false
            return
        }

        // Checks run in the order age, height, weight, and the first empty field shows a toast and
        // stops. Age is only checked for presence and is not used in the calculation.
        val context = context ?: return
        if (requireView().findViewById<AppCompatEditText>(ViewIds.ageInput).text.toString().isEmpty()) {
            ToastDisplay.show(context, StringHelper.decodeString(""), Toast.LENGTH_SHORT)
            return
        }
        if (requireView().findViewById<AppCompatEditText>(ViewIds.heightInput).text.toString().isEmpty()) {
            ToastDisplay.show(context, StringHelper.decodeString(""), Toast.LENGTH_SHORT)
            return
        }
        if (requireView().findViewById<AppCompatEditText>(ViewIds.weightInput).text.toString().isEmpty()) {
            ToastDisplay.show(context, StringHelper.decodeString(""), Toast.LENGTH_SHORT)
            return
        }

        setInputsEnabled(false)
        val height = requireView().findViewById<AppCompatEditText>(ViewIds.heightInput)?.text?.toString()
            ?.let { DimenUtils.toInt(it) } ?: 0
        val weight = requireView().findViewById<AppCompatEditText>(ViewIds.weightInput)?.text?.toString()
            ?.let { DimenUtils.toInt(it) } ?: 0
        // height * height / 10000 converts square centimetres to square metres. For example, 180
        // and 81 give 32400 / 10000 = 3.24, and 81 / 3.24 = 25.0. A height of 0 gives 0.0, so
        // there is no division by zero.
        refreshLayout(if (height > 0) weight / ((height * height).toDouble() / 10000) else 0.0)

        requireView().findViewById<TextView>(ViewIds.actionText).text = StringHelper.decodeString("")
        // The next click takes the clearing branch at the top.
        showingResult = true

    }


    private fun onGenderChecked(view: RadioGroup?, checkedId: Int) {
        // A null group, or any id other than secondRadioId (including -1 from clearCheck), yields
        // 0.
        selectedIndex = view?.let { if (checkedId == ViewIds.secondRadioId) 1 else 0 } ?: 0
    }


    /**
     * Called from the gauge's refresh-value listener registered in setupViews.
     */
    private fun showMessage(message: String) {
        requireView().findViewById<TextView>(ViewIds.messageView).apply {
            text = message
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    fun setupViews() {

        requireView().findViewById<GaugeView>(ViewIds.gaugeView).let {
            // Both stored floats default to 0, so with nothing saved the height > 0 guard puts the
            // gauge at 0. The value uses the same centimetre formula as onSubmitClick.
            val weight = StorageHelper.instance.getFloat(StringHelper.decodeString(""), 0f)
            val height = StorageHelper.instance.getFloat(StringHelper.decodeString(""), 0f)
            it.setValues(
                25f,
                20f,
                32f,
                if (height > 0) (weight / ((height * height).toDouble() / 10000)).toFloat() else 0f,
                selectedIndex
            )
        }

        requireView().findViewById<RadioGroup>(ViewIds.genderGroup).setOnCheckedChangeListener { group, checkedId ->
            onGenderChecked(
                group,
                checkedId
            )
        }
        // clearCheck and then check each fire the listener above, so selectedIndex ends up set
        // from defaultRadioId. The gauge call above still used the initial value of 1.
        requireView().findViewById<RadioGroup>(ViewIds.genderGroup).clearCheck()
        requireView().findViewById<RadioGroup>(ViewIds.genderGroup).check(ViewIds.defaultRadioId)

        requireView().findViewById<TextView>(ViewIds.actionText).setOnClickListener {
            onSubmitClick(
                it
            )
        }

        requireView().findViewById<GaugeView>(ViewIds.gaugeView).setOnRefreshValueListener { message ->
            showMessage(
                message
            )
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.gaugingFragment
    }

    /**
     * Index 0 sends the bounds 25, 20 and 32. Any other index sends 24, 18.5 and 30. runBlocking
     * holds no suspending calls, so the body runs straight through on the calling thread. The
     * result is then formatted into bmiView.
     */
    fun refreshLayout(result: Double) {
        runBlocking {

            if (selectedIndex == 0) {
                requireView().findViewById<GaugeView>(ViewIds.gaugeView).setValues(
                    25f, 20f, 32f, result.toFloat(),
                    selectedIndex
                )
            } else {
                requireView().findViewById<GaugeView>(ViewIds.gaugeView)
                    .setValues(
                        24f,
                        18.5f,
                        30f,
                        result.toFloat(),
                        selectedIndex
                    )
            }

            // show the formatted result
            DecimalFormat(
                StringHelper.decodeString(
                    ""
                )
            ).let {
                requireView().findViewById<TextView>(ViewIds.bmiView).text =
                    it.format(result).toString()
            }
        }
    }


    /**
     * Only focusability is toggled. With false, the fields cannot take focus for typing, but their
     * text can still be set from code.
     */
    fun setInputsEnabled(enabled: Boolean) {
        requireView().findViewById<AppCompatEditText>(ViewIds.ageInput).apply {
            isFocusable = enabled
            isFocusableInTouchMode = enabled
        }

        requireView().findViewById<AppCompatEditText>(ViewIds.weightInput).apply {
            isFocusable = enabled
            isFocusableInTouchMode = enabled
        }

        requireView().findViewById<AppCompatEditText>(ViewIds.heightInput).apply {
            isFocusable = enabled
            isFocusableInTouchMode = enabled
        }
    }
}
