/*
 * Shows CategoryViewModel's categories in a six-column grid. onCreate binds the view model to the
 * layout, builds an adapter whose cells are MetroItemHolder showing imgUrl and title, observes
 * categories, and then calls navbar() to load them. A click opens FilterActivity with the
 * category's id and title.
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
import fm.qingting.app.databinding.ActivityCategoryBinding
import fm.qingting.bean.CategoryItemBeanV4
import fm.qingting.viewmodel.CategoryViewModel
import fm.qingting.widget.RecyclerAdapter

/**
 * All categories (the navbar's CategoryTab items) in a grid; a category opens its filter page.
 */
class CategoryActivity : BaseActivity() {
    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, CategoryActivity::class.java))
        }
    }

    /**
     * Lazy so the view model is fetched only after the activity exists; ViewModelProviders keeps
     * the same instance across configuration changes.
     */
    val categoryVM by lazy { ViewModelProviders.of(this).get(CategoryViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityCategoryBinding = DataBindingUtil.setContentView(this, R.layout.activity_category)
        binding.data = categoryVM

        val adapter = RecyclerAdapter<CategoryItemBeanV4>(this) { _, parent, _ ->
            MetroItemHolder(parent, { it.imgUrl }, { it.title })
        }
        adapter.setOnItemClick { _, position ->
            val category = adapter.getItem(position)
            // A category whose categoryId is null makes the click do nothing.
            category.categoryId?.let { FilterActivity.start(this, it, category.title) }
        }
        binding.gridContent.layoutManager = GridLayoutManager(this, 6)
        binding.gridContent.adapter = adapter

        categoryVM.categories.observe(this, Observer {
            // Every emission replaces the whole list, and a null value leaves the grid empty.
            adapter.dataList.clear()
            it?.let { adapter.dataList.addAll(it) }
            adapter.notifyDataSetChanged()
        })
        // Starts the load; the result arrives through categories and reaches the observer above.
        categoryVM.navbar()
    }
}
