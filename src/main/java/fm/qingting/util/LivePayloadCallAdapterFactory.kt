/*
 * Lets Retrofit service methods declared as LiveData<Payload<X>> use LivePayloadCallAdapter.
 * Returning null for other return types lets Retrofit try its next factory. The inner type must be
 * a parameterized Payload, otherwise the factory throws. The whole Payload<X> type is passed on as
 * the response type, so the body is decoded into Payload<X>.
 */
package fm.qingting.util

import android.arch.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class LivePayloadCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // check first that the return type is `LiveData`
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }
        // get the response type inside the `LiveData<T>` container
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        val rawObservableType = getRawType(observableType)
        if (rawObservableType != Payload::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }
        if (observableType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        return LivePayloadCallAdapter<Any>(observableType)
    }
}
