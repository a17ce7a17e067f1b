/*
 * Backs a ViewPager2 with one CategoryPageFragment per category. Each page gets only its
 * category's name, through the arguments bundle under ARG_NAME, and reads it back to fill a
 * centered TextView. The page count follows the list's size, and FragmentStateAdapter saves and
 * restores page state.
 */
package com.wk.wallpaper.realpage.home.adapter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.wk.wallpaper.bean.WallPaperCategoryBean

/** One page for each category of the list. */
class LazyHomeInnerAdapter(
    val type: Int,
    private val categories: List<WallPaperCategoryBean>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categories.size

    /**
     * The name goes through arguments rather than a constructor, so a fragment the system
     * re-creates after a configuration change or process death can still read it.
     */
    override fun createFragment(position: Int): Fragment = CategoryPageFragment().apply {
        arguments = Bundle().apply { putString(ARG_NAME, categories[position].name) }
    }

    /** The page of a category: its name. */
    class CategoryPageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply {
                gravity = Gravity.CENTER
                text = requireArguments().getString(ARG_NAME)
            }
    }

    companion object {
        const val ARG_NAME = "category_name"
    }
}
