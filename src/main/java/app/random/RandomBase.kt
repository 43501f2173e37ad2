package app.random

import java.io.Serializable

abstract class RandomBase {
    /**
     * Returns a random Int made of [bitCount] random bits.
     * */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random Int number.
     */
    open fun nextInt(): Int = nextBits(32);

    /**
     * Returns a random Int number in the specified range.
     *
     * @param until upper bound for the generated number. Must be positive.
     * @return a random Int number in _[0, until)_ interval.
     * */
    open fun nextInt(until: Int): Int = nextInt(0, until)

    /**
     * Returns a random Int number in the specified range.
     *
     * @param from lower bound for the interval from which random numbers are picked.
     * @param until upper bound for the interval from which random numbers are picked.
     * @return a random Int number in _[from, until)_ interval, in other words, inclusive on the start and exclusive on the end of the interval.
     * @throws IllegalArgumentException when _from_ is greater than or equal to _until_.
     * */
    open fun nextInt(from: Int, until: Int): Int {
      fun checkRangeBounds(from: Int, until: Int) {
        if (until <= from) {
          throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }
      }

        // Checked before the subtraction, so an empty range throws rather than wrapping around.
        checkRangeBounds(from, until)

        val rangeSize = until - from
        // A positive size fits in Int. MIN_VALUE is exactly 2^31 wrapped, e.g. from =
        // Int.MIN_VALUE, until = 0, and is handled as a power of two.
        if (rangeSize > 0 || rangeSize == Int.MIN_VALUE) {
            // x and -x keeps only the lowest set bit, so equality means one bit is set. Example:
            // size 8 has 28 leading zeros, so 3 bits give [0, 8).
            return if (-rangeSize and rangeSize == rangeSize) {
                nextBits(31 - Integer.numberOfLeadingZeros(rangeSize)) + from
            } else {
                var rnd: Int
                do {
                    // Drops the sign bit, leaving a value in [0, 2^31).
                    val bits = nextInt().ushr(1)
                    rnd = bits % rangeSize
                } while (bits - rnd + (rangeSize - 1) < 0)
                rnd + from
            }
        }
        // The size overflowed, so the range is wider than Int.MAX_VALUE. Full Ints are drawn and
        // over half of them fall inside.
        while (true) {
          val rnd = nextInt()
          if (from <= rnd && rnd < until) return rnd
        }
    }

    companion object : RandomBase(), Serializable {
        val Default: RandomBase = object : RandomBase() { override fun nextBits(bitCount: Int): Int = kotlin.random.Random.nextBits(bitCount) }
        override fun nextBits(bitCount: Int): Int = Default.nextBits(bitCount)
        override fun nextInt(): Int = Default.nextInt()
        override fun nextInt(until: Int): Int = Default.nextInt(until)
        override fun nextInt(from: Int, until: Int): Int = Default.nextInt(from, until)
    }
}
