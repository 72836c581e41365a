/*
 * Part of the stand-in for the app's backend server (for tests and the start command): a refused
 * request, answered as the envelope {code, success:false, msg}. 400 is a plain refusal, 401 no
 * logged-in user; other codes are the ones the app acts on (e.g. 100028 plant gone).
 */
package backend;

final class ApiError extends RuntimeException {
    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
