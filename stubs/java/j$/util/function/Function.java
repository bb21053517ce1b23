// Stand-in for the desugar runtime's Function (desugar_jdk_libs, j$.util.function), which no
// registry here serves: java.util.function.Function under the name desugared code implements.
package j$.util.function;

public interface Function<T, R> extends java.util.function.Function<T, R> {
}
