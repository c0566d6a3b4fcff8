/*
 * Configures the app-wide Glide image loader. applyOptions sets cache sizes, logging and default
 * request options. registerComponents swaps Glide's URL loader for one backed by the OkHttp client
 * that getHttpClient builds. Glide calls both hooks while it builds its singleton, so image
 * requests made through Glide use these defaults and this HTTP client.
 */
package com.dalrarel.sbs.core

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.dalrarel.common.models.settings.ProductionClientSettings
import com.dalrarel.common.persistence.network.client.FactoryHttpClient
import java.io.InputStream
import okhttp3.OkHttpClient

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {
  /**
   * The memory cache and the disk cache are both capped at MEMORY_CACHE_SIZE_BYTES, which is 20 *
   * 1024 * 1024 = 20,971,520 bytes.
   */
  override fun applyOptions(context: Context, builder: GlideBuilder) {
    // Set size of the memory cache
    builder.setMemoryCache(LruResourceCache(MEMORY_CACHE_SIZE_BYTES.toLong()))
    // Set size of the disk cache
    builder.setDiskCache(InternalCacheDiskCacheFactory(context, MEMORY_CACHE_SIZE_BYTES.toLong()))
    builder.setLogLevel(Log.VERBOSE)
    // These defaults apply to every request that does not override them. Decoded images are
    // center-cropped and kept as ARGB_8888. With the RESOURCE strategy, the transformed result is
    // written to disk as lossless PNG, and it can also be held in the memory cache.
    builder.setDefaultRequestOptions(
      RequestOptions()
        .centerCrop()
        .encodeFormat(Bitmap.CompressFormat.PNG)
        .encodeQuality(100)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .format(DecodeFormat.PREFER_ARGB_8888)
        .skipMemoryCache(false)
    )
  }

  override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    val client: OkHttpClient = getHttpClient(context)
    // replace rather than append removes Glide's default GlideUrl loaders, so network image
    // fetches go only through this OkHttp client.
    glide.registry
      .replace(
        GlideUrl::class.java,
        InputStream::class.java,
        OkHttpUrlLoader.Factory(client)
      )
  }

  private fun getHttpClient(context: Context): OkHttpClient {
    // For example, "ONE/2.3.3 (com.dalrarel.sbs; build: 517; ANDROID 13)" on a device running Android
    // 13.
    val userAgent: String = String.format(
      "ONE/%s (%s; build: %s; ANDROID %s)",
      "2.3.3",
      "com.dalrarel.sbs",
      517,
      Build.VERSION.RELEASE
    )
    // The client comes from the production factory. It is given the app's cache directory and uses
    // the same version string as the user agent.
    return FactoryHttpClient.getFactoryForProductionEnvironment(
      ProductionClientSettings(
        context,
        userAgent,
        "ENDUSER",
        "2.3.3",
        cacheDirLocation = context.cacheDir.absolutePath,
        hostName = "hostName",
        pin = listOf()
      )
    ).httpClient
  }

  companion object {
    const val MEMORY_CACHE_SIZE_BYTES = 20 * 1024 * 1024
  }
}
