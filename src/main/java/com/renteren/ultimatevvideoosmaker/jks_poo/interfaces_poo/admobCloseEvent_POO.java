package com.renteren.ultimatevvideoosmaker.jks_poo.interfaces_poo;

/** Told when a banner ad closes, loads or fails. */
public interface admobCloseEvent_POO {
    void setAdmobCloseEvent();

    void setSuccess();

    void setFailed();
}
