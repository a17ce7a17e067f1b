/*
 * Opens the app on the home page fragment, built with argument 1, filling the activity's content
 * view.
 */
package com.wk.wallpaper

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.wk.wallpaper.realpage.home.LazyHomeInnerFrg

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On restore, the fragment manager brings back the saved fragment itself; adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, LazyHomeInnerFrg.newInstance(1)).commit()
        }
    }
}
