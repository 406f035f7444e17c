// Stand-in: alias of com.orhanobut.logger.FormatStrategy under the renamed name i.i.a.g_2
package i.i.a;

public interface g_2 extends com.orhanobut.logger.FormatStrategy {
}
