package com.garretro.hm.hmyouzhu.ui.newbyseven;

/**
 * A plain holder of a count, a title and an amount, with no logic.
 */
public class RecordInfo {
  public int count;
  public String title;
  public double amount;
}
