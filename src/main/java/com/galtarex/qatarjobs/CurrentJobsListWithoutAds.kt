/*
 * Fetches a JSON array of job posts from the server's "jobs" path on a background thread and sorts
 * it by job_type. It then lists one formatted row per post. The result returns through
 * runOnUiThread. A successful load is stored in jobPosts and passed to showJobPosts; a failed one
 * shows the load-failed message. showJobPosts and showMessage share the jobs_message view, which
 * is visible only while it has text. Subclasses call showJobPosts again with their own subsets of
 * jobPosts.
 */
package com.galtarex.qatarjobs

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import org.json.JSONArray

import java.net.URL

/**
 * The latest job posts from the app's server, listed by category. The search screen extends it
 * and reuses its loading and listing.
 */
open class CurrentJobsListWithoutAds : Activity() {

    /** Every post loaded, sorted by category; empty until the load ends. */
    protected var jobPosts: List<JobPost> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jobs_screen)
        loadJobPosts()
    }

    private fun loadJobPosts() {
        val url = "${GeneralUtility.getBaseUrl(this)}jobs"
        // The network read runs off the main thread, where Android refuses network calls. Any I/O
        // or parse failure becomes null instead of a crash.
        Thread {
            val posts = try {
                val json = JSONArray(URL(url).readText())
                // getString and getInt throw on a missing or mistyped field, so one bad post fails
                // the whole load, not just its row.
                List(json.length()) { i ->
                    val post = json.getJSONObject(i)
                    JobPost(
                        post.getString("job_name"),
                        post.getInt("job_id"),
                        post.getString("job_agency"),
                        post.getString("job_location"),
                        post.getString("job_short_description"),
                        post.getString("job_type"),
                        post.getString("job_salary"),
                        post.getString("job_open_close"),
                        post.getString("job_via_web")
                    )
                }.sortedBy { it.job_type }
            } catch (e: Exception) {
                Log.e("CurrentJobsList", "Jobs not loaded from $url", e)
                null
            }
            // Views may only change on the UI thread. Setting jobPosts here too keeps it in step
            // with what the list shows.
            runOnUiThread {
                if (posts == null) {
                    showMessage(getString(R.string.jobs_load_failed))
                } else {
                    jobPosts = posts
                    showJobPosts(posts)
                }
            }
        }.start()
    }

    protected fun showJobPosts(posts: List<JobPost>) {
        val rows = posts.map {
            getString(R.string.job_row, it.job_name, it.job_agency, it.job_location, it.job_type, it.job_salary, it.job_open_close)
        }
        findViewById<ListView>(R.id.jobs_list).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
        // An empty list shows "no jobs found"; a non-empty one passes null, which hides the
        // message.
        showMessage(if (posts.isEmpty()) getString(R.string.no_jobs_found) else null)
    }

    private fun showMessage(message: String?) {
        val messageView = findViewById<TextView>(R.id.jobs_message)
        messageView.text = message
        // GONE rather than INVISIBLE, so the hidden message takes no space in the layout.
        messageView.visibility = if (message == null) View.GONE else View.VISIBLE
    }
}
