package unnamed;

/**
 * A fixed bitsliced circuit that updates the BitsliceState it was built on.
 */
interface BlockCipher {
    /**
     * Runs the circuit once. Implementations here take all input from, and write all output to,
     * their state; the arrays may be null.
     */
    void permute(byte[] in, byte[] out);
}
