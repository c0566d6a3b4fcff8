/*
 * Shows an upgrade prompt as a one-page pager whose texts come from translated resources, with a
 * toolbar item for postponing it. The page's button and the toolbar item both clear
 * MainActivity.isUpgradeAlertShowing and close this activity through onBackPressed. The button
 * also opens a web page in another app through an ACTION_VIEW intent. attachBaseContext, which
 * Android calls before onCreate, wraps the base context with LanguageResourcesManager, so later
 * getTranslation calls run against the wrapped context.
 */
package com.dalrarel.sbs.ui.features.main.home.outdatedBtAlert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ActivityNavigator
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.ui.core.extension.createDestination
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.utils.DefaultViewBinding
import com.dalrarel.common.ui.utils.HasViewBinding
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.UpgradeAlertFragmentBinding
import com.dalrarel.sbs.ui.features.main.MainActivity

class UpgradeAlertActivity :
    AppCompatActivity(),
    HasViewBinding<UpgradeAlertFragmentBinding> by DefaultViewBinding() {
    private lateinit var list: MutableList<UpgradeAlertItemData>
    /**
     * This is set only in onCreateOptionsMenu, and because it is lateinit, reading it before then
     * throws.
     */
    lateinit var menuItem: MenuItem

    companion object {
        @JvmStatic
        fun createDestination(activity: Activity): ActivityNavigator.Destination =
            activity.createDestination(UpgradeAlertActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = UpgradeAlertFragmentBinding.inflate(layoutInflater)
        setBindingAndGetView(binding)
        setContentView(binding.root)

        // The toolbar is taken from the inflated layout, and the safe calls let the activity run
        // without one. Its title is set to empty text before it becomes the action bar.
        val toolbar = findViewById<Toolbar>(com.dalrarel.common.ui.R.id.appToolbar)
        toolbar?.visibility = View.VISIBLE
        toolbar?.title = ""

        setSupportActionBar(toolbar)

        binding.contentBoard.setBackgroundColor(baseContext.getColor(com.dalrarel.common.ui.R.color.upgradeAlertColorBackground))

        val viewPagerBoard = binding.viewPagerBoard
        // The pager gets a one-item list. Inside onAction, the flag is cleared and the close is
        // requested before the intent is started.
        list = mutableListOf(
            UpgradeAlertItemData(
                title = this.getTranslation(R.id.upgrade_alert_title),
                description = this.getTranslation(R.id.upgrade_alert_description),
                image = R.drawable.onboarding_motor_maps,
                textAction = this.getTranslation(R.id.upgrade_alert_button_text),
                onAction = {
                    MainActivity.isUpgradeAlertShowing = false
                    onBackPressed()
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://ebike-vendor.example/activecharger/")
                    startActivity(intent)
                }
            )
        )

        viewPagerBoard.adapter = UpgradeAlertAdapter(list)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = getMenuInflater()
        inflater.inflate(R.menu.onboarding_menu, menu)

        menuItem = menu.findItem(R.id.action_skip)

        val translation = baseContext.getTranslation(R.id.remember_later_text)
        val string = SpannableString(translation)
        val primaryColor = getPrimaryColor()

        // The ForegroundColorSpan covers the whole title, from 0 to its length, so the skip item
        // is drawn in the primary color.
        string.setSpan(ForegroundColorSpan(primaryColor), 0, string.length, 0)

        menuItem.title = string
        menuItem.isEnabled = true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the skip click. Any other item goes to the default handling.
        if (item.itemId == R.id.action_skip) {
            MainActivity.isUpgradeAlertShowing = false
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun attachBaseContext(newBase: Context) {
        // The repository is looked up in ServiceLocator by the class's toString key and cast to
        // ILanguageStringRepo.
        super.attachBaseContext(LanguageResourcesManager.getInstance(
            ServiceLocator.get(ILanguageStringRepo::class.toString()) as ILanguageStringRepo).wrapContext(newBase))
    }
}
