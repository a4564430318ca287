/*
 * Provides data-binding adapters so layout XML can set HTML text, visibility and Glide-loaded
 * images through custom attributes.
 */
package fm.qingting.util

import android.databinding.BaseObservable
import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

@BindingAdapter("htmlString")
fun TextView.setHtml(html: String) {
    text = Html.fromHtml(html);
}

/**
 * A false value gives GONE, which frees the view's layout space, and the getter reports true only
 * for VISIBLE.
 */
var View.visibleOrGone: Boolean
    @BindingAdapter("visibleOrGone")
    set(visible) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
    get() = visibility == View.VISIBLE

/**
 * A false value gives INVISIBLE, which keeps the layout space, unlike visibleOrGone.
 */
var View.visible: Boolean
    @BindingAdapter("visible")
    set(visible) {
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
    get() = visibility == View.VISIBLE


/**
 * Because requireAll is false, any subset of these attributes binds, with the absent drawables
 * passed as null and then skipped; the image is always center-cropped.
 */
@BindingAdapter(value = ["imageUrl", "placeholder", "error"], requireAll = false)
fun ImageView.setUrl(url: String?, placeholder: Drawable?, error: Drawable?) {
    val builder = Glide.with(context)
            .load(url)
    if (placeholder != null) {
        builder.placeholder(placeholder)
    }
    if (error != null) {
        builder.error(error)
    }
    builder.centerCrop().into(this)
}

private fun <T> BaseObservable.setter(fieldId: Int, value: T) {
}
