/*
 * Abstract base for widget holders that produce RemoteViews. loadWidget stores the enabled flag,
 * auto-refresh flag and item position from its parameters, then calls loadTypedData or loadData
 * depending on usesTypedLoading. Each result those loaders report passes through
 * invokeOnMainThread before it reaches the caller. loadWidgetView uses the same path to inflate
 * the RemoteViews into a View for onViewInflated and its caller. The other helpers set text,
 * images, tints, sizes and launch intents on plain views or RemoteViews, and most return early
 * when their target is null.
 */
package com.calderio.balalaper.widget.widgets

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.cf.balalaper.widget.provider.WidgetLoadParams
import com.cf.balalaper.widget.provider.WidgetType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.PlaceholderBitmaps
import unnamed.UiThread

abstract class WidgetViewHolder(val context: Context, val key: String) {
    /**
     * Not open and always true, so subclasses cannot change it.
     */
    val isLoadable get() = true

    open val subtitle get() = ""
    open val isRefreshable get() = false
    open val usesTypedLoading get() = false
    open val defaultCount get() = 0

    /**
     * autoRefresh, itemPos and enabled are written only by loadWidget; before the first load they
     * keep false, 0 and true.
     */
    var autoRefresh = false
        private set
    
    var itemPos = 0
        private set
    
    var enabled = true
        private set

    open fun onViewInflated(view: View?) {}

    /**
     * The default does nothing; noCallback defaults to true.
     */
    open fun selectItemPos(i: Int, noCallback: Boolean? = true) {}

    var onItemSelected: ((Int) -> Unit)? = null
    /**
     * Does nothing while onItemSelected is null.
     */
    fun notifyItemSelected(i: Int) { onItemSelected?.invoke(i) }

    open fun loadWidget(params: WidgetLoadParams, callback: (
        Int,
        Long,
        RemoteViews?
    ) -> Unit) {
        // The fields are assigned before dispatch so loader overrides can read them; a null
        // autoRefresh counts as false and a null itemPos becomes 0.
        this.enabled = params.enabled
        this.autoRefresh = params.autoRefresh == true
        this.itemPos = params.itemPos ?: 0

        // loadTypedData receives the raw, nullable params.itemPos, not the defaulted field value.
        if (usesTypedLoading) {
            loadTypedData(params.key, params.enabled, params.itemPos, params.type) { id, time, views ->
                invokeOnMainThread(callback, id, time, views)
            }
        } else {
            // loadData gets only the key; enabled and position are left in the fields.
            loadData(params.key) { id, time, views ->
                invokeOnMainThread(callback, id, time, views)
            }
        }
    }

    fun invokeOnMainThread(
        callback: (Int, Long, RemoteViews?) -> Unit,
        id: Int,
        time: Long,
        views: RemoteViews?
    ) {
        // On the main thread the callback runs synchronously, before loadWidget returns; from any
        // other thread it goes through UiThread.post and runs later.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            UiThread.post { callback(id, time, views) }
        } else {
            callback(id, time, views)
        }
    }

    /**
     * The default never calls the callback, so a subclass that selects this loader without
     * overriding it gets no result.
     */
    open fun loadTypedData(
        key: String,
        enabled: Boolean,
        itemPos: Int?,
        type: WidgetType,
        callback: (Int, Long, RemoteViews?) -> Unit
    ) {}

    /**
     * The default likewise never calls the callback.
     */
    open fun loadData(key: String, callback: (Int, Long, RemoteViews?) -> Unit) {}

    /**
     * Resolves through Utils.getApp(), not the holder's context.
     */
    open fun getAppString(resId: Int): String {
        return Utils.getApp().getString(resId)
    }

    open fun formatAppString(resId: Int, vararg args: Any?): String {
        return Utils.getApp().getString(resId, *args)
    }

    open fun setTextView(
        textView: TextView?,
        text: String? = null,
        textColor: Int? = null,
        typeface: Typeface? = null,
        visibility: Int? = null
    ) {
        // Only non-null arguments are applied; passing null leaves that property as it was, so
        // text is cleared with "" rather than null.
        if (textView == null) return
        if (text != null) textView.text = text
        if (textColor != null) textView.setTextColor(textColor)
        if (typeface != null) textView.typeface = typeface
        if (visibility != null) textView.visibility = visibility
    }

    open fun enableAutoSizeText(textView: TextView?) {
        if (textView == null) return
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            textView,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
    }

    /**
     * A null bitmap clears the image.
     */
    open fun setImageBitmapOnly(imageView: ImageView?, bmp: Bitmap?) {
        if (imageView == null) return
        imageView.setImageBitmap(bmp)
    }

    open fun setImageView(
        imageView: ImageView?,
        bmp: Bitmap?,
        tint: Int? = null
    ) {
        if (imageView == null) return
        imageView.setImageBitmap(bmp)
        // The tint is applied through setImageTint, which uses SRC_IN.
        if (tint == null) return
        setImageTint(imageView, tint)
    }

    open fun setImageResource(imageView: ImageView?, res: Int, tint: Int? = null) {
        if (imageView == null) return
        imageView.setImageResource(res)
        if (tint == null) return
        // The single-argument setColorFilter uses SRC_ATOP, unlike setImageTint's SRC_IN.
        imageView.setColorFilter(tint)
    }

    /**
     * Draws into a new bitmap with the same size and config and leaves the input untouched. SRC_IN
     * keeps each source pixel's alpha but replaces its colour with the tint.
     */
    open fun tintBitmap(bmp: Bitmap?, tint: Int): Bitmap? {
        if (bmp == null) return bmp
        val canvasBmp = Bitmap.createBitmap(bmp.width, bmp.height, bmp.config)
        val canvas = Canvas(canvasBmp)
        val paint = Paint().also { it.colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN) }
        canvas.drawBitmap(bmp, 0f, 0f, paint)
        return canvasBmp
    }

    open fun setImageTint(imageView: ImageView?, tint: Int?) {
        if (imageView == null || tint == null) return
        imageView.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
    }

    open fun setRoundedBackground(imageView: ImageView?, bmp: Bitmap?, color: Int, radius: Float) {
        if (imageView == null) return

        // With a bitmap, the image is shown and any background removed; without one, the image is
        // cleared and a rounded rectangle of the given color and radius fills the background.
        when (bmp) {
            null -> {
                val bg = PaintDrawable(color).also { it.setCornerRadius(radius) }
                imageView.setImageBitmap(null)
                imageView.background = bg
            }

            else -> {
                imageView.setImageBitmap(bmp)
                imageView.background = null
            }
        }
    }

    open fun setProgressValue(progressBar: ProgressBar?, value: Int) {
        progressBar ?: return
        // ProgressBar clamps the value to its own range.
        progressBar.progress = value
    }

    open fun buildLaunchIntent(
        context: Context,
        packageName: String,
        itemPos: Int?,
        flags: Int
    ): PendingIntent? {
        // Without a position, no intent is built, and setOnClickLaunch then leaves the click
        // unset.
        if (itemPos == null) return null
        val appIntent = Intent().apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // The launcher activity of the given package is looked up at call time.
            val launchActivity = ActivityUtils.getLauncherActivity(packageName)
            setClassName(packageName, launchActivity)
        }

        // Request code combines the item position (upper bits) with the offset
        val requestCode = itemPos.shl(8) + flags

        // With itemPos 3 and flags 5, the request code is 3 shl 8 plus 5, giving 773. Distinct
        // codes keep separate PendingIntents for the same component, so FLAG_UPDATE_CURRENT does
        // not overwrite one position's intent with another's. The flags argument enters only the
        // request code, never the PendingIntent flags.
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, appIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent = PendingIntent.getActivity(context, requestCode, appIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        // The analytics helper gets the same arguments both before and after creation.
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            pendingIntent,
            context,
            requestCode,
            appIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        return pendingIntent
    }

    open fun setOnClickLaunch(
        context: Context,
        views: RemoteViews,
        viewId: Int,
        flags: Int,
        packageName: String,
        itemPos: Int?
    ) {
        // The elvis return exits before setOnClickPendingIntent, so a null intent leaves any
        // earlier click handler in place.
        views.setOnClickPendingIntent(
            viewId,
            buildLaunchIntent(context, packageName, itemPos, flags) ?: return
        )
    }

    open fun setRemoteTextView(
        views: RemoteViews?,
        viewId: Int,
        text: String? = null,
        textColor: Int? = null,
        textSize: Float? = null,
        visibility: Int? = null
    ) {
        // As in setTextView, null arguments leave the remote view's state unchanged.
        views ?: return
        if (text != null) views.setTextViewText(viewId, text)
        if (textColor != null) views.setTextColor(viewId, textColor)
        if (visibility != null) views.setViewVisibility(viewId, visibility)
        if (textSize == null) return
        // The size is interpreted in sp.
        views.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    open fun setRemoteImageOrDefault(
        views: RemoteViews?,
        viewId: Int,
        bmp: Bitmap?,
        width: Int,
        height: Int,
        color: Int,
        radius: Float
    ) {
        views ?: return
        // A missing bitmap is replaced by a placeholder built from width, height, color and
        // radius.
        views.setImageViewBitmap(
            viewId,
            bmp ?: PlaceholderBitmaps.create(width, height, color, radius)
        )
    }

    open fun setRemoteImageResource(views: RemoteViews?, viewId: Int, res: Int?) {
        views ?: return
        // A null resource clears the image instead of leaving the previous one.
        if (res != null) views.setImageViewResource(viewId, res)
        else views.setImageViewBitmap(viewId, null)
    }

    open fun setRemoteImageBitmap(views: RemoteViews?, viewId: Int, bmp: Bitmap?) { 
        views ?: return
        views.setImageViewBitmap(viewId, bmp)
    }

    open fun setLayoutSize(view: View?, width: Int, height: Int) { 
        // Mutates the existing params in place, so the view must already have layout params.
        view ?: return
        view.layoutParams.width = width
        view.layoutParams.height = height
    }

    fun loadWidgetView(
        key: String,
        parentView: ViewGroup?,
        callback: (View?) -> Unit
    ) {
        // Loads disabled. The parent is only passed to apply and the view is not attached. A null
        // RemoteViews still reaches onViewInflated and callback, as null.
        loadWidget(WidgetLoadParams(key, false)) { _, _, remoteViews ->
            val view = remoteViews?.apply(context.applicationContext, parentView)
            // The view is null when loading produced no RemoteViews.
            onViewInflated(view)
            callback(view)
        }
    }
}
