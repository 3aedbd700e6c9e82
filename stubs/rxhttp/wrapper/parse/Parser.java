// Stands in for the RxHttp library (rxhttp.wrapper, not served): turns an OkHttp response into a value.
package rxhttp.wrapper.parse;

import java.io.IOException;

public interface Parser<T> {
    T onParse(okhttp3.Response response) throws IOException;
}
