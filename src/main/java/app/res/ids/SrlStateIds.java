/*
 * Two integer ids; srl_content_empty is set in the static block, so it is not a compile-time
 * constant.
 */
package app.res.ids;

public final class SrlStateIds {

  public static final int srl_component_falsify = 2131689644;

  public static final int srl_content_empty;

  static {
    srl_content_empty = 2131689645;
  }
}
