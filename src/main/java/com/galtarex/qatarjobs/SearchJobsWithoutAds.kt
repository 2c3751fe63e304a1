/*
 * Reuses the parent's loading, then reveals the search bar. Each Search press relists the posts
 * whose name, agency, location, short description or category contains the trimmed query, ignoring
 * case.
 */
package com.galtarex.qatarjobs

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText

/** The job list with a query field: Search keeps the posts that contain the query. */
open class SearchJobsWithoutAds : CurrentJobsListWithoutAds() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.search_bar).visibility = View.VISIBLE
        val query = findViewById<EditText>(R.id.search_query)
        findViewById<Button>(R.id.search_button).setOnClickListener {
            // Filters the full jobPosts every time, so a new query never narrows an earlier
            // result. An empty query matches every post, because contains("") is true.
            showJobPosts(jobPosts.filter { it.matches(query.text.toString().trim()) })
        }
    }

    private fun JobPost.matches(query: String): Boolean {
        return listOf(job_name, job_agency, job_location, job_short_description, job_type)
            .any { it.contains(query, ignoreCase = true) }
    }
}
