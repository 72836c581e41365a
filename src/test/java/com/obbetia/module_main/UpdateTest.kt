/*
 * Checks the home screen's version check against a backend started for each test and stopped
 * afterwards, with the driver reset. A newer version set on the server must give exactly one
 * showing update dialog, titled with that version. With nothing set, the home screen's version
 * reply must arrive without any dialog.
 */
package com.obbetia.module_main

import android.widget.TextView
import backend.BackendServer
import com.obbetia.AppDriver
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.lib_base.widget.dialog.CommonUpdateDialog
import com.obbetia.module_main.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The home screen checks the server for a newer app version. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        SpHelper.encode("privacy_agree", true)
    }

    @After
    fun tearDown() {
        backend.stop()
        AppDriver.reset()
    }

    /**
     * Only dialogs still showing are counted, so a dialog that was shown and then dismissed does
     * not satisfy the check.
     */
    private fun updateDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<CommonUpdateDialog>().filter { it.isShowing }

    @Test
    fun newerVersionOnTheServerShowsTheUpdateDialog() {
        backend.setAppLatestVersion("2.0.0", "Faster charts", true, false)
        val home = AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        AppDriver.await { updateDialogs().isNotEmpty() }
        // single() fails if more than one update dialog is showing, so a duplicate dialog fails
        // the test.
        val title = updateDialogs().single().findViewById<TextView>(com.obbetia.lib_base.R.id.tv_title)
        // The title is the detected-version text with the server's version appended and no
        // separator, e.g. the string followed directly by "2.0.0".
        assertEquals(home.getString(R.string.main_new_version_detected) + "2.0.0", title.text.toString())
    }

    @Test
    fun upToDateServerShowsNoUpdateDialog() {
        val home = AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD) as MainActivity
        // Without waiting for the reply, an empty dialog list would pass even if the dialog
        // appeared a moment later.
        AppDriver.await { home.viewModel.uc.getVersionLiveEvent.value != null } // the server has answered
        assertTrue(updateDialogs().isEmpty())
    }
}
