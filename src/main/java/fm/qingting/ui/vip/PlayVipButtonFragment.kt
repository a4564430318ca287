/*
 * Inflates the data-bound VIP button for the play screen, reusing the user and album view models
 * from AlbumVipButtonFragment. An observer on the album LiveData keeps the binding and visibility
 * current. Clicks pass the album's vip entry to the user view model, whose callback reloads the
 * album.
 */
package fm.qingting.ui.vip

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import fm.qingting.app.R
import fm.qingting.app.databinding.FragmentPlayVipButtonBinding
import fm.qingting.util.setVisibleOrGone

class PlayVipButtonFragment : AlbumVipButtonFragment() {

    override fun getContentViewId(): Int = R.layout.fragment_play_vip_button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentPlayVipButtonBinding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false)
        binding.userVM = userVM
        binding.albumVM = albumVM
        val view = binding.root
        // Starts hidden so nothing shows before the observer's first album value arrives.
        view.setVisibleOrGone(false)
        // Only shown once an album is loaded and it is not free
        albumVM.album.observe(this, Observer {
            binding.vipEntry = it?.vip_entry
            binding.album = it
            view.setVisibleOrGone(it != null && !it.isFree)
        })
        // Lets LiveData expressions in the layout refresh under this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<LinearLayout>(R.id.ll_vip_button).setOnClickListener {
            userVM.onClickAlbumVipButton(it, albumVM.album.value?.vip_entry) {
                // Re-fetches the current album by id; a null album or id skips the fetch.
                albumVM.album.value?.id?.let { id -> albumVM.get(id) }
            }
        }
    }
}
