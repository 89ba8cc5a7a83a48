/*
 * Table indexed by FlowType ordinal that gives NORMAL case 1 and STEP_UP case 2 for a switch; any
 * other constant stays 0.
 */
package app.core;

import kotlin.Metadata;

/**
 * Switch mapping for {@link FlowType} values.
 */
@Metadata(
   bv = {1, 0, 3},
   k = 3,
   mv = {1, 1, 15}
)
public final class TransitionTypeMapping {
  public static final int[] $EnumSwitchMapping$0 = new int[FlowType.values().length];

  static {
    $EnumSwitchMapping$0[FlowType.NORMAL.ordinal()] = 1;
    $EnumSwitchMapping$0[FlowType.STEP_UP.ordinal()] = 2;
  }
}
