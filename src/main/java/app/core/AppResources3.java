/*
 * Groups integer Android resource ids as compile-time constants in nested holder classes, one for
 * each kind of resource: dimensions, colors, drawables, strings, layouts, view ids, styleable data
 * and attributes. Nothing here is computed; other code reads the constants directly. Each int
 * constant has a constant initializer, so Java copies its value into every class that uses it at
 * compile time. A changed value therefore reaches only callers that are recompiled too.
 */
package app.core;

/**
 * Final with a private constructor, so the class acts only as a namespace and can be neither
 * subclassed nor instantiated.
 */
public final class AppResources3 {

	private AppResources3() {
	}
	
	/**
	 * Dimension ids. The numbering of the names does not follow the numeric order of the values;
	 * for example DIMEN_07 holds a smaller id than DIMEN_01. Sorting or renumbering the names
	 * therefore tells nothing about the ids behind them.
	 */
	public static final class DimenIds {
		public static final int DIMEN_01 = 2131165499;
		public static final int DIMEN_02 = 2131165509;
		public static final int DIMEN_03 = 2131165498;
		public static final int DIMEN_04 = 2131165500;
		public static final int DIMEN_05 = 2131165511;
		public static final int DIMEN_06 = 2131165512;
		public static final int DIMEN_07 = 2131165304;
		public static final int DIMEN_08 = 2131165505;
		public static final int DIMEN_09 = 2131165302;
		public static final int DIMEN_10 = 2131165504;
		public static final int DIMEN_11 = 2131165305;
		public static final int DIMEN_12 = 2131165303;
		public static final int DIMEN_13 = 2131165502;
		public static final int DIMEN_14 = 2131165503;
		public static final int DIMEN_15 = 2131165306;
		public static final int DIMEN_16 = 2131165501;
		public static final int DIMEN_17 = 2131165506;
		public static final int DIMEN_18 = 2131165507;
		public static final int DIMEN_19 = 2131165308;
		public static final int DIMEN_20 = 2131165508;
		public static final int DIMEN_21 = 2131165307;
		public static final int DIMEN_22 = 2131165510;
		
		/**
		 * The private constructor, repeated in every holder class, keeps these constant-only
		 * classes from being instantiated from outside.
		 */
		private DimenIds() {
		}
	}
	
	/**
	 * Color ids, read the same way as the other holders by referring to the constant name.
	 */
	public static final class ColorIds {
		public static final int COLOR_01 = 2131099887;
		public static final int COLOR_02 = 2131099862;
		public static final int COLOR_03 = 2131099863;
		public static final int COLOR_04 = 2131100042;
		
		private ColorIds() {
		}
	}
	
	/**
	 * Drawable ids; as with the dimensions, the name order and the value order differ.
	 */
	public static final class DrawableIds {
		public static final int DRAWABLE_01 =  2131231105;
		public static final int DRAWABLE_02 =  2131231104;
		public static final int DRAWABLE_03 =  2131231107;
		public static final int DRAWABLE_04 =  2131231100;
		public static final int DRAWABLE_05 =  2131231111;
		public static final int DRAWABLE_06 =  2131231101;
		public static final int DRAWABLE_07 =  2131231103;
		public static final int DRAWABLE_08 =  2131231099;
		public static final int DRAWABLE_09 =  2131231109;
		public static final int DRAWABLE_10 =  2131231102;
		public static final int DRAWABLE_11 =  2131231106;
		public static final int DRAWABLE_12 =  2131231108;
		
		private DrawableIds() {
		}
	}
	
	/**
	 * String ids. ShortStringIds below is a separate holder with a single string id of its own.
	 */
	public static final class StringIds {
		public static final int STRING_01 = 2131952983;
		public static final int STRING_02 = 2131952780;
		public static final int STRING_03 = 2131952778;
		public static final int STRING_04 = 2131952777;
		public static final int STRING_05 = 2131952783;
		public static final int STRING_06 = 2131952785;
		public static final int STRING_07 = 2131953671;
		public static final int STRING_08 = 2131952982;
		
		private StringIds() {
		}
	}
	
	public final static class ShortStringIds {
		public final static int SHORT_STRING_01 = 2131886886;
		
		private ShortStringIds() {
		}
	}
	
	/**
	 * Layout ids are split across this holder and LayoutAuxIds; the two hold different value
	 * ranges.
	 */
	public final static class LayoutIds {
		public static final int LAYOUT_01 = 2131427346;
		
		private LayoutIds() {
		}
	}
	
	public final static class LayoutAuxIds {
		public static final int LAYOUT_AUX_01 = 2131558715;
		public static final int LAYOUT_AUX_02 = 2131558709;
		public static final int LAYOUT_AUX_03 = 2131558701;
		public static final int LAYOUT_AUX_04 = 2131558714;
		public static final int LAYOUT_AUX_05 = 2131558702;
		public static final int LAYOUT_AUX_06 = 2131558710;
		
		private LayoutAuxIds() {
		}
	}

	/**
	 * View ids, from VIEW_01 to VIEW_35, stored in no particular numeric order.
	 */
	public final static class ViewIds {
		public static final int VIEW_01 =  2131361946;
		public static final int VIEW_02 =  2131362659;
		public static final int VIEW_03 =  2131361987;
		public static final int VIEW_04 =  2131362856;
		public static final int VIEW_05 =  2131362111;
		public static final int VIEW_06 =  2131362666;
		public static final int VIEW_07 =  2131362864;
		public static final int VIEW_08 =  2131362668;
		public static final int VIEW_09 =  2131362667;
		public static final int VIEW_10 =  2131363055;
		public static final int VIEW_11 =  2131361879;
		public static final int VIEW_12 =  2131363057;
		public static final int VIEW_13 =  2131363013;
		public static final int VIEW_14 =  2131362440;
		public static final int VIEW_15 =  2131363056;
		public static final int VIEW_16 =  2131361871;
		public static final int VIEW_17 =  2131362865;
		public static final int VIEW_18 =  2131363085;
		public static final int VIEW_19 =  2131362424;
		public static final int VIEW_20 =  2131363101;
		public static final int VIEW_21 =  2131363074;
		public static final int VIEW_22 =  2131363073;
		public static final int VIEW_23 =  2131361904;
		public static final int VIEW_24 =  2131363087;
		public static final int VIEW_25 =  2131361885;
		public static final int VIEW_26 =  2131362450;
		public static final int VIEW_27 =  2131362361;
		public static final int VIEW_28 =  2131361905;
		public static final int VIEW_29 =  2131362423;
		public static final int VIEW_30 =  2131362546;
		public static final int VIEW_31 =  2131362537;
		public static final int VIEW_32 =  2131362266;
		public static final int VIEW_33 =  2131362660;
		public static final int VIEW_34 =  2131361991;
		public static final int VIEW_35 =  2131362545;
		
		private ViewIds() {
		}
	}
	
	/**
	 * Styleable data comes in two forms. The STYLEABLE_INT constants are small values from 0 to
	 * 11, several of them repeated, unlike the large ids elsewhere. The STYLEABLE_ARRAY fields
	 * hold lists of attribute ids.
	 */
	public final static class StyleableIds {
		public static final int STYLEABLE_INT_01 = 1;
		public static final int STYLEABLE_INT_02 = 1;
		public static final int STYLEABLE_INT_03 = 5;
		public static final int STYLEABLE_INT_04 = 0;
		public static final int STYLEABLE_INT_05 = 0;
		public static final int STYLEABLE_INT_06 = 1;
		public static final int STYLEABLE_INT_07 = 4;
		public static final int STYLEABLE_INT_08 = 2;
		public static final int STYLEABLE_INT_09 = 1;
		public static final int STYLEABLE_INT_10 = 5;
		public static final int STYLEABLE_INT_11 = 3;
		public static final int STYLEABLE_INT_12 = 3;
		public static final int STYLEABLE_INT_13 = 6;
		public static final int STYLEABLE_INT_14 = 4;
		public static final int STYLEABLE_INT_15 = 9;
		public static final int STYLEABLE_INT_16 = 4;
		public static final int STYLEABLE_INT_17 = 7;
		public static final int STYLEABLE_INT_18 = 0;
		public static final int STYLEABLE_INT_19 = 2;
		public static final int STYLEABLE_INT_20 = 8;
		public static final int STYLEABLE_INT_21 = 4;
		public static final int STYLEABLE_INT_22 = 2;
		public static final int STYLEABLE_INT_23 = 5;
		public static final int STYLEABLE_INT_24 = 2;
		public static final int STYLEABLE_INT_25 = 1;
		public static final int STYLEABLE_INT_26 = 5;
		public static final int STYLEABLE_INT_27 = 3;
		public static final int STYLEABLE_INT_28 = 10;
		public static final int STYLEABLE_INT_29 = 0;
		public static final int STYLEABLE_INT_30 = 8;
		public static final int STYLEABLE_INT_31 = 6;
		public static final int STYLEABLE_INT_32 = 9;
		public static final int STYLEABLE_INT_33 = 6;
		public static final int STYLEABLE_INT_34 = 0;
		public static final int STYLEABLE_INT_35 = 3;
		public static final int STYLEABLE_INT_36 = 7;
		public static final int STYLEABLE_INT_37 = 1;
		public static final int STYLEABLE_INT_38 = 2;
		public static final int STYLEABLE_INT_39 = 0;
		public static final int STYLEABLE_INT_40 = 1;
		public static final int STYLEABLE_INT_41 = 11;
		public static final int STYLEABLE_INT_42 = 0;
		
		/**
		 * Entries run in ascending numeric order, and inserting one shifts the position of every
		 * later entry. Unlike the int constants, arrays are not copied into callers at compile
		 * time, so all callers share these same array objects. The third entry equals ATTR_14.
		 */
		public static final int[] STYLEABLE_ARRAY_01 = {
			16843173,
			16843551,
			2130968618
		};
		
		/**
		 * Both entries reappear in AttrIds as ATTR_07 and ATTR_19, in that order.
		 */
		public static final int[] STYLEABLE_ARRAY_02 = { 
			2130968939,
			2130969335
		};
		
		/**
		 * After the first entry, the entries equal ATTR_13, ATTR_09, ATTR_16, ATTR_17, ATTR_21 and
		 * ATTR_02, in that order.
		 */
		public static final int[] STYLEABLE_ARRAY_03 = { 
			16842931,
			2130968952,
			2130968953,
			2130968954,
			2130969001,
			2130969014,
			2130969015
		};
		
		/**
		 * Six consecutive ids, equal in order to ATTR_11, ATTR_06, ATTR_20, ATTR_18, ATTR_01 and
		 * ATTR_04.
		 */
		public static final int[] STYLEABLE_ARRAY_04 = {
			2130968868,
			2130968869,
			2130968870,
			2130968871,
			2130968872,
			2130968873 
		};
		
		/**
		 * The first five entries are in the lower range; the last five match ATTR_08, ATTR_03,
		 * ATTR_12, ATTR_15 and ATTR_05.
		 */
		public static final int[] STYLEABLE_ARRAY_05 = {
			16844082,
			16844083,
			16844095,
			16844143,
			16844144,
			2130968865,
			2130968874,
			2130968875,
			2130968876,
			2130969453
		};
		
		/**
		 * Twelve entries, all in the lower range, and none of them appears in AttrIds.
		 */
		public static final int[] STYLEABLE_ARRAY_06 = {
			16843165,
			16843166,
			16843169,
			16843170, 
			16843171,
			16843172,
			16843265,
			16843275, 
			16844048,  
			16844049,  
			16844050,  
			16844051
		};
		
		/**
		 * Its first entry is the same id as the first entry of STYLEABLE_ARRAY_01.
		 */
		public static final int[] STYLEABLE_ARRAY_07 = {
			16843173, 
			16844052  
		};
		
		private StyleableIds() {
		}
	}
	
	/**
	 * Attribute ids. Every one except ATTR_10 also appears in a styleable array above. Changing a
	 * value here without changing the matching array entry leaves the two out of step.
	 */
	public final static class AttrIds {
		public static final int ATTR_01 = 2130968872;
		public static final int ATTR_02 = 2130969015;
		public static final int ATTR_03 = 2130968874;
		public static final int ATTR_04 = 2130968873;
		public static final int ATTR_05 = 2130969453;
		public static final int ATTR_06 = 2130968869;
		public static final int ATTR_07 = 2130968939;
		public static final int ATTR_08 = 2130968865;
		public static final int ATTR_09 = 2130968953;
		public static final int ATTR_10 = 2130968773;
		public static final int ATTR_11 = 2130968868;
		public static final int ATTR_12 = 2130968875;
		public static final int ATTR_13 = 2130968952;
		public static final int ATTR_14 = 2130968618;
		public static final int ATTR_15 = 2130968876;
		public static final int ATTR_16 = 2130968954;
		public static final int ATTR_17 = 2130969001;
		public static final int ATTR_18 = 2130968871;
		public static final int ATTR_19 = 2130969335;
		public static final int ATTR_20 = 2130968870;
		public static final int ATTR_21 = 2130969014;
		
		private AttrIds() {
		}
	}
}
