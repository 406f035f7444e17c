// Stand-in: alias of com.orhanobut.logger.FormatStrategy under the renamed name q9.e_2
package q9;

public interface e_2 extends com.orhanobut.logger.FormatStrategy {
}
