/*
 * Drives the job screens under Robolectric against a local JobServer. The list shows the server's
 * posts in category order, and no server gives the load-failed message. Search filters ignoring
 * case and shows "No jobs found" on no match. The interview tips screen gets a banner only in its
 * ad variant. Loading happens on a background thread, so tests wait with waitUntil, which idles
 * the main looper.
 */
package com.galtarex.qatarjobs

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.JobServer

@RunWith(RobolectricTestRunner::class)
class JobScreensTest {

    private fun <T : Activity> open(screen: Class<T>): T = Robolectric.buildActivity(screen).setup().get()

    private fun rows(activity: Activity): List<String> {
        val adapter = activity.findViewById<ListView>(R.id.jobs_list).adapter
        // A null adapter means nothing is listed yet and counts as no rows. With a count of 0 the
        // lambda never runs.
        return List(adapter?.count ?: 0) { adapter.getItem(it).toString() }
    }

    private fun message(activity: Activity) = activity.findViewById<TextView>(R.id.jobs_message)

    /** Opens the screen with the server stand-in running, and waits for its posts. */
    private fun <T : Activity> openLoaded(screen: Class<T>): T {
        val server = JobServer().start()
        try {
            // The server is stopped only once rows appear, because the screen reads it in the
            // background. Later searches work on the posts already held.
            return open(screen).also { activity -> waitUntil { rows(activity).isNotEmpty() } }
        } finally {
            server.stop()
        }
    }

    @Test
    fun jobListShowsServerPostsInCategoryOrder() {
        val rows = rows(openLoaded(CurrentJobsListWithoutAds::class.java))
        // Only each row's first line is compared. The order comes from sorting by job_type.
        assertEquals(listOf("Site Engineer", "Electrical Engineer", "Accountant", "Staff Nurse"), rows.map { it.substringBefore('\n') })
        // A full row follows the job_row format, whose arguments are name, agency, location,
        // category, salary and open state.
        assertEquals("Staff Nurse\nCorniche Medical Centre, Doha\nHealthcare · QAR 9,500 · Open", rows[3])
    }

    @Test
    fun jobListWithoutServerSaysLoadFailed() {
        val activity = open(CurrentJobsListWithoutAds::class.java)
        // No server runs here, so the background read fails and the message turns visible.
        waitUntil { message(activity).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.jobs_load_failed), message(activity).text)
        assertTrue(rows(activity).isEmpty())
    }

    @Test
    fun searchKeepsPostsContainingQueryIgnoringCase() {
        val activity = openLoaded(SearchJobsWithoutAds::class.java)
        fun search(query: String): List<String> {
            activity.findViewById<EditText>(R.id.search_query).setText(query)
            activity.findViewById<Button>(R.id.search_button).performClick()
            return rows(activity).map { it.substringBefore('\n') }
        }
        assertEquals(listOf("Site Engineer", "Electrical Engineer"), search("engineer"))
        // An upper-case query still matches, since matching ignores case.
        assertEquals(listOf("Electrical Engineer"), search("SUBSTATIONS"))
        assertEquals(listOf("Staff Nurse"), search("corniche"))
        assertEquals(View.GONE, message(activity).visibility)
        // A query that matches nothing empties the list and brings the message back.
        assertEquals(emptyList<String>(), search("pilot"))
        assertEquals("No jobs found", message(activity).text)
        assertEquals(View.VISIBLE, message(activity).visibility)
    }

    @Test
    fun interviewTipsShowTheTipsAndTheirAdVariantAddsItsBanner() {
        val tips = open(JobInterviewTipsWithoutAds::class.java)
        assertTrue(tips.window.decorView.findViewsWithTextContaining("Learn about the employer"))
        // The plain variant adds nothing to top_banner. The ad variant's first child must be the
        // AdView that addTopBanner added.
        assertEquals(0, tips.findViewById<FrameLayout>(R.id.top_banner).childCount)

        val withAds = open(JobInterviewTips::class.java)
        val banner = withAds.findViewById<FrameLayout>(R.id.top_banner).getChildAt(0) as AdView
        assertEquals(AdsUnitsUtility.mAdTopBannerAdsJobInterviewTips(withAds), banner.adUnitId)
        assertEquals(AdSizeUtility.getAdSizeAnchoredAdaptive(withAds).width, banner.adSize!!.width)
    }

    private fun View.findViewsWithTextContaining(text: String): Boolean {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }
}
