// Part of the stand-in for the app's servers (not the real service): an error answer, sent as
// {"errorno": code, "errormsg": message}.
package fm.qingting.stub;

final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;

    Fail(int code, String message) {
        super(message);
        this.code = code;
    }
}
