/*
 * Builds one troubleshooting record and passes it to LogModule under the "TroubleShooting" key.
 * Parts go into a QTLoggerBuilder in a fixed order: the type tag, each detail string, then either
 * a short call trace or the text "no stacktrace".
 */
package fm.qingting.log;

public class TroubleShootLog {
    public static final String CAN_NOT_PLAY_708 = "can_not_play_708";
    public static final String QETAG_DIFFER = "qetag_differ";

    /**
     * 上报排障日志
     *
     * @param typeTag      报错类型
     * @param printDetails 是否附带调用堆栈
     * @param details      详细信息
     */
    public static void send(String typeTag, boolean printDetails, String... details) {

        QTLoggerBuilder builder = new QTLoggerBuilder()
                .append(typeTag);
        //详细信息
        for (String str : details) {
            builder.append(str);
        }
        //调用堆栈信息
        if (printDetails) {
            StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            StringBuilder trace = new StringBuilder();
            // Frame 0 is send itself, so the loop starts at 1, and the i > 10 check stops after
            // frame 10. For example, a 15-frame stack gives 10 "Class::method;" entries.
            for (int i = 1; i < stackTraceElements.length; i++) {
                if (i > 10) {
                    break;
                }
                trace.append(stackTraceElements[i].getClassName())
                        .append("::")
                        .append(stackTraceElements[i].getMethodName());
                trace.append(";");
            }
            builder.append(trace.toString());
        } else {
            builder.append("no stacktrace");
        }
        String data = builder.build();
        // Only a non-null result is sent.
        if (data != null) {
            LogModule.INSTANCE.send("TroubleShooting", data);
        }
    }

}
