/*
 * Shows the channels of one category in a three-column grid and plays a tapped channel through an
 * ad session tagged with that category id. onCreateView builds the adapter, sets up the grid and
 * the swipe-to-refresh listener, and starts the load in lifecycleScope. It then observes the view
 * model's channels with the view lifecycle as owner. The observer and the refresh listener are
 * both given this fragment.
 */
package com.jalrara.india.ui.fragments

import app.adapter.ChannelAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.jalrara.india.data.models.DataX
import com.jalrara.india.ui.viewmodels.MainViewModel
import databinding.FragmentChannelBinding
import fragments.ChannelFragmentArgs
import n4.ChannelFragmentBase
import fragments.ChannelObserver
import n4.ChannelRefreshListener
import kotlinx.coroutines.launch
import com.jalrara.india.app.adapter.DataCallback
import app.di.AdSession

class ChannelFragment : ChannelFragmentBase() {
    val viewBinding by lazy { FragmentChannelBinding.inflate(layoutInflater) }
    val viewModel by viewModels<MainViewModel>()
    /**
     * categoryId from the navigation arguments both selects which channels to load and tags each
     * playback.
     */
    val args by navArgs<ChannelFragmentArgs>();
    var adapter: ChannelAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The adapter stays null when the fragment has no activity, and the grid then gets no
        // adapter.
        adapter = activity?.let { ChannelAdapter(it) }?.also {
            it.dataSource = object : DataCallback<DataX> {
                override fun onItemClick(item: DataX) {
                    AdSession(requireActivity()).play(item.url, args.categoryId)
                }
            }
        }

        viewBinding.channelRecycler.layoutManager = GridLayoutManager(requireContext(), 3);
        viewBinding.channelRecycler.adapter = adapter
        viewBinding.swipeRefreshLayout.setOnRefreshListener(ChannelRefreshListener(this))
        lifecycleScope.launch { viewModel.loadChannels(args.categoryId) }

        // With no attached activity the root is returned before the observer is registered, so
        // channel updates never reach this view.
        val activity = activity ?: return viewBinding.root

        viewModel.channels.observe(viewLifecycleOwner, Observer(ChannelObserver(this)))

        return viewBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
