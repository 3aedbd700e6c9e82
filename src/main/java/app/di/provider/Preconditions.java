/*
 * Static null checks that return their argument, so a call can wrap a value inline. Each check
 * throws on null, but they differ in the exception type and its message.
 */
package app.di.provider;

public abstract class Preconditions {

    /**
     * On null this throws IllegalStateException, not NullPointerException, with the class's
     * canonical name followed by " must be set".
     */
    public static void checkSet(Object object, Class clazz) {
        if (object != null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(clazz.getCanonicalName());
        stringBuilder.append(" must be set");
        throw new IllegalStateException(stringBuilder.toString());
    }

    public static Object checkNotNull(Object object) {
        // Calling getClass on null throws a NullPointerException with no message.
        object.getClass();
        return object;
    }

    public static Object requireNonNullMsg(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static Object checkProvidedNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return object;
    }
}
