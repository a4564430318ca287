/*
 * Builds the left list once from RankType.values() in enum order, so a row's position is also its
 * index into types. Selecting a row loads that rank through RankViewModel.getData, and the grid
 * shows whatever dataChannel emits. onCreate loads types[0] at start, so the first rank shows
 * before any selection, and a cell click opens AlbumActivity with the album's id.
 */
package fm.qingting.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager

import com.framework.base.BaseActivity

import fm.qingting.app.R
import fm.qingting.app.databinding.ActivityMainRankBinding
import fm.qingting.bean.FilterBean
import fm.qingting.bean.RankChannelBean
import fm.qingting.ui.album.AlbumActivity
import fm.qingting.viewmodel.RankType
import fm.qingting.viewmodel.RankViewModel
import fm.qingting.widget.RecyclerAdapter

/**
 * The ranks: the rank types on the left (rows by MainLeftHolder, named by their labels), the
 * chosen rank's albums in the grid.
 */
class RankActivity : BaseActivity() {
    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, RankActivity::class.java))
        }
    }

    val rankVM by lazy { ViewModelProviders.of(this).get(RankViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityMainRankBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_rank)
        binding.rankVM = rankVM
        binding.setLifecycleOwner(this)

        val adapter = RecyclerAdapter<RankChannelBean>(this) { _, parent, _ ->
            MetroItemHolder(parent, { it.cover }, { it.title })
        }
        adapter.setOnItemClick { _, position -> AlbumActivity.start(this, adapter.getItem(position).id) }
        binding.gridContent.layoutManager = GridLayoutManager(this, 5)
        binding.gridContent.adapter = adapter

        val types = RankType.values()
        // Each row's FilterBean carries only the label as its name; its id stays null because rows
        // are matched by position.
        binding.tabLeft.setDataHolder(types.map { FilterBean().apply { name = it.label } }) { MainLeftHolder() }
        binding.tabLeft.onItemSelect = { _, position, selected ->
            if (selected) rankVM.getData(types[position])
        }

        rankVM.dataChannel.observe(this, Observer {
            // Cleared first so a new rank never mixes with the old list; a null value leaves the
            // grid empty.
            adapter.dataList.clear()
            it?.let { adapter.dataList.addAll(it) }
            adapter.notifyDataSetChanged()
        })
        // Reading types[0] throws if RankType has no constants.
        rankVM.getData(types[0])
    }
}
