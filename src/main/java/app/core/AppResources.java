/*
 * Holds Android resource identifiers as static int fields, sorted by kind into nested holder
 * classes that nothing instantiates. The numbered holders carry literal ids. Styleable pairs 34
 * strictly ascending arrays of attribute ids with 373 small ints whose values, 0 to 120, fit the
 * positions of those arrays. The named holders at the end copy their values from fields of R,
 * which, since this file imports nothing and declares no nested R, resolves to the type named R in
 * package app.core. No methods exist and nothing changes after class initialisation, so readers
 * need no call order, and all of them share each array instance.
 */
package app.core;

/**
 * Final, with a private constructor and only static nested classes as members, so it serves purely
 * as a namespace. Callers reach a value as AppResources.Holder.FIELD. Each holder is initialised
 * on its own, the first time one of its fields that is not a compile-time constant is read.
 */
public final class AppResources {

    /**
     * Empty and private, so other classes cannot create an instance of the outer class; nothing
     * inside the class calls it either.
     */
    private AppResources() {
    }

    /**
     * Keeps 34 id arrays and 373 int fields together. The final modifier fixes which array each
     * ATTRS field refers to, but not the elements inside it. Every reader gets the same instance,
     * so a write to an element would be visible to every later reader of that field.
     */
    public static final class Styleable {

        /**
         * Holds 29 ids in strictly ascending order, so no id repeats within it, and valid
         * positions run from 0 to 28. Adding an id anywhere but the end moves each later entry up
         * one place. Any position number chosen against the old layout would then pick a different
         * id.
         */
        public static final int[] ATTRS_1 = {2130968633, 2130968634, 2130968635, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968808, 2130968817, 2130968818, 2130968833, 2130968882, 2130968887, 2130968896, 2130968897, 2130968900, 2130968912, 2130968932, 2130969044, 2130969063, 2130969086, 2130969101, 2130969102, 2130969342, 2130969345, 2130969417, 2130969428};

        /**
         * One id, so 0 is its only valid position. The same id opens ATTRS_19, where it also sits
         * at position 0.
         */
        public static final int[] ATTRS_2 = {16842931};

        /**
         * One id, found in no other array of this holder. A read at any position other than 0
         * throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] ATTRS_3 = {16843071};

        /**
         * Six ids, five of which also appear in ATTRS_1 at other positions. For example,
         * 2130968882 is at position 3 here and at position 13 there, so a position taken from one
         * array cannot be reused for the other. Of the two arrays, only this one holds 2130968734.
         */
        public static final int[] ATTRS_4 = {2130968633, 2130968634, 2130968734, 2130968882, 2130969345, 2130969428};

        /**
         * Two ids, both named in AttrRes2: 2130968841 at position 0 is AttrRes2.ATTR_199, and
         * 2130968913 at position 1 is AttrRes2.ATTR_1. The AttrRes2 numbering therefore says
         * nothing about where an id sits here.
         */
        public static final int[] ATTRS_5 = {2130968841, 2130968913};

        /**
         * Eight ids, at positions 0 to 7. The first entry, 16842994, is also position 1 of
         * ATTRS_34. Of the seven later entries, 2130968674 is the only one that AttrRes2 does not
         * name; 2130968675, for instance, is AttrRes2.ATTR_12.
         */
        public static final int[] ATTRS_6 = {16842994, 2130968674, 2130968675, 2130969034, 2130969035, 2130969060, 2130969311, 2130969316};

        /**
         * Four ids. The last three are AttrRes2.ATTR_106, ATTR_172 and ATTR_181, in ascending
         * order. The first comes from the smaller range of values, none of which AttrRes2 holds.
         */
        public static final int[] ATTRS_7 = {16843033, 2130969328, 2130969415, 2130969416};

        /**
         * Four ids. The first, 16843074, is also position 2 of ATTRS_29. The other three are
         * AttrRes2.ATTR_170, ATTR_173 and ATTR_154, so the largest id here carries the smallest
         * AttrRes2 number.
         */
        public static final int[] ATTRS_8 = {16843074, 2130969411, 2130969412, 2130969413};

        /**
         * Seven ids, all from the smaller range, so AttrRes2 names none of them. The first entry,
         * 16842804, also opens ATTRS_10.
         */
        public static final int[] ATTRS_9 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

        /**
         * Eleven ids, at positions 0 to 10. The first entry is shared with ATTRS_9. The last two,
         * 2130968866 and 2130969377, also close ATTRS_30, but there they sit at positions 11 and
         * 12 instead of 9 and 10.
         */
        public static final int[] ATTRS_10 = {16842804, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968861, 2130968866, 2130968944, 2130969030, 2130969377};

        /**
         * Holds 121 ids at positions 0 to 120, by far the longest array here; the next longest
         * hold 29. It is therefore the only array that a value of 29 or more can index. The int
         * fields below reach exactly 120, its last position, in ATTR_202. Its second entry,
         * 16842926, also opens ATTRS_23.
         */
        public static final int[] ATTRS_11 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968627, 2130968651, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968677, 2130968678, 2130968697, 2130968702, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968751, 2130968772, 2130968814, 2130968815, 2130968816, 2130968822, 2130968824, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968896, 2130968911, 2130969032, 2130969033, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969075, 2130969076, 2130969077, 2130969085, 2130969087, 2130969106, 2130969107, 2130969108, 2130969109, 2130969286, 2130969300, 2130969301, 2130969302, 2130969324, 2130969325, 2130969349, 2130969388, 2130969389, 2130969390, 2130969391, 2130969393, 2130969394, 2130969395, 2130969396, 2130969399, 2130969400, 2130969430, 2130969431, 2130969432, 2130969433, 2130969470, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481};

        /**
         * One id, named AttrRes2.ATTR_104; 0 is its only valid position.
         */
        public static final int[] ATTRS_12 = {2130968617};

        /**
         * Three ids: two from the smaller range, then 2130968618, which AttrRes2 names ATTR_114.
         */
        public static final int[] ATTRS_13 = {16843173, 16843551, 2130968618};

        /**
         * Three ids. The last two, at positions 1 and 2, are AttrRes2.ATTR_25 and ATTR_28.
         */
        public static final int[] ATTRS_14 = {16843015, 2130968679, 2130968680};

        /**
         * Eight ids, at positions 0 to 7. The first two, 2130968624 and 2130968625, are
         * AttrRes2.ATTR_156 and ATTR_168.
         */
        public static final int[] ATTRS_15 = {2130968624, 2130968625, 2130968639, 2130968739, 2130968826, 2130968878, 2130969323, 2130969407};

        /**
         * Six consecutive ids, 2130968868 to 2130968873. AttrRes2 names them ATTR_201, ATTR_197,
         * ATTR_229, ATTR_231, ATTR_230 and ATTR_232, in that order. This is a worked case of the
         * field numbers there not tracking id order.
         */
        public static final int[] ATTRS_16 = {2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873};

        /**
         * Ten ids: five from the smaller range, then five larger ones. Three of the larger ones,
         * 2130968865, 2130968874 and 2130968876, are AttrRes2.ATTR_226, ATTR_228 and ATTR_238. The
         * other two, 2130968875 and 2130969453, have no AttrRes2 field, so not every array entry
         * has a named counterpart.
         */
        public static final int[] ATTRS_17 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968865, 2130968874, 2130968875, 2130968876, 2130969453};

        /**
         * Nine ids. The first, 16842927, also opens ATTRS_31. The entry 2130968818, which is
         * AttrRes2.ATTR_161, also sits at position 11 of ATTRS_1.
         */
        public static final int[] ATTRS_18 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968818, 2130968823, 2130969057, 2130969308};

        /**
         * Four ids; the first is the only entry of ATTRS_2.
         */
        public static final int[] ATTRS_19 = {16842931, 16842996, 16842997, 16843137};

        /**
         * Two consecutive ids, neither of which appears in another array here.
         */
        public static final int[] ATTRS_20 = {16843436, 16843437};

        /**
         * Six ids. The first five also appear in ATTRS_22, but the last, 16843232, does not:
         * ATTRS_22 skips from 16843231 to 16843233.
         */
        public static final int[] ATTRS_21 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

        /**
         * Holds 23 ids, at positions 0 to 22: thirteen from the smaller range, then ten larger
         * ones. Only ATTRS_1, ATTRS_11 and ATTRS_31 are longer, so position 22 is valid in just
         * those three arrays and this one.
         */
        public static final int[] ATTRS_22 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608, 2130968619, 2130968758, 2130968906, 2130968907, 2130969065, 2130969304, 2130969434};

        /**
         * Nine ids. The first is also the second entry of ATTRS_11. The last two, 2130969089 and
         * 2130969340, are AttrRes2.ATTR_68 and ATTR_108.
         */
        public static final int[] ATTRS_23 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969089, 2130969340};

        /**
         * Three ids. The first is also position 1 of ATTRS_28, and the last, 2130969069, is
         * AttrRes2.ATTR_48.
         */
        public static final int[] ATTRS_24 = {16843126, 16843465, 2130969069};

        /**
         * One id, named AttrRes2.ATTR_102.
         */
        public static final int[] ATTRS_25 = {2130969330};

        /**
         * Two ids: AttrRes2.ATTR_45 at position 0 and AttrRes2.ATTR_57 at position 1.
         */
        public static final int[] ATTRS_26 = {2130969070, 2130969073};

        /**
         * Holds 17 ids, at positions 0 to 16: four from the smaller range and thirteen larger
         * ones. The first entry, 16842970, is also position 1 of ATTRS_32.
         */
        public static final int[] ATTRS_27 = {16842970, 16843039, 16843296, 16843364, 2130968727, 2130968754, 2130968811, 2130968879, 2130968908, 2130968949, 2130969103, 2130969104, 2130969284, 2130969285, 2130969341, 2130969346, 2130969471};

        /**
         * Five ids. The last, 2130969086 (AttrRes2.ATTR_67), also appears in ATTRS_1 and ATTRS_31.
         * It does not appear in ATTRS_11, which holds 2130969085 and 2130969087 on either side of
         * it.
         */
        public static final int[] ATTRS_28 = {16842930, 16843126, 16843131, 16843362, 2130969086};

        /**
         * Holds 14 ids, at positions 0 to 13: three from the smaller range, then eleven larger
         * ones, every one of which AttrRes2 names.
         */
        public static final int[] ATTRS_29 = {16843044, 16843045, 16843074, 2130969310, 2130969326, 2130969347, 2130969348, 2130969350, 2130969408, 2130969409, 2130969410, 2130969437, 2130969438, 2130969439};

        /**
         * Holds 13 ids: eleven from the smaller range, then 2130968866 and 2130969377, which are
         * AttrRes2.ATTR_200 and ATTR_127. Those last two also close ATTRS_10.
         */
        public static final int[] ATTRS_30 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968866, 2130969377};

        /**
         * Holds 29 ids, like ATTRS_1. The two arrays share a run of six, 2130968760 to 2130968765,
         * which sits at positions 5 to 10 here but at 3 to 8 in ATTRS_1.
         */
        public static final int[] ATTRS_31 = {16842927, 16843072, 2130968673, 2130968735, 2130968736, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130969044, 2130969045, 2130969054, 2130969061, 2130969062, 2130969086, 2130969342, 2130969343, 2130969344, 2130969417, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427};

        /**
         * Five ids: two from the smaller range, then AttrRes2.ATTR_47, ATTR_61 and ATTR_152 in
         * ascending order.
         */
        public static final int[] ATTRS_32 = {16842752, 16842970, 2130969071, 2130969072, 2130969406};

        /**
         * Three ids. The last two are AttrRes2.ATTR_242 and ATTR_237.
         */
        public static final int[] ATTRS_33 = {16842964, 2130968636, 2130968637};

        /**
         * Three ids, all from the smaller range. The middle entry, 16842994, is also the first
         * entry of ATTRS_6.
         */
        public static final int[] ATTRS_34 = {16842960, 16842994, 16842995};

        /**
         * ATTR_1 to ATTR_373 each hold an int from 0 to 120. Read as a position, a value must be
         * below the length of the array it is used with, or the read throws
         * ArrayIndexOutOfBoundsException. The value 48 here is past the end of every array except
         * ATTRS_11, whose 121 entries are the only ones beyond position 28.
         */
        public static final int ATTR_1 = 48;
        public static final int ATTR_2 = 3;
        public static final int ATTR_3 = 52;
        public static final int ATTR_4 = 1;
        /**
         * ATTR_4 and ATTR_5 both hold 1, and many other fields here also share a value, so a value
         * alone cannot tell which field it came from. A switch could list only one of them as a
         * case label, because duplicate labels do not compile.
         */
        public static final int ATTR_5 = 1;
        public static final int ATTR_6 = 2;
        /**
         * The value 53, like 48 and every other value from 29 up, is a valid position only in
         * ATTRS_11.
         */
        public static final int ATTR_7 = 53;
        public static final int ATTR_8 = 4;
        public static final int ATTR_9 = 7;
        public static final int ATTR_10 = 55;
        public static final int ATTR_11 = 51;
        public static final int ATTR_12 = 54;
        public static final int ATTR_13 = 7;
        public static final int ATTR_14 = 5;
        public static final int ATTR_15 = 8;
        public static final int ATTR_16 = 6;
        public static final int ATTR_17 = 1;
        /**
         * Zero is a valid position in all 34 arrays, since none of them is empty.
         */
        public static final int ATTR_18 = 0;
        public static final int ATTR_19 = 12;
        public static final int ATTR_20 = 11;
        /**
         * The value 10 fits the eight arrays with at least 11 entries: ATTRS_1, 10, 11, 22, 27,
         * 29, 30 and 31. It is also the last position of ATTRS_10.
         */
        public static final int ATTR_21 = 10;
        public static final int ATTR_22 = 15;
        public static final int ATTR_23 = 9;
        public static final int ATTR_24 = 13;
        public static final int ATTR_25 = 15;
        /**
         * The value 16 is the last position of ATTRS_27. It is also valid in ATTRS_1, ATTRS_11,
         * ATTRS_22 and ATTRS_31, the only other arrays with at least 17 entries.
         */
        public static final int ATTR_26 = 16;
        public static final int ATTR_27 = 14;
        public static final int ATTR_28 = 0;
        public static final int ATTR_29 = 4;
        public static final int ATTR_30 = 1;
        public static final int ATTR_31 = 2;
        public static final int ATTR_32 = 5;
        public static final int ATTR_33 = 57;
        public static final int ATTR_34 = 59;
        public static final int ATTR_35 = 56;
        public static final int ATTR_36 = 3;
        public static final int ATTR_37 = 3;
        public static final int ATTR_38 = 2;
        public static final int ATTR_39 = 4;
        public static final int ATTR_40 = 2;
        public static final int ATTR_41 = 3;
        public static final int ATTR_42 = 1;
        public static final int ATTR_43 = 0;
        public static final int ATTR_44 = 6;
        public static final int ATTR_45 = 20;
        public static final int ATTR_46 = 2;
        public static final int ATTR_47 = 7;
        public static final int ATTR_48 = 9;
        public static final int ATTR_49 = 8;
        public static final int ATTR_50 = 5;
        public static final int ATTR_51 = 12;
        public static final int ATTR_52 = 11;
        public static final int ATTR_53 = 13;
        public static final int ATTR_54 = 10;
        public static final int ATTR_55 = 4;
        public static final int ATTR_56 = 0;
        public static final int ATTR_57 = 6;
        public static final int ATTR_58 = 58;
        public static final int ATTR_59 = 60;
        public static final int ATTR_60 = 61;
        public static final int ATTR_61 = 2;
        public static final int ATTR_62 = 1;
        public static final int ATTR_63 = 3;
        public static final int ATTR_64 = 8;
        public static final int ATTR_65 = 1;
        public static final int ATTR_66 = 4;
        public static final int ATTR_67 = 5;
        public static final int ATTR_68 = 7;
        /**
         * The value 23 needs an array of at least 24 entries. That rules out ATTRS_22, whose last
         * position is 22, and leaves ATTRS_1, ATTRS_11 and ATTRS_31.
         */
        public static final int ATTR_69 = 23;
        public static final int ATTR_70 = 5;
        public static final int ATTR_71 = 9;
        public static final int ATTR_72 = 6;
        public static final int ATTR_73 = 11;
        public static final int ATTR_74 = 12;
        public static final int ATTR_75 = 10;
        public static final int ATTR_76 = 0;
        public static final int ATTR_77 = 5;
        public static final int ATTR_78 = 2;
        /**
         * The value 22 is the last position of ATTRS_22, the shortest array it fits.
         */
        public static final int ATTR_79 = 22;
        public static final int ATTR_80 = 3;
        public static final int ATTR_81 = 1;
        public static final int ATTR_82 = 4;
        public static final int ATTR_83 = 62;
        public static final int ATTR_84 = 64;
        public static final int ATTR_85 = 3;
        public static final int ATTR_86 = 63;
        public static final int ATTR_87 = 21;
        public static final int ATTR_88 = 7;
        public static final int ATTR_89 = 9;
        public static final int ATTR_90 = 6;
        public static final int ATTR_91 = 65;
        public static final int ATTR_92 = 70;
        public static final int ATTR_93 = 67;
        public static final int ATTR_94 = 66;
        public static final int ATTR_95 = 8;
        public static final int ATTR_96 = 68;
        public static final int ATTR_97 = 10;
        public static final int ATTR_98 = 19;
        public static final int ATTR_99 = 14;
        public static final int ATTR_100 = 12;
        public static final int ATTR_101 = 11;
        public static final int ATTR_102 = 69;
        public static final int ATTR_103 = 72;
        public static final int ATTR_104 = 1;
        public static final int ATTR_105 = 75;
        public static final int ATTR_106 = 24;
        public static final int ATTR_107 = 13;
        public static final int ATTR_108 = 15;
        public static final int ATTR_109 = 17;
        public static final int ATTR_110 = 71;
        public static final int ATTR_111 = 74;
        public static final int ATTR_112 = 0;
        public static final int ATTR_113 = 73;
        public static final int ATTR_114 = 0;
        public static final int ATTR_115 = 19;
        public static final int ATTR_116 = 6;
        public static final int ATTR_117 = 2;
        public static final int ATTR_118 = 5;
        public static final int ATTR_119 = 77;
        public static final int ATTR_120 = 78;
        public static final int ATTR_121 = 80;
        public static final int ATTR_122 = 79;
        /**
         * The value 28 is the last position of both 29-entry arrays, ATTRS_1 and ATTRS_31. It is
         * the largest value that fits any array other than ATTRS_11.
         */
        public static final int ATTR_123 = 28;
        public static final int ATTR_124 = 27;
        public static final int ATTR_125 = 76;
        public static final int ATTR_126 = 16;
        public static final int ATTR_127 = 18;
        public static final int ATTR_128 = 20;
        public static final int ATTR_129 = 21;
        public static final int ATTR_130 = 22;
        public static final int ATTR_131 = 13;
        public static final int ATTR_132 = 26;
        public static final int ATTR_133 = 83;
        public static final int ATTR_134 = 81;
        public static final int ATTR_135 = 24;
        public static final int ATTR_136 = 25;
        public static final int ATTR_137 = 23;
        public static final int ATTR_138 = 0;
        public static final int ATTR_139 = 84;
        public static final int ATTR_140 = 28;
        public static final int ATTR_141 = 26;
        public static final int ATTR_142 = 85;
        public static final int ATTR_143 = 82;
        public static final int ATTR_144 = 90;
        public static final int ATTR_145 = 27;
        public static final int ATTR_146 = 86;
        public static final int ATTR_147 = 88;
        public static final int ATTR_148 = 3;
        public static final int ATTR_149 = 7;
        public static final int ATTR_150 = 4;
        public static final int ATTR_151 = 6;
        public static final int ATTR_152 = 87;
        public static final int ATTR_153 = 89;
        public static final int ATTR_154 = 91;
        public static final int ATTR_155 = 94;
        public static final int ATTR_156 = 25;
        public static final int ATTR_157 = 93;
        public static final int ATTR_158 = 2;
        public static final int ATTR_159 = 4;
        public static final int ATTR_160 = 1;
        public static final int ATTR_161 = 2;
        public static final int ATTR_162 = 10;
        public static final int ATTR_163 = 92;
        public static final int ATTR_164 = 95;
        public static final int ATTR_165 = 1;
        public static final int ATTR_166 = 0;
        public static final int ATTR_167 = 0;
        public static final int ATTR_168 = 96;
        public static final int ATTR_169 = 2;
        public static final int ATTR_170 = 100;
        public static final int ATTR_171 = 97;
        public static final int ATTR_172 = 99;
        public static final int ATTR_173 = 98;
        public static final int ATTR_174 = 0;
        public static final int ATTR_175 = 1;
        public static final int ATTR_176 = 104;
        public static final int ATTR_177 = 101;
        public static final int ATTR_178 = 3;
        public static final int ATTR_179 = 102;
        public static final int ATTR_180 = 0;
        public static final int ATTR_181 = 103;
        public static final int ATTR_182 = 105;
        public static final int ATTR_183 = 2;
        public static final int ATTR_184 = 110;
        public static final int ATTR_185 = 106;
        public static final int ATTR_186 = 1;
        public static final int ATTR_187 = 9;
        public static final int ATTR_188 = 107;
        public static final int ATTR_189 = 109;
        public static final int ATTR_190 = 108;
        public static final int ATTR_191 = 114;
        public static final int ATTR_192 = 1;
        public static final int ATTR_193 = 113;
        public static final int ATTR_194 = 111;
        public static final int ATTR_195 = 4;
        public static final int ATTR_196 = 2;
        public static final int ATTR_197 = 10;
        public static final int ATTR_198 = 115;
        public static final int ATTR_199 = 11;
        public static final int ATTR_200 = 112;
        public static final int ATTR_201 = 117;
        /**
         * The value 120 is the largest among these fields and the last position of ATTRS_11. One
         * more, 121, would be out of bounds for every array here.
         */
        public static final int ATTR_202 = 120;
        public static final int ATTR_203 = 118;
        public static final int ATTR_204 = 3;
        public static final int ATTR_205 = 119;
        public static final int ATTR_206 = 116;
        /**
         * After ATTR_206 the values drop back to small numbers that fit the shorter arrays;
         * ATTR_207, ATTR_208 and ATTR_210 all hold 0.
         */
        public static final int ATTR_207 = 0;
        public static final int ATTR_208 = 0;
        public static final int ATTR_209 = 1;
        public static final int ATTR_210 = 0;
        public static final int ATTR_211 = 9;
        public static final int ATTR_212 = 8;
        public static final int ATTR_213 = 0;
        public static final int ATTR_214 = 4;
        public static final int ATTR_215 = 0;
        public static final int ATTR_216 = 3;
        public static final int ATTR_217 = 2;
        public static final int ATTR_218 = 1;
        public static final int ATTR_219 = 5;
        public static final int ATTR_220 = 2;
        public static final int ATTR_221 = 2;
        public static final int ATTR_222 = 3;
        public static final int ATTR_223 = 1;
        public static final int ATTR_224 = 1;
        public static final int ATTR_225 = 7;
        public static final int ATTR_226 = 2;
        public static final int ATTR_227 = 8;
        public static final int ATTR_228 = 0;
        public static final int ATTR_229 = 3;
        public static final int ATTR_230 = 7;
        public static final int ATTR_231 = 0;
        public static final int ATTR_232 = 1;
        public static final int ATTR_233 = 5;
        public static final int ATTR_234 = 9;
        public static final int ATTR_235 = 6;
        public static final int ATTR_236 = 10;
        public static final int ATTR_237 = 14;
        public static final int ATTR_238 = 12;
        public static final int ATTR_239 = 18;
        public static final int ATTR_240 = 11;
        public static final int ATTR_241 = 12;
        public static final int ATTR_242 = 16;
        public static final int ATTR_243 = 15;
        public static final int ATTR_244 = 6;
        public static final int ATTR_245 = 4;
        public static final int ATTR_246 = 13;
        public static final int ATTR_247 = 5;
        public static final int ATTR_248 = 0;
        public static final int ATTR_249 = 3;
        public static final int ATTR_250 = 4;
        public static final int ATTR_251 = 17;
        public static final int ATTR_252 = 17;
        public static final int ATTR_253 = 18;
        public static final int ATTR_254 = 1;
        public static final int ATTR_255 = 2;
        public static final int ATTR_256 = 4;
        public static final int ATTR_257 = 2;
        public static final int ATTR_258 = 16;
        public static final int ATTR_259 = 0;
        public static final int ATTR_260 = 20;
        public static final int ATTR_261 = 19;
        public static final int ATTR_262 = 5;
        public static final int ATTR_263 = 23;
        public static final int ATTR_264 = 21;
        public static final int ATTR_265 = 22;
        public static final int ATTR_266 = 25;
        public static final int ATTR_267 = 1;
        public static final int ATTR_268 = 5;
        public static final int ATTR_269 = 24;
        public static final int ATTR_270 = 27;
        public static final int ATTR_271 = 8;
        public static final int ATTR_272 = 26;
        /**
         * ATTR_273 and ATTR_274, holding 29 and 30, are the first values since ATTR_206 that are
         * too large for ATTRS_1 and ATTRS_31. The fields in between hold values no higher than 27.
         */
        public static final int ATTR_273 = 29;
        public static final int ATTR_274 = 30;
        public static final int ATTR_275 = 3;
        public static final int ATTR_276 = 6;
        public static final int ATTR_277 = 4;
        public static final int ATTR_278 = 7;
        public static final int ATTR_279 = 3;
        public static final int ATTR_280 = 1;
        public static final int ATTR_281 = 0;
        public static final int ATTR_282 = 8;
        public static final int ATTR_283 = 14;
        public static final int ATTR_284 = 2;
        public static final int ATTR_285 = 1;
        public static final int ATTR_286 = 9;
        public static final int ATTR_287 = 4;
        public static final int ATTR_288 = 5;
        public static final int ATTR_289 = 3;
        public static final int ATTR_290 = 6;
        public static final int ATTR_291 = 2;
        public static final int ATTR_292 = 0;
        public static final int ATTR_293 = 7;
        public static final int ATTR_294 = 1;
        public static final int ATTR_295 = 8;
        public static final int ATTR_296 = 0;
        public static final int ATTR_297 = 0;
        public static final int ATTR_298 = 1;
        public static final int ATTR_299 = 2;
        /**
         * ATTR_300 holds 28 again, the last position of the two 29-entry arrays.
         */
        public static final int ATTR_300 = 28;
        public static final int ATTR_301 = 3;
        public static final int ATTR_302 = 4;
        public static final int ATTR_303 = 2;
        public static final int ATTR_304 = 0;
        /**
         * From ATTR_301 to ATTR_373 the values reach up to 50. Each one of 29 or more, such as 34
         * here, fits only ATTRS_11.
         */
        public static final int ATTR_305 = 34;
        public static final int ATTR_306 = 3;
        public static final int ATTR_307 = 1;
        public static final int ATTR_308 = 4;
        public static final int ATTR_309 = 32;
        public static final int ATTR_310 = 5;
        public static final int ATTR_311 = 31;
        public static final int ATTR_312 = 1;
        public static final int ATTR_313 = 33;
        public static final int ATTR_314 = 0;
        public static final int ATTR_315 = 35;
        public static final int ATTR_316 = 4;
        public static final int ATTR_317 = 5;
        public static final int ATTR_318 = 6;
        public static final int ATTR_319 = 5;
        public static final int ATTR_320 = 3;
        public static final int ATTR_321 = 2;
        public static final int ATTR_322 = 40;
        public static final int ATTR_323 = 7;
        public static final int ATTR_324 = 9;
        public static final int ATTR_325 = 36;
        public static final int ATTR_326 = 11;
        public static final int ATTR_327 = 38;
        public static final int ATTR_328 = 10;
        public static final int ATTR_329 = 8;
        public static final int ATTR_330 = 12;
        public static final int ATTR_331 = 14;
        public static final int ATTR_332 = 16;
        public static final int ATTR_333 = 6;
        public static final int ATTR_334 = 39;
        public static final int ATTR_335 = 15;
        public static final int ATTR_336 = 7;
        public static final int ATTR_337 = 13;
        public static final int ATTR_338 = 19;
        public static final int ATTR_339 = 37;
        public static final int ATTR_340 = 18;
        public static final int ATTR_341 = 17;
        public static final int ATTR_342 = 42;
        public static final int ATTR_343 = 21;
        public static final int ATTR_344 = 20;
        public static final int ATTR_345 = 1;
        public static final int ATTR_346 = 43;
        public static final int ATTR_347 = 2;
        public static final int ATTR_348 = 0;
        public static final int ATTR_349 = 22;
        public static final int ATTR_350 = 41;
        public static final int ATTR_351 = 0;
        public static final int ATTR_352 = 5;
        public static final int ATTR_353 = 7;
        public static final int ATTR_354 = 4;
        public static final int ATTR_355 = 45;
        public static final int ATTR_356 = 6;
        public static final int ATTR_357 = 3;
        public static final int ATTR_358 = 2;
        public static final int ATTR_359 = 8;
        public static final int ATTR_360 = 44;
        public static final int ATTR_361 = 0;
        /**
         * The value 50 is the largest from ATTR_301 onward.
         */
        public static final int ATTR_362 = 50;
        public static final int ATTR_363 = 1;
        public static final int ATTR_364 = 47;
        public static final int ATTR_365 = 2;
        public static final int ATTR_366 = 3;
        public static final int ATTR_367 = 0;
        public static final int ATTR_368 = 46;
        public static final int ATTR_369 = 0;
        public static final int ATTR_370 = 0;
        public static final int ATTR_371 = 1;
        public static final int ATTR_372 = 49;
        /**
         * The last of the int fields; its 0 fits every array, as ATTR_18 does.
         */
        public static final int ATTR_373 = 0;

        /**
         * Private, so the holder cannot be instantiated. Every numbered holder in this class ends
         * with the same kind of constructor.
         */
        private Styleable() {
        }
    }

    /**
     * Holds STRING_1 to STRING_345. Each field has a literal initialiser, which makes it a
     * compile-time constant that javac copies into every class that reads it. A changed value
     * reaches those classes only when they are recompiled too. The fields may also serve as switch
     * case labels.
     */
    public static final class StringRes2 {

        /**
         * The suffix follows declaration order, not value. STRING_1 is 2131951898 and STRING_2 is
         * 2131952953, while STRING_10, at 2131951635, is smaller than both, so sorting by name
         * does not sort by id.
         */
        public static final int STRING_1 = 2131951898;
        public static final int STRING_2 = 2131952953;
        public static final int STRING_3 = 2131951906;
        public static final int STRING_4 = 2131952955;
        public static final int STRING_5 = 2131951753;
        public static final int STRING_6 = 2131952957;
        public static final int STRING_7 = 2131952956;
        public static final int STRING_8 = 2131951904;
        public static final int STRING_9 = 2131952961;
        public static final int STRING_10 = 2131951635;
        public static final int STRING_11 = 2131951905;
        public static final int STRING_12 = 2131951902;
        public static final int STRING_13 = 2131951903;
        public static final int STRING_14 = 2131952959;
        public static final int STRING_15 = 2131952960;
        public static final int STRING_16 = 2131952962;
        public static final int STRING_17 = 2131952958;
        public static final int STRING_18 = 2131951828;
        public static final int STRING_19 = 2131951829;
        public static final int STRING_20 = 2131952965;
        public static final int STRING_21 = 2131952964;
        public static final int STRING_22 = 2131952966;
        public static final int STRING_23 = 2131951717;
        public static final int STRING_24 = 2131951826;
        public static final int STRING_25 = 2131952967;
        public static final int STRING_26 = 2131952963;
        public static final int STRING_27 = 2131952969;
        public static final int STRING_28 = 2131952971;
        public static final int STRING_29 = 2131952970;
        public static final int STRING_30 = 2131952972;
        public static final int STRING_31 = 2131952968;
        public static final int STRING_32 = 2131952976;
        public static final int STRING_33 = 2131952977;
        public static final int STRING_34 = 2131952975;
        public static final int STRING_35 = 2131952974;
        public static final int STRING_36 = 2131951632;
        public static final int STRING_37 = 2131951911;
        public static final int STRING_38 = 2131951907;
        public static final int STRING_39 = 2131951908;
        public static final int STRING_40 = 2131952973;
        public static final int STRING_41 = 2131952980;
        public static final int STRING_42 = 2131952979;
        public static final int STRING_43 = 2131952978;
        public static final int STRING_44 = 2131951825;
        public static final int STRING_45 = 2131951827;
        public static final int STRING_46 = 2131952981;
        public static final int STRING_47 = 2131952982;
        public static final int STRING_48 = 2131952985;
        public static final int STRING_49 = 2131951718;
        public static final int STRING_50 = 2131951785;
        /**
         * STRING_51, at 2131952987, is the largest value in this holder.
         */
        public static final int STRING_51 = 2131952987;
        public static final int STRING_52 = 2131952984;
        public static final int STRING_53 = 2131952983;
        public static final int STRING_54 = 2131952986;
        public static final int STRING_55 = 2131951636;
        public static final int STRING_56 = 2131951910;
        public static final int STRING_57 = 2131951909;
        public static final int STRING_58 = 2131951915;
        public static final int STRING_59 = 2131951784;
        public static final int STRING_60 = 2131951783;
        public static final int STRING_61 = 2131951722;
        public static final int STRING_62 = 2131951830;
        public static final int STRING_63 = 2131951719;
        public static final int STRING_64 = 2131951916;
        public static final int STRING_65 = 2131951912;
        public static final int STRING_66 = 2131951831;
        public static final int STRING_67 = 2131951914;
        public static final int STRING_68 = 2131951720;
        public static final int STRING_69 = 2131951913;
        public static final int STRING_70 = 2131951918;
        public static final int STRING_71 = 2131951786;
        public static final int STRING_72 = 2131951921;
        public static final int STRING_73 = 2131951917;
        public static final int STRING_74 = 2131951919;
        public static final int STRING_75 = 2131951721;
        public static final int STRING_76 = 2131951920;
        public static final int STRING_77 = 2131952678;
        public static final int STRING_78 = 2131951787;
        public static final int STRING_79 = 2131952671;
        public static final int STRING_80 = 2131951724;
        public static final int STRING_81 = 2131951923;
        public static final int STRING_82 = 2131951922;
        public static final int STRING_83 = 2131951788;
        public static final int STRING_84 = 2131951924;
        /**
         * STRING_85, at 2131951616, is the smallest value in this holder. Together with STRING_51
         * it bounds the span of 1371 that all 345 values fall within.
         */
        public static final int STRING_85 = 2131951616;
        public static final int STRING_86 = 2131951790;
        public static final int STRING_87 = 2131951789;
        public static final int STRING_88 = 2131951796;
        public static final int STRING_89 = 2131952686;
        public static final int STRING_90 = 2131952687;
        public static final int STRING_91 = 2131952684;
        public static final int STRING_92 = 2131952685;
        public static final int STRING_93 = 2131951723;
        public static final int STRING_94 = 2131951725;
        public static final int STRING_95 = 2131952679;
        public static final int STRING_96 = 2131951695;
        public static final int STRING_97 = 2131951727;
        public static final int STRING_98 = 2131952690;
        public static final int STRING_99 = 2131952688;
        public static final int STRING_100 = 2131952701;
        public static final int STRING_101 = 2131952689;
        public static final int STRING_102 = 2131952691;
        public static final int STRING_103 = 2131952708;
        public static final int STRING_104 = 2131952705;
        public static final int STRING_105 = 2131952702;
        public static final int STRING_106 = 2131951620;
        public static final int STRING_107 = 2131951793;
        public static final int STRING_108 = 2131951791;
        public static final int STRING_109 = 2131951792;
        public static final int STRING_110 = 2131952703;
        public static final int STRING_111 = 2131952704;
        public static final int STRING_112 = 2131952712;
        public static final int STRING_113 = 2131952713;
        public static final int STRING_114 = 2131951726;
        public static final int STRING_115 = 2131951732;
        public static final int STRING_116 = 2131952711;
        public static final int STRING_117 = 2131951710;
        public static final int STRING_118 = 2131951729;
        public static final int STRING_119 = 2131952710;
        public static final int STRING_120 = 2131952715;
        public static final int STRING_121 = 2131952714;
        public static final int STRING_122 = 2131952716;
        public static final int STRING_123 = 2131952730;
        public static final int STRING_124 = 2131952729;
        public static final int STRING_125 = 2131952717;
        public static final int STRING_126 = 2131951730;
        public static final int STRING_127 = 2131952734;
        public static final int STRING_128 = 2131952731;
        public static final int STRING_129 = 2131951794;
        public static final int STRING_130 = 2131952732;
        public static final int STRING_131 = 2131951728;
        public static final int STRING_132 = 2131952735;
        public static final int STRING_133 = 2131952733;
        public static final int STRING_134 = 2131951621;
        public static final int STRING_135 = 2131952736;
        public static final int STRING_136 = 2131952737;
        public static final int STRING_137 = 2131951731;
        public static final int STRING_138 = 2131951736;
        public static final int STRING_139 = 2131951795;
        public static final int STRING_140 = 2131952738;
        public static final int STRING_141 = 2131952739;
        public static final int STRING_142 = 2131952740;
        public static final int STRING_143 = 2131952745;
        public static final int STRING_144 = 2131951622;
        public static final int STRING_145 = 2131952743;
        public static final int STRING_146 = 2131952744;
        public static final int STRING_147 = 2131951735;
        public static final int STRING_148 = 2131951733;
        public static final int STRING_149 = 2131951846;
        public static final int STRING_150 = 2131952741;
        public static final int STRING_151 = 2131951711;
        public static final int STRING_152 = 2131952742;
        public static final int STRING_153 = 2131952750;
        public static final int STRING_154 = 2131952747;
        public static final int STRING_155 = 2131952746;
        public static final int STRING_156 = 2131951737;
        public static final int STRING_157 = 2131952748;
        public static final int STRING_158 = 2131952749;
        public static final int STRING_159 = 2131951850;
        public static final int STRING_160 = 2131952751;
        public static final int STRING_161 = 2131952752;
        public static final int STRING_162 = 2131952753;
        public static final int STRING_163 = 2131952755;
        public static final int STRING_164 = 2131951712;
        public static final int STRING_165 = 2131951848;
        public static final int STRING_166 = 2131951847;
        public static final int STRING_167 = 2131952754;
        public static final int STRING_168 = 2131951734;
        public static final int STRING_169 = 2131951851;
        public static final int STRING_170 = 2131952757;
        public static final int STRING_171 = 2131951852;
        public static final int STRING_172 = 2131952758;
        public static final int STRING_173 = 2131951738;
        public static final int STRING_174 = 2131952756;
        public static final int STRING_175 = 2131952759;
        public static final int STRING_176 = 2131951854;
        public static final int STRING_177 = 2131952760;
        public static final int STRING_178 = 2131951849;
        public static final int STRING_179 = 2131952761;
        public static final int STRING_180 = 2131952765;
        public static final int STRING_181 = 2131951853;
        public static final int STRING_182 = 2131952762;
        public static final int STRING_183 = 2131951860;
        public static final int STRING_184 = 2131952764;
        public static final int STRING_185 = 2131951857;
        public static final int STRING_186 = 2131952763;
        public static final int STRING_187 = 2131951617;
        public static final int STRING_188 = 2131952769;
        public static final int STRING_189 = 2131951742;
        public static final int STRING_190 = 2131951739;
        public static final int STRING_191 = 2131951741;
        public static final int STRING_192 = 2131951856;
        public static final int STRING_193 = 2131951864;
        public static final int STRING_194 = 2131951855;
        public static final int STRING_195 = 2131951865;
        public static final int STRING_196 = 2131951696;
        public static final int STRING_197 = 2131951715;
        public static final int STRING_198 = 2131951863;
        public static final int STRING_199 = 2131951866;
        public static final int STRING_200 = 2131951714;
        public static final int STRING_201 = 2131951861;
        public static final int STRING_202 = 2131951740;
        public static final int STRING_203 = 2131952770;
        public static final int STRING_204 = 2131952766;
        public static final int STRING_205 = 2131951862;
        public static final int STRING_206 = 2131952767;
        public static final int STRING_207 = 2131952768;
        public static final int STRING_208 = 2131952774;
        public static final int STRING_209 = 2131952773;
        public static final int STRING_210 = 2131951633;
        public static final int STRING_211 = 2131951716;
        public static final int STRING_212 = 2131951871;
        public static final int STRING_213 = 2131951870;
        public static final int STRING_214 = 2131952771;
        public static final int STRING_215 = 2131952775;
        public static final int STRING_216 = 2131952772;
        public static final int STRING_217 = 2131952776;
        public static final int STRING_218 = 2131951868;
        public static final int STRING_219 = 2131952783;
        public static final int STRING_220 = 2131952780;
        public static final int STRING_221 = 2131951867;
        public static final int STRING_222 = 2131951869;
        public static final int STRING_223 = 2131952777;
        public static final int STRING_224 = 2131951873;
        public static final int STRING_225 = 2131951872;
        public static final int STRING_226 = 2131951874;
        public static final int STRING_227 = 2131951875;
        public static final int STRING_228 = 2131952778;
        public static final int STRING_229 = 2131952822;
        public static final int STRING_230 = 2131951876;
        public static final int STRING_231 = 2131951885;
        public static final int STRING_232 = 2131951634;
        public static final int STRING_233 = 2131951877;
        public static final int STRING_234 = 2131951886;
        public static final int STRING_235 = 2131951879;
        public static final int STRING_236 = 2131952821;
        public static final int STRING_237 = 2131952785;
        public static final int STRING_238 = 2131952883;
        public static final int STRING_239 = 2131952820;
        public static final int STRING_240 = 2131951746;
        public static final int STRING_241 = 2131951743;
        public static final int STRING_242 = 2131952888;
        public static final int STRING_243 = 2131952884;
        public static final int STRING_244 = 2131952887;
        public static final int STRING_245 = 2131951713;
        public static final int STRING_246 = 2131951744;
        public static final int STRING_247 = 2131952885;
        public static final int STRING_248 = 2131952886;
        public static final int STRING_249 = 2131952826;
        public static final int STRING_250 = 2131952824;
        public static final int STRING_251 = 2131952889;
        public static final int STRING_252 = 2131952825;
        public static final int STRING_253 = 2131952827;
        public static final int STRING_254 = 2131952830;
        public static final int STRING_255 = 2131952828;
        public static final int STRING_256 = 2131952829;
        public static final int STRING_257 = 2131952832;
        public static final int STRING_258 = 2131952831;
        public static final int STRING_259 = 2131952836;
        public static final int STRING_260 = 2131951745;
        public static final int STRING_261 = 2131952837;
        public static final int STRING_262 = 2131952835;
        public static final int STRING_263 = 2131952833;
        public static final int STRING_264 = 2131951878;
        public static final int STRING_265 = 2131952834;
        public static final int STRING_266 = 2131951747;
        public static final int STRING_267 = 2131952842;
        public static final int STRING_268 = 2131952838;
        public static final int STRING_269 = 2131951882;
        public static final int STRING_270 = 2131952841;
        public static final int STRING_271 = 2131952840;
        public static final int STRING_272 = 2131952839;
        public static final int STRING_273 = 2131952912;
        public static final int STRING_274 = 2131951881;
        public static final int STRING_275 = 2131952910;
        public static final int STRING_276 = 2131951880;
        public static final int STRING_277 = 2131952844;
        public static final int STRING_278 = 2131951884;
        public static final int STRING_279 = 2131952843;
        public static final int STRING_280 = 2131952911;
        public static final int STRING_281 = 2131951883;
        public static final int STRING_282 = 2131952914;
        public static final int STRING_283 = 2131952916;
        public static final int STRING_284 = 2131952917;
        public static final int STRING_285 = 2131951752;
        public static final int STRING_286 = 2131952913;
        public static final int STRING_287 = 2131952915;
        public static final int STRING_288 = 2131951891;
        public static final int STRING_289 = 2131952927;
        public static final int STRING_290 = 2131952921;
        public static final int STRING_291 = 2131951889;
        public static final int STRING_292 = 2131952919;
        public static final int STRING_293 = 2131951888;
        public static final int STRING_294 = 2131952920;
        public static final int STRING_295 = 2131952918;
        public static final int STRING_296 = 2131952922;
        public static final int STRING_297 = 2131952925;
        public static final int STRING_298 = 2131952928;
        public static final int STRING_299 = 2131951750;
        public static final int STRING_300 = 2131951887;
        public static final int STRING_301 = 2131952923;
        public static final int STRING_302 = 2131951749;
        public static final int STRING_303 = 2131952924;
        public static final int STRING_304 = 2131952932;
        public static final int STRING_305 = 2131951890;
        public static final int STRING_306 = 2131952930;
        public static final int STRING_307 = 2131952929;
        public static final int STRING_308 = 2131951896;
        public static final int STRING_309 = 2131952931;
        public static final int STRING_310 = 2131951748;
        public static final int STRING_311 = 2131952926;
        public static final int STRING_312 = 2131952937;
        public static final int STRING_313 = 2131951895;
        public static final int STRING_314 = 2131952934;
        public static final int STRING_315 = 2131951751;
        public static final int STRING_316 = 2131952936;
        public static final int STRING_317 = 2131952935;
        public static final int STRING_318 = 2131951892;
        public static final int STRING_319 = 2131952933;
        public static final int STRING_320 = 2131952942;
        public static final int STRING_321 = 2131951782;
        public static final int STRING_322 = 2131952941;
        public static final int STRING_323 = 2131952938;
        public static final int STRING_324 = 2131951893;
        public static final int STRING_325 = 2131952939;
        public static final int STRING_326 = 2131952940;
        public static final int STRING_327 = 2131951754;
        public static final int STRING_328 = 2131952943;
        public static final int STRING_329 = 2131952945;
        public static final int STRING_330 = 2131951894;
        public static final int STRING_331 = 2131952946;
        public static final int STRING_332 = 2131951897;
        public static final int STRING_333 = 2131952944;
        public static final int STRING_334 = 2131951899;
        public static final int STRING_335 = 2131952947;
        public static final int STRING_336 = 2131951781;
        public static final int STRING_337 = 2131952952;
        public static final int STRING_338 = 2131952949;
        public static final int STRING_339 = 2131951901;
        public static final int STRING_340 = 2131952948;
        public static final int STRING_341 = 2131951780;
        public static final int STRING_342 = 2131952950;
        public static final int STRING_343 = 2131952951;
        public static final int STRING_344 = 2131951900;
        public static final int STRING_345 = 2131952954;

        private StringRes2() {
        }
    }

    /**
     * Holds STYLE_1 to STYLE_31, all literal compile-time constants like the strings. All but two
     * lie between 2131886081 (STYLE_24) and 2131886119 (STYLE_17). STYLE_10 and STYLE_20 sit
     * apart, at 2131886865 and 2131886886.
     */
    public static final class StyleRes2 {

        public static final int STYLE_1 = 2131886086;
        public static final int STYLE_2 = 2131886097;
        public static final int STYLE_3 = 2131886089;
        public static final int STYLE_4 = 2131886111;
        public static final int STYLE_5 = 2131886090;
        public static final int STYLE_6 = 2131886113;
        public static final int STYLE_7 = 2131886115;
        public static final int STYLE_8 = 2131886114;
        public static final int STYLE_9 = 2131886112;
        public static final int STYLE_10 = 2131886865;
        public static final int STYLE_11 = 2131886085;
        public static final int STYLE_12 = 2131886116;
        public static final int STYLE_13 = 2131886118;
        public static final int STYLE_14 = 2131886095;
        public static final int STYLE_15 = 2131886117;
        public static final int STYLE_16 = 2131886082;
        public static final int STYLE_17 = 2131886119;
        public static final int STYLE_18 = 2131886094;
        public static final int STYLE_19 = 2131886084;
        public static final int STYLE_20 = 2131886886;
        public static final int STYLE_21 = 2131886083;
        public static final int STYLE_22 = 2131886092;
        public static final int STYLE_23 = 2131886091;
        public static final int STYLE_24 = 2131886081;
        public static final int STYLE_25 = 2131886093;
        public static final int STYLE_26 = 2131886098;
        public static final int STYLE_27 = 2131886096;
        public static final int STYLE_28 = 2131886087;
        public static final int STYLE_29 = 2131886099;
        public static final int STYLE_30 = 2131886088;
        public static final int STYLE_31 = 2131886100;

        private StyleRes2() {
        }
    }

    /**
     * Holds LAYOUT_1 to LAYOUT_37. Every field except LAYOUT_15 is a compile-time constant.
     * LAYOUT_15 is a blank final that the static block below assigns.
     */
    public static final class LayoutRes2 {

        public static final int LAYOUT_1 = 2131558409;
        public static final int LAYOUT_2 = 2131558416;
        public static final int LAYOUT_3 = 2131558408;
        public static final int LAYOUT_4 = 2131558422;
        public static final int LAYOUT_5 = 2131558406;
        public static final int LAYOUT_6 = 2131558423;
        public static final int LAYOUT_7 = 2131558424;
        public static final int LAYOUT_8 = 2131558425;
        public static final int LAYOUT_9 = 2131558421;
        public static final int LAYOUT_10 = 2131558426;
        public static final int LAYOUT_11 = 2131558400;
        public static final int LAYOUT_12 = 2131558701;
        public static final int LAYOUT_13 = 2131558709;
        public static final int LAYOUT_14 = 2131558413;
        /**
         * Declared without a value, so it is not a constant expression. Other classes read it from
         * this holder at run time instead of inlining it, and that read triggers this holder's
         * initialisation. It also cannot serve as a switch case label.
         */
        public static final int LAYOUT_15;
        public static final int LAYOUT_16 = 2131558404;
        public static final int LAYOUT_17 = 2131558702;
        public static final int LAYOUT_18 = 2131558891;
        public static final int LAYOUT_19 = 2131558412;
        public static final int LAYOUT_20 = 2131558715;
        public static final int LAYOUT_21 = 2131558710;
        public static final int LAYOUT_22 = 2131558892;
        public static final int LAYOUT_23 = 2131558403;
        public static final int LAYOUT_24 = 2131558714;
        public static final int LAYOUT_25 = 2131558906;
        public static final int LAYOUT_26 = 2131558402;
        public static final int LAYOUT_27 = 2131558893;
        public static final int LAYOUT_28 = 2131558415;
        public static final int LAYOUT_29 = 2131558410;
        public static final int LAYOUT_30 = 2131558401;
        public static final int LAYOUT_31 = 2131558414;
        public static final int LAYOUT_32 = 2131558417;
        public static final int LAYOUT_33 = 2131558418;
        public static final int LAYOUT_34 = 2131558405;
        public static final int LAYOUT_35 = 2131558419;
        public static final int LAYOUT_36 = 2131558407;
        public static final int LAYOUT_37 = 2131558420;

        static {
            // The only assignment to LAYOUT_15. Removing it, or adding a second one, fails
            // compilation, because a blank static final must be assigned exactly once by the end
            // of static initialisation.
            LAYOUT_15 = 2131558498;
        }

        private LayoutRes2() {
        }
    }

    /**
     * Holds ID_1 to ID_5 as literal compile-time constants. ID_5 holds the smallest value,
     * 2131427328, and ID_4 the largest, 2131427346.
     */
    public static final class IdRes2 {

        public static final int ID_1 = 2131427329;
        public static final int ID_2 = 2131427333;
        public static final int ID_3 = 2131427332;
        public static final int ID_4 = 2131427346;
        public static final int ID_5 = 2131427328;

        private IdRes2() {
        }
    }

    /**
     * Holds VIEW_ID_1 to VIEW_ID_98. Every field except VIEW_ID_29, VIEW_ID_38 and VIEW_ID_43 has
     * a literal initialiser. Those three are blank finals set in the static block below, so other
     * classes read them at run time instead of inlining them.
     */
    public static final class ViewId {

        public static final int VIEW_ID_1 = 2131362789;
        public static final int VIEW_ID_2 = 2131361872;
        public static final int VIEW_ID_3 = 2131362945;
        public static final int VIEW_ID_4 = 2131362865;
        public static final int VIEW_ID_5 = 2131361910;
        public static final int VIEW_ID_6 = 2131362942;
        public static final int VIEW_ID_7 = 2131361871;
        public static final int VIEW_ID_8 = 2131362947;
        public static final int VIEW_ID_9 = 2131362944;
        public static final int VIEW_ID_10 = 2131361918;
        public static final int VIEW_ID_11 = 2131362958;
        public static final int VIEW_ID_12 = 2131361879;
        public static final int VIEW_ID_13 = 2131362956;
        public static final int VIEW_ID_14 = 2131362955;
        public static final int VIEW_ID_15 = 2131362108;
        public static final int VIEW_ID_16 = 2131362957;
        public static final int VIEW_ID_17 = 2131361987;
        public static final int VIEW_ID_18 = 2131362959;
        public static final int VIEW_ID_19 = 2131362021;
        public static final int VIEW_ID_20 = 2131362960;
        public static final int VIEW_ID_21 = 2131361946;
        public static final int VIEW_ID_22 = 2131362963;
        public static final int VIEW_ID_23 = 2131362111;
        public static final int VIEW_ID_24 = 2131362961;
        public static final int VIEW_ID_25 = 2131361865;
        public static final int VIEW_ID_26 = 2131362962;
        public static final int VIEW_ID_27 = 2131362964;
        public static final int VIEW_ID_28 = 2131362971;
        /**
         * Receives its value in the static block at the end of this holder, like VIEW_ID_38 and
         * VIEW_ID_43.
         */
        public static final int VIEW_ID_29;
        public static final int VIEW_ID_30 = 2131362140;
        public static final int VIEW_ID_31 = 2131361885;
        public static final int VIEW_ID_32 = 2131362160;
        public static final int VIEW_ID_33 = 2131361863;
        public static final int VIEW_ID_34 = 2131362984;
        public static final int VIEW_ID_35 = 2131363005;
        public static final int VIEW_ID_36 = 2131363006;
        public static final int VIEW_ID_37 = 2131362164;
        public static final int VIEW_ID_38;
        public static final int VIEW_ID_39 = 2131361889;
        public static final int VIEW_ID_40 = 2131362255;
        public static final int VIEW_ID_41 = 2131362197;
        public static final int VIEW_ID_42 = 2131363009;
        public static final int VIEW_ID_43;
        public static final int VIEW_ID_44 = 2131361861;
        public static final int VIEW_ID_45 = 2131362196;
        public static final int VIEW_ID_46 = 2131362294;
        public static final int VIEW_ID_47 = 2131363010;
        public static final int VIEW_ID_48 = 2131361864;
        public static final int VIEW_ID_49 = 2131362293;
        public static final int VIEW_ID_50 = 2131362361;
        public static final int VIEW_ID_51 = 2131363038;
        public static final int VIEW_ID_52 = 2131361886;
        public static final int VIEW_ID_53 = 2131362423;
        public static final int VIEW_ID_54 = 2131363049;
        public static final int VIEW_ID_55 = 2131361888;
        public static final int VIEW_ID_56 = 2131363011;
        public static final int VIEW_ID_57 = 2131363037;
        public static final int VIEW_ID_58 = 2131362402;
        public static final int VIEW_ID_59 = 2131363073;
        public static final int VIEW_ID_60 = 2131363076;
        public static final int VIEW_ID_61 = 2131362428;
        public static final int VIEW_ID_62 = 2131363074;
        public static final int VIEW_ID_63 = 2131363075;
        public static final int VIEW_ID_64 = 2131363055;
        public static final int VIEW_ID_65 = 2131363106;
        public static final int VIEW_ID_66 = 2131363087;
        public static final int VIEW_ID_67 = 2131361862;
        public static final int VIEW_ID_68 = 2131362424;
        public static final int VIEW_ID_69 = 2131362545;
        public static final int VIEW_ID_70 = 2131362450;
        public static final int VIEW_ID_71 = 2131363094;
        public static final int VIEW_ID_72 = 2131363088;
        public static final int VIEW_ID_73 = 2131363085;
        public static final int VIEW_ID_74 = 2131363243;
        public static final int VIEW_ID_75 = 2131361887;
        public static final int VIEW_ID_76 = 2131361907;
        public static final int VIEW_ID_77 = 2131363296;
        public static final int VIEW_ID_78 = 2131363245;
        public static final int VIEW_ID_79 = 2131361905;
        public static final int VIEW_ID_80 = 2131362440;
        public static final int VIEW_ID_81 = 2131361867;
        public static final int VIEW_ID_82 = 2131361904;
        public static final int VIEW_ID_83 = 2131361866;
        public static final int VIEW_ID_84 = 2131362546;
        public static final int VIEW_ID_85 = 2131362554;
        public static final int VIEW_ID_86 = 2131361890;
        public static final int VIEW_ID_87 = 2131362622;
        public static final int VIEW_ID_88 = 2131362550;
        public static final int VIEW_ID_89 = 2131362638;
        public static final int VIEW_ID_90 = 2131362659;
        public static final int VIEW_ID_91 = 2131362666;
        public static final int VIEW_ID_92 = 2131362667;
        public static final int VIEW_ID_93 = 2131362660;
        public static final int VIEW_ID_94 = 2131362668;
        public static final int VIEW_ID_95 = 2131362788;
        public static final int VIEW_ID_96 = 2131362804;
        public static final int VIEW_ID_97 = 2131362702;
        public static final int VIEW_ID_98 = 2131362864;

        static {
            // The three assignments run in textual order while ViewId initialises. They run after
            // every field with a constant initialiser already holds its value, because Java sets
            // constant fields first. Moving one of these values back to its declaration also
            // requires deleting its line here, since each must be assigned exactly once.
            VIEW_ID_29 = 2131362180;
            VIEW_ID_38 = 2131362181;
            VIEW_ID_43 = 2131362192;
        }

        private ViewId() {
        }
    }

    /**
     * Holds DRAWABLE_1 to DRAWABLE_97 as literal compile-time constants. Values run from
     * 2131230726 (DRAWABLE_33) to 2131231312 (DRAWABLE_76). Fourteen fields, among them
     * DRAWABLE_47 and DRAWABLE_56, lie above 2131231000, and the other 83 are no higher than
     * 2131230809.
     */
    public static final class DrawableRes2 {

        public static final int DRAWABLE_1 = 2131230782;
        public static final int DRAWABLE_2 = 2131230732;
        public static final int DRAWABLE_3 = 2131230790;
        public static final int DRAWABLE_4 = 2131230788;
        public static final int DRAWABLE_5 = 2131230745;
        public static final int DRAWABLE_6 = 2131230791;
        public static final int DRAWABLE_7 = 2131230735;
        public static final int DRAWABLE_8 = 2131230787;
        public static final int DRAWABLE_9 = 2131230789;
        public static final int DRAWABLE_10 = 2131230750;
        public static final int DRAWABLE_11 = 2131230793;
        public static final int DRAWABLE_12 = 2131230734;
        public static final int DRAWABLE_13 = 2131230795;
        public static final int DRAWABLE_14 = 2131230794;
        public static final int DRAWABLE_15 = 2131230749;
        public static final int DRAWABLE_16 = 2131230796;
        public static final int DRAWABLE_17 = 2131230748;
        public static final int DRAWABLE_18 = 2131230792;
        public static final int DRAWABLE_19 = 2131230746;
        public static final int DRAWABLE_20 = 2131230801;
        public static final int DRAWABLE_21 = 2131230747;
        public static final int DRAWABLE_22 = 2131230797;
        public static final int DRAWABLE_23 = 2131230754;
        public static final int DRAWABLE_24 = 2131230799;
        public static final int DRAWABLE_25 = 2131230728;
        public static final int DRAWABLE_26 = 2131230798;
        public static final int DRAWABLE_27 = 2131230800;
        public static final int DRAWABLE_28 = 2131230802;
        public static final int DRAWABLE_29 = 2131230752;
        public static final int DRAWABLE_30 = 2131230751;
        public static final int DRAWABLE_31 = 2131230738;
        public static final int DRAWABLE_32 = 2131230755;
        public static final int DRAWABLE_33 = 2131230726;
        public static final int DRAWABLE_34 = 2131230806;
        public static final int DRAWABLE_35 = 2131230805;
        public static final int DRAWABLE_36 = 2131230803;
        public static final int DRAWABLE_37 = 2131230753;
        public static final int DRAWABLE_38 = 2131230756;
        public static final int DRAWABLE_39 = 2131230740;
        public static final int DRAWABLE_40 = 2131230758;
        public static final int DRAWABLE_41 = 2131230759;
        public static final int DRAWABLE_42 = 2131230804;
        public static final int DRAWABLE_43 = 2131230760;
        public static final int DRAWABLE_44 = 2131230727;
        public static final int DRAWABLE_45 = 2131230757;
        public static final int DRAWABLE_46 = 2131230763;
        public static final int DRAWABLE_47 = 2131231099;
        public static final int DRAWABLE_48 = 2131230730;
        public static final int DRAWABLE_49 = 2131230762;
        public static final int DRAWABLE_50 = 2131230764;
        public static final int DRAWABLE_51 = 2131230808;
        public static final int DRAWABLE_52 = 2131230739;
        public static final int DRAWABLE_53 = 2131230761;
        public static final int DRAWABLE_54 = 2131230809;
        public static final int DRAWABLE_55 = 2131230737;
        public static final int DRAWABLE_56 = 2131231100;
        public static final int DRAWABLE_57 = 2131230807;
        public static final int DRAWABLE_58 = 2131230765;
        public static final int DRAWABLE_59 = 2131231103;
        public static final int DRAWABLE_60 = 2131231101;
        public static final int DRAWABLE_61 = 2131230768;
        public static final int DRAWABLE_62 = 2131231105;
        public static final int DRAWABLE_63 = 2131231104;
        public static final int DRAWABLE_64 = 2131231102;
        public static final int DRAWABLE_65 = 2131231111;
        public static final int DRAWABLE_66 = 2131231106;
        public static final int DRAWABLE_67 = 2131230729;
        public static final int DRAWABLE_68 = 2131230770;
        public static final int DRAWABLE_69 = 2131230769;
        public static final int DRAWABLE_70 = 2131230767;
        public static final int DRAWABLE_71 = 2131231107;
        public static final int DRAWABLE_72 = 2131231108;
        public static final int DRAWABLE_73 = 2131231109;
        public static final int DRAWABLE_74 = 2131230736;
        public static final int DRAWABLE_75 = 2131230742;
        public static final int DRAWABLE_76 = 2131231312;
        public static final int DRAWABLE_77 = 2131230744;
        public static final int DRAWABLE_78 = 2131230771;
        public static final int DRAWABLE_79 = 2131231311;
        public static final int DRAWABLE_80 = 2131230731;
        public static final int DRAWABLE_81 = 2131230743;
        public static final int DRAWABLE_82 = 2131230733;
        public static final int DRAWABLE_83 = 2131230774;
        public static final int DRAWABLE_84 = 2131230776;
        public static final int DRAWABLE_85 = 2131230741;
        public static final int DRAWABLE_86 = 2131230772;
        public static final int DRAWABLE_87 = 2131230773;
        public static final int DRAWABLE_88 = 2131230775;
        public static final int DRAWABLE_89 = 2131230781;
        public static final int DRAWABLE_90 = 2131230778;
        public static final int DRAWABLE_91 = 2131230779;
        public static final int DRAWABLE_92 = 2131230777;
        public static final int DRAWABLE_93 = 2131230780;
        public static final int DRAWABLE_94 = 2131230784;
        public static final int DRAWABLE_95 = 2131230786;
        public static final int DRAWABLE_96 = 2131230785;
        public static final int DRAWABLE_97 = 2131230783;

        private DrawableRes2() {
        }
    }

    /**
     * Holds DIMEN_1 to DIMEN_110 as literal compile-time constants. The smallest value is DIMEN_25
     * at 2131165184 and the largest is DIMEN_91 at 2131165652. These are ids, not sizes, so a
     * length comes only from a resources lookup.
     */
    public static final class DimenRes {

        public static final int DIMEN_1 = 2131165244;
        public static final int DIMEN_2 = 2131165191;
        public static final int DIMEN_3 = 2131165250;
        public static final int DIMEN_4 = 2131165246;
        public static final int DIMEN_5 = 2131165200;
        public static final int DIMEN_6 = 2131165247;
        public static final int DIMEN_7 = 2131165193;
        public static final int DIMEN_8 = 2131165248;
        public static final int DIMEN_9 = 2131165249;
        public static final int DIMEN_10 = 2131165209;
        public static final int DIMEN_11 = 2131165254;
        public static final int DIMEN_12 = 2131165190;
        public static final int DIMEN_13 = 2131165251;
        public static final int DIMEN_14 = 2131165255;
        public static final int DIMEN_15 = 2131165205;
        public static final int DIMEN_16 = 2131165252;
        public static final int DIMEN_17 = 2131165206;
        public static final int DIMEN_18 = 2131165253;
        public static final int DIMEN_19 = 2131165208;
        public static final int DIMEN_20 = 2131165302;
        public static final int DIMEN_21 = 2131165207;
        public static final int DIMEN_22 = 2131165258;
        public static final int DIMEN_23 = 2131165215;
        public static final int DIMEN_24 = 2131165256;
        public static final int DIMEN_25 = 2131165184;
        public static final int DIMEN_26 = 2131165303;
        public static final int DIMEN_27 = 2131165257;
        public static final int DIMEN_28 = 2131165395;
        public static final int DIMEN_29 = 2131165213;
        public static final int DIMEN_30 = 2131165214;
        public static final int DIMEN_31 = 2131165198;
        public static final int DIMEN_32 = 2131165210;
        public static final int DIMEN_33 = 2131165186;
        public static final int DIMEN_34 = 2131165304;
        public static final int DIMEN_35 = 2131165396;
        public static final int DIMEN_36 = 2131165305;
        public static final int DIMEN_37 = 2131165212;
        public static final int DIMEN_38 = 2131165216;
        public static final int DIMEN_39 = 2131165197;
        public static final int DIMEN_40 = 2131165218;
        public static final int DIMEN_41 = 2131165217;
        public static final int DIMEN_42 = 2131165306;
        public static final int DIMEN_43 = 2131165219;
        public static final int DIMEN_44 = 2131165188;
        public static final int DIMEN_45 = 2131165220;
        public static final int DIMEN_46 = 2131165225;
        public static final int DIMEN_47 = 2131165424;
        public static final int DIMEN_48 = 2131165185;
        public static final int DIMEN_49 = 2131165223;
        public static final int DIMEN_50 = 2131165221;
        public static final int DIMEN_51 = 2131165426;
        public static final int DIMEN_52 = 2131165195;
        public static final int DIMEN_53 = 2131165224;
        public static final int DIMEN_54 = 2131165423;
        public static final int DIMEN_55 = 2131165196;
        public static final int DIMEN_56 = 2131165425;
        public static final int DIMEN_57 = 2131165422;
        public static final int DIMEN_58 = 2131165222;
        public static final int DIMEN_59 = 2131165428;
        public static final int DIMEN_60 = 2131165498;
        public static final int DIMEN_61 = 2131165229;
        public static final int DIMEN_62 = 2131165499;
        public static final int DIMEN_63 = 2131165427;
        public static final int DIMEN_64 = 2131165500;
        public static final int DIMEN_65 = 2131165504;
        public static final int DIMEN_66 = 2131165501;
        public static final int DIMEN_67 = 2131165187;
        public static final int DIMEN_68 = 2131165226;
        public static final int DIMEN_69 = 2131165228;
        public static final int DIMEN_70 = 2131165227;
        public static final int DIMEN_71 = 2131165505;
        public static final int DIMEN_72 = 2131165503;
        public static final int DIMEN_73 = 2131165502;
        public static final int DIMEN_74 = 2131165507;
        public static final int DIMEN_75 = 2131165194;
        public static final int DIMEN_76 = 2131165199;
        public static final int DIMEN_77 = 2131165508;
        public static final int DIMEN_78 = 2131165509;
        public static final int DIMEN_79 = 2131165203;
        public static final int DIMEN_80 = 2131165506;
        public static final int DIMEN_81 = 2131165230;
        public static final int DIMEN_82 = 2131165510;
        public static final int DIMEN_83 = 2131165192;
        public static final int DIMEN_84 = 2131165204;
        public static final int DIMEN_85 = 2131165511;
        public static final int DIMEN_86 = 2131165512;
        public static final int DIMEN_87 = 2131165647;
        public static final int DIMEN_88 = 2131165645;
        public static final int DIMEN_89 = 2131165646;
        public static final int DIMEN_90 = 2131165649;
        public static final int DIMEN_91 = 2131165652;
        public static final int DIMEN_92 = 2131165651;
        public static final int DIMEN_93 = 2131165648;
        public static final int DIMEN_94 = 2131165650;
        public static final int DIMEN_95 = 2131165189;
        public static final int DIMEN_96 = 2131165233;
        public static final int DIMEN_97 = 2131165231;
        public static final int DIMEN_98 = 2131165202;
        public static final int DIMEN_99 = 2131165234;
        public static final int DIMEN_100 = 2131165232;
        public static final int DIMEN_101 = 2131165235;
        public static final int DIMEN_102 = 2131165237;
        public static final int DIMEN_103 = 2131165236;
        public static final int DIMEN_104 = 2131165240;
        public static final int DIMEN_105 = 2131165239;
        public static final int DIMEN_106 = 2131165238;
        public static final int DIMEN_107 = 2131165241;
        public static final int DIMEN_108 = 2131165242;
        public static final int DIMEN_109 = 2131165243;
        public static final int DIMEN_110 = 2131165245;

        private DimenRes() {
        }
    }

    /**
     * Holds COLOR_1 to COLOR_82 as literal compile-time constants. They range from COLOR_33 at
     * 2131099648 to COLOR_47 at 2131100070, and they hold ids rather than colour values.
     */
    public static final class ColorRes {

        public static final int COLOR_1 = 2131099828;
        public static final int COLOR_2 = 2131099656;
        public static final int COLOR_3 = 2131099875;
        public static final int COLOR_4 = 2131099878;
        public static final int COLOR_5 = 2131099663;
        public static final int COLOR_6 = 2131099877;
        public static final int COLOR_7 = 2131099654;
        public static final int COLOR_8 = 2131099874;
        public static final int COLOR_9 = 2131099880;
        public static final int COLOR_10 = 2131099669;
        public static final int COLOR_11 = 2131099887;
        public static final int COLOR_12 = 2131099655;
        public static final int COLOR_13 = 2131099881;
        public static final int COLOR_14 = 2131099883;
        public static final int COLOR_15 = 2131099668;
        public static final int COLOR_16 = 2131099882;
        public static final int COLOR_17 = 2131099673;
        public static final int COLOR_18 = 2131099886;
        public static final int COLOR_19 = 2131099670;
        public static final int COLOR_20 = 2131100042;
        public static final int COLOR_21 = 2131099671;
        public static final int COLOR_22 = 2131100043;
        public static final int COLOR_23 = 2131099680;
        public static final int COLOR_24 = 2131100044;
        public static final int COLOR_25 = 2131099649;
        public static final int COLOR_26 = 2131100051;
        public static final int COLOR_27 = 2131100041;
        public static final int COLOR_28 = 2131100054;
        public static final int COLOR_29 = 2131099681;
        public static final int COLOR_30 = 2131099678;
        public static final int COLOR_31 = 2131099658;
        public static final int COLOR_32 = 2131099674;
        public static final int COLOR_33 = 2131099648;
        public static final int COLOR_34 = 2131100055;
        public static final int COLOR_35 = 2131100052;
        public static final int COLOR_36 = 2131100056;
        public static final int COLOR_37 = 2131099679;
        public static final int COLOR_38 = 2131099694;
        public static final int COLOR_39 = 2131099659;
        public static final int COLOR_40 = 2131099692;
        public static final int COLOR_41 = 2131099691;
        public static final int COLOR_42 = 2131100053;
        public static final int COLOR_43 = 2131099695;
        public static final int COLOR_44 = 2131099652;
        public static final int COLOR_45 = 2131099693;
        public static final int COLOR_46 = 2131099788;
        public static final int COLOR_47 = 2131100070;
        public static final int COLOR_48 = 2131099651;
        public static final int COLOR_49 = 2131099696;
        public static final int COLOR_50 = 2131099704;
        public static final int COLOR_51 = 2131100069;
        public static final int COLOR_52 = 2131099660;
        public static final int COLOR_53 = 2131099787;
        public static final int COLOR_54 = 2131099661;
        public static final int COLOR_55 = 2131099703;
        public static final int COLOR_56 = 2131099807;
        public static final int COLOR_57 = 2131099650;
        public static final int COLOR_58 = 2131099790;
        public static final int COLOR_59 = 2131099801;
        public static final int COLOR_60 = 2131099789;
        public static final int COLOR_61 = 2131099662;
        public static final int COLOR_62 = 2131099665;
        public static final int COLOR_63 = 2131099667;
        public static final int COLOR_64 = 2131099800;
        public static final int COLOR_65 = 2131099653;
        public static final int COLOR_66 = 2131099664;
        public static final int COLOR_67 = 2131099657;
        public static final int COLOR_68 = 2131099819;
        public static final int COLOR_69 = 2131099822;
        public static final int COLOR_70 = 2131099666;
        public static final int COLOR_71 = 2131099820;
        public static final int COLOR_72 = 2131099808;
        public static final int COLOR_73 = 2131099821;
        public static final int COLOR_74 = 2131099827;
        public static final int COLOR_75 = 2131099826;
        public static final int COLOR_76 = 2131099823;
        public static final int COLOR_77 = 2131099825;
        public static final int COLOR_78 = 2131099824;
        public static final int COLOR_79 = 2131099830;
        public static final int COLOR_80 = 2131099862;
        public static final int COLOR_81 = 2131099829;
        public static final int COLOR_82 = 2131099863;

        private ColorRes() {
        }
    }

    /**
     * Three consecutive ids. INTEGER_2 is the smallest, followed by INTEGER_1 and then INTEGER_3.
     */
    public static final class IntegerRes {

        public static final int INTEGER_1 = 2131034113;
        public static final int INTEGER_2 = 2131034112;
        public static final int INTEGER_3 = 2131034114;

        private IntegerRes() {
        }
    }

    /**
     * Holds ATTR_1 to ATTR_255 as literal ids. Many equal entries of the Styleable arrays, but not
     * all: ATTR_187 (2130968827) and ATTR_253 (2130968916) appear in none of them. The names clash
     * with Styleable's int fields while the values are unrelated; Styleable.ATTR_1 is 48, while
     * ATTR_1 here is 2130968913. The holder name must therefore always be written.
     */
    public static final class AttrRes2 {

        /**
         * This value is position 1 of ATTRS_5, whose other entry is ATTR_199 below.
         */
        public static final int ATTR_1 = 2130968913;
        public static final int ATTR_2 = 2130968949;
        public static final int ATTR_3 = 2130968651;
        public static final int ATTR_4 = 2130969033;
        public static final int ATTR_5 = 2130968585;
        public static final int ATTR_6 = 2130969032;
        public static final int ATTR_7 = 2130969034;
        public static final int ATTR_8 = 2130968932;
        public static final int ATTR_9 = 2130968678;
        public static final int ATTR_10 = 2130968673;
        public static final int ATTR_11 = 2130968592;
        public static final int ATTR_12 = 2130968675;
        public static final int ATTR_13 = 2130968583;
        public static final int ATTR_14 = 2130969036;
        public static final int ATTR_15 = 2130969038;
        public static final int ATTR_16 = 2130969035;
        public static final int ATTR_17 = 2130968672;
        public static final int ATTR_18 = 2130968677;
        public static final int ATTR_19 = 2130968599;
        public static final int ATTR_20 = 2130968727;
        public static final int ATTR_21 = 2130968581;
        public static final int ATTR_22 = 2130969039;
        public static final int ATTR_23 = 2130969037;
        public static final int ATTR_24 = 2130969044;
        public static final int ATTR_25 = 2130968679;
        public static final int ATTR_26 = 2130968702;
        public static final int ATTR_27 = 2130968600;
        public static final int ATTR_28 = 2130968680;
        public static final int ATTR_29 = 2130968597;
        public static final int ATTR_30 = 2130969041;
        public static final int ATTR_31 = 2130969040;
        public static final int ATTR_32 = 2130968697;
        public static final int ATTR_33 = 2130969045;
        public static final int ATTR_34 = 2130968596;
        public static final int ATTR_35 = 2130969042;
        public static final int ATTR_36 = 2130969057;
        public static final int ATTR_37 = 2130968735;
        public static final int ATTR_38 = 2130969061;
        public static final int ATTR_39 = 2130969060;
        public static final int ATTR_40 = 2130969062;
        public static final int ATTR_41 = 2130968598;
        public static final int ATTR_42 = 2130969054;
        public static final int ATTR_43 = 2130969065;
        public static final int ATTR_44 = 2130968736;
        public static final int ATTR_45 = 2130969070;
        public static final int ATTR_46 = 2130968604;
        public static final int ATTR_47 = 2130969071;
        public static final int ATTR_48 = 2130969069;
        public static final int ATTR_49 = 2130968739;
        public static final int ATTR_50 = 2130969063;
        public static final int ATTR_51 = 2130968577;
        public static final int ATTR_52 = 2130968740;
        public static final int ATTR_53 = 2130968734;
        public static final int ATTR_54 = 2130968742;
        public static final int ATTR_55 = 2130969075;
        public static final int ATTR_56 = 2130969076;
        public static final int ATTR_57 = 2130969073;
        public static final int ATTR_58 = 2130969077;
        public static final int ATTR_59 = 2130968605;
        public static final int ATTR_60 = 2130968603;
        public static final int ATTR_61 = 2130969072;
        public static final int ATTR_62 = 2130968589;
        public static final int ATTR_63 = 2130968601;
        public static final int ATTR_64 = 2130969085;
        public static final int ATTR_65 = 2130969087;
        public static final int ATTR_66 = 2130969101;
        public static final int ATTR_67 = 2130969086;
        public static final int ATTR_68 = 2130969089;
        public static final int ATTR_69 = 2130969102;
        public static final int ATTR_70 = 2130969107;
        public static final int ATTR_71 = 2130969106;
        public static final int ATTR_72 = 2130968579;
        public static final int ATTR_73 = 2130968743;
        public static final int ATTR_74 = 2130968744;
        public static final int ATTR_75 = 2130968745;
        public static final int ATTR_76 = 2130969104;
        public static final int ATTR_77 = 2130969103;
        public static final int ATTR_78 = 2130969285;
        public static final int ATTR_79 = 2130969108;
        public static final int ATTR_80 = 2130968602;
        public static final int ATTR_81 = 2130968607;
        public static final int ATTR_82 = 2130969286;
        public static final int ATTR_83 = 2130968588;
        public static final int ATTR_84 = 2130968610;
        public static final int ATTR_85 = 2130969109;
        public static final int ATTR_86 = 2130969284;
        public static final int ATTR_87 = 2130969302;
        public static final int ATTR_88 = 2130969304;
        public static final int ATTR_89 = 2130969300;
        public static final int ATTR_90 = 2130969301;
        public static final int ATTR_91 = 2130969308;
        public static final int ATTR_92 = 2130968606;
        public static final int ATTR_93 = 2130969310;
        public static final int ATTR_94 = 2130969324;
        public static final int ATTR_95 = 2130968741;
        public static final int ATTR_96 = 2130969316;
        public static final int ATTR_97 = 2130968609;
        public static final int ATTR_98 = 2130969311;
        public static final int ATTR_99 = 2130969323;
        public static final int ATTR_100 = 2130968578;
        public static final int ATTR_101 = 2130969326;
        public static final int ATTR_102 = 2130969330;
        public static final int ATTR_103 = 2130968608;
        public static final int ATTR_104 = 2130968617;
        public static final int ATTR_105 = 2130968751;
        public static final int ATTR_106 = 2130969328;
        public static final int ATTR_107 = 2130969325;
        public static final int ATTR_108 = 2130969340;
        public static final int ATTR_109 = 2130969344;
        public static final int ATTR_110 = 2130968576;
        public static final int ATTR_111 = 2130969343;
        public static final int ATTR_112 = 2130969342;
        public static final int ATTR_113 = 2130968612;
        public static final int ATTR_114 = 2130968618;
        public static final int ATTR_115 = 2130968748;
        public static final int ATTR_116 = 2130969341;
        public static final int ATTR_117 = 2130968586;
        public static final int ATTR_118 = 2130969345;
        public static final int ATTR_119 = 2130969349;
        public static final int ATTR_120 = 2130969348;
        public static final int ATTR_121 = 2130969350;
        public static final int ATTR_122 = 2130968613;
        public static final int ATTR_123 = 2130969346;
        public static final int ATTR_124 = 2130969347;
        public static final int ATTR_125 = 2130968747;
        public static final int ATTR_126 = 2130969390;
        public static final int ATTR_127 = 2130969377;
        public static final int ATTR_128 = 2130969389;
        public static final int ATTR_129 = 2130969388;
        public static final int ATTR_130 = 2130968587;
        public static final int ATTR_131 = 2130968746;
        public static final int ATTR_132 = 2130968754;
        public static final int ATTR_133 = 2130969391;
        public static final int ATTR_134 = 2130968611;
        public static final int ATTR_135 = 2130968758;
        public static final int ATTR_136 = 2130969399;
        public static final int ATTR_137 = 2130968763;
        public static final int ATTR_138 = 2130969393;
        public static final int ATTR_139 = 2130968619;
        public static final int ATTR_140 = 2130969395;
        public static final int ATTR_141 = 2130969394;
        public static final int ATTR_142 = 2130968762;
        public static final int ATTR_143 = 2130969396;
        public static final int ATTR_144 = 2130968760;
        public static final int ATTR_145 = 2130969400;
        public static final int ATTR_146 = 2130969409;
        public static final int ATTR_147 = 2130968761;
        public static final int ATTR_148 = 2130969408;
        public static final int ATTR_149 = 2130968808;
        public static final int ATTR_150 = 2130969407;
        public static final int ATTR_151 = 2130968764;
        public static final int ATTR_152 = 2130969406;
        public static final int ATTR_153 = 2130968580;
        public static final int ATTR_154 = 2130969413;
        public static final int ATTR_155 = 2130968628;
        public static final int ATTR_156 = 2130968624;
        public static final int ATTR_157 = 2130968627;
        public static final int ATTR_158 = 2130968772;
        public static final int ATTR_159 = 2130968765;
        public static final int ATTR_160 = 2130968811;
        public static final int ATTR_161 = 2130968818;
        public static final int ATTR_162 = 2130968590;
        public static final int ATTR_163 = 2130968595;
        public static final int ATTR_164 = 2130968815;
        public static final int ATTR_165 = 2130968822;
        public static final int ATTR_166 = 2130968594;
        public static final int ATTR_167 = 2130968816;
        public static final int ATTR_168 = 2130968625;
        public static final int ATTR_169 = 2130969410;
        public static final int ATTR_170 = 2130969411;
        public static final int ATTR_171 = 2130968817;
        public static final int ATTR_172 = 2130969415;
        public static final int ATTR_173 = 2130969412;
        public static final int ATTR_174 = 2130969417;
        public static final int ATTR_175 = 2130969422;
        public static final int ATTR_176 = 2130968582;
        public static final int ATTR_177 = 2130968593;
        public static final int ATTR_178 = 2130968824;
        public static final int ATTR_179 = 2130968828;
        public static final int ATTR_180 = 2130969420;
        public static final int ATTR_181 = 2130969416;
        public static final int ATTR_182 = 2130969421;
        public static final int ATTR_183 = 2130969427;
        public static final int ATTR_184 = 2130968823;
        public static final int ATTR_185 = 2130969423;
        public static final int ATTR_186 = 2130969424;
        public static final int ATTR_187 = 2130968827;
        public static final int ATTR_188 = 2130968826;
        public static final int ATTR_189 = 2130969425;
        public static final int ATTR_190 = 2130968832;
        public static final int ATTR_191 = 2130968831;
        public static final int ATTR_192 = 2130968830;
        public static final int ATTR_193 = 2130968829;
        public static final int ATTR_194 = 2130969426;
        public static final int ATTR_195 = 2130969431;
        public static final int ATTR_196 = 2130968833;
        public static final int ATTR_197 = 2130968869;
        public static final int ATTR_198 = 2130968584;
        public static final int ATTR_199 = 2130968841;
        public static final int ATTR_200 = 2130968866;
        public static final int ATTR_201 = 2130968868;
        public static final int ATTR_202 = 2130969430;
        public static final int ATTR_203 = 2130969432;
        public static final int ATTR_204 = 2130969433;
        public static final int ATTR_205 = 2130969428;
        public static final int ATTR_206 = 2130968630;
        public static final int ATTR_207 = 2130968632;
        public static final int ATTR_208 = 2130969439;
        public static final int ATTR_209 = 2130969471;
        public static final int ATTR_210 = 2130969437;
        public static final int ATTR_211 = 2130968591;
        public static final int ATTR_212 = 2130968629;
        public static final int ATTR_213 = 2130969434;
        public static final int ATTR_214 = 2130969438;
        public static final int ATTR_215 = 2130969472;
        public static final int ATTR_216 = 2130969475;
        public static final int ATTR_217 = 2130969476;
        public static final int ATTR_218 = 2130969474;
        public static final int ATTR_219 = 2130969473;
        public static final int ATTR_220 = 2130969479;
        public static final int ATTR_221 = 2130969478;
        public static final int ATTR_222 = 2130969481;
        public static final int ATTR_223 = 2130969480;
        public static final int ATTR_224 = 2130969477;
        public static final int ATTR_225 = 2130968631;
        public static final int ATTR_226 = 2130968865;
        public static final int ATTR_227 = 2130968633;
        public static final int ATTR_228 = 2130968874;
        public static final int ATTR_229 = 2130968870;
        public static final int ATTR_230 = 2130968872;
        public static final int ATTR_231 = 2130968871;
        public static final int ATTR_232 = 2130968873;
        public static final int ATTR_233 = 2130968634;
        public static final int ATTR_234 = 2130968878;
        public static final int ATTR_235 = 2130968887;
        public static final int ATTR_236 = 2130968879;
        public static final int ATTR_237 = 2130968637;
        public static final int ATTR_238 = 2130968876;
        public static final int ATTR_239 = 2130968635;
        public static final int ATTR_240 = 2130968882;
        public static final int ATTR_241 = 2130968900;
        public static final int ATTR_242 = 2130968636;
        public static final int ATTR_243 = 2130968897;
        public static final int ATTR_244 = 2130968639;
        public static final int ATTR_245 = 2130968906;
        public static final int ATTR_246 = 2130968669;
        public static final int ATTR_247 = 2130968907;
        public static final int ATTR_248 = 2130968671;
        public static final int ATTR_249 = 2130968896;
        public static final int ATTR_250 = 2130968911;
        public static final int ATTR_251 = 2130968912;
        public static final int ATTR_252 = 2130968670;
        public static final int ATTR_253 = 2130968916;
        public static final int ATTR_254 = 2130968668;
        public static final int ATTR_255 = 2130968908;

        private AttrRes2() {
        }
    }

    /**
     * BOOL_1 to BOOL_10 hold the ten consecutive values 2130771968 to 2130771977, each exactly
     * once. BOOL_6 holds the smallest and BOOL_2 the largest.
     */
    public static final class BoolRes {

        public static final int BOOL_1 = 2130771973;
        public static final int BOOL_2 = 2130771977;
        public static final int BOOL_3 = 2130771976;
        public static final int BOOL_4 = 2130771971;
        public static final int BOOL_5 = 2130771969;
        public static final int BOOL_6 = 2130771968;
        public static final int BOOL_7 = 2130771972;
        public static final int BOOL_8 = 2130771970;
        public static final int BOOL_9 = 2130771975;
        public static final int BOOL_10 = 2130771974;

        private BoolRes() {
        }
    }

    /** Layouts by the names the account screens give them. */
    public static final class Layout {
        /**
         * From here on, fields take their values from R instead of literals. They are compile-time
         * constants, inlined into callers and usable as case labels, only if the R fields they
         * read are. Unlike the numbered holders, this class declares no constructor, so Java
         * supplies a public no-argument one.
         */
        public static final int LAYOUT_ACCOUNT_DETAIL = R.layout.account_detail;
        public static final int CREDIT_SCORE_LANDING = R.layout.credit_score_landing;
        /**
         * headerLayout reads R.layout.item_header, and the next three read statements_ layouts.
         * These camel-case names sit beside the upper snake case of the two fields above, so a
         * search by name must cover both styles.
         */
        public static final int headerLayout = R.layout.item_header;
        public static final int documentLayout = R.layout.statements_document;
        public static final int accountLayout = R.layout.statements_account;
        public static final int errorLabelLayout = R.layout.statements_error_label;
    }

    /**
     * Eleven view ids read from R.id. Each field keeps its R name except CREDIT_SCORE_WEB_VIEW,
     * which upper-cases credit_score_web_view.
     */
    public static final class ViewIds {
        public static final int CREDIT_SCORE_WEB_VIEW = R.id.credit_score_web_view;
        public static final int transactionRow = R.id.transactionRow;
        public static final int checkNumberRow = R.id.checkNumberRow;
        public static final int accountNameRow = R.id.accountNameRow;
        public static final int statusRow = R.id.statusRow;
        public static final int memoRow = R.id.memoRow;
        public static final int transactionTypeRow = R.id.transactionTypeRow;
        public static final int referenceNumberRow = R.id.referenceNumberRow;
        public static final int viewReceiptButton = R.id.viewReceiptButton;
        public static final int captureReceiptButton = R.id.captureReceiptButton;
        public static final int receiptProgressBar = R.id.receiptProgressBar;
    }

    /** Layouts of a transaction's detail screen. */
    public static final class LayoutIds {
        /**
         * Three layouts read from R.layout. The field names drop the underscores of the R names;
         * for example, transactionDetailHeader reads transaction_detail_header.
         */
        public static final int transactionDetail = R.layout.transaction_detail;
        public static final int transactionDetailHeader = R.layout.transaction_detail_header;
        public static final int receiptFooter = R.layout.receipt_footer;
    }

    /**
     * A holder with a single field, like Layout2, Layouts and Menus.
     */
    public static final class Dimens {
        /**
         * Holds the dimension's id, not a size. Turning it into a length needs a resources lookup.
         */
        public static final int transactionRowPadding = R.dimen.transaction_row_padding;
    }

    /** View ids by the names the account screens give them. */
    public static final class Id {
        /**
         * The first six fields upper-case their R names, for example ROW_ACCOUNT for row_account.
         */
        public static final int ROW_ACCOUNT = R.id.row_account;
        public static final int ROW_ACCOUNT_HOLDER = R.id.row_account_holder;
        public static final int ROW_FINANCIAL_INSTITUTION = R.id.row_financial_institution;
        public static final int ROW_ACCOUNT_NUMBER = R.id.row_account_number;
        public static final int ROW_ROUTING_NUMBER = R.id.row_routing_number;
        public static final int BUTTON_DELETE = R.id.button_delete;
        /**
         * This field and the five after it match their R.id names exactly, in camel case.
         */
        public static final int sectionHeaderTitleTextView = R.id.sectionHeaderTitleTextView;
        public static final int documentNameTextView = R.id.documentNameTextView;
        public static final int documentDateTextView = R.id.documentDateTextView;
        public static final int accountNameTextView = R.id.accountNameTextView;
        public static final int layoutDividerAccount = R.id.layoutDividerAccount;
        public static final int errorNameTextView = R.id.errorNameTextView;
    }

    public static final class Layout2 {
        /**
         * Keeps the R name transfer_start verbatim, underscores included.
         */
        public static final int transfer_start = R.layout.transfer_start;
    }

    /**
     * The first seven fields keep their R names. The last four are renamed, so a search by R name
     * will not find those fields by name.
     */
    public static final class Ids {
        public static final int transfer_from_element = R.id.transfer_from_element;
        public static final int transfer_to_element = R.id.transfer_to_element;
        public static final int transfer_send_on_element = R.id.transfer_send_on_element;
        public static final int transfer_amount_element = R.id.transfer_amount_element;
        public static final int transfer_bottom_disclaimer = R.id.transfer_bottom_disclaimer;
        public static final int disclaimer_view = R.id.disclaimer_view;
        public static final int action_continue_transfer = R.id.action_continue_transfer;
        /**
         * scoreIcon reads R.id.score_icon. The next three read score_container, score_label and
         * score_loading under the names linearLayoutContainer, textViewCSLabel and viewLoading.
         */
        public static final int scoreIcon = R.id.score_icon;
        public static final int linearLayoutContainer = R.id.score_container;
        public static final int textViewCSLabel = R.id.score_label;
        public static final int viewLoading = R.id.score_loading;
    }

    /** The credit score header card's layout. */
    public static final class Layouts {
        /**
         * Reads R.layout.credit_score_header under a camel-case name.
         */
        public static final int creditScoreHeader = R.layout.credit_score_header;
    }

    /** The credit score header card's colours. */
    public static final class Colors {
        /**
         * Each of the seven fields reads an R.color entry with the credit_score_ prefix.
         * defaultColor maps to credit_score_default, and the others drop the prefix from their
         * names. All of them hold ids, not colour values.
         */
        public static final int defaultColor = R.color.credit_score_default;
        public static final int darkRed = R.color.credit_score_dark_red;
        public static final int orange = R.color.credit_score_orange;
        public static final int yellow = R.color.credit_score_yellow;
        public static final int green = R.color.credit_score_green;
        public static final int darkGreen = R.color.credit_score_dark_green;
        public static final int darkGray = R.color.credit_score_dark_gray;
    }

    /**
     * Holds a single menu id.
     */
    public static final class Menus {
        /**
         * Keeps the R name transfer_menu verbatim.
         */
        public static final int transfer_menu = R.menu.transfer_menu;
    }
}
