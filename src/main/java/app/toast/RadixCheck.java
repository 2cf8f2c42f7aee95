/*
 * Returns a radix unchanged if it lies in 2..36 inclusive, else throws IllegalArgumentException
 * naming the value and range.
 */
package app.toast;

public final class RadixCheck {
  public static int checkRadix(int radix) {
    if (!(2 <= radix && radix < 37)) {
      throw new IllegalArgumentException(android.support.v4.media.TextHelpers.builderWithNumber("radix ", radix,
          " was not in valid range ").append(new kotlin.ranges.IntRange(2, 36)).toString());
    }
    return radix;
  }
}
