/*
 * Lists highlights vertically and plays a tapped one through an ad session tagged with its
 * tournament name. onCreateView sets up the list and refresh listener, stores the saved base URL
 * in the holder, starts the highlight load, observes the results and takes over back press.
 * onResume shows the host activity's navigation view again.
 */
package com.jalrara.india.ui.fragments

import app.adapter.HighLightAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ghdlive.app.R
import com.jalrara.india.data.models.BaseUrlHolder
import com.jalrara.india.data.models.highLight.HighLightModel
import com.jalrara.india.ui.activities.MainActivity
import com.jalrara.india.ui.viewmodels.MainViewModel
import databinding.FragmentHighlightBinding
import n4.HighlightFragmentBase
import n4.HighlightObserver
import n4.HighlightRefreshListener
import kotlinx.coroutines.launch
import com.jalrara.india.app.adapter.DataCallback
import app.di.AdSession

class HighlightFragment : HighlightFragmentBase() {

    @JvmField
    var adapter: HighLightAdapter? = null;
    /**
     * Must be assigned before onCreateView runs, because loadBaseUrl writes to it and reading an
     * unset lateinit throws.
     */
    lateinit var baseUrlHolder: BaseUrlHolder
    val viewBinding by lazy { FragmentHighlightBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        adapter = activity?.let { HighLightAdapter(it) }?.also {
            it.dataSource = object : DataCallback<HighLightModel> {
                override fun onItemClick(item: HighLightModel) {
                    activity?.let { ctx -> AdSession(ctx).play(item.url, item.tournament_name) }
                }
            }
        }

        viewBinding.highlightRecycler.layoutManager = LinearLayoutManager(activity);
        viewBinding.highlightRecycler.adapter = adapter
        viewBinding.swipeRefreshLayout.setOnRefreshListener(HighlightRefreshListener(this))
        loadBaseUrl()

        viewModel.highlights.observe(viewLifecycleOwner, HighlightObserver(this))

        // Back press navigates to the live screen
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.liveFragment, null, null)
            }
        }
        // Tied to the view lifecycle owner, so the callback is dropped when the view is destroyed
        // and added again on each onCreateView.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
        return viewBinding.root
    }

    fun loadBaseUrl() {
        val sharedPref = activity?.getSharedPreferences("recent", Context.MODE_PRIVATE) ?: null
        // The holder gets null when there is no activity, or the default when no base_url key was
        // saved in the "recent" preferences.
        baseUrlHolder.setBaseUrl(sharedPref?.getString("base_url", ""))
        val mainViewModel = viewModel
        // Launched in the view model's scope rather than the fragment's, so the load keeps running
        // even if the view is destroyed first.
        mainViewModel.viewModelScope.launch {
            mainViewModel.loadHighlights()
        }
    }

    override fun onResume() {
        super.onResume()

        val context = activity
        // The host is cast to MainActivity, so this fragment must live in that activity; with no
        // activity the navigation view is left as it is.
        if (context != null) {
            val sharedPref = context.getSharedPreferences("recent", Context.MODE_PRIVATE)
            (context as MainActivity).viewBinding.navView.visibility = View.VISIBLE;
        }
    }
}
