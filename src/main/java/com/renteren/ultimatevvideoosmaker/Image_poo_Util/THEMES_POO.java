/*
 * Defines a fixed set of transition themes, each pairing an ordered list of effects from
 * POO_FinalMaskBitmap3D.EFFECT with a drawable resource id and a raw resource id for its music.
 * Every constant overrides the four abstract methods with its own bodies, so a caller picks a
 * theme value and asks it separately for effects, image and track. The constants share no state
 * beyond the display string each stores in name. The effect list is rebuilt on every getTheme()
 * call. The one-argument overload returns either null or an empty list depending on the constant,
 * so callers of it must handle both.
 */
package com.renteren.ultimatevvideoosmaker.Image_poo_Util;

import com.renteren.ultimatevvideoosmaker.Image_poo_Util.POO_FinalMaskBitmap3D.EFFECT;
import com.renteren.ultimatevvideoosmaker.R;

import java.util.ArrayList;

/**
 * Constants are declared in the order values() returns them and ordinal() numbers them, from
 * ALL_SPD at 0 to Roll2D_Rl at 19; inserting or moving a constant shifts the ordinals of every
 * constant after it.
 */
public enum THEMES_POO {
    /**
     * Combined theme: getTheme() yields fifteen effects rather than one, in the order they are
     * added below.
     */
    ALL_SPD("ALL_SPD") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            // A fresh list is built on each call, so a caller that reorders or trims the result
            // does not change what the next call returns.
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.PIN_WHEEL_SPD);
            arrayList.add(EFFECT.SKEW_RIGHT_SPLIT_SPD);
            arrayList.add(EFFECT.SKEW_LEFT_SPLIT_SPD);
            arrayList.add(EFFECT.SKEW_RIGHT_MEARGE_SPD);
            arrayList.add(EFFECT.SKEW_LEFT_MEARGE_SPD);
            arrayList.add(EFFECT.FOUR_TRIANGLE_SPD);
            arrayList.add(EFFECT.SQUARE_IN_SPD);
            arrayList.add(EFFECT.SQUARE_OUT_SPD);
            arrayList.add(EFFECT.CIRCLE_LEFT_BOTTOM_SPD);
            arrayList.add(EFFECT.CIRCLE_IN_SPD);
            arrayList.add(EFFECT.DIAMOND_OUT_SPD);
            arrayList.add(EFFECT.HORIZONTAL_COLUMN_DOWNMASK_SPD);
            arrayList.add(EFFECT.RECT_RANDOM_SPD);
            arrayList.add(EFFECT.CROSS_IN_SPD);
            arrayList.add(EFFECT.DIAMOND_IN_SPD);
            return arrayList;
        }

        // Returns a generated R.drawable id, an int fixed at build time; the caller turns it into
        // an image through the Android resources.
        @Override
        public int getThemeDrawable() {
            return R.drawable.all_animation_poo_2;
        }

        // ALL_SPD shares track id R.raw._1 with CIRCLE_LEFT_BOTTOM_SPD, DIAMOND_IN_SPD,
        // PIN_WHEEL_SPD, SKEW_RIGHT_MEARGE_SPD and Roll2D_Rl, so the track id alone does not
        // identify a theme.
        @Override
        public int getThemeMusic() {
            return R.raw._1;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            // The passed list is not read and null is returned, so a caller of this overload on
            // ALL_SPD gets no list and must check for null before iterating.
            return null ;
                    }
    },

    /**
     * Four-effect theme; its list includes CIRCLE_IN_SPD, which is also the single effect of the
     * CIRCLE_IN_SPD constant, so both themes contain that transition.
     */
    Love_SPD("Love_SPD") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.CIRCLE_IN_SPD);
            arrayList.add(EFFECT.HORIZONTAL_RECT_SPD);
            arrayList.add(EFFECT.HORIZONTAL_COLUMN_DOWNMASK_SPD);
            arrayList.add(EFFECT.LEAF_SPD);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.love_poo;
        }

        @Override
        public int getThemeMusic() {
            return R.raw._3;
        }

        // As with ALL_SPD, this overload returns null whatever the argument.
        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return null ;
        }
    },

    /**
     * First of twelve single-effect themes, each wrapping the EFFECT of the same name in a
     * one-element list. The constructor argument, here "Circle In_SPD", is what the name field
     * holds, while name() still returns "CIRCLE_IN_SPD".
     */
    CIRCLE_IN_SPD("Circle In_SPD") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.CIRCLE_IN_SPD);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.circle_in_poo;
        }

        // For the single-effect _SPD themes this overload returns a new empty list instead of
        // null. A loop over the result runs zero times rather than throwing, and a null check will
        // not distinguish these themes from ones with effects.
        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return new ArrayList<>();
        }

        @Override
        public int getThemeMusic() {
            return R.raw._5;
        }
    },

    CIRCLE_LEFT_BOTTOM_SPD("Circle Left Bottom_SPD") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.CIRCLE_LEFT_BOTTOM_SPD);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.circle_left_poo_up;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return new ArrayList<>();
        }

        @Override
        public int getThemeMusic() {
            return R.raw._1;
        }
    },

    CIRCLE_OUT_SPD("Circle Out_SPD") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.CIRCLE_OUT_SPD);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.circle_out_poo;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return new ArrayList<>();
        }

        @Override
        public int getThemeMusic() {
            return R.raw._3;
        }
    },

    CIRCLE_RIGHT_BOTTOM_SPD("Circle Right Bottom_SPD") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.CIRCLE_RIGHT_BOTTOM_SPD);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.circle_poo_right_bottom;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return new ArrayList<>();
        }

        @Override
        public int getThemeMusic() {
            return R.raw._4;
        }
    },

    DIAMOND_IN_SPD("Diamond In_SPD") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.DIAMOND_IN_SPD);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.daimond_in_poo;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return new ArrayList<>();
        }

        @Override
        public int getThemeMusic() {
            return R.raw._1;
        }
    },

    /**
     * The display string uses lowercase "out" ("Diamond out_SPD"), unlike "Circle Out_SPD"; code
     * that compares name strings must match this exact case.
     */
    DIAMOND_OUT_SPD("Diamond out_SPD") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.DIAMOND_OUT_SPD);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.daimond_poo_out;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return new ArrayList<>();
        }

        @Override
        public int getThemeMusic() {
            return R.raw._2;
        }
    },

    ECLIPSE_IN_SPD("Eclipse In_SPD") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.ECLIPSE_IN_SPD);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.eclipse_in_poo;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return new ArrayList<>();
        }

        @Override
        public int getThemeMusic() {
            return R.raw._3;
        }
    },

    PIN_WHEEL_SPD("Pin Wheel_SPD") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.PIN_WHEEL_SPD);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.pin_wheel_poo;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return new ArrayList<>();
        }

        @Override
        public int getThemeMusic() {
            return R.raw._1;
        }
    },

    RECT_RANDOM_SPD("Rect Random_SPD") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.RECT_RANDOM_SPD);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.rect_rand_poo;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return new ArrayList<>();
        }

        @Override
        public int getThemeMusic() {
            return R.raw._3;
        }
    },

    /**
     * The display string keeps the spelling "Mearge" of the EFFECT constant it wraps, so lookups
     * by name must use it as written.
     */
    SKEW_LEFT_MEARGE_SPD("Skew Left Mearge_SPD") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.SKEW_LEFT_MEARGE_SPD);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.skew_left_poo_close;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return new ArrayList<>();
        }

        @Override
        public int getThemeMusic() {
            return R.raw._4;
        }
    },

    SKEW_RIGHT_MEARGE_SPD("Skew Right Mearge_SPD") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.SKEW_RIGHT_MEARGE_SPD);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.skew_poo_right_open;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return new ArrayList<>();
        }

        @Override
        public int getThemeMusic() {
            return R.raw._1;
        }
    },

    SQUARE_OUT_SPD("Square Out_SPD") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.SQUARE_OUT_SPD);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.square_out_poo;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return new ArrayList<>();
        }

        @Override
        public int getThemeMusic() {
            return R.raw._3;
        }
    },


    /**
     * From here on the themes wrap effects without the _SPD suffix. Their one-argument getTheme
     * returns null, like ALL_SPD and Love_SPD, rather than the empty list of the single-effect
     * _SPD themes.
     */
    Jalousie_BT("Jalousie_BT") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.Jalousie_BT);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.jalousie_bt_poo;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            // Counting every constant, eight return null from this overload and twelve return an
            // empty list.
            return null;
        }

        @Override
        public int getThemeMusic() {
            return R.raw._2;
        }
    },

    Jalousie_LR("Jalousie_LR") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.Jalousie_LR);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.jalousie_poo_lr;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return null;
        }

        @Override
        public int getThemeMusic() {
            return R.raw._3;
        }
    },

    Roll2D_BT("Roll2D_BT") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.Roll2D_BT);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.roll2d_poo_bt;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return null;
        }

        // Roll2D_BT and Roll2D_LR share track id R.raw._4 with CIRCLE_RIGHT_BOTTOM_SPD and
        // SKEW_LEFT_MEARGE_SPD.
        @Override
        public int getThemeMusic() {
            return R.raw._4;
        }
    },

    Roll2D_TB("Roll2D_TB") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.Roll2D_TB);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.roll2d_tb_poo;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return null;
        }

        @Override
        public int getThemeMusic() {
            // Roll2D_TB is the only theme returning R.raw._6, just as CIRCLE_IN_SPD is the only
            // one returning R.raw._5.
            return R.raw._6;
        }
    },

    Roll2D_LR("Roll2D_LR") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.Roll2D_LR);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.poo_roll2d_lr;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return null;
        }

        @Override
        public int getThemeMusic() {
            return R.raw._4;
        }
    },

    /**
     * The constant is spelled Roll2D_Rl, with a lowercase l, while the effect it wraps is
     * EFFECT.Roll2D_RL. As a result, THEMES_POO.valueOf("Roll2D_RL") throws
     * IllegalArgumentException and only "Roll2D_Rl" resolves.
     */
    Roll2D_Rl("Roll2D_Rl") {
        @Override
        public ArrayList<EFFECT> getTheme() {
            ArrayList<EFFECT> arrayList = new ArrayList<>();
            arrayList.add(EFFECT.Roll2D_RL);
            return arrayList;
        }

        @Override
        public int getThemeDrawable() {
            return R.drawable.roll2_poo_d_rl;
        }

        @Override
        public ArrayList<EFFECT> getTheme(ArrayList<EFFECT> transitions) {
            return null;
        }

        @Override
        public int getThemeMusic() {
            return R.raw._1;
        }
    };


    /**
     * Holds the display string passed to the constructor. It is package-private and not final, and
     * it is separate from Enum.name(), which still returns the constant identifier. The field
     * initializer runs before the constructor body, which then replaces the value, so each
     * constant ends with its own constructor string.
     */
    String name = "";

    /**
     * Each constant supplies an R.raw resource id; because the method is abstract, a new constant
     * that omits this override fails to compile.
     */
    public abstract int getThemeMusic();

    /**
     * None of the twenty bodies reads the argument; eight return null and twelve return a new
     * empty list.
     */
    public abstract ArrayList<EFFECT> getTheme(ArrayList<EFFECT> effects);

    /**
     * Every body returns a new ArrayList built during the call; eighteen constants add exactly one
     * effect, Love_SPD adds four and ALL_SPD fifteen.
     */
    public abstract ArrayList<EFFECT> getTheme();

    /**
     * Each constant returns a different R.drawable id, so unlike the music ids the image id does
     * identify the theme.
     */
    public abstract int getThemeDrawable();

    /**
     * Enum constructors are implicitly private, so the modifier changes nothing; each constant's
     * string argument is stored once, when the enum class is initialized.
     */
    private THEMES_POO(String themesString) {
        this.name = themesString;
    }
}
