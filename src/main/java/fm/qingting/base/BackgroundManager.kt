/*
 * Groups attach and drawable entry points for fragments and activities; each body is empty, so
 * calls change nothing.
 */
package fm.qingting.base

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

object BackgroundManager {

  fun attach(fragment: Fragment) {

  }


  fun attach(activity: FragmentActivity) {

  }


  fun getDrawable(
      context: Context,
      @DrawableRes drawableId: Int
  ) {

  }

}
