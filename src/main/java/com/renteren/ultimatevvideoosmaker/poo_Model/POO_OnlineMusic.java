package com.renteren.ultimatevvideoosmaker.poo_Model;

/** One track of the online music list, or an ad row when type is "ad". */
public class POO_OnlineMusic {
    public int id;
    public String title;
    public String assets;
    public int assets_size;
    public String duration;
    public String type;
}
