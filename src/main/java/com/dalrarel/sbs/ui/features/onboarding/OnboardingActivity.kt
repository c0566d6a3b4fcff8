/*
 * Shows three onboarding pages in a view pager with dot tabs, then leaves for the home screen from
 * the last page's button or the toolbar's skip item. The page and skip texts come from
 * getTranslation. attachBaseContext wraps the base context through LanguageResourcesManager before
 * onCreate runs, feeding it the ILanguageStringRepo held by ServiceLocator.
 */
package com.dalrarel.sbs.ui.features.onboarding

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.ui.core.extension.createDestination
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.navigateAndFinish
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.OnboardingFragmentBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Onboarding pages shown once after the first sign in (implicit action
 * dalrarel.app.ONBOARDING_ACTION). The last page and the skip action both go home.
 */
class OnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = OnboardingFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar is looked up by the common UI module's id, and the safe calls keep a layout
        // without it running with no action bar.
        val toolbar = findViewById<Toolbar>(com.dalrarel.common.ui.R.id.appToolbar)
        toolbar?.visibility = View.VISIBLE
        // The empty title keeps the activity label off the bar, so the bar carries only the skip
        // item.
        toolbar?.title = ""
        setSupportActionBar(toolbar)

        // Pages appear in list order. The first two pass only a title, a description and an image.
        // The third is marked ACTION and carries a button label and a goHome callback, with its
        // own texts left empty.
        binding.viewPagerBoard.adapter = BoardAdapter(
            listOf(
                BoardItemData(
                    getTranslation(R.id.onboarding_april24_locking_title),
                    getTranslation(R.id.onboarding_april24_locking_description),
                    R.drawable.changelog_lock
                ),
                BoardItemData(
                    getTranslation(R.id.onboarding_april24_presettings_title),
                    getTranslation(R.id.onboarding_april24_presettings_description),
                    R.drawable.changelog_smart
                ),
                BoardItemData(
                    "",
                    "",
                    R.drawable.onboarding_go,
                    BoardItemTypeEnum.ACTION,
                    getTranslation(R.id.onboarding_buttongo_page4),
                    { goHome() }
                )
            )
        )
        // The empty configurator gives each page a bare tab, so the TabLayout only marks the
        // current page and stays in step with swipes.
        TabLayoutMediator(binding.tabDots, binding.viewPagerBoard) { _, _ -> }.attach()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.onboarding_menu, menu)
        // The span covers the whole label, from 0 to its length, in the theme's primary colour;
        // returning true lets the menu show.
        val string = SpannableString(baseContext.getTranslation(R.id.onboarding_button_skip_text))
        string.setSpan(ForegroundColorSpan(getPrimaryColor()), 0, string.length, 0)
        menu.findItem(R.id.action_skip).title = string
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_skip) {
            goHome()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Home is reached through the implicit action dalrarel.app.HOME_ACTION rather than a class
     * reference.
     */
    private fun goHome() = navigateAndFinish(createDestination("dalrarel.app.HOME_ACTION"))

    override fun attachBaseContext(newBase: Context) {
        // The cast of the ServiceLocator entry fails if no ILanguageStringRepo is registered by
        // the time the context attaches.
        super.attachBaseContext(LanguageResourcesManager.getInstance(
            ServiceLocator.get(ILanguageStringRepo::class.toString()) as ILanguageStringRepo).wrapContext(newBase))
    }
}
