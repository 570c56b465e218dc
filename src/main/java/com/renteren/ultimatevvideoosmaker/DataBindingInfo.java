package com.renteren.ultimatevvideoosmaker;

/**
 * Contains DataBinding-Related information.
 */
public class DataBindingInfo {
}
