/*
 * Holds one job listing as nine read-only fields; only job_id is a number, the rest are strings.
 */
package com.galtarex.qatarjobs

class JobPost(
    val job_name: String,
    val job_id: Int,
    val job_agency: String,
    val job_location: String,
    val job_short_description: String,
    val job_type: String,
    val job_salary: String,
    val job_open_close: String,
    val job_via_web: String

)
