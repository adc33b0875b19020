package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Checks each circuit against a claim that a comment near the end of its permute body makes. Every
 * other word starts at zero; the operands are checked first, since the claim is about the values
 * they hold when those last lines run.
 */
public class BitsliceCircuitsTest {

    @Test
    public void roundEndsWithAndNotPair() {
        BitsliceState state = new BitsliceState();
        state.x144 = 0b1100;
        state.x158 = 0b1010;
        new BitsliceRound(state).permute(null, null);
        assertEquals(0b1100, state.x144);
        assertEquals(0b1010, state.x158);
        // "x28 ends as x144 & ~x158 and x44 as x158 & ~x144."
        assertEquals(0b0100, state.x28);
        assertEquals(0b0010, state.x44);
    }

    @Test
    public void transformEndsWithAndNotInSlice129() {
        // slice129 = slice18 ^ (slice53 & slice18) in the last lines, which the comment on the
        // same shape reduces to slice18 & ~slice53 (0b1100 and 0b1010 give 0b0100). slice18 is
        // last written as slice136 & ~slice56, so it is fed through slice136.
        BitsliceState state = new BitsliceState();
        state.slice136 = 0b1100;
        state.slice53 = 0b1010;
        new BitsliceTransform(state).permute(null, null);
        assertEquals(0b1100, state.slice18);
        assertEquals(0b1010, state.slice53);
        assertEquals(0b0100, state.slice129);
    }

    @Test
    public void processorFoldsW29IntoW127() {
        // "w127 becomes w7 ^ w37 ^ w29. For w7=1, w37=0, w29=1 the result is 0." That lane is
        // bit 0; bit 1 adds w7=1, w37=0, w29=0, which gives 1.
        BitsliceState state = new BitsliceState();
        state.w7 = 0b11;
        state.w37 = 0b00;
        state.w29 = 0b01;
        new BlockProcessor(state).permute(null, null);
        assertEquals(0b11, state.w7);
        assertEquals(0b00, state.w37);
        assertEquals(0b01, state.w29);
        assertEquals(0b10, state.w127);
    }

    @Test
    public void permutationClosesWithS39AndS31() {
        // "s123 and s125 both receive s39 & ~s31, and s118 and s48 both receive s39 & s31."
        BitsliceState state = new BitsliceState();
        state.s39 = 0b1100;
        state.s31 = 0b1010;
        new StatePermutation(state).permute(null, null);
        assertEquals(0b1100, state.s39);
        assertEquals(0b1010, state.s31);
        assertEquals(0b0100, state.s123);
        assertEquals(0b0100, state.s125);
        assertEquals(0b1000, state.s118);
        assertEquals(0b1000, state.s48);
    }
}
