/*
 * Shows a horizontal strip of category labels above a ViewPager2 of category pages, plus a popup
 * that lists the same labels. initView sets up the view model, the optional header, the label
 * strip and the popup. initData then calls loadData, which observes the view model's category
 * list, refills categories, marks one entry as selected and builds the pager; viewModel is
 * lateinit, so loadData needs initView to have run first. selectedIndex is the shared cursor:
 * label clicks, popup clicks and pager settling all write it. Subclasses swap layouts, adapters
 * and popup visibility through the open methods.
 */
package com.wk.wallpaper.realpage.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.databinding.FragmentLazyHomeInnerBinding
import com.wk.wallpaper.realpage.home.adapter.LazyHomeInnerAdapter
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter
import com.wk.wallpaper.realpage.home.vm.LazyHomeViewModel
import unnamed.Analytics
import unnamed.AppManager
import unnamed.DebugConfig
import unnamed.LabelPopupWindow
import unnamed.Logger
import unnamed.StringDecoder

open class LazyHomeInnerFrg : AbstractFragment<FragmentLazyHomeInnerBinding>() {
    var labelAdapter: LazyLabelAdapter? = null
    var pagerAdapter: FragmentStateAdapter? = null
    private lateinit var viewModel: LazyHomeViewModel
    var popupWindow: LabelPopupWindow? = null
    var isLoaded: Boolean = false
    var isShowHead: Boolean = false
    var isReady: Boolean = false
    var isDropdownEnabled: Boolean = false
    var categoryType: Int = 1
    /**
     * The same list object is passed to both label adapters and the pager adapter, so loadData
     * refills it in place with clear and addAll rather than assigning a new list.
     */
    open var categories: ArrayList<WallPaperCategoryBean> = arrayListOf()
    /**
     * Defaults to 1, the second category; loadData and initViewPager pull it back when it is past
     * the end of the list.
     */
    var selectedIndex: Int = 1

    /**
     * Sends an event only for category types 2 and 1; other types send nothing. The label name is
     * passed through filterInvalidChars, and an out-of-range position throws inside the try and is
     * caught.
     */
    private fun trackCategoryClick(position: Int) {
        try {
            if (categoryType == 2) {
                val event = StringDecoder.decode("")
                val prefix = StringDecoder.decode("")
                val name = categories[position].name
                Analytics.trackEvent(event, prefix + filterInvalidChars(name))
            } else if (categoryType == 1) {
                val event = StringDecoder.decode("")
                val prefix = StringDecoder.decode("")
                val name = categories[position].name
                Analytics.trackEvent(event, prefix + filterInvalidChars(name))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs from loadData after categories has been refilled, so the new pager adapter sees the
     * current list.
     */
    private fun initViewPager() {
        val adapter = createPagerAdapter()
        pagerAdapter = adapter
        binding.vpContainer.adapter = adapter
        binding.vpContainer.offscreenPageLimit = 1
        binding.vpContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Without this guard the indexing below would throw on an empty list.
                if (categories.isEmpty()) {
                    return
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Sync the label selection with the page the pager settled on
                    selectedIndex = binding.vpContainer.currentItem
                    for (i in categories.indices) {
                        categories[i].setSelect(false)
                    }
                    // Only the page the pager settled on keeps its select flag, so exactly one
                    // label is highlighted after each settle.
                    categories[selectedIndex].setSelect(true)
                    labelAdapter?.notifyDataSetChanged()
                    binding.rvTopBar.scrollToPosition(selectedIndex)
                }
            }
        })
        if (selectedIndex >= categories.size) {
            selectedIndex = 1
        }
        binding.vpContainer.currentItem = selectedIndex
        // Multiply an int field of the pager's inner RecyclerView by 8 via reflection
        try {
            // Reads the pager's private RecyclerView through a field name looked up by reflection
            // and scales one of its int fields. If the field is missing or has another type, the
            // exception is logged and the pager keeps its default value.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField(StringDecoder.decode(""))
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.vpContainer) as RecyclerView
            val intField = RecyclerView::class.java.getDeclaredField(StringDecoder.decode(""))
            intField.isAccessible = true
            val value = intField.get(recyclerView) as Int
            intField.set(recyclerView, value * 8)
        } catch (e: Exception) {
            Logger.log(StringDecoder.decode("") + e.message)
        }
    }

    private fun initCateUI() {
        // An adapter that already exists is reused, so a subclass or an earlier call keeps its
        // instance.
        if (labelAdapter == null) {
            labelAdapter = createLabelAdapter()
        }
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvTopBar.layoutManager = manager
        binding.rvTopBar.adapter = labelAdapter
        labelAdapter?.setOnItemClickListener(object : LazyLabelAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, bean: WallPaperCategoryBean) {
                // Changing currentItem moves the pager; the label highlight is then updated by the
                // idle-state callback in initViewPager, not here.
                binding.vpContainer.currentItem = position
                selectedIndex = position
                trackCategoryClick(position)
            }
        })
        labelAdapter?.notifyDataSetChanged()
    }

    fun initUI() {
        initCateUI()
    }

    /**
     * Keeps only the characters that lie in the XML 1.0 valid character ranges.
     */
    fun filterInvalidChars(text: String): String {
        val builder = StringBuilder(text.length)
        text.codePoints().forEach { c ->
            if (isValidXmlChar(c)) {
                builder.appendCodePoint(c)
            }
        }
        return builder.toString()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLazyHomeInnerBinding {
        return FragmentLazyHomeInnerBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Bundle values override the fields; when the system recreates the fragment through
        // the no-argument constructor, only the arguments carry the type and the index.
        arguments?.let {
            categoryType = it.getInt(ARG_TYPE, categoryType)
            selectedIndex = it.getInt(ARG_SELECTED_INDEX, selectedIndex)
        }
    }

    override fun initData() {
        loadData()
    }

    open fun createLabelAdapter(): LazyLabelAdapter {
        return LazyLabelAdapter(requireContext(), categories, getLabelLayout())
    }

    override fun initView() {
        // Scoped to this fragment's own viewModelStore, so each inner fragment instance gets its
        // own LazyHomeViewModel.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(LazyHomeViewModel::class.java)
        if (isShowHead) {
            binding.clHead.visibility = View.VISIBLE
            binding.viewHeadBg.visibility = View.VISIBLE
            // If no decorator is returned, the header is shown without decoration.
            AppManager.getInstance().getHeadDecorator()?.decorate(binding)
        }
        if (DebugConfig.isDebug()) {
            binding.tvTestTag.visibility = View.VISIBLE
        }
        initUI()
        // Works over the same categories list as the top strip but uses the popup item layout. A
        // click tracks the event, switches the page and closes the popup.
        val popupAdapter = LazyLabelAdapter(requireContext(), categories, getPopupLabelLayout())
        popupAdapter.setOnItemClickListener(object : LazyLabelAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, bean: WallPaperCategoryBean) {
                trackCategoryClick(position)
                binding.vpContainer.currentItem = position
                selectedIndex = position
                popupWindow?.dismiss()
            }
        })
        popupWindow = LabelPopupWindow(requireContext(), getPopupLayout(), popupAdapter)
        if (isShowAllLabel()) {
            binding.ivAllLabel.setOnClickListener {
                Analytics.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                popupWindow?.showAsDropDown(binding.llTitle)
            }
        } else {
            binding.ivAllLabel.visibility = View.GONE
        }
    }

    open fun getPopupLabelLayout(): Int {
        return R.layout.adapter_lazy_label_item_2
    }

    fun loadData() {
        // Uses the fragment as lifecycle owner. A null emission is ignored and the previous
        // categories stay.
        viewModel.getCategoryLiveData()?.observe(this) { list ->
            if (list != null) {
                categories.clear()
                categories.addAll(list)
                if (categories.size > 0) {
                    // For type 11 the loop scans every entry, so the last entry whose name matches
                    // wins.
                    if (categoryType == 11) {
                        for (i in categories.indices) {
                            if (StringDecoder.decode("") == categories[i].name) {
                                selectedIndex = i
                            }
                        }
                    }
                    // Example: with one category and selectedIndex 1, minOf(1, 0) gives 0. An
                    // empty list skips selection but still rebuilds the pager.
                    if (selectedIndex >= categories.size) selectedIndex = minOf(1, categories.size - 1)
                    categories[selectedIndex].setSelect(true)
                }
                labelAdapter?.notifyDataSetChanged()
                initViewPager()
            }
        }
        // Called after the observer is registered, so the loaded list reaches the callback above.
        viewModel.loadCategories(categoryType)
    }

    open fun getLabelLayout(): Int {
        return R.layout.adapter_lazy_label_item
    }

    open fun getPopupLayout(): Int {
        return R.layout.layout_all_label
    }

    open fun createPagerAdapter(): FragmentStateAdapter {
        // Passing this fragment as host makes the page fragments children of this fragment.
        return LazyHomeInnerAdapter(categoryType, categories, this)
    }

    private fun isValidXmlChar(c: Int): Boolean {
        // Accepts tab, LF and CR, the ranges 0x20–0xD7FF, 0xE000–0xFFFD and 0x10000–0x10FFFF, and
        // also 0. Lone surrogates fall outside every range and are dropped.
        return c == 0 || c == '\t'.code || c == '\n'.code || c == '\r'.code ||
                c in ' '.code until 0xd800 ||
                c in 0xe000 until 0xfffe ||
                c in Character.MIN_SUPPLEMENTARY_CODE_POINT..Character.MAX_CODE_POINT
    }

    override fun isShowLoading(): Boolean {
        return false
    }

    open fun isShowAllLabel(): Boolean {
        return true
    }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_SELECTED_INDEX = "selected_index"

        /**
         * Sets the fields directly and also copies them into arguments, which onCreate reads back.
         */
        fun newInstance(type: Int, selectedIndex: Int = 1): LazyHomeInnerFrg {
            val frg = LazyHomeInnerFrg()
            frg.categoryType = type
            frg.selectedIndex = selectedIndex
            frg.arguments = Bundle().apply {
                putInt(ARG_TYPE, type)
                putInt(ARG_SELECTED_INDEX, selectedIndex)
            }
            return frg
        }
    }
}
