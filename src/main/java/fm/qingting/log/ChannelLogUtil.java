/*
 * Records pay-analysis events as one comma-separated line sent under the "PayAnalysis" type.
 * setSource stores where the user came from, and each later send reads it. send also keeps its own
 * arguments in static fields so that sendPaySuccess can resend the last event's details under the
 * "PayResultSuccess" name. All of this state is shared by every caller in the process.
 */
package fm.qingting.log;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

//渠道统计--购唱统计
public class ChannelLogUtil {
    /**
     * Defaults to empty strings, so a send made before setSource logs an empty source.
     */
    private static String source = "", src = "", eventSource = "", popResult = "", payType = "";
    private static int channelId, itemType;
    private static String saleStatus;

    /**
     * 设置进入购唱的页面信息，用于记录用户的来源，source::src就是来源
     */
    public static void setSource(String source, String src) {
        ChannelLogUtil.source = source;
        ChannelLogUtil.src = src;
    }

    /**
     * Clears src so an earlier sub-source does not stay attached to the new source.
     */
    public static void setSource(String source) {
        ChannelLogUtil.source = source;
        ChannelLogUtil.src = "";
    }

    /**
     * Each argument is stored before the line is built, and the next sendPaySuccess reuses these
     * values.
     */
    public static void send(String event, int channel_id, int item_type, String sale_status, String event_source, String popresult, String paytype) {
        channelId = channel_id;
        itemType = item_type;
        saleStatus = sale_status;
        eventSource = event_source;
        popResult = popresult;
        payType = paytype;
        StringBuilder builder = new StringBuilder();
        // The common prefix keeps its trailing comma, so the event field follows it directly.
        builder.append(QTLogger.getInstance().buildCommonLog());
        builder.append("\"" + event + "\",");
        //source就是来源
        builder.append("\"" + source);
        // With source "home" and src "banner" the field becomes "home::banner"; with src empty it
        // is just "home".
        if (!TextUtils.isEmpty(src)) {
            builder.append("::" + src);
        }
        builder.append("\",");
        builder.append("\"" + channel_id + "\",");
        builder.append("\"" + item_type + "\",");
        builder.append("\"" + event_source + "\",");
        builder.append("\"" + sale_status + "\",");
        // The last field ends with a quote and a newline instead of a comma, which ends the
        // record.
        builder.append("\"" + popresult + "\"\n");
        LogModule.INSTANCE.send("PayAnalysis", builder.toString());

        Map<String, String> map = new HashMap<>();
        map.put("from_source", source);
        map.put("channel_id", String.valueOf(channel_id));
        map.put("item_type", String.valueOf(item_type));
        map.put("sale_status", sale_status);
        map.put("event_source", event_source);
        map.put("pop_result", popresult);
        map.put("pay_type", paytype);
    }

    public static void send(String event, int channel_id, int item_type, String sale_status, String event_source, String popresult) {
        // Uses an empty pay type.
        send(event, channel_id, item_type, sale_status, event_source, popresult, "");
    }

    /**
     * 购买成功
     */
    public static void sendPaySuccess() {
        // If no send has run yet, the ids are 0 and sale_status is null, which string
        // concatenation writes as "null".
        send("PayResultSuccess", channelId, itemType, saleStatus, eventSource, popResult, payType);
    }
}
