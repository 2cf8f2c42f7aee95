package app.ui.callbacks;

/** Holds a double value initialised to -1. */
public class DefaultDoubleHolder {
  /**
   * Starts at -1, not the default 0, until assigned.
   */
  public double value = -1d;
}
