/*
 * start puts the text into the intent under "text", and onCreate reads it back into tvText of the
 * data-bound layout, so a null text leaves the view empty. No layout variable is set; the binding
 * only gives access to tvText.
 */
package fm.qingting.ui

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle

import com.framework.base.BaseActivity

import fm.qingting.app.R
import fm.qingting.app.databinding.ActivityTextPlainBinding

/**
 * A page of plain text, such as an album's description.
 */
class TextPlainActivity : BaseActivity() {
    companion object {
        fun start(ctx: Context, text: String?) {
            ctx.startActivity(Intent(ctx, TextPlainActivity::class.java).putExtra("text", text))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityTextPlainBinding = DataBindingUtil.setContentView(this, R.layout.activity_text_plain)
        binding.tvText.text = intent.getStringExtra("text")
    }
}
