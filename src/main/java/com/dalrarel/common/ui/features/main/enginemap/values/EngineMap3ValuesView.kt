/*
 * Shows three seek bars (eco, power, boost) for engine map power percentages and keeps the fields
 * value1 to value3 in step with them. On construction, init attaches one change listener per bar
 * and then draws the bars from the engineMaps list passed in. Each listener rewrites its bar's
 * label and field on every progress change and calls notifyManualChange once the user lifts their
 * finger. getEngineMaps reads the three fields back out, so it reports whatever the bars last
 * showed. Whether the user can drag a bar is decided when it is drawn, by a touch listener that
 * either passes touches on or consumes them.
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
import com.dalrarel.common.ui.databinding.Engine3mapViewBinding
import com.dalrarel.common.utils.ServiceLocator
import kotlin.math.roundToInt

class EngineMap3ValuesView(
  val notifyManualChange: () -> Unit = {},
  val binding: Engine3mapViewBinding,
  private var engineMaps: List<EngineMapValue>? = null,
  override var isEditable: Boolean = false,
) : EngineMapValuesView {

  // Current percentages for bars 1 to 3, read back by getEngineMaps. They are written only by
  // showView and the listeners, both from Int values, so they hold whole numbers; they stay 0F
  // when no maps were given.
  var value1 = 0F
  var value2 = 0F
  var value3 = 0F

  // Listeners are attached before showView draws the bars. Setting isEditable later does not
  // redraw the bars, because showView is called only from here.
  init {
    initializeUI()
  }

  override fun visible() {
    binding.root.visibility = View.VISIBLE
  }

  override fun invisible() {
    binding.root.visibility = View.INVISIBLE
  }

  override fun isVisible() = binding.root.visibility == View.VISIBLE

  // Builds a new list on each call, with ids 1, 2, 3 and the flag set to true. For example, value2
  // = 65F gives EngineMapValue(2, true, 65).
  override fun getEngineMaps() = mutableListOf<EngineMapValue>().apply {
    add(EngineMapValue(1, true, value1.roundToInt()))
    add(EngineMapValue(2, true, value2.roundToInt()))
    add(EngineMapValue(3, true, value3.roundToInt()))
  }

  private fun initializeUI() {
    binding.barEco.barEdit.setOnSeekBarChangeListener(OnEcoBarChangeListener())
    binding.barPower!!.barEdit.setOnSeekBarChangeListener(OnPowerBarChangeListener())
    binding.barBoost!!.barEdit.setOnSeekBarChangeListener(OnBoostBarChangeListener())
    // Setting progress in the draw methods can fire the listeners attached just above, which then
    // rewrite the same label and field with the same value.
    showView(engineMaps)
  }

  private fun showView(engineMapsConst:  List<EngineMapValue>? = null) {
    // A null list leaves the bars and fields untouched. A non-null list needs at least three
    // entries, or it[2] throws IndexOutOfBoundsException. Any entries past the third are ignored.
    engineMapsConst?.let {
      value1 = validateValue(it[0].powerPercentage).toFloat()
      value2 = validateValue(it[1].powerPercentage).toFloat()
      value3 = validateValue(it[2].powerPercentage).toFloat()

      drawEcoEdit(value1, isEditable)
      drawPowerEdit(value2, isEditable)
      drawBoostEdit(value3, isEditable)
    }
  }

  private fun drawEcoEdit(value: Float, isEditable: Boolean) {
    // progress takes the float truncated toward zero, so 36.9F would show as 36.
    binding.barEco.barEdit.progress = value.toInt()

    // The formatter is looked up again on every draw through ServiceLocator, keyed by the
    // interface class-name strings.
    val formattedValue = MeasuresManager.getInstance(
      GetPreferencesInteract.getInstance(
        ServiceLocator[IUserRepo::class.toString()],
        ServiceLocator[IPreferencesRepo::class.toString()]
      )
    ).formatPercentageEngineMapValue(value.toInt())
    binding.barEco.value.text = formattedValue
    binding.barEco.icon.setThemeColor(
      R.style.Engine3MapsSeekBar1Eco,
      R.drawable.ic_assist_level_1
    )

    // A touch listener that returns false lets the SeekBar handle the drag itself. Returning true
    // in the else branch consumes every touch, so the thumb cannot move while the bar is still
    // drawn.
    if (isEditable) {
      binding.barEco.icon.alpha = ALPHA_BAR_ENABLED
      binding.barEco.barEdit.alpha = ALPHA_BAR_ENABLED
      binding.barEco.barEdit.thumb = ContextCompat.getDrawable(
        binding.root.context,
        R.drawable.seekbar_thumb_engine_3map_assist_1_eco
      )
      binding.barEco.barEdit.setOnTouchListener { _, _ ->
        false
      }
    } else {
      binding.barEco.icon.alpha = ALPHA_BAR_DISABLED
      binding.barEco.barEdit.alpha = ALPHA_BAR_DISABLED
      binding.barEco.barEdit.thumb = ContextCompat.getDrawable(
        binding.root.context,
        R.drawable.seekbar_thumb_engine_map_disable
      )
      binding.barEco.barEdit.setOnTouchListener { _, _ ->
        true
      }
    }
  }

  private fun drawPowerEdit(value: Float, isEditable: Boolean) {
    // Returns without drawing when the power bar is absent from the binding.
    if (binding.barPower == null) return
    binding.barPower!!.barEdit.progress = value.toInt()
    val formattedValue = MeasuresManager.getInstance(
      GetPreferencesInteract.getInstance(
        ServiceLocator[IUserRepo::class.toString()],
        ServiceLocator[IPreferencesRepo::class.toString()]
      )
    ).formatPercentageEngineMapValue(value.toInt())

    binding.barPower!!.value.text = formattedValue
    binding.barPower!!.icon.setThemeColor(
      R.style.Engine3MapsSeekBar2Power,
      R.drawable.ic_assist_level_2
    )
    if (isEditable) {
      binding.barPower!!.icon.alpha = ALPHA_BAR_ENABLED
      binding.barPower!!.barEdit.alpha = ALPHA_BAR_ENABLED
      binding.barPower!!.barEdit.thumb = ContextCompat.getDrawable(
        binding.root.context,
        R.drawable.seekbar_thumb_engine_3map_assist_2_power
      )
      binding.barPower!!.barEdit.setOnTouchListener { _, _ ->
        false
      }
    } else {
      binding.barPower!!.icon.alpha = ALPHA_BAR_DISABLED
      binding.barPower!!.barEdit.alpha = ALPHA_BAR_DISABLED
      binding.barPower!!.barEdit.thumb = ContextCompat.getDrawable(
        binding.root.context,
        R.drawable.seekbar_thumb_engine_map_disable
      )
      binding.barPower!!.barEdit.setOnTouchListener { _, _ ->
        true
      }
    }
  }

  private fun drawBoostEdit(value: Float, isEditable: Boolean) {
    // Like the power bar, the boost bar is skipped entirely when the binding has none.
    if (binding.barBoost == null) return
    binding.barBoost!!.barEdit.progress = value.toInt()
    val formattedValue = MeasuresManager.getInstance(
      GetPreferencesInteract.getInstance(
        ServiceLocator[IUserRepo::class.toString()],
        ServiceLocator[IPreferencesRepo::class.toString()]
      )
    ).formatPercentageEngineMapValue(value.toInt())

    binding.barBoost!!.value.text = formattedValue
    binding.barBoost!!.icon.setThemeColor(
      R.style.Engine3MapsSeekBar3Boost,
      R.drawable.ic_assist_level_3
    )
    if (isEditable) {
      binding.barBoost!!.icon.alpha = ALPHA_BAR_ENABLED
      binding.barBoost!!.barEdit.alpha = ALPHA_BAR_ENABLED
      binding.barBoost!!.barEdit.thumb = ContextCompat.getDrawable(
        binding.root.context,
        R.drawable.seekbar_thumb_engine_3map_assist_3_boost
      )
      binding.barBoost!!.barEdit.setOnTouchListener { _, _ ->
        false
      }
    } else {
      binding.barBoost!!.icon.alpha = ALPHA_BAR_DISABLED
      binding.barBoost!!.barEdit.alpha = ALPHA_BAR_DISABLED
      binding.barBoost!!.barEdit.thumb = ContextCompat.getDrawable(
        binding.root.context,
        R.drawable.seekbar_thumb_engine_map_disable
      )
      binding.barBoost!!.barEdit.setOnTouchListener { _, _ ->
        true
      }
    }
  }

  inner class OnEcoBarChangeListener : SeekBar.OnSeekBarChangeListener {
    /**
     * fromUser is not checked, so changes made by code also pass through here. The raw progress is
     * adjusted before it is shown or stored, so a drag that stops on 35 displays and stores 36.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
      val value = validateValue(progress)
      val formattedValue = MeasuresManager.getInstance(
        GetPreferencesInteract.getInstance(
          ServiceLocator[IUserRepo::class.toString()],
          ServiceLocator[IPreferencesRepo::class.toString()]
        )
      ).formatPercentageEngineMapValue(value)
      binding.barEco.value.text = formattedValue
      value1 = value.toFloat()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * This fires once per drag, when tracking stops, rather than at every progress step. The field
     * has already been updated by then, so the callback can read getEngineMaps.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
      notifyManualChange.invoke()
    }
  }

  inner class OnPowerBarChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
      val value = validateValue(progress)
      val formattedValue = MeasuresManager.getInstance(
        GetPreferencesInteract.getInstance(
          ServiceLocator[IUserRepo::class.toString()],
          ServiceLocator[IPreferencesRepo::class.toString()]
        )
      ).formatPercentageEngineMapValue(value)
      binding.barPower!!.value.text = formattedValue
      value2 = value.toFloat()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
      notifyManualChange.invoke()
    }
  }

  inner class OnBoostBarChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
      val value = validateValue(progress)
      val formattedValue = MeasuresManager.getInstance(
        GetPreferencesInteract.getInstance(
          ServiceLocator[IUserRepo::class.toString()],
          ServiceLocator[IPreferencesRepo::class.toString()]
        )
      ).formatPercentageEngineMapValue(value)
      binding.barBoost!!.value.text = formattedValue
      value3 = value.toFloat()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
      notifyManualChange.invoke()
    }
  }

  // Moves the values 35 and 64 up to the next step.
  private fun validateValue(value: Int): Int {
    // Applied both when loading maps and on every progress change, so neither 35 nor 64 ever
    // reaches value1 to value3. For example, 64 becomes 65, while 63 and 66 pass through
    // unchanged.
    return when (value) {
      35 -> 36
      64 -> 65
      else -> value
    }
  }

  companion object {
    /**
     * Alpha applied to a bar's icon and track when it is read-only; editable bars use full opacity
     * (1.0F).
     */
    const val ALPHA_BAR_DISABLED = 0.7F
    const val ALPHA_BAR_ENABLED = 1.0F
  }
}
