/*
 * Each value is read once, when the object is built: three from DeviceInfo, and the operator of
 * App.appCtx passed through OperatorInfo.OperatorToStr.
 */
package fm.qingting.analyst

import fm.qingting.app.App
import fm.qingting.util.DeviceInfo
import fm.qingting.util.OperatorInfo

/**
 * The device part of the basic info.
 */
class NodeDevice {
    val id: String = DeviceInfo.getUniqueId()
    val name: String = DeviceInfo.getDeviceName()
    val os: String = DeviceInfo.getAndroidOsVersion()
    val operator: String = OperatorInfo.OperatorToStr(OperatorInfo.getOperator(App.appCtx))
}
