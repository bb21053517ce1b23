/*
 * A holder with only static members: T gives an int's decimal text, so 42 becomes "42" and -3
 * becomes "-3".
 */
package kotlin.jvm.internal;

/**
 * Shared static helpers of the compiled code (Java: Kotlin sources may not declare classes in the
 * kotlin package). T: a count as the text a label shows.
 */
public final class i_2 {

    private i_2() {
    }

    public static String T(int value) {
        return String.valueOf(value);
    }
}
