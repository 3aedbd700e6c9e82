// Stands in for the RxHttp library (rxhttp.wrapper, not served): the error a parser raises for a server
// answer it refuses; the message is the server's msg, the error code its code.
package rxhttp.wrapper.exception;

import java.io.IOException;

public class ParseException extends IOException {
    private final String errorCode;

    public ParseException(String errorCode, String message, okhttp3.Response response) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
