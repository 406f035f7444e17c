/*
 * Appends a class's simple name and a suffix, returning the builder's whole accumulated text.
 */
package app.wrapper;

public final class ClassNames
{

    public static String appendSimpleName(Class<?> cls, StringBuilder stringBuilder, String str)
    {
        stringBuilder.append(cls.getSimpleName());
        stringBuilder.append(str);
        return stringBuilder.toString();
    }
}
