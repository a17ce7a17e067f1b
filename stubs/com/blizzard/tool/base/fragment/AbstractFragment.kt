// Stand-in for the maker's base fragment library: inflates the binding, then runs initView and
// initData.
package com.blizzard.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class AbstractFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView()

    abstract fun initData()

    open fun isShowLoading(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
