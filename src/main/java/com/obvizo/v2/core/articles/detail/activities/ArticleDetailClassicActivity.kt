/*
 * An activity that adds nothing to ComponentActivity.
 */
package com.obvizo.v2.core.articles.detail.activities

import androidx.activity.ComponentActivity

class ArticleDetailClassicActivity : ComponentActivity()
