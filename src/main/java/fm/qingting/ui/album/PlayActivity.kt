/*
 * onCreate sets three view models on the layout, then observes PlayViewModel's current album,
 * program, duration, progress and state, copying each into the binding or its views. The album
 * observer also pushes the album into AlbumViewModel and PaymentViewModel, so all three hold the
 * same album. A seek made by the user goes back to playVM.seekTo, while the buy button and the
 * menu button act on the current program and album. The paymentHandler that is set on the binder
 * when the service binds is cleared in onDestroy.
 */
package fm.qingting.ui.album

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.SeekBar

import fm.qingting.app.R
import fm.qingting.app.databinding.ActivityPlayBinding
import fm.qingting.player.PlayState
import fm.qingting.ui.BasePlayerActivity
import fm.qingting.util.BindableExt
import fm.qingting.util.Fmt
import fm.qingting.util.setVisibleOrGone
import fm.qingting.viewmodel.AlbumViewModel

/**
 * 播放页：当前节目和专辑、进度、购买状态，控制按钮交给 PlayViewModel。
 */
class PlayActivity : BasePlayerActivity() {

    /**
     * Replaces the statistics page name that BasePlayerActivity would otherwise take from the
     * class name.
     */
    override var pageName = "Play"

    val albumVM by lazy {
        ViewModelProviders.of(this).get(AlbumViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityPlayBinding = DataBindingUtil.setContentView(this, R.layout.activity_play)
        binding.playVM = playVM
        binding.paymentVM = paymentVM
        binding.albumVM = albumVM
        // Lets the layout's LiveData expressions update with this activity's lifecycle.
        binding.lifecycleOwner = this

        // A program the album does not allow is offered for purchase here instead of playing.
        playVM.onServiceBind = { binder ->
            binder?.paymentHandler = { album, program -> paymentVM.setupPayment(this, album, program) }
        }

        playVM.curAlbum.observe(this, Observer {
            // A null album is ignored, so the page keeps showing the last one.
            it ?: return@Observer
            binding.album = it
            // price is null when the album has no purchase info.
            binding.price = it.purchase?.fee
            // The description click and the VIP button read the album from the album view model.
            albumVM.album.value = it
            paymentVM.album.value = it
            BindableExt.loadCover(binding.mivAlbum.ivCover, it.thumbs?.thumb_800)
            binding.tvBuy.setVisibleOrGone(!it.isFree)
        })

        playVM.curProgram.observe(this, Observer { binding.program = it })

        playVM.curDuration.observe(this, Observer {
            // A null duration is shown as Fmt.duration(0).
            binding.tvDuration.text = Fmt.duration(it ?: 0)
        })

        playVM.curProgress.observe(this, Observer {
            // Setting progress from code calls onProgressChanged with fromUser false.
            binding.seekProgress.progress = it ?: 0
            binding.tvProgress.text = Fmt.duration(it ?: 0)
        })

        // State 0 is loading or seeking.
        playVM.curState.observe(this, Observer {
            binding.btnCtrlLoading.setVisibleOrGone(it == PlayState.LOADING)
        })

        binding.seekProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only the user's drags seek, so progress updates from curProgress do not loop
                // back into seekTo.
                if (fromUser) playVM.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Does nothing while no program is current.
        binding.tvBuy.setOnClickListener { view ->
            playVM.curProgram.value?.let { paymentVM.onClickBuy(view, it) }
        }

        binding.btnCtrlMenu.setOnClickListener {
            playVM.curAlbum.value?.let {
                // Nothing opens while curAlbum has no value.
                PlayListFragment.newInstance(it).show(supportFragmentManager, TAG)
            }
        }
    }

    override fun onDestroy() {
        // The binder outlives this page, so it must not keep offering purchases on it.
        playVM.binder?.paymentHandler = null
        super.onDestroy()
    }

    companion object {
        /**
         * Used as the fragment tag for the play list.
         */
        val TAG = PlayActivity::class.java.simpleName

        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, PlayActivity::class.java))
        }
    }
}
