/*
 * Integer helpers for stepped sequences: mod keeps remainders non-negative, and
 * getProgressionLastElement uses it to pull an end bound back to the last value the sequence
 * actually reaches.
 */
package mathutil;

public abstract class MathUtils {
       public static final int modularDifference(int start, int end, int step) {
          return mod(mod(start, step) - mod(end, step), step);
       }

       /**
        * E.g. start 0, end 10, step 3 gives 9; step -3 from 10 down to 0 gives 1; step 0 throws.
        */
       public static final int getProgressionLastElement(int start, int end, int step) {
          if(step > 0) {
             if(start < end) {
                end -= modularDifference(end, start, step);
             }
          } else {
             if(step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
             }

             if(start > end) {
                end += modularDifference(start, end, -step);
             }
          }

          return end;
       }

       public static final int mod(int a, int b) {
          int mod = a % b;
          return mod >= 0?mod:mod + b;
       }
    }
