/*
 * Adapts a Retrofit Call to a LiveData that emits one Payload. The request is enqueued only when
 * the LiveData first becomes active. A response goes through Payload.create and a failure through
 * Payload.error, and either result is published with postValue, which can be called from any
 * thread. Later reactivations reuse the same call and do not repeat the request.
 */
package fm.qingting.util

import android.arch.lifecycle.LiveData
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LivePayloadCallAdapter<T>(private val responseType: Type) : CallAdapter<Payload<T>, LiveData<Payload<T>>> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<Payload<T>>): LiveData<Payload<T>> {

        return object : LiveData<Payload<T>>() {
            private val started = AtomicBoolean(false) // 只在首次激活时发起请求

            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<Payload<T>> {
                        override fun onResponse(call: Call<Payload<T>>, response: Response<Payload<T>>) {
                            val payload = Payload.create<Payload<T>, T>(response)
                            postValue(payload)
                        }

                        override fun onFailure(call: Call<Payload<T>>, throwable: Throwable) {
                            val payload = Payload.error<T>(exception = throwable)
                            postValue(payload)
                        }
                    })
                }
            }
        }
    }
}
