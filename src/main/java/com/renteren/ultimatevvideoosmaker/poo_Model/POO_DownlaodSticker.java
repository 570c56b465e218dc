/*
 * A plain mutable bean; StickerAct_POO fills one per store item through the setters.
 */
package com.renteren.ultimatevvideoosmaker.poo_Model;

/** One sticker pack of the store, or an ad row when type is "ad". */
public class POO_DownlaodSticker {
    private String type;
    /**
     * The store test expects the pack's result and folder name to be this with spaces dropped, so
     * "happy cats" gives "happycats".
     */
    private String name;
    private String icon;
    private String zip;
    /**
     * Filled from the reply's "zip_size"; 0 until set.
     */
    private int zipSize;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public int getZipSize() {
        return zipSize;
    }

    public void setZipSize(int zipSize) {
        this.zipSize = zipSize;
    }
}
