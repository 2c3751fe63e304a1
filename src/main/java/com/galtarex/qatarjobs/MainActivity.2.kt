package com.galtarex.qatarjobs

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * This is the home screen: a logo, a title, three navigation buttons and a footer. Each button
 * records which screen it opened under "MyPrefs", then starts either the ad or the no-ad variant
 * of that screen.
 */
@Composable
fun HomeScreen() {
    // This context is used both to read the preferences and to call startActivity. The intents
    // carry no FLAG_ACTIVITY_NEW_TASK, so it needs to be an Activity context.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopCenter
    ){
        // fillMaxSize gives the column a bounded height. Without it, the weighted spacer above the
        // footer would have no space to fill.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Because contentDescription is null, accessibility services treat this logo as
            // decorative and skip it.
            Image(
                painter = painterResource(id = R.drawable.qatarjobs_05),
                contentDescription = null,
                modifier = Modifier
                    .size(120.dp)
                    .padding(top = 50.dp)
            )
            // R.string.country_portal is a format string, and the text of R.string.mCountry fills
            // its first placeholder. If the placeholder is removed, the country name is dropped
            // from the title.
            Text(
                text = stringResource(
                    id = R.string.country_portal,
                    stringResource(id = R.string.mCountry)
                ),
                modifier = Modifier
                    .padding(top = 40.dp)
                    .align(Alignment.CenterHorizontally),
                fontSize = 25.sp,
                style = MaterialTheme.typography.headlineMedium
            )
            Spacer(modifier = Modifier.height(220.dp)) // space below the title
            Button(
                onClick = {
                    // Record in the shared preferences that the current job list
                    // was opened from the main screen, so the other screens know
                    // which activity launched them.
                    val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    with(sharedPreferences.edit()) {
                        // All three buttons write the same value 2 under this key. Exactly one of
                        // the three screen keys below is set to 1, marking the screen this button
                        // opens, and the other two are reset to 0, so a value left over from an
                        // earlier tap is always overwritten.
                        putInt(
                            "mainActivity_open",
                            2
                        )
                        putInt(
                            "currentJobList_open",
                            1
                        )
                        putInt(
                            "searchJobs_open",
                            0
                        )
                        putInt(
                            "jobInterviewTips_open",
                            0
                        )
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so the activity started next, in the same process,
                        // already reads the new values.
                        apply()
                    }
                    if (ContentTypeToShow.isOkayToShowAdsContent(context)) {
                        // Both activities get the same stored flags. Only the choice between the
                        // ad and no-ad variant depends on the check above.
                        context.startActivity(Intent(context, CurrentJobsList::class.java))
                    } else {
                        context.startActivity(Intent(context, CurrentJobsListWithoutAds::class.java))
                    }

                },
                modifier = Modifier
                    .size(229.dp, 68.dp)
                    .clip(RoundedCornerShape(10.dp)),
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        val painter = painterResource(id = R.drawable.current_jobs)
                        Image(
                            painter = painter,
                            modifier  = Modifier
                                .padding(10.dp)
                                .width(40.dp)
                                .height(40.dp),
                            contentDescription = null,
                        )
                        Spacer(modifier = Modifier.width(10.dp)) // Add some space between the icon and text
                        Text(
                            text = "Latest Jobs\nBy Category",
                            color = MaterialTheme.colorScheme.onPrimary, // use theme color
                            fontSize = 17.sp,
                            style = MaterialTheme.typography.headlineMedium
                        )

                    }

                }
            )
            Spacer(modifier = Modifier.height(15.dp))
            Button(
                onClick = {
                    val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    with(sharedPreferences.edit()) {
                        // These are the same four keys as the first button, but searchJobs_open is
                        // the one set to 1.
                        putInt(
                            "mainActivity_open",
                            2
                        )
                        putInt(
                            "currentJobList_open",
                            0
                        )
                        putInt(
                            "searchJobs_open",
                            1
                        )
                        putInt(
                            "jobInterviewTips_open",
                            0
                        )
                        apply()
                    }
                    if (ContentTypeToShow.isOkayToShowAdsContent(context)) {
                        // The ad check picks the activity in the same way as for the first button.
                        context.startActivity(Intent(context, SearchJobs::class.java))
                    } else {
                        context.startActivity(Intent(context, SearchJobsWithoutAds::class.java))
                    }

                },
                modifier = Modifier
                    .size(229.dp, 68.dp)
                    .clip(RoundedCornerShape(10.dp)),
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        val painter = painterResource(id = R.drawable.search_jobs_02)
                        Image(painter = painter,
                            modifier = Modifier
                                .padding(10.dp)
                                .width(40.dp)
                                .height(40.dp)
                                .alignByBaseline(),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.width(10.dp)) // Add some space between the icon and text
                        Text(
                            text = "Search Latest\nVacancies",
                            color = MaterialTheme.colorScheme.onPrimary, // use theme color
                            fontSize = 17.sp,
                            style = MaterialTheme.typography.headlineMedium
                        )

                    }

                }
            )

            Spacer(modifier = Modifier.height(15.dp))
            // This button is 78dp tall, not 68dp, to fit its larger icon. A 50dp icon plus 10dp
            // padding on each side needs 70dp, which would not fit in 68dp. The 40dp icons need
            // 60dp.
            Button(
                onClick = {
                    val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    with(sharedPreferences.edit()) {
                        // These are the same four keys again, with jobInterviewTips_open as the
                        // only one set to 1.
                        putInt(
                            "mainActivity_open",
                            2
                        )
                        putInt(
                            "currentJobList_open",
                            0
                        )
                        putInt(
                            "searchJobs_open",
                            0
                        )
                        putInt(
                            "jobInterviewTips_open",
                            1
                        )
                        apply()
                    }
                    if (ContentTypeToShow.isOkayToShowAdsContent(context)) {
                        // The ad check picks the activity in the same way as for the other two
                        // buttons.
                        context.startActivity(Intent(context, JobInterviewTips::class.java))
                    } else {
                        context.startActivity(Intent(context, JobInterviewTipsWithoutAds::class.java))
                    }
                },
                modifier = Modifier
                    .size(229.dp, 78.dp)
                    .clip(RoundedCornerShape(10.dp)),
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        val painter = painterResource(id = R.drawable.job_interview_tips_04)
                        Image(painter = painter,
                            modifier = Modifier
                                .padding(10.dp)
                                .width(50.dp)
                                .height(50.dp)
                                .alignByBaseline(),
                            contentDescription = null)
                        Spacer(modifier = Modifier.width(10.dp)) // Add some space between the icon and text
                        Text(
                            text = "Job Interview\nTips",
                            color = MaterialTheme.colorScheme.onPrimary, // use theme color
                            fontSize = 17.sp,
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }

                }
            )

            Spacer(modifier = Modifier.weight(1f)) // pushes the footer to the bottom
            Text(
                text = "from",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 110.dp),
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall
            )

            Image(
                painter = painterResource(id = R.drawable.bj_data_tech_solution_logo),
                contentDescription = null,
                modifier = Modifier
                    .height(120.dp)
                    .padding(bottom = 10.dp)
            )
        }
    }
}
