/*
 * Shows categories in a two-column grid and opens the channel screen when one is tapped. The
 * categories are fetched through MainViewModel after the base URL is set from the "recent" shared
 * preferences. onCreateView wires the adapter, starts the fetch, feeds viewModel.categories to
 * CategoryObserver and hands swipe-to-refresh to CategoryRefreshHandler. While MainActivity
 * reports isReady, each tap also advances a click counter in the same preferences, and the counter
 * wraps to zero at a server-set limit.
 */
package com.jalrara.india.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import adapters.CategoryAdapter
import com.ghdlive.app.R
import com.ghdlive.app.databinding.FragmentCategoryBinding
import com.jalrara.india.data.models.BaseUrlHolder
import com.jalrara.india.data.models.Data
import com.jalrara.india.app.adapter.DataCallback
import com.jalrara.india.ui.activities.MainActivity
import com.jalrara.india.ui.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import n4.CategoryFragmentBase
import n4.CategoryObserver
import n4.CategoryRefreshHandler
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CategoryFragment : CategoryFragmentBase() {
    /**
     * Injected by Hilt; loadBaseUrl writes to it before each fetch.
     */
    @Inject
    lateinit var baseUrlHolder: BaseUrlHolder
    @JvmField
    var adapter: CategoryAdapter? = null
    /**
     * The getter is exposed to Java as getBinding.
     */
    @get:JvmName("getBinding")
    val viewBinding: FragmentCategoryBinding by lazy {
        FragmentCategoryBinding.inflate(layoutInflater)
    }
    /**
     * viewModel delegates to this same lazy, so both give one ViewModel instance.
     */
    @JvmField
    val viewModelLazy = viewModels<MainViewModel>()
    private val viewModel: MainViewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Null when the fragment has no activity; later adapter?. calls are then skipped.
        adapter = activity?.let { CategoryAdapter(it) }
        // Null without an activity, and then the click counter is not touched.
        val dxx = activity?.getSharedPreferences("recent", Context.MODE_PRIVATE)
        adapter?.listener = object : DataCallback<Data> {
            override fun onItemClick(category: Data) {
                // The id is passed to the channel destination as a String under the key "id".
                val id = category.id.toString()
                findNavController().navigate(
                    R.id.action_categoryFragment_to_channelFragment, bundleOf("id" to id)
                )
                (activity as MainActivity).let {
                    if (it.isReady) {
                        if (dxx != null) {
                            // Counts channel opens and resets once the server-given limit is reached
                            val cickcount = dxx.getInt("clickcount", 0)
                            // With the default limit of 10, taps 1 to 10 raise the count to 10,
                            // and tap 11 resets it to 0.
                            if (cickcount >= dxx.getInt("server_startapp", 10)) {
                                dxx.edit().let {
                                    it.putInt("clickcount", 0).apply()
                                }
                            } else {
                                dxx.edit().let {
                                    it.putInt("clickcount", cickcount + 1).apply()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Two columns per row.
        viewBinding.categoryRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        viewBinding.categoryRecycler.adapter = adapter
        loadBaseUrl()
        // Bound to viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        viewModel.categories.observe(viewLifecycleOwner, CategoryObserver(this))
        viewBinding.swipeRefreshLayout.setOnRefreshListener(CategoryRefreshHandler(this))

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let { fragActivity ->
            val preferences = fragActivity.getSharedPreferences(
                "recent", Context.MODE_PRIVATE
            )
            (fragActivity as MainActivity).viewBinding.navView.visibility = View.VISIBLE
        }
    }

    fun loadBaseUrl() {
        // A missing key yields an empty string; the localhost fallback applies only when there is
        // no activity and the preferences are null.
        baseUrlHolder.setBaseUrl(
            activity?.getSharedPreferences("recent", Context.MODE_PRIVATE)
                ?.getString("base_url", "") ?: "http://localhost:8080"
        )
        // Runs in viewModelScope, so the fetch ends with the ViewModel rather than with this view.
        viewModel.viewModelScope.launch {
            viewModel.fetchCategories()
        }
    }

}
