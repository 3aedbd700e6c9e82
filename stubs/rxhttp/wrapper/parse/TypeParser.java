// Stands in for the RxHttp library (rxhttp.wrapper, not served): a parser that carries the type it parses to.
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {
    protected final Type[] types;

    // The type arguments a subclass gives TypeParser, e.g. new TypeParser<User>() {} parses to User.
    protected TypeParser() {
        types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
    }

    protected TypeParser(Type type) {
        types = new Type[]{type};
    }
}
