/*
 * Shows four engine-map power percentages (eco, power, boost, custom) as seek bars and keeps them
 * in sync with four float fields. At construction, the optional list is copied into value1..value4
 * by position. Each bar is then drawn with its progress, a formatted label, a colour and an
 * enabled or read-only look, and touches are blocked when the view is not editable. While the user
 * drags, each listener writes the adjusted progress back to its field and label, and calls
 * notifyManualChange once the drag ends. getEngineMaps reads the four fields back out as
 * EngineMapValue objects numbered 1 to 4, and validateValue turns 35 and 64 into 36 and 65 on both
 * the load and drag paths, so those two percentages never reach the fields.
 */
package com.dalrarel.common.ui.features.main.enginemap.values

import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.objects.ebike.EngineMapValue
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.extension.setThemeColor
import com.dalrarel.common.ui.databinding.Engine4mapViewBinding
import com.dalrarel.common.utils.ServiceLocator
import kotlin.math.roundToInt

/**
 * notifyManualChange is the callback run after each finished drag. isEditable is read only while
 * the bars are drawn during construction, so assigning it later changes neither their look nor
 * their touch handling.
 */
class EngineMap4ValuesView(
    val notifyManualChange: () -> Unit = {},
    val binding: Engine4mapViewBinding,
    engineMaps: List<EngineMapValue>? = null,
    override var isEditable: Boolean = false
) : EngineMapValuesView {

    // Profile passed in at construction and read once by initializeUI. Drags never update it, so
    // the live values are in value1..value4.
    private var storedEngineMaps: List<EngineMapValue>? = engineMaps

    override fun visible() {
        binding.root.visibility = View.VISIBLE
    }

    override fun invisible() {
        binding.root.visibility = View.INVISIBLE
    }

    override fun isVisible(): Boolean {
        return binding.root.visibility == View.VISIBLE
    }

    // Builds a fresh list on every call from the current fields, rounding each float, so a field
    // of 65.0 gives powerPercentage 65. The ids follow the bar order (eco 1, power 2, boost 3,
    // custom 4), and the second argument is true for every entry.
    override fun getEngineMaps(): List<EngineMapValue> {
        val engineMaps = mutableListOf<EngineMapValue>()
        engineMaps.add(
            EngineMapValue(
                1,
                true,
                value1.roundToInt()
            )
        )
        engineMaps.add(
            EngineMapValue(
                2,
                true,
                value2.roundToInt()
            )
        )
        engineMaps.add(
            EngineMapValue(
                3,
                true,
                value3.roundToInt()
            )
        )
        engineMaps.add(
            EngineMapValue(
                4,
                true,
                value4.roundToInt()
            )
        )
        return engineMaps
    }

    // Current percentage for each bar. These declarations must stay above the init block: Kotlin
    // runs initializers in source order, so moving them below it would reset the loaded values to
    // 0 after showView had set them.
    var value1 = 0F
    var value2 = 0F
    var value3 = 0F
    var value4 = 0F

    companion object {
        /**
         * Alpha for the icon and bar: 0.7 when the view is read-only, 1.0 when it is editable.
         */
        const val ALPHA_BAR_DISABLED = 0.7F
        const val ALPHA_BAR_ENABLED = 1.0F
    }

    init {
        initializeUI()
    }

    // Listeners are attached before showView, so setting each bar's progress there also runs
    // onProgressChanged, which writes the same adjusted value into the field. No drag ends during
    // setup, so notifyManualChange is not called here.
    private fun initializeUI() {
        //Bar 1 ECO
        binding.barEco.barEdit.setOnSeekBarChangeListener(OnEcoBarChangeListener())
        //Bar 2 POWER
        binding.barPower.barEdit.setOnSeekBarChangeListener(OnPowerBarChangeListener())
        //Bar 3 BOOST
        binding.barBoost.barEdit.setOnSeekBarChangeListener(OnBoostBarChangeListener())
        //Bar 4 CUSTOM
        binding.barCustom.barEdit.setOnSeekBarChangeListener(OnCustomBarChangeListener())
        //Load Profile
        showView(storedEngineMaps)
    }

    // A null list leaves every field at 0 and the bars untouched. A non-null list must hold at
    // least four entries, which are read by position rather than by id, and any further entries
    // are ignored.
    private fun showView(engineMapList: List<EngineMapValue>?) {
        if (engineMapList != null) {
            // 35 and 64 are stored as 36 and 65
            this.value1 = validateValue(engineMapList[0].powerPercentage).toFloat()
            this.value2 = validateValue(engineMapList[1].powerPercentage).toFloat()
            this.value3 = validateValue(engineMapList[2].powerPercentage).toFloat()
            this.value4 = validateValue(engineMapList[3].powerPercentage).toFloat()

            //Map ECO edit
            drawEcoEdit(this.value1, isEditable)
            //Map Power edit
            drawPowerEdit(this.value2, isEditable)
            //Map Boost edit
            drawBoostEdit(this.value3, isEditable)
            //Map Custom edit
            drawCustomEdit(this.value4, isEditable)
        }
    }


    // Sets the progress by truncating the float, so 36.7 shows as 36. It then writes the formatted
    // label, tints the level-1 icon and applies the editable or read-only look.
    private fun drawEcoEdit(value: Float, isEditable: Boolean) {
        val bindingEco = binding.barEco
        bindingEco.barEdit.progress = value.toInt()

        // The formatter is looked up through ServiceLocator on every draw and every progress
        // change, and each cast throws if the registered object is not of the expected repo type.
        val measuresManager = MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo
            )
        )
        val engineMapDataType = measuresManager.formatPercentageEngineMapValue(value.toInt())
        bindingEco.value.text = engineMapDataType

        bindingEco.icon.setThemeColor(R.style.Engine4MapsSeekBar1Eco, R.drawable.ic_assist_level_1)
        // Editable bars get a thumb drawable of their own, while read-only bars share
        // seekbar_thumb_engine_map_disable and dim to 0.7.
        if (isEditable) {
            bindingEco.icon.alpha = ALPHA_BAR_ENABLED
            bindingEco.barEdit.alpha = ALPHA_BAR_ENABLED
            bindingEco.barEdit.thumb =
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.seekbar_thumb_engine_4map_assist_1_eco
                )
            // Returning false hands the touch on to the SeekBar's own handling, so the thumb can
            // be dragged.
            bindingEco.barEdit.setOnTouchListener { _, _ -> false }
        } else {
            bindingEco.icon.alpha = ALPHA_BAR_DISABLED
            bindingEco.barEdit.alpha = ALPHA_BAR_DISABLED
            bindingEco.barEdit.thumb =
                ContextCompat.getDrawable(binding.root.context, R.drawable.seekbar_thumb_engine_map_disable)
            // Consume touches so the bar cannot be moved
            bindingEco.barEdit.setOnTouchListener { _, _ -> true }
        }
    }


    // Same steps as drawEcoEdit, for the power bar. The local binding shadows the property, so the
    // root context is reached through this.binding.
    private fun drawPowerEdit(value: Float, isEditable: Boolean) {
        val binding = binding.barPower
        binding.barEdit.progress = value.toInt()

        val measuresManager = MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo
            )
        )
        val engineMapDataType = measuresManager.formatPercentageEngineMapValue(value.toInt())
        binding.value.text = engineMapDataType

        binding.icon.setThemeColor(R.style.Engine4MapsSeekBar2Power, R.drawable.ic_assist_level_2)
        if (isEditable) {
            binding.icon.alpha = ALPHA_BAR_ENABLED
            binding.barEdit.alpha = ALPHA_BAR_ENABLED
            binding.barEdit.thumb =
                ContextCompat.getDrawable(
                    this.binding.root.context,
                    R.drawable.seekbar_thumb_engine_4map_assist_2_power
                )
            binding.barEdit.setOnTouchListener { _, _ -> false }
        } else {
            binding.icon.alpha = ALPHA_BAR_DISABLED
            binding.barEdit.alpha = ALPHA_BAR_DISABLED
            binding.barEdit.thumb =
                ContextCompat.getDrawable(this.binding.root.context, R.drawable.seekbar_thumb_engine_map_disable)
            binding.barEdit.setOnTouchListener { _, _ -> true }
        }
    }

    // Same steps for the boost bar, with the level-3 icon and the boost thumb.
    private fun drawBoostEdit(value: Float, isEditable: Boolean) {
        val binding = binding.barBoost ?: return
        binding.barEdit.progress = value.toInt()

        val measuresManager = MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo
            )
        )
        val engineMapDataType = measuresManager.formatPercentageEngineMapValue(value.toInt())
        binding.value.text = engineMapDataType

        binding.icon.setThemeColor(R.style.Engine4MapsSeekBar3Boost, R.drawable.ic_assist_level_3)
        if (isEditable) {
            binding.icon.alpha = ALPHA_BAR_ENABLED
            binding.barEdit.alpha = ALPHA_BAR_ENABLED
            binding.barEdit.thumb =
                ContextCompat.getDrawable(
                    this.binding.root.context,
                    R.drawable.seekbar_thumb_engine_4map_assist_3_boost
                )
            binding.barEdit.setOnTouchListener { _, _ -> false }
        } else {
            binding.icon.alpha = ALPHA_BAR_DISABLED
            binding.barEdit.alpha = ALPHA_BAR_DISABLED
            binding.barEdit.thumb =
                ContextCompat.getDrawable(this.binding.root.context, R.drawable.seekbar_thumb_engine_map_disable)
            binding.barEdit.setOnTouchListener { _, _ -> true }
        }
    }

    // Same steps for the custom bar, with the level-4 icon and the custom thumb.
    private fun drawCustomEdit(value: Float, isEditable: Boolean) {
        val binding = binding.barCustom ?: return
        binding.barEdit.progress = value.toInt()

        val measuresManager = MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo
            )
        )
        val engineMapDataType = measuresManager.formatPercentageEngineMapValue(value.toInt())
        binding.value.text = engineMapDataType

        binding.icon.setThemeColor(R.style.Engine4MapsSeekBar4Custom, R.drawable.ic_assist_level_4)
        if (isEditable) {
            binding.icon.alpha = ALPHA_BAR_ENABLED
            binding.barEdit.alpha = ALPHA_BAR_ENABLED
            binding.barEdit.thumb =
                ContextCompat.getDrawable(
                    this.binding.root.context,
                    R.drawable.seekbar_thumb_engine_4map_assist_4_custom
                )
            binding.barEdit.setOnTouchListener { _, _ -> false }
        } else {
            binding.icon.alpha = ALPHA_BAR_DISABLED
            binding.barEdit.alpha = ALPHA_BAR_DISABLED
            binding.barEdit.thumb =
                ContextCompat.getDrawable(this.binding.root.context, R.drawable.seekbar_thumb_engine_map_disable)
            binding.barEdit.setOnTouchListener { _, _ -> true }
        }
    }

    // Maps 35 to 36 and 64 to 65 and returns every other value unchanged, so 34 stays 34. It runs
    // on load and on each progress change, so a bar dragged to 35 shows a label of 36 and stores
    // 36 while its thumb stays at 35.
    private fun validateValue(value: Int): Int {
        return when (value) {
            64 -> {
                value + 1
            }
            35 -> {
                value + 1
            }
            else -> {
                value
            }
        }
    }

    // Works the same way as the other three listeners. onProgressChanged also fires for progress
    // set in code, such as in drawEcoEdit, and it updates the label and value1 whatever fromUser
    // is.
    inner class OnEcoBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val value = validateValue(progress)

            val measuresManager = MeasuresManager.getInstance(
                GetPreferencesInteract.getInstance(
                    ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                    ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo
                )
            )
            val engineMapDataType = measuresManager.formatPercentageEngineMapValue(value)
            binding.barEco.value.text = engineMapDataType
            this@EngineMap4ValuesView.value1 = value.toFloat()

        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        /**
         * Fires once when a drag ends, not on each step, so the owner hears of a manual change
         * only after the final value is in value1.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            notifyManualChange()
        }
    }

    inner class OnPowerBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val value = validateValue(progress)

            val measuresManager = MeasuresManager.getInstance(
                GetPreferencesInteract.getInstance(
                    ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                    ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo
                )
            )
            val engineMapDataType = measuresManager.formatPercentageEngineMapValue(value)
            binding.barPower.value.text = engineMapDataType
            this@EngineMap4ValuesView.value2 = value.toFloat()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            notifyManualChange()
        }
    }

    inner class OnBoostBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val value = validateValue(progress)

            val measuresManager = MeasuresManager.getInstance(
                GetPreferencesInteract.getInstance(
                    ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                    ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo
                )
            )
            val engineMapDataType = measuresManager.formatPercentageEngineMapValue(value)
            binding.barBoost.value.text = engineMapDataType
            this@EngineMap4ValuesView.value3 = value.toFloat()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            notifyManualChange()
        }
    }

    inner class OnCustomBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val value = validateValue(progress)

            val measuresManager = MeasuresManager.getInstance(
                GetPreferencesInteract.getInstance(
                    ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                    ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo
                )
            )
            val engineMapDataType = measuresManager.formatPercentageEngineMapValue(value)
            binding.barCustom.value.text = engineMapDataType
            // value4 is what getEngineMaps reports for id 4, so it must hold the adjusted value,
            // not the raw progress.
            this@EngineMap4ValuesView.value4 = value.toFloat()

        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        /**
         * Like the other bars, the custom bar reports only when a drag ends, by which point value4
         * already holds the final adjusted value.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            notifyManualChange()
        }
    }
}
