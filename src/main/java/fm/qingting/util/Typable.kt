/*
 * A type code whose default implementation returns -1 for implementers that don't override it.
 */
package fm.qingting.util

interface Typable {

    fun type(): Int {
        return -1;
    }

}
