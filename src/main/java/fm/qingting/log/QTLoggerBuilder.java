/*
 * Builds one log line of double-quoted, comma-terminated fields. The default constructor first
 * fills in the basic fields from BasicLoggers. build turns the final comma into a newline, while
 * buildPartial returns the text as it is.
 */
package fm.qingting.log;

public class QTLoggerBuilder {

    private StringBuilder mStringBuilder;

    public QTLoggerBuilder() {
        this(true);
    }

    public QTLoggerBuilder(boolean appendBasicInfo) {
        mStringBuilder = new StringBuilder();
        if (appendBasicInfo) {
            BasicLoggers.appendBasicInfo(this);
        }
    }

    public QTLoggerBuilder append(Object object) {
        // append("a") adds "a" in quotes followed by a comma; a null object is written as null,
        // and quotes inside the value are not escaped.
        mStringBuilder.append('"').append(object).append('"').append(',');
        return this;
    }

    public QTLoggerBuilder appendWithoutQuoteAndComma(Object object) {
        mStringBuilder.append(object);
        return this;
    }

    // Replaces the trailing comma with a line break
    public String build() {
        // On an empty builder the length is 0 and setCharAt(-1) throws
        // StringIndexOutOfBoundsException; the buffer is changed in place, so fields appended
        // afterwards land after the newline.
        mStringBuilder.setCharAt(mStringBuilder.length() - 1, '\n');
        return mStringBuilder.toString();
    }

    String buildPartial() {
        return mStringBuilder.toString();
    }

    @Override
    public String toString() {
        // Calls build, so even printing the builder replaces the last character of the buffer.
        return build();
    }
}
