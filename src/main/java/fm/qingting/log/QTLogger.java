/*
 * Deprecated singleton whose buildCommonLog returns the basic-info fields from QTLoggerBuilder,
 * with the trailing comma kept so more fields can follow.
 */
package fm.qingting.log;

@Deprecated
public class QTLogger {
    private static QTLogger instance;

    private QTLogger() {
    }

    @Deprecated
    public String buildCommonLog() {
        return new QTLoggerBuilder().buildPartial();
    }

    public static QTLogger getInstance() {
        if (instance == null) {
            instance = new QTLogger();
        }
        return instance;
    }

}
