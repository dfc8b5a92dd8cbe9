/*
 * An activity with nothing added to ComponentActivity.
 */
package com.obvizo.v2.core.videos.detail.activities

import androidx.activity.ComponentActivity

class VideoDetailClassicActivity : ComponentActivity()
