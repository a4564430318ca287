/*
 * Maps a Payload to a page status: ok with data gives Content, ok without data gives EmptyData,
 * and anything else gives Fail. Any throwable gives Error.
 */
package fm.qingting.base

import fm.qingting.util.Payload

enum class PageStatus {
  Loading, Content, EmptyData, Fail, Error;

  companion object {

    fun <T> from(payload: Payload<T>): PageStatus =
        when {
          payload.isOk && payload.data != null -> Content
          payload.isOk && payload.data == null -> EmptyData
          else -> Fail
        }

    fun from(throwable: Throwable): PageStatus = Error
  }

}
