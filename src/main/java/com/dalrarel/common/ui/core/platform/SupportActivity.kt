/*
 * Base activity that wraps its context through LanguageResourcesManager, sets an inflated view
 * binding as content, and passes back presses and activity results down the fragment tree. In
 * onCreate, the NavController for navHostId goes to onSetupNavigation. Then the process id saved
 * by onSaveInstanceState is compared with the current one, and navigateAndFinishIfWasRestarted
 * runs when they differ. Binding storage is delegated to a DefaultViewBinding.
 */
package com.dalrarel.common.ui.core.platform

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding

import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.ui.core.extension.navController
import com.dalrarel.common.ui.core.platform.utils.IOnBackPressed
import com.dalrarel.common.ui.utils.DefaultViewBinding
import com.dalrarel.common.ui.utils.HasViewBinding
import com.dalrarel.common.utils.ServiceLocator

/**
 * Base class for supporting navigation in application
 */
abstract class SupportActivity<VB : ViewBinding> : AppCompatActivity(), HasViewBinding<VB> {

    companion object {
        /**
         * Bundle key for the process id that isProcessWasRestarted reads back.
         */
        private const val LAST_APP_PID = "last_app_pid"
    }

    private val viewBindingDelegate = DefaultViewBinding<VB>()

    abstract val bindingInflater: (LayoutInflater) -> VB
    abstract fun navHostId() : Int
    abstract fun navigateAndFinishIfWasRestarted()

    open fun onSetupNavigation(navController: NavController) {}

    override fun attachBaseContext(newBase: Context) {
        // The wrapped context is passed to super, so resources go through
        // LanguageResourcesManager; the cast throws if the located object is not an
        // ILanguageStringRepo.
        super.attachBaseContext(LanguageResourcesManager.getInstance(
                ServiceLocator.get(ILanguageStringRepo::class.toString()) as ILanguageStringRepo
        ).wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBindingAndGetView(bindingInflater.invoke(layoutInflater))
        setContentView(binding.root)

        // Navigation setup is skipped when no NavController is found.
        navController(navHostId())?.let { onSetupNavigation(it) }

        if (isProcessWasRestarted(savedInstanceState)) {
            navigateAndFinishIfWasRestarted()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // For example, if state is saved under pid 1200 and restored in a new process with pid
        // 1530, isProcessWasRestarted returns true.
        outState.putInt(LAST_APP_PID, Process.myPid())
    }

    protected fun getCurrentFragment() : Fragment? {
        // Returns null when the nav host fragment is absent or has no children.
        return supportFragmentManager.findFragmentById(navHostId())?.childFragmentManager?.fragments?.firstOrNull()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Delegate to fragment
        delegateActivityResult(requestCode, resultCode, data, supportFragmentManager)
    }

    override fun onBackPressed() {
        val backPressIsDelegate = delegateBackPressed(supportFragmentManager)

        if (!backPressIsDelegate) {
            super.onBackPressed()
        }
    }

    /**
     * Depth-first walk: at each level, the first IOnBackPressed fragment ends that level's loop
     * with its own result. A nested true stops the walk, while a nested false lets the parent try
     * its next fragment. False means no one consumed the press.
     */
    private fun delegateBackPressed(fragmentManager: FragmentManager): Boolean {
        var isDelegate = false
        if (fragmentManager.fragments.isNotEmpty()) {
            for (fragment in fragmentManager.fragments) {
                if (fragment is IOnBackPressed) {
                    isDelegate = fragment.onBackPressed()
                    break
                }
                if (fragment.childFragmentManager.fragments.isNotEmpty()) {
                    isDelegate = delegateBackPressed(fragment.childFragmentManager)
                    if (isDelegate) break
                }
            }
        }
        return isDelegate
    }

    /**
     * A fragment with children gets no call itself; its child manager is searched instead, so only
     * leaf fragments receive the result.
     */
    private fun delegateActivityResult(requestCode: Int, resultCode: Int, data: Intent?, fragmentManager: FragmentManager) {
        for (fragment in fragmentManager.fragments) {
            if (fragment.childFragmentManager.fragments.isNotEmpty()) {
                delegateActivityResult(requestCode, resultCode, data, fragment.childFragmentManager)
            } else {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun isProcessWasRestarted(savedInstanceState: Bundle?): Boolean {
        savedInstanceState?.let {
            // A missing key yields -1, which differs from any real pid, so such a bundle also
            // counts as a restart.
            return it.getInt(LAST_APP_PID, -1) != Process.myPid()
        }
        // No saved state means a fresh start.
        return false
    }

    override var binding: VB
        get() = viewBindingDelegate.binding
        set(value) {
            viewBindingDelegate.binding = value
        }

    override fun setBindingAndGetView(viewBinding: VB) : View {
        return viewBindingDelegate.setBindingAndGetView(viewBinding)
    }
}
