// Stands in for the RxHttp library (rxhttp.wrapper, not served): the annotation that names a parser for
// RxHttp's code generator. No processor runs here; the facade com.melromex.phonemanager.parent.RxHttp is
// written by hand and calls the app's ResponseParser itself.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Parser {
    String name();

    Class<?>[] wrappers() default {};
}
