// Stand-in: the datatransport runtime's PriorityMapping.valueOf under the renamed name
// y3.PriorityMapper; the priority stays its int value here.
package y3;

public final class PriorityMapper {
    private PriorityMapper() {
    }

    /**
     * Every int comes back unchanged, while the runtime's PriorityMapping.valueOf returns a
     * Priority enum and throws IllegalArgumentException for a value with no mapping.
     */
    public static int fromValue(int value) {
        return value;
    }
}
