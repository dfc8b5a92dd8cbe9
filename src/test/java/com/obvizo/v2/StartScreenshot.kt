package com.obvizo.v2

import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start of [StartScreen], also writing its screen to target/start.png with Robolectric's native
 * graphics (x86_64 Linux only): mvn -B -ntp test -Dtest=StartScreenshot
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenshot : StartScreen() {

    override fun start() {
        val activity = startLauncher()
        println(screenRows(activity).joinToString("\n"))
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
