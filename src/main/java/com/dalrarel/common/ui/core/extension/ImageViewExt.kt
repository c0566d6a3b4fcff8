package com.dalrarel.common.ui.core.extension

import android.content.res.ColorStateList
import android.view.ContextThemeWrapper
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalrarel.common.ui.core.platform.component.material.MaterialCardHeader

fun ImageView.setTintColor(@ColorRes color: Int) =
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))

@JvmName("setTintColorOf")
fun setTintColor(imageView: ImageView, @ColorRes color: Int) = imageView.setTintColor(color)

/**
 * Draws the drawable with the theme overlay [themeRes], so that the theme attributes the drawable
 * refers to take that style's colours.
 */
fun ImageView.setThemeColor(@StyleRes themeRes: Int, @DrawableRes drawable: Int) =
    setImageDrawable(ResourcesCompat.getDrawable(resources, drawable, ContextThemeWrapper(context, themeRes).theme))

fun ImageView.setDrawableWithTint(@DrawableRes drawable: Int, @ColorRes colorId: Int) {
    setImageResource(drawable)
    setTintColor(colorId)
}

/**
 * Null clears the image.
 */
fun ImageView.setImageResourceOrNull(@DrawableRes resId: Int?) =
    resId?.let { setImageResource(it) } ?: setImageDrawable(null)

/**
 * Loads the image through Glide, which answers from its memory or disk cache when the url was
 * loaded before and fetches it otherwise. The placeholder shows while loading and when the url is
 * null or fails.
 */
fun ImageView.loadFromCacheIfExists(url: String?, @DrawableRes placeholder: Int? = null) {
    val request = Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
    if (placeholder != null) request.placeholder(placeholder).error(placeholder).into(this)
    else request.into(this)
}

fun ImageView.load(url: String) {
    Glide.with(this).load(url).into(this)
}

/**
 * Through Glide as well, so that a load still running for this view cannot replace the image
 * afterwards.
 */
fun ImageView.loadResource(@DrawableRes resId: Int) {
    Glide.with(this).load(resId).into(this)
}

fun MaterialCardHeader.loadImageByUrl(url: String) {
    binding.imageView.visibility = android.view.View.VISIBLE
    binding.imageView.loadFromCacheIfExists(url)
}
