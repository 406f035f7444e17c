// Stand-in: alias of kotlin.jvm.internal.ReflectionFactory under the renamed name jd.s_2
package jd;

public class s_2 extends kotlin.jvm.internal.ReflectionFactory {
}
