/*
 * Holds only the EFFECT enum; nothing here draws a transition.
 */
package com.renteren.ultimatevvideoosmaker.Image_poo_Util;

/** The transition effects that the video themes are made of. */
public class POO_FinalMaskBitmap3D {
    /**
     * values() and ordinal() follow the declared order, so inserting or moving a constant shifts
     * the index of every constant after it.
     */
    public enum EFFECT {
        CIRCLE_IN_SPD, CIRCLE_LEFT_BOTTOM_SPD, CIRCLE_OUT_SPD, CIRCLE_RIGHT_BOTTOM_SPD,
        CROSS_IN_SPD, DIAMOND_IN_SPD, DIAMOND_OUT_SPD, ECLIPSE_IN_SPD, FOUR_TRIANGLE_SPD,
        HORIZONTAL_COLUMN_DOWNMASK_SPD, HORIZONTAL_RECT_SPD, Jalousie_BT, Jalousie_LR, LEAF_SPD,
        PIN_WHEEL_SPD, RECT_RANDOM_SPD, Roll2D_BT, Roll2D_LR, Roll2D_RL, Roll2D_TB,
        SKEW_LEFT_MEARGE_SPD, SKEW_LEFT_SPLIT_SPD, SKEW_RIGHT_MEARGE_SPD, SKEW_RIGHT_SPLIT_SPD,
        SQUARE_IN_SPD, SQUARE_OUT_SPD
    }
}
