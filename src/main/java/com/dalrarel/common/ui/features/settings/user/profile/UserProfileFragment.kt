/*
 * Profile settings screen built on the shared preference-screen base, which gets this fragment's
 * view model, title and save-button resources from it, and whose list adapter sends item clicks
 * back here. Tapping the "avatar" item opens the image helper's picker. The pick returns through
 * onActivityResult, which resolves a content URI by request code and turns it into a file through
 * the helper. The file's canonical path goes to the view model as a JPEG. Photo deletion starts in
 * the helper and is passed back to the view model through onDeletePhoto.
 */
package com.dalrarel.common.ui.features.settings.user.profile

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.SelectImageProfileHelper
import com.dalrarel.common.ui.features.settings.support.ISupportPreferenceViewModel
import com.dalrarel.common.ui.features.settings.support.PreferenceListAdapter
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceScreenFragment

class UserProfileFragment : SupportPreferenceScreenFragment(), PreferenceListAdapter.OnPreferenceClickListener {

    /**
     * Created on first use and scoped to this fragment, so every access shares one view model
     * instance.
     */
    private val userProfileViewModel by lazy {
        ViewModelProvider(this).get(UserProfileViewModel::class.java)
    }

    /**
     * Lazy because requireActivity() throws while the fragment is detached; the helper is built
     * only once it is first used from a click or result.
     */
    private val selectImageProfileHelper by lazy {
        SelectImageProfileHelper(requireActivity(), ::onDeletePhoto)
    }

    override fun onCreateViewModel(): ISupportPreferenceViewModel {
        return userProfileViewModel
    }

    override fun getTitleRes(): Int {
        return R.id.profile_textview_title_text
    }

    override fun getSaveButtonTextRes(): Int {
        return R.id.profile_button_save_text
    }

    override fun onBindListeners(preferenceListAdapter: PreferenceListAdapter) {
        // Registering this fragment is what routes item clicks to onPreferenceItemClicked.
        preferenceListAdapter.bind(this)
    }

    override fun onPreferenceItemClicked(key: String, value: Any?) {
        // Keys other than "avatar" fall through and do nothing.
        when (key) {
            "avatar" -> {
                selectImageProfileHelper.pickImage()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored entirely, including for request codes 22 and 11.
        if (resultCode == Activity.RESULT_OK) {
            // 22: picture taken into the temp file, 11: image picked from the gallery
            val tempFileUri = when (requestCode) {
                22 -> {
                    selectImageProfileHelper.getTempFileUri()
                }
                11 -> {
                    data?.data
                }
                else -> {
                    null
                }
            }

            // Null when the request code is unknown or the gallery result carried no data, and
            // then no photo update happens.
            tempFileUri?.let { contentUri ->
                val file = selectImageProfileHelper.resultTakePictureIntent(contentUri)
                // A null file from the helper also skips the update; the MIME type is always
                // "image/jpeg", whatever the source.
                file?.also {
                    userProfileViewModel.updatePhoto(file.canonicalPath, "image/jpeg")
                }
            }
        }
    }

    /**
     * Passed as a callback to the helper when it is created, so the helper decides when a delete
     * happens.
     */
    private fun onDeletePhoto() {
        userProfileViewModel.deletePhoto()
    }
}
