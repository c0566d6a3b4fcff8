/*
 * Lets the user pick a profile photo from the gallery, take one with the camera, or delete the
 * current one, all chosen from a single dialog. pickImage checks for camera hardware and, if
 * present, asks PermissionsManager for the camera permission, which calls back grantedCamera or
 * deniedCamera; either path ends in showOptions. Gallery and camera are started with
 * startActivityForResult, so the hosting activity receives the results and must match them against
 * the request codes. For a camera shot, the activity then calls resultTakePictureIntent, which
 * applies the EXIF rotation and writes a JPEG back into the one fixed-name temp file that every
 * capture shares and overwrites.
 */
package com.dalrarel.common.ui.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.dalrarel.common.android.permissions.IPermissionCameraListener
import com.dalrarel.common.android.permissions.PermissionsManager
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.utils.ServiceLocator
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The activity hosts the dialog and receives the results; onDeletePhoto runs when the delete
 * option is chosen.
 */
class SelectImageProfileHelper(
    private val activity: Activity,
    private val onDeletePhoto: () -> Unit
) : IPermissionCameraListener {

    companion object {
        /**
         * The hosting activity must compare requestCode with these values in its result handler to
         * tell a gallery pick from a camera shot.
         */
        const val GALLERY_REQUEST_CODE = 11
        const val CAMERA_REQUEST_CODE = 22

        /**
         * The fixed name gives getTempFile, getTempFileUri and launchIntentCamera the same file,
         * so the camera output and the processed result live at one path.
         */
        private const val TEMP_FILE_PROFILE = "JPEG_TEMP_PROFILE"
        private const val TEMP_FILE_PROFILE_EXT = ".jpg"
        private const val TYPE = "image/*"
        /**
         * These narrow the generic TYPE filter to JPEG and PNG through EXTRA_MIME_TYPES.
         */
        private val MIME_TYPES = arrayOf("image/jpeg", "image/png")
    }

    /**
     * This is resolved only when a FileProvider URI is first built, so ServiceLocator must hold an
     * entry under this class-string key by then.
     */
    private val applicationAware: IApplicationAware by lazy {
        ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware
    }

    /**
     * Without camera hardware, no permission is requested and the dialog shows only the gallery
     * and delete options.
     */
    fun pickImage() {
        val container = activity
        val hasCamera = container.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        if (hasCamera) PermissionsManager.permissionCamera.checkPermissionAndRequestIfNotGranted(
            container, this
        )
        else showOptions(false)
    }

    /**
     * The authority applicationId + ".fileprovider" must match a FileProvider the app declares, or
     * getUriForFile fails.
     */
    fun getTempFileUri(): Uri {
        val file: File = getTempFile()
        return FileProvider.getUriForFile(
            activity,
            applicationAware.applicationId + ".fileprovider", file
        )
    }

    /**
     * The bitmap is decoded, rotated by EXIF, compressed to JPEG at quality 100 in memory, then
     * written over the temp file. On the camera path, uriImage already points at that file, so the
     * rotation is baked in place. Returns null if the write fails.
     */
    @Throws(IOException::class)
    fun resultTakePictureIntent(uriImage: Uri): File? {
        val bitmap =
            rotateImageIfRequired(activity, MediaStore.Images.Media.getBitmap(activity.contentResolver, uriImage), uriImage)
        val bos = ByteArrayOutputStream()
        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val file: File? = getTempFile()
        file?.let {
            val fos = FileOutputStream(it)
            try {
                fos.write(bos.toByteArray())
                fos.flush()
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } finally {
                // Closing in finally releases the stream on the error path too.
                fos.close()
            }
        }
        return file
    }

    override fun grantedCamera() {
        showOptions(true)
    }

    override fun deniedCamera() {
        showOptions(false)
    }

    /**
     * Indexes map as [gallery, camera, delete] with a camera and [gallery, delete] without one.
     * For example, without a camera, index 1 fails the hasCamera test and falls through to
     * onDeletePhoto.
     */
    private fun showOptions(hasCamera: Boolean) {
        val optionsList: Array<String>
        if (hasCamera) optionsList = arrayOf(
            activity.getTranslation(R.id.profile_button_image_picker_photo_library_text),
            activity.getTranslation(R.id.profile_button_image_picker_camera_roll_text),
            activity.getTranslation(R.id.profile_button_image_picker_photo_delete_text)
        )
        else optionsList = arrayOf(
            activity.getTranslation(R.id.profile_button_image_picker_photo_library_text),
            activity.getTranslation(R.id.profile_button_image_picker_photo_delete_text)
        )
        Dialogs.showDialogWithItems(
            activity,
            optionsList, activity.getTranslation(R.id.profile_button_image_cancel_text)
        ) { option: Int ->
            if (option == 0) launchIntentGallery()
            else if (option == 1 && hasCamera) launchIntentCamera()
            else onDeletePhoto()
        }
    }

    private fun launchIntentCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // If no app can handle image capture, nothing is launched and no feedback is given.
        if (intent.resolveActivity(activity.packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = getTempFile()
            } catch (ex: IOException) {
                ex.stackTrace
            }
            if (photoFile != null) {
                val photoUri = FileProvider.getUriForFile(
                    activity,
                    applicationAware.applicationId + ".fileprovider", photoFile
                )
                intent.putExtra("return-data", true)
                // EXTRA_OUTPUT makes the camera write the full image into the temp file; the
                // result is then handled by passing getTempFileUri() to resultTakePictureIntent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                ActivityCompat.startActivityForResult(activity, intent, CAMERA_REQUEST_CODE, null)
            }
        }
    }

    private fun launchIntentGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = TYPE
        intent.putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES)
        ActivityCompat.startActivityForResult(activity, intent, GALLERY_REQUEST_CODE, null)
    }

    /**
     * Returns the same path on every call. mkdirs only makes sure the cache directory exists; the
     * file itself is created when it is written.
     */
    private fun getTempFile(): File {
        // Prefer the external cache, fall back to the internal one
        val storageDir: File = activity.externalCacheDir ?: activity.cacheDir
        val file = File(storageDir, TEMP_FILE_PROFILE + TEMP_FILE_PROFILE_EXT)
        file.parentFile.mkdirs()
        return file
    }

    /**
     * Above API 23, the EXIF data is read through the content resolver stream; otherwise the URI
     * path is treated as a file path. Returns null when neither source can be opened.
     */
    @Throws(IOException::class)
    private fun rotateImageIfRequired(context: Context, img: Bitmap, selectedImage: Uri): Bitmap? {
        val ei: ExifInterface?
        ei = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
            context.contentResolver.openInputStream(selectedImage)?.use { ExifInterface(it) }
        else selectedImage.path?.let { ExifInterface(it) }
        // Flip or undefined orientations fall through to else and return the bitmap unchanged.
        return if (ei != null) when (ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
            ExifInterface.ORIENTATION_NORMAL -> img
            else -> img
        } else null
    }

    /**
     * The source bitmap is recycled, so callers must use only the returned one. For 90 or 270
     * degrees, the dimensions swap, e.g. 4000x3000 becomes 3000x4000.
     */
    private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        img.recycle()
        return rotatedImg
    }
}
