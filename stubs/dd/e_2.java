// Stand-in: alias of kotlin.coroutines.jvm.internal.DebugMetadata under the renamed name dd.e_2
// (an annotation can't be extended, so it is one of its own with the elements used)
package dd;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e_2 {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
