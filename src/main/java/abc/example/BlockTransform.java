/*
 * A single call reads one byte buffer and fills another with its result.
 */
package abc.example;

/**
 * One step of a bitsliced circuit over the words of a CipherState.
 */
interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
