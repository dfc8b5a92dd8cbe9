/*
 * Exercises the chrome client of a PluginWebView inside a launcher activity. Console messages go
 * to the log and alerts become a non-cancelable dialog. Geolocation prompts, camera permission
 * requests and file choosers depend on Android runtime permissions and activity results. Those
 * requests go through the activity, so the helpers answer them through Robolectric's activity
 * shadow: answerPermission replies to the last permission asked, and answer replies to the next
 * activity started for a result. Work that lands on the main looper is run with idle before
 * results are read.
 */
package com.obvizo.v2.core.common.utils

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.webkit.*
import com.obvizo.v2.LauncherActivity
import com.obvizo.v2.core.common.views.PluginWebView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CustomWebChromeClientTest {
    private val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    private val webView = PluginWebView(activity)
    private val client = webView.webChromeClient!!
    private val uri = Uri.parse("content://media/1")

    /**
     * A video-capture request whose granted stays null until the client grants or denies it, so a
     * test can tell "not yet answered" from "refused".
     */
    class Request : PermissionRequest() {
        var granted: Boolean? = null
        override fun getOrigin() = Uri.EMPTY
        override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
        override fun grant(resources: Array<String>?) { granted = true }
        override fun deny() { granted = false }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns a one-element array so the JsResult lambda can write the confirmation back to the
     * caller.
     */
    private fun alert(message: String?): BooleanArray {
        val confirmed = booleanArrayOf(false)
        client.onJsAlert(webView, "", message, JsResult { confirmed[0] = it.result })
        return confirmed
    }

    /**
     * Reads the last permission request the activity made, so the client must already have asked
     * when this is called.
     */
    private fun answerPermission(granted: Boolean) {
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(if (granted) PERMISSION_GRANTED else PERMISSION_DENIED))
    }

    /**
     * Collects every value the chooser callback hands back; a single null entry means the choice
     * ended without a pick.
     */
    private fun choose(type: String): MutableList<Array<Uri>?> {
        val got = mutableListOf<Array<Uri>?>()
        client.onShowFileChooser(webView, { got += it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(type)
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        })
        return got
    }

    /** Answers the last activity started for a result; gives its intent. */
    private fun answer(code: Int, data: Intent?): Intent {
        // nextStartedActivityForResult takes the started intent off the queue, so each call
        // answers a different start.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(started, code, data)
        return started
    }

    @Test
    fun consoleErrorIsLoggedAtErrorLevel() {
        client.onConsoleMessage(ConsoleMessage("Failed", "app.js", 12, ConsoleMessage.MessageLevel.ERROR))
        val log = ShadowLog.getLogsForTag("CustomWebChromeClient").last()
        assertEquals(Log.ERROR, log.type)
        // The logged text puts the line number and source id in brackets before the console
        // message.
        assertEquals("[Line: 12] [Id: app.js] Failed", log.msg)
    }

    @Test
    fun alertShowsDialogWhoseOkConfirms() {
        val confirmed = alert("Saved")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog cannot be dismissed by back or outside touch, and confirmed stays false until
        // OK is clicked and the looper idles.
        assertFalse(shadowOf(dialog).isCancelable)
        assertFalse(confirmed[0])
        dialog.getButton(BUTTON_POSITIVE).run { assertEquals("OK", text); performClick() }
        idle()
        assertTrue(confirmed[0])
    }

    @Test
    fun geolocationIsAllowedWithLocationPermission() {
        shadowOf(activity.application).grantPermissions(ACCESS_FINE_LOCATION)
        var allowed: String? = null
        // With the location permission already held, the prompt is answered at once with allow for
        // the same origin.
        client.onGeolocationPermissionsShowPrompt("https://a.example") { origin, allow, _ -> if (allow) allowed = origin }
        assertEquals("https://a.example", allowed)
    }

    @Test
    fun cameraRequestIsGrantedOnceUserGrantsPermission() {
        val request = Request()
        client.onPermissionRequest(request)
        // Without the camera permission, the request stays unanswered until the runtime permission
        // result comes in.
        assertNull(request.granted)
        answerPermission(true)
        assertEquals(true, request.granted)
    }

    @Test
    fun imageChooserHandsPickedUri() {
        shadowOf(activity.application).grantPermissions(CAMERA)
        val got = choose("image/*")
        val started = answer(RESULT_OK, Intent().setData(uri))
        assertArrayEquals(arrayOf(uri), got.single())
        // With the camera permission held, the chooser intent carries exactly one extra intent, an
        // image capture.
        val camera = started.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
    }

    @Test
    fun branches() {
        // An empty alert message is confirmed straight away, without waiting for a dialog.
        assertTrue(alert("")[0])

        var called = false
        client.onGeolocationPermissionsShowPrompt("https://a.example") { _, _, _ -> called = true }
        // Without the location permission, the geolocation callback is never called.
        assertFalse(called)

        val refused = Request()
        client.onPermissionRequest(refused)
        answerPermission(false)
        assertEquals(false, refused.granted)

        // No camera permission: the gallery-or-camera popup first; the gallery gives no capture uri.
        val picked = choose("video/*")
        // Item 0 is the gallery; a cancelled gallery pick hands the callback one null and adds no
        // capture intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val started = answer(RESULT_CANCELED, null)
        assertNull(picked.single())
        assertNull(started.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))
        val dismissed = choose("image/*")
        // Cancelling the popup itself also answers the callback, with one null.
        ShadowAlertDialog.getLatestAlertDialog().cancel()
        idle()
        assertEquals(listOf<Array<Uri>?>(null), dismissed)

        val several = choose("*/*")
        // Several picks arrive as ClipData, and each item becomes one uri in the array handed
        // back.
        answer(RESULT_OK, Intent().apply { clipData = ClipData.newRawUri(null, uri).apply { addItem(ClipData.Item(Uri.parse("content://media/2"))) } })
        assertEquals(2, several.single()!!.size)

        // Once the camera permission is held, a later request is granted without asking again.
        shadowOf(activity.application).grantPermissions(CAMERA)
        val granted = Request()
        client.onPermissionRequest(granted)
        assertEquals(true, granted.granted)
    }
}
