/*
 * Shows a play button for the current album and program, driven by the activity-scoped
 * PlayViewModel. The view stays invisible until a non-null album arrives. Album changes set the
 * thumbnail and title, and a program's title then overrides the album's. An animation runs unless
 * the play state is paused or ended, and it is rechecked on every state change and on each resume.
 */
package fm.qingting.ui.album

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.framework.base.BaseFragment

import fm.qingting.app.R
import fm.qingting.app.databinding.FragmentMediaButtonBinding
import fm.qingting.player.PlayState
import fm.qingting.util.BindableExt
import fm.qingting.viewmodel.PlayViewModel

import kotlinx.android.synthetic.main.fragment_media_button.*

/**
 * 专辑、节目按钮
 */
class MediaButtonFragment : BaseFragment() {

    lateinit var playVM: PlayViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so this fragment shares play state with its
        // other fragments; activity!! throws if the fragment is not attached.
        playVM = ViewModelProviders.of(activity!!).get(PlayViewModel::class.java)
        arguments?.apply {
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<FragmentMediaButtonBinding>(
            inflater,
            R.layout.fragment_media_button,
            container,
            false
        )
            .apply {
                // Passing the view model and lifecycle owner lets the layout's bindings follow the
                // LiveData.
                playVM = this@MediaButtonFragment.playVM
                lifecycleOwner = this@MediaButtonFragment

            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.visibility = View.INVISIBLE
        tv_media.active = true
        playVM.curState.observe(this, Observer { checkState() })
        playVM.curAlbum.observe(this, Observer {
            it?.let {
                view.visibility = View.VISIBLE
                BindableExt.loadImage(iv_media, it.thumbs?.thumb_200)
                tv_media.text = it.title
            }

            // Re-applies the current program's title so an album change does not hide it.
            playVM.curProgram.value?.also {
                it.title?.run {
                    tv_media.text = this
                }
            }

        })
        playVM.curProgram.observe(this, Observer { it?.title?.run { tv_media.text = this } })
    }

    fun checkState() {
        // iv_anim's background must be an AnimationDrawable, or this cast throws.
        val anim = iv_anim.background as AnimationDrawable
        when (playVM.curState.value) {
            // Any other state, including a null value, starts the animation.
            PlayState.PAUSED, PlayState.EOF -> anim.stop()
            else -> anim.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the animation state every time the fragment resumes.
        checkState()
    }
}
