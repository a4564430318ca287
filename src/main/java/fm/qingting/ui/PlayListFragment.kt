/*
 * Shows an album's programs as a paged list, with a horizontal row of page tabs above a vertical
 * row of programs, both driven by the activity-scoped PlayViewModel. onCreate reads the album from
 * the arguments, builds both adapters, asks the view model for the page list and a first page, and
 * wires tab selection to page loads and row selection to playback. onViewCreated attaches the
 * adapters and observes pageList, pageData and curProgram to refill rows and move the highlight.
 * The content adapter's extras map passes the current program and album to PlayListHolder, which
 * colours the playing row and sets the fee label.
 */
package fm.qingting.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import fm.qingting.app.R
import fm.qingting.app.databinding.FragmentPlayListBinding
import fm.qingting.base.BaseDialogFragment
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.bean.PageData
import fm.qingting.util.Extras
import fm.qingting.util.FmtUtil
import fm.qingting.util.setVisible
import fm.qingting.viewmodel.PageBean
import fm.qingting.viewmodel.PlayViewModel
import fm.qingting.widget.MetroRecyclerView
import fm.qingting.widget.RecyclerAdapter
import fm.qingting.widget.RecyclerHolder

import java.util.concurrent.TimeUnit

class PlayListFragment : BaseDialogFragment() {
    lateinit var playVM: PlayViewModel
    lateinit var adapterContent: RecyclerAdapter<AlbumProgramBean>
    lateinit var adapterTabs: RecyclerAdapter<PageBean>
    var albumBean: AlbumBean? = null

    companion object {
        /**
         * The album travels as a Serializable under Extras.DATA, and onCreate reads it back into
         * albumBean, which is null if no argument is present.
         */
        fun newInstance(albumBean: AlbumBean): PlayListFragment {
            val fragment = PlayListFragment()
            val arg = Bundle()
            arg.putSerializable(Extras.DATA, albumBean)
            fragment.arguments = arg
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.PopStyle);
        albumBean = arguments?.getSerializable(Extras.DATA) as AlbumBean?
        playVM = ViewModelProviders.of(activity!!).get(PlayViewModel::class.java)
        adapterTabs = RecyclerAdapter(activity!!) { _adapter, parent, _ ->
            return@RecyclerAdapter PlayListTabHolder(_adapter.getView(R.layout.item_list_play_tab, parent), _adapter)
        }
        adapterContent = RecyclerAdapter(activity!!) { _adapter, parent, _ ->
            return@RecyclerAdapter PlayListHolder(_adapter.getView(R.layout.item_list_program, parent), _adapter)
        }

        // The album is published to the view model before the page list is built and a page is
        // loaded. Both calls use the current sort order, and a null curReverse counts as false.
        playVM.intro.value = albumBean
        playVM.makePageList(playVM.curReverse.value == true)
        playVM.loadAlbumList(playVM.curReverse.value == true)
        playVM.curAlbum.observe(this, Observer<AlbumBean?> {
            adapterContent.extras.put(Extras.DATA2, it)
        })
        // Tab positions are zero-based while pageNum is one-based, so clicking the tab at position
        // 2 sets pageNum to 3 and then reloads the list.
        adapterTabs.setOnItemClick { view, position ->
            playVM.pageNum.value = position + 1
            playVM.loadAlbumList(playVM.curReverse.value == true)
        }
        adapterTabs.setOnItemSelect { view, oldPosition, newPosition ->
            adapterTabs.notifyItemChanged(newPosition)
            adapterTabs.notifyItemChanged(oldPosition)
            playVM.pageNum.value = newPosition + 1
            playVM.loadAlbumList(playVM.curReverse.value == true)
        }
        adapterTabs.selectedPosition = 0
        // The new row and the old row are both rebound to move the highlight, and the chosen
        // program is then played in the current sort order.
        adapterContent.setOnItemSelect { view, oldPosition, newPosition ->
            adapterContent.notifyItemChanged(newPosition)
            adapterContent.notifyItemChanged(oldPosition)
            val item = adapterContent.getItem(newPosition) as AlbumProgramBean
            playVM.playProgram(activity, item, playVM.curReverse.value == true)
        }


        // Any emitted sort order, including the first delivery on observe, resets the tab
        // highlight to the first page.
        playVM.curReverse.observe(this, Observer<Boolean?> {
            adapterTabs.selectedPosition = 0
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentPlayListBinding>(inflater, R.layout.fragment_play_list, container, false)
        binding.playVM = playVM
        // Because the lifecycle owner is the activity, the layout's bound LiveData follows the
        // activity's lifecycle rather than the fragment view's.
        binding.lifecycleOwner = activity
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
        initContent()

        // Refresh both the previously highlighted row and the row of the new current program
        playVM.curProgram.observe(this, Observer<AlbumProgramBean?> {
            if (it != null) {
                adapterContent.extras.put(Extras.DATA, it)
                // old is the position PlayListHolder recorded when it last bound the playing row.
                // new starts at the same value, so if the program is not on this page, that one
                // row is simply refreshed twice.
                val old = adapterContent.selectedPosition
                var new = adapterContent.selectedPosition
                // The whole page is scanned and the last row with a matching id wins.
                adapterContent.dataList.forEachIndexed { index, albumProgramBean ->
                    if (it.id == albumProgramBean?.id) {
                        new = index
                    }
                }
                adapterContent.notifyItemChanged(old)
                adapterContent.notifyItemChanged(new)
            }
        })
    }

    private fun initContent() {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        view!!.findViewById<MetroRecyclerView>(R.id.recycler_content).layoutManager = layoutManager
        view!!.findViewById<MetroRecyclerView>(R.id.recycler_content).adapter = adapterContent
        // Each page emission replaces every row, and a null page or a null program list leaves the
        // list empty.
        playVM.pageData.observe(this, Observer<PageData<AlbumProgramBean>?> {
            adapterContent.dataList.clear()
            it?.programs?.let {
                adapterContent.dataList.addAll(it)
            }
            adapterContent.notifyDataSetChanged()
        })
    }

    private fun initTabs() {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        view!!.findViewById<RecyclerView>(R.id.recycler_tabs).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.recycler_tabs).adapter = adapterTabs
        // The tab list is rebuilt the same way, and a null list clears all the tabs.
        playVM.pageList.observe(this, Observer<List<PageBean>?> {
            adapterTabs.dataList.clear()
            it?.let {
                adapterTabs.dataList.addAll(it)
            }
            adapterTabs.notifyDataSetChanged()
        })

    }

    class PlayListTabHolder(convertView: View, val adapter: RecyclerAdapter<PageBean>) : RecyclerHolder<PageBean>(convertView) {
        val tvLabel: TextView = convertView.findViewById(R.id.tv_label)
        override fun setData(convertView: View, data: PageBean, position: Int) {
            // A page with start 1 and end 50 shows "1-50".
            tvLabel.text = "${data.start}-${data.end}"
            checkState(position, adapter.selectedPosition == position)
        }

        fun checkState(position: Int, isSelected: Boolean) {
            val i = if (isSelected) R.color.text_selected else R.color.text_unselected
            tvLabel.setTextColor(itemView.resources.getColor(i))
        }

    }

    class PlayListHolder(convertView: View, val adapter: RecyclerAdapter<AlbumProgramBean>) : RecyclerHolder<AlbumProgramBean>(convertView) {
        val tvTitle: TextView = convertView.findViewById(fm.qingting.tvradio.R.id.tv_title)
        val tvMarkFee: TextView = convertView.findViewById(R.id.tv_mark_fee)
        val tvTime: TextView = convertView.findViewById(R.id.tv_time)
        override fun setData(convertView: View, data: AlbumProgramBean, position: Int) {
            // DATA holds the current program, set by the curProgram observer. DATA2 holds the
            // album, set by the curAlbum observer in onCreate.
            val cur = adapter.extras[Extras.DATA] as AlbumProgramBean?
            val album = adapter.extras[Extras.DATA2] as AlbumBean?
            val colorRes = if (cur?.id == data.id) R.color.focus else R.color.text_2
            // Binding the playing row records its position as selectedPosition, which the
            // curProgram observer later reads as the row to un-highlight.
            if (cur?.id == data.id) {
                adapter.selectedPosition = position
            }
            val color = convertView.context.resources.getColor(colorRes)
            tvTime.setTextColor(color)
            tvTitle.setTextColor(color)
            tvTitle.text = data.title
            // The fee tag is hidden when either the album or the program is flagged free. It is
            // shown when both flags are false or null.
            tvMarkFee.setVisible(if (album?.isFree == true || data.isfree == true) false else true)
            // The purchased label is chosen only when the album reports this program id as paid,
            // and the paid label otherwise, including when there is no album.
            tvMarkFee.text = if (album?.isProgramPaid(data.id) == true) "已购" else "付费"
            // The duration is treated as seconds when formatted, and the time text is not set when
            // the duration is null.
            data.duration?.let {
                tvTime.text = FmtUtil.duration(it, TimeUnit.SECONDS)
            }

        }
    }
}
