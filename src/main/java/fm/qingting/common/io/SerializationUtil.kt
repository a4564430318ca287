/*
 * toBlob and toParcelable are inverses. Each takes a Parcel from the pool and recycles it in
 * finally, even when writing or reading throws.
 */
package fm.qingting.common.io

import android.os.Parcel
import android.os.Parcelable

/**
 * Turns a Parcelable into bytes and back, through a Parcel.
 */
object SerializationUtil {
    @JvmStatic
    fun toBlob(parcelable: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        try {
            parcelable.writeToParcel(parcel, 0)
            return parcel.marshall()
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Reads the bytes back with the class's CREATOR.
     */
    @JvmStatic
    fun <T : Parcelable> toParcelable(bytes: ByteArray, clazz: Class<T>): T {
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end of the data; without the rewind to 0, the
            // creator would read nothing.
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = clazz.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
