/*
 * Base for fragments that inflate their view binding by reflection, share the host activity's
 * MainViewModel, and create one progress dialog lazily. Subclasses put their setup in onStarted,
 * which runs once the view exists.
 */
package com.britenix.idoliuallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.britenix.idoliuallpaper.dialog.DialogProgress
import com.britenix.idoliuallpaper.network.MainViewModel
import java.lang.reflect.ParameterizedType

/**
 * The binding is inflated through the static inflate method of the subclass's VB type argument.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
    val viewModel: MainViewModel by activityViewModels()
    /**
     * The dialog is built on first use. requireContext throws before the fragment is attached, so
     * the dialog must not be used before then.
     */
    val loading by lazy { DialogProgress(requireContext()) }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The subclass must extend BaseFragment directly with a concrete binding class, such as
        // BaseFragment<FragmentBaseBinding>. Otherwise these casts fail.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = onStarted(savedInstanceState)

    open fun onStarted(savedInstanceState: Bundle?) {}
}
