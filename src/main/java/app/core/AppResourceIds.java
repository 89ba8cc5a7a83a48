/*
 * Holds int identifier constants in nested holder classes, one per kind of item named by the
 * class, and none of these classes can be instantiated. StyleableIds pairs each int array with
 * index constants that address its slots, while the other holders give one standalone value per
 * field. Every int field is a static final compile-time constant, so Java copies its value into
 * each class that reads it; after a value changes, every class that uses it must be recompiled to
 * see the new number.
 */
package app.core;

public final class AppResourceIds {
  /**
   * The private constructor, repeated in each nested holder, blocks instances, so members are
   * reached only through the class names.
   */
  private AppResourceIds() {
  }

  /**
   * Each ARRAY_n is followed by index constants that number its slots from 0 upward in declaration
   * order, so ARRAY_n[ID_k] reads the slot that index names. The ID_ suffixes continue from one
   * array to the next instead of restarting (ID_1 to ID_42 across seven arrays), so an index
   * belongs only to the array just above it.
   */
  public static final class StyleableIds {
    /**
     * Each array here lists its values in ascending order. The last entry of this one, 2130968618,
     * is the same value as AttrIds.ID_10.
     */
    public static final int[] ARRAY_1 = new int[]{16843173, 16843551, 2130968618};
    /**
     * Indices 0, 1 and 2 cover all three slots of ARRAY_1; any index past the end would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int ID_1 = 0;
    public static final int ID_2 = 1;
    public static final int ID_3 = 2;
    /**
     * Both entries of ARRAY_2 reappear in AttrIds, as ID_7 and ID_21.
     */
    public static final int[] ARRAY_2 = new int[]{2130968939, 2130969335};
    public static final int ID_4 = 0;
    public static final int ID_5 = 1;
    /**
     * Worked example: ARRAY_3[ID_10] is ARRAY_3[4], which is 2130969001, the same value as
     * AttrIds.ID_2. ID_6 through ID_12 map to indices 0 through 6.
     */
    public static final int[] ARRAY_3 = new int[]{16842931, 2130968952, 2130968953, 2130968954, 2130969001, 2130969014, 2130969015};
    public static final int ID_6 = 0;
    public static final int ID_7 = 1;
    public static final int ID_8 = 2;
    public static final int ID_9 = 3;
    public static final int ID_10 = 4;
    public static final int ID_11 = 5;
    public static final int ID_12 = 6;
    /**
     * The six values are consecutive, and each also appears in AttrIds: in slot order they are
     * ID_14, ID_11, ID_4, ID_20, ID_1 and ID_3.
     */
    public static final int[] ARRAY_4 = new int[]{2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873};
    public static final int ID_13 = 0;
    public static final int ID_14 = 1;
    public static final int ID_15 = 2;
    public static final int ID_16 = 3;
    public static final int ID_17 = 4;
    public static final int ID_18 = 5;
    /**
     * The first five entries lie in a lower numeric range than the last five, and ID_24 through
     * ID_28 index that second group.
     */
    public static final int[] ARRAY_5 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968865, 2130968874, 2130968875, 2130968876, 2130969453};
    public static final int ID_19 = 0;
    public static final int ID_20 = 1;
    public static final int ID_21 = 2;
    public static final int ID_22 = 3;
    public static final int ID_23 = 4;
    public static final int ID_24 = 5;
    public static final int ID_25 = 6;
    public static final int ID_26 = 7;
    public static final int ID_27 = 8;
    public static final int ID_28 = 9;
    /**
     * This is the largest array, with twelve entries indexed by ID_29 through ID_40, and none of
     * its values appears in AttrIds.
     */
    public static final int[] ARRAY_6 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int ID_29 = 0;
    public static final int ID_30 = 1;
    public static final int ID_31 = 2;
    public static final int ID_32 = 3;
    public static final int ID_33 = 4;
    public static final int ID_34 = 5;
    public static final int ID_35 = 6;
    public static final int ID_36 = 7;
    public static final int ID_37 = 8;
    public static final int ID_38 = 9;
    public static final int ID_39 = 10;
    public static final int ID_40 = 11;
    /**
     * Its first value is also the first value of ARRAY_1, so one value can belong to several
     * arrays while each array keeps its own indices.
     */
    public static final int[] ARRAY_7 = new int[]{16843173, 16844052};
    public static final int ID_41 = 0;
    public static final int ID_42 = 1;

    private StyleableIds() {
    }
  }

  /**
   * Standalone constants. Here and in the holders below, the numeric order of the values does not
   * follow the ID_ numbering, so no code should rely on one ID being larger than another.
   */
  public static final class StringIds {
    public static final int ID_1 = 2131952983;
    public static final int ID_2 = 2131952982;
    public static final int ID_3 = 2131952785;
    public static final int ID_4 = 2131952778;
    public static final int ID_5 = 2131952777;
    public static final int ID_6 = 2131952780;
    public static final int ID_7 = 2131952783;
    public static final int ID_8 = 2131953671;

    private StringIds() {
    }
  }

  public static final class StyleIds {
    public static final int ID_1 = 2131886886;

    private StyleIds() {
    }
  }

  public static final class LayoutIds {
    public static final int ID_1 = 2131558715;
    public static final int ID_2 = 2131558702;
    public static final int ID_3 = 2131558710;
    public static final int ID_4 = 2131558701;
    public static final int ID_5 = 2131558709;
    public static final int ID_6 = 2131558714;

    private LayoutIds() {
    }
  }

  public static final class AuxIds {
    public static final int ID_1 = 2131427346;

    private AuxIds() {
    }
  }

  /**
   * With 35 constants this is the largest holder. Values must be taken by exact field, because
   * neighbouring names are not numerically close: ID_1 and ID_2 differ by 668.
   */
  public static final class ViewIds {
    public static final int ID_1 = 2131361991;
    public static final int ID_2 = 2131362659;
    public static final int ID_3 = 2131361987;
    public static final int ID_4 = 2131362666;
    public static final int ID_5 = 2131362266;
    public static final int ID_6 = 2131362668;
    public static final int ID_7 = 2131362864;
    public static final int ID_8 = 2131362856;
    public static final int ID_9 = 2131362667;
    public static final int ID_10 = 2131363056;
    public static final int ID_11 = 2131361905;
    public static final int ID_12 = 2131363013;
    public static final int ID_13 = 2131363055;
    public static final int ID_14 = 2131362361;
    public static final int ID_15 = 2131363057;
    public static final int ID_16 = 2131361879;
    public static final int ID_17 = 2131362865;
    public static final int ID_18 = 2131363073;
    public static final int ID_19 = 2131362440;
    public static final int ID_20 = 2131363085;
    public static final int ID_21 = 2131363087;
    public static final int ID_22 = 2131363101;
    public static final int ID_23 = 2131361871;
    public static final int ID_24 = 2131363074;
    public static final int ID_25 = 2131361904;
    public static final int ID_26 = 2131362423;
    public static final int ID_27 = 2131362450;
    public static final int ID_28 = 2131361885;
    public static final int ID_29 = 2131362424;
    public static final int ID_30 = 2131362545;
    public static final int ID_31 = 2131362537;
    public static final int ID_32 = 2131361946;
    public static final int ID_33 = 2131362660;
    public static final int ID_34 = 2131362111;
    public static final int ID_35 = 2131362546;

    private ViewIds() {
    }
  }

  /**
   * The twelve values fall between 2131231099 and 2131231111, but not in name order.
   */
  public static final class DrawableIds {
    public static final int ID_1 = 2131231107;
    public static final int ID_2 = 2131231104;
    public static final int ID_3 = 2131231105;
    public static final int ID_4 = 2131231103;
    public static final int ID_5 = 2131231101;
    public static final int ID_6 = 2131231099;
    public static final int ID_7 = 2131231100;
    public static final int ID_8 = 2131231109;
    public static final int ID_9 = 2131231102;
    public static final int ID_10 = 2131231111;
    public static final int ID_11 = 2131231108;
    public static final int ID_12 = 2131231106;

    private DrawableIds() {
    }
  }

  /**
   * The values fall in two bands, 2131165302 to 2131165308 (seven values) and 2131165498 to
   * 2131165512 (fifteen values), mixed together across the ID_ numbering.
   */
  public static final class DimenIds {
    public static final int ID_1 = 2131165307;
    public static final int ID_2 = 2131165509;
    public static final int ID_3 = 2131165500;
    public static final int ID_4 = 2131165511;
    public static final int ID_5 = 2131165308;
    public static final int ID_6 = 2131165512;
    public static final int ID_7 = 2131165305;
    public static final int ID_8 = 2131165504;
    public static final int ID_9 = 2131165306;
    public static final int ID_10 = 2131165503;
    public static final int ID_11 = 2131165304;
    public static final int ID_12 = 2131165303;
    public static final int ID_13 = 2131165505;
    public static final int ID_14 = 2131165501;
    public static final int ID_15 = 2131165302;
    public static final int ID_16 = 2131165502;
    public static final int ID_17 = 2131165508;
    public static final int ID_18 = 2131165506;
    public static final int ID_19 = 2131165498;
    public static final int ID_20 = 2131165510;
    public static final int ID_21 = 2131165499;
    public static final int ID_22 = 2131165507;

    private DimenIds() {
    }
  }

  public static final class ColorIds {
    public static final int ID_1 = 2131100042;
    public static final int ID_2 = 2131099863;
    public static final int ID_3 = 2131099887;
    public static final int ID_4 = 2131099862;

    private ColorIds() {
    }
  }

  /**
   * Every value here except ID_6 is also an entry of one StyleableIds array, so a change to one of
   * them must be matched in that array or the two holders disagree.
   */
  public static final class AttrIds {
    public static final int ID_1 = 2130968872;
    public static final int ID_2 = 2130969001;
    public static final int ID_3 = 2130968873;
    public static final int ID_4 = 2130968870;
    public static final int ID_5 = 2130969453;
    public static final int ID_6 = 2130968773;
    public static final int ID_7 = 2130968939;
    public static final int ID_8 = 2130968865;
    public static final int ID_9 = 2130968875;
    public static final int ID_10 = 2130968618;
    public static final int ID_11 = 2130968869;
    public static final int ID_12 = 2130968953;
    public static final int ID_13 = 2130968952;
    public static final int ID_14 = 2130968868;
    public static final int ID_15 = 2130968876;
    public static final int ID_16 = 2130969014;
    public static final int ID_17 = 2130968954;
    public static final int ID_18 = 2130968874;
    public static final int ID_19 = 2130969015;
    public static final int ID_20 = 2130968871;
    public static final int ID_21 = 2130969335;

    private AttrIds() {
    }
  }
}
