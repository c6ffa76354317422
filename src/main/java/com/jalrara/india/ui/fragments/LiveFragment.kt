/*
 * Shows the live stream list, opens a tapped stream in VideoPlayerActivity, and keeps a scrolling
 * message and a two-press exit. A tap decodes the item's url, saves link, id and decoded text in
 * the ad session's preferences, then starts the player directly or first counts an ad view and
 * shows a Unity Ads interstitial whose listener gets the stream and full link. Creating the view
 * copies base_url from the "recent" preferences into baseUrlHolder before the view model loads the
 * live list.
 */
package com.jalrara.india.ui.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ghdlive.app.databinding.FragmentLiveBinding
import app.adapter.LiveAdapter
import com.jalrara.india.app.adapter.DataCallback
import app.di.AdSession
import app.di.InterstitialListener
import n4.LiveFragmentBase
import n4.LiveMessageClickListener
import n4.LiveObserver
import n4.LiveRefreshListener
import com.jalrara.india.data.models.BaseUrlHolder
import com.jalrara.india.data.models.live.Data
import com.jalrara.india.ui.activities.MainActivity
import com.jalrara.india.ui.activities.VideoPlayerActivity
import com.jalrara.india.ui.viewmodels.MainViewModel
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.launch
import java.nio.charset.Charset

class LiveFragment : LiveFragmentBase() {

    private val viewModel: MainViewModel by viewModels()

    @get:JvmName("getViewBinding")
    val binding: FragmentLiveBinding by lazy {
        FragmentLiveBinding.inflate(layoutInflater)
    }
    /**
     * Must be assigned before the view is created, because onCreateView calls loadBaseUrl, which
     * writes through it; an unassigned holder throws UninitializedPropertyAccessException.
     */
    lateinit var baseUrlHolder: BaseUrlHolder


    @JvmField
    var liveAdapter: LiveAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Stays null when the fragment has no activity, and then no click callback is attached.
        liveAdapter = activity?.let { LiveAdapter(it) }

        liveAdapter?.dataSource = object : DataCallback<Data> {
            override fun onItemClick(data: Data) {
                val adSession = AdSession(requireActivity())

                var link = data.url
                val id = data.id
                // The stream URL is Base64-encoded twice
                try {
                    // If a decode throws, the exception is swallowed and link keeps the last value
                    // reached: the raw url, or the once-decoded text when only the second step
                    // fails.
                    link = String(Base64.decode(link, Base64.DEFAULT), charset = Charset.forName("UTF-8")).trim()
                    link = String(Base64.decode(link, Base64.DEFAULT), charset = Charset.forName("UTF-8"))
                } catch (_: Exception) {
                }

                // split always yields at least one element, so split[0] exists without a
                // semicolon; for "a;b" the stream is "a" while "out" keeps the whole decoded
                // string.
                val split = link.split(";").toTypedArray()


                val sharedPreferences = adSession.preferences



                val editor = sharedPreferences.edit()
                editor.putString("link", split[0])
                editor.putString("id", "$id")
                editor.putString("out", link)

                editor.apply()
                val stream = split[0]

                val activity = adSession.activity




                // Only when the host reports isActive is the ad counter consulted; otherwise the
                // player opens at once with no ad and no position extra.
                if ((activity as MainActivity).isActive) {

                        val countInterstitial = sharedPreferences.getInt("count", 0)
                        // With the default threshold of 2, a count of 3 and an ad 10 minutes ago
                        // skips the ad; a count of 2, or an ad over an hour old, goes to the ad
                        // branch.
                        val lastWatched = sharedPreferences.getLong("lastWatched", 0)


                        // Skip the ad once enough were shown within the last hour
                        if (countInterstitial > sharedPreferences.getInt("server_unity", 2) &&
                            lastWatched + 60 * 60 * 1000 >= System.currentTimeMillis()) {

                            val intent = android.content.Intent(activity, VideoPlayerActivity::class.java)
                            intent.putExtra("link", stream)
                            intent.putExtra("isLive", true)
                            intent.putExtra("position", 0)
                            intent.putExtra("out", link)
                            activity.startActivity(intent)
                        } else {
                            val editor = sharedPreferences.edit()
                            // The count restarts at 1 when the last ad is over an hour old, else
                            // grows by one; lastWatched changes only here, so the hour runs from
                            // the latest ad.
                            editor.putInt("count",
                                if (lastWatched + 60 * 60 * 1000 < System.currentTimeMillis()) 1
                                else countInterstitial + 1)
                            editor.putLong("lastWatched", System.currentTimeMillis())
                            editor.apply()

                            // Show a Unity Ads interstitial
                            UnityAds.show(activity, "Interstitial_Android", InterstitialListener(adSession, stream, link))
                        }

                } else {

                    val intent = android.content.Intent(activity, VideoPlayerActivity::class.java)
                    intent.putExtra("link", stream)
                    intent.putExtra("isLive", true)
                    intent.putExtra("out", link)
                    activity.startActivity(intent)
                }
            }
        }

        val preferences = context?.getSharedPreferences("recent", Context.MODE_PRIVATE)
        // Blank when the "recent" preferences lack a message or the fragment has no context.
        binding.live.text = preferences?.getString("message", "")
        binding.live.setOnClickListener(LiveMessageClickListener(preferences,this))

        binding.live.isSelected = true
        binding.liveRecycler.layoutManager = LinearLayoutManager(requireActivity())
        binding.liveRecycler.adapter = liveAdapter
        binding.swipeRefreshLayout.setOnRefreshListener(LiveRefreshListener(this))

        loadBaseUrl()

        viewModel.live.observe(viewLifecycleOwner, LiveObserver(this))

        // Require a second BACK press within two seconds to exit
        var backPressedOnce = false
        val backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // backPressedOnce is a local captured by this callback; the delayed post on the
                // main looper clears it 2000 ms after the first press.
                if (backPressedOnce) requireActivity().finish() else {
                    backPressedOnce = true
                    Toast.makeText(
                        context,
                        " Click BACK again to exit",
                        Toast.LENGTH_SHORT
                    ).show()
                    Handler(Looper.getMainLooper()).postDelayed(
                        { backPressedOnce = false },
                        2000
                    )
                }
            }
        }
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)



        return binding.root
    }


    fun loadBaseUrl() {
        val prefs = context?.getSharedPreferences("recent", Context.MODE_PRIVATE)
        val base = prefs?.getString("base_url", "")
        // The base URL is stored before loadLive is launched, so the load starts with it already
        // in the holder; a missing key gives an empty string, a missing context null.
        baseUrlHolder.baseUrl = base
        val model = viewModel
        model.viewModelScope.launch {
            model.loadLive()
        }
    }
}
