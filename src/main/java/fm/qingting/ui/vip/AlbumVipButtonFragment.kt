/*
 * Shows a VIP button for the current album and keeps it hidden unless the album is loaded and not
 * free. Both view models come from the host activity's scope in onCreate, so they are shared with
 * that activity's other fragments and must be set before onCreateView binds them. The album
 * LiveData drives the binding and the visibility. A click passes the album's vip entry to
 * UserViewModel, whose callback reloads the album by id through albumVM.get.
 */
package fm.qingting.ui.vip

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.framework.base.BaseFragment

import fm.qingting.app.R
import fm.qingting.app.databinding.FragmentAlbumVipButtonBinding
import fm.qingting.util.setVisibleOrGone
import fm.qingting.viewmodel.AlbumViewModel
import fm.qingting.viewmodel.UserViewModel

open class AlbumVipButtonFragment : BaseFragment() {
    override fun getContentViewId(): Int = R.layout.fragment_album_vip_button

    lateinit var userVM: UserViewModel
    lateinit var albumVM: AlbumViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws a NullPointerException if baseActivity is null, so this fragment must be
        // attached before onCreate runs.
        userVM = ViewModelProviders.of(this.baseActivity!!).get(UserViewModel::class.java)
        albumVM = ViewModelProviders.of(this.baseActivity!!).get(AlbumViewModel::class.java)
        arguments?.apply {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentAlbumVipButtonBinding>(inflater, contentViewId, container, false)
        binding.userVM = userVM
        binding.albumVM = albumVM
        // Starts hidden so nothing shows before the first album emission arrives.
        binding.root.setVisibleOrGone(false)
        albumVM.album.observe(this, Observer {
            binding.vipEntry = it?.vip_entry
            binding.album = it
            // For example, a null album is gone, an album with isFree true is gone, and a loaded
            // paid album is visible.
            binding.root.setVisibleOrGone(it != null && !it.isFree)
        })
        // Lets the binding observe the LiveData it is given, scoped to this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<LinearLayout>(R.id.ll_vip_button).setOnClickListener {
            userVM.onClickAlbumVipButton(it, albumVM.album.value?.vip_entry) {
                // If the album or its id is null when the callback runs, no reload happens.
                albumVM.album.value?.id?.let { id -> albumVM.get(id) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): AlbumVipButtonFragment {
            val fragment = AlbumVipButtonFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
