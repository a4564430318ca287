package fm.qingting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import com.framework.base.BaseActivity

import fm.qingting.app.Consts
import fm.qingting.app.R

/**
 * Shows the licence document whose link the intent carries; start() sends the user service
 * agreement unless its caller names another.
 */
class LicenceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_licence)
        // Started without the url extra, the link is null.
        findViewById<WebView>(R.id.web_licence).loadUrl(intent.getStringExtra(URL))
    }

    companion object {
        private const val URL = "url"

        fun start(ctx: Context, url: String = Consts.LINK_USER_LICENCE) {
            ctx.startActivity(Intent(ctx, LicenceActivity::class.java).putExtra(URL, url))
        }
    }
}
