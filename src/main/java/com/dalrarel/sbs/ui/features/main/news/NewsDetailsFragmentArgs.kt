/*
 * Rebuilds the news detail screen's arguments from a navigation Bundle. fromBundle reads
 * contentId, title and content in that order and throws IllegalArgumentException at the first one
 * that is absent or, for the two strings, null, so a returned instance always holds all three.
 */
package com.dalrarel.sbs.ui.features.main.news

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the news detail screen (action_global_newsDetailsFragment); all three
 * are required.
 */
data class NewsDetailsFragmentArgs(
  val contentId: Int,
  val title: String,
  val content: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsDetailsFragmentArgs {
      // The bundle's class loader is set to this class's own before any value is read from it.
      bundle.setClassLoader(NewsDetailsFragmentArgs::class.java.classLoader)
      val __contentId : Int
      if (bundle.containsKey("contentId")) {
        // getInt alone would give 0 for a missing key, so presence is checked first; a key holding
        // a value that is not an Int still reads as 0.
        __contentId = bundle.getInt("contentId")
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // containsKey is true for a key stored with a null value, so null is rejected apart from
        // absence.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __content : String?
      if (bundle.containsKey("content")) {
        __content = bundle.getString("content")
        if (__content == null) {
          throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
      }
      return NewsDetailsFragmentArgs(__contentId, __title, __content)
    }
  }
}
