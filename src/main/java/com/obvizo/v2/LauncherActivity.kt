/*
 * Builds the launcher screen, which lays out edge to edge, pads itself with the system bar insets
 * and lists the fields of the first settings section through a GBFormRecyclerAdapter. The
 * adapter's callbacks send file picking to ActivityResultManager, submission to submit, and anchor
 * links to a scroll of the list. submit checks every field held by FormViewModel and, when all
 * pass, builds one JSON object from them, keeps it in formPreviewData, shows it in a dialog and
 * clears the fields.
 */
package com.obvizo.v2

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvizo.gbuikit.GBUIKit
import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter.GBRecyclerLayoutManagerType
import com.obvizo.v2.core.common.utils.NavigationBarManager
import com.obvizo.v2.core.common.utils.activityresult.ActivityResultManager
import com.obvizo.v2.core.common.views.shadow.v2.ShadowDecoration
import com.obvizo.v2.core.data.languages.Languages
import com.obvizo.v2.core.forms.FormViewModel
import com.obvizo.v2.core.forms.GBFormPreviewData
import com.obvizo.v2.core.forms.GBFormRecyclerAdapter
import com.obvizo.v2.data.Settings
import org.json.JSONObject

/**
 * The app's start: the first form section of the settings.
 */
class LauncherActivity : ComponentActivity() {

    /** The last form sent. */
    var formPreviewData: GBFormPreviewData? = null
        /**
         * Only submit writes it, after a valid submission.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first because Languages, PermissionsUtils and GBVirtualShadow read
        // GBUIKit.appContext.
        GBUIKit.appContext = applicationContext
        // Launchers must be registered before the activity is started, so this stays in onCreate.
        ActivityResultManager.registerLaunchers(this)
        setContentView(R.layout.activity_launcher)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val formList = findViewById<RecyclerView>(R.id.form_list)!!
        val navigationBar = findViewById<View>(R.id.view_gb_navigation_bar_background)!!
        // The top inset pads the root, and the bottom inset pads the list and sizes the bar
        // background to cover the system navigation bar; returning the insets leaves them for
        // other views.
        ViewCompat.setOnApplyWindowInsetsListener(navigationBar.parent as View) { root, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(0, bars.top, 0, 0)
            formList.setPadding(0, 0, 0, bars.bottom)
            navigationBar.layoutParams = navigationBar.layoutParams.apply { height = bars.bottom }
            insets
        }
        // The navigation bar colour follows whether the player or the banner is on screen.
        InsetsManager.onScreenState.observe(this) { NavigationBarManager.INSTANCE.manageNavigationBarColor(this, it) }

        // first() throws NoSuchElementException when the settings list no section.
        val sectionId = Settings.getGbsettingsSections().first()
        val fieldIds = Settings.getGbsettingsSectionsFields(sectionId)
        val formViewModel = ViewModelProvider(this)[FormViewModel::class.java]
        // lateinit lets the callbacks below refer to the adapter while it is being built; they run
        // only later, once it exists.
        lateinit var adapter: GBFormRecyclerAdapter
        // The anchor callback scrolls to the first position whose indicator's uiParamsId equals
        // the anchor; with no match, nothing scrolls.
        adapter = GBFormRecyclerAdapter(this, sectionId, formViewModel,
            { _, onFilesPicked -> ActivityResultManager.launchGetMultipleContentFromGallery(onFilesPicked) },
            { submit(formViewModel, adapter) },
            { anchor -> (0 until adapter.itemCount).firstOrNull { adapter.getIndicator(it).uiParamsId == anchor }?.let { formList.scrollToPosition(it) } })
        formList.layoutManager = if (adapter.layoutManagerType == GBRecyclerLayoutManagerType.GRID_LAYOUT)
            GridLayoutManager(this, adapter.gbColumnsCount) else LinearLayoutManager(this)
        formList.addItemDecoration(ShadowDecoration())
        formList.adapter = adapter
        adapter.addListData(fieldIds.toMutableList<Any?>(), false)
    }

    /**
     * A required field left empty, or a value of the wrong form, goes into error; otherwise the
     * fields' data is sent as one JSON object, shown, and the form is cleaned.
     */
    private fun submit(formViewModel: FormViewModel, adapter: GBFormRecyclerAdapter) {
        val fields = formViewModel.getFieldsDataList()
        var valid = true
        // Every field is checked, with no stop at the first failure, so all faulty fields show
        // their error together.
        fields.forEach {
            if ((it.fieldObjectSettings.isRequired && !it.isFieldFilled()) || !it.isRegexOK()) {
                it.isErrorState = true
                it.animateForError = true
                valid = false
            } else {
                it.setNormalState()
            }
        }
        if (valid) {
            // Each getFieldData must give a JSON member fragment: fragments "a":1 and "b":"x" join
            // into {"a":1,"b":"x"}.
            val json = JSONObject(fields.joinToString(",", "{", "}") { it.getFieldData() })
            val fieldIds = fields.map { it.fieldObjectSettings.fieldId }
            // json.get throws JSONException for a field id that the JSON lacks.
            formPreviewData = GBFormPreviewData(ArrayList(fieldIds), fieldIds.associateWith { json.get(it) }, json.toString())
            AlertDialog.Builder(this).setMessage(json.toString(2)).setPositiveButton(Languages.getOk(), null).show()
            formViewModel.cleanFieldsData()
        }
        // Runs in both cases so rows redraw their error state or their cleaned values.
        adapter.notifyDataSetChanged()
    }
}
