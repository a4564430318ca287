/*
 * Declares one form-encoded POST that asks the server to send an SMS code to a mobile number,
 * filling the other fields with defaults.
 */
package fm.qingting.app

import fm.qingting.bean.Payload
import fm.qingting.util.Utils

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CommonApService {
    /**
     * Because mobile comes after parameters that have defaults, a caller who keeps those defaults
     * must pass mobile as a named argument.
     */
    @FormUrlEncoded
    @POST("/common/v1/sms/send")
    fun sendCode(
            @Field("access_id") access_id: String = QtService.salt(),
            @Field("area_code") area_code: String = "+86",
            @Field("device_id") device_id: String = Utils.androidId(App.appCtx),
            @Field("mobile") mobile: String,
            @Field("app_type") app_type: String = "0001"
    ): Observable<Payload<Any>>
}
