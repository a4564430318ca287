/*
 * Appends a fixed run of common fields to a QTLoggerBuilder, which fixes the column order of every
 * log line built with basic info. The fields are a timestamp in seconds, user id, platform, device
 * id, operator, version, channel, device name, OS version, push id, network code, local IP,
 * country, region, city and three constant values. Region, city and push id are static state set
 * through the setters and read again on every append.
 */
package fm.qingting.log;

import fm.qingting.app.App;
import fm.qingting.common.exception.ErrorUtil;
import fm.qingting.util.DeviceInfo;
import fm.qingting.util.MobileState;
import fm.qingting.util.OperatorInfo;
import fm.qingting.util.Store;

public class BasicLoggers {
    public static String region;
    public static String city;
    private static String pushId;
    private static String localIp;

    /**
     * A RuntimeException raised partway through is handed to ErrorUtil.throwInDebugMode instead of
     * escaping directly, so any fields appended before the failure stay in the builder.
     */
    static void appendBasicInfo(QTLoggerBuilder builder) {
        try {
            appendBasicInfoUnchecked(builder);
        } catch (RuntimeException e) {
            ErrorUtil.throwInDebugMode(e);
        }
    }

    private static void appendBasicInfoUnchecked(QTLoggerBuilder builder) {
        // Integer division gives whole seconds, for example 1700000001500 ms becomes 1700000001.
        builder.append(System.currentTimeMillis() / 1000);
        builder.append(Store.Companion.getStore().getUser(App.appCtx).getQingting_id());
        builder.append("Android");
        builder.append(DeviceInfo.getUniqueId());
        builder.append(OperatorInfo.OperatorToStr(OperatorInfo.getOperator(App.appCtx)));
        builder.append("1.0.7");
        builder.append(App.appCtx.getAppChannel());
        // The builder joins fields with commas, so commas inside the device name are turned into
        // spaces to keep them from looking like separators.
        builder.append(DeviceInfo.getDeviceName().replace(",", " "));
        builder.append(DeviceInfo.getAndroidOsVersion());
        builder.append(BasicLoggers.pushId != null ? BasicLoggers.pushId : "");
        builder.append(getNetworkInfo());
        // A null IP or one that is only a newline is logged as an empty field.
        builder.append(localIp == null || localIp.equalsIgnoreCase("\n") ? "" : localIp);
        builder.append("China");
        builder.append(region != null ? region : "");
        builder.append(city != null ? city : "");
        builder.append("0");
        builder.append("");
        builder.append("fm.qingting.log");
    }

    // Maps the MobileState network type to the log's network code
    private static String getNetworkInfo() {
        // Any type outside 1, 2, 3 and 5 falls through to "-1"; for example, type 4 gives "-1".
        int type = MobileState.getNetWorkType();
        if (type == 2) {
            return "0";
        } else if (type == 1) {
            return "1";
        } else if (type == 3) {
            return "2";
        } else if (type == 5) {
            return "3";
        } else {
            return "-1";
        }
    }

    /**
     * Null is accepted here and is later logged as an empty field.
     */
    public static void setRegion(String region) {
        BasicLoggers.region = region;
    }

    public static void setCity(String city) {
        BasicLoggers.city = city;
    }

    public static void setPushId(String pushId) {
        // A null push id is ignored, so the last non-null id stays in use.
        if (pushId != null) {
            BasicLoggers.pushId = pushId;
        }
    }

}
