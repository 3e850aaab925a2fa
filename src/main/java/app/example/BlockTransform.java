/*
 * Both methods default to doing nothing, so an implementation that overrides neither leaves the
 * output buffer untouched.
 */
package app.example;

/**
 * One step of a bitsliced circuit over the words of a CipherState. Each circuit overrides the form
 * it is written in; the input and output buffers are passed through.
 */
interface BlockTransform {
    default void process(byte[] in, byte[] out) { }

    default void transform(byte[] in, byte[] out) { }
}
