/*
 * Shows an album's play list as a dialog, with a horizontal row of page tabs above a vertical list
 * of the programs on the selected page. Data comes from the activity-scoped PlayViewModel's
 * LiveData (pageList, pageData, curAlbum, curProgram, curReverse) into two RecyclerAdapters, and
 * both adapters read shared state through selectedPosition and extras. Picking a tab sets pageNum
 * and reloads programs. Picking a program runs the PaymentViewModel check, may start playback, and
 * closes the dialog. onCreate must build the view models and adapters before onCreateView binds
 * them, and onViewCreated registers its observers before it asks for the first page.
 */
package fm.qingting.ui.album

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import fm.qingting.app.R
import fm.qingting.app.databinding.FragmentPlayListBinding
import fm.qingting.app.getTAG
import fm.qingting.base.BaseDialogFragment
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.util.Fmt
import fm.qingting.util.setVisible
import fm.qingting.viewmodel.PageBean
import fm.qingting.viewmodel.PaymentViewModel
import fm.qingting.viewmodel.PlayViewModel
import fm.qingting.widget.MetroRecyclerView
import fm.qingting.widget.RecyclerAdapter
import fm.qingting.widget.RecyclerHolder

import java.util.concurrent.TimeUnit

/** 播放列表弹框 */
class PlayListFragment : BaseDialogFragment() {

    /**
     * The album goes into the arguments under "data", which is the key onCreate reads back, so it
     * is restored along with the fragment.
     */
    companion object {
        fun newInstance(albumBean: AlbumBean): PlayListFragment {
            val fragment = PlayListFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("data", albumBean)
            }
            return fragment
        }
    }

    /**
     * These are all assigned in onCreate; reading them earlier throws because they are lateinit.
     */
    lateinit var albumBean: AlbumBean
    lateinit var playVM: PlayViewModel
    lateinit var paymentVM: PaymentViewModel

    lateinit var adapterTabs: RecyclerAdapter<PageBean>
    lateinit var adapterContent: RecyclerAdapter<AlbumProgramBean>

    /**
     * The label shows the page range, so start 1 and end 50 give "1-50". Its colour depends on
     * whether this row is the adapter's selectedPosition.
     */
    class PlayListTabHolder(convertView: View, val adapter: RecyclerAdapter<PageBean>) : RecyclerHolder<PageBean>(convertView) {
        val tvLabel = convertView.findViewById<View>(R.id.tv_label) as TextView
        override fun setData(convertView: View, data: PageBean, position: Int) {
            tvLabel.text = "${data.start}-${data.end}"
            checkState(position, adapter.selectedPosition == position)
        }

        fun checkState(position: Int, isSelected: Boolean) {
            val color = if (isSelected) R.color.text_selected else R.color.text_unselected
            tvLabel.setTextColor(itemView.resources.getColor(color))
        }
    }

    /**
     * RecyclerAdapter calls this to create each tab row from item_list_play_tab.
     */
    private object PlayListTabHolderFactory : ((RecyclerAdapter<PageBean>, ViewGroup, Int) -> PlayListTabHolder) {
        override fun invoke(adapter: RecyclerAdapter<PageBean>, parent: ViewGroup, viewType: Int): PlayListTabHolder {
            val view = adapter.getView(R.layout.item_list_play_tab, parent)
            return PlayListTabHolder(view, adapter)
        }
    }

    class PlayListHolder(convertView: View, val adapter: RecyclerAdapter<AlbumProgramBean>) : RecyclerHolder<AlbumProgramBean>(convertView) {
        val tvTitle = convertView.findViewById<View>(fm.qingting.tvradio.R.id.tv_title) as TextView
        val tvMarkFee = convertView.findViewById<View>(R.id.tv_mark_fee) as TextView
        val tvTime = convertView.findViewById<View>(R.id.tv_time) as TextView

        override fun setData(convertView: View, data: AlbumProgramBean, position: Int) {
            // Both values are written into extras by the observers in onViewCreated and are null
            // until those fire, so no row is highlighted before then.
            val curProgram = adapter.extras[getTAG(AlbumProgramBean::class)] as AlbumProgramBean?
            val curAlbum = adapter.extras[getTAG(AlbumBean::class)] as AlbumBean?
            val color = if (curProgram?.id == data.id) R.color.focus else R.color.text_2
            // Binding the playing row records its index as selectedPosition, which the curProgram
            // observer later redraws as the old position.
            if (curProgram?.id == data.id) adapter.selectedPosition = position
            tvTime.setTextColor(convertView.context.resources.getColor(color))
            tvTitle.setTextColor(convertView.context.resources.getColor(color))
            tvTitle.text = data.title
            // The fee mark is hidden only if the album or the program is free. A null isfree
            // counts as not free.
            tvMarkFee.setVisible(curAlbum?.isFree != true && data.isfree != true)
            tvMarkFee.text = if (curAlbum?.isProgramPaid(data.id) == true) "已购" else "付费"
            // Duration is in seconds. When it is null, the time text is not set.
            data.duration?.let {
                tvTime.text = Fmt.duration(it, TimeUnit.SECONDS)
            }
        }
    }

    private object PlayListHolderFactory : ((RecyclerAdapter<AlbumProgramBean>, ViewGroup, Int) -> PlayListHolder) {
        override fun invoke(adapter: RecyclerAdapter<AlbumProgramBean>, parent: ViewGroup, viewType: Int): PlayListHolder {
            val view = adapter.getView(R.layout.item_list_program, parent)
            return PlayListHolder(view, adapter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading arguments without "data" returns early and leaves the lateinit fields unset.
        setStyle(STYLE_NO_FRAME, R.style.PopStyle_Payment)
        val bean = arguments?.getSerializable("data") as AlbumBean? ?: return
        albumBean = bean
        // The view models are scoped to the activity, so this dialog shares its state with the
        // activity's other users of these view models.
        playVM = ViewModelProviders.of(activity!!).get(PlayViewModel::class.java)
        paymentVM = ViewModelProviders.of(activity!!).get(PaymentViewModel::class.java)

        adapterTabs = RecyclerAdapter(activity!!, PlayListTabHolderFactory)
        adapterContent = RecyclerAdapter(activity!!, PlayListHolderFactory)
        paymentVM.album.value = albumBean
        // Pages are 1-based, so tab position 0 requests page 1.
        adapterTabs.setOnItemClick { _, position ->
            playVM.pageNum.value = position + 1
            playVM.loadPrograms()
        }
        // Both rows are redrawn so the old tab loses its highlight colour and the new one gains
        // it.
        adapterTabs.setOnItemSelect { _, previous, selected ->
            adapterTabs.notifyItemChanged(selected)
            adapterTabs.notifyItemChanged(previous)
            playVM.pageNum.value = selected + 1
            playVM.loadPrograms()
        }
        adapterTabs.selectedPosition = 0
        // The dialog is dismissed whether or not the payment check lets playback start.
        // dismissAllowingStateLoss avoids an exception if the state was already saved.
        adapterContent.setOnItemSelect { _, previous, selected ->
            adapterContent.notifyItemChanged(selected)
            adapterContent.notifyItemChanged(previous)
            val program = adapterContent.getItem(selected)
            if (paymentVM.checkStartPayment(activity!!, albumBean, program, true)) {
                playVM.playProgram(activity, albumBean, program, playVM.curReverse.value ?: false)
            }
            dismissAllowingStateLoss()
        }
        // Any change of play order moves the tab selection back to the first page.
        playVM.curReverse.observe(this, Observer { adapterTabs.selectedPosition = 0 })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentPlayListBinding>(inflater, R.layout.fragment_play_list, container, false)
        binding.playVM = playVM
        // Using the activity as lifecycle owner lets LiveData bound in the layout update the
        // views.
        binding.lifecycleOwner = activity
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTabs()
        initContent()

        playVM.curAlbum.observe(this, Observer { adapterContent.extras[getTAG(AlbumBean::class)] = it })
        // A linear scan finds the new program's index by id, and the last match wins. If it is not
        // on this page, position stays equal to oldPosition and the same row is redrawn twice. For
        // example, old index 2 and new index 5 redraw rows 2 and 5.
        playVM.curProgram.observe(this, Observer {
            if (it != null) {
                adapterContent.extras[getTAG(AlbumProgramBean::class)] = it
                val oldPosition = adapterContent.selectedPosition
                var position = adapterContent.selectedPosition
                for (entry in adapterContent.dataList.mapIndexed { index, item -> index to item }) {
                    if (it.id == entry.second?.id) position = entry.first
                }
                adapterContent.notifyItemChanged(oldPosition)
                adapterContent.notifyItemChanged(position)
            }
        })

        // The page list is built and loading starts only after the observers above are registered,
        // so the results reach both adapters.
        playVM.makePageList()
        playVM.loadPrograms()
    }

    private fun initContent() {
        val linearLayoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
        view!!.findViewById<MetroRecyclerView>(R.id.recycler_content).layoutManager = linearLayoutManager
        view!!.findViewById<MetroRecyclerView>(R.id.recycler_content).adapter = adapterContent

        // Each page's programs replace the list outright, and null pageData empties it.
        playVM.pageData.observe(this, Observer {
            adapterContent.dataList.clear()
            adapterContent.dataList.addAll(it?.programs ?: listOf())
            adapterContent.notifyDataSetChanged()
        })
    }

    private fun initTabs() {
        val linearLayoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
        view!!.findViewById<RecyclerView>(R.id.recycler_tabs).layoutManager = linearLayoutManager
        view!!.findViewById<RecyclerView>(R.id.recycler_tabs).adapter = adapterTabs

        // A null page list clears the tabs.
        playVM.pageList.observe(this, Observer {
            adapterTabs.dataList.clear()
            adapterTabs.dataList.addAll(it ?: listOf())
            adapterTabs.notifyDataSetChanged()
        })
    }

    override fun onStart() {
        super.onStart()

        playVM.refreshPlayList()

        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to the
        // minimum size first or the icons would have zero size.
        val drAsc = ContextCompat.getDrawable(baseActivity!!, R.drawable.ic_order_asc)!!
        val drDesc = ContextCompat.getDrawable(baseActivity!!, R.drawable.ic_order_desc)!!
        drAsc.setBounds(0, 0, drAsc.minimumWidth, drAsc.minimumHeight)
        drDesc.setBounds(0, 0, drDesc.minimumWidth, drDesc.minimumHeight)
        // A true curReverse shows "倒序" with the descending icon. False or null shows "正序" with the
        // ascending icon, and either way the first tab is reselected.
        playVM.curReverse.observe(this, Observer {
            adapterTabs.selectedPosition = 0
            if (it == true) {
                view!!.findViewById<TextView>(R.id.chk_order).text = "倒序"
                view!!.findViewById<TextView>(R.id.chk_order).setCompoundDrawables(drDesc, null, null, null)
            } else {
                view!!.findViewById<TextView>(R.id.chk_order).text = "正序"
                view!!.findViewById<TextView>(R.id.chk_order).setCompoundDrawables(drAsc, null, null, null)
            }
        })
    }
}
