/*
 * Holds integer id constants.
 */
package app.res.ids;

public final class AttrIds {

  /**
   * Set in the static block, so unlike the others it is not a compile-time constant and is not
   * inlined into callers.
   */
  public static final int srl_tag;

  public static final int FixedBehind = 2131230728;
  public static final int FixedFront = 2131230729;
  public static final int MatchLayout = 2131230734;
  public static final int Scale = 2131230740;
  public static final int Translate = 2131230748;

  static {
    srl_tag = 2131231812;
  }
}
