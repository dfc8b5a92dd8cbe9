package com.obvizo.v2

import android.os.Looper
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts the app in Robolectric and prints its screen row by row:
 * mvn -B -ntp test -Dtest=StartScreen
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
open class StartScreen {

    @Test
    open fun start() {
        println(screenRows(startLauncher()).joinToString("\n"))
    }
}

fun startLauncher(): LauncherActivity =
    Robolectric.buildActivity(LauncherActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

/** The form's rows, each as the texts it shows (an edit text's hint when empty, a web view's page as text). */
fun screenRows(activity: LauncherActivity): List<String> {
    val list = activity.findViewById<RecyclerView>(R.id.form_list)!!
    return list.children.mapIndexed { i, row -> "$i: " + texts(row).joinToString(" | ") }.toList()
}

private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is WebView -> listOf(Html.fromHtml(shadowOf(view).lastLoadDataWithBaseURL?.data.orEmpty().substringBefore("<script"), 0).trim().toString())
    view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
    view is ViewGroup -> view.children.flatMap { texts(it) }.toList()
    else -> emptyList()
}.filter { it.isNotBlank() }
