/*
 * Payload specialised to a PageData of T, adding no members.
 */
package fm.qingting.bean

import fm.qingting.util.Payload

class PagePayload<T> : Payload<PageData<T>>() {

}
